/*
 * Connects ExaminationActivity to its layout: the question pager and the two counter TextViews are
 * assigned, and clicks on the next button are routed to onClick.
 */
package com.cyrirex.equipment.ui.room;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.widget.NoScrollViewPager;

public class ExaminationActivity$$ViewBinder<T extends ExaminationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    // castView casts to the field's type, NoScrollViewPager, so the layout must use that class at
    // this id.
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_current, "field 'tvCurrent'");
    target.tvCurrent = finder.castView(view, R.id.tv_current, "field 'tvCurrent'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    // Debounced, so rapid repeat taps on the next button reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * The next button's listener is left attached; only the three fields are cleared.
   */
  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.tvCurrent = null;
    target.tvTotal = null;
  }
}
