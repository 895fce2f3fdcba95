/*
 * Binds the three views of one privilege row into RoleMessageActivity.Adapter.ViewHolder. The
 * holder's constructor reaches it through ButterKnife.bind, and unbind nulls the fields.
 */
package com.cyrirex.equipment.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

public class RoleMessageActivity$Adapter$ViewHolder$$ViewBinder<T extends RoleMessageActivity.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The lookup searches only inside the row view given as source, so the row's tv_title never
    // resolves to the activity's toolbar title with the same id.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_hava, "field 'ivHava'");
    target.ivHava = finder.castView(view, R.id.iv_hava, "field 'ivHava'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvContent = null;
    target.ivHava = null;
  }
}
