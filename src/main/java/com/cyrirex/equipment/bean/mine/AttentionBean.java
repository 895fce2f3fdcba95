/*
 * Wraps a single list of followed users under the follow field.
 */
package com.cyrirex.equipment.bean.mine;

import java.util.List;

public class AttentionBean {
    public List<AttentionUserBean> follow;
}
