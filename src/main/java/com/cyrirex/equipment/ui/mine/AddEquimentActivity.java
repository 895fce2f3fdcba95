/*
 * Lets the user add a new equipment record or edit an existing one, then uploads it as a multipart
 * request. launch passes the mode and, for edits, the record; initView reads them and fills in the
 * form. The type text comes from an EquiSelete event or a result with request code 100. The image
 * path comes from a camera or gallery pick that always passes through CropPhotoActivity before
 * avatarFilePath is set. The toolbar commit action then calls modify or commit depending on TYPE,
 * and on a "200" response both post RefreshMineEquiment and close the screen.
 */
package com.cyrirex.equipment.ui.mine;

import android.app.Activity;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.Base2Result;
import com.cyrirex.equipment.bean.Specialequipment;
import com.cyrirex.equipment.bean.eventbus.EquiSelete;
import com.cyrirex.equipment.bean.eventbus.RefreshMineEquiment;
import com.cyrirex.equipment.bean.mine.MyEquimentBean;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.inquiry.EquipmentSelectionActivity;
import com.cyrirex.equipment.ui.login.CropPhotoActivity;
import com.cyrirex.equipment.utils.CommonUtils;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MySelfSheetDialog;
import com.cyrirex.equipment.utils.PartMapUtils;
import com.cyrirex.equipment.utils.PopupUtils;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.bitmap.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件描述：添加设备
 */
public class AddEquimentActivity extends BaseActivity {

    @Bind(R.id.tv_show_equiment)
    TextView tvShowEquiment;
    @Bind(R.id.ed_equiment_status)
    EditText edEquimentStatus;
    @Bind(R.id.iv_equiment_image)
    ImageView ivEquimentImage;
    /**
     * 图片选择请求码：相册、拍照、裁剪完成
     **/
    public static final int PHOTOZOOM = 0;
    public static final int PHOTOTAKE = 1;
    public static final int IMAGE_COMPLETE = 2;
    /**
     * File name of the pending camera shot; it is set just before the capture intent so that the
     * PHOTOTAKE result can rebuild the same path.
     */
    private String photoSaveName;
    /**
     * Path of the cropped image returned by CropPhotoActivity; it stays empty until a pick
     * completes. commit requires it, and modify uses it to choose between a new file part and the
     * old image URL.
     */
    private String avatarFilePath;
    /**
     * Screen mode, ADD unless launch passed MODIFY; it selects the title and which upload method
     * the commit action runs.
     */
    private int TYPE = ADD;
    private ArrayList<String> selectEquimentList = new ArrayList<>();
    /**
     * Identifier of the chosen equipment type, sent as bid; it is taken from the record when
     * editing and replaced by a request-code-100 result.
     */
    private String bid;
    /**
     * Mode values that callers pass as currentType to launch and that TYPE is compared against.
     */
    public static int MODIFY = 1;
    public static int ADD = 2;
    /**
     * Record being edited; it is only set in MODIFY mode, where modify reads its id and image URL.
     */
    MyEquimentBean bean;

