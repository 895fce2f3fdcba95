/*
 * Binds ApplyDrawActivity's amount field and balance label from the layout and sends each click on
 * tv_sure to its no-argument onClick, with rapid repeat clicks filtered out. unbind clears the two
 * fields but leaves the listener on the view.
 */
package com.cyrirex.equipment.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class ApplyDrawActivity$$ViewBinder<T extends com.cyrirex.equipment.ui.mine.ApplyDrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_draw, "field 'etDraw'");
    target.etDraw = finder.castView(view, R.id.et_draw, "field 'etDraw'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
    // tv_sure is a click source only, so it gets a listener but no field or cast.
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.etDraw = null;
    target.tvIntegral = null;
  }
}
