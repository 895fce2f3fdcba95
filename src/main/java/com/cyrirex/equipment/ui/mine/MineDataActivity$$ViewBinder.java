/*
 * Connects MineDataActivity to its layout through the ButterKnife ViewBinder interface. bind looks
 * up each required view by id in source, casts it to the field's type and stores it on the target.
 * For a number of ids it also attaches a debouncing click listener that forwards to the target's
 * single onClick, which then switches on the view id. unbind clears the same fields so the target
 * stops holding its views after teardown.
 */
package com.cyrirex.equipment.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

/**
 * T is the activity type being bound. The binder reaches the target's fields directly, so those
 * fields must not be private.
 */
public class MineDataActivity$$ViewBinder<T extends MineDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once for a target and source. findRequiredView raises an error carrying the quoted
   * description when an id is missing from the layout, so every id listed here must exist in the
   * inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. Each listener below is attached to the view found just
    // before it, so the order of these statements matters.
    View view;
    view = finder.findRequiredView(source, R.id.et_nicket, "field 'etNicket'");
    target.etNicket = finder.castView(view, R.id.et_nicket, "field 'etNicket'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_attention_equipment, "field 'tvAttentionEquipment'");
    target.tvAttentionEquipment = finder.castView(view, R.id.tv_attention_equipment, "field 'tvAttentionEquipment'");
    // The head image is both stored in a field and made clickable, as its description notes.
    view = finder.findRequiredView(source, R.id.iv_headimage, "field 'iv_headimage' and method 'onClick'");
    target.iv_headimage = finder.castView(view, R.id.iv_headimage, "field 'iv_headimage'");
    // The debouncing listener lets one tap through and drops repeats that arrive right after it.
    // The click is handed on as the clicked view, so onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_service_unit, "field 'ivServiceUnit'");
    target.ivServiceUnit = finder.castView(view, R.id.iv_service_unit, "field 'ivServiceUnit'");
    view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost'");
    target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_stop_time, "field 'tvStopTime' and method 'onClick'");
    target.tvStopTime = finder.castView(view, R.id.tv_stop_time, "field 'tvStopTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_experience, "field 'tvExperience'");
    target.tvExperience = finder.castView(view, R.id.tv_experience, "field 'tvExperience'");
    view = finder.findRequiredView(source, R.id.tv_generator_set, "field 'tv_generator_set'");
    target.tv_generator_set = finder.castView(view, R.id.tv_generator_set, "field 'tv_generator_set'");
    view = finder.findRequiredView(source, R.id.iv_lable, "field 'ivLable'");
    target.ivLable = finder.castView(view, R.id.iv_lable, "field 'ivLable'");
    view = finder.findRequiredView(source, R.id.tv_field, "field 'tvField'");
    target.tvField = finder.castView(view, R.id.tv_field, "field 'tvField'");
    view = finder.findRequiredView(source, R.id.ll_data_maintain, "field 'llDataMaintain'");
    target.llDataMaintain = finder.castView(view, R.id.ll_data_maintain, "field 'llDataMaintain'");
    view = finder.findRequiredView(source, R.id.ll_attention_equipment, "field 'll_attention_equipment' and method 'onClick'");
    target.ll_attention_equipment = finder.castView(view, R.id.ll_attention_equipment, "field 'll_attention_equipment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.attention_toast, "field 'attention_toast'");
    target.attention_toast = finder.castView(view, R.id.attention_toast, "field 'attention_toast'");
    view = finder.findRequiredView(source, R.id.fl_field, "field 'fl_field'");
    target.fl_field = finder.castView(view, R.id.fl_field, "field 'fl_field'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onClick'");
    target.ll_phone = finder.castView(view, R.id.ll_phone, "field 'll_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_hava_phone, "field 'iv_hava_phone'");
    target.iv_hava_phone = finder.castView(view, R.id.iv_hava_phone, "field 'iv_hava_phone'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    // No cast is needed because the target field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line = view;
    view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nickName, "field 'nickName'");
    // From here on the rows get a click listener but no field, which is why their descriptions
    // name only the method.
    view = finder.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_city, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_experience, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_label, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_field, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_generator_set, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned. Listeners stay attached to the views, which go
   * away with the layout.
   */
  @Override public void unbind(T target) {
    target.etNicket = null;
    target.tvSex = null;
    target.tvCity = null;
    target.tvAttentionEquipment = null;
    target.iv_headimage = null;
    target.ivServiceUnit = null;
    target.tvPost = null;
    target.tvStartTime = null;
    target.tvStopTime = null;
    target.tvExperience = null;
    target.tv_generator_set = null;
    target.ivLable = null;
    target.tvField = null;
    target.llDataMaintain = null;
    target.ll_attention_equipment = null;
    target.attention_toast = null;
    target.fl_field = null;
    target.ll_phone = null;
    target.iv_hava_phone = null;
    target.tv_phone = null;
    target.view_line = null;
    target.nickName = null;
  }
}
