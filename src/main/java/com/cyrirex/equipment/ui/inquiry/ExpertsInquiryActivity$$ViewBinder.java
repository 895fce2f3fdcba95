/*
 * Connects the experts inquiry screen to its layout. bind finds each required view by id and
 * stores seven of them in the target's fields. It gives debounced listeners to the search icon,
 * the search bar, the back button and the fl_backTop view, all of which call the target's onClick,
 * which switches on the view id. unbind sets the seven fields to null, and the listeners stay on
 * their views.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class ExpertsInquiryActivity$$ViewBinder<T extends com.cyrirex.equipment.ui.inquiry.ExpertsInquiryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_atissue, "field 'tvAtissue'");
    target.tvAtissue = finder.castView(view, R.id.tv_atissue, "field 'tvAtissue'");
    view = finder.findRequiredView(source, R.id.iv_fav, "field 'ivFav'");
    target.ivFav = finder.castView(view, R.id.iv_fav, "field 'ivFav'");
    // The search icon is both a field and a click source, so one lookup serves both the cast into
    // the field and the listener.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    // The debouncing listener ignores a second click that comes before the first has finished
    // dispatching, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_name, "field 'tvSearchName'");
    target.tvSearchName = finder.castView(view, R.id.tv_search_name, "field 'tvSearchName'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fragment container is bound only as a field; the activity puts its fragment into it by
    // id.
    view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.fl_container, "field 'flContainer'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fl_backTop only takes clicks and has no field, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.fl_backTop, "method 'onClick'");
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
    target.ivFav = null;
    target.ivSearch = null;
    target.tvSearchName = null;
    target.llSearch = null;
    target.flContainer = null;
    target.iv_back = null;
  }
}
