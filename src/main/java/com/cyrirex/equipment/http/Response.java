/*
 * Base RxJava subscriber for network calls. It can show a loading dialog while a request runs,
 * checks each emitted result for the frozen-account code, and turns common network failures into
 * toasts. onStart shows the dialog and wires the back key to cancel, onNext inspects each result,
 * and onCompleted or onError hides the dialog again. The stored context is used for the dialog and
 * for moving to the login screen, and onCompleted clears it.
 */
package com.cyrirex.equipment.http;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.bean.Base2Result;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.ui.login.LoginActivity;
import com.cyrirex.equipment.utils.LoadingUtils;
import com.cyrirex.equipment.utils.ToastCommom;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * T is the emitted result type; only BaseResult and Base2Result instances are inspected in onNext,
 * and any other value passes through with no action.
 */
public class Response<T> extends Subscriber<T> {

    /**
     * Optional; it is called only when the user backs out of the loading dialog.
     */
    private onCancelRequestListener cancelRequestListener;

    public interface onCancelRequestListener {
        void onCancelRequest();
    }

    /**
     * When true, onStart shows the shared loading dialog; onCompleted dismisses it only under this
     * flag, while onError dismisses it in every case.
     */
    private boolean mNeedDialog = false;
    private Context mContext = null;

    public Response(Context context) {
        this.mContext = context;
    }

    public Response(Context context, boolean needDialog) {
        this.mContext = context;
        this.mNeedDialog = needDialog;
    }

    public Response(Context context, boolean needDialog, onCancelRequestListener cancelRequestListener) {
        this.mContext = context;
        this.mNeedDialog = needDialog;
        this.cancelRequestListener = cancelRequestListener;
    }

    @Override
    public void onCompleted() {
        if (mNeedDialog) {
            LoadingUtils.dismiss();
        }
        // Clearing the reference after completion stops this subscriber from holding the Activity
        // once the stream has ended.
        this.mContext = null;
    }

    @Override
    public void onNext(T t) {
        // Both result shapes mark a frozen account with 600, one as an int code and one as the
        // string "600"; either match sets the flag.
        boolean accountFrozen = false;
        if (t instanceof BaseResult) {
            if (((BaseResult) t).code == 600) {
                accountFrozen = true;
            }
        }
        if (t instanceof Base2Result) {
            if ("600".equals(((Base2Result) t).response)) {
                accountFrozen = true;
            }
        }

        if (accountFrozen) {
            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "很抱歉！您的帐号已经被冻结，无法登录使用");
            Intent intent = new Intent(mContext, LoginActivity.class);
            // Navigation is skipped when the context is gone or is already the login screen, so
            // the login page is not stacked on itself; the toast uses the application instance, so
            // it still shows in those cases.
            if (mContext != null && !(mContext instanceof LoginActivity)) {
                mContext.startActivity(intent);
                ((Activity) mContext).finish();
            }
            // Throwing here ends this onNext with an exception, so the frozen result gets no
            // further normal handling.
            throw new RuntimeException(new Throwable("login fail"));
        }

    }

    @Override
    public void onStart() {
        if (mNeedDialog) {
            LoadingUtils.show(mContext);
            LoadingUtils.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back on the dialog unsubscribes this subscriber, so later results and
                        // completion are not delivered, then hides the dialog and notifies the
                        // listener; returning false lets the key event continue.
                        Response.this.unsubscribe();
                        LoadingUtils.dismiss();

                        if (Response.this.cancelRequestListener != null) {
                            Response.this.cancelRequestListener.onCancelRequest();
                        }
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onError(Throwable e) {
        LoadingUtils.dismiss();
        try {
            // Only three failure kinds get a toast: no connection or unresolved host, socket
            // timeout, and HTTP error status; other errors stay silent, and any exception thrown
            // while showing the toast is swallowed.
            if (e instanceof ConnectException || e instanceof UnknownHostException) {
                ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "没有网络");

            } else if (e instanceof SocketTimeoutException) {
                ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "连接超时");
            } else if (e instanceof HttpException) {
                ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "服务器异常");
            }
        } catch (Exception e1) {

        }
        if (e != null && mContext == null) {
        }
    }


}
