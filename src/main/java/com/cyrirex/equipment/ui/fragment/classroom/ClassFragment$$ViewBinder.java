/*
 * Fills ClassFragment's tab_layout and view_pager fields by looking up each required id in source
 * and casting the view to the field's type.
 */
package com.cyrirex.equipment.ui.fragment.classroom;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

public class ClassFragment$$ViewBinder<T extends ClassFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
    target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
    View view1 = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
    target.view_pager = finder.castView(view1, R.id.view_pager, "field 'view_pager'");
  }

  /**
   * Nulls both fields, so the fragment keeps no reference to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tab_layout = null;
    target.view_pager = null;
  }
}
