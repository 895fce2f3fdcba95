/*
 * Payment screen for four kinds of purchase, selected by the Intent extra "type": "vip", "paper",
 * "consult" and "answer". initView reads the extras and shows the price in yuan and in points, and
 * loadData shows the user's points balance. Tapping a method row only records PAY_TYPE and moves
 * the check mark; the commit button then maps PAY_TYPE to a server code and calls the endpoint for
 * the current type. A points payment completes at once. Alipay returns an order string that
 * PayTask runs on a worker thread, with the result coming back through mHandler. WeChat returns a
 * prepay id that is signed and sent to the WeChat app. Every success path, including a PaySuccess
 * event reaching onEvent, ends in paySuccess, which acts on the field type.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.Tool.RoundImageViewByXfermode;
import com.cyrirex.equipment.bean.BaseData;
import com.cyrirex.equipment.bean.eventbus.ExpertsInquiryRefresh;
import com.cyrirex.equipment.bean.eventbus.PaySuccess;
import com.cyrirex.equipment.bean.eventbus.RefreshPaper;
import com.cyrirex.equipment.bean.mine.MyIntegralResult;
import com.cyrirex.equipment.bean.mine.PayVip;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.payUtil.MD5;
import com.cyrirex.equipment.ui.payUtil.PayResult;
import com.cyrirex.equipment.ui.payUtil.WeixinPayBean;
import com.cyrirex.equipment.ui.room.PaperListDetailsActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.utils.PopupUtils;
import com.cyrirex.equipment.utils.SharedPreferencesUtils;
import com.cyrirex.equipment.utils.ToastCommom;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.greenrobot.eventbus.EventBus;

public class PayAnswerActivity extends BaseActivity {

    @Bind(R.id.tv_atissue)
    TextView tvAtissue;
    @Bind(R.id.iv_send)
    ImageView ivSend;
    /**
     * Item id sent to every payment endpoint, and later handed to PaperListDetailsActivity or
     * ExAnswerMoreActivity.
     */
    private String id;

    @Bind(R.id.ll_root)
    LinearLayout llRoot;

    private String toChatUsername;
    @Bind(R.id.ivStudio_pay)
    RoundImageViewByXfermode ivStudioPay;
    @Bind(R.id.ivStudio_weChat)
    RoundImageViewByXfermode ivStudioWeChat;
    @Bind(R.id.ll_wechatpay)
    LinearLayout llWechatpay;
    @Bind(R.id.tv_commit)
    TextView tvCommit;



    /**
     * Set to true only by the "paper" branch of paySuccess. When it is true, the back button
     * returns RESULT_OK instead of the default result.
     */
    private boolean isCanChat=false;
    @Bind(R.id.iv_scorepay)
    ImageView iv_scorepay;
    @Bind(R.id.iv_alipay)
    ImageView iv_alipay;
    @Bind(R.id.iv_cahtpay)
    ImageView iv_cahtpay;
    /**
     * Selected method: 0 means none, 1 points, 2 Alipay, 3 WeChat. On commit it becomes the server
     * code, which is one less ("0", "1", "2").
     */
    private int PAY_TYPE=0;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    private String type;

    @Bind(R.id.pay_jifen)
    TextView payJifen;
    @Bind(R.id.pay_balance)
    TextView payBalance;
    @Bind(R.id.pay_alipay)
    TextView payAlipay;
    @Bind(R.id.pay_wx)
    TextView payWx;
    @Override
    protected boolean isFullScreen() {
        return false;
    }
    @Override
    protected int getTitleId() {
        return -1;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_answer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The caller must supply "type" and a numeric "postage". A missing "type" makes the equals
        // calls below throw NullPointerException.
        type=getIntent().getStringExtra("type");
        // Read for every type, but sent to the server only for the "vip" purchase.
        PAY_TIME =getIntent().getIntExtra("paytime",0);
        id=getIntent().getStringExtra("id");
        //背景色
            llRoot.setBackgroundResource(R.color.white);

        if (type.equals("vip")) {
            tvAtissue.setText("开通VIP");
            tvCommit.setText("确认支付");
        }else if(type.equals("paper")){
            tvAtissue.setText("付费考试");

        }else if(type.equals("consult")){
            tvAtissue.setText("付费咨询");
        }else if(type.equals("answer")){
            tvAtissue.setText("付费看答案");
        }
        ivSend.setVisibility(View.INVISIBLE);
        // Price in yuan as text. Double.parseDouble throws on null or non-numeric input, which
        // would stop initView.
        paymoney = getIntent().getStringExtra("postage");
        if (type.equals("consult")) {
            // Only a consult whose postage is exactly "1" re-reads id and reads toChatUsername.
            if (paymoney.equals("1")) {
                id = getIntent().getStringExtra("id");
                toChatUsername = getIntent().getStringExtra("toChatUsername");
            }

        }
        // Points price is yuan times 100. For example, postage "1.5" gives 150.0 and shows as
        // "需支付积分：150.0", because a double is concatenated.
        payJifen.setText("需支付积分："+Double.parseDouble(paymoney)*100);
        payWx.setText("需支付："+"￥"+paymoney);
        payAlipay.setText("需支付："+"￥"+paymoney);
    }

    @Override
    public void loadData() {

        // Fetches the points balance for the label. On a non-200 code it shows the server's desc
        // instead. The popup's onSure calls this again for "vip" so the balance can refresh.
        new RxHttp<BaseResult<MyIntegralResult>>().send(ApiManager.getService().myIntegral(GlobalParams.getToken(this)),
                new Response<BaseResult<MyIntegralResult>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<MyIntegralResult> bean) {
                        super.onNext(bean);
                        if (bean.code == 200) {
                            payBalance.setText("积分余额：" + bean.data.score);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                        }
                    }
                });
    }

    @Override
    public void initListener() {

    }

    /**
     * The three method rows only record a choice. Payment starts only from tv_commit, which reads
     * the PAY_TYPE set here.
     */
    @OnClick({R.id.ll_score, R.id.iv_back,  R.id.ll_alipay, R.id.ll_wechatpay, R.id.tv_commit })
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                if (isCanChat) {
                    intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    finish();

                }
                break;
            case R.id.ll_score://积分支付
                PAY_TYPE=1;
                choose("score");
                break;
            case R.id.ll_alipay:
                PAY_TYPE=2;
                choose("alipay");

                break;
            case R.id.ll_wechatpay:
                PAY_TYPE=3;
                choose("wechatpay");
                break;

            case R.id.tv_commit://确定支付

                // Without a chosen method the user only gets a toast, and no request is sent.
                if (PAY_TYPE==0) {
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "请选择支付方式");
                    return;
                }
                // Example: "vip" with Alipay has PAY_TYPE 2, so it calls pay("1", PAY_TIME), which
                // sends payVip(token, "1", time).
                if ("vip".equals(type)) {
                    if (PAY_TYPE==1) {
                        pay("0",PAY_TIME+"");

                    }else  if (PAY_TYPE==2) {
                        pay("1",""+ PAY_TIME);

                    }else  if (PAY_TYPE==3) {
                        pay("2",""+ PAY_TIME);

                    }

                }else if ("paper".equals(type)){
                    if (PAY_TYPE==1) {
                        payToPaper("0");

                    }else  if (PAY_TYPE==2) {
                        payToPaper("1");

                    }else  if (PAY_TYPE==3) {
                        payToPaper("2");

                    }

                }else if ("answer".equals(type)){
                    if (PAY_TYPE==1) {
                        onepay("0");

                    }else  if (PAY_TYPE==2) {
                        onepay("1");

                    }else  if (PAY_TYPE==3) {
                        onepay("2");

                    }

                }else if ("consult".equals(type)){
                    if (PAY_TYPE==1) {
                        onepayconsult("0");

                    }else  if (PAY_TYPE==2) {
                        onepayconsult("1");

                    }else  if (PAY_TYPE==3) {
                        onepayconsult("2");

                    }
                }

                break;

        }
    }
    /**
     * On code 200, the parameter type (the method code, which shadows the type field) picks the
     * next step. "0" goes straight to paySuccess, "1" passes data.s to the Alipay pay(String), and
     * "2" passes data.prepay_id to genPayReq. paySuccess itself still reads the type field.
     */
    private void onepayconsult(final String type) {
        final String token = GlobalParams.getToken(mActivity);
        new RxHttp<BaseResult<BaseData>>().send(ApiManager.getService().getex_pay(token, id, type),
                new Response<BaseResult<BaseData>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<BaseData> bean) {
                        super.onNext(bean);
                        if (bean.code == 200) {
                            if (type.equals("0")) {
                                paySuccess();

                            } else if (type.equals("1")) {
                                pay(bean.data.s);

                            } else if (type.equals("2")) {
                                // The path through genPayReq replaces this api in
                                // pay(WeixinPayBean, String) with one created for APP_ID.
                                api = WXAPIFactory.createWXAPI(PayAnswerActivity.this, null);
                                api.registerApp(APP_ID);
                                genPayReq(bean.data.prepay_id);

                            }

                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                        }
                    }
                });
    }

    //0积分支付  1 支付宝  2 微信


    public void payToPaper(final String type){
        // Same flow as onepayconsult, but against the paper endpoint. Here the parameter type is
        // the method code, not the purchase kind.
        final String token=GlobalParams.getToken(mActivity);
        new RxHttp<BaseResult<BaseData>>().send(ApiManager.getService().payPaper(token,id,type),
                new Response<BaseResult<BaseData>>(mActivity,true) {
                    @Override
                    public void onNext(BaseResult<BaseData> bean) {
                        super.onNext(bean);
                        if (bean.code==200) {

                            if (type.equals("0")){
                                paySuccess();

                            }else if(type.equals("1")){
                                pay(bean.data.s);

                            }else if (type.equals("2")){
                                api = WXAPIFactory.createWXAPI(PayAnswerActivity.this, null);
                                api.registerApp(APP_ID);
                                genPayReq(bean.data.prepay_id);
                            }

                        }else{
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(),bean.desc);
                        }
                    }
                });
    }






    /**
     * Payment for the "answer" purchase. The branch on the method code matches onepayconsult.
     */
    private void onepay(final String type) {
        final String token = GlobalParams.getToken(mActivity);
        new RxHttp<BaseResult<BaseData>>().send(ApiManager.getService().getpay_onemoney(token, id, type),
                new Response<BaseResult<BaseData>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<BaseData> bean) {
                        super.onNext(bean);
                        if (bean.code == 200) {
                            if (type.equals("0")) {
                                paySuccess();

                            } else if (type.equals("1")) {
                                pay(bean.data.s);

                            } else if (type.equals("2")) {
                                api = WXAPIFactory.createWXAPI(PayAnswerActivity.this, null);
                                api.registerApp(APP_ID);
                                genPayReq(bean.data.prepay_id);
                            }

                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                        }
                    }
                });
    }





    /**
     * Stores the returned vip value before branching. Alipay and WeChat finish later through
     * mHandler or onEvent, so paySuccess needs vip already set when it saves and shows it.
     */
    private void pay( final String type,String time) {
        final String token=GlobalParams.getToken(mActivity);
        new RxHttp<BaseResult<PayVip>>().send(ApiManager.getService().payVip(token,type,time),
                new Response<BaseResult<PayVip>>(mActivity,true) {
                    @Override
                    public void onNext(BaseResult<PayVip> bean) {
                        super.onNext(bean);
                        if (bean.code==200) {
                            vip=bean.data.getVip();
                            if (type.equals("0")){
                                paySuccess();
                            }else if(type.equals("1")){
                                pay(bean.data.s);
                            }else if (type.equals("2")){
                                api = WXAPIFactory.createWXAPI(PayAnswerActivity.this, null);
                                api.registerApp(APP_ID);
                                genPayReq(bean.data.prepay_id);
                            }

                        }else{
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(),bean.desc);
                        }
                    }
                });
    }


    /**
     * Text for the success popup. show fills these fields and passes them to PopupUtils.
     */
    private String titil;
    private String middleTitle;
    private String alert;
    private String topname;


    /**
     * Has no "paper" branch, and none is needed: paySuccess never calls show for "paper". For
     * "vip", time is the formatted expiry shown as the middle line.
     */
    private void show( String  time){

        if (type.equals("consult")) {

            topname="恭喜您！支付成功";
            titil="友情提示";
            middleTitle="有效期为24小时";
            alert="立即咨询";

        }else if (type.equals("answer")){
            topname="恭喜您！支付成功";
            titil="您已经支付了单次看答案的费用";
            middleTitle="可以看答案了";
            alert="立即查看答案";
        }else if (type.equals("vip")) {
            topname="恭喜您！VIP开通成功";
            titil="VIP有效期";
            middleTitle=time;
            alert="继续开通";

        }

    // The popup is anchored to iv_back. onSure for "consult" returns RESULT_OK; for "answer" it
    // refreshes the inquiry list and opens the answer screen; for "vip" it keeps the screen open
    // and reloads the balance.
    PopupUtils.ShowViewAtCentervip(this, getWindow(), iv_back,R.mipmap.moneypx, topname, titil, middleTitle, alert, new PopupUtils.OnTipClickListener() {
            @Override
            public void onSure() {
                if (type.equals("consult")) {
                    intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }else if(type.equals("answer")){
                   EventBus.getDefault().post(new ExpertsInquiryRefresh("answer"));

                    intent = new Intent(PayAnswerActivity.this, ExAnswerMoreActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);

                    finish();
                }else{
                        loadData();
                }

            }

            @Override
            public void onCancel() {

                // Cancel on "vip" returns result code 103 and closes. Cancel on "consult" only
                // stores "isEditor" = "1" and stays open. Cancel on "answer" does nothing.
                if ("vip".equals(type)) {



                    intent = new Intent();
                    setResult(103, intent);
                    finish();
                }
                else if(type.equals("consult")){
                    SharedPreferencesUtils.setSharedPreferences(PayAnswerActivity.this,"isEditor","1" );
                }
            }
        });


    }



    /**
     * Reached from three places: at once after a points payment, from mHandler on Alipay status
     * "9000", and from onEvent on PaySuccess. A type not listed here does nothing, and a null type
     * makes the switch throw NullPointerException.
     */
    private void paySuccess() {
        switch (type) {
            case "vip":
                // Saves vip as text, then formats the same value as the expiry date shown in the
                // popup.
                GlobalParams.savaVip(this,""+vip);
                show(MyTimeUtils.getnormalStrTime(vip+""));
                break;
            case "paper":
                // Set before finish; this path opens the paper, posts RefreshPaper and closes
                // without a popup.
                isCanChat = true;
                ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "支付成功");
                PaperListDetailsActivity.lanuch(mActivity, id, "");
                EventBus.getDefault().post(new RefreshPaper());
                finish();
                break;
            case "consult":
                show("");
                break;
            case "answer":
                show("");
                break;
        }

    }

    @Override
    public void onEvent(Object message) {
        super.onEvent(message);
        // Only PaySuccess events are handled here; every other message is left to BaseActivity.
        if (message instanceof PaySuccess) {
            paySuccess();
        }

    }

    /**
     * Exactly one check mark ends up visible. INVISIBLE keeps the other icons' layout space, so
     * the rows do not shift.
     */
    private void choose(String type) {
        switch (type) {
            case "score"://积分支付
                iv_scorepay.setVisibility(View.VISIBLE);
                iv_alipay.setVisibility(View.INVISIBLE);
                iv_cahtpay.setVisibility(View.INVISIBLE);
                break;
            case "alipay":
                iv_scorepay.setVisibility(View.INVISIBLE);
                iv_alipay.setVisibility(View.VISIBLE);
                iv_cahtpay.setVisibility(View.INVISIBLE);
                break;
            case "wechatpay":
                iv_scorepay.setVisibility(View.INVISIBLE);
                iv_alipay.setVisibility(View.INVISIBLE);
                iv_cahtpay.setVisibility(View.VISIBLE);
                break;
        }

    }






