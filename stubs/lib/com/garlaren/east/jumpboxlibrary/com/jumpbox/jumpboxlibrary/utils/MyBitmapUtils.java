// Stand-in for the jumpbox library (com.garlaren.east.jumpboxlibrary): MyBitmapUtils, only the member the app calls.
package com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存图片到文件
 */
public class MyBitmapUtils {

    /**
     * 以 PNG 保存到 path，目录不存在时创建
     */
    public static void savePhotoToSDCard(Bitmap bitmap, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
