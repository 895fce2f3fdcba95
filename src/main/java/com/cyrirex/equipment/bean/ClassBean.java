/*
 * An empty serializable class that carries no data.
 */
package com.cyrirex.equipment.bean;

import java.io.Serializable;

public class ClassBean implements Serializable {
}
