/*
 * Binds a RoleMessageActivity's views through ButterKnife. It finds each view by resource id in
 * the given source and casts it into the matching field of the activity. Clicks on back, tv_sava
 * and role_complain all go to the activity's single onClick method. unbind clears the fields
 * again.
 */
package com.cyrirex.equipment.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class RoleMessageActivity$$ViewBinder<T extends RoleMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Going through finder lets the same lookups run against an activity or a view source.
   * findRequiredView fails when an id is absent from the layout, and the quoted text names the
   * field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.role1, "field 'role1'");
    target.role1 = finder.castView(view, R.id.role1, "field 'role1'");
    view = finder.findRequiredView(source, R.id.role2, "field 'role2'");
    target.role2 = finder.castView(view, R.id.role2, "field 'role2'");
    view = finder.findRequiredView(source, R.id.role3, "field 'role3'");
    target.role3 = finder.castView(view, R.id.role3, "field 'role3'");
    view = finder.findRequiredView(source, R.id.rg_role, "field 'rgRole'");
    target.rgRole = finder.castView(view, R.id.rg_role, "field 'rgRole'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // back is both a field and a click source, so its description names both. The field is set
    // before the listener is attached.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a second click that arrives before the first has finished
    // dispatching, so a fast double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sava, "field 'tv_sava' and method 'onClick'");
    target.tv_sava = finder.castView(view, R.id.tv_sava, "field 'tv_sava'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    target.tv_show = finder.castView(view, R.id.tv_show, "field 'tv_show'");
    view = finder.findRequiredView(source, R.id.rl_toolbat, "field 'rlToolbat'");
    target.rlToolbat = finder.castView(view, R.id.rl_toolbat, "field 'rlToolbat'");
    // role_complain only gets a listener and has no field, which is why unbind never mentions it.
    view = finder.findRequiredView(source, R.id.role_complain, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are nulled here; the click listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.role1 = null;
    target.role2 = null;
    target.role3 = null;
    target.rgRole = null;
    target.listview = null;
    target.tvTitle = null;
    target.back = null;
    target.tv_sava = null;
    target.tv_show = null;
    target.rlToolbat = null;
  }
}
