/*
 * Serializable holder for login results whose fields are all public strings, among them a user id
 * and a user token.
 */
package com.cyrirex.equipment.bean.account;

import java.io.Serializable;

public class LoginBean implements Serializable {
    public String apply;
    public String complete;
    public String isvip;
    public String news;
    public String nickname;
    public String qust;
    public String type;
    public String uid;
    public String user_token;
    public String vip;
}
