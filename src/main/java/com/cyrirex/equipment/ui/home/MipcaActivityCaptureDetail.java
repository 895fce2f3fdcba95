/*
 * Shows a scan result screen whose body is an auto-turning image banner. loadData fills imageUrls
 * with three copies of one local drawable and hands them to the banner, which builds a
 * NetworkImageHolderView for each page and loads each picture through Glide. initListener sets the
 * stacked page transition and the scroll duration, and the banner turns only between onResume and
 * onPause. The back icon closes the screen.
 */
package com.cyrirex.equipment.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.Tool.CusConvenientBanner;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.inquiry.ExpertsInquiryBigImgActvity;
import com.cyrirex.equipment.utils.transformers.ABaseTransformer;
import com.cyrirex.equipment.utils.transformers.StackTransformer;

import java.util.ArrayList;
import java.util.List;

public class MipcaActivityCaptureDetail extends BaseActivity implements OnItemClickListener {

    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.tv_atissue)
    TextView tvAtissue;

    @Bind(R.id.convenientBanner)
    CusConvenientBanner convenientBanner;//顶部广告栏控件
    /**
     * Holds drawable resource ids, not urls; Glide loads each id as an image.
     */
    List<Integer> imageUrls = new ArrayList<>();

    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mipca_activity_capture_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvAtissue.setText("扫描结果");
        ivSearch.setVisibility(View.INVISIBLE);
    }

    @Override
    public void loadData() {

        // Three equal entries give three pages of the same picture.
        imageUrls.add(R.mipmap.banner);
        imageUrls.add(R.mipmap.banner);
        imageUrls.add(R.mipmap.banner);


        // The creator returns a fresh holder each time the banner asks, and each Integer from
        // imageUrls reaches UpdateUI as its data.
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, imageUrls)
                //设置两个点图片作为指示器
                .setPageIndicator(new int[]{R.mipmap.afterx, R.mipmap.defaultx})
                //设置指示器的方向 水平和垂直
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this);
    }

    /**
     * Keeps the ImageView made in createView so UpdateUI can fill it; createView must run first or
     * imageView is null.
     */
    private class NetworkImageHolderView implements Holder<Integer> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, Integer data) {
            // The background stays as a placeholder under the image, and the same drawable is the
            // error image if the load fails.
            imageView.setBackgroundResource(R.mipmap.ic_default_adimage);
            Glide.with(MipcaActivityCaptureDetail.this)
                    .load(data)
                    .error(R.mipmap.ic_default_adimage)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(imageView);

        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(MipcaActivityCaptureDetail.this, ExpertsInquiryBigImgActvity.class);
    }

    @Override
    public void initListener() {
        //设置翻页的效果，不需要翻页效果可用不设
        //集成特效PageTransformer可以仿照StackTransformer这个类来写
        ABaseTransformer transformer = new StackTransformer();

        // true asks the ViewPager to draw its pages in reverse order while the transformer runs.
        convenientBanner.getViewPager().setPageTransformer(true, transformer);
        convenientBanner.setScrollDuration(1200); //设置滑动的时间间隔

    }

    /**
     * Turning restarts with a 3000 ms interval on each resume and stops on pause, so it does not
     * run while the screen is hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Only the back icon is bound to this handler.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
