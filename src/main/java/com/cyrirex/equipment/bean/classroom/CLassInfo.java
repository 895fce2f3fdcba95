/*
 * Mutable holder for one classroom's details, with one getter and one setter per private field and
 * no other logic. Every field is a String except the integer status now, so counts and times
 * arrive as text and callers must parse them.
 */
package com.cyrirex.equipment.bean.classroom;

/**
 * 讲课堂详情信息
 */

public class CLassInfo {
    private String cid;   // 课堂id
    private String title;  //课堂名称
    private String thumb;   //课堂图片
    private String people;  //导讲人信息
    /**
     * The booking time stays unparsed text, and this class enforces no format on it.
     */
    private String open_time;  // 课堂预约时间
    private String content;    // 课堂内容
    /**
     * Kept as text, so the viewer count must be parsed before any arithmetic or comparison.
     */
    private String look_nums;   // 观看人数
    private String etime;       // 课程结束时间
    private String movie_url;  //视频url
    private String ctime;   //视频创建时间
    private String nums;
    private String comefrom;
    /**
     * An unset status reads as 0, the int default, which matches none of the three listed states.
     */
    private int now;    //1 预约中 2直播中 3回放中

    public String getComefrom() {
        return comefrom;
    }

    public void setComefrom(String comefrom) {
        this.comefrom = comefrom;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLook_nums() {
        return look_nums;
    }

    public void setLook_nums(String look_nums) {
        this.look_nums = look_nums;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getMovie_url() {
        return movie_url;
    }

    public void setMovie_url(String movie_url) {
        this.movie_url = movie_url;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    /**
     * Returns the raw status with no range check, so values outside 1 to 3 pass through unchanged.
     */
    public int getNow() {
        return now;
    }

    /**
     * Accepts any int, so keeping to codes 1, 2 and 3 is left to the caller.
     */
    public void setNow(int now) {
        this.now = now;
    }
}
