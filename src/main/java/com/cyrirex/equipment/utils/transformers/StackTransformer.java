/*
 * Page transform that stacks incoming pages over the current one.
 */
package com.cyrirex.equipment.utils.transformers;

import android.view.View;

/**
 * Stack 层叠特效
 */
public class StackTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        // Pages left of center are untouched. Shifting a page left by width × position cancels the
        // pager's own offset: at position 0.5 in a 400 px pager it moves -200 px.
        view.setTranslationX(position < 0 ? 0f : -view.getWidth() * position);
    }

}
