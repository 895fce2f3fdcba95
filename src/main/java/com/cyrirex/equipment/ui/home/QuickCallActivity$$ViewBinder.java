/*
 * Attaches QuickCallActivity's views: four fields are filled from the layout, and the back icon,
 * the type row and the send button share one debounced listener that forwards to onClick, which
 * tells them apart by view id. unbind clears the four fields but leaves the listeners on their
 * views.
 */
package com.cyrirex.equipment.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class QuickCallActivity$$ViewBinder<T extends QuickCallActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the layout lacks the id, so a missing view fails at bind time rather
    // than as a null later.
    view = finder.findRequiredView(source, R.id.tv_atissue, "field 'tvAtissue'");
    target.tvAtissue = finder.castView(view, R.id.tv_atissue, "field 'tvAtissue'");
    view = finder.findRequiredView(source, R.id.tv_equipment_name, "field 'tvEquipmentName'");
    target.tvEquipmentName = finder.castView(view, R.id.tv_equipment_name, "field 'tvEquipmentName'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.gv_image, "field 'gvImage'");
    target.gvImage = finder.castView(view, R.id.gv_image, "field 'gvImage'");
    // A single listener is enough because onClick switches on the clicked view's id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    view.setOnClickListener(click);
  }

  @Override
  public void unbind(T target) {
    target.tvAtissue = null;
    target.tvEquipmentName = null;
    target.etContent = null;
    target.gvImage = null;
  }
}
