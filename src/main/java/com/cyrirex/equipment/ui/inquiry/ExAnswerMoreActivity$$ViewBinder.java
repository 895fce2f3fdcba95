/*
 * Connects the reply list screen to its layout through ButterKnife. bind looks up each required
 * view by resource id in the source, casts it into the matching field of the target, and gives
 * three clickable views debounced listeners that all forward to the target's single onClick, which
 * tells them apart by id. unbind sets the five view fields to null but leaves the click listeners
 * on their views. bind must run after the layout is inflated, because findRequiredView fails when
 * an id is absent.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class ExAnswerMoreActivity$$ViewBinder<T extends com.cyrirex.equipment.ui.inquiry.ExAnswerMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the failure message raised when the id is missing or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.lv_view, "field 'lv_view'");
    target.lv_view = finder.castView(view, R.id.lv_view, "field 'lv_view'");
    view = finder.findRequiredView(source, R.id.tv_atissue, "field 'tvAtissue'");
    target.tvAtissue = finder.castView(view, R.id.tv_atissue, "field 'tvAtissue'");
    view = finder.findRequiredView(source, R.id.iv_send, "field 'ivSend'");
    target.ivSend = finder.castView(view, R.id.iv_send, "field 'ivSend'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.lyGambit_Comment, "field 'lyGambitComment'");
    target.lyGambitComment = finder.castView(view, R.id.lyGambit_Comment, "field 'lyGambitComment'");
    // The back button, the input area and the publish button have no field, so only their clicks
    // are bound and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etGambitDetail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnGambitDetail_Publish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.lv_view = null;
    target.tvAtissue = null;
    target.ivSend = null;
    target.llRoot = null;
    target.lyGambitComment = null;
  }
}
