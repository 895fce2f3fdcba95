/*
 * Binds the thirteen views of a MineQuestionAdapter row holder. bind resolves each id in source
 * through the Finder and casts it to the field's type. unbind nulls the same thirteen fields, so
 * the holder lets go of the row's views. Every lookup is required, so a missing id or a view of
 * the wrong type throws with the quoted field name during the first bind.
 */
package com.cyrirex.equipment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

public class MineQuestionAdapter$ViewHolder$$ViewBinder<T extends com.cyrirex.equipment.adapter.MineQuestionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // tvEdit and tvDelete are the row's action buttons; the adapter attaches its edit and delete
    // callbacks to them.
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.image_one, "field 'imageOne'");
    target.imageOne = finder.castView(view, R.id.image_one, "field 'imageOne'");
    view = finder.findRequiredView(source, R.id.image_two, "field 'imageTwo'");
    target.imageTwo = finder.castView(view, R.id.image_two, "field 'imageTwo'");
    view = finder.findRequiredView(source, R.id.image_three, "field 'imageThree'");
    target.imageThree = finder.castView(view, R.id.image_three, "field 'imageThree'");
    view = finder.findRequiredView(source, R.id.ll_show_image, "field 'llShowImage'");
    target.llShowImage = finder.castView(view, R.id.ll_show_image, "field 'llShowImage'");
    // The three counter texts, which the adapter fills with the answer, read and follow counts.
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer'");
    target.tvAnswer = finder.castView(view, R.id.tv_answer, "field 'tvAnswer'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
  }

  /**
   * Must mirror bind field for field. A field bound above but not cleared here would keep its view
   * referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvEdit = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.imageOne = null;
    target.imageTwo = null;
    target.imageThree = null;
    target.llShowImage = null;
    target.tvAnswer = null;
    target.tvRead = null;
    target.tvAttention = null;
    target.tvDelete = null;
  }
}
