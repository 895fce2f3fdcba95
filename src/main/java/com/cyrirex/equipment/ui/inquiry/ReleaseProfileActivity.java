/*
 * Lets the user publish a new inquiry or edit an existing one, made of a title, a description, an
 * equipment type and up to three pictures, sent to the server in one multipart POST. launch passes
 * a mode flag and, for editing, the existing question, and initView fills the form from it. Taps
 * go through onClick, which validates the form before sendInquiry posts it. Picking a picture is a
 * chain of results: selectPic records the slot in type, the camera or gallery result is sent on to
 * the crop screen, and the crop result stores the path in picurl and slotPic. On a "200" response
 * the activity returns RESULT_OK to its caller and finishes.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.IssueBean;
import com.cyrirex.equipment.bean.Specialequipment;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.login.CropPhotoActivity;
import com.cyrirex.equipment.utils.CommonUtils;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.LoadingUtils;
import com.cyrirex.equipment.utils.MySelfSheetDialog;
import com.cyrirex.equipment.utils.PicUtil;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.bitmap.BitmapUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseProfileActivity extends BaseActivity {

    @Bind(R.id.tv_atissue)
    TextView tvAtissue;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.et_title)
    EditText et_title;
    @Bind(R.id.iv_fav)
    ImageView ivFav;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.ll_type)
    LinearLayout llType;
    @Bind(R.id.et_search_name)
    EditText etSearchName;
    @Bind(R.id.iv_add1)
    ImageView ivAdd1;
    @Bind(R.id.iv_add2)
    ImageView ivAdd2;
    @Bind(R.id.iv_add3)
    ImageView ivAdd3;
    @Bind(R.id.tv_more_txt)
    TextView tvMoreTxt;
    @Bind(R.id.tv_equipment_name)
    TextView tv_equipment_name;
    private boolean isCreate = true;
    /**
     * Timestamped file name the camera writes to. It is kept here because the camera result
     * carries no path, and case 1 of onActivityResult rebuilds the path from this name.
     */
    private String photoSaveName;
    /**
     * Holds the path of the last cropped picture; the value set in loadData is replaced by each
     * crop result.
     */
    private String avatarFilePath;
    private String uid;
    /**
     * Equipment id sent as bid. It is taken from the edited question, then replaced by any
     * selection made here, and sending is refused while it is empty.
     */
    private String bid;
    private String name;
    /**
     * Local paths of cropped pictures picked in this session. Picking again for the same slot
     * replaces that slot's earlier path.
     */
    private List<String> picurl = new ArrayList<String>();
    /**
     * What each slot ("1" to "3") holds now: an existing image entry when editing, or a picked
     * path. A new pick for a slot drops the one before.
     */
    private Map<String, String> slotPic = new HashMap<String, String>();
    private String title;
    private String content;
    /**
     * Slot key "1" to "3" of the pick in progress, set by selectPic and read when the crop result
     * arrives. It is not the type request parameter, which carries flag instead.
     */
    private String type;
    /**
     * PUBLICSH or EDIT from the launch intent, defaulting to PUBLICSH; it is also sent to the
     * server as type.
     */
    private int flag;
    public static final int result_code = 2;
    private IssueBean issueBean;
    public static final int EDIT = 2;
    public static final int PUBLICSH = 1;
    /**
     * Stays empty when publishing and holds the edited question's id in edit mode; it is sent with
     * every request.
     */
    private String id = "";
    /**
     * Built in initView by concatenating the existing image entries. When at least one new
     * picture was picked, sendInquiry clears it for publish, and for edit keeps only the entries
     * whose slot was not picked again.
     */
    private String img_url = "";
    private String img;
    /**
     * Set by any crop result. In edit mode it decides whether the old image list is kept whole or
     * without the entries whose slot was picked again.
     */
    private boolean isUpdateImg = false;
    private View views;

    public static final int request_code = 101;

    /**
     * Starts the form for a result under request_code, so the caller learns of a successful send
     * through RESULT_OK. type should be PUBLICSH or EDIT, and EDIT needs a non-null bean.
     */
    public static void launch(Activity from, int type, IssueBean bean) {
        Intent intent = new Intent(from, ReleaseProfileActivity.class);
        intent.putExtra("flag", type);
        intent.putExtra("issueBean", bean);
        from.startActivityForResult(intent, request_code);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_release_profile;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A flag other than 1 or 2 matches neither branch below and leaves the layout's titles in
        // place, yet sending still works and passes that number as type.
        flag = getIntent().getIntExtra("flag", 1);
        issueBean = (IssueBean) getIntent().getSerializableExtra("issueBean");

        tvSend.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.GONE);
        if (flag == PUBLICSH) {
            tvAtissue.setText("发布问诊");
            tvSend.setText("发布");
        } else if (flag == EDIT) {

            // EDIT mode reads issueBean without a null check, so launching with EDIT requires a
            // bean. Its bid is kept unless equipment is picked again.
            id = issueBean.getId();
            bid = issueBean.getBid();
            tvAtissue.setText("编辑问诊");
            tvSend.setText("保存");
            et_title.setText(issueBean.getTitle());
            tv_equipment_name.setText(issueBean.getBid());
            etSearchName.setText(issueBean.getContent());
            // Example: "a;b" shows a in ivAdd1 and b in ivAdd2, makes ivAdd3 visible and empty,
            // and leaves img_url as "a;b;". Entries past the third are kept but not shown.
            if(!"".equals(issueBean.getImg())){
                String[] str = issueBean.getImg().split(";");
                for(int i = 0 ; i < str.length ; i++){
                    img_url += str[i] + ";";
                    slotPic.put(String.valueOf(i + 1), str[i]);
                    // Filling a slot also reveals the next one so another picture can be added;
                    // the third slot has no next one.
                    if(i == 0){
                        ivAdd1.setVisibility(View.VISIBLE);
                        ivAdd2.setVisibility(View.VISIBLE);
                        GlobalParams.loadPic(str[0],ivAdd1);
                    }else if(i == 1){
                        ivAdd2.setVisibility(View.VISIBLE);
                        ivAdd3.setVisibility(View.VISIBLE);
                        GlobalParams.loadPic(str[1],ivAdd2);
                    }else if(i == 2){
                        ivAdd3.setVisibility(View.VISIBLE);
                        GlobalParams.loadPic(str[2],ivAdd3);
                    }
                }
            }

        }
    }

    /**
     * Saves a non-null bitmap under a new timestamped name in the photo folder and ignores null;
     * it does not show the bitmap. The local name shadows the field, so a pending camera file name
     * is left alone.
     */
    public void updateImageView(Bitmap result) {
        if (result != null) {
            String photoSaveName = String.valueOf(System.currentTimeMillis())
                    + ".png";
            PicUtil.saveBitmap(result, CommonUtils.getPhotoSavePath(),
                    photoSaveName);
        }
    }

    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void loadData() {
        // uid is read here and sent with every request.
        uid = GlobalParams.getUserId();
        avatarFilePath = "releaseprofile";
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_send, R.id.iv_back, R.id.ll_type, R.id.iv_add1, R.id.iv_add2, R.id.iv_add3})
    public void onClick(View view) {
        // Both fields are read on every click, before the switch, so sendInquiry sends the text as
        // it was at the tap.
        title = et_title.getText().toString().trim();
        content = etSearchName.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_add1:
                selectPic("1");
                break;
            case R.id.iv_add2:
                selectPic("2");
                break;
            case R.id.iv_add3:
                selectPic("3");
                break;
            case R.id.ll_type:
                // The selection comes back as request 100, which sets bid and the equipment label.
                Intent intent = new Intent(this, EquipmentSelectionActivity.class);
                intent.putExtra("type", "0");
                startActivityForResult(intent, 100);
                break;
            case R.id.iv_back:
                // Finishing without setResult gives the caller RESULT_CANCELED.
                this.finish();
                break;
            case R.id.tv_send:
                // bid comes from the equipment selection result (or the edited question), so
                // publishing requires a selection in this session.
                if (TextUtils.isEmpty(bid)) {
                    // The checks run in the order bid, title, content, and only the first failure
                    // is shown.
                    ToastCommom.createToastConfig()
                            .ToastShow(
                                    MyApp.getInstance(),
                                    "请选择设备类型");

                } else if (TextUtils.isEmpty(title)) {
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "请输入标题");
                } else if (TextUtils.isEmpty(content)) {
                    ToastCommom.createToastConfig()
                            .ToastShow(
                                    MyApp.getInstance(),
                                    "请输入描述的内容哦！");

                } else {
                    sendInquiry();
                }
                break;
        }
    }

    /**
     * Wraps a file as an OkHttp form part named partName, using the file's own name as the
     * filename.
     */
    public static MultipartBody.Part createFilePart(String partName, File file) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
        return body;
    }

    /**
     * Runs only after onClick has checked bid, title and content. The loading dialog shown here is
     * dismissed in both callbacks. Without new pictures, img_url is sent as initView left it:
     * empty for publish, or every old entry followed by ";" for edit.
     */
    private void  sendInquiry() {
        LoadingUtils.show(this);
        Map<String, RequestBody> bodymap = new HashMap<>();
        // For publish, img_url is cleared. For edit, a new picture replaces the old entry of its
        // slot, and the other old entries are kept. This only runs when picurl is non-empty.
        if (picurl != null) {
            for (int i = 0; i < picurl.size(); i++) {
                File file = new File(picurl.get(i));
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                bodymap.put("file\";filename=\"" + file.getName(), requestBody);
                if (flag == PUBLICSH){
                    img_url = "";
                }else if (flag == EDIT){
                        if (isUpdateImg == true){
                            img_url = "";
                            // Example: with old "a;b" and slot 1 picked again, slotPic is {1: new
                            // path, 2: b}, so only b is kept and img_url becomes "b;". Every pass
                            // of the loop gives the same result.
                            for (String old : issueBean.getImg().split(";")) {
                                if (slotPic.containsValue(old)) {
                                    img_url += old + ";";
                                }
                            }
                        }else {
                            img_url = issueBean.getImg();
                        }
                }
            }
        }
        String url = HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/e_gl/port/Upload/ReleseInquiry";

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("bid", bid);
        params.put("title", title);
        params.put("content", content);
        // Each picked picture is sent as its own file part, keyed by "file" plus the name PicUtil
        // gives its path. A file that cannot be opened is only logged, and the request goes out
        // without it.
        if (picurl != null) {
            for (int i = 0; i < picurl.size(); i++) {
                File file = new File(picurl.get(i));
                try {
                    params.put("file" + PicUtil.getName(picurl.get(i)), file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // type tells the server whether this is a publish (1) or an edit (2) of the question with
        // this id.
        params.put("type" ,flag + "");
        params.put("id" ,id);
        params.put("img_url" ,img_url);
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                LoadingUtils.dismiss();
                // A non-200 status or an empty body ends here, with the dialog closed and no
                // message shown.
                if (i == 200) {
                    if (bytes != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(new String(bytes));
                            System.out.println("jsonorder" + json.toString());
                            // Only the body's response field decides success. On "200" the caller
                            // gets RESULT_OK; any other value shows the server's desc text.
                            if ("200".equals(json.getString("response"))) {
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                ReleaseProfileActivity.this.finish();

                                } else {
                                ToastCommom.createToastConfig()
                                        .ToastShow(MyApp.getInstance(), json.getString("desc"));
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks response or desc, is only
                            // logged, so the user sees no message.
                            e.printStackTrace();
                        }
                    }

                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Closes the dialog and shows a generic network error.
                LoadingUtils.dismiss();
                Toast.makeText(ReleaseProfileActivity.this, "网络出错了,请稍候再试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The slot is kept in the type field because the picture arrives later through
     * onActivityResult, after the camera or gallery and then the crop screen.
     */
    private void selectPic(final String position) {
        this.type = position;
        new MySelfSheetDialog(this)
                .builder()
                .addSheetItem(getResources().getString(R.string.photo),
                        MySelfSheetDialog.SheetItemColor.Gray,
                        new MySelfSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The camera writes straight to this file under request 1.
                                photoSaveName = String.valueOf(System
                                        .currentTimeMillis()) + ".png";
                                Intent openCameraIntent = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                Uri imageUri = Uri.fromFile(new File(
                                        CommonUtils.getPhotoSavePath(),
                                        photoSaveName));
                                openCameraIntent.putExtra("orientation", 0);
                                openCameraIntent.putExtra(
                                        MediaStore.EXTRA_OUTPUT, imageUri);
                                startActivityForResult(openCameraIntent, 1);
                            }
                        })
                .addSheetItem(getResources().getString(R.string.camera),
                        MySelfSheetDialog.SheetItemColor.Gray,
                        new MySelfSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The gallery returns a content Uri under request 0, which is
                                // turned into a file path before cropping.
                                Intent openAlbumIntent = new Intent(
                                        Intent.ACTION_GET_CONTENT);
                                openAlbumIntent.setType("image/*");
                                startActivityForResult(openAlbumIntent, 0);

                            }
                        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled results change nothing, so a slot keeps its old picture.
        if (resultCode == RESULT_OK) {
            String path;
            Bitmap bitmap;
            switch (requestCode) {
                case 0:
                    if (data != null) {

                        // Both picture sources meet at the crop screen under request 2, which must
                        // return the cropped file as the "path" extra.
                        path = BitmapUtils.getInstance().getPath(
                                                this, data.getData());
                            Intent intent = new Intent(
                                    ReleaseProfileActivity.this,
                                    CropPhotoActivity.class);
                            intent.putExtra("path", path);
                            startActivityForResult(intent, 2);

                    }
                    break;
                case 1:
                    // Rebuilt from the name saved when the camera was opened.
                    path = CommonUtils.getPhotoSavePath()
                            + "/" + photoSaveName;
                    Log.e("path", path);
                    if (path != null) {
                            Intent intent = new Intent(
                                    ReleaseProfileActivity.this,
                                    CropPhotoActivity.class);
                            intent.putExtra("path", path);
                            startActivityForResult(intent, 2);
                    }
                    break;
                case 2:
                    // The crop result is read without a null check, so the crop screen must always
                    // send data along with RESULT_OK.
                    avatarFilePath = data.getStringExtra("path");
                    picurl.add(avatarFilePath);
                    // put returns the slot's previous value, and removing that from picurl drops
                    // an earlier pick for the same slot. Example: slot "1" picked as A and then as
                    // B gives picurl [A, B], then [B]. An old server entry is not in picurl, so
                    // nothing is removed for it.
                    picurl.remove(slotPic.put(type, avatarFilePath));
                    isUpdateImg = true;
                    // decodeFile returns null for an unreadable file, and the slot's view is then
                    // cleared.
                    bitmap = BitmapFactory.decodeFile(avatarFilePath);

                    // Maps the slot key to 0 to 2; any other key stays -1 and no view changes.
                    int postion = -1;
                    switch (type) {
                        case "1":
                            postion = 0;
                            break;
                        case "2":
                            postion = 1;
                            break;
                        case "3":
                            postion = 2;
                            break;
                    }

                    switch (postion) {
                        case 0:
                            ivAdd1.setImageBitmap(bitmap);
                            ivAdd2.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            ivAdd2.setImageBitmap(bitmap);
                            ivAdd3.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            ivAdd3.setImageBitmap(bitmap);
                            break;
                    }
                    break;
                case 100:
                    // Also read without a null check, so the selection screen must return a
                    // Specialequipment as "data". Its id replaces bid, including the one taken
                    // from an edited question.
                    Specialequipment info = (Specialequipment) data.getSerializableExtra("data");
                    bid = (info.getId());
                    name = data.getStringExtra("name");
                    tv_equipment_name.setText("  " + name + "-" + info.getName());
                    break;

            }
        }
    }

    /**
     * Downloads the image at the URL given as the first parameter on a background thread. It then
     * hands the image to updateImageView on the main thread, which only saves it to a file.
     */
    public class MyTask extends AsyncTask<String, Integer, Bitmap> {

        @Override
        protected void onPostExecute(Bitmap result) {

            Log.d("", "onPostExecute");
            updateImageView(result);
        }

        @Override
        protected void onPreExecute() {
            Log.d("", "onPreExecute");
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            String website = params[0];
            InputStream ins = null;
            Bitmap bitmap = null;
            try {
                URL url = new URL(website);
                HttpURLConnection conn = (HttpURLConnection) url
                        .openConnection();
                // Only the connect timeout is set here, at five seconds.
                conn.setConnectTimeout(5 * 1000);
                conn.setDoInput(true);
                // Any status other than 200, a malformed URL or an I/O error yields null, which
                // updateImageView ignores.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    Log.d("", "get image is ok");
                    ins = conn.getInputStream();
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inJustDecodeBounds = false;
                    // The decoder rounds a sample size of 10 down to a power of two, 8, so each
                    // side comes out at an eighth of the original.
                    opts.inSampleSize = 10;
                    bitmap = BitmapFactory.decodeStream(ins, null, opts);

                    return bitmap;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed on every path, including the early return.
                if (ins != null) {
                    try {
                        ins.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

    }

}
