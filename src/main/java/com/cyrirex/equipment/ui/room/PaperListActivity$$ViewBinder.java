/*
 * Binds the five views that PaperListActivity uses, by resource id, into that activity's
 * package-visible fields, and clears them again on unbind. Each lookup passes a field description
 * that the finder uses in its error when a view is absent.
 */
package com.cyrirex.equipment.ui.room;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

public class PaperListActivity$$ViewBinder<T extends PaperListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from source, so the layout must hold all five
   * views; castView then casts each to its field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.tips, "field 'mTips'");
    target.mTips = finder.castView(view, R.id.tips, "field 'mTips'");
    view = finder.findRequiredView(source, R.id.cv_tip, "field 'cvTip'");
    target.cvTip = finder.castView(view, R.id.cv_tip, "field 'cvTip'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mContent = null;
    target.mTips = null;
    target.cvTip = null;
    target.listview = null;
  }
}
