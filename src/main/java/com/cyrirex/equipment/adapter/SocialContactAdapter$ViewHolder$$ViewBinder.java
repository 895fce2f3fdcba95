/*
 * Binds the five views of a SocialContactAdapter.ViewHolder from a row and clears them again. bind
 * looks up each id through the ButterKnife finder, which requires the view to exist, and casts it
 * to the field's type; the quoted field name appears in the finder's error when a lookup fails.
 */
package com.cyrirex.equipment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.widget.CircleImageView;

public class SocialContactAdapter$ViewHolder$$ViewBinder<T extends SocialContactAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls must use the same id and field, or the cast lands on the wrong view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view = finder.findRequiredView(source, R.id.tv_role_type, "field 'tv_role_type'");
    target.tv_role_type = finder.castView(view, R.id.tv_role_type, "field 'tv_role_type'");
  }

  /**
   * Nulls the same five fields that bind set, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvAttention = null;
    target.tv_role_type = null;
  }
}
