/*
 * Shows a web page inside the screen with a title above it. loadData reads the "contents" extra as
 * the url and the "title" extra as the heading, enables JavaScript, sets up the clients, then
 * loads the url; a progress bar tracks loading and followed links open in the same WebView.
 */
package com.cyrirex.equipment.ui.home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.BaseActivity;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class InformationContentActivity extends BaseActivity {

    @Bind(R.id.iv_fav)
    ImageView ivFav;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.tv_atissue)
    TextView tvAtissue;
    @Bind(R.id.web_view)
    WebView web_view;
    @Bind(R.id.progress_bar)
    SmoothProgressBar progressBar;


    private String title;
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_content;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // INVISIBLE rather than GONE keeps the icon's space, so the header layout does not shift.
        ivSearch.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void loadData() {
        url = getIntent().getStringExtra("contents");
        title = getIntent().getStringExtra("title");
        tvAtissue.setText(title);
        WebSettings webSettings = web_view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        web_view.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar shows for progress below 100 and hides at 100; for example 40 shows it
                // at 40, and setProgress still runs when it is hidden.
                if (newProgress < 100 ) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                }
                progressBar.setProgress(newProgress);
            }


        });
        web_view.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        web_view.loadUrl(url);
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


}
