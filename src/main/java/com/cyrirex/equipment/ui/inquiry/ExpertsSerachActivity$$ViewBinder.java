/*
 * Connects the views of an ExpertsSerachActivity layout to its fields and sends clicks on two of
 * them to its click handler. bind looks up each required id in source, casts the view into the
 * matching target field, and gives the delete icon and the cancel text a debouncing listener that
 * forwards to target.onClick. unbind clears the same five fields so the activity stops holding
 * those views. bind has to run once the layout exists, before any of these fields is read.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class ExpertsSerachActivity$$ViewBinder<T extends ExpertsSerachActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in source, so a layout
    // that lacks any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.et_search_name, "field 'etSearchName'");
    target.etSearchName = finder.castView(view, R.id.et_search_name, "field 'etSearchName'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    // The debouncing listener suppresses repeated rapid clicks, so a quick double tap on the
    // delete icon reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
    target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
    view = finder.findRequiredView(source, R.id.pager_mess, "field 'pagerMess'");
    target.pagerMess = finder.castView(view, R.id.pager_mess, "field 'pagerMess'");
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners attached in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.etSearchName = null;
    target.ivDelete = null;
    target.tab_layout = null;
    target.pagerMess = null;
    target.tvCancle = null;
  }
}
