/*
 * Binds an EquipmentActivity's views. bind looks up six required views by id in the source, casts
 * each one and stores it in the matching field of the target. It also attaches a debouncing click
 * listener to the back icon that forwards clicks to target.onClick. unbind sets those six fields
 * back to null. So bind must run before the fields are used, and unbind runs once the views are
 * released; the click listener stays on the view.
 */
package com.cyrirex.equipment.ui.yunwei;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class EquipmentActivity$$ViewBinder<T extends EquipmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_atissue, "field 'tvAtissue'");
    target.tvAtissue = finder.castView(view, R.id.tv_atissue, "field 'tvAtissue'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view = finder.findRequiredView(source, R.id.iv_fav, "field 'ivFav'");
    target.ivFav = finder.castView(view, R.id.iv_fav, "field 'ivFav'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.lv_repository, "field 'lvRepository'");
    target.lvRepository = finder.castView(view, R.id.lv_repository, "field 'lvRepository'");
    // The back icon is never stored in a field; only its listener is set, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvAtissue = null;
    target.tvSend = null;
    target.ivFav = null;
    target.ivSearch = null;
    target.llRoot = null;
    target.lvRepository = null;
  }
}
