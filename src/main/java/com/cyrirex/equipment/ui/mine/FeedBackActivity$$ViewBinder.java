/*
 * Binds FeedBackActivity's edFeedback field to the ed_feedback view found in source, failing with
 * the field description when the id is missing, and clears the field again on unbind.
 */
package com.cyrirex.equipment.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_feedback, "field 'edFeedback'");
    target.edFeedback = finder.castView(view, R.id.ed_feedback, "field 'edFeedback'");
  }

  @Override public void unbind(T target) {
    target.edFeedback = null;
  }
}
