/*
 * Binds MineCollectActivity's tab strip and pager to views from its layout, and nulls both fields
 * on unbind.
 */
package com.cyrirex.equipment.ui.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

public class MineCollectActivity$$ViewBinder<T extends MineCollectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing tab_layout or view_pager view fails here, naming the field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
    target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
    target.view_pager = finder.castView(view, R.id.view_pager, "field 'view_pager'");
  }

  @Override public void unbind(T target) {
    target.tab_layout = null;
    target.view_pager = null;
  }
}
