/*
 * Scans QR codes from the live camera preview and hands the first decoded text to
 * MipcaActivityCaptureDetail. The camera is opened in onResume once permission is held and
 * released in onPause. The SurfaceHolder callbacks track whether a surface exists, and the preview
 * starts only when camera and surface are both ready, from whichever of the two arrives second.
 * Each preview frame goes through onPreviewFrame to decode, and the decoded flag stops work after
 * the first hit.
 */
package com.cyrirex.equipment.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.ToastCommom;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * 扫一扫：相机预览，从预览帧中识别二维码，识别成功后打开扫描结果页
 */
@SuppressWarnings("deprecation")
public class MipcaActivityCapture extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final int REQUEST_CAMERA = 1;

    @Bind(R.id.tv_atissue)
    TextView tvAtissue;
    @Bind(R.id.preview_view)
    SurfaceView previewView;

    Camera camera;
    private boolean hasSurface;
    /**
     * Set after the first successful decode, so frames that still arrive before finish() takes
     * effect do not open the result page again.
     */
    private boolean decoded;
    /**
     * One reader serves every frame, so decode resets it after each attempt.
     */
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mipca_capture;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvAtissue.setText("扫一扫");
        previewView.getHolder().addCallback(this);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty result array, which comes when the request is interrupted, counts as a
            // refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "请允许使用相机");
                finish();
            }
        }
    }

    private void openCamera() {
        // Both onResume and the permission result can call this, so a second call returns without
        // opening again.
        if (camera != null) {
            return;
        }
        try {
            // Camera.open returns null on a device without a back-facing camera and throws when
            // the camera is busy or disallowed; both cases end in the toast and finish below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "无法打开相机");
            finish();
            return;
        }
        // Rotates only what is shown, for portrait display; the byte arrays passed to
        // onPreviewFrame stay unrotated.
        camera.setDisplayOrientation(90);
        camera.setPreviewCallback(this);
        if (hasSurface) {
            startPreview(previewView.getHolder());
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared before stopping and releasing so no frame reaches
            // onPreviewFrame against a released camera; nulling the field lets the next onResume
            // open it again.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /** 每个预览帧（NV21）：识别出二维码即打开扫描结果页 */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (decoded || data == null || cam == null) {
            return;
        }
        // The frame size comes from the camera's current preview size, the dimensions the NV21
        // buffer was filled with.
        Camera.Size size = cam.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text != null) {
            decoded = true;
            Intent intent = new Intent(this, MipcaActivityCaptureDetail.class);
            intent.putExtra("result", text);
            startActivity(intent);
            finish();
        }
    }

    /** 帧的亮度平面中的二维码文字，没有则为 null */
    private String decode(byte[] data, int width, int height) {
        // Only the first width*height bytes, the Y plane of NV21, are read as luminance; the crop
        // is the whole frame and false means no mirroring. For a 640x480 preview that is the first
        // 307200 bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        finish();
    }
}
