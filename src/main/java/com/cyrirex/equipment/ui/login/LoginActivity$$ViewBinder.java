/*
 * Connects a LoginActivity to its layout. bind finds four required views by resource id, casts
 * each into the matching activity field, and gives six clickable views a debouncing listener that
 * hands every click to the activity's single onClick. The source argument is what the finder
 * searches, so the layout must already be in place when bind runs. unbind clears only the four
 * fields; the click listeners stay on their views.
 */
package com.cyrirex.equipment.ui.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrirex.equipment.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, since each view is needed only until it is stored
        // or given its listener.
        View view;
        // findRequiredView fails with this description (for example "field 'etLogin'") if the id
        // is not found, and castView does the same if the view has the wrong type.
        view = finder.findRequiredView(source, R.id.et_login, "field 'etLogin'");
        target.etLogin = finder.castView(view, R.id.et_login, "field 'etLogin'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The debouncing listener drops a second click that arrives before the first has finished,
        // so a double tap does not start two logins or open two screens.
        view = finder.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_wx, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_qq, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_wb, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Setting the fields to null keeps the activity from holding views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.etLogin = null;
        target.etPassword = null;
        target.tvTitle = null;
        target.toolbar = null;
    }
}
