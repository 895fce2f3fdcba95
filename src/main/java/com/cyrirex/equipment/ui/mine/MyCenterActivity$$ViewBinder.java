/*
 * Connects MyCenterActivity's layout to its fields and click handler: bind fills eleven view
 * fields and attaches one debounced listener to sixteen entries, and unbind sets the eleven fields
 * back to null. ButterKnife finds this class from the target class name with $$ViewBinder
 * appended.
 */
package com.cyrirex.equipment.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.widget.CircleImageView;
import com.cyrirex.equipment.widget.ScrollListView;

/**
 * Binds the header, the counts and the equipment list, and sends every entry to onClick.
 */
public class MyCenterActivity$$ViewBinder<T extends MyCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called with the Finder that matches the source, an activity or a view; each lookup throws,
   * naming the field or method, when the id is missing, so a layout without a matching id fails
   * here at once.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    // The explicit type argument makes castView return a CircleImageView; a view of another class
    // at this id fails the cast with the field named in the message.
    target.ivHead = finder.<CircleImageView>castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_vip, "field 'tvVip'");
    target.tvVip = finder.<TextView>castView(view, R.id.tv_vip, "field 'tvVip'");
    view = finder.findRequiredView(source, R.id.tv_role, "field 'tvRole'");
    target.tvRole = finder.<TextView>castView(view, R.id.tv_role, "field 'tvRole'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.<TextView>castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'");
    target.tvCollect = finder.<TextView>castView(view, R.id.tv_collect, "field 'tvCollect'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.<TextView>castView(view, R.id.tv_follow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans'");
    target.tvFans = finder.<TextView>castView(view, R.id.tv_fans, "field 'tvFans'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.<TextView>castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.tv_no_equipment, "field 'tvNoEquipment'");
    target.tvNoEquipment = finder.<TextView>castView(view, R.id.tv_no_equipment, "field 'tvNoEquipment'");
    view = finder.findRequiredView(source, R.id.lv_equipment, "field 'lvEquipment'");
    // lvEquipment is typed as ScrollListView, so the layout must declare that class at this id.
    target.lvEquipment = finder.<ScrollListView>castView(view, R.id.lv_equipment, "field 'lvEquipment'");
    // One listener forwards every entry to onClick, so onClick receives the clicked view and has
    // to tell the sixteen entries apart by its id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Entry views are found but kept in no field, so they stay reachable only through the layout.
    finder.<View>findRequiredView(source, R.id.ll_header, "method 'onClick'").setOnClickListener(click);
    finder.<View>findRequiredView(source, R.id.ll_data, "method 'onClick'").setOnClickListener(click);
    finder.<View>findRequiredView(source, R.id.ll_role, "method 'onClick'").setOnClickListener(click);
    finder.<View>findRequiredView(source, R.id.ll_collect, "method 'onClick'").setOnClickListener(click);
    finder.<View>findRequiredView(source, R.id.ll_follow, "method 'onClick'").setOnClickListener(click);
    finder.<View>findRequiredView(source, R.id.ll_fans, "method 'onClick'").setOnClickListener(click);
    finder.<View>findRequiredView(source, R.id.ll_message, "method 'onClick'").setOnClickListener(click);
    finder.<View>findRequiredView(source, R.id.ll_integral, "method 'onClick'").setOnClickListener(click);
    finder.<View>findRequiredView(source, R.id.ll_draw, "method 'onClick'").setOnClickListener(click);
    finder.<View>findRequiredView(source, R.id.ll_vip, "method 'onClick'").setOnClickListener(click);
    finder.<View>findRequiredView(source, R.id.ll_question, "method 'onClick'").setOnClickListener(click);
    finder.<View>findRequiredView(source, R.id.ll_answer, "method 'onClick'").setOnClickListener(click);
    finder.<View>findRequiredView(source, R.id.ll_chat, "method 'onClick'").setOnClickListener(click);
    finder.<View>findRequiredView(source, R.id.ll_test, "method 'onClick'").setOnClickListener(click);
    finder.<View>findRequiredView(source, R.id.ll_setting, "method 'onClick'").setOnClickListener(click);
    // tv_add_equipment is the only text view among the clickable entries; every other one is an
    // ll_ row.
    finder.<View>findRequiredView(source, R.id.tv_add_equipment, "method 'onClick'").setOnClickListener(click);
  }

  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvVip = null;
    target.tvRole = null;
    target.tvScore = null;
    target.tvCollect = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.tvMessage = null;
    target.tvNoEquipment = null;
    target.lvEquipment = null;
  }
}
