/*
 * Collects profile details after login in one of two modes set by the int extra flag: 1 shows the
 * followed-equipment row, its hint, the complete button and a skip label, while any other value
 * reveals llDataMaintain and hides complete, leaving tv_sava as the submit button. onClick
 * dispatches every tap; pickers either fill a TextView directly or start an activity whose reply
 * onActivityResult writes into views and the id fields cityId, plant and seleteId. The avatar goes
 * through camera or album, then crop, then upload, whose success sets thumb, which both submit
 * paths require. Each server success ends in startMain.
 */
package com.cyrirex.equipment.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.MainActivity;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.Base2Result;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.inquiry.EquipmentSelection2Activity;
import com.cyrirex.equipment.ui.yunwei.EquipmentActivity;
import com.cyrirex.equipment.utils.CommonUtils;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.LabelUtil;
import com.cyrirex.equipment.utils.MySelfSheetDialog;
import com.cyrirex.equipment.utils.PartMapUtils;
import com.cyrirex.equipment.utils.TimeUtils;
import com.cyrirex.equipment.utils.ToastCommom;
import com.cyrirex.equipment.widget.CircleImageView;
import com.cyrirex.equipment.widget.FlowLayout;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.bitmap.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class PerfectDataActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView                          tvTitle;
    @Bind(R.id.tv_sava)
    TextView                          tv_sava;//跳过
    @Bind(R.id.et_nicket)
    EditText                          etNicket;
    @Bind(R.id.tv_sex)
    TextView                          tvSex;
    @Bind(R.id.tv_city)
    TextView                          tvCity;
    @Bind(R.id.tv_attention_equipment)
    TextView                          tvAttentionEquipment; //    关注设备
    @Bind(R.id.iv_headimage)
    CircleImageView                   iv_headimage;
    @Bind(R.id.iv_service_unit)
    EditText                          ivServiceUnit;

    @Bind(R.id.tv_post)
    TextView                          tvPost;// 职务
    @Bind(R.id.tv_start_time)
    TextView                          tvStartTime;//开始时间
    @Bind(R.id.tv_stop_time)
    TextView                          tvStopTime;//结束时间
    @Bind(R.id.tv_experience)
    TextView                          tvExperience;
    @Bind(R.id.iv_lable)
    TextView                          ivLable;
    @Bind(R.id.tv_field)
    TextView                          tvField;
    @Bind(R.id.ll_data_maintain)
    LinearLayout                      llDataMaintain;//数据资料

    @Bind(R.id.ll_attention_equipment)
    LinearLayout                      ll_attention_equipment;//关注设备
    @Bind(R.id.attention_toast)
    TextView                          attention_toast;
    @Bind(R.id.tv_generator_set)
    TextView                          tv_generator_set;
    @Bind(R.id.tv_complete)
    TextView                          tv_complete;//完成
    @Bind(R.id.back)
    ImageView                         back;
    @Bind(R.id.fl_field)
    FlowLayout                        fl_field;

    /**
     * Set when the camera is launched and read again in onActivityResult to rebuild the same file
     * path for cropping. It is kept in the saved state, as the activity may be recreated while the
     * camera is open.
     */
    private String                    photoSaveName;
    /**
     * Display names of the chosen specialty fields, replaced as a whole by each field-selection
     * reply and drawn into fl_field by LabelUtil.addLabel.
     */
    private ArrayList<String>         fieldList   = new ArrayList<>();
    /**
     * Ids matching fieldList, joined with ';' for the request in commitMaintain; each reply
     * replaces the whole list, so only the last selection is ever sent.
     */
    private ArrayList<String>         seleteId    =new ArrayList<>();
    /**
     * Options handed to the experience picker; the chosen string itself is shown and later sent as
     * experience.
     */
    private String[]                  experienceList = {"1年以下", "1-3年", "3-5年", "5-8年", "8年以上"};//从业经验;
    private String[] generatorSetList = {"10W以下", "10~30W", "30~50W", "50W-100W", "100W以上"};//发电机组;
    /**
     * Server value for the uploaded avatar, set only in upload's success branch; while it is
     * empty, both commitData and commitMaintain stop at their first check.
     */
    String                            thumb       = "";
    /**
     * cityId and plant hold the ids returned by the city and equipment pickers; the TextViews show
     * names, but the request maps send these ids, so each id must be updated together with its
     * text in onActivityResult.
     */
    String cityId ="";//城市id
    String plant="";//设备id

    //flag 为 1 时完善用户资料，否则完善维修人员资料
    public static void launch(Activity from, int flag) {
        // The caller's flag fixes the mode for the life of this screen: initView, the tv_sava
        // branch and startMain each read it back from the intent instead of keeping a copy.
        Intent intent = new Intent(from, PerfectDataActivity.class);
        intent.putExtra("flag", flag);
        from.startActivity(intent);
    }

    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfect_user;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Restores the camera file name after the activity is recreated; on a fresh start
        // photoSaveName stays null until the camera item is chosen.
        if (savedInstanceState != null) {
            photoSaveName = savedInstanceState.getString("photoSaveName");
        }
        tvTitle.setText(R.string.perfect_user_data);
        tvTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
        // A missing flag reads as 0 and selects the maintainer form; only exactly 1 selects the
        // user form.
        if (getIntent().getIntExtra("flag", 0) == 1) {
            initPerfectUser();
        } else {
            initPerfectMaintain();
        }
    }

    private void initPerfectUser() {
        ll_attention_equipment.setVisibility(View.VISIBLE);//展示关注设备
        attention_toast.setVisibility(View.VISIBLE);//展示关注内容提醒
        tv_complete.setVisibility(View.VISIBLE);
        tv_sava.setText("跳过");

    }

    private void initPerfectMaintain() {
        llDataMaintain.setVisibility(View.VISIBLE);
        tv_complete.setVisibility(View.GONE);//隐藏完成
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.back, R.id.tv_complete, R.id.iv_headimage, R.id.ll_attention_equipment, R.id.tv_sava,
                    R.id.ll_sex, R.id.ll_city, R.id.tv_start_time,
                    R.id.tv_stop_time, R.id.ll_experience, R.id.ll_generator_set, R.id.ll_label, R.id.ll_field,})
    public void onClick(View view) {
        // A blank Intent is made for every tap; the city, label and field cases fill it with
        // setClass, while the other cases that launch screens build their own.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_complete:
                commitData();
                break;
            case R.id.iv_headimage:
                selectPic();
                break;
            case R.id.ll_attention_equipment://关注设备
                intent = new Intent(this, EquipmentSelection2Activity.class);
                intent.putExtra("total",1);
                // Request 101 serves both this equipment picker and the city picker;
                // onActivityResult tells them apart by result code, 102 for equipment and 1001 for
                // city.
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_sava://保存
                // One button, two actions: users skip through selectRole without sending any form
                // data, while maintainers validate and submit the whole form through
                // commitMaintain.
                if (getIntent().getIntExtra("flag", 0) == 1) {//用户login
                    skip();
                } else { //维修人员 login 保存
                    commitMaintain();
                }
                break;
            case R.id.ll_sex:
                selectSex();
                break;
            case R.id.ll_city:
                intent.setClass(this, CitySelect2Activity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_start_time:
                // Months are compared as yyyyMM integers built by joining strings, e.g. year
                // "2019" and month "07" give 201907; the start may not be later than the current
                // month, nor later than an end month that is already shown.
                TimeUtils.getDataPick(mActivity, llParent, new TimeUtils.OnFinishListener() {
                    @Override
                    public void onFinish(String year, String month) {
                        int startTime = Integer.parseInt(year + month);  //开始时间
                        // Calendar.MONTH is zero-based, hence the +1. For example, March reads 2
                        // and becomes 03, appended after the year with two digits like the picker's.
                        int curTime = Integer.parseInt(Calendar.getInstance().get(Calendar.YEAR) + String.format("%02d", Calendar
                                        .getInstance().get(Calendar.MONTH) + 1));//当前时间
                        if (startTime <= curTime) {
                            String endTime = tvStopTime.getText().toString().trim().replace("-", "");//结束时间
                            // The end field may read 至今; it then counts as the current month, so a
                            // start of 201907 is checked against today's yyyyMM value.
                            if (endTime.equals("至今")) {
                                endTime = curTime + "";
                            }

                            // With no end chosen yet, only the current-month bound applies.
                            if (endTime.equals("")) {
                                tvStartTime.setText(year + "-" + month);
                            } else {
                                if (startTime > Integer.parseInt(endTime)) {
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "开始时间不能大于结束时间");
                                } else {
                                    tvStartTime.setText(year + "-" + month);
                                }
                            }
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "开始时间不能大于当前时间");
                        }
                    }
                });
                break;
            case R.id.tv_stop_time:
                TimeUtils.getDataPick(mActivity, llParent, new TimeUtils.OnFinishListener() {
                    @Override
                    public void onFinish(String year, String month) {
                        // Same yyyyMM scheme for the end month: after the current-month bound,
                        // choosing the current month itself stores 至今 without checking the start,
                        // and any earlier month may not precede the start.
                        int endTime = Integer.parseInt(year + month);  //结束时间
                        int curTime = Integer.parseInt(Calendar.getInstance().get(Calendar.YEAR) + String.format("%02d", Calendar
                                        .getInstance().get(Calendar.MONTH) + 1));//当前时间
                        if (endTime <= curTime) {
                            String startTime = tvStartTime.getText().toString().trim().replace("-", "");//开始时间
                            if (endTime == curTime) {
                                tvStopTime.setText("至今");
                            } else {
                                if (startTime.equals("")) {
                                    tvStopTime.setText(year + "-" + month);
                                } else {
                                    // Example: a start of 2019-07 reads 201907; picking 2019-05
                                    // gives 201905, which is less, so the toast shows and the end
                                    // text stays unchanged.
                                    if (endTime < Integer.parseInt(startTime)) {
                                        ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "结束时间不能小于开始时间");
                                    } else {
                                        tvStopTime.setText(year + "-" + month);
                                    }

                                }

                            }
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "结束时间不能大于当前时间");
                        }
                    }
                });
                break;
            case R.id.ll_experience://从业经验
                // The picker returns the chosen option text and its index; only the text is kept.
                TimeUtils.getExperience(this, llParent, experienceList, new TimeUtils
                                .OnSelectExperienceFinishListener() {
                    @Override
                    public void onFinish(String experience, int item) {
                        tvExperience.setText(experience);
                    }
                });
                break;
            case R.id.ll_generator_set:
                // Opens the equipment list with the fixed type "5"; its reply comes back under
                // request 105 with RESULT_OK and lands in tv_generator_set.
                Intent intent1 = new Intent(this, EquipmentActivity.class);
                intent1.putExtra("type", "5");
                intent1.putExtra("name", "煤机");
                startActivityForResult(intent1, 105);
                break;
            case R.id.ll_label:
                // The current label text is passed along as the label extra; the reply is accepted
                // only when the request code and the result code are both 103.
                String label = ivLable.getText().toString().trim();
                intent.setClass(this, LabelActivity.class);
                intent.putExtra("label", label);
                startActivityForResult(intent, 103);
                break;
            case R.id.ll_field:
                // Shares request 105 with the generator-set screen; field replies are recognised
                // by result code 102 rather than RESULT_OK, and total 2 here against 1 for
                // followed equipment is the only difference in how EquipmentSelection2Activity is
                // opened.
                intent.setClass(this, EquipmentSelection2Activity.class);
                intent.putExtra("total", 2);
                startActivityForResult(intent, 105);
                break;
        }

    }

    private void commitMaintain() {
        String sex = tvSex.getText().toString().trim();
        String nick = etNicket.getText().toString().trim();
        String city = tvCity.getText().toString().trim();
        // Validation stops at the first empty value and shows one toast, so the order of avatar,
        // nickname, sex and city decides which message a user with several gaps sees.
        if (TextUtils.isEmpty(thumb)) {
            ToastCommom.createToastConfig().ToastShow(this, "请上传头像");
        } else if (TextUtils.isEmpty(nick)) {
            ToastCommom.createToastConfig().ToastShow(this, "请输入昵称");
        } else if (TextUtils.isEmpty(sex)) {
            ToastCommom.createToastConfig().ToastShow(this, "请选择性别");
        } else if (TextUtils.isEmpty(city)) {
            ToastCommom.createToastConfig().ToastShow(this, "请选择城市");
        } else { //以上验证通过
            String unit = ivServiceUnit.getText().toString().trim();   // 任职单位
            String post = tvPost.getText().toString().trim();            // 职务
            String start = tvStartTime.getText().toString().trim(); // 开始时间
            String stop = tvStopTime.getText().toString().trim();      // 结束时间
            String experience = tvExperience.getText().toString().trim();//从业经验
            String label = ivLable.getText().toString().trim();  // 多选标签
            String generatorSet = tv_generator_set.getText().toString().trim();// 发电机组

            // Second tier of checks for maintainers; every value is checked through its displayed
            // text except the specialty fields, whose presence is shown by fl_field having at
            // least one child view.
            if (TextUtils.isEmpty(unit)) {
                ToastCommom.createToastConfig().ToastShow(this, "请输入任职单位");
            } else if (TextUtils.isEmpty(post)) {
                ToastCommom.createToastConfig().ToastShow(this, "请输入职务");
            } else if (TextUtils.isEmpty(start)) {
                ToastCommom.createToastConfig().ToastShow(this, "请选择开始时间");
            } else if (TextUtils.isEmpty(stop)) {
                ToastCommom.createToastConfig().ToastShow(this, "请选择结束时间");
            } else if (TextUtils.isEmpty(experience)) {
                ToastCommom.createToastConfig().ToastShow(this, "请选择从业经验");
            } else if (TextUtils.isEmpty(generatorSet)) {
                ToastCommom.createToastConfig().ToastShow(this, "请选择发电机组");
            } else if (TextUtils.isEmpty(label)) {
                ToastCommom.createToastConfig().ToastShow(this, "请选择标签");
            } else if (fl_field.getChildCount() == 0) {
                ToastCommom.createToastConfig().ToastShow(this, "请选择擅长领域");
            } else {
                // The map sends the stored ids for city and equipment, but the displayed text for
                // dates, experience, generator set and label, so at_end can be the text 至今.
                Map<String, String> map = new HashMap<>();
                map.put("user_token", GlobalParams.getuser_token());
                map.put("nickname", nick);
                // Any text other than 男 maps to 2; selectSex writes only the male or female string
                // resource, so male is sent as 1 only when R.string.male's text is 男.
                map.put("sex", sex.equals("男") ? "1" : "2");   //性别：1、男 2、女
                map.put("city", cityId);//城市
                map.put("plant",plant);//设备 id
                map.put("thumb", thumb);//头像
                map.put("company", unit);//公司
                map.put("at_start", start);//开始时间
                map.put("at_end", stop);//结束时间
                map.put("experience", experience);//从业经验
                map.put("generator", generatorSet);//发电机组
                map.put("label", label);//标签
                // Each id gets a trailing ';', e.g. ["3","7"] becomes "3;7;"; an empty seleteId
                // would send an empty string.
                String field = "";
                for (int i = 0; i < seleteId.size(); i++) {
                    field += seleteId.get(i) + ";";
                }
                map.put("field",field);//擅长领域
                new RxHttp<BaseResult>().send(ApiManager.getService().perfectMainTain(map),
                                new Response<BaseResult>(mActivity, true) {
                                    @Override
                                    public void onNext(BaseResult result) {
                                        super.onNext(result);
                                        // Completion is saved here and then again inside
                                        // startMain, which also stores the user type.
                                        if (result.code == 200) {
                                            GlobalParams.savaComplete(PerfectDataActivity.this, "1");
                                            startMain();
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(),
                                                            result.desc);
                                        }
                                    }
                                }
                );
            }
        }

    }


    private void commitData() {
        String sex = tvSex.getText().toString().trim();
        String nick = etNicket.getText().toString().trim();
        String city = tvCity.getText().toString().trim();
        if (TextUtils.isEmpty(thumb)) {
            ToastCommom.createToastConfig().ToastShow(PerfectDataActivity.this, "请上传头像");
        } else if (TextUtils.isEmpty(nick)) {
            ToastCommom.createToastConfig().ToastShow(PerfectDataActivity.this, "请输入昵称");
        } else if (TextUtils.isEmpty(sex)) {
            ToastCommom.createToastConfig().ToastShow(PerfectDataActivity.this, "请选择性别");
        } else if (TextUtils.isEmpty(city)) {
            ToastCommom.createToastConfig().ToastShow(PerfectDataActivity.this, "请选择城市");
        } else {
            // User mode requires a followed device; the check reads the name shown, while the
            // request sends plant, the id stored with it.
            String attention = tvAttentionEquipment.getText().toString().trim();
            if (TextUtils.isEmpty(attention)) {
                ToastCommom.createToastConfig().ToastShow(PerfectDataActivity.this, "请选择关注设备");
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("user_token", GlobalParams.getuser_token());
                map.put("nickname", nick);
                map.put("sex", sex.equals("男") ? "1" : "2");
                map.put("city", cityId);
                map.put("plant",plant);//设备 id
                map.put("thumb", thumb);//头像
                new RxHttp<BaseResult>().send(ApiManager.getService().perfectUser(map),
                                new Response<BaseResult>(mActivity, true) {
                                    @Override
                                    public void onNext(BaseResult result) {
                                        super.onNext(result);
                                        if (result.code == 200) {//成功 直接去主页面
                                            startMain();
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(),
                                                            result.desc);
                                        }
                                    }
                                }
                );
            }

        }

    }


    private void skip() {
        // Skipping sends only the token to selectRole; no profile field is read or validated.
        new RxHttp<BaseResult>().send(ApiManager.getService().selectRole(GlobalParams.getuser_token()),
                        new Response<BaseResult>(mActivity, true) {
                            @Override
                            public void onNext(BaseResult result) {
                                super.onNext(result);
                                if (result.code == 200) {//成功 直接去主页面
                                    startMain();
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(),
                                                    result.desc);
                                }
                            }
                        }
        );
    }

    /**
     * Shared success exit: marks the profile complete, stores user type "0" (user) or "1"
     * (maintainer), starts MainActivity, and only then calls exit on appActivityUtil.
     */
    private void startMain() {
        GlobalParams.savaComplete(PerfectDataActivity.this, "1");//完善资料
        GlobalParams.savaUserType(getIntent().getIntExtra("flag", 0) == 1 ? "0" : "1");//用户类型
        intent = new Intent(PerfectDataActivity.this, MainActivity.class);
        startActivity(intent);
        MyApp.appActivityUtil.exit();
    }

    private void selectSex() {
        // Both sheet items write their string resource and switch the text to colorPrimary; the
        // sheet index passed as which is not used.
        new MySelfSheetDialog(PerfectDataActivity.this).builder()
                        .addSheetItem(getString(R.string.male), MySelfSheetDialog.SheetItemColor.Gray, new
                                        MySelfSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                tvSex.setText(getString(R.string.male));
                                                tvSex.setTextColor(getResources().getColor(R.color
                                                                .colorPrimary));
                                            }
                                        }

                        )
                        .addSheetItem(getString(R.string.female), MySelfSheetDialog.SheetItemColor.Gray,
                                        new MySelfSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                tvSex.setText(getString(R.string.female));
                                                tvSex.setTextColor(getResources().getColor(R.color
                                                                .colorPrimary));
                                            }
                                        }
                        )
                        .show();
    }

    /**
     * 选择图片
     */
    private void selectPic() {
        new MySelfSheetDialog(PerfectDataActivity.this).builder()
                        .addSheetItem(getResources().getString(R.string.photo), MySelfSheetDialog
                                        .SheetItemColor.Gray,
                                        new MySelfSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {

                                                // A new name based on the current milliseconds for
                                                // each camera launch keeps shots from overwriting
                                                // one another; this field is the only link between
                                                // the launch and the result handler.
                                                photoSaveName = String.valueOf(System.currentTimeMillis())
                                                                + ".png";
                                                Intent openCameraIntent = new Intent(MediaStore
                                                                .ACTION_IMAGE_CAPTURE);
                                                // Uri.fromFile gives a file Uri for EXTRA_OUTPUT, so
                                                // the camera writes the image there and the result
                                                // handler reads it by path, not from the returned
                                                // intent.
                                                Uri imageUri = Uri.fromFile(new File(CommonUtils
                                                                .getPhotoSavePath(), photoSaveName));
                                                openCameraIntent.putExtra("orientation", 0);
                                                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                                startActivityForResult(openCameraIntent, 1);
                                            }
                                        }
                        )
                        .addSheetItem(getResources().getString(R.string.camera), MySelfSheetDialog
                                        .SheetItemColor.Gray,
                                        new MySelfSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                // The album pick uses request 0; its result carries
                                                // a content Uri that onActivityResult turns into a
                                                // file path before cropping.
                                                Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                                                openAlbumIntent.setType("image/*");
                                                startActivityForResult(openAlbumIntent, 0);
                                            }
                                        }
                        ).show();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("photoSaveName", photoSaveName);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 0, 1 and 2 and the generator-set 105 need RESULT_OK; the picker screens reply with
        // their own result codes (102, 1001, 103), handled in the else-if chain below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0: //调用相册回来，跳转裁剪
                    // An empty album reply leaves the avatar unchanged.
                    if (data == null) {
                        break;
                    }
                    String path = BitmapUtils.getInstance().getPath(this, data.getData());
                    Intent intent1 = new Intent(PerfectDataActivity.this, CropPhotoActivity.class);
                    intent1.putExtra("path", path);
                    startActivityForResult(intent1, 2);
                    break;
                case 1: //调用相机回来，跳转裁剪
                    // Rebuilt from the same directory and photoSaveName as the camera launch;
                    // after recreation this relies on the name restored in initView.
                    String path1 = CommonUtils.getPhotoSavePath() + "/" + photoSaveName;
                    Log.e("path", path1);
                    Intent intent = new Intent(PerfectDataActivity.this, CropPhotoActivity.class);
                    intent.putExtra("path", path1);
                    startActivityForResult(intent, 2);
                    break;
                case 2:
                    // The crop screen returns the path of the cropped file; upload sends it, and
                    // only success updates thumb and the avatar.
                    upload(data.getStringExtra("path"));
                    break;
                case 105:
                   tv_generator_set.setText(data.getStringExtra("name"));
                    break;
                default:
                    break;
            }

        } else if (requestCode == 101 && resultCode == 102) {//选择关注设备
            plant = data.getStringExtra("id");
            tvAttentionEquipment.setText(data.getStringExtra("name"));
        }else if (requestCode == 105 && resultCode == 102) {//选择擅长领域
            // Both lists come from the reply and replace the previous selection;
            // LabelUtil.addLabel then redraws fl_field, whose child count commitMaintain checks.
            fieldList = data.getStringArrayListExtra("EquipmentSelectActivity.callback");
            seleteId=data.getStringArrayListExtra("EquipmentSelectActivity.callbackid");
            LabelUtil.addLabel(this, fl_field, tvField, fieldList);
        }else if (requestCode == 101 && resultCode == 1001) {//城市选择
            tvCity.setText(data.getStringExtra("city"));
            cityId=data.getStringExtra("id");
        }else if (requestCode == 103 && resultCode == 103) {
            ivLable.setText(data.getStringExtra("label"));
            setLabelBg();
        }

    }

    /**
     * 上传头像
     */
    private void upload(final String path) {

        final Map<String, RequestBody> map = new HashMap<>();  //上传的参数
        // The key carries the part name plus a filename: placed inside the quoted name of a
        // multipart form-data header, it closes the name and adds a filename of the current
        // milliseconds with .png, e.g. file plus filename 123.png.
        map.put("file\";filename=\"" + System.currentTimeMillis() + ".png",
                        PartMapUtils.getImageRequestBody(path));
        // uid is sent as a text part built from the stored user id.
        map.put("uid", PartMapUtils.getTextRequestBody("" + GlobalParams.getUserId()));
        // The upload goes through getService with its own base URL, separate from the service used
        // for the profile calls.
        new RxHttp<Base2Result>().send(ApiManager.getService(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/e_gl/port/").uploadImage(map),
                        new Response<Base2Result>(mActivity, true) {
                            @Override
                            public void onNext(Base2Result result) {
                                super.onNext(result);
                                // This result type reports its status as a string, so it is
                                // compared to "200" rather than to an int code.
                                if ("200".equals(result.response)) {
                                    thumb = result.data;
                                    // The avatar preview is decoded from the local cropped file,
                                    // not loaded from the value the server returned.
                                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                                    iv_headimage.setImageBitmap(bitmap);
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(),
                                                    result.desc);
                                }
                            }
                        }
        );
    }

    private void setLabelBg() {
        // Empty label text gets the plain white shape and any other text gets the label shape, so
        // the background follows every change made through onActivityResult.
        if (TextUtils.isEmpty(ivLable.getText().toString())) {
            ivLable.setBackgroundResource(R.drawable.shape_white);
        } else {
            ivLable.setBackgroundResource(R.drawable.shape_label_bg);
        }
    }

}
