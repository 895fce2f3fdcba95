package com.cyrirex.equipment.bean;

/**
 * 仅作 ExpertadviceFragment 中未使用字段的类型
 */
public class Fans {
}
