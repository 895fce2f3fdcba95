/*
 * Binds EquipmentSelection2Activity's title, save, back and list views into its fields, and sends
 * clicks on save and back to its onClick through a debouncing listener; unbind clears those four
 * fields again.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class EquipmentSelection2Activity$$ViewBinder<T extends EquipmentSelection2Activity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // source, so the layout must hold all four ids.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_sava, "field 'tv_sava' and method 'onClick'");
        target.tv_sava = finder.castView(view, R.id.tv_sava, "field 'tv_sava'");
        // Debouncing drops a click that lands right after another, so a quick double tap on save
        // runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.listview, "field 'lvRepository'");
        target.lvRepository = finder.castView(view, R.id.listview, "field 'lvRepository'");
    }

    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.tv_sava = null;
        target.back = null;
        target.lvRepository = null;
    }
}
