/*
 * Wraps a file or a string in OkHttp request bodies for multipart form parts.
 */
package com.cyrirex.equipment.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 生成 Multipart 上传用的 RequestBody
 */
public class PartMapUtils {

    public static RequestBody getImageRequestBody(String filePath) {
        // Every file is labelled image/png, whatever its real format.
        return RequestBody.create(MediaType.parse("image/png"), new File(filePath));
    }

    public static RequestBody getTextRequestBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }
}
