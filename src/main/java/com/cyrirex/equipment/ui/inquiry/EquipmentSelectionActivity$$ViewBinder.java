/*
 * Binds EquipmentSelectionActivity's title, send, favourite, search, root and list views into its
 * fields, and routes clicks on the back image to the activity's onClick; unbind clears the six
 * stored fields.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class EquipmentSelectionActivity$$ViewBinder<T extends EquipmentSelectionActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted description if the id is missing from the source,
        // before any later view is bound.
        view = finder.findRequiredView(source, R.id.tv_atissue, "field 'tvAtissue'");
        target.tvAtissue = finder.castView(view, R.id.tv_atissue, "field 'tvAtissue'");
        view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
        target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
        view = finder.findRequiredView(source, R.id.iv_fav, "field 'ivFav'");
        target.ivFav = finder.castView(view, R.id.iv_fav, "field 'ivFav'");
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
        target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
        view = finder.findRequiredView(source, R.id.lv_repository, "field 'lvRepository'");
        target.lvRepository = finder.castView(view, R.id.lv_repository, "field 'lvRepository'");
        // The back image is looked up only to attach the debounced click listener; no field keeps
        // it, so unbind has nothing to clear for it, yet the layout must still contain iv_back.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvAtissue = null;
        target.tvSend = null;
        target.ivFav = null;
        target.ivSearch = null;
        target.llRoot = null;
        target.lvRepository = null;
    }
}
