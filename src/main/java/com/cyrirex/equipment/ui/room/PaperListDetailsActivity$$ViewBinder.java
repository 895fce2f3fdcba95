/*
 * Connects a PaperListDetailsActivity to its views. bind puts tv_content into tvContent and makes
 * taps on tv_start call onClick, and unbind clears tvContent.
 */
package com.cyrirex.equipment.ui.room;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class PaperListDetailsActivity$$ViewBinder<T extends PaperListDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_start, "method 'onClick'");
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvContent = null;
  }
}
