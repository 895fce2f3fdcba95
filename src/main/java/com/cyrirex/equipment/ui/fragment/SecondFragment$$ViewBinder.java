/*
 * Wires a SecondFragment's layout views to its fields and its click handler. bind looks up each id
 * in source and casts the view into the matching field. For four ids it also attaches a
 * DebouncingOnClickListener that forwards to target.onClick. unbind nulls the six view fields but
 * leaves the listeners on the views.
 */
package com.cyrirex.equipment.ui.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class SecondFragment$$ViewBinder<T extends SecondFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, so every id used here must exist
    // in the inflated layout; the description string names the field and method in that failure
    // message.
    view = finder.findRequiredView(source, R.id.tv_expert, "field 'tvExpert' and method 'onClick'");
    target.tvExpert = finder.castView(view, R.id.tv_expert, "field 'tvExpert'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_inquiry, "field 'tvInquiry' and method 'onClick'");
    target.tvInquiry = finder.castView(view, R.id.tv_inquiry, "field 'tvInquiry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fl_backTop view is stored in the field named fabAddComment, and its clicks reach the
    // fl_backTop case of onClick.
    view = finder.findRequiredView(source, R.id.fl_backTop, "field 'fabAddComment' and method 'onClick'");
    target.fabAddComment = finder.castView(view, R.id.fl_backTop, "field 'fabAddComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = finder.castView(view, R.id.main_content, "field 'mainContent'");
    view = finder.findRequiredView(source, R.id.tv_search_name, "field 'tv_search_name'");
    target.tv_search_name = finder.castView(view, R.id.tv_search_name, "field 'tv_search_name'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'");
    target.fl_container = finder.castView(view, R.id.fl_container, "field 'fl_container'");
    // ll_search is looked up only to attach the click listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvExpert = null;
    target.tvInquiry = null;
    target.fabAddComment = null;
    target.mainContent = null;
    target.tv_search_name = null;
    target.fl_container = null;
  }
}
