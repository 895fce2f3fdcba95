/*
 * Attaches MessageActivity's pull-to-refresh list and the ll_tip1, tip_image and tip_content hint
 * views: bind finds each by id in source and casts it to the field's type, and unbind nulls all
 * four so the activity drops its view references.
 */
package com.cyrirex.equipment.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView is used for every id, so binding stops with the quoted field description when
   * the layout lacks any of them instead of leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.<PullToRefreshListView>castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.ll_tip1, "field 'll_tip1'");
    target.ll_tip1 = finder.<LinearLayout>castView(view, R.id.ll_tip1, "field 'll_tip1'");
    view = finder.findRequiredView(source, R.id.tip_image, "field 'tip_image'");
    target.tip_image = finder.<ImageView>castView(view, R.id.tip_image, "field 'tip_image'");
    view = finder.findRequiredView(source, R.id.tip_content, "field 'tip_content'");
    target.tip_content = finder.<TextView>castView(view, R.id.tip_content, "field 'tip_content'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.ll_tip1 = null;
    target.tip_image = null;
    target.tip_content = null;
  }
}
