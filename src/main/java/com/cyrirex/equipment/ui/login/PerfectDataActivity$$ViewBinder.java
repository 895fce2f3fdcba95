/*
 * Connects PerfectDataActivity to its inflated layout: bind looks up each required view by id in
 * source, casts it into the matching field on the target and, for clickable ids, installs a
 * debouncing listener that forwards to the target's single onClick(View). unbind later clears
 * those fields so the activity no longer holds view references. bind must run after the layout
 * exists in source, because any id it cannot find makes the lookup fail at once with the quoted
 * field or method description. Twenty-one fields are assigned and thirteen ids get click
 * listeners, six of them containers that have a listener but no field.
 */
package com.cyrirex.equipment.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

/**
 * Generic over T so the same binder also serves subclasses of PerfectDataActivity; it has no
 * fields of its own, so one instance can bind and unbind repeatedly.
 */
public class PerfectDataActivity$$ViewBinder<T extends PerfectDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the local view, and every setOnClickListener acts on the view found just
   * before it, so moving a lookup without its listener block would wire the click to a different
   * view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only feeds the error message: if tv_title is absent the lookup fails
    // naming field 'tvTitle', and castView fails in the same way if the view is not the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_sava, "field 'tv_sava' and method 'onClick'");
    target.tv_sava = finder.castView(view, R.id.tv_sava, "field 'tv_sava'");
    // DebouncingOnClickListener ignores taps that arrive before the main thread re-enables clicks
    // after the first one, so a quick double tap does not run onClick twice; doClick hands the
    // view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_nicket, "field 'etNicket'");
    target.etNicket = finder.castView(view, R.id.et_nicket, "field 'etNicket'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_attention_equipment, "field 'tvAttentionEquipment'");
    target.tvAttentionEquipment = finder.castView(view, R.id.tv_attention_equipment, "field 'tvAttentionEquipment'");
    view = finder.findRequiredView(source, R.id.iv_headimage, "field 'iv_headimage' and method 'onClick'");
    target.iv_headimage = finder.castView(view, R.id.iv_headimage, "field 'iv_headimage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivServiceUnit is cast to an EditText despite its prefix; castView checks against the field's
    // declared type, so a change of widget kind in the layout needs the field type changed with
    // it.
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
    view = finder.findRequiredView(source, R.id.iv_lable, "field 'ivLable'");
    target.ivLable = finder.castView(view, R.id.iv_lable, "field 'ivLable'");
    view = finder.findRequiredView(source, R.id.tv_field, "field 'tvField'");
    target.tvField = finder.castView(view, R.id.tv_field, "field 'tvField'");
    // llDataMaintain, ll_attention_equipment and attention_toast are kept so the activity can
    // switch their visibility by mode; of the three, only ll_attention_equipment also gets a click
    // listener.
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
    view = finder.findRequiredView(source, R.id.tv_generator_set, "field 'tv_generator_set'");
    target.tv_generator_set = finder.castView(view, R.id.tv_generator_set, "field 'tv_generator_set'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'onClick'");
    target.tv_complete = finder.castView(view, R.id.tv_complete, "field 'tv_complete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_field, "field 'fl_field'");
    target.fl_field = finder.castView(view, R.id.fl_field, "field 'fl_field'");
    // From here on, containers are looked up only to receive listeners; no field keeps them, which
    // is why unbind has nothing to clear for them.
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
   * Nulls each of the 21 fields that bind assigned; the listeners set in bind are not removed here
   * and stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tv_sava = null;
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
    target.ivLable = null;
    target.tvField = null;
    target.llDataMaintain = null;
    target.ll_attention_equipment = null;
    target.attention_toast = null;
    target.tv_generator_set = null;
    target.tv_complete = null;
    target.back = null;
    target.fl_field = null;
  }
}
