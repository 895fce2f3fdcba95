/*
 * Fills and clears the two ButterKnife-bound fields of SystemImageAdapter.ViewHolder.
 */
package com.cyrirex.equipment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

/**
 * ButterKnife binder for SystemImageAdapter.ViewHolder.
 */
public class SystemImageAdapter$ViewHolder$$ViewBinder<T extends com.cyrirex.equipment.adapter.SystemImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given field description if the id is missing from the row
   * layout, and castView then casts the found view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Sets both fields to null, so the holder no longer holds the row's views.
   */
  @Override public void unbind(T target) {
    target.ivImage = null;
    target.tvTitle = null;
  }
}
