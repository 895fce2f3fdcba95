package com.cyrirex.equipment.bean;

public class VideoEntity{//视频对象
    public String filePath;//文件路径
    public String title;//文件名
    /**
     * size and duration are plain ints, with no unit conversion here.
     */
    public int size;//文件大小
    public int duration;//播放时长
    public int ID;
}
