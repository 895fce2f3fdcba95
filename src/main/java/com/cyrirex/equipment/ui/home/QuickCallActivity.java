/*
 * Collects a repair request and posts it with the user id, the chosen equipment type and any
 * attached images. Picked images are copied into the cache directory by copyToCache and appended
 * to the static list Bimp.tempSelectBitmap, which the grid adapter shows and send turns into
 * multipart parts. That list is cleared on entry, after a successful submit and on destroy, so
 * each visit starts with no images. The equipment type comes back from EquipmentSelectionActivity
 * through onActivityResult and is kept in bid.
 */
package com.cyrirex.equipment.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.MemberGridAdapter;
import com.cyrirex.equipment.bean.Base2Result;
import com.cyrirex.equipment.bean.Specialequipment;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.inquiry.EquipmentSelectionActivity;
import com.cyrirex.equipment.utils.Bimp;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.PartMapUtils;
import com.cyrirex.equipment.utils.ToastCommom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 快速报修：选择设备类型，描述故障，最多附三张图片，提交到 Upload/ShortCalling
 */
public class QuickCallActivity extends BaseActivity {
    private static final int REQUEST_PHOTO = 0;
    private static final int REQUEST_TYPE = 100;

    @Bind(R.id.tv_atissue)
    TextView tvAtissue;
    @Bind(R.id.tv_equipment_name)
    TextView tvEquipmentName;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.gv_image)
    GridView gvImage;

    private MemberGridAdapter adapter;
    /** 设备类型 id，选择设备类型后才有 */
    private String bid = "";

    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_call;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvAtissue.setText("快速报修");
        // Clears images left in the shared list by an earlier screen before the adapter first
        // reads it.
        Bimp.clear();
        adapter = new MemberGridAdapter(this);
        gvImage.setAdapter(adapter);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initListener() {
        gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 最后一格是“添加图片”
                if (position == Bimp.tempSelectBitmap.size()) {
                    // Taps on image cells, positions below the list size, do nothing; with two
                    // images the add cell is position 2.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_PHOTO);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_type, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_type:
                intent = new Intent(this, EquipmentSelectionActivity.class);
                // Opens the selection screen with type "0"; its answer comes back under
                // REQUEST_TYPE.
                intent.putExtra("type", "0");
                startActivityForResult(intent, REQUEST_TYPE);
                break;
            case R.id.tv_send:
                // Trimmed first, so a description of only spaces counts as empty and is refused.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "请描述设备的故障情况");
                } else {
                    send(content);
                }
                break;
        }
    }

    /** 提交报修：uid、设备类型、描述和已选图片 */
    private void send(String content) {
        Map<String, RequestBody> files = new HashMap<>();
        for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
            File file = new File(Bimp.tempSelectBitmap.get(i).getImagePath());
            // The key closes the part name and appends the file name, e.g. i = 0 and a.png give
            // file0";filename="a.png; the index keeps keys distinct even when two files share a
            // name.
            files.put("file" + i + "\";filename=\"" + file.getName(), PartMapUtils.getImageRequestBody(file.getPath()));
        }
        new RxHttp<Base2Result>().send(ApiManager.getService(HttpUrl.server_url2)
                        .getFastcall(GlobalParams.getUserId(), bid, content, files),
                new Response<Base2Result>(mActivity, true) {
                    @Override
                    public void onNext(Base2Result result) {
                        // Every reply's desc is shown; only response "200" clears the images and
                        // closes the screen, so a failed submit keeps the text and images for
                        // another try.
                        super.onNext(result);
                        ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                        if ("200".equals(result.response)) {
                            Bimp.clear();
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or selection leaves all state as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PHOTO:
                // The returned content Uri is not a file path, and send builds a File from each
                // path, so the image is copied first.
                String path = copyToCache(data.getData());
                if (path != null) {
                    Bimp.tempSelectBitmap.add(new Bimp.ImageItem(path));
                    adapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_TYPE:
                Specialequipment info = (Specialequipment) data.getSerializableExtra("data");
                bid = info.getId();
                // The label joins the category name passed back with the item's own name, e.g. "A"
                // and "B" show as A-B.
                tvEquipmentName.setText(data.getStringExtra("name") + "-" + info.getName());
                break;
        }
    }

    /** 把选中的图片复制到缓存目录，返回文件路径；读不到则为 null */
    private String copyToCache(Uri uri) {
        if (uri == null) {
            return null;
        }
        // Named by the current time in milliseconds and given .png whatever the source format.
        File file = new File(getCacheDir(), System.currentTimeMillis() + ".png");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return file.getPath();
        } catch (IOException e) {
            // A read failure is reported and treated like no image.
            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "图片读取失败");
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears again so images chosen but not sent do not show up the next time the shared list
        // is used.
        Bimp.clear();
    }
}
