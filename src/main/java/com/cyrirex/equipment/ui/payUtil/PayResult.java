/*
 * Splits a payment result string on ";" and keeps the text inside the braces of the resultStatus,
 * memo and result segments. Each getter returns null when its segment is absent or malformed.
 */
package com.cyrirex.equipment.ui.payUtil;

import android.text.TextUtils;

/**
 * 支付宝支付结果。PayTask.pay 返回形如 resultStatus={9000};memo={...};result={...} 的字符串，
 * 这里拆出各段；resultStatus 为 9000 表示支付成功
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // A resultStatus segment also starts with "result", but gatValue returns null for it. So
        // result holds the value of the last segment beginning with "result".
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = gatValue(resultParam, "resultStatus");
            }
            if (resultParam.startsWith("result")) {
                result = gatValue(resultParam, "result");
            }
            if (resultParam.startsWith("memo")) {
                memo = gatValue(resultParam, "memo");
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    /**
     * Returns the text between "key={" at index 0 and the last "}", so inner braces survive.
     * "memo={ok}" gives "ok"; a misplaced prefix or a missing brace gives null.
     */
    private String gatValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        int end = content.lastIndexOf("}");
        if (start != 0 || end < prefix.length()) {
            return null;
        }
        return content.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
