/*
 * Connects the open-VIP screen's layout to its activity and back: bind looks up every view the
 * activity declares, casts it to the field's type and stores it on the target. It also routes
 * clicks on the back arrow, the privileges link, the three plan rows and the three plan buttons to
 * the activity's single onClick method. unbind clears the same fields so the views are no longer
 * held once the screen is torn down. bind must run after the layout is inflated, because each
 * lookup is required.
 */
package com.cyrirex.equipment.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

/**
 * Generic over any OpenVipActivity subtype, so the same binder fills the fields of subclasses too.
 */
public class OpenVipActivity$$ViewBinder<T extends OpenVipActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is whatever root the finder searches (here the activity's view tree). Each step
   * reuses the single local view variable, so a view must be cast and get its listener before the
   * next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // missing from the layout, so a layout change that drops any of these ids breaks binding at
    // once.
    view = finder.findRequiredView(source, R.id.tv_atissue, "field 'tvAtissue'");
    target.tvAtissue = finder.castView(view, R.id.tv_atissue, "field 'tvAtissue'");
    // This description names both the field and the click method because the same view serves
    // both, as it does for the other seven clickable views.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been released, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which branches on the clicked view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_send, "field 'ivSend'");
    target.ivSend = finder.castView(view, R.id.iv_send, "field 'ivSend'");
    view = finder.findRequiredView(source, R.id.tv_look, "field 'tv_look' and method 'onClick'");
    target.tv_look = finder.castView(view, R.id.tv_look, "field 'tv_look'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rf_logo, "field 'rfLogo'");
    target.rfLogo = finder.castView(view, R.id.rf_logo, "field 'rfLogo'");
    view = finder.findRequiredView(source, R.id.iv_vipflag, "field 'ivVipflag'");
    target.ivVipflag = finder.castView(view, R.id.iv_vipflag, "field 'ivVipflag'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_month, "field 'ivMonth' and method 'onClick'");
    target.ivMonth = finder.castView(view, R.id.iv_month, "field 'ivMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_score, "field 'llScore'");
    target.llScore = finder.castView(view, R.id.ll_score, "field 'llScore'");
    // This field is declared as a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.ve, "field 've'");
    target.ve = view;
    view = finder.findRequiredView(source, R.id.iv_quarter, "field 'ivQuarter' and method 'onClick'");
    target.ivQuarter = finder.castView(view, R.id.iv_quarter, "field 'ivQuarter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_year, "field 'ivYear' and method 'onClick'");
    target.ivYear = finder.castView(view, R.id.iv_year, "field 'ivYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_quarter, "field 'll_quarter' and method 'onClick'");
    target.ll_quarter = finder.castView(view, R.id.ll_quarter, "field 'll_quarter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_year, "field 'll_year' and method 'onClick'");
    target.ll_year = finder.castView(view, R.id.ll_year, "field 'll_year'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_month, "field 'll_month' and method 'onClick'");
    target.ll_month = finder.castView(view, R.id.ll_month, "field 'll_month'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and postage text views below are read-only displays filled from the server data
    // and get no click listener.
    view = finder.findRequiredView(source, R.id.title_month, "field 'titleMonth'");
    target.titleMonth = finder.castView(view, R.id.title_month, "field 'titleMonth'");
    view = finder.findRequiredView(source, R.id.post_month, "field 'postMonth'");
    target.postMonth = finder.castView(view, R.id.post_month, "field 'postMonth'");
    view = finder.findRequiredView(source, R.id.title_quarter, "field 'titleQuarter'");
    target.titleQuarter = finder.castView(view, R.id.title_quarter, "field 'titleQuarter'");
    view = finder.findRequiredView(source, R.id.post_quarter, "field 'postQuarter'");
    target.postQuarter = finder.castView(view, R.id.post_quarter, "field 'postQuarter'");
    view = finder.findRequiredView(source, R.id.title_year, "field 'titleYear'");
    target.titleYear = finder.castView(view, R.id.title_year, "field 'titleYear'");
    view = finder.findRequiredView(source, R.id.post_year, "field 'postYear'");
    target.postYear = finder.castView(view, R.id.post_year, "field 'postYear'");
  }

  /**
   * Sets to null all 21 fields that bind filled, including the clickable ones; the listeners
   * themselves stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvAtissue = null;
    target.ivBack = null;
    target.ivSend = null;
    target.tv_look = null;
    target.rfLogo = null;
    target.ivVipflag = null;
    target.tvName = null;
    target.ivMonth = null;
    target.llScore = null;
    target.ve = null;
    target.ivQuarter = null;
    target.ivYear = null;
    target.ll_quarter = null;
    target.ll_year = null;
    target.ll_month = null;
    target.titleMonth = null;
    target.postMonth = null;
    target.titleQuarter = null;
    target.postQuarter = null;
    target.titleYear = null;
    target.postYear = null;
  }
}
