/*
 * Shows a swipeable pager of full-size images whose file names arrive in the serializable
 * "imageUrls" list extra. loadData builds one PhotoView per name, starts a Glide load into it and
 * collects the views in order. It then gives the list to MyViewpagerAdatper, so page i shows the
 * image for imageUrls[i]. The back button closes the screen.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.MyViewpagerAdatper;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.photo.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ExpertsInquiryBigImgActvity extends BaseActivity {

    @Bind(R.id.iv_fav)
    ImageView ivFav;
    @Bind(R.id.tv_atissue)
    TextView tvAtissue;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.vp)
    ViewPager vp;
    private MyViewpagerAdatper adapter;
    /**
     * The pager's page views, kept in the same order as imageUrls.
     */
    private ArrayList<View> lists = new ArrayList<>();
    private List<String> imageUrls = new ArrayList<>();
    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_experts_inquiry_big_img_actvity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {
        // The extra is cast to a List of strings; each entry is a file name that is joined to a
        // server path, not a full address.
        imageUrls = (List<String>) getIntent().getSerializableExtra("imageUrls");
        for (int i = 0; i < imageUrls.size(); i++) {
            PhotoView photoView = new PhotoView(getApplicationContext());
            photoView.enable();
            photoView.getInfo();
            // The address is the HttpUrl.server base, then the news image folder, then the name.
            // Glide keeps images in its disk cache, shows a default picture if loading fails, and
            // fits the image inside the view.
            Glide.with(ExpertsInquiryBigImgActvity.this).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + imageUrls.get(i)).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.ic_default_adimage)
                    .fitCenter().into(photoView);
            lists.add(photoView);
        }
        ivSearch.setVisibility(View.INVISIBLE);
        tvAtissue.setText("图片详情");
        // The adapter receives every view at once, so all image loads start before the pager is
        // shown; five names create five views and five loads.
        adapter = new MyViewpagerAdatper(ExpertsInquiryBigImgActvity.this, lists);
        vp.setAdapter(adapter);

    }

    @Override
    public void initListener() {

    }

    /**
     * Only the back button is wired here, and it just closes the viewer.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
