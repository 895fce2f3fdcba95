/*
 * Unlike BaseListResult, it has no code field and leaves data unparsed.
 */
package com.cyrirex.equipment.bean;

import java.io.Serializable;

//网络返回对象基类，封装了网络返回的基础数据项，desc，response
//data为返回内容的JSON字符串，或者为空。
public class Base2Result implements Serializable {

  public String response;//是否成功
  public String desc;//描述
  public String data;
}
