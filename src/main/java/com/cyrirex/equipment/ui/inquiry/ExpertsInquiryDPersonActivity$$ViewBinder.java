/*
 * Connects the activity's layout views to its fields and sends taps on five of them to the
 * activity's onClick. bind looks up each id through the finder, casts the view to the field's
 * declared type and stores it on the target. Whenever a view also carries a click binding, bind
 * attaches a debouncing listener that calls back into target.onClick. unbind sets all twenty-seven
 * fields back to null, so after it runs the activity holds no view references and no field may be
 * read until bind runs again.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.Tool.MyListView;
import com.cyrirex.equipment.Tool.RoundImageViewByXfermode;

/**
 * The type parameter accepts the activity or any subclass of it, so a subclass's own binder can
 * reuse this binding for the inherited fields.
 */
public class ExpertsInquiryDPersonActivity$$ViewBinder<T extends ExpertsInquiryDPersonActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      // One scratch variable is reused for every lookup, because each found view is stored into
      // its field straight away and the local is needed again only to attach a click listener.
      View view;
      // findRequiredView throws when no view with this id exists in the source, so a layout
      // without one of these ids fails at bind time instead of leaving a null field; the quoted
      // text names the field in that error.
      view = finder.findRequiredView(source, R.id.tv_fansnum, "field 'tvFansnum'");
      // castView converts the found view to the declared field type and reuses the same
      // description in its error if the view has a different class.
      target.tvFansnum = finder.castView(view, R.id.tv_fansnum, "field 'tvFansnum'");
      view = finder.findRequiredView(source, R.id.tv_fournum, "field 'tvFournum'");
      target.tvFournum = finder.castView(view, R.id.tv_fournum, "field 'tvFournum'");
      view = finder.findRequiredView(source, R.id.tv_sendnum, "field 'tvSendnum'");
      target.tvSendnum = finder.castView(view, R.id.tv_sendnum, "field 'tvSendnum'");
      view = finder.findRequiredView(source, R.id.tv_answernum, "field 'tvAnswernum'");
      target.tvAnswernum = finder.castView(view, R.id.tv_answernum, "field 'tvAnswernum'");
      view = finder.findRequiredView(source, R.id.ivStudio_portrait, "field 'ivStudioPortrait'");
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
      // The description names both the field and the onClick method because this single lookup
      // serves both bindings.
      view = finder.findRequiredView(source, R.id.iv_advisory, "field 'ivAdvisory' and method 'onClick'");
      target.ivAdvisory = finder.castView(view, R.id.iv_advisory, "field 'ivAdvisory'");
      // ButterKnife's debouncing listener ignores further clicks until its posted reset has run,
      // so a quick double tap on the follow icon reaches onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The clicked view itself is passed on, because the activity tells the five clickable
          // views apart by their id.
          target.onClick(p0
          );
        }
      });
      view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
      target.iv_bg = finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
      view = finder.findRequiredView(source, R.id.tool_bar, "field 'toolBar'");
      target.toolBar = finder.castView(view, R.id.tool_bar, "field 'toolBar'");
      view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
      target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
      view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
      target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
      view = finder.findRequiredView(source, R.id.tv_fs, "field 'tvFs'");
      target.tvFs = finder.castView(view, R.id.tv_fs, "field 'tvFs'");
      // The fans row is a clickable view as well as a field, with the same forwarding listener.
      view = finder.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onClick'");
      target.llFans = finder.castView(view, R.id.ll_fans, "field 'llFans'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0
          );
        }
      });
      view = finder.findRequiredView(source, R.id.tv_four, "field 'tvFour'");
      target.tvFour = finder.castView(view, R.id.tv_four, "field 'tvFour'");
      // The row that leads to the followed list is wired the same way as the fans row.
      view = finder.findRequiredView(source, R.id.ll_four, "field 'llFour' and method 'onClick'");
      target.llFour = finder.castView(view, R.id.ll_four, "field 'llFour'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0
          );
        }
      });
      view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
      target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
      // The questions-asked row gets the same debounced forwarding to onClick.
      view = finder.findRequiredView(source, R.id.ll_issue, "field 'llIssue' and method 'onClick'");
      target.llIssue = finder.castView(view, R.id.ll_issue, "field 'llIssue'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0
          );
        }
      });
      view = finder.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer'");
      target.tvAnswer = finder.castView(view, R.id.tv_answer, "field 'tvAnswer'");
      // The answers row is the last of the five click bindings; every remaining lookup binds a
      // field only.
      view = finder.findRequiredView(source, R.id.ll_ans, "field 'llAns' and method 'onClick'");
      target.llAns = finder.castView(view, R.id.ll_ans, "field 'llAns'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0
          );
        }
      });
      view = finder.findRequiredView(source, R.id.lv_repository, "field 'lvRepository'");
      target.lvRepository = finder.castView(view, R.id.lv_repository, "field 'lvRepository'");
      view = finder.findRequiredView(source, R.id.svStudio, "field 'svStudio'");
      target.svStudio = finder.castView(view, R.id.svStudio, "field 'svStudio'");
      view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
      target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
      // mParentView is declared lower in the activity than the other fields but is bound the same
      // way; the activity later sets its minimum height.
      view = finder.findRequiredView(source, R.id.mParentView, "field 'mParentView'");
      target.mParentView = finder.castView(view, R.id.mParentView, "field 'mParentView'");
    }

    @Override
    public void unbind(T target) {
      // Every field that bind assigned is cleared here, including the clickable ones, so that the
      // views can be released with the layout.
      target.tvFansnum = null;
      target.tvFournum = null;
      target.tvSendnum = null;
      target.tvAnswernum = null;
      target.ivStudioPortrait = null;
      target.tvExportName = null;
      target.ivExpert = null;
      target.ivMalex = null;
      target.tvExportIntru = null;
      target.tvExportJy = null;
      target.ivAdvisory = null;
      target.iv_bg = null;
      target.toolBar = null;
      target.collapsingToolbar = null;
      target.appBar = null;
      target.tvFs = null;
      target.llFans = null;
      target.tvFour = null;
      target.llFour = null;
      target.tvSend = null;
      target.llIssue = null;
      target.tvAnswer = null;
      target.llAns = null;
      target.lvRepository = null;
      target.svStudio = null;
      target.ll_empty = null;
      target.mParentView = null;
    }
}
