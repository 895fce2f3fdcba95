/*
 * Callback that receives a rotation angle and the pivot point px, py.
 */
package com.cyrirex.equipment.utils.photo;

interface OnRotateListener {
  void onRotate(float degrees, float px, float py);
}
