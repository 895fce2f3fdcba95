/*
 * Connects the views of an inflated ThreeFragment layout to the fragment's fields, and sends
 * clicks on three of them to its onClick method. bind looks up each view by resource id, casts it
 * to the field's type and stores it on the target. unbind clears the same fields, so the fragment
 * keeps no views once its view is gone. bind has to run before anything reads these fields, and
 * after unbind they read as null.
 */
package com.cyrirex.equipment.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class ThreeFragment$$ViewBinder<T extends com.cyrirex.equipment.ui.fragment.ThreeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the description text if the id is not under
    // source, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_expert, "field 'tvExpert' and method 'onClick'");
    target.tvExpert = finder.castView(view, R.id.tv_expert, "field 'tvExpert'");
    // tv_expert, tv_inquiry and tv_rental all call the same target.onClick, which tells them apart
    // by view id. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_inquiry, "field 'tvInquiry' and method 'onClick'");
    target.tvInquiry = finder.castView(view, R.id.tv_inquiry, "field 'tvInquiry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.v_dot1, "field 'vDot1'");
    // vDot1 and vDot2 are plain View fields, so they are stored without a cast.
    target.vDot1 = view;
    view = finder.findRequiredView(source, R.id.v_dot2, "field 'vDot2'");
    target.vDot2 = view;
    view = finder.findRequiredView(source, R.id.dotLayout, "field 'dotLayout'");
    target.dotLayout = finder.castView(view, R.id.dotLayout, "field 'dotLayout'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.fl = finder.castView(view, R.id.fl, "field 'fl'");
    view = finder.findRequiredView(source, R.id.ll_call, "field 'll_call'");
    target.ll_call = finder.castView(view, R.id.ll_call, "field 'll_call'");
    view = finder.findRequiredView(source, R.id.ll_weibao, "field 'll_weibao'");
    target.ll_weibao = finder.castView(view, R.id.ll_weibao, "field 'll_weibao'");
    view = finder.findRequiredView(source, R.id.lv_repository, "field 'lv_repository'");
    target.lv_repository = finder.castView(view, R.id.lv_repository, "field 'lv_repository'");
    view = finder.findRequiredView(source, R.id.tv_rental, "field 'tv_rental' and method 'onClick'");
    target.tv_rental = finder.castView(view, R.id.tv_rental, "field 'tv_rental'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
  }

  /**
   * Nulls all fourteen fields that bind set, including the three clickable views.
   */
  @Override
  public void unbind(T target) {
    target.tvExpert = null;
    target.tvInquiry = null;
    target.viewPager = null;
    target.vDot1 = null;
    target.vDot2 = null;
    target.dotLayout = null;
    target.ll_root = null;
    target.fl = null;
    target.ll_call = null;
    target.ll_weibao = null;
    target.lv_repository = null;
    target.tv_rental = null;
    target.tv_title = null;
    target.tv_content = null;
  }
}
