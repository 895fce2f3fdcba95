/*
 * Connects an ExpertsInquiryDetailActivity to its layout. bind looks up each of the twenty-one
 * required views by resource id through the ButterKnife Finder, casts each into the matching
 * activity field, and gives six of them a debounced click listener that forwards to the activity's
 * single onClick(View). unbind sets the same fields back to null. bind needs the inflated layout
 * to be reachable from source, because every lookup is required and fails when its id is missing.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

/**
 * Binds in a fixed order: each view is looked up, then cast into its field. Where the description
 * string names method 'onClick', the view also gets its click listener before the next lookup
 * reuses the local view.
 */
public class ExpertsInquiryDetailActivity$$ViewBinder<T extends ExpertsInquiryDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup, so each listener must be attached right
        // after its own cast, before view is reassigned.
        View view;
        // findRequiredView fails with this description text when the id is absent from the layout,
        // so a layout missing any of these ids stops binding at that view.
        view = finder.findRequiredView(source, R.id.etGambitDetail, "field 'etGambitDetail' and method 'onClick'");
        target.etGambitDetail = finder.castView(view, R.id.etGambitDetail, "field 'etGambitDetail'");
        // DebouncingOnClickListener ignores further clicks on any bound view until the current
        // click has been handled and the main loop runs again, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners forward to the same target.onClick, which tells the views
                // apart by their id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnGambitDetail_Publish, "field 'btnGambitDetailPublish' and method 'onClick'");
        target.btnGambitDetailPublish = finder.castView(view, R.id.btnGambitDetail_Publish, "field 'btnGambitDetailPublish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are only found and cast; castView checks the view against
        // the field's declared type and reports the field name if it does not match.
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
        target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
        view = finder.findRequiredView(source, R.id.ivStudio_portrait, "field 'ivStudioPortrait'");
        target.ivStudioPortrait = finder.castView(view, R.id.ivStudio_portrait, "field 'ivStudioPortrait'");
        view = finder.findRequiredView(source, R.id.tv_export_name, "field 'tvExportName'");
        target.tvExportName = finder.castView(view, R.id.tv_export_name, "field 'tvExportName'");
        view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
        target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
        view = finder.findRequiredView(source, R.id.iv_authoreqcx, "field 'ivAuthoreqcx' and method 'onClick'");
        target.ivAuthoreqcx = finder.castView(view, R.id.iv_authoreqcx, "field 'ivAuthoreqcx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_problemfou, "field 'ivProblemfou' and method 'onClick'");
        target.ivProblemfou = finder.castView(view, R.id.iv_problemfou, "field 'ivProblemfou'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_export_content, "field 'tvExportContent'");
        target.tvExportContent = finder.castView(view, R.id.tv_export_content, "field 'tvExportContent'");
        view = finder.findRequiredView(source, R.id.tv_more_txt, "field 'tvMoreTxt' and method 'onClick'");
        target.tvMoreTxt = finder.castView(view, R.id.tv_more_txt, "field 'tvMoreTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_repository, "field 'lvRepository'");
        target.lvRepository = finder.castView(view, R.id.lv_repository, "field 'lvRepository'");
        view = finder.findRequiredView(source, R.id.lv_adopt, "field 'lv_adopt'");
        target.lv_adopt = finder.castView(view, R.id.lv_adopt, "field 'lv_adopt'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tool_bar, "field 'toolBar'");
        target.toolBar = finder.castView(view, R.id.tool_bar, "field 'toolBar'");
        view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
        target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
        view = finder.findRequiredView(source, R.id.svStudio, "field 'svStudio'");
        target.svStudio = finder.castView(view, R.id.svStudio, "field 'svStudio'");
        // ll_person completes the six clickable views, matching the ids listed in the activity's
        // @OnClick annotation.
        view = finder.findRequiredView(source, R.id.ll_person, "field 'll_person' and method 'onClick'");
        target.ll_person = finder.castView(view, R.id.ll_person, "field 'll_person'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.app_bar, "field 'app_bar'");
        target.app_bar = finder.castView(view, R.id.app_bar, "field 'app_bar'");
        view = finder.findRequiredView(source, R.id.ll_adopt, "field 'll_adopt'");
        target.ll_adopt = finder.castView(view, R.id.ll_adopt, "field 'll_adopt'");
        view = finder.findRequiredView(source, R.id.lyStudio_Personal, "field 'lyStudio_Personal'");
        target.lyStudio_Personal = finder.castView(view, R.id.lyStudio_Personal, "field 'lyStudio_Personal'");
        view = finder.findRequiredView(source, R.id.mParentView, "field 'mParentView'");
        target.mParentView = finder.castView(view, R.id.mParentView, "field 'mParentView'");
    }

    @Override
    public void unbind(T target) {
        target.etGambitDetail = null;
        target.btnGambitDetailPublish = null;
        target.convenientBanner = null;
        target.ivStudioPortrait = null;
        target.tvExportName = null;
        target.tvPosition = null;
        target.ivAuthoreqcx = null;
        target.ivProblemfou = null;
        target.tvExportContent = null;
        target.tvMoreTxt = null;
        target.lvRepository = null;
        target.lv_adopt = null;
        target.tv_title = null;
        target.toolBar = null;
        target.collapsingToolbar = null;
        target.svStudio = null;
        target.ll_person = null;
        target.app_bar = null;
        target.ll_adopt = null;
        target.lyStudio_Personal = null;
        target.mParentView = null;
    }
}
