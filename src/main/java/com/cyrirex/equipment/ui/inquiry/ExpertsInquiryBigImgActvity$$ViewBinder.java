/*
 * Connects the full-size image viewer to its layout. bind stores the title, the send text, the
 * favourite and search icons and the ViewPager in the target's fields. It sends back-button clicks
 * through a debounced listener to the target's onClick. unbind sets those five fields to null.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class ExpertsInquiryBigImgActvity$$ViewBinder<T extends com.cyrirex.equipment.ui.inquiry.ExpertsInquiryBigImgActvity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_atissue, "field 'tvAtissue'");
    target.tvAtissue = finder.castView(view, R.id.tv_atissue, "field 'tvAtissue'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view = finder.findRequiredView(source, R.id.iv_fav, "field 'ivFav'");
    target.ivFav = finder.castView(view, R.id.iv_fav, "field 'ivFav'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    // The back button has no field; it is looked up only to attach its click listener, so unbind
    // leaves it alone.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvAtissue = null;
    target.tvSend = null;
    target.ivFav = null;
    target.ivSearch = null;
    target.vp = null;
  }
}
