/*
 * Binds three views of a QuestionActivity layout to its fields and routes clicks on the back icon
 * to target.onClick. bind looks up each required id in source and casts it into its field. unbind
 * clears those three fields; the back icon is kept in no field.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class QuestionActivity$$ViewBinder<T extends QuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_atissue, "field 'tvAtissue'");
    target.tvAtissue = finder.castView(view, R.id.tv_atissue, "field 'tvAtissue'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.fl_container, "field 'flContainer'");
    // The back view is needed only for its debouncing listener, and binding still fails if the
    // layout lacks it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvAtissue = null;
    target.ivSearch = null;
    target.flContainer = null;
  }
}
