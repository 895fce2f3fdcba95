/*
 * Connects the four view fields of MineAnswerActivity to the views in its layout and later lets go
 * of them. bind has to run before the activity touches listview or any of the tip views.
 */
package com.cyrirex.equipment.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

public class MineAnswerActivity$$ViewBinder<T extends MineAnswerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up by id as a required view and then cast to its field type. The quoted
   * text names the field in the error raised when the layout lacks that view.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.ll_tip1, "field 'll_tip1'");
    target.ll_tip1 = finder.castView(view, R.id.ll_tip1, "field 'll_tip1'");
    view = finder.findRequiredView(source, R.id.tip_image, "field 'tip_image'");
    target.tip_image = finder.castView(view, R.id.tip_image, "field 'tip_image'");
    view = finder.findRequiredView(source, R.id.tip_content, "field 'tip_content'");
    target.tip_content = finder.castView(view, R.id.tip_content, "field 'tip_content'");
  }

  /**
   * Clearing all four fields stops the activity from holding views after they are released.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.ll_tip1 = null;
    target.tip_image = null;
    target.tip_content = null;
  }
}
