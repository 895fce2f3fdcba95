/*
 * Fills the three text fields of MineMessageAdapter.ViewHolder from a row view. bind finds each
 * view by id, casts it and assigns it; findRequiredView fails with the quoted field name when a
 * view is missing. unbind clears the fields so the holder stops holding the views.
 */
package com.cyrirex.equipment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

/**
 * ButterKnife binder for MineMessageAdapter.ViewHolder.
 */
public class MineMessageAdapter$ViewHolder$$ViewBinder<T extends com.cyrirex.equipment.adapter.MineMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.tvTime = null;
    target.tvTitle = null;
  }
}
