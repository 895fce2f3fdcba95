/*
 * Builds the server URLs the app uses by passing base addresses through HttpUrl.server and
 * appending fixed paths. All fields are set once during static initialization, in the order they
 * are written. That is why service must stay above the fields that read it: a field placed before
 * it would read null and build an address starting with "null".
 */
package com.cyrirex.equipment.utils;

import com.cyrirex.equipment.http.HttpUrl;

//链接地址

public class Constant {

    public static String service = HttpUrl.server("http://203.0.113.1:5000/");
    public static String USER = "Operation_user";

    /**
     * Each of these URLs is service plus a path, so changing service changes all of them.
     */
    public static String tequan1 = Constant.service + "app/h5/tequan/0";
    public static String tequan2 = Constant.service + "app/h5/tequan/1";
    public static String tequan3 = Constant.service + "app/h5/tequan/2";

    public static String shuoming1 = Constant.service + "app/h5/shuoming/0";
    public static String shuoming2 = Constant.service + "app/h5/shuoming/1";
    public static String shuoming3 = Constant.service + "app/h5/shuoming/2";
    public static String vip1 = Constant.service + "app/h5/vip/1";
    public static String vip2 = Constant.service + "app/h5/vip/2";

    public static String vip3 = Constant.service + "app/h5/vip/3";

    public static String vip = Constant.service + "app/h5/vip/0";

    public static String agreement = Constant.service + "app/h5/user";
    /**
     * Uses its own base address from HttpUrl.server, not service, so changing service does not
     * affect it.
     */
    public static String integral = HttpUrl.server("http://203.0.113.1:8509/") + "sbgl/e_gl/app/Score_show/index";

}
