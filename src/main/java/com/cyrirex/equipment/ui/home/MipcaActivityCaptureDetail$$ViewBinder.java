/*
 * Finds the title text, the search icon and the banner in the given source and casts each into the
 * scan detail activity's field; findRequiredView throws if one is missing. Clicks on the back icon
 * go to the activity's onClick(View), and unbind clears the three fields.
 */
package com.cyrirex.equipment.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class MipcaActivityCaptureDetail$$ViewBinder<T extends MipcaActivityCaptureDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view ;
    view = finder.findRequiredView(source, R.id.tv_atissue, "field 'tvAtissue'");
    target.tvAtissue = finder.castView(view, R.id.tv_atissue, "field 'tvAtissue'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    // The back icon has no field, only its click listener.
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
    target.ivSearch = null;
    target.convenientBanner = null;
  }
}
