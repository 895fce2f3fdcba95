/*
 * Connects the indexed city list screen's views to the activity's fields: bind looks up six views
 * by id in the source, casts each and stores it on the target, and unbind sets those six fields
 * back to null. Only the back view gets a click listener here, and it forwards to the activity's
 * onClick.
 */
package com.cyrirex.equipment.ui.login;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.utils.cityselete.SideBarView;

public class CitySelectActivity$$ViewBinder<T extends CitySelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Unlike the two-step picker's binder, tv_city is bound only as a field and gets no click
    // listener here.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_sava, "field 'tv_sava'");
    target.tv_sava = finder.castView(view, R.id.tv_sava, "field 'tv_sava'");
    view = finder.findRequiredView(source, R.id.lv_city, "field 'lvCity'");
    target.lvCity = finder.castView(view, R.id.lv_city, "field 'lvCity'");
    // findRequiredView fails with the quoted description if the layout lacks the id, so the popup
    // text view and the side bar must both exist in the layout.
    view = finder.findRequiredView(source, R.id.colleague_tv_dialog, "field 'tvdialog'");
    target.tvdialog = finder.castView(view, R.id.colleague_tv_dialog, "field 'tvdialog'");
    view = finder.findRequiredView(source, R.id.colleague_sideBar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.colleague_sideBar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks before calling onClick, which finishes
    // the activity for the back id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_city = null;
    target.tvTitle = null;
    target.tv_sava = null;
    target.lvCity = null;
    target.tvdialog = null;
    target.sideBar = null;
  }
}
