/*
 * Image helpers: decoding resources at reduced size, taking the last path segment as a name, and
 * writing a bitmap to a file.
 */
package com.cyrirex.equipment.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具：按屏幕宽度压缩资源图、取文件名、保存位图
 */
public class PicUtil {

    /**
     * 读资源图片，宽度大于屏幕宽度时按 2 的倍数缩小，省内存
     */
    public static Drawable compressImg(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int sample = 1;
        // Doubles the sample while halving still leaves the width at least the screen width. A
        // 4000 px image on a 1080 px screen gets 2 (2000 px), because the next step, 1000 px,
        // would be narrower. The screenWidth check stops an endless loop when the width is 0.
        while (screenWidth > 0 && options.outWidth / (sample * 2) >= screenWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // RGB_565 uses 2 bytes per pixel with no alpha, half of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
        if (bitmap == null) {
            // Decoding returns null for resources that are not bitmaps, such as XML drawables,
            // which the framework then loads as usual.
            return context.getResources().getDrawable(resId);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * 路径或网址最后一个 / 之后的文件名
     */
    public static String getName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Without a "/", the index -1 becomes 0 and the whole string is returned. A trailing "/"
        // gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 把位图存到 dir/name，目录不存在时创建；.png 存 PNG，其余存 JPEG
     */
    public static void saveBitmap(Bitmap bitmap, String dir, String name) {
        if (bitmap == null) {
            return;
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, name);
        Bitmap.CompressFormat format = name.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 90 applies to JPEG; PNG ignores it. Write errors are only logged.
            bitmap.compress(format, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
