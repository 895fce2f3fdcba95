/*
 * Copies the views with ids listview, ll_tip1, tip_image and tip_content from the inflated layout
 * into the matching MineTestActivity fields, and nulls them again on unbind.
 */
package com.cyrirex.equipment.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

public class MineTestActivity$$ViewBinder<T extends MineTestActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        // findRequiredView fails with the quoted field name in its message when the id is missing,
        // and castView then fits the found view to the field's type.
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.ll_tip1, "field 'll_tip1'");
        target.ll_tip1 = finder.castView(view, R.id.ll_tip1, "field 'll_tip1'");
        view = finder.findRequiredView(source, R.id.tip_image, "field 'tip_image'");
        target.tip_image = finder.castView(view, R.id.tip_image, "field 'tip_image'");
        view = finder.findRequiredView(source, R.id.tip_content, "field 'tip_content'");
        target.tip_content = finder.castView(view, R.id.tip_content, "field 'tip_content'");
    }

    @Override
    public void unbind(T target) {
        target.listview = null;
        target.ll_tip1 = null;
        target.tip_image = null;
        target.tip_content = null;
    }

}
