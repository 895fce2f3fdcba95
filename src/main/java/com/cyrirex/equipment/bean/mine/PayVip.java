package com.cyrirex.equipment.bean.mine;

import com.cyrirex.equipment.bean.BaseData;

/**
 * 开通 VIP 的返回：vip 为到期时间（秒），s / prepay_id 见 BaseData
 */
public class PayVip extends BaseData {

    public long vip;

    public long getVip() {
        return vip;
    }
}
