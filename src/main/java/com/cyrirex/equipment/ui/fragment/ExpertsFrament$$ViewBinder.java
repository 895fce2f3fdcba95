/*
 * Binds the empty-state layout ll_empty to llEmpty and the pull-to-refresh list lv_view to
 * lv_view, failing at bind time if either is missing from the layout. unbind sets both to null,
 * which ExpertsFrament's error handler checks for on lv_view.
 */
package com.cyrirex.equipment.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

public class ExpertsFrament$$ViewBinder<T extends com.cyrirex.equipment.ui.fragment.ExpertsFrament> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.lv_view, "field 'lv_view'");
    target.lv_view = finder.castView(view, R.id.lv_view, "field 'lv_view'");
  }

  @Override
  public void unbind(T target) {
    target.llEmpty = null;
    target.lv_view = null;
  }
}
