/*
 * Binds the fields of CollectKnowledgeAdapter.ViewHolder to the views of a knowledge row by
 * resource id. ButterKnife finds this class by its name when the holder's constructor calls
 * ButterKnife.bind. bind and unbind touch the same nine fields, so a field added to the holder
 * must be added to both.
 */
package com.cyrirex.equipment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

public class CollectKnowledgeAdapter$ViewHolder$$ViewBinder<T extends CollectKnowledgeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which fails with the quoted field description when
   * the id is missing from the row. castView then converts it to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.image_one, "field 'imageOne'");
    target.imageOne = finder.castView(view, R.id.image_one, "field 'imageOne'");
    view = finder.findRequiredView(source, R.id.image_two, "field 'imageTwo'");
    target.imageTwo = finder.castView(view, R.id.image_two, "field 'imageTwo'");
    view = finder.findRequiredView(source, R.id.image_three, "field 'imageThree'");
    target.imageThree = finder.castView(view, R.id.image_three, "field 'imageThree'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ll_show_image, "field 'llShowImage'");
    target.llShowImage = finder.castView(view, R.id.ll_show_image, "field 'llShowImage'");
  }

  /**
   * Nulls every bound field so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.imageOne = null;
    target.imageTwo = null;
    target.imageThree = null;
    target.tvCollect = null;
    target.tvRead = null;
    target.tvAttention = null;
    target.tvContent = null;
    target.llShowImage = null;
  }
}