//支付宝

    private static final String PARTNER="";
    private static final String SELLER="";

    private static final String RSA_PRIVATE="";
    private static final String RSA_PUBLIC="";

    /**
     * Message.what value that mHandler uses to recognize a finished Alipay call.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_CHECK_FLAG = 2;

    /**
     * The handler is created while the activity is being constructed on the main thread, so
     * handleMessage runs there too. That lets paySuccess touch views after PayTask finished on a
     * worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();

                    // Only resultStatus decides the outcome. Pending or failed statuses give the
                    // user no feedback, and the screen stays open so they can commit again.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();


                    } else {
                        // “8000”代表支付结果还在等待确认，其他值代表支付失败，这里都不做处理
                        if (TextUtils.equals(resultStatus, "8000")) {

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private long vip=0;
    /**
     * PayTask.pay blocks until the Alipay flow returns, so it runs on a new thread. The raw result
     * string is handed back through mHandler with SDK_PAY_FLAG.
     */
    public void pay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayAnswerActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(orderInfo);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Runs PayTask.checkAccountIfExist on a worker thread and posts the boolean result to mHandler
     * with SDK_CHECK_FLAG.
     */
    public void check(View v) {
        Runnable checkRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask payTask = new PayTask(PayAnswerActivity.this);
                boolean isExist = payTask.checkAccountIfExist();

                Message msg = new Message();
                msg.what = SDK_CHECK_FLAG;
                msg.obj = isExist;
                mHandler.sendMessage(msg);
            }
        };

        Thread checkThread = new Thread(checkRunnable);
        checkThread.start();

    }
    //微信支付

    PayReq req;

    /**
     * The same APP_ID is used to create the IWXAPI, to register it and as the signed appid, so all
     * three must agree.
     */
    private static final String APP_ID ="YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    private static final String PARTNER_KEY = "YOUR_WECHAT_PARTNER_KEY";
    private static final String MCH_ID ="YOUR_WECHAT_MCH_ID";

    private String paymoney="0";
    private int  PAY_TIME=0;
    /**
     * Only AppId, PartnerId and PackageValue from this bean reach the request. sendPayReq draws
     * its own nonce and timestamp and signs again over six fields.
     */
    private void genPayReq(String stringResult) {
        WeixinPayBean weiXPayBean = new WeixinPayBean();
        weiXPayBean.AppId= APP_ID;
        weiXPayBean.PartnerId = MCH_ID;
        weiXPayBean.NonceStr = genNonceStr();// 随机字符串，不长于32位。
        weiXPayBean.TimeStamp = genTimeStamp();// 1970/1/1 00:00:00 UTC至此时的秒数
        weiXPayBean.PackageValue = "Sign=WXPay";// App使用固定值Sign=WXPay

        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", weiXPayBean.AppId));
        signParams.add(new BasicNameValuePair("noncestr", weiXPayBean.NonceStr));
        signParams.add(new BasicNameValuePair("package", weiXPayBean.PackageValue));
        signParams.add(new BasicNameValuePair("partnerid", weiXPayBean.PartnerId));


        weiXPayBean.Sign = genAppSign(signParams);

        pay(weiXPayBean,stringResult );
    }

    /**
     * Builds a new IWXAPI for the bean's AppId. If the installed WeChat reports an API level below
     * the one isSupport requires, nothing is sent and the user gets no message.
     */
    public void pay(WeixinPayBean mWeiXPayBean,String stringResult) {
        api= WXAPIFactory.createWXAPI(this,mWeiXPayBean.AppId);
        if(isSupport()){//检查是否支持微信支付api
            api.registerApp(mWeiXPayBean.AppId);
            sendPayReq(mWeiXPayBean,stringResult);
        }
    }

    // 微信支付所需的最低 SDK 版本
    private boolean isSupport(){
        return api.getWXAppSupportAPI() >= 570425345;
    }
    /**
     * genAppSign joins the pairs in list order without sorting. The six keys are therefore added
     * already in ascending key order (appid, noncestr, package, partnerid, prepayid, timestamp),
     * and a new field must be inserted at its sorted position.
     */
    private void sendPayReq(WeixinPayBean mWeiXPayBean,String stringResult) {
        req  = new PayReq();
        req.appId			= mWeiXPayBean.AppId;
        req.partnerId		= mWeiXPayBean.PartnerId;
        req.prepayId		= stringResult;
        req.packageValue 	= mWeiXPayBean.PackageValue;
        req.nonceStr		= genNonceStr();
        req.timeStamp		= ""+genTimeStamp();

        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

        req.sign = genAppSign(signParams);

        api.sendReq(req);
    }


    private String genNonceStr() {
        Random random = new Random();
        // The nonce is the MD5 hex digest of a random integer from 0 to 9999 written in decimal.
        // For example, 42 is hashed as the bytes of "42".
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    private long genTimeStamp() {
        // Seconds since the epoch, truncated. For example, 1500000000999 ms becomes 1500000000.
        return System.currentTimeMillis()/1000;
    }

    /**
     * Builds "name=value&" for each pair, appends "key=" followed by PARTNER_KEY, then returns the
     * upper-case MD5 hex digest. For example, [appid=a, noncestr=n] gives
     * "appid=a&noncestr=n&key=" plus the key, and an empty list hashes only the key part.
     */
    private String genAppSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append(PARTNER_KEY);

        String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        return appSign;
    }






}
