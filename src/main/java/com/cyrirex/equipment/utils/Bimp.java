/*
 * Static state shared between screens: the selected image paths in order, plus a display counter.
 * clear resets both together. Because the fields are public and static, any screen can read or
 * change them.
 */
package com.cyrirex.equipment.utils;

import java.util.ArrayList;

/**
 * 已选图片：MemberGridAdapter 显示这些图片（最多 3 张），QuickCallActivity 上传它们
 */
public class Bimp {
    /** MemberGridAdapter 已显示到的图片数 */
    public static int max = 0;
    /** 已选图片，按选择顺序 */
    public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<>();

    /** 清空已选图片 */
    public static void clear() {
        tempSelectBitmap.clear();
        max = 0;
    }

    /** 一张已选图片 */
    public static class ImageItem {
        private String imagePath;

        public ImageItem(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
