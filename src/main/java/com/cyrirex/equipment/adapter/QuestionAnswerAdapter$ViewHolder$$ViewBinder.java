/*
 * Fills a QuestionAnswerAdapter.ViewHolder from an answer row. bind looks up each required child
 * by id, casts it to the field's type, the head view as CircleImageView, and assigns it; unbind
 * clears all eleven fields. Every field is required, so a row layout lacking any of these ids
 * fails at bind time with the quoted field name in the error.
 */
package com.cyrirex.equipment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.widget.CircleImageView;

public class QuestionAnswerAdapter$ViewHolder$$ViewBinder<T extends QuestionAnswerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.ll_choose, "field 'llChoose'");
    target.llChoose = finder.castView(view, R.id.ll_choose, "field 'llChoose'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.ll_img, "field 'll_img'");
    target.ll_img = finder.castView(view, R.id.ll_img, "field 'll_img'");
    // The view with id iv_img1 goes into field iv_img2 and the view with id iv_img2 into field
    // iv_img1, matching the @Bind annotations on the holder; whatever the adapter loads into field
    // iv_img1 appears in the layout's iv_img2 view.
    view = finder.findRequiredView(source, R.id.iv_img1, "field 'iv_img2'");
    target.iv_img2 = finder.castView(view, R.id.iv_img1, "field 'iv_img2'");
    view = finder.findRequiredView(source, R.id.iv_img2, "field 'iv_img1'");
    target.iv_img1 = finder.castView(view, R.id.iv_img2, "field 'iv_img1'");
    view = finder.findRequiredView(source, R.id.iv_img3, "field 'iv_img3'");
    target.iv_img3 = finder.castView(view, R.id.iv_img3, "field 'iv_img3'");
  }

  /**
   * After this the holder holds no views and must be bound again before getView may use it.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivChoose = null;
    target.tvChoose = null;
    target.llChoose = null;
    target.tv_content = null;
    target.ll_img = null;
    target.iv_img2 = null;
    target.iv_img1 = null;
    target.iv_img3 = null;
  }
}
