package com.cyrirex.equipment.bean;

/**
 * 仅作 ExpertsInquiryDetailActivity 中未使用字段的类型
 */
public class EquipmentResult {
}
