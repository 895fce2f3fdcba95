/*
 * Binds each view of an expert list row to the matching field of ExpertsListAdapter.ViewHolder by
 * resource id, and clears those fields again in unbind. ButterKnife.bind in the ViewHolder
 * constructor runs bind with the row view as source.
 */
package com.cyrirex.equipment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.Tool.RoundImageViewByXfermode;

/**
 * ButterKnife finds this binder through its class name, which is the holder's class name plus
 * "$$ViewBinder". It must stay in the same package as the holder so it can write the holder's
 * package-private fields.
 */
public class ExpertsListAdapter$ViewHolder$$ViewBinder<T extends ExpertsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * For each field, findRequiredView fails with an error naming that field if the id is not in the
   * layout. castView then casts the view to the field's declared type, e.g. ivStudio_portrait to
   * RoundImageViewByXfermode.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivStudio_portrait, "field 'ivStudioPortrait'");
    target.ivStudioPortrait = finder.castView(view, R.id.ivStudio_portrait, "field 'ivStudioPortrait'");
    view = finder.findRequiredView(source, R.id.tv_export_name, "field 'tvExportName'");
    target.tvExportName = finder.castView(view, R.id.tv_export_name, "field 'tvExportName'");
    view = finder.findRequiredView(source, R.id.tv_jy, "field 'tvJy'");
    target.tvJy = finder.castView(view, R.id.tv_jy, "field 'tvJy'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    // The cast target comes from the field's declared type, which is TextView in the holder.
    view = finder.findRequiredView(source, R.id.iv_fouc, "field 'ivFouc'");
    target.ivFouc = finder.castView(view, R.id.iv_fouc, "field 'ivFouc'");
    view = finder.findRequiredView(source, R.id.fouc_num, "field 'foucNum'");
    target.foucNum = finder.castView(view, R.id.fouc_num, "field 'foucNum'");
    view = finder.findRequiredView(source, R.id.fs_num, "field 'fsNum'");
    target.fsNum = finder.castView(view, R.id.fs_num, "field 'fsNum'");
    view = finder.findRequiredView(source, R.id.ans_num, "field 'ansNum'");
    target.ansNum = finder.castView(view, R.id.ans_num, "field 'ansNum'");
    // These three rows are the click targets that the adapter tags with the row's ExpertBean.
    view = finder.findRequiredView(source, R.id.ll_fours, "field 'll_fours'");
    target.ll_fours = finder.castView(view, R.id.ll_fours, "field 'll_fours'");
    view = finder.findRequiredView(source, R.id.ll_fans, "field 'll_fans'");
    target.ll_fans = finder.castView(view, R.id.ll_fans, "field 'll_fans'");
    view = finder.findRequiredView(source, R.id.ll_answ, "field 'll_answ'");
    target.ll_answ = finder.castView(view, R.id.ll_answ, "field 'll_answ'");
    view = finder.findRequiredView(source, R.id.iv_expert, "field 'ivExpert'");
    target.ivExpert = finder.castView(view, R.id.iv_expert, "field 'ivExpert'");
  }

  /**
   * Nulls each of the twelve fields that bind assigns, so the holder no longer references the
   * row's views.
   */
  @Override public void unbind(T target) {
    target.ivStudioPortrait = null;
    target.tvExportName = null;
    target.tvJy = null;
    target.tvPosition = null;
    target.ivFouc = null;
    target.foucNum = null;
    target.fsNum = null;
    target.ansNum = null;
    target.ll_fours = null;
    target.ll_fans = null;
    target.ll_answ = null;
    target.ivExpert = null;
  }
}
