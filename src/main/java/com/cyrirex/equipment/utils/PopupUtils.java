/*
 * Builds, shows and closes the app's popups and dialogs on an Android window, keeping all state in
 * static fields that each call overwrites. Most show methods take a PopupWindow from getPopup,
 * which makes it full-width and focusable and dims the host window to 0.5 through backgroundAlpha.
 * They then place it at a drop-down, centre, bottom or top position and restore alpha 1 in the
 * dismiss listener, passing button taps to OnTipClickListener or TipUtil.OnClickListener first. A
 * second path uses popupWindow: showPopwindow shows content built by getData, getVoiceData or
 * getvipData, whose taps dismiss it through that field. Dialogs come from setprogressDialog (which
 * showBirthdayPopwindow and closePopup later reuse), from setDialog, and from showAttention, which
 * closes itself after one second.
 */
package com.cyrirex.equipment.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.MyMoreGridAdapter;
import com.cyrirex.equipment.bean.Tab;
import com.garlaren.east.jumpboxlibrary.kankan.wheel.widget.WheelView;
import com.garlaren.east.jumpboxlibrary.kankan.wheel.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class PopupUtils {

    /**
     * One shared slot. Each show call overwrites it, so click handlers keep their own popup in a
     * local and dismiss that one, not whichever popup was created last.
     */
    private static PopupWindow popup;
    private static WheelView id_city;
    private static WheelView mViewProvince;
    private static ArrayWheelAdapter<String> stringArrayWheelAdapter;
    private static List<String> namePosition = new ArrayList<>();
    private static Dialog cityDialog;
    private static String result;
    private static String profession;
    public static PopupWindow menuWindow;
    private TextView tvCancel;
    private TextView tvConfirm;

    private static Intent intent;
    /**
     * Set only by setprogressDialog; showBirthdayPopwindow reuses it and closePopup dismisses it,
     * so setprogressDialog must run before either of them.
     */
    private static Dialog dialog;
    private static Dialog myDialog;
    /**
     * Set by showPopwindow and cleared by closePopupWindow; the views built by getData,
     * getVoiceData and getvipData close through this field, so they are meant to be shown as its
     * content.
     */
    private static PopupWindow popupWindow;
    /**
     * Assigned on each getData call; the grid's item handler notifies whatever adapter this field
     * holds at tap time.
     */
    private static MyMoreGridAdapter myGridAdapter;
    /**
     * Static view slots written by ShowViewAtCenterNormal, getVoiceData and getvipData; each call
     * replaces what an earlier call stored.
     */
    private static TextView tv_cancle, tv_sure, tv_voiceing, tv_consult, tv_upgrade;
    private static LinearLayout ll_look;

    /**
     * Shows the popup as a drop-down anchored under parent and keeps it in the shared field. On
     * dismissal the host window returns to full opacity, undoing the 0.5 dimming that getPopup
     * applied.
     */
    public static void showView(Context context, View view, Window window, View parent) {
        popup = PopupUtils.getPopup(context, view, window);
        popup.showAsDropDown(parent);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(window, 1f);
            }
        });
    }


    /**
     * @param context popup弹框
     * @param logo    头部的logo
     * @param topname 头部的名称
     * @param mTitle  确定按钮名称
     * @param consult 中间文字的内容
     * @param name    升级按钮的文字
     * @param window
     * @param parent
     */
    public static PopupWindow ShowViewAtCentervip(Context context, Window window, View parent, int logo, String topname, String mTitle, String consult,
                                                  String name, final OnTipClickListener listener) {
        // Texts go into tv_sure (mTitle), tv_cancle (topname), tv_data (consult) and tv_upgrade
        // (name); only tv_upgrade and tv_iknow get click handlers.
        View view = LayoutInflater.from(context).inflate(R.layout.apy_vip, null, false);
        TextView tv_upgrade = (TextView) view.findViewById(R.id.tv_upgrade);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_data = (TextView) view.findViewById(R.id.tv_data);
        TextView tv_iknow = (TextView) view.findViewById(R.id.tv_iknow);

        ImageView iv_logo = (ImageView) view.findViewById(R.id.iv_logo);
        tv_sure.setText(mTitle);
        tv_cancle.setText(topname);
        tv_data.setText(consult);
        iv_logo.setImageResource(logo);
        tv_upgrade.setText(name);


        // Same id as tv_upgrade, so this is the same view looked up a second time; tapping it
        // calls onSure.
        TextView tv_upgrade1 = (TextView) view.findViewById(R.id.tv_upgrade);
        final PopupWindow popup = getPopup(context, view, window);
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(window, 1f);
            }
        });

        tv_upgrade1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so the host window is still dimmed while
                // onSure executes; the dismissal then triggers the listener that restores alpha 1.
                listener.onSure();
                popup.dismiss();

            }
        });


        tv_iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancel();
                popup.dismiss();
            }
        });
        // The returned popup is already showing; a caller that dismisses it also gets the window
        // alpha restored by the listener above.
        return popup;
    }


    /**
     * 普通类
     *
     * @param context
     * @param window
     * @param parent
     * @param mTitle
     * @param onTipClickListener
     * @return
     */
    public static PopupWindow ShowViewAtCenterNormal(Context context, Window window, View parent, String mTitle, String consult, final
    OnTipClickListener onTipClickListener) {
        // Centred notice. It stays focusable so the back key reaches it and dismisses it.
        View view = LayoutInflater.from(context).inflate(R.layout.consulting_rules, null, false);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // Writes the shared static view fields, so a later ShowViewAtCenterNormal, getVoiceData or
        // getvipData call replaces these references.
        tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        tv_consult = (TextView) view.findViewById(R.id.tv_consult);
        ll_look = (LinearLayout) view.findViewById(R.id.ll_look);
        tv_cancle.setText(mTitle);
        tv_consult.setText(consult);
        tv_upgrade = (TextView) view.findViewById(R.id.tv_upgrade);

        final PopupWindow popup = getPopup(context, view, window);
        // Replaces getPopup's background, and lets taps outside this popup pass to the window
        // behind, so they do not dismiss it (setTouchModal is public from API 29 on).
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置点击外部不消失
        popup.setFocusable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popup.setTouchModal(false);
        }
        popup.setOutsideTouchable(false);
        popup.setTouchable(true);
        popup.update();
        //虚拟按键的监听
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The key action is not checked, so this runs for both the down and the up event
                // of one back press. Returning true consumes both, and any other key falls through
                // to normal handling.
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {// 如果键盘点击返回键，销毁popupWindow
                    popup.dismiss();
                    return true;
                }
                return false;
            }
        });


        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(window, 1f);
            }
        });
        // tv_upgrade maps to onSure and the ll_look row to onCancel; tv_cancle and tv_consult only
        // show text.
        tv_upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTipClickListener.onSure();
                popup.dismiss();
            }
        });
        ll_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTipClickListener.onCancel();
                popup.dismiss();
            }
        });
        return popup;
    }

    /**
     * Reports taps to TipUtil.OnClickListener as codes: goon sends 1, commit sends 2 and tv_know
     * sends 3, each followed by dismissal. Nothing is returned, so the caller has no handle to
     * close it.
     */
    public static void showView(Context context, Window window, View parent, int bgId, String mTitle, String mTip, String btnStr, final TipUtil.OnClickListener listener) {
        View view = View.inflate(context, R.layout.pop_classroom_tip, null);
        ImageView rl_bg = (ImageView) view.findViewById(R.id.image);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView tv_know = (TextView) view.findViewById(R.id.tv_know);
        TextView tip = (TextView) view.findViewById(R.id.tip);
        TextView goon = (TextView) view.findViewById(R.id.goon);
        TextView commit = (TextView) view.findViewById(R.id.commit);
        rl_bg.setImageResource(bgId);
        title.setText(mTitle);
        tip.setText(mTip);
        goon.setText(btnStr);

        final PopupWindow popup = getPopup(context, view, window);
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(window, 1f);
            }
        });
        goon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSure(1);
                popup.dismiss();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSure(2);
                popup.dismiss();
            }
        });
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSure(3);
                popup.dismiss();
            }
        });
    }

    public static void showView(Context context, Window window, View parent, int bgId, String mTitle, String mTip, String btnStr, String comStr, final OnTipClickListener listener) {
        View view = View.inflate(context, R.layout.pop_exam_commit, null);
        ImageView rl_bg = (ImageView) view.findViewById(R.id.image);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView tip = (TextView) view.findViewById(R.id.tip);
        TextView goon = (TextView) view.findViewById(R.id.goon);
        TextView commit = (TextView) view.findViewById(R.id.commit);
        // Unlike the pop_classroom_tip overload, the image is set as the view's background rather
        // than its image source. Here goon maps to onSure and commit maps to onCancel.
        rl_bg.setBackgroundResource(bgId);
        title.setText(mTitle);
        tip.setText(mTip);
        goon.setText(btnStr);
        commit.setText(comStr);

        final PopupWindow popup = getPopup(context, view, window);
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(window, 1f);
            }
        });
        goon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSure();
                popup.dismiss();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancel();
                popup.dismiss();
            }
        });
    }


    /**
     * Called by showViewAtCenter after the window alpha has been restored.
     */
    public interface OnMessageDismissListener {
        void onDismiss();
    }

    /**
     * Two-button callback; each show method invokes it before dismissing its popup.
     */
    public interface OnTipClickListener {
        void onSure();

        void onCancel();
    }

    /**
     * Anchors the popup at the bottom of parent's window with no offset. The dismiss listener
     * clears the shared popup field, so the field stays null until the next show call, while the
     * returned reference stays usable by the caller.
     */
    public static PopupWindow showViewAtBottom(Context context, View view, Window window, View parent) {
        popup = getPopup(context, view, window);
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popup = null;
                backgroundAlpha(window, 1f);
            }
        });
        return popup;
    }

    public static PopupWindow showViewAttop(Context context, View view, Window window, View parent) {
        popup = getPopup(context, view, window);
        // Gravity.TOP with y 100 places the popup 100 px down from the top edge of the window.
        popup.showAtLocation(parent, Gravity.TOP, 0, 100);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popup = null;
                backgroundAlpha(window, 1f);
            }
        });
        return popup;
    }

    public static PopupWindow showViewAtCenter(Context context, View view, Window window, View parent) {
        // Passes a null listener, which the five-argument overload checks before calling
        // onDismiss.
        return showViewAtCenter(context, view, window, parent, null);
    }

    public static PopupWindow showViewAtCenter(Context context, View view, final Window window, View parent, final OnMessageDismissListener listener) {
        popup = getPopup(context, view, window);
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(window, 1f);
                if (listener != null) listener.onDismiss();
            }
        });
        return popup;
    }

    /**
     * Changes the alpha of the whole host window, content included: 0.5 while a popup is open and
     * 1 to restore it. The attributes must be written back for the change to take effect.
     */
    public static void backgroundAlpha(Window window, float alpha) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    /**
     * Writes the static popup field as well as returning it, so every show method that calls this
     * replaces the shared slot. Width MATCH_PARENT and height WRAP_CONTENT make the popup span the
     * window and size itself to its content. It also dims the host window to 0.5 as a side effect,
     * which each caller's dismiss listener undoes.
     */
    private static PopupWindow getPopup(Context context, View contentView, Window window) {
        popup = new PopupWindow(context);
        popup.setAnimationStyle(R.style.PopupAnimation);
        popup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popup.setContentView(contentView);
        // Setting a background drawable together with focusability lets the popup receive the back
        // key and outside touches, which dismiss it.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setFocusable(true);
        backgroundAlpha(window, 0.5f);
        return popup;
    }


    /**
     * The popup covers the full display size and is focusable. When falg is true it drops 40 px
     * below parentView with no dimming. Otherwise it overlaps 80 px upward and dims the activity
     * to 0.5. However it is dismissed, the activity is set back to full opacity.
     */
    public static void showPopwindow(final Activity context, boolean falg, View parentView, View view) {
        WindowManager windowManager = context.getWindowManager();// 获取屏幕分辨率
        Display display = windowManager.getDefaultDisplay();
        popupWindow = new PopupWindow(view,
                display.getWidth(), display.getHeight(), true);// true为使整个弹框内都响应事件。
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context.getWindow(), 1f);
            }
        });
        if (falg) {
            popupWindow.setAnimationStyle(R.style.dialog_anim_bottom);
            popupWindow.showAsDropDown(parentView, 0, 40);
        } else {
            popupWindow.setAnimationStyle(R.style.dialog_anim_bottom);
            // In this branch the activity is dimmed after the popup is shown; the dismiss listener
            // above and closePopupWindow both set it back to 1.
            WindowManager.LayoutParams params = context.getWindow()
                    .getAttributes();
            params.alpha = 0.5f;
            popupWindow.showAsDropDown(parentView, 0, -80);
            context.getWindow().setAttributes(params);
        }
    }

    public static void closePopupWindow(Activity context) {
        // Does nothing unless the popup exists and is showing. Dismissing triggers showPopwindow's
        // dismiss listener, which already restores alpha, and the explicit reset below repeats
        // that. Nulling the field makes a second call a no-op.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
            WindowManager.LayoutParams params = context.getWindow()
                    .getAttributes();
            params.alpha = 1f;
            context.getWindow().setAttributes(params);
        }
    }

    /**
     * Builds grid content for showPopwindow. A tap first reports "234" to the listener, then flips
     * the tapped Tab's selected flag, refreshes the grid, sends a broadcast with action "tab" and
     * dismisses popupWindow. For that reason showPopwindow must have set popupWindow before any
     * item is tapped.
     */
    public static View getData(final Context context, final List<Tab> imgList, final onSelectFinishListener listener) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.more_database, null, false);

        GridView gridView = (GridView) view
                .findViewById(R.id.gr_more_database_view);
        myGridAdapter = new MyMoreGridAdapter(context, imgList, "0");
        gridView.setAdapter(myGridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onSelectFinish("234");
                if (imgList.get(position).isSelected()) {
                    imgList.get(position).setIsSelected(false);
                } else {
                    imgList.get(position).setIsSelected(true);
                }
                myGridAdapter.notifyDataSetChanged();
                Intent mIntent = new Intent("tab");
                context.sendBroadcast(mIntent);
                popupWindow.dismiss();
            }
        });
        return view;
    }

    /**
     * Content for showPopwindow: tv_cancle reports a cancel and tv_sure reports "voice", each
     * before closePopupWindow removes the popup and restores alpha.
     */
    public static View getVoiceData(final Activity activity, final Context context, final onSelectCancleListener canalelistener, final onSelectFinishListener listener) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.voice_pup, null, false);
        tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_voiceing = (TextView) view.findViewById(R.id.tv_voiceing);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canalelistener.onSelectCancle();
                PopupUtils.closePopupWindow(activity);
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelectFinish("voice");
                PopupUtils.closePopupWindow(activity);
            }
        });


        return view;
    }


    public interface onSelectFinishListener {
        void onSelectFinish(String type);
    }

    public interface onSelectCancleListener {
        void onSelectCancle();
    }

    public interface setOnClickListener {
        public void setOnClickListener(String type);
    }


    /**
     * Every tap closes the popup through closePopupWindow. tv_look reports "special", tv_upgrade
     * "vip" and tv_pay "answer" before closing, while tv_iknow closes without a callback.
     */
    public static View getvipData(final Activity activity, final Context context, final onSelectFinishListener listener) {
        View views = LayoutInflater.from(activity).inflate(
                R.layout.answer_vip_lookmore, null, false);
        TextView tv_pay = (TextView) views.findViewById(R.id.tv_pay);
        LinearLayout tv_look = (LinearLayout) views.findViewById(R.id.tv_look);
        TextView tv_iknow = (TextView) views.findViewById(R.id.tv_iknow);
        tv_iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupUtils.closePopupWindow(activity);
            }
        });
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelectFinish("special");
                PopupUtils.closePopupWindow(activity);
            }
        });
        tv_upgrade = (TextView) views.findViewById(R.id.tv_upgrade);
        tv_upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelectFinish("vip");
                PopupUtils.closePopupWindow(activity);
            }
        });
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelectFinish("answer");
                PopupUtils.closePopupWindow(activity);
            }
        });


        return views;
    }


    /**
     * Reuses the dialog field from setprogressDialog and replaces its content with view. The
     * window sits at the bottom, spans the full screen width and takes 40% of its height: with
     * heightPixels 2000, lp.height is (int)(2000 * 0.4) = 800.
     */
    public static void showBirthdayPopwindow(Activity context, View view) {
        DisplayMetrics metric = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int mScreenWidth = metric.widthPixels; // 屏幕宽度（像素）
        int mScreenHeight = metric.heightPixels;  //设备高度（像素）
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 取得当前窗口的布局参数
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = mScreenWidth;
        lp.height = (int) (mScreenHeight * 0.4);
        dialogWindow.setWindowAnimations(R.style.dialog_anim_bottom);
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * Returns the days in a month, counting a year as leap whenever it divides by 4. For example,
     * getDay(8, 2) gives 29 and getDay(9, 2) gives 28. Months 1, 3, 5, 7, 8, 10 and 12 give 31,
     * and every other value, including numbers outside 1 to 12, gives 30.
     */
    private static int getDay(int year, int month) {
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                return flag ? 29 : 28;
            default:
                return 30;
        }
    }

    /**
     * Shows view in a new untitled dialog on each call and keeps it in myDialog. The context must
     * be an Activity because of the cast used to read the display height. Width matches the
     * parent, height wraps the content, and y is set to the display height in pixels.
     */
    public static void setDialog(Context context, View view) {
        myDialog = new Dialog(context);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(view);
        Window window = myDialog.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        myDialog.onWindowAttributesChanged(wl);
        myDialog.setCanceledOnTouchOutside(true);
        myDialog.show();

    }



    public static void setprogressDialog(Context context, View view) {
        // Each call creates a new dialog and overwrites the field, so closePopup only reaches the
        // latest one.
        dialog = new Dialog(context, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Dismisses only the dialog from setprogressDialog, not any popup. The field is kept, so later
     * calls target the same dialog.
     */
    public static void closePopup() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void showAttention(final Context context, int imageId) {
        View views = LayoutInflater.from(context).inflate(
                R.layout.focuson, null, false);
        ImageView iamge = (ImageView) views.findViewById(R.id.iv_focu);
        iamge.setImageResource(imageId);

        // The dialog is closed after 1000 ms by a Handler bound to the calling thread's Looper, so
        // this must be called on a thread that has one, such as the main thread.
        final SimulateDialog simulateDialog = new SimulateDialog(context).setCenter(views).showDialog();

        if (simulateDialog != null){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    simulateDialog.close();
                }
            }, 1000);
        }

    }


}
