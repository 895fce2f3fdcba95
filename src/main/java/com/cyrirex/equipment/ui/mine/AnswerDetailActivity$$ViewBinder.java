/*
 * Connects AnswerDetailActivity's annotated fields to the views in its layout and routes clicks on
 * six views to its onClick(View). bind looks up each view by id from the source, casts it to the
 * field's type and stores it, and attaches a listener where a click handler is declared. unbind
 * nulls every field that bind set, so it must only run after bind has filled them.
 */
package com.cyrirex.equipment.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class AnswerDetailActivity$$ViewBinder<T extends com.cyrirex.equipment.ui.mine.AnswerDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; every lookup overwrites it before the cast or the
    // listener uses it.
    View view;
    // findRequiredView throws if the id is not in the layout, and castView throws if the view's
    // type does not match the field; the quoted description names the field or method in either
    // error, so a missing or mistyped view fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_question_image, "field 'ivQuestionImage'");
    target.ivQuestionImage = finder.castView(view, R.id.iv_question_image, "field 'ivQuestionImage'");
    view = finder.findRequiredView(source, R.id.tv_question_name, "field 'tvQuestionName'");
    target.tvQuestionName = finder.castView(view, R.id.tv_question_name, "field 'tvQuestionName'");
    view = finder.findRequiredView(source, R.id.tv_attention_author, "field 'tvAttentionAuthor' and method 'onClick'");
    target.tvAttentionAuthor = finder.castView(view, R.id.tv_attention_author, "field 'tvAttentionAuthor'");
    // The debouncing listener filters out rapid repeat clicks before forwarding, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed on so the single onClick can tell the six sources apart by
          // id.
          target.onClick(p0);
        }
      });
    // Same pattern as the author button: store the field, then forward its clicks.
    view = finder.findRequiredView(source, R.id.tv_attention_question, "field 'tvAttentionQuestion' and method 'onClick'");
    target.tvAttentionQuestion = finder.castView(view, R.id.tv_attention_question, "field 'tvAttentionQuestion'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_answer_content, "field 'tvAnswerContent'");
    target.tvAnswerContent = finder.castView(view, R.id.tv_answer_content, "field 'tvAnswerContent'");
    view = finder.findRequiredView(source, R.id.iv_choose_head, "field 'ivChooseHead'");
    target.ivChooseHead = finder.castView(view, R.id.iv_choose_head, "field 'ivChooseHead'");
    view = finder.findRequiredView(source, R.id.tv_adopt_name, "field 'tvAdoptName'");
    target.tvAdoptName = finder.castView(view, R.id.tv_adopt_name, "field 'tvAdoptName'");
    view = finder.findRequiredView(source, R.id.tv_adopt_time, "field 'tvAdoptTime'");
    target.tvAdoptTime = finder.castView(view, R.id.tv_adopt_time, "field 'tvAdoptTime'");
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'");
    target.ivZan = finder.castView(view, R.id.iv_zan, "field 'ivZan'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'");
    target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    view = finder.findRequiredView(source, R.id.tv_adopt_content, "field 'tvAdoptContent'");
    target.tvAdoptContent = finder.castView(view, R.id.tv_adopt_content, "field 'tvAdoptContent'");
    view = finder.findRequiredView(source, R.id.ll_adopt_answer, "field 'llAdoptAnswer'");
    target.llAdoptAnswer = finder.castView(view, R.id.ll_adopt_answer, "field 'llAdoptAnswer'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.et_answer, "field 'etAnswer'");
    target.etAnswer = finder.castView(view, R.id.et_answer, "field 'etAnswer'");
    // tv_answer is both a bound field and a click source, so it gets a cast and a listener.
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer' and method 'onClick'");
    target.tvAnswer = finder.castView(view, R.id.tv_answer, "field 'tvAnswer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // back, ll_zan and tv_answer_more are click sources only; no field holds them, so they are
    // looked up but never cast.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_zan, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_answer_more, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.tvTitle = null;
    target.ivQuestionImage = null;
    target.tvQuestionName = null;
    target.tvAttentionAuthor = null;
    target.tvAttentionQuestion = null;
    target.tvAnswerContent = null;
    target.ivChooseHead = null;
    target.tvAdoptName = null;
    target.tvAdoptTime = null;
    target.ivZan = null;
    target.tvZan = null;
    target.tvAdoptContent = null;
    target.llAdoptAnswer = null;
    target.listview = null;
    target.etAnswer = null;
    target.tvAnswer = null;
  }
}