    /**
     * Starts the screen in the given mode; bean travels as a Serializable extra and is only read
     * back when currentType equals MODIFY.
     */
    public static void launch(Activity from, int currentType, MyEquimentBean bean) {
        Intent intent = new Intent(from, AddEquimentActivity.class);
        intent.putExtra("currentType", currentType);
        intent.putExtra("content", bean);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_equiment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("添加设备");
        // Falls back to ADD when the extra is absent.
        TYPE = getIntent().getIntExtra("currentType", ADD);
        if (TYPE == MODIFY) {//修改信息
            setToolbarTitle("编辑设备");
            bean = (MyEquimentBean) getIntent().getSerializableExtra("content");
            bid = bean.getBid();
            // Joins both name parts with a hyphen, e.g. ename1 "Pump" and ename2 "Valve" give
            // "Pump-Valve".
            tvShowEquiment.setText(bean.getEname1()+"-"+bean.getEname2());
            edEquimentStatus.setText(bean.getContent());
            GlobalParams.loadPic(bean.getImg_url(), ivEquimentImage);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected boolean isCanBack() {
        return true;
    }

    /**
     * 设置toolbar
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The commit menu item dispatches on TYPE, and returning true marks the selection as
        // handled; any other item falls through to the base class.
        if (id == R.id.action_commit) {
            if (TYPE == MODIFY) {//修改信息
                modify();
            } else {
                commit();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 修改信息
     */
    private void modify() {

        // Only the description is checked here, since the type and the image may stay as they were
        // in the edited record.
        String content = edEquimentStatus.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastCommom.createToastConfig().ToastShow(AddEquimentActivity.this, "请输入要设备情况");
        } else {
            Map<String, RequestBody> map = new HashMap<String, RequestBody>();
            map.put("uid", PartMapUtils.getTextRequestBody(GlobalParams.getUserId()));
            // id names the existing record, and type is "2" here against "1" in commit.
            map.put("id", PartMapUtils.getTextRequestBody(bean.getId()));
            map.put("bid", PartMapUtils.getTextRequestBody(bid));
            map.put("content", PartMapUtils.getTextRequestBody(content));
            map.put("type", PartMapUtils.getTextRequestBody("2"));
            // Without a new pick, the old image URL is sent as a text part instead of a file part,
            // so the request still carries the current picture.
            if (TextUtils.isEmpty(avatarFilePath)) {
                map.put("img_url", PartMapUtils.getTextRequestBody(bean.getImg_url()));
            } else {
                // The key embeds quoted filename text so the part goes out as a file named by the
                // current time in milliseconds plus ".png", which keeps each upload's name
                // distinct.
                map.put("file\";filename=\"" + System.currentTimeMillis() + ".png",
                        PartMapUtils.getImageRequestBody(avatarFilePath));
            }
            // Both upload methods post their map to the same addEquiment call; only the fields
            // differ.
            new RxHttp<Base2Result>().send(ApiManager.getService(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/e_gl/port/").addEquiment(map),
                    new Response<Base2Result>(mActivity, true) {
                        @Override
                        public void onNext(Base2Result bean) {
                            super.onNext(bean);
                            // Success is the string "200" in the response field; any other value
                            // shows a failure toast and leaves the screen open for another
                            // attempt.
                            if (bean.response.equals("200")) {
                                // Posted before finishing so that subscribers to
                                // RefreshMineEquiment learn of the change.
                                EventBus.getDefault().post(new RefreshMineEquiment());
                                ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "修改成功");
                                AddEquimentActivity.this.finish();
                            } else {
                                ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "修改失败");
                            }

                        }
                    });
        }


    }

