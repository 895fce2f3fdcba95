/*
 * Holds a list of Specialequipment entries, the type SpecialEquipmentAdapter shows, behind
 * accessors.
 */
package com.cyrirex.equipment.bean;

import java.util.List;

public class SpecialequipmentList {

    List<Specialequipment> list;

    public List<Specialequipment> getList() {
        return list;
    }

    public void setList(List<Specialequipment> list) {
        this.list = list;
    }
}
