/*
 * Crop screen for one image file. loadData decodes the file named by the "path" extra, corrects
 * its orientation and shows it in the crop view. Choosing the commit menu item writes the cropped
 * bitmap to a new PNG file and returns its path to the caller with RESULT_OK.
 */
package com.cyrirex.equipment.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.CommonUtils;
import com.cyrirex.equipment.utils.LoadingUtils;
import com.cyrirex.equipment.utils.ToastCommom;
import com.cyrirex.equipment.widget.CropImageView;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.bitmap.BitmapUtils;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.utils.MyBitmapUtils;

import java.io.File;

/**
 * 裁剪图片
 */
public class CropPhotoActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.ll_parent)
    LinearLayout ll_parent;

    @Bind(R.id.cropimage)
    CropImageView cropimage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_crop_photo;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("裁剪");
    }

    @Override
    public void loadData() {
        String path = getIntent().getStringExtra("path");
        Bitmap bitmap = null;
        try {
            WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getWidth();
            // The EXIF angle is read from the file before decoding; a nonzero value means the
            // decoded pixels are rotated by that angle so the image appears upright.
            int angle = BitmapUtils.getInstance().getExifOrientation(path);
            File file=new File(path);
             bitmap= BitmapUtils.getInstance().reSizeBitmap(this,file);
            if (angle != 0) {
                // 按照拍摄方向把图片旋转回来
                bitmap = BitmapUtils.getInstance().rotateBitmap(bitmap, angle);
            }

            // Any failure while decoding or rotating only prints the stack trace, and the crop
            // view is left without this image.
            cropimage.setDrawable(new BitmapDrawable(bitmap), 180, 180);
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    public void commit() {

        // Only the unmounted state stops the save with a toast; every other storage state goes on
        // to the write.
        if (Environment.MEDIA_UNMOUNTED.equals(Environment.getExternalStorageState())) {
            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance().getApplicationContext(), "没有找到SD卡");
            return;
        }
        LoadingUtils.show(this);
        // The file name is the current time in milliseconds: for example, 12345 gives the save
        // directory followed by "12345.png", so each commit writes a new file.
        final String path = CommonUtils.getPhotoSavePath() + String.valueOf(System.currentTimeMillis()) + ".png";
        File avatarFile = new File(path);
        // Removes any file already at that name before saving.
        if (avatarFile.exists()) {
            avatarFile.delete();
        }
        Bitmap mBitmap = cropimage.getCropImage();
        try {
            // If saving throws, no result is set and the screen stays open; the finally block
            // hides the loading indicator in both cases.
            MyBitmapUtils.savePhotoToSDCard(mBitmap, path);
            Intent intent = new Intent();
            intent.putExtra("path", path);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            LoadingUtils.dismiss();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Log.e("------------", "onCreateOptionsMenu");
        getMenuInflater().inflate(R.menu.menu_more_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returning true marks the commit item as handled; all other items go to the base class.
        if (item.getItemId() == R.id.action_commit) {
            commit();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