    /**
     * 提交
     */
    private void commit() {

        String name = tvShowEquiment.getText().toString().trim();
        String content = edEquimentStatus.getText().toString().trim();
        // The checks run in order: type text, then description, then image, so only the first
        // missing item is reported.
        if (TextUtils.isEmpty(name)) {
            ToastCommom.createToastConfig().ToastShow(AddEquimentActivity.this, "请选择设备类型");
        } else if (TextUtils.isEmpty(content)) {
            ToastCommom.createToastConfig().ToastShow(AddEquimentActivity.this, "请输入要设备情况");
        } else if (TextUtils.isEmpty(avatarFilePath)) {
            ToastCommom.createToastConfig().ToastShow(AddEquimentActivity.this, "请上传设备图片");
        } else {
            Map<String, RequestBody> map = new HashMap<String, RequestBody>();
            map.put("uid", PartMapUtils.getTextRequestBody(GlobalParams.getUserId()));
            // bid comes from the request-code-100 result, because the EquiSelete event only
            // changes the displayed text.
            map.put("bid", PartMapUtils.getTextRequestBody(bid));
            map.put("content", PartMapUtils.getTextRequestBody(content));
            map.put("type", PartMapUtils.getTextRequestBody("1"));
            map.put("file\";filename=\"" + System.currentTimeMillis() + ".png",
                    PartMapUtils.getImageRequestBody(avatarFilePath));
            new RxHttp<Base2Result>().send(ApiManager.getService(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/e_gl/port/").addEquiment(map),
                    new Response<Base2Result>(mActivity, true) {
                        @Override
                        public void onNext(Base2Result bean) {
                            super.onNext(bean);
                            if (bean.response.equals("200")) {
                                EventBus.getDefault().post(new RefreshMineEquiment());
                                // Sets result code 102 with the inherited intent field before
                                // finishing, for a caller that started this screen for a result.
                                AddEquimentActivity.this.setResult(102, AddEquimentActivity.this.intent);
                                AddEquimentActivity.this.finish();
                            } else {
                                // On failure a popup with an image resource is shown, and the form
                                // stays as it was filled in.
                                PopupUtils.showAttention(AddEquimentActivity.this,R.mipmap.equ_no);

                            }

                        }
                    });
        }

    }

    @OnClick({R.id.ll_equiment_selete, R.id.iv_equiment_image})
    public void onClick(View view) {
        // The type row opens EquipmentSelectionActivity with the argument "0"; the image view
        // opens the picture source sheet.
        switch (view.getId()) {
            case R.id.ll_equiment_selete:
                EquipmentSelectionActivity.launch(AddEquimentActivity.this, "0");
                break;
            case R.id.iv_equiment_image:
                selectPic();
                break;
        }
    }

    @Override
    public void onEvent(Object msg) {
        // An EquiSelete event replaces the type text with its name but leaves bid unchanged; every
        // message, this one included, is also passed to the base handler.
        if (msg instanceof EquiSelete) {
            tvShowEquiment.setText(((EquiSelete) msg).name);
        }
        super.onEvent(msg);
    }

    private void selectPic() {
        // The first sheet item, labelled with R.string.photo, starts a camera capture; the second,
        // labelled with R.string.camera, opens a content picker limited to images.
        new MySelfSheetDialog(this).builder().addSheetItem(getResources().getString(R.string.photo),
                MySelfSheetDialog.SheetItemColor.Gray, new MySelfSheetDialog.OnSheetItemClickListener() {

                    @Override
                    public void onClick(int which) {
                        // A fresh time-based name is chosen for each capture, and EXTRA_OUTPUT
                        // tells the camera to write to that file in the photo save directory.
                        photoSaveName = String.valueOf(System.currentTimeMillis()) + ".png";
                        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri imageUri = Uri.fromFile(new File(CommonUtils.getPhotoSavePath(), photoSaveName));
                        openCameraIntent.putExtra("orientation", 0);
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(openCameraIntent, PHOTOTAKE);
                    }
                }).addSheetItem(getResources().getString(R.string.camera),
                MySelfSheetDialog.SheetItemColor.Gray, new MySelfSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent openAlbumIntent = new Intent(
                                Intent.ACTION_GET_CONTENT);
                        openAlbumIntent.setType("image/*");
                        startActivityForResult(openAlbumIntent, PHOTOZOOM);
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so a backed-out crop leaves the previous image
        // and path in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100://返回信息
                    // Request code 100 carries a Specialequipment and a category name, which the
                    // display joins with padded spaces, e.g. name "Boiler" and info "Tank" give "
                    // Boiler  -  Tank".
                    Specialequipment info = (Specialequipment) data.getSerializableExtra("data");
                    bid = info.getId();
                    Log.e("11111111", "" + bid);
                    String name = data.getStringExtra("name");
                    tvShowEquiment.setText("  " + name + "  -  " + info.getName());
                    break;
                case PHOTOZOOM:
                    // The gallery pick is turned into a file path and handed to CropPhotoActivity;
                    // a null result intent is skipped.
                    if (data != null) {
                        String path = BitmapUtils.getInstance().getPath(this, data.getData());
                        Intent intent = new Intent(this, CropPhotoActivity.class);
                        intent.putExtra("path", path);
                        startActivityForResult(intent, IMAGE_COMPLETE);
                    }
                    break;
                case PHOTOTAKE:
                    // The camera result intent is not read here; the path is rebuilt from the save
                    // directory and the photoSaveName set before capture.
                    String path = CommonUtils.getPhotoSavePath() + "/" + photoSaveName;
                    Log.e("path", path);
                    Intent intent = new Intent(this, CropPhotoActivity.class);
                    intent.putExtra("path", path);
                    startActivityForResult(intent, IMAGE_COMPLETE);
                    break;
                case IMAGE_COMPLETE:
                    // Only this step sets avatarFilePath, so the image that is shown and uploaded
                    // is always the cropped output, decoded in full for the preview.
                    avatarFilePath = data.getStringExtra("path");
                    Bitmap bitmap = BitmapFactory.decodeFile(avatarFilePath);
                    ivEquimentImage.setImageBitmap(bitmap);
                    break;
            }
        }
    }
}
