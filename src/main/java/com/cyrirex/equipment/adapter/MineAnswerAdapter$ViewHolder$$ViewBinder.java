/*
 * Connects each field of a MineAnswerAdapter row holder to its view in the inflated row layout,
 * and releases those references again. bind looks up each id through the supplied Finder and casts
 * the found view to the field's declared type, filling all sixteen fields in one pass. unbind sets
 * the same sixteen fields back to null. The holder's constructor calls ButterKnife.bind, which
 * runs bind, so the fields are ready as soon as a holder is built.
 */
package com.cyrirex.equipment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

public class MineAnswerAdapter$ViewHolder$$ViewBinder<T extends com.cyrirex.equipment.adapter.MineAnswerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView throws if the id is absent from source, and
   * castView throws if the found view is not of the field's type. Both use the quoted field
   * description in their message, so a layout edit that drops or retypes one of these ids fails on
   * the first bind instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is scratch space reused for each lookup; only the target fields keep the results.
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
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
    // The answer section starts here: its avatar, name, time and text views, then the answer image
    // strip and its three slots.
    view = finder.findRequiredView(source, R.id.iv_answer_image, "field 'ivAnswerImage'");
    target.ivAnswerImage = finder.castView(view, R.id.iv_answer_image, "field 'ivAnswerImage'");
    view = finder.findRequiredView(source, R.id.tv_answer_name, "field 'tvAnswerName'");
    target.tvAnswerName = finder.castView(view, R.id.tv_answer_name, "field 'tvAnswerName'");
    view = finder.findRequiredView(source, R.id.tv_answer_time, "field 'tvAnswerTime'");
    target.tvAnswerTime = finder.castView(view, R.id.tv_answer_time, "field 'tvAnswerTime'");
    view = finder.findRequiredView(source, R.id.tv_answer_content, "field 'tvAnswerContent'");
    target.tvAnswerContent = finder.castView(view, R.id.tv_answer_content, "field 'tvAnswerContent'");
    view = finder.findRequiredView(source, R.id.ll_show_image_ans, "field 'll_show_image_ans'");
    target.ll_show_image_ans = finder.castView(view, R.id.ll_show_image_ans, "field 'll_show_image_ans'");
    view = finder.findRequiredView(source, R.id.image_one_ans, "field 'imageOne_ans'");
    target.imageOne_ans = finder.castView(view, R.id.image_one_ans, "field 'imageOne_ans'");
    view = finder.findRequiredView(source, R.id.image_two_ans, "field 'imageTwo_ans'");
    target.imageTwo_ans = finder.castView(view, R.id.image_two_ans, "field 'imageTwo_ans'");
    view = finder.findRequiredView(source, R.id.image_three_ans, "field 'imageThree_ans'");
    target.imageThree_ans = finder.castView(view, R.id.image_three_ans, "field 'imageThree_ans'");
  }

  /**
   * Clears every reference that bind set, in the same order, so the holder no longer keeps the
   * row's views alive. The holder's fields must not be read after this.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.imageOne = null;
    target.imageTwo = null;
    target.imageThree = null;
    target.llShowImage = null;
    target.ivAnswerImage = null;
    target.tvAnswerName = null;
    target.tvAnswerTime = null;
    target.tvAnswerContent = null;
    target.ll_show_image_ans = null;
    target.imageOne_ans = null;
    target.imageTwo_ans = null;
    target.imageThree_ans = null;
  }
}
