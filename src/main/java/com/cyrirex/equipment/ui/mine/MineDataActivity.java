/*
 * Shows and edits the signed-in user's profile, in either a plain user form or a longer maintainer
 * form. On start, getInfo fetches the profile, and setUi picks the form from flag and info.type.
 * Taps open pickers or other screens, and their results come back through onActivityResult, which
 * puts display text in the views and ids into info. For the avatar, camera, album or built-in
 * images lead through cropping to upload, which stores the server's value in info.thumb. The
 * commit menu item validates the visible fields and then posts them with the ids kept in info; on
 * success it records completion, posts an EventBus event and finishes.
 */
package com.cyrirex.equipment.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.Base2Result;
import com.cyrirex.equipment.bean.eventbus.ApplyCash;
import com.cyrirex.equipment.bean.eventbus.ExpertsInquiryRefresh;
import com.cyrirex.equipment.bean.mine.MyInfoBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.inquiry.EquipmentSelection2Activity;
import com.cyrirex.equipment.ui.login.CitySelect2Activity;
import com.cyrirex.equipment.ui.login.CropPhotoActivity;
import com.cyrirex.equipment.ui.login.LabelActivity;
import com.cyrirex.equipment.ui.login.RegisterActivity;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Description 个人资料页面
 */
public class MineDataActivity extends BaseActivity {

