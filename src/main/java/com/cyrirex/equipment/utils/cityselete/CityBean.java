/*
 * Plain data holder for one list entry, linked to its parent through bid.
 */
package com.cyrirex.equipment.utils.cityselete;

public class CityBean   {

    public String id;// 机构id

    public String bid;// 父机构id

    public String jgmc;// 机构名称

}
