/*
 * Binds four views of a FansActivity layout to its fields and routes clicks on the back icon to
 * target.onClick. bind looks up each id in source and casts the view into its field. The back icon
 * is required but is kept in no field, so unbind clears only the four fields.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class FansActivity$$ViewBinder<T extends FansActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_atissue, "field 'tvAtissue'");
    target.tvAtissue = finder.castView(view, R.id.tv_atissue, "field 'tvAtissue'");
    view = finder.findRequiredView(source, R.id.iv_fav, "field 'ivFav'");
    target.ivFav = finder.castView(view, R.id.iv_fav, "field 'ivFav'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.lv_repository, "field 'lv_repository'");
    target.lv_repository = finder.castView(view, R.id.lv_repository, "field 'lv_repository'");
    // The back view is looked up only to attach the debouncing listener, yet a layout without
    // iv_back still fails binding here.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvAtissue = null;
    target.ivFav = null;
    target.ivSearch = null;
    target.lv_repository = null;
  }
}