    /**
     * ButterKnife fills these in bind, so they are not private and must not be read before the
     * layout is bound.
     */
    @Bind(R.id.et_nicket)
    EditText etNicket;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_attention_equipment)
    TextView tvAttentionEquipment;
    @Bind(R.id.iv_headimage)
    CircleImageView iv_headimage;
    /**
     * Editable text holding the company, sent as "company" by commitMaintain and locked for type
     * "2".
     */
    @Bind(R.id.iv_service_unit)
    EditText ivServiceUnit;
    @Bind(R.id.tv_post)
    TextView tvPost;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_stop_time)
    TextView tvStopTime;
    @Bind(R.id.tv_generator_set)
    TextView tv_generator_set;
    @Bind(R.id.tv_experience)
    TextView tvExperience;
    /**
     * A TextView whose text is the label value. setLabelBg keeps its background in step with the
     * text, and the label screen is sent its current text.
     */
    @Bind(R.id.iv_lable)
    TextView ivLable;
    @Bind(R.id.tv_field)
    TextView tvField;
    @Bind(R.id.ll_data_maintain)
    LinearLayout llDataMaintain;
    @Bind(R.id.ll_attention_equipment)
    LinearLayout ll_attention_equipment;
    /**
     * Shown only by the user form, together with the attention row.
     */
    @Bind(R.id.attention_toast)
    TextView attention_toast;
    /**
     * Holds one chip per chosen field. commitMaintain refuses to submit while it has no children.
     */
    @Bind(R.id.fl_field)
    FlowLayout fl_field;
    @Bind(R.id.ll_phone)
    LinearLayout ll_phone;
    @Bind(R.id.iv_hava_phone)
    ImageView iv_hava_phone;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.view_line)
    View view_line;
    @Bind(R.id.nickName)
    TextView nickName;

    /**
     * Holds the display names of the chosen fields, drawn as chips in fl_field. It is filled from
     * info.field_name on load and replaced on reselection.
     */
    private ArrayList<String> attentionList = new ArrayList<>();
    /**
     * Appended to in initPerfectMaintain and replaced as a whole by the list the field picker
     * returns. The matching ids live separately in info.field.
     */
    private ArrayList<String> fieldList = new ArrayList<>();
    /**
     * The experience picker offers these strings, and the chosen one is shown and sent unchanged.
     */
    private String[] experienceList = new String[]{"1年以下", "1-3年", "3-5年", "5-8年", "8年以上"};
    /**
     * Kept in a field because the camera result (request 1) rebuilds the output path from this
     * name, and in the saved state, as the activity may be recreated while the camera is open.
     */
    private String photoSaveName;
    /**
     * The profile from the server, null until getInfo succeeds. The text views hold display names,
     * while info holds the ids (city, plant, field, thumb) that the commits send.
     */
    MyInfoBean.Info info;

    /**
     * Chooses which event commitMaintain posts. It is read from the "isBack" extra, which launch
     * does not set, so it is false when started through launch.
     */
    private boolean isBack;
    /**
     * With 1, info.type decides the form; with any other value the maintainer form is always used.
     */
    private int flag;

    /**
     * info is put only when non-null. Whatever is passed is replaced when getInfo's reply arrives.
     */
    public static void launch(Activity from, int flag, MyInfoBean.Info info) {
        Intent intent = new Intent(from, MineDataActivity.class);
        intent.putExtra("flag", flag);
        if (info != null)
            intent.putExtra("info", info);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_date;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("基本资料");
        // The camera may run while this activity is recreated. Restoring the name lets request 1
        // rebuild the photo path.
        if (savedInstanceState != null) {
            photoSaveName = savedInstanceState.getString("photoSaveName");
        }
        Intent in = getIntent();
        info = (MyInfoBean.Info) in.getSerializableExtra("info");
        isBack = in.getBooleanExtra("isBack", false);

        flag = in.getIntExtra("flag", 0);
        // The phone row and its separator are shown for both forms.
        ll_phone.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);
        // The form stays empty until the server answers. Both setUi and the commit depend on info
        // having arrived.
        getInfo();
    }

    /**
     * Fills the short form: avatar, nickname, sex, city, phone and attention equipment. It also
     * reveals the attention row that only this form uses.
     */
    private void initPerfectUser() {
        ll_attention_equipment.setVisibility(View.VISIBLE);
        attention_toast.setVisibility(View.VISIBLE);
        if (info != null) {
            GlobalParams.loadPortraitPic(info.thumb, iv_headimage);
            etNicket.setText(info.nickname);
            // Only "1" and "2" map to a sex. Other values clear the text, and an empty or null sex
            // leaves the view unchanged.
            if (!TextUtils.isEmpty(info.sex)) {
                if ("1".equals(info.sex)) {
                    tvSex.setText("男");
                } else if ("2".equals(info.sex)) {
                    tvSex.setText("女");
                } else {
                    tvSex.setText("");
                }
            }
            tvCity.setText(info.city_name);
            // With no bound phone number, the row shows a prompt and an indicator and becomes
            // clickable. Once a number is bound the row is inert, so onClick never sees ll_phone.
            if (TextUtils.isEmpty(info.usercode)) {
                tv_phone.setText("请绑定手机号");
                iv_hava_phone.setVisibility(View.VISIBLE);
                ll_phone.setClickable(true);
            } else {
                ll_phone.setClickable(false);
                tv_phone.setText(info.usercode);
            }


            tvAttentionEquipment.setText(info.plant_name);
        }
    }

    /**
     * Fills the long form, showing the true name under a caption switched to 姓名, plus company,
     * post, dates, experience, generator, label and fields.
     */
    private void initPerfectMaintain() {
        nickName.setText("姓名");
        llDataMaintain.setVisibility(View.VISIBLE);
        if (info != null) {
            GlobalParams.loadPortraitPic(info.thumb, iv_headimage);
            etNicket.setText(info.nametrue);
            // Any sex value other than "1" is shown as 女 here, unlike initPerfectUser.
            tvSex.setText(info.sex.equals("1") ? "男" : "女");
            tvCity.setText(info.city_name);

            if (TextUtils.isEmpty(info.usercode)) {
                tv_phone.setText("请绑定手机号");
                iv_hava_phone.setVisibility(View.VISIBLE);
                ll_phone.setClickable(true);
            } else {
                ll_phone.setClickable(false);
                tv_phone.setText(info.usercode);
            }


            ivServiceUnit.setText(info.company);
            tvPost.setText(info.post);
            tvStartTime.setText(info.at_start);
            tvStopTime.setText(info.at_end);
            tvExperience.setText(info.experience);
            tv_generator_set.setText(info.generator);
            // Keeps the label's background in step with its text.
            setLabelBg(info.label);
            // info.field_name (the names of the ids in info.field) is split on ";". String.split
            // drops trailing empty pieces, so "a;b;" gives two chips. An empty one adds none.
            if (!"".equals(info.field_name)) {
                String[] st = info.field_name.split(";");
                for (int i = 0; i < st.length; i++) {
                    fieldList.add(st[i]);
                }

                LabelUtil.addLabel(MineDataActivity.this, fl_field, tvField, fieldList);
            }
        }
    }

    /**
     * Requests the profile with the stored token. The Response base class gets onNext first
     * through the super call.
     */
    public void getInfo() {
        String token = GlobalParams.getToken(mActivity);
        new RxHttp<BaseResult<MyInfoBean>>().send(ApiManager.getService().getInfo(token),
                new Response<BaseResult<MyInfoBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<MyInfoBean> bean) {
                        super.onNext(bean);
                        // On 200 the whole info is replaced and the form refilled. Otherwise only
                        // the server message is shown and info keeps its previous value.
                        if (bean.code == 200) {
                            info = bean.data.info;
                            setUi();
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                        }
                    }
                });
    }

    @Override
    public void loadData() {

    }

    /**
     * Worked cases: flag 1 with type "0" or "-2" gives the user form; flag 1 with type "2" gives
     * the maintainer form with name, company and post disabled; flag 1 with any other type, or any
     * other flag, gives the maintainer form as is.
     */
    private void setUi() {
        if (flag == 1) {
            if ("0".equals(info.type) || "-2".equals(info.type))
                initPerfectUser();
            else {
                if ("2".equals(info.type)) {
                    // Disabling happens before filling, so the loaded values are shown but cannot
                    // be edited.
                    etNicket.setEnabled(false);
                    ivServiceUnit.setEnabled(false);
                    tvPost.setEnabled(false);
                }
                initPerfectMaintain();
            }
        } else {
            initPerfectMaintain();
        }
    }

    @Override
    public void initListener() {

    }


    @Override
    protected boolean isCanBack() {
        return true;
    }

    /**
     * One handler serves every clickable view by id. isExpect makes every row but the phone row
     * ignore taps for type "2".
     */
    @OnClick({R.id.ll_phone, R.id.iv_headimage, R.id.ll_attention_equipment
            , R.id.tv_start_time, R.id.ll_sex, R.id.ll_city, R.id.ll_generator_set
            , R.id.tv_stop_time, R.id.ll_experience, R.id.ll_label, R.id.ll_field})
    public void onClick(View view) {
        // This empty intent is reused by the city, label and field rows, which only set its class
        // and extras.
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.iv_headimage:
                if (!isExpect())
                    selectPic();
                break;
            // Request 101 is shared with the city row. onActivityResult tells the replies apart by
            // result code: 102 for equipment, 1001 for city.
            case R.id.ll_attention_equipment:
                if (!isExpect()) {
                    //绑定关注设备
                    intent = new Intent(this, EquipmentSelection2Activity.class);
                    intent.putExtra("total", 1);
                    startActivityForResult(intent, 101);
                }
                break;
            // This screen finishes right after opening the register screen in mode 3, so no result
            // comes back here from that launch.
            case R.id.ll_phone:
                RegisterActivity.lanuch(this, 3);
                finish();
                break;
            case R.id.ll_sex:
                if (!isExpect())
                    selectSex();
                break;

            case R.id.ll_city:
                if (!isExpect()) {
                    intent.setClass(this, CitySelect2Activity.class);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.tv_start_time:
                if (!isExpect()) {
                    // Both sides are year plus two-digit month read as one integer, so a later
                    // month always compares higher and a later year beats any month. A start after
                    // the current month is rejected, and so is a start after a stop date that is
                    // already set.
                    TimeUtils.getDataPick(mActivity, llParent, new TimeUtils.OnFinishListener() {
                        @Override
                        public void onFinish(String year, String month) {
                            // Year and month are joined into one number so they can be compared.
                            // curTime adds 1 because Calendar months start at 0 and pads to two digits
                            // like the picker's, so March 2023 becomes "2023" + "03" = 202303.
                            int startTime = Integer.parseInt(year + month);
                            int curTime = Integer.parseInt("" + Calendar.getInstance().get(Calendar.YEAR) + String.format("%02d", Calendar.getInstance().get(Calendar.MONTH) + 1));
                            if (startTime <= curTime) {
                                String endTime = tvStopTime.getText().toString().trim().replace("-", "");
                                // The stop view shows 至今 when the end is the current month;
                                // removing "-" leaves that text unchanged, so it is matched here
                                // and compared as the current month.
                                if (endTime.equals("至今")) {
                                    endTime = curTime + "";
                                }
                                // With no stop date yet, any start up to the current month is
                                // accepted.
                                if (endTime.equals(""))
                                    tvStartTime.setText(year + "-" + month);
                                else {
                                    // A stored stop text such as yyyy-mm becomes yyyymm once the
                                    // dash is removed, matching startTime's form.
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
                }
                break;
            case R.id.tv_stop_time:
                if (!isExpect()) {
                    TimeUtils.getDataPick(mActivity, llParent, new TimeUtils.OnFinishListener() {
                        @Override
                        public void onFinish(String year, String month) {
                            // Same yyyymm comparison as the start picker, used for the end of the
                            // period.
                            int endTime = Integer.parseInt(year + month);
                            int curTime = Integer.parseInt("" + Calendar.getInstance().get(Calendar.YEAR) + String.format("%02d", Calendar.getInstance().get(Calendar.MONTH) + 1));
                            if (endTime <= curTime) {
                                String startTime = tvStartTime.getText().toString().trim().replace("-", "");
                                // An end in the current month is stored as 至今 rather than as a
                                // date, and is not checked against the start.
                                if (endTime == curTime) {
                                    tvStopTime.setText("至今");
                                } else {
                                    if (startTime.equals(""))
                                        tvStopTime.setText(year + "-" + month);
                                    else {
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
                }
                break;
            case R.id.ll_experience:
                if (!isExpect())
                    TimeUtils.getExperience(MineDataActivity.this, llParent, experienceList, new TimeUtils.OnSelectExperienceFinishListener() {
                        @Override
                        public void onFinish(String experience, int item) {
                            tvExperience.setText(experience);
                        }
                    });
                break;
            case R.id.ll_generator_set:
                // Request 105 is shared with the field picker. This screen replies with RESULT_OK
                // and a "name", while the field picker replies with result code 102.
                if (!isExpect()) {
                    Intent intent1 = new Intent(this, EquipmentActivity.class);
                    intent1.putExtra("type", "5");
                    intent1.putExtra("name", "煤机");
                    startActivityForResult(intent1, 105);
                }
                break;
            case R.id.ll_label:
                if (!isExpect()) {
                    // The current label is passed so the label screen can start from it. Its reply
                    // uses request and result code 103.
                    String label = ivLable.getText().toString().trim();
                    intent.setClass(this, LabelActivity.class);
                    intent.putExtra("label", label);
                    startActivityForResult(intent, 103);
                }
                break;
            case R.id.ll_field:
                if (!isExpect()) {
                    intent.setClass(this, EquipmentSelection2Activity.class);
                    // Same screen as the attention row but with a total of 2, under request 105
                    // instead of 101.
                    intent.putExtra("total", 2);
                    startActivityForResult(intent, 105);
                }
                break;

        }
    }


    /**
     * Validates the maintainer form in a fixed order and stops at the first failure with a toast,
     * so the user sees one problem at a time. The avatar is checked through info.thumb, and the
     * fields through chip count.
     */
    private void commitMaintain() {
        String sex = tvSex.getText().toString().trim();
        String nick = etNicket.getText().toString().trim();
        String city = tvCity.getText().toString().trim();

        if (TextUtils.isEmpty(info.thumb)) {
            ToastCommom.createToastConfig().ToastShow(this, "请上传头像");
            return;
        } else if (TextUtils.isEmpty(nick)) {
            ToastCommom.createToastConfig().ToastShow(this, "请输入昵称");
            return;
        } else if (TextUtils.isEmpty(sex)) {
            ToastCommom.createToastConfig().ToastShow(this, "请选择性别");
            return;
        } else if (TextUtils.isEmpty(city)) {
            ToastCommom.createToastConfig().ToastShow(this, "请选择城市");
            return;
        }
        String unit = ivServiceUnit.getText().toString().trim();
        String post = tvPost.getText().toString().trim();
        String start = tvStartTime.getText().toString().trim();
        String stop = tvStopTime.getText().toString().trim();
        String experience = tvExperience.getText().toString().trim();
        String generatorSet = tv_generator_set.getText().toString().trim();
        String label = ivLable.getText().toString().trim();
        if (TextUtils.isEmpty(unit)) {
            ToastCommom.createToastConfig().ToastShow(this, "请输入任职单位");
            return;
        } else if (TextUtils.isEmpty(post)) {
            ToastCommom.createToastConfig().ToastShow(this, "请输入职务");
            return;
        } else if (TextUtils.isEmpty(start)) {
            ToastCommom.createToastConfig().ToastShow(this, "请选择开始时间");
            return;
        } else if (TextUtils.isEmpty(stop)) {
            ToastCommom.createToastConfig().ToastShow(this, "请选择结束时间");
            return;
        } else if (TextUtils.isEmpty(experience)) {
            ToastCommom.createToastConfig().ToastShow(this, "请选择从业经验");
            return;
        } else if (TextUtils.isEmpty(generatorSet)) {
            ToastCommom.createToastConfig().ToastShow(this, "请选择发电机组");
            return;
        } else if (TextUtils.isEmpty(label)) {
            ToastCommom.createToastConfig().ToastShow(this, "请选择标签");
            return;
        } else if (fl_field.getChildCount() == 0) {
            ToastCommom.createToastConfig().ToastShow(this, "请选择擅长领域");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("user_token", GlobalParams.getuser_token());
        map.put("nametrue", nick);

        String userSex = "";
        // Only the text 男 becomes "1"; any other non-empty text is sent as "2".
        userSex = sex.equals("男") ? "1" : "2";

        map.put("sex", userSex);
        // City, plant, thumb and field are sent as the ids kept in info, not the names shown on
        // screen.
        map.put("city", info.city);
        map.put("plant", info.plant);
        map.put("thumb", info.thumb);
        map.put("company", unit);
        map.put("post", post);
        map.put("at_start", start);
        map.put("at_end", stop);
        map.put("experience", experience);
        map.put("generator", generatorSet);
        map.put("label", label);
        map.put("field", info.field);

        new RxHttp<BaseResult>().send(ApiManager.getService().perfectMainTain(map),
                new Response<BaseResult>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            // Saved as a maintainer (an expert stays one): the profile is complete.
                            GlobalParams.savaComplete(MineDataActivity.this, "1");
                            GlobalParams.savaUserType("2".equals(info.type) ? "2" : "1");
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "运维资料修改成功");
                            // When isBack is set, an ExpertsInquiryRefresh event is posted;
                            // otherwise an ApplyCash event, which is the same event commitData
                            // posts.
                            if (isBack)
                                EventBus.getDefault().post(new ExpertsInquiryRefresh("yunwei"));
                            else
                                EventBus.getDefault().post(new ApplyCash(true));
                            finish();
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                        }
                    }
                });
    }

    /**
     * Validates and sends the user form: avatar, nickname, sex, city and attention equipment,
     * where the equipment is checked by its text but sent as info.plant. The name goes out under
     * "nickname", whereas commitMaintain uses "nametrue".
     */
    private void commitData() {
        String sex = tvSex.getText().toString().trim();
        String nick = etNicket.getText().toString().trim();
        String city = tvCity.getText().toString().trim();

        if (TextUtils.isEmpty(info.thumb)) {
            ToastCommom.createToastConfig().ToastShow(this, "请上传头像");
            return;
        } else if (TextUtils.isEmpty(nick)) {
            ToastCommom.createToastConfig().ToastShow(this, "请输入昵称");
            return;
        } else if (TextUtils.isEmpty(sex)) {
            ToastCommom.createToastConfig().ToastShow(this, "请选择性别");
            return;
        } else if (TextUtils.isEmpty(city)) {
            ToastCommom.createToastConfig().ToastShow(this, "请选择城市");
            return;
        }
        String attention = tvAttentionEquipment.getText().toString().trim();

        if (TextUtils.isEmpty(attention)) {
            ToastCommom.createToastConfig().ToastShow(this, "请选择关注设备");
            return;
        }
        Map<String, String> map = new HashMap<>();

        map.put("user_token", GlobalParams.getuser_token());
        map.put("nickname", nick);

        String userSex = "";
        userSex = sex.equals("男") ? "1" : "2";

        map.put("sex", userSex);
        map.put("city", info.city);
        map.put("plant", info.plant);
        map.put("thumb", info.thumb);

        new RxHttp<BaseResult>().send(ApiManager.getService().perfectUser(map),
                new Response<BaseResult>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            GlobalParams.savaComplete(MineDataActivity.this, "1");
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "个人资料修改成功");
                            EventBus.getDefault().post(new ApplyCash(true));
                            finish();
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                        }
                    }
                });
    }

    /*
       选择性别
      */
    private void selectSex() {
        // Both choices set the text and switch it to the primary color. The commits send "1" only
        // when this text equals 男.
        new MySelfSheetDialog(this)
                .builder()
                .addSheetItem(getString(R.string.male), MySelfSheetDialog.SheetItemColor.Gray, new MySelfSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        tvSex.setText(getString(R.string.male));
                        tvSex.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                })
                .addSheetItem(getString(R.string.female), MySelfSheetDialog.SheetItemColor.Gray, new MySelfSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        tvSex.setText(getString(R.string.female));
                        tvSex.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                }).show();
    }

    /**
     * 选择图片
     */
    private void selectPic() {
        // Offers three avatar sources. The first item starts the camera under request 1, the
        // second opens an image picker under request 0, and the third opens SystemImageActivity
        // under request 1001. All of them end in upload.
        new MySelfSheetDialog(this)
                .builder()
                .addSheetItem(getResources().getString(R.string.photo),
                        MySelfSheetDialog.SheetItemColor.Gray,
                        new MySelfSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // A timestamp name gives each shot its own file. It must be set
                                // before the camera starts, because request 1 rebuilds the path
                                // from it.
                                photoSaveName = System.currentTimeMillis() + ".png";
                                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // 指定调用相机拍照后照片的储存路径
                                Uri imageUri = Uri.fromFile(new File(CommonUtils.getPhotoSavePath(), photoSaveName));
                                openCameraIntent.putExtra("orientation", 0);
                                // With EXTRA_OUTPUT, the camera writes the full image to that
                                // file, and the result intent may carry no data. Case 1 therefore
                                // relies on the file path only.
                                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                        imageUri);
                                startActivityForResult(openCameraIntent,
                                        1);

                            }
                        })
                .addSheetItem(getResources().getString(R.string.camera),
                        MySelfSheetDialog.SheetItemColor.Gray,
                        new MySelfSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent openAlbumIntent = new Intent(
                                        Intent.ACTION_GET_CONTENT);
                                openAlbumIntent.setType("image/*");
                                startActivityForResult(
                                        openAlbumIntent,
                                        0);
                            }
                        })
                .addSheetItem("选择系统头像", MySelfSheetDialog.SheetItemColor.Gray, new MySelfSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent systemImageIntent = new Intent(MineDataActivity.this, SystemImageActivity.class);
                        startActivityForResult(systemImageIntent, 1001);
                    }
                }).show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored before super so that it is part of the saved state handed to the system.
        outState.putString("photoSaveName", photoSaveName);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies go through the switch. Selection screens that reply with their
        // own codes are handled in the else-if chain; those kept in info are ignored while info is
        // null, as commit is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // The picked content Uri is turned into a file path for the crop screen. A
                    // null intent skips cropping.
                    if (data != null) {// 照片的原始资源地址
                        String path = BitmapUtils.getInstance().getPath(this, data.getData());
                        /*裁剪上传*/
                        Intent intent = new Intent(this, CropPhotoActivity.class);
                        intent.putExtra("path", path);
                        startActivityForResult(intent, 2);
                    }
                    break;
                case 1:
                    // The path is rebuilt from photoSaveName, which is why that name is kept in
                    // saved state.
                    String path = CommonUtils.getPhotoSavePath() + "/" + photoSaveName;
                    Log.e("path", path);
                    Intent intent = new Intent(this, CropPhotoActivity.class);
                    intent.putExtra("path", path);
                    startActivityForResult(intent, 2);
                    break;
                case 2:
                    // The crop screen returns the cropped file's path, which is uploaded straight
                    // away.
                    upload(data.getStringExtra("path"));
                    break;

                case 105://发电机组
                    tv_generator_set.setText(data.getStringExtra("name"));

                    break;
            }
        } else if (requestCode == 101 && resultCode == 102 && info != null) {//设备重新选择关注
            info.plant = data.getStringExtra("id");
            tvAttentionEquipment.setText(data.getStringExtra("name"));
        } else if (requestCode == 105 && resultCode == 102 && info != null) {//擅长领域重新选择
            // The names replace fieldList, and the ids are joined each with a trailing ";", so ids
            // a and b give "a;b;".
            fieldList = data.getStringArrayListExtra("EquipmentSelectActivity.callback");
            ArrayList<String> seleteId = data.getStringArrayListExtra("EquipmentSelectActivity.callbackid");
            info.field = "";
            for (int i = 0; i < seleteId.size(); i++) {
                info.field += (seleteId.get(i) + ";");
            }

            // Redraws the chips in fl_field from the new names.
            LabelUtil.addLabel(MineDataActivity.this, fl_field, tvField, fieldList);
        } else if (requestCode == 101 && resultCode == 1001 && info != null) {//城市重新选择
            tvCity.setText(data.getStringExtra("city"));
            info.city = data.getStringExtra("id");
        } else if (requestCode == 103 && resultCode == 103) {//设置标签
            // Label results do not need info, since the label is sent from the view's text.
            setLabelBg(data.getStringExtra("label"));
        } else if (requestCode == 101 && resultCode == 1010) {//绑定手机号

            tv_phone.setText(data.getStringExtra("phone"));
            ll_phone.setClickable(false);
        } else if (requestCode == 1001 && resultCode == 1002) {
            // The position is handed to savePic as a drawable resource id, with -1 when missing.
            // The built-in image is written to the photo folder and then uploaded like a photo.
            int position = data.getIntExtra("position", -1);
            savePic(this, position);
            upload(CommonUtils.getPhotoSavePath() + "image.png");
        }
    }

    /**
     * Decodes the drawable resource src and writes it as PNG to one fixed file in the app's photo
     * folder, overwriting it each time. PNG is lossless, so the quality of 100 has no effect.
     * Errors are printed and swallowed.
     */
    private static void savePic(Context context, int src) {
        // Always the same name, so each choice overwrites the previous file.
        File pic = new File(CommonUtils.getPhotoSavePath(), "image.png");
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), src);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            byte[] array = out.toByteArray();
            FileOutputStream fos = new FileOutputStream(pic);
            fos.write(array);
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传
     */
    private void upload(final String path) {

        // The first key packs a filename into the part name, so the part header reads
        // name="file";filename="<millis>.png". The server thus receives a file part under the name
        // "file".
        Map<String, RequestBody> map = new HashMap<>();
        map.put("file\";filename=\"" + System.currentTimeMillis() + ".png", PartMapUtils.getImageRequestBody(path));
        // The user id is sent as a plain text part next to the image.
        map.put("uid", PartMapUtils.getTextRequestBody(GlobalParams.getUserId() + ""));
        // Upload goes to its own base URL, separate from the service used by the other calls.
        new RxHttp<Base2Result>().send(ApiManager.getService(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/e_gl/port/").uploadImage(map),
                new Response<Base2Result>(mActivity, true) {
                    @Override
                    public void onNext(Base2Result result) {
                        super.onNext(result);
                        // Success is signalled by the string "200" in response, not by a numeric
                        // code.
                        if ("200".equals(result.response)) {
                            // thumb takes the server's value, which the commit checks and sends.
                            // The preview is decoded from the local file instead of being
                            // downloaded. Before info has loaded only the preview changes.
                            if (info != null)
                                info.thumb = result.data;
                            Bitmap bitmap = BitmapFactory.decodeFile(path);
                            iv_headimage.setImageBitmap(bitmap);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                        }
                    }
                });
    }

    /**
     * The text is set first and then read back, so an empty or null label both give the white
     * background.
     */
    private void setLabelBg(String label) {
        ivLable.setText(label);
        if (TextUtils.isEmpty(ivLable.getText().toString())) {
            ivLable.setBackgroundResource(R.drawable.shape_white);
        } else {
            ivLable.setBackgroundResource(R.drawable.shape_label_bg);
        }
    }

    /**
     * Provides the commit action handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_commit) {
            // Before the profile has loaded, commit does nothing beyond the default handling.
            if (info == null) {
                return super.onOptionsItemSelected(item);
            }
            if (flag == 1) {
                // Types "0" and "-2" submit through commitData, as setUi shows them the user form.
                // Every other type submits through commitMaintain.
                if ("0".equals(info.type) || "-2".equals(info.type))
                    commitData();//个人资料
                else
                    commitMaintain();//运维资料
            } else {
                commitMaintain();//运维资料
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * True only once info has loaded and its type is "2". It locks the editable rows in onClick.
     */
    private boolean isExpect() {
        if (info != null) {
            if (info.type.equals("2")) {
                return true;
            }
        }
        return false;
    }
}
