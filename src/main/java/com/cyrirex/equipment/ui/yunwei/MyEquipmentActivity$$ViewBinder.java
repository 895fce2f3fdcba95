/*
 * Looks up the activity's views by resource id, stores them in its fields, and sends clicks on six
 * of them to one handler. bind finds each view with findRequiredView, casts it into the matching
 * target field, and for the clickable views attaches a listener that calls target.onClick with the
 * clicked view, so that single handler tells the sources apart by id. unbind nulls the same
 * fifteen fields that bind filled in.
 */
package com.cyrirex.equipment.ui.yunwei;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

/**
 * The type bound T extends MyEquipmentActivity lets the binder assign the activity's non-private
 * view fields directly and call its onClick without a cast.
 */
public class MyEquipmentActivity$$ViewBinder<T extends MyEquipmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // cast and before the next findRequiredView overwrites the local.
    View view;
    // The description string names the field, and the method where one is bound, so the error
    // raised for a missing id says which binding failed.
    view = finder.findRequiredView(source, R.id.tv_atissue, "field 'tvAtissue'");
    target.tvAtissue = finder.castView(view, R.id.tv_atissue, "field 'tvAtissue'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view = finder.findRequiredView(source, R.id.iv_fav, "field 'ivFav'");
    target.ivFav = finder.castView(view, R.id.iv_fav, "field 'ivFav'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.tv_equipmenttype, "field 'tvEquipmenttype'");
    target.tvEquipmenttype = finder.castView(view, R.id.tv_equipmenttype, "field 'tvEquipmenttype'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onClick'");
    target.llType = finder.castView(view, R.id.ll_type, "field 'llType'");
    // The debouncing listener filters out rapid repeat clicks, so a double tap on a picker row or
    // the commit button reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_equipmentcapacity, "field 'tvEquipmentcapacity'");
    target.tvEquipmentcapacity = finder.castView(view, R.id.tv_equipmentcapacity, "field 'tvEquipmentcapacity'");
    view = finder.findRequiredView(source, R.id.ll_capacity, "field 'llCapacity' and method 'onClick'");
    target.llCapacity = finder.castView(view, R.id.ll_capacity, "field 'llCapacity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Underscore-named fields such as iv_back, ll_fdtype and tv_fdtype are bound the same way as
    // the camel-case fields, and must keep these exact names in the activity.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fdtype, "field 'll_fdtype' and method 'onClick'");
    target.ll_fdtype = finder.castView(view, R.id.ll_fdtype, "field 'll_fdtype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fdtype, "field 'tv_fdtype'");
    target.tv_fdtype = finder.castView(view, R.id.tv_fdtype, "field 'tv_fdtype'");
  }

  /**
   * Only the field references are cleared here, so the activity stops holding the views; the click
   * listeners set in bind are not removed by this method.
   */
  @Override public void unbind(T target) {
    target.tvAtissue = null;
    target.tvSend = null;
    target.ivFav = null;
    target.ivSearch = null;
    target.tvEquipmenttype = null;
    target.llType = null;
    target.tvEquipmentcapacity = null;
    target.llCapacity = null;
    target.etNum = null;
    target.tvContent = null;
    target.llContent = null;
    target.tvCommit = null;
    target.iv_back = null;
    target.ll_fdtype = null;
    target.tv_fdtype = null;
  }
}
