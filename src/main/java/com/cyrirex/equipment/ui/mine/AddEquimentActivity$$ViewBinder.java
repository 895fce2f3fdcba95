/*
 * Binds AddEquimentActivity's views for ButterKnife: bind looks up each required view by id, casts
 * it and stores it in the matching target field, and routes clicks on the image and on the
 * selection row to the target's onClick. unbind clears the three stored fields.
 */
package com.cyrirex.equipment.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class AddEquimentActivity$$ViewBinder<T extends AddEquimentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the inflated layout, so every id here
        // must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.tv_show_equiment, "field 'tvShowEquiment'");
        target.tvShowEquiment = finder.castView(view, R.id.tv_show_equiment, "field 'tvShowEquiment'");
        view = finder.findRequiredView(source, R.id.ed_equiment_status, "field 'edEquimentStatus'");
        target.edEquimentStatus = finder.castView(view, R.id.ed_equiment_status, "field 'edEquimentStatus'");
        // The image view is both stored and given a click listener, so one lookup serves both
        // bindings.
        view = finder.findRequiredView(source, R.id.iv_equiment_image, "field 'ivEquimentImage' and method 'onClick'");
        target.ivEquimentImage = finder.castView(view, R.id.iv_equiment_image, "field 'ivEquimentImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The selection row has no field, only a click handler, which is why unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.ll_equiment_selete, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvShowEquiment = null;
        target.edEquimentStatus = null;
        target.ivEquimentImage = null;
    }
}
