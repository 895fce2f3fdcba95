/*
 * Finds each view the content screen uses in the given source and casts it into the activity's
 * field: the title text, send text, favourite and search icons, the WebView and the progress bar.
 * findRequiredView throws if an id is missing. The back icon is wired for clicks only, and unbind
 * clears the six fields but leaves the listener on its view.
 */
package com.cyrirex.equipment.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class InformationContentActivity$$ViewBinder<T extends InformationContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view ;
    view = finder.findRequiredView(source, R.id.tv_atissue, "field 'tvAtissue'");
    target.tvAtissue = finder.castView(view, R.id.tv_atissue, "field 'tvAtissue'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view = finder.findRequiredView(source, R.id.iv_fav, "field 'ivFav'");
    target.ivFav = finder.castView(view, R.id.iv_fav, "field 'ivFav'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'web_view'");
    target.web_view = finder.castView(view, R.id.web_view, "field 'web_view'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, since the target's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvAtissue = null;
    target.tvSend = null;
    target.ivFav = null;
    target.ivSearch = null;
    target.web_view = null;
    target.progressBar = null;
  }
}
