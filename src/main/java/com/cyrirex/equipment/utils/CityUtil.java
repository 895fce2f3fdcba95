/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyrirex.equipment.utils;

public class CityUtil {
}
