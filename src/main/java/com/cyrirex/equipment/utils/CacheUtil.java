/*
 * Measures, formats and deletes cache directories by walking the file tree recursively.
 */
package com.cyrirex.equipment.utils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存目录的大小统计、格式化和清理
 */
public class CacheUtil {

    /**
     * 目录（含子目录）中所有文件的字节数；不存在时为 0
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        // listFiles returns null for a plain file or for a missing or unreadable path. So a file
        // reports its own length and anything else counts as 0.
        File[] files = file.listFiles();
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 不足 1KB 记为 "0KB"，其余保留两位小数，如 "12.50KB"、"3.20MB"
     */
    public static String getFormatSize(long size) {
        double kb = size / 1024d;
        if (kb < 1) {
            return "0KB";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        // Divides by 1024 per step and stops at TB. For example, 5,242,880 bytes is 5120 KB, one
        // step gives 5 MB, and the result prints as "5.00MB".
        while (kb >= 1024 && unit < units.length - 1) {
            kb /= 1024;
            unit++;
        }
        return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }

    /**
     * 删除目录及其中的一切；全部删掉（或本就不存在）时返回 true
     */
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Deletion stops at the first child that cannot be removed, returning false
                    // and leaving later children in place.
                    if (!deleteDir(child)) {
                        return false;
                    }
                }
            }
        }
        return !dir.exists() || dir.delete();
    }
}
