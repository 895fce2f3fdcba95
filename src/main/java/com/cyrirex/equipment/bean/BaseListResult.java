/*
 * Callers check code and response themselves; data stays null unless the reply fills it.
 */
package com.cyrirex.equipment.bean;

import java.util.List;

//网络返回数据结构的基类，封装了网络返回的基础数据项，code，url，total，desc，response
//data为返回内容的对象列表
public class BaseListResult<T>{
  public int code;
  public String url;
  public String total;
  public String desc;
  public String response;//是否成功
  public List<T> data;//返回数据列表
}
