/*
 * Looks up the four views that MineQuestionActivity's list screen uses and stores them in its
 * fields, then clears them again. bind must run after the activity's layout is inflated, because
 * every lookup is required and fails naming the field when the id is absent. unbind sets each
 * field back to null so the screen does not keep holding its views.
 */
package com.cyrirex.equipment.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

public class MineQuestionActivity$$ViewBinder<T extends MineQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found first and then cast, so a view with the right id but the wrong widget
    // type fails at the cast step with the same field text.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.<PullToRefreshListView>castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tip_image, "field 'tipImage'");
    target.tipImage = finder.<ImageView>castView(view, R.id.tip_image, "field 'tipImage'");
    view = finder.findRequiredView(source, R.id.tip_content, "field 'tipContent'");
    target.tipContent = finder.<TextView>castView(view, R.id.tip_content, "field 'tipContent'");
    view = finder.findRequiredView(source, R.id.ll_tip1, "field 'llTip1'");
    target.llTip1 = finder.<LinearLayout>castView(view, R.id.ll_tip1, "field 'llTip1'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.tipImage = null;
    target.tipContent = null;
    target.llTip1 = null;
  }
}
