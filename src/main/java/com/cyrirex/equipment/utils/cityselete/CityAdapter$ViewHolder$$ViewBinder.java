/*
 * Wires the two views of a city list row into a CityAdapter.ViewHolder. bind looks up each id in
 * the source view and casts it into the holder's field, and unbind sets both fields back to null.
 */
package com.cyrirex.equipment.utils.cityselete;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

public class CityAdapter$ViewHolder$$ViewBinder<T extends CityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with the given field description when the row layout lacks
    // the id, so tv_name and iv_arrow must both exist in item_city.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.ivArrow = null;
  }
}
