/*
 * Binds the fields of CollectQuestionAdapter.ViewHolder to the views of a question row by resource
 * id. ButterKnife finds this class by its name when the holder's constructor calls
 * ButterKnife.bind. bind covers twelve fields and unbind clears the same twelve. Each new holder
 * field needs a matching entry in both methods, or it stays unset or keeps its view.
 */
package com.cyrirex.equipment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

public class CollectQuestionAdapter$ViewHolder$$ViewBinder<T extends CollectQuestionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView fails with the quoted field description if the row has no
   * view with that id. castView then converts the view to the field's declared type, so the
   * layout's view types must match the holder's fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The head image, name, title and content views are bound first, then the image strip and the
    // three counter and follow views.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.image_one, "field 'imageOne'");
    target.imageOne = finder.castView(view, R.id.image_one, "field 'imageOne'");
    view = finder.findRequiredView(source, R.id.image_two, "field 'imageTwo'");
    target.imageTwo = finder.castView(view, R.id.image_two, "field 'imageTwo'");
    view = finder.findRequiredView(source, R.id.image_three, "field 'imageThree'");
    target.imageThree = finder.castView(view, R.id.image_three, "field 'imageThree'");
    view = finder.findRequiredView(source, R.id.ll_show_image, "field 'llShowImage'");
    target.llShowImage = finder.castView(view, R.id.ll_show_image, "field 'llShowImage'");
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer'");
    target.tvAnswer = finder.castView(view, R.id.tv_answer, "field 'tvAnswer'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view = finder.findRequiredView(source, R.id.tv_attention_number, "field 'tvAttentionNumber'");
    target.tvAttentionNumber = finder.castView(view, R.id.tv_attention_number, "field 'tvAttentionNumber'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
  }

  /**
   * Sets every bound field back to null so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.imageOne = null;
    target.imageTwo = null;
    target.imageThree = null;
    target.llShowImage = null;
    target.tvAnswer = null;
    target.tvRead = null;
    target.tvAttentionNumber = null;
    target.tvAttention = null;
  }
}
