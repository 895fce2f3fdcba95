/*
 * Base for ViewPager page transformers. Each call first returns every transform property a
 * subclass may set to identity and full opacity, then hands the page and its offset to the
 * subclass. This way a page shown at another position never keeps values from an earlier frame.
 */
package com.cyrirex.equipment.utils.transformers;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * ViewPager 翻页动画的基类：每次先把页面的变换复位，再交给子类的 onTransform
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    /**
     * @param view     页面
     * @param position 页面相对当前页的位置：0 为当前页，-1 在左边一整页，1 在右边一整页
     */
    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        onPreTransform(page, position);
        onTransform(page, position);
    }

    protected void onPreTransform(View page, float position) {
        page.setRotationX(0);
        page.setRotationY(0);
        page.setRotation(0);
        page.setScaleX(1);
        page.setScaleY(1);
        // The pivot is reset to the top-left corner, so subclasses that rotate or scale around the
        // center must set the pivot themselves.
        page.setPivotX(0);
        page.setPivotY(0);
        page.setTranslationY(0);
        page.setTranslationX(0);
        page.setAlpha(1f);
    }
}
