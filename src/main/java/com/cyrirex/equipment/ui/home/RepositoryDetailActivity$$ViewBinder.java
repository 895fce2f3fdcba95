/*
 * Binds the repository detail screen's eight views into the activity's fields and sends clicks
 * from five views (favorite, share, open-VIP, back, look-VIP) to the activity's single onClick
 * method. bind looks up each view as required, casts it and, where needed, attaches a debouncing
 * listener that forwards to onClick. unbind nulls the eight fields so the activity no longer holds
 * the views.
 */
package com.cyrirex.equipment.ui.home;

import android.view.View;

import com.cyrirex.equipment.R;

public class RepositoryDetailActivity$$ViewBinder<T extends com.cyrirex.equipment.ui.home.RepositoryDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing, so
    // activity_repository_detail must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.tv_atissue, "field 'tvAtissue'");
    target.tvAtissue = finder.castView(view, R.id.tv_atissue, "field 'tvAtissue'");
    // ivFav is both a field and a click target: the activity swaps its icon to show favorite
    // state, and its click triggers the favorite request.
    view = finder.findRequiredView(source, R.id.iv_fav, "field 'ivFav' and method 'onClick'");
    target.ivFav = finder.castView(view, R.id.iv_fav, "field 'ivFav'");
    // The debouncing listener suppresses rapid repeat clicks, which limits duplicate favorite
    // requests from double taps.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The field is named for search, but the activity gives this view a share icon, and its click
    // opens sharing.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The WebView, tvLook, llBottom and fl_mark are bound as fields only and have no click
    // handler.
    view = finder.findRequiredView(source, R.id.wv_detail, "field 'wvDetail'");
    target.wvDetail = finder.castView(view, R.id.wv_detail, "field 'wvDetail'");
    view = finder.findRequiredView(source, R.id.tv_look, "field 'tvLook'");
    target.tvLook = finder.castView(view, R.id.tv_look, "field 'tvLook'");
    view = finder.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = finder.castView(view, R.id.tv_open, "field 'tvOpen'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.fl_mark, "field 'fl_mark'");
    target.fl_mark = finder.castView(view, R.id.fl_mark, "field 'fl_mark'");
    // iv_back and ll_look_vip only get listeners and have no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_look_vip, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only field references are cleared; listeners remain attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvAtissue = null;
    target.ivFav = null;
    target.ivSearch = null;
    target.wvDetail = null;
    target.tvLook = null;
    target.tvOpen = null;
    target.llBottom = null;
    target.fl_mark = null;
  }
}
