/*
 * Shows a web page inside the app. launch packs a title and an address into the Intent. initView
 * puts the title in the toolbar and prepares the WebView, and loadData reads the address and loads
 * it. loadData uses the webView field, so initView must run before it.
 */
package com.cyrirex.equipment.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.BaseActivity;

/**
 * 网页：标题 title，地址 url
 */
public class WebViewActivity extends BaseActivity {
    private WebView webView;

    public static void launch(Activity from, String title, String url) {
        Intent intent = new Intent(from, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected boolean isCanBack() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle(getIntent().getStringExtra("title"));
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links tapped in the page load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void loadData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initListener() {
    }
}
