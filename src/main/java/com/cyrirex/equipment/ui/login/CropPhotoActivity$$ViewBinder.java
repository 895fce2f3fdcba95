/*
 * Binds the crop screen's title, parent layout and crop view to the activity's fields by id,
 * failing with the quoted description if any is missing; unbind nulls the same three fields, and
 * no click listeners are set.
 */
package com.cyrirex.equipment.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.widget.CropImageView;

public class CropPhotoActivity$$ViewBinder<T extends CropPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
    target.ll_parent = finder.castView(view, R.id.ll_parent, "field 'll_parent'");
    // The cropimage id must resolve to a CropImageView for castView to succeed.
    view = finder.findRequiredView(source, R.id.cropimage, "field 'cropimage'");
    target.cropimage = finder.castView(view, R.id.cropimage, "field 'cropimage'");
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.ll_parent = null;
    target.cropimage = null;
  }
}
