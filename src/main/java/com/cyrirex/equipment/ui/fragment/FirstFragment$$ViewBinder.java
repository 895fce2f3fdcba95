/*
 * Connects a FirstFragment to its inflated layout. bind looks up each required view by resource id
 * in the given source, casts it to the field's declared type and stores it on the target. For
 * seven ids it also installs a debouncing click listener that forwards the clicked view to
 * target.onClick. unbind clears the twelve stored view fields so the fragment keeps no view
 * references after its layout is gone. bind must run after the layout exists and before any of
 * these fields are read.
 */
package com.cyrirex.equipment.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class FirstFragment$$ViewBinder<T extends FirstFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is missing from
    // source, so every id here must exist in the fragment's layout; castView likewise fails if the
    // view is not of the field's type.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.tv_atissue, "field 'tvAtissue'");
    target.tvAtissue = finder.castView(view, R.id.tv_atissue, "field 'tvAtissue'");
    view = finder.findRequiredView(source, R.id.tv_resolved, "field 'tvResolved'");
    target.tvResolved = finder.castView(view, R.id.tv_resolved, "field 'tvResolved'");
    view = finder.findRequiredView(source, R.id.grid, "field 'grid'");
    target.grid = finder.castView(view, R.id.grid, "field 'grid'");
    view = finder.findRequiredView(source, R.id.lv_repository, "field 'lvRepository'");
    target.lvRepository = finder.castView(view, R.id.lv_repository, "field 'lvRepository'");
    view = finder.findRequiredView(source, R.id.lv_news, "field 'lv_news'");
    target.lv_news = finder.castView(view, R.id.lv_news, "field 'lv_news'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'll_bg'");
    target.ll_bg = finder.castView(view, R.id.ll_bg, "field 'll_bg'");
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.public_notice_view, "field 'public_notice_view'");
    target.public_notice_view = finder.castView(view, R.id.public_notice_view, "field 'public_notice_view'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    // This view is both stored and wired for clicks. The debouncing wrapper drops further clicks
    // until the main thread has handled the current one, so target.onClick gets one call per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reddot, "field 'iv_reddot'");
    target.iv_reddot = finder.castView(view, R.id.iv_reddot, "field 'iv_reddot'");
    view = finder.findRequiredView(source, R.id.iv_sweep, "field 'iv_sweep' and method 'onClick'");
    target.iv_sweep = finder.castView(view, R.id.iv_sweep, "field 'iv_sweep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The remaining five ids are bound only for clicks and are not stored on the target, which is
    // why unbind has nothing to clear for them. Each listener passes the clicked view so onClick
    // can branch on its id.
    view = finder.findRequiredView(source, R.id.iv_consult, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more_expert, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more_knowledge, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_backTop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_news, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listeners set in bind stay on their views. After this, reading any of these fields
   * from the target yields null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.convenientBanner = null;
    target.tvAtissue = null;
    target.tvResolved = null;
    target.grid = null;
    target.lvRepository = null;
    target.lv_news = null;
    target.ll_bg = null;
    target.sv = null;
    target.public_notice_view = null;
    target.ll_search = null;
    target.iv_reddot = null;
    target.iv_sweep = null;
  }
}
