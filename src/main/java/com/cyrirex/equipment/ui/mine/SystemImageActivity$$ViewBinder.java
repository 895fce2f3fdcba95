/*
 * Binds SystemImageActivity's grid RecyclerView from the layout and clears the field again on
 * unbind.
 */
package com.cyrirex.equipment.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

public class SystemImageActivity$$ViewBinder<T extends SystemImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is required, so a layout without R.id.recyclerView makes binding fail instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
