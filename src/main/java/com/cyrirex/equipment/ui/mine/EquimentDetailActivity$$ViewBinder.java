/*
 * Connects EquimentDetailActivity's four annotated fields to views in its layout: bind looks each
 * id up in source and casts it into the matching field, and unbind sets those fields back to null
 * so the activity no longer holds the views.
 */
package com.cyrirex.equipment.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

public class EquimentDetailActivity$$ViewBinder<T extends EquimentDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field description when
   * the id is absent from source, so a layout lacking any of these ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.equiment_name, "field 'equimentName'");
    target.equimentName = finder.castView(view, R.id.equiment_name, "field 'equimentName'");
    view = finder.findRequiredView(source, R.id.equiment_type, "field 'equimentType'");
    target.equimentType = finder.castView(view, R.id.equiment_type, "field 'equimentType'");
    view = finder.findRequiredView(source, R.id.equiment_image, "field 'equimentImage'");
    target.equimentImage = finder.castView(view, R.id.equiment_image, "field 'equimentImage'");
    view = finder.findRequiredView(source, R.id.equiment_content, "field 'equimentContent'");
    target.equimentContent = finder.castView(view, R.id.equiment_content, "field 'equimentContent'");
  }

  @Override public void unbind(T target) {
    target.equimentName = null;
    target.equimentType = null;
    target.equimentImage = null;
    target.equimentContent = null;
  }
}
