/*
 * Fills a PaperAdapter.ViewHolder from an inflated paper row. bind finds each required child by id
 * under the source, casts it to the field's declared type and assigns it, and unbind sets the same
 * nine fields back to null. ButterKnife.bind on the holder reaches this class, so bind must run
 * before the adapter reads any field, and after unbind every field is null.
 */
package com.cyrirex.equipment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

public class PaperAdapter$ViewHolder$$ViewBinder<T extends PaperAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // row, so a layout lacking any of these nine children cannot be bound.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view = finder.findRequiredView(source, R.id.pic1, "field 'pic1'");
    target.pic1 = finder.castView(view, R.id.pic1, "field 'pic1'");
    view = finder.findRequiredView(source, R.id.introduce1, "field 'introduce1'");
    target.introduce1 = finder.castView(view, R.id.introduce1, "field 'introduce1'");
    view = finder.findRequiredView(source, R.id.ll_test1, "field 'llTest1'");
    target.llTest1 = finder.castView(view, R.id.ll_test1, "field 'llTest1'");
    view = finder.findRequiredView(source, R.id.pic2, "field 'pic2'");
    target.pic2 = finder.castView(view, R.id.pic2, "field 'pic2'");
    view = finder.findRequiredView(source, R.id.introduce2, "field 'introduce2'");
    target.introduce2 = finder.castView(view, R.id.introduce2, "field 'introduce2'");
    view = finder.findRequiredView(source, R.id.ll_test2, "field 'llTest2'");
    target.llTest2 = finder.castView(view, R.id.ll_test2, "field 'llTest2'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views; the holder needs another
   * bind before use.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.more = null;
    target.pic1 = null;
    target.introduce1 = null;
    target.llTest1 = null;
    target.pic2 = null;
    target.introduce2 = null;
    target.llTest2 = null;
    target.rootView = null;
  }
}
