/*
 * Binds the lv_repository pull-to-refresh list of a SpecialEquipmentFragment into its field and
 * clears that field on unbind; findRequiredView fails when the source view lacks that id.
 */
package com.cyrirex.equipment.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

public class SpecialEquipmentFragment$$ViewBinder<T extends SpecialEquipmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_repository, "field 'lv_repository'");
    target.lv_repository = finder.castView(view, R.id.lv_repository, "field 'lv_repository'");
  }

  @Override
  public void unbind(T target) {
    target.lv_repository = null;
  }
}
