/*
 * Keeps the logged-in user's session values in SharedPreferences, always through
 * MyApp.applicationContext, and wraps Glide calls that load images into ImageViews. savaUserBean
 * writes every login field at once, and the getters read those values back. A key that was never
 * written reads as "-1" for strings or false for booleans, and isLogin treats a userId of "-1" as
 * logged out. The Context parameters some methods take are never used. Image paths that do not
 * contain "http" are joined onto an upload folder on a server base returned by HttpUrl.server.
 */
package com.cyrirex.equipment.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.account.LoginBean;
import com.cyrirex.equipment.utils.photo.GlideRoundTransform;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 全部变量
 */

public class GlobalParams {
    public static final String phone = "opration_phone";
    public static final String password = "opration_password";

    public static int getTheme() {
        return R.style.RedTheme;
    }

    public static void saveUserId(String userId) {
        SharedPreferencesUtil.saveStringData(MyApp.applicationContext, "userId", userId);
    }

    public static void saveuser_token(String user_token) {
        SharedPreferencesUtil.saveStringData(MyApp.applicationContext, "user_token", user_token);
    }

    public static String getuser_token() {
        // "-1" is returned when no token has been saved yet.
        String user_token = SharedPreferencesUtil.getStringData(MyApp.applicationContext, "user_token", "-1");
        return user_token;
    }

    public static String getUserId() {
        String userId = SharedPreferencesUtil.getStringData(MyApp.applicationContext, "userId", "-1");
        return userId;
    }

    /**
     * Copies each LoginBean field to its own key, so a later getter call sees the whole login. A
     * null bean throws NullPointerException before anything is written.
     */
    public static void savaUserBean(Context context, LoginBean bean) {

        savaComplete(context, bean.complete);
        savaVip(context, bean.vip);
        saveUserId(bean.uid);
        savaUserType(context, bean.type);
        saveuser_token(bean.user_token);
        savaUsernicename(bean.nickname);
    }

    private static void savaUsernicename(String nickname) {
        SharedPreferencesUtil.saveStringData(MyApp.applicationContext, "nickname", nickname);
    }

    public static String getUsernicename() {

        return SharedPreferencesUtil.getStringData(MyApp.applicationContext, "nickname", "-1");
    }

    /**
     * Ignores context and reads the same key as the no-argument overload.
     */
    public static String getUserType(Context context) {

        return SharedPreferencesUtil.getStringData(MyApp.applicationContext, "userType", "-1");
    }

    public static String getUserType() {

        return SharedPreferencesUtil.getStringData(MyApp.applicationContext, "userType", "-1");
    }

    public static String getUserqust(Context context) {

        return SharedPreferencesUtil.getStringData(MyApp.applicationContext, "qust", "-1");
    }

    public static void saveUserqust(Context context, String count) {

        SharedPreferencesUtil.saveStringData(MyApp.applicationContext, "qust", count);
    }

    public static void savaUserType(Context context, String type) {

        SharedPreferencesUtil.saveStringData(MyApp.applicationContext, "userType", type);
    }

    public static void savaUserType(String type) {

        SharedPreferencesUtil.saveStringData(MyApp.applicationContext, "userType", type);
    }

    public static String getToken(Context context) {

        return getuser_token();
    }

    /**
     * Reads the stored end time as epoch seconds and compares it with the current time in seconds.
     * For example, a stored "1700000000" gives true while the clock is before that second. If
     * nothing was saved, "-1" always gives false. Text that is not a number makes parseLong throw
     * NumberFormatException.
     */
    public static Boolean isVip(Context context) {
        String entTime = SharedPreferencesUtil.getStringData(MyApp.applicationContext, "isvip", "-1");

        Log.e("-----------------", entTime);
        return (System.currentTimeMillis()) / 1000 < Long.parseLong(entTime);
    }

    public static void savaVip(Context context, String endTime) {

        SharedPreferencesUtil.saveStringData(MyApp.applicationContext, "isvip", endTime);
    }

    public static Boolean isComplete(Context context) {

        return SharedPreferencesUtil.getBooleanData(MyApp.applicationContext, "isComplete", false);
    }

    /**
     * Stores the inverse of the flag: "1" saves false, and any other value, null included, saves
     * true.
     */
    public static void savaComplete(Context context, String type) {

        SharedPreferencesUtil.saveBooleanData(MyApp.applicationContext, "isComplete", !("1".equals(type)));
    }

    public static void savaFirstLogin(boolean flag) {

        SharedPreferencesUtil.saveBooleanData(MyApp.applicationContext, "isFirstLogin", flag);
    }

    public static void savaFirstIn(boolean flag) {

        SharedPreferencesUtil.saveBooleanData(MyApp.applicationContext, "isFirstIn", flag);
    }

    public static Boolean getFirstLogin() {
        return SharedPreferencesUtil.getBooleanData(MyApp.applicationContext, "isFirstLogin", false);
    }

