/*
 * Binds the fragment's lv_view field to the pull-to-refresh list with id lv_view, failing at bind
 * time if the layout lacks that view, and sets the field back to null on unbind so later null
 * checks can see the view is gone.
 */
package com.cyrirex.equipment.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

public class ExpertadviceFragment$$ViewBinder<T extends com.cyrirex.equipment.ui.fragment.ExpertadviceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_view, "field 'lv_view'");
    target.lv_view = finder.castView(view, R.id.lv_view, "field 'lv_view'");
  }

  @Override
  public void unbind(T target) {
    target.lv_view = null;
  }
}
