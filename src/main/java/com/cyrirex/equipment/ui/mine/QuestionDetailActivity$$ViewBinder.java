/*
 * Wires the question detail screen's views to QuestionDetailActivity for ButterKnife. bind looks
 * up each view by id, casts it into the matching activity field, and attaches debounced click
 * listeners that all forward to the single target.onClick(View), which then switches on the view
 * id. unbind clears the same ten fields and is meant to run after bind. The ids, fields and
 * clickable views here must stay in step with the @Bind and @OnClick annotations in the activity
 * and with the layout.
 */
package com.cyrirex.equipment.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class QuestionDetailActivity$$ViewBinder<T extends QuestionDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each findRequiredView fails with the quoted
        // description if the layout lacks that id, so a renamed or removed id breaks binding at
        // runtime instead of leaving a null field.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_question_image, "field 'ivQuestionImage' and method 'onClick'");
        target.ivQuestionImage = finder.castView(view, R.id.iv_question_image, "field 'ivQuestionImage'");
        // The debounced listener ignores a second click that arrives before ButterKnife re-enables
        // clicks on the main thread, so a quick double tap cannot open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer' and method 'onClick'");
        target.tvAnswer = finder.castView(view, R.id.tv_answer, "field 'tvAnswer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_export_name, "field 'tv_export_name'");
        target.tv_export_name = finder.castView(view, R.id.tv_export_name, "field 'tv_export_name'");
        view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
        target.tv_position = finder.castView(view, R.id.tv_position, "field 'tv_position'");
        view = finder.findRequiredView(source, R.id.tv_question_content, "field 'tv_question_content'");
        target.tv_question_content = finder.castView(view, R.id.tv_question_content, "field 'tv_question_content'");
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
        target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
        view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
        target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
        view = finder.findRequiredView(source, R.id.grid, "field 'grid'");
        target.grid = finder.castView(view, R.id.grid, "field 'grid'");
        view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
        target.llParent = finder.castView(view, R.id.llParent, "field 'llParent'");
        // tv_edit, tv_delete and back have no field in the activity; they are looked up only to
        // attach the click forwarder.
        view = finder.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners set in bind stay attached to their
        // views.
        target.tvTitle = null;
        target.ivQuestionImage = null;
        target.tvAnswer = null;
        target.tv_export_name = null;
        target.tv_position = null;
        target.tv_question_content = null;
        target.convenientBanner = null;
        target.rl_bg = null;
        target.grid = null;
        target.llParent = null;
    }
}
