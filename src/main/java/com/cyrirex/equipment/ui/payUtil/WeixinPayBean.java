/*
 * Serializable holder for the fields of one Weixin payment request, so the whole set can travel as
 * a single object.
 */
package com.cyrirex.equipment.ui.payUtil;

import java.io.Serializable;

public class WeixinPayBean implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 微信商户AppId
     */
    public String AppId;
    /**
     * 微信商户Id
     */
    public String PartnerId;
    /**
     * 预支付Id
     */
    public String PrePayId;
    /**
     * 随机串
     */
    public String NonceStr;
    /**
     * 时间戳
     */
    public long   TimeStamp;
    /**
     * 扩展字符串
     */
    public String PackageValue;
    /**
     * 签名
     */
    public String Sign;
    public String SignForIos;
}
