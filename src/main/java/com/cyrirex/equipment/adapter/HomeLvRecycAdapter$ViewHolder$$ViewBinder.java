/*
 * Connects the fields of HomeLvRecycAdapter.ViewHolder to the views in one row for ButterKnife.
 * bind resolves each of the ten ids through the Finder and stores the cast view in the matching
 * field, and unbind sets the same ten fields back to null.
 */
package com.cyrirex.equipment.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyrirex.equipment.R;

public class HomeLvRecycAdapter$ViewHolder$$ViewBinder<T extends HomeLvRecycAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, so a layout that lacks any of them fails here with
   * the quoted field text in the message. castView then converts the View to the declared field
   * type, so an id that points at an incompatible widget also fails.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_img1, "field 'ivImg1'");
    target.ivImg1 = finder.castView(view, R.id.iv_img1, "field 'ivImg1'");
    view = finder.findRequiredView(source, R.id.iv_img2, "field 'ivImg2'");
    target.ivImg2 = finder.castView(view, R.id.iv_img2, "field 'ivImg2'");
    view = finder.findRequiredView(source, R.id.iv_img3, "field 'ivImg3'");
    target.ivImg3 = finder.castView(view, R.id.iv_img3, "field 'ivImg3'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.btn_tab, "field 'btnTab'");
    target.btnTab = finder.castView(view, R.id.btn_tab, "field 'btnTab'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.ll_img, "field 'll_img'");
    target.ll_img = finder.castView(view, R.id.ll_img, "field 'll_img'");
  }

  /**
   * Clears every field set in bind so the holder no longer references its views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.tvContent = null;
    target.btnTab = null;
    target.tvCollect = null;
    target.tvRead = null;
    target.ll_root = null;
    target.ll_img = null;
  }
}
