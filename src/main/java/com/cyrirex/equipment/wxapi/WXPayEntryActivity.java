/*
 * Activity that receives payment results and never sets a content view. onCreate and onNewIntent
 * pass the incoming intent to the WeChat API, which calls back onResp. A pay response becomes
 * either a PaySuccess event on the default EventBus or a toast. The activity finishes after any
 * response.
 */
package com.cyrirex.equipment.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.bean.eventbus.PaySuccess;
import com.cyrirex.equipment.utils.ToastCommom;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调页：微信把支付结果交给这里。支付成功才发 PaySuccess（PayAnswerActivity 收到后走支付成功流程），
 * 取消或失败只提示，然后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        // When the intent carries nothing the API can handle, no callback will follow, so the
        // activity closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() current for the reused instance.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are not handled.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are acted on; a response of any other type still closes the activity
        // below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new PaySuccess());
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                // Cancellation gets its own message; every other error code counts as failure.
                ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "支付已取消");
            } else {
                ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "支付失败");
            }
        }
        finish();
    }
}
