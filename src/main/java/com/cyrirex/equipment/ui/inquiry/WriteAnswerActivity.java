/*
 * Lets the user write an answer for the item given by the bid extra, attach up to three pictures
 * and post everything as one multipart form. Picking a picture is a round trip: selectPic records
 * the slot in type and opens the camera or an image picker. onActivityResult then passes the
 * result through CropPhotoActivity, and the cropped path is stored in slotPic and picurl and shown
 * in its slot. Sending posts uid, bid, the trimmed text and every path in picurl. If the server
 * replies "200", the screen returns RESULT_OK with flag true and closes.
 */
package com.cyrirex.equipment.ui.inquiry;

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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.login.CropPhotoActivity;
import com.cyrirex.equipment.utils.CommonUtils;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MySelfSheetDialog;
import com.cyrirex.equipment.utils.PicUtil;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.bitmap.BitmapUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class WriteAnswerActivity extends BaseActivity {
    @Bind(R.id.tv_atissue)
    TextView tvAtissue;
    @Bind(R.id.iv_send)
    ImageView ivSend;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.ed_content)
    EditText edContent;
    @Bind(R.id.iv_add1)
    ImageView ivAdd1;
    @Bind(R.id.iv_add2)
    ImageView ivAdd2;
    @Bind(R.id.iv_add3)
    ImageView ivAdd3;
    @Bind(R.id.tv_more_txt)
    TextView tvMoreTxt;
    /**
     * Holds the slot of the current pick, "1" to "3". It must keep its value from selectPic until
     * the crop result arrives, because case 2 reads it to decide where the picture goes.
     */
    private String type;
    /**
     * Set to a fixed text in loadData, then overwritten with each cropped file's path.
     */
    private String avatarFilePath;
    private boolean isCreate = true;
    /**
     * Keeps the camera file name so the camera result can rebuild the same path. The name comes
     * from the current time in milliseconds plus ".png", such as 123456789.png.
     */
    private String photoSaveName;
    private String uid, bid, content;
    /**
     * Paths to upload. Each new crop replaces its slot's earlier path here, so the list holds at
     * most one path per slot.
     */
    private List<String> picurl = new ArrayList<>();
    // The path each slot ("1" to "3") holds now, so picking again for a slot replaces its picture.
    private Map<String, String> slotPic = new HashMap<>();
    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_answer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {
        uid = GlobalParams.getUserId();
        bid = getIntent().getStringExtra("bid");
        avatarFilePath = "writeanswer";
    }


    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.iv_add1, R.id.iv_add2, R.id.iv_add3, R.id.iv_send})
    public void onClick(View view) {
        // content is re-read on every click, so the send case checks and posts the text as it is
        // at that moment, trimmed at both ends. Blank text only shows a toast.
        content = edContent.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add1:
                selectPic("1");
                break;
            case R.id.iv_add2:
                selectPic("2");
                break;
            case R.id.iv_add3:
                selectPic("3");
                break;
            case R.id.iv_send:
                if (TextUtils.isEmpty(content)) {
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "请输入答案哦！");
                } else {
                    sendAnswer();
                    // The icon changes at once while the post runs in the background. The screen
                    // closes only when the server accepts the answer.
                    ivSend.setImageResource(R.mipmap.publicationbsendx);
                }
                break;
        }
    }

    private void sendAnswer() {
        //表单上传图片
        Map<String, RequestBody> bodymap = new HashMap<>();
        MediaType MEDIA_TYPE = MediaType.parse("multipart/form-data");
        if (picurl != null) {
            for (int i = 0; i < picurl.size(); i++) {
                File file = new File(picurl.get(i));
                RequestBody requestBody = RequestBody.create(MEDIA_TYPE, file);
                bodymap.put("file\";filename=" + "1" + "\"" + file.getName(), requestBody);
            }
        }
        String url =HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/e_gl/port/Upload/Answer";
        // Text fields go in first, then one part per path in picurl, keyed by "file" joined with
        // PicUtil.getName of that path.
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("bid", bid);
        params.put("content", content);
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
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Only an HTTP 200 reply with a body is parsed. The server's own code is the
                // "response" string, and any value other than "200" shows the desc text. A body
                // that is not valid JSON is only logged.
                if (statusCode == 200) {
                    if (responseBody != null) {
                        try {
                            JSONObject json = new JSONObject(new String(responseBody));
                            System.out.println("jsonorder" + json.toString());
                            if ("200".equals(json.getString("response"))) {
                                // A caller that started this screen for a result gets RESULT_OK
                                // with flag true once the answer is accepted.
                                Intent intent = new Intent();
                                intent.putExtra("flag", true);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), json.getString("desc"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Network errors and non-2xx replies show a try-later toast, and the screen stays
                // open with the text intact.
                Toast.makeText(WriteAnswerActivity.this, "网络出错了,请稍候再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void selectPic(String type) {
        this.type = type;
        // The first sheet item opens the camera with request code 1. The second opens an image
        // picker with request code 0. Both results come back through onActivityResult.
        new MySelfSheetDialog(this).builder()
                .addSheetItem(getResources().getString(R.string.photo), MySelfSheetDialog.SheetItemColor.Gray,
                        new MySelfSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                photoSaveName = String.valueOf(System.currentTimeMillis())
                                        + ".png";
                                Intent openCameraIntent = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                Uri imageUri = Uri.fromFile(new File(
                                        CommonUtils.getPhotoSavePath(), photoSaveName));
                                // 指定调用相机拍照后照片的储存路径
                                openCameraIntent.putExtra("orientation", 0);
                                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                        imageUri);
                                startActivityForResult(openCameraIntent, 1);
                            }
                        })
                .addSheetItem(getResources().getString(R.string.camera), MySelfSheetDialog.SheetItemColor.Gray,
                        new MySelfSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent openAlbumIntent = new Intent(
                                        Intent.ACTION_GET_CONTENT);
                                openAlbumIntent.setType("image/*");
                                startActivityForResult(openAlbumIntent, 0);
                            }
                        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // A cancelled camera, picker or crop returns here, leaving the slot, slotPic and picurl
        // unchanged.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 0:// 相册返回
                if (data != null) {
                    // The picked Uri goes through BitmapUtils.getPath, and the result is handed to
                    // the crop screen. Both the album and camera branches end at the crop screen
                    // under request code 2.
                    String path = BitmapUtils.getInstance().getPath(this,
                            data.getData());
                    Intent intent = new Intent(this, CropPhotoActivity.class);
                    intent.putExtra("path", path);
                    startActivityForResult(intent, 2);
                }
                break;
            case 1:// 相机返回
                // The camera's result intent is not read. The path is rebuilt from the
                // photoSaveName chosen when the camera was opened.
                String path = CommonUtils.getPhotoSavePath() + "/"
                        + photoSaveName;
                Log.e("path", path);
                Intent intent2 = new Intent(this, CropPhotoActivity.class);
                intent2.putExtra("path", path);
                startActivityForResult(intent2, 2);
                break;
            case 2:// 裁剪返回
                avatarFilePath = data.getStringExtra("path");
                picurl.add(avatarFilePath);
                // put returns the slot's earlier path, or null on the slot's first pick, and
                // removing that path drops the replaced picture from the uploads. Example: slot
                // "2" held a.png and now gets b.png, so picurl goes from [a.png] to [a.png, b.png]
                // to [b.png].
                picurl.remove(slotPic.put(type, avatarFilePath));
                Bitmap bitmap = BitmapFactory.decodeFile(avatarFilePath);
                // Filling slot 1 shows slot 2, and filling slot 2 shows slot 3, so the slots open
                // one after another.
                switch (type) {
                    case "1":
                        ivAdd1.setImageBitmap(bitmap);
                        ivAdd2.setVisibility(View.VISIBLE);
                        break;
                    case "2":

                        ivAdd2.setImageBitmap(bitmap);
                        ivAdd3.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        ivAdd3.setImageBitmap(bitmap);
                        break;
                }
                break;
        }
    }

}
