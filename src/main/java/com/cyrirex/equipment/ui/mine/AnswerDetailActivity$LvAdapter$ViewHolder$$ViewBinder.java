/*
 * Looks up the six views of one reply row inside the inflated row view and assigns them to the
 * list ViewHolder's fields, throwing at bind time if a view is missing or has the wrong type.
 * unbind nulls the same six fields. No click listeners are set here; the row's click handling is
 * attached by the list adapter.
 */
package com.cyrirex.equipment.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

public class AnswerDetailActivity$LvAdapter$ViewHolder$$ViewBinder<T extends com.cyrirex.equipment.ui.mine.AnswerDetailActivity.LvAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_choose, "field 'ivChoose'");
    target.ivChoose = finder.castView(view, R.id.iv_choose, "field 'ivChoose'");
    view = finder.findRequiredView(source, R.id.tv_choose, "field 'tvChoose'");
    target.tvChoose = finder.castView(view, R.id.tv_choose, "field 'tvChoose'");
    // llChoose is the view whose clicks the adapter uses to flip the row's like count and icon.
    view = finder.findRequiredView(source, R.id.ll_choose, "field 'llChoose'");
    target.llChoose = finder.castView(view, R.id.ll_choose, "field 'llChoose'");
  }

  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivChoose = null;
    target.tvChoose = null;
    target.llChoose = null;
  }
}
