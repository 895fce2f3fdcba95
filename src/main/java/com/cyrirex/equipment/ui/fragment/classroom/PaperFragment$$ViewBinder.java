/*
 * Fills PaperFragment's title, content, tips, tip box and pull-list fields by looking up each id
 * in source and casting it; unbind nulls the same five fields.
 */
package com.cyrirex.equipment.ui.fragment.classroom;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

public class PaperFragment$$ViewBinder<T extends PaperFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The ids are the same as the ones bound for ClassStateFragment, since both fragments return
   * base_list_pull from setLayout.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    View view1 = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view1, R.id.content, "field 'mContent'");
    View view2 = finder.findRequiredView(source, R.id.tips, "field 'mTips'");
    target.mTips = finder.castView(view2, R.id.tips, "field 'mTips'");
    View view3 = finder.findRequiredView(source, R.id.cv_tip, "field 'cvTip'");
    target.cvTip = finder.castView(view3, R.id.cv_tip, "field 'cvTip'");
    View view4 = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view4, R.id.listview, "field 'listview'");
  }

  /**
   * Any use of these fields after this and before the next bind finds null.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mContent = null;
    target.mTips = null;
    target.cvTip = null;
    target.listview = null;
  }
}
