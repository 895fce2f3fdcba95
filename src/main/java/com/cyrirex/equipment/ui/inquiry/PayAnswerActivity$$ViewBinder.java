/*
 * Connects the views of the PayAnswerActivity layout to its fields and sends five of those views'
 * clicks to the activity's single onClick. bind looks up each view by id, casts it to the field's
 * type and stores it on the target. Views that also take clicks get a debouncing listener that
 * calls target.onClick, so onClick must tell them apart by view id. unbind clears the same fields
 * after the activity is done with them.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.Tool.RoundImageViewByXfermode;

public class PayAnswerActivity$$ViewBinder<T extends PayAnswerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is missing from the inflated layout. Its description string
   * names the field or method that needed the view, and ButterKnife puts that name into the
   * exception message. The local view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_atissue, "field 'tvAtissue'");
    target.tvAtissue = finder.castView(view, R.id.tv_atissue, "field 'tvAtissue'");
    view = finder.findRequiredView(source, R.id.iv_send, "field 'ivSend'");
    target.ivSend = finder.castView(view, R.id.iv_send, "field 'ivSend'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.ivStudio_pay, "field 'ivStudioPay'");
    target.ivStudioPay = finder.castView(view, R.id.ivStudio_pay, "field 'ivStudioPay'");
    view = finder.findRequiredView(source, R.id.ivStudio_weChat, "field 'ivStudioWeChat'");
    target.ivStudioWeChat = finder.castView(view, R.id.ivStudio_weChat, "field 'ivStudioWeChat'");
    // This view is needed both as a field and as a click source, so one lookup serves both the
    // cast and the listener.
    view = finder.findRequiredView(source, R.id.ll_wechatpay, "field 'llWechatpay' and method 'onClick'");
    target.llWechatpay = finder.castView(view, R.id.ll_wechatpay, "field 'llWechatpay'");
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the main
    // thread has finished handling the first. A quick double tap therefore reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scorepay, "field 'iv_scorepay'");
    target.iv_scorepay = finder.castView(view, R.id.iv_scorepay, "field 'iv_scorepay'");
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'iv_alipay'");
    target.iv_alipay = finder.castView(view, R.id.iv_alipay, "field 'iv_alipay'");
    view = finder.findRequiredView(source, R.id.iv_cahtpay, "field 'iv_cahtpay'");
    target.iv_cahtpay = finder.castView(view, R.id.iv_cahtpay, "field 'iv_cahtpay'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_jifen, "field 'payJifen'");
    target.payJifen = finder.castView(view, R.id.pay_jifen, "field 'payJifen'");
    view = finder.findRequiredView(source, R.id.pay_balance, "field 'payBalance'");
    target.payBalance = finder.castView(view, R.id.pay_balance, "field 'payBalance'");
    view = finder.findRequiredView(source, R.id.pay_alipay, "field 'payAlipay'");
    target.payAlipay = finder.castView(view, R.id.pay_alipay, "field 'payAlipay'");
    view = finder.findRequiredView(source, R.id.pay_wx, "field 'payWx'");
    target.payWx = finder.castView(view, R.id.pay_wx, "field 'payWx'");
    // ll_score and ll_alipay are bound only for clicks and have no field, so unbind does not touch
    // them.
    view = finder.findRequiredView(source, R.id.ll_score, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_alipay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets all 15 bound fields back to null. The click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.tvAtissue = null;
    target.ivSend = null;
    target.llRoot = null;
    target.ivStudioPay = null;
    target.ivStudioWeChat = null;
    target.llWechatpay = null;
    target.tvCommit = null;
    target.iv_scorepay = null;
    target.iv_alipay = null;
    target.iv_cahtpay = null;
    target.iv_back = null;
    target.payJifen = null;
    target.payBalance = null;
    target.payAlipay = null;
    target.payWx = null;
  }
}
