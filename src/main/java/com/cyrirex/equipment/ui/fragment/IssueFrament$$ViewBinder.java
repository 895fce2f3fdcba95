/*
 * Generated ButterKnife binder for IssueFrament: bind looks up the empty view, the pull-to-refresh
 * list and the back-top frame by id, stores them in the target's fields, and routes clicks on the
 * frame to target.onClick; unbind clears those fields again.
 */
package com.cyrirex.equipment.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

public class IssueFrament$$ViewBinder<T extends com.cyrirex.equipment.ui.fragment.IssueFrament> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.lv_view, "field 'lv_view'");
    target.lv_view = finder.castView(view, R.id.lv_view, "field 'lv_view'");
    view = finder.findRequiredView(source, R.id.fl_backTop, "field 'fl_backTop' and method 'onClick'");
    target.fl_backTop = finder.castView(view, R.id.fl_backTop, "field 'fl_backTop'");
    // DebouncingOnClickListener drops rapid repeat taps, so onClick runs once per burst.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Called from ButterKnife.unbind in the fragment's onDestroyView; afterwards lv_view is null,
   * which the fragment's network callbacks check.
   */
  @Override public void unbind(T target) {
    target.llEmpty = null;
    target.lv_view = null;
    target.fl_backTop = null;
  }
}
