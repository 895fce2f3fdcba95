/*
 * Connects the views of the expert detail layout to fields of ExpertsDetailActivity and sends
 * their clicks to its onClick. bind looks up each id in source through the finder, casts the view
 * to the field's type and assigns it; some views also get a click listener that calls the target.
 * unbind sets the same fields back to null. bind has to run before the activity reads any bound
 * field, and after unbind those fields are null again.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.Tool.RoundImageViewByXfermode;

/**
 * Typed on T so the same binder also works for subclasses of ExpertsDetailActivity, which inherit
 * these package-visible fields.
 */
public class ExpertsDetailActivity$$ViewBinder<T extends ExpertsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each lookup overwrites it before it is
    // used.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure message. A layout that drops any of these ids therefore breaks binding
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.ivStudio_portrait, "field 'ivStudioPortrait'");
    // castView's generic return type is inferred from the assigned field, so a view whose class
    // does not match the field type fails here with the same description.
    target.ivStudioPortrait = finder.castView(view, R.id.ivStudio_portrait, "field 'ivStudioPortrait'");
    view = finder.findRequiredView(source, R.id.tv_export_name, "field 'tvExportName'");
    target.tvExportName = finder.castView(view, R.id.tv_export_name, "field 'tvExportName'");
    view = finder.findRequiredView(source, R.id.iv_expert, "field 'ivExpert'");
    target.ivExpert = finder.castView(view, R.id.iv_expert, "field 'ivExpert'");
    view = finder.findRequiredView(source, R.id.iv_malex, "field 'ivMalex'");
    target.ivMalex = finder.castView(view, R.id.iv_malex, "field 'ivMalex'");
    view = finder.findRequiredView(source, R.id.tv_export_intru, "field 'tvExportIntru'");
    target.tvExportIntru = finder.castView(view, R.id.tv_export_intru, "field 'tvExportIntru'");
    view = finder.findRequiredView(source, R.id.tv_export_jy, "field 'tvExportJy'");
    target.tvExportJy = finder.castView(view, R.id.tv_export_jy, "field 'tvExportJy'");
    view = finder.findRequiredView(source, R.id.lyStudio_Personal, "field 'lyStudioPersonal'");
    target.lyStudioPersonal = finder.castView(view, R.id.lyStudio_Personal, "field 'lyStudioPersonal'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.tool_bar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.tv_fs, "field 'tvFs'");
    target.tvFs = finder.castView(view, R.id.tv_fs, "field 'tvFs'");
    view = finder.findRequiredView(source, R.id.tv_four, "field 'tvFour'");
    target.tvFour = finder.castView(view, R.id.tv_four, "field 'tvFour'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer'");
    target.tvAnswer = finder.castView(view, R.id.tv_answer, "field 'tvAnswer'");
    view = finder.findRequiredView(source, R.id.wv, "field 'wv'");
    target.wv = finder.castView(view, R.id.wv, "field 'wv'");
    view = finder.findRequiredView(source, R.id.svStudio, "field 'svStudio'");
    target.svStudio = finder.castView(view, R.id.svStudio, "field 'svStudio'");
    view = finder.findRequiredView(source, R.id.tv_fansnum, "field 'tvFansnum'");
    target.tvFansnum = finder.castView(view, R.id.tv_fansnum, "field 'tvFansnum'");
    view = finder.findRequiredView(source, R.id.tv_fournum, "field 'tvFournum'");
    target.tvFournum = finder.castView(view, R.id.tv_fournum, "field 'tvFournum'");
    view = finder.findRequiredView(source, R.id.tv_sendnum, "field 'tvSendnum'");
    target.tvSendnum = finder.castView(view, R.id.tv_sendnum, "field 'tvSendnum'");
    view = finder.findRequiredView(source, R.id.tv_answernum, "field 'tvAnswernum'");
    target.tvAnswernum = finder.castView(view, R.id.tv_answernum, "field 'tvAnswernum'");
    // The description names both the field and the handler because this view is stored and also
    // wired for clicks.
    view = finder.findRequiredView(source, R.id.ll_fans, "field 'll_fans' and method 'onClick'");
    target.ll_fans = finder.castView(view, R.id.ll_fans, "field 'll_fans'");
    // The debouncing listener drops extra taps that arrive while an earlier tap from a debouncing
    // listener is still being handled. This keeps quick double taps from opening the same screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through unchanged, so onClick can tell the sources apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_four, "field 'll_four' and method 'onClick'");
    target.ll_four = finder.castView(view, R.id.ll_four, "field 'll_four'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_issue, "field 'll_issue' and method 'onClick'");
    target.ll_issue = finder.castView(view, R.id.ll_issue, "field 'll_issue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ans, "field 'll_ans' and method 'onClick'");
    target.ll_ans = finder.castView(view, R.id.ll_ans, "field 'll_ans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_attentionsx is kept as a field as well, because the activity changes its image to show
    // the follow state.
    view = finder.findRequiredView(source, R.id.iv_attentionsx, "field 'iv_attentionsx' and method 'onClick'");
    target.iv_attentionsx = finder.castView(view, R.id.iv_attentionsx, "field 'iv_attentionsx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.mParentView, "field 'mParentView'");
    target.mParentView = finder.castView(view, R.id.mParentView, "field 'mParentView'");
    // iv_advisory is only needed for clicks, so no field is assigned. A missing id still fails,
    // and the description names the method.
    view = finder.findRequiredView(source, R.id.iv_advisory, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned, 28 in all. The click listeners set in bind stay
   * attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.ivStudioPortrait = null;
    target.tvExportName = null;
    target.ivExpert = null;
    target.ivMalex = null;
    target.tvExportIntru = null;
    target.tvExportJy = null;
    target.lyStudioPersonal = null;
    target.toolBar = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.tvFs = null;
    target.tvFour = null;
    target.tvSend = null;
    target.tvAnswer = null;
    target.wv = null;
    target.svStudio = null;
    target.tvFansnum = null;
    target.tvFournum = null;
    target.tvSendnum = null;
    target.tvAnswernum = null;
    target.ll_fans = null;
    target.ll_four = null;
    target.ll_issue = null;
    target.ll_ans = null;
    target.iv_attentionsx = null;
    target.iv_bg = null;
    target.tv_content = null;
    target.mParentView = null;
  }
}