    public static Boolean getFirstIn() {
        return SharedPreferencesUtil.getBooleanData(MyApp.applicationContext, "isFirstIn", false);
    }

    public static boolean isLogin() {

        return !getUserId().equals("-1");
    }

    /**
     * Whether url contains "http" decides between loading it as is and prefixing the upload path.
     * For example, "a.jpg" becomes the base address plus "sbgl/upload_all/head/news_img/a.jpg". A
     * null url throws NullPointerException.
     */
    public static void loadPic(String url, ImageView imageView) {
        if (url.contains("http")) {
            Glide.with(MyApp.getInstance())
                    .load(url)
                    .placeholder(R.mipmap.login_portrait1)//图片加载出来前，显示的图片
                    .error(R.mipmap.login_portrait1)//图片加载失败后，显示的图片

                    .dontAnimate()
                    .into(imageView);
        } else {
            Glide.with(MyApp.getInstance())
                    .load(HttpUrl.server("http://203.0.113.1:8509/") + "sbgl/upload_all/head/news_img/" + url)
                    .placeholder(R.mipmap.login_portrait1)//图片加载出来前，显示的图片
                    .error(R.mipmap.login_portrait1)//图片加载失败后，显示的图片
                    .dontAnimate()
                    .into(imageView);
        }

    }
    /**
     * Does exactly what loadPic does, with the same default image for the placeholder and for
     * errors.
     */
    public static void loadPortraitPic(String url, ImageView imageView) {
        if (url.contains("http")) {
            Glide.with(MyApp.getInstance())
                    .load(url)
                    .placeholder(R.mipmap.login_portrait1)//图片加载出来前，显示的图片
                    .error(R.mipmap.login_portrait1)//图片加载失败后，显示的图片

                    .dontAnimate()
                    .into(imageView);
        } else {
            Glide.with(MyApp.getInstance())
                    .load(HttpUrl.server("http://203.0.113.1:8509/") + "sbgl/upload_all/head/news_img/" + url)
                    .placeholder(R.mipmap.login_portrait1)//图片加载出来前，显示的图片
                    .error(R.mipmap.login_portrait1)//图片加载失败后，显示的图片
                    .dontAnimate()
                    .into(imageView);
        }
    }


    /**
     * Resolves the address the same way as loadPic, then applies a blur of 20 followed by a center
     * crop. It caches every result on disk and sets only an error image, with no placeholder.
     */
    public static void loadVaguePic(String url, ImageView imageView) {
        String newUrl;
        if (url.contains("http")) {
            newUrl = url;
        } else {
            newUrl = HttpUrl.server("http://203.0.113.1:8509/") + "sbgl/upload_all/head/news_img/" + url;
        }

        Glide.with(MyApp.getInstance())
                .load(newUrl)
                .error(R.mipmap.mine_head_bg)//图片加载失败后，显示的图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new BlurTransformation(MyApp.getInstance(), Glide.get(MyApp.getInstance()).getBitmapPool(), 20), new CenterCrop(MyApp.getInstance()))
                .into(imageView);
    }

    /**
     * Loads url unchanged, with no check for "http" and no upload-path prefix.
     */
    public static void load(String url, ImageView imageView) {
        Glide.with(MyApp.getInstance())
                .load(url)
                .placeholder(R.mipmap.bj)//图片加载出来前，显示的图片
                .error(R.mipmap.bj)//图片加载失败后，显示的图片
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Loads a local drawable resource id, with the same default image as the String overload.
     */
    public static void load(int res, ImageView imageView) {
        Glide.with(MyApp.getInstance())
                .load(res)
                .placeholder(R.mipmap.bj)//图片加载出来前，显示的图片
                .error(R.mipmap.bj)//图片加载失败后，显示的图片
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Always adds the upload-path prefix, unlike loadPic, so an absolute http URL passed here gets
     * joined onto the server base.
     */
    public static void loadCirclePic(String url, ImageView imageView) {

        Glide.with(MyApp.getInstance())
                .load(HttpUrl.server("http://203.0.113.1:8509/") + "sbgl/upload_all/head/news_img/" + url)

                .placeholder(R.mipmap.bj)
                .error(R.mipmap.bj)
                .transform(new GlideRoundTransform(MyApp.getInstance(), 5))

                .into(imageView);
    }


    /**
     * Same prefixing and transform as loadCirclePic, but with its own default image.
     */
    public static void loadPaperPic(String url, ImageView imageView) {

        Glide.with(MyApp.getInstance())
                .load(HttpUrl.server("http://203.0.113.1:8509/") + "sbgl/upload_all/head/news_img/" + url)
                .placeholder(R.mipmap.paper_defalut)
                .error(R.mipmap.paper_defalut)
                .transform(new GlideRoundTransform(MyApp.getInstance(), 5))
                .into(imageView);
    }
}
