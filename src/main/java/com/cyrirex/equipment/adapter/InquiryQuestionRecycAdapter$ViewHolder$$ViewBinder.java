/*
 * Attaches each view field of the question-row holder to its view in an inflated row, and releases
 * those fields again. bind looks up thirteen ids in source with findRequiredView, then casts each
 * view to the field's declared type with castView, passing the field name along for the finder's
 * messages. unbind sets the same thirteen fields back to null. The holder's constructor reaches
 * bind through ButterKnife.bind, so the fields are set before any row is filled.
 */
package com.cyrirex.equipment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

/**
 * The bound on T lets bind write the holder's package-private fields directly, which works because
 * both classes share this package.
 */
public class InquiryQuestionRecycAdapter$ViewHolder$$ViewBinder<T extends InquiryQuestionRecycAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every id must exist in the row layout that source holds; findRequiredView fails for a
        // missing id rather than leaving the field null.
        view = finder.findRequiredView(source, R.id.ivStudio_portrait, "field 'ivStudioPortrait'");
        target.ivStudioPortrait = finder.castView(view, R.id.ivStudio_portrait, "field 'ivStudioPortrait'");
        view = finder.findRequiredView(source, R.id.tv_export_name, "field 'tvExportName'");
        target.tvExportName = finder.castView(view, R.id.tv_export_name, "field 'tvExportName'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_img1, "field 'ivImg1'");
        target.ivImg1 = finder.castView(view, R.id.iv_img1, "field 'ivImg1'");
        view = finder.findRequiredView(source, R.id.iv_img2, "field 'ivImg2'");
        target.ivImg2 = finder.castView(view, R.id.iv_img2, "field 'ivImg2'");
        view = finder.findRequiredView(source, R.id.iv_img3, "field 'ivImg3'");
        target.ivImg3 = finder.castView(view, R.id.iv_img3, "field 'ivImg3'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'");
        target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
        view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
        target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
        view = finder.findRequiredView(source, R.id.tv_four, "field 'tvFour'");
        target.tvFour = finder.castView(view, R.id.tv_four, "field 'tvFour'");
        view = finder.findRequiredView(source, R.id.btn_tab, "field 'btnTab'");
        target.btnTab = finder.castView(view, R.id.btn_tab, "field 'btnTab'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
        target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
        view = finder.findRequiredView(source, R.id.ll_img_root, "field 'll_img_root'");
        target.ll_img_root = finder.castView(view, R.id.ll_img_root, "field 'll_img_root'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder keeps no views, so any later read of these fields finds null.
        target.ivStudioPortrait = null;
        target.tvExportName = null;
        target.tvTitle = null;
        target.ivImg1 = null;
        target.ivImg2 = null;
        target.ivImg3 = null;
        target.tvContent = null;
        target.tvCollect = null;
        target.tvRead = null;
        target.tvFour = null;
        target.btnTab = null;
        target.ll_root = null;
        target.ll_img_root = null;
    }
}
