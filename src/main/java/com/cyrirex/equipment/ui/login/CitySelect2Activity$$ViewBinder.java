/*
 * Connects the two-step city picker's views to the activity's fields and click handling: bind
 * looks up each view by id in the given source, casts it and stores it on the target, and unbind
 * clears those stored references again.
 */
package com.cyrirex.equipment.ui.login;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class CitySelect2Activity$$ViewBinder<T extends CitySelect2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id; this one
    // view serves both as a stored field and as a click target.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    // DebouncingOnClickListener drops rapid repeat clicks before passing the tapped view to the
    // activity's onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_sava, "field 'tv_sava'");
    target.tv_sava = finder.castView(view, R.id.tv_sava, "field 'tv_sava'");
    view = finder.findRequiredView(source, R.id.lv_city, "field 'lvCity'");
    target.lvCity = finder.castView(view, R.id.lv_city, "field 'lvCity'");
    // The back view is only a click target, so no field stores it and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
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
  }
}
