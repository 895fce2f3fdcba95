/*
 * Connects ReleaseProfileActivity to its inflated layout. bind looks up each view by resource id
 * in the source, casts it to the field's type and stores it on the target. For the six clickable
 * views it also attaches a listener that forwards every tap to the target's single onClick. unbind
 * only nulls the stored fields, so it must run after bind; the listeners set on the views stay in
 * place.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class ReleaseProfileActivity$$ViewBinder<T extends ReleaseProfileActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener goes on the view found just above
        // it.
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the source,
        // so every id bound here must exist in the layout.
        view = finder.findRequiredView(source, R.id.tv_atissue, "field 'tvAtissue'");
        target.tvAtissue = finder.castView(view, R.id.tv_atissue, "field 'tvAtissue'");

        view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
        target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a
        // fast double tap reaches onClick once. Every handler calls the same method, which tells
        // the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
        target.et_title = finder.castView(view, R.id.et_title, "field 'et_title'");

        view = finder.findRequiredView(source, R.id.iv_fav, "field 'ivFav'");
        target.ivFav = finder.castView(view, R.id.iv_fav, "field 'ivFav'");

        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");

        view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
        target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");

        view = finder.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onClick'");
        target.llType = finder.castView(view, R.id.ll_type, "field 'llType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.et_search_name, "field 'etSearchName'");
        target.etSearchName = finder.castView(view, R.id.et_search_name, "field 'etSearchName'");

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

        view = finder.findRequiredView(source, R.id.tv_equipment_name, "field 'tv_equipment_name'");
        target.tv_equipment_name = finder.castView(view, R.id.tv_equipment_name, "field 'tv_equipment_name'");

        // The back button has only a listener and no field, so it is neither stored here nor
        // cleared in unbind.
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
        // Nulling the fields releases the target's hold on the views; any use of them after this
        // fails with a NullPointerException.
        target.tvAtissue = null;
        target.tvSend = null;
        target.et_title = null;
        target.ivFav = null;
        target.ivSearch = null;
        target.llRoot = null;
        target.llType = null;
        target.etSearchName = null;
        target.ivAdd1 = null;
        target.ivAdd2 = null;
        target.ivAdd3 = null;
        target.tvMoreTxt = null;
        target.tv_equipment_name = null;
    }
}
