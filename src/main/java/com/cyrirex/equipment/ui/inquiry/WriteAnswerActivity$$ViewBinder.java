/*
 * Connects WriteAnswerActivity to its layout. bind looks up each required view by id and stores it
 * in its target field. It also attaches click listeners to the send button, the three picture
 * slots and the back button, and every one of them calls target.onClick. unbind sets the eight
 * fields back to null. A missing id makes findRequiredView throw during bind, and the quoted text
 * names the field in that error.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class WriteAnswerActivity$$ViewBinder<T extends WriteAnswerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_atissue, "field 'tvAtissue'");
    target.tvAtissue = finder.castView(view, R.id.tv_atissue, "field 'tvAtissue'");
    view = finder.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'onClick'");
    target.ivSend = finder.castView(view, R.id.iv_send, "field 'ivSend'");
    // The listener ignores repeat taps until the main thread re-enables clicks, so a quick double
    // tap on send reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_root and ed_content get fields but no listener. The answer text is read from edContent
    // inside onClick.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.ed_content, "field 'edContent'");
    target.edContent = finder.castView(view, R.id.ed_content, "field 'edContent'");
    // All three picture slots share the one onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_add1, "field 'ivAdd1' and method 'onClick'");
    target.ivAdd1 = finder.castView(view, R.id.iv_add1, "field 'ivAdd1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add2, "field 'ivAdd2' and method 'onClick'");
    target.ivAdd2 = finder.castView(view, R.id.iv_add2, "field 'ivAdd2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add3, "field 'ivAdd3' and method 'onClick'");
    target.ivAdd3 = finder.castView(view, R.id.iv_add3, "field 'ivAdd3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more_txt, "field 'tvMoreTxt'");
    target.tvMoreTxt = finder.castView(view, R.id.tv_more_txt, "field 'tvMoreTxt'");
    // The back button is bound by listener only, so there is no field for unbind to clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvAtissue = null;
    target.ivSend = null;
    target.llRoot = null;
    target.edContent = null;
    target.ivAdd1 = null;
    target.ivAdd2 = null;
    target.ivAdd3 = null;
    target.tvMoreTxt = null;
  }
}
