/*
 * Binds the five views of a MineEquimentAdapter row holder by id and clears them again. bind finds
 * each required view in source and casts it to the field's type, failing with the quoted field
 * name if an id is missing or holds a view of another type. unbind nulls all five fields.
 */
package com.cyrirex.equipment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

public class MineEquimentAdapter$ViewHolder$$ViewBinder<T extends com.cyrirex.equipment.adapter.MineEquimentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
    target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
    // root_view is the row's container; the adapter hangs the row click handler on it.
    view = finder.findRequiredView(source, R.id.root_view, "field 'root_view'");
    target.root_view = finder.castView(view, R.id.root_view, "field 'root_view'");
  }

  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.iv_delete = null;
    target.root_view = null;
  }
}
