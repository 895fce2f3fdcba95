/*
 * Settings screen that shows how much space the photo-save folder uses and routes seven taps
 * through one onClick: about, dial, feedback, share, clear cache, modify and logout. loadData
 * measures the folder into tvCache, and clearing deletes it after a confirmation dialog and writes
 * "0KB" back, the same text the clear tap checks to skip the dialog. Feedback and modify send a
 * user of type "-2" to RegisterActivity instead. Logout goes through DemoHelper and, on success,
 * records the logged-out state, broadcasts LoginOut and replaces this screen with LoginActivity.
 */
package com.cyrirex.equipment.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.DemoHelper;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.eventbus.LoginOut;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.login.LoginActivity;
import com.cyrirex.equipment.ui.login.RegisterActivity;
import com.cyrirex.equipment.utils.CacheUtil;
import com.cyrirex.equipment.utils.CommonUtils;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.ShareUtil;
import com.cyrirex.equipment.utils.ToastCommom;
import com.hyphenate.EMCallBack;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class MineSettingActivity extends BaseActivity {

    @Bind(R.id.tv_cache)
    TextView tvCache;
    /**
     * Resolved once when the activity is created; measuring and clearing both use this same path.
     */
    String cachePath = CommonUtils.getPhotoSavePath();


    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("设置");
    }

    @Override
    public void loadData() {
        // Any failure while measuring leaves the cache text as the layout set it rather than
        // stopping the screen.
        try {
            Long size = CacheUtil.getFolderSize(new File(cachePath));
            tvCache.setText(CacheUtil.getFormatSize(size.longValue()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    protected boolean isCanBack() {
        return true;
    }


    @OnClick({R.id.ll_about_us,
            R.id.ll_call,
            R.id.ll_write,
            R.id.ll_share,
            R.id.ll_clear,
            R.id.ll_modify,
            R.id.tv_login_out})
    public void onClick(View view) {
        // One Intent is made up front and reused by the cases that only need setClass; the dial
        // case replaces it with an ACTION_DIAL intent, which opens the dialer with the number
        // filled in but does not place the call.
        Intent intent = new Intent();
        switch (view.getId()) {
            //关于我们
            case R.id.ll_about_us:
                intent.setClass(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_call:
                intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:4001234567");
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.ll_write:
                if(GlobalParams.getUserType().equals("-2")){
                    RegisterActivity.lanuch(mActivity,3);
                }else{
                    intent.setClass(this, FeedBackActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_share:
                // The share request is sent right after the share sheet is opened, whether or not
                // the user finishes sharing, and its reply is ignored.
                ShareUtil.showShare(this,"运维卫士","运维卫士,您的私人卫士","https://www.pgyer.com/YOUR_APP_ID");
                //分享之后请求分享接口
                new RxHttp<BaseResult>().send(ApiManager.getService().getInter(GlobalParams.getToken(this)),
                        new Response<BaseResult>(mActivity,false) {
                            @Override
                            public void onNext(BaseResult bean) {
                                super.onNext(bean);
                            }
                        });
                break;
            case R.id.ll_clear:
                // The check is on the displayed text, so the dialog is skipped only when it reads
                // exactly "0KB".
                if(tvCache.getText().toString().equals("0KB")){
                    ToastCommom.createToastConfig().ToastShow(this,"已经很干净啦~");
                }else{
                    showDialog();
                }
                break;
            case R.id.ll_modify:
                if(GlobalParams.getUserType().equals("-2")){
                    RegisterActivity.lanuch(mActivity,3);
                }else{
                    intent.setClass(this, RegisterActivity.class);
                    intent.putExtra("flag",1);
                    startActivity(intent);
                }
                break;
            case R.id.tv_login_out:
                logout();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void logout() {
        // The callback may arrive off the main thread, so the success path moves to it with
        // runOnUiThread before touching activities; on error nothing happens and the user stays on
        // this screen.
        DemoHelper.getInstance().logout(false, new EMCallBack() {

            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        //保存退出登录的状态,未登录过
                        GlobalParams.savaFirstLogin(false);
                        // 更新当前界面
                        EventBus.getDefault().post(new LoginOut(true));
                        Intent intent = new Intent();
                        intent.setClass(MineSettingActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });
            }
        });
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确定要清理缓存吗？");
        builder.setMessage("清理缓存会使数据加载更加的浪费流量哦~");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The toast and the "0KB" text are set only when deleteDir reports success; a
                    // false result or an exception leaves the old size showing.
                    if (CacheUtil.deleteDir(new File(cachePath))) {
                        ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(),"清理完成");
                        tvCache.setText("0KB");
                    }

                } catch (Exception e) {
                }
            }
        });
        builder.show();
    }
}
