/*
 * Marker event with no fields, where the type alone carries the signal.
 */
package com.cyrirex.equipment.bean.eventbus;

public class PaySuccess {
}
