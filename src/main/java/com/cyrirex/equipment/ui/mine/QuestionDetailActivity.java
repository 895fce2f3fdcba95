/*
 * Shows one question, passed in through the intent as a serialized IssueBean, then fetches the
 * experts linked to it and lays them out as a single horizontal row. loadData fills the header,
 * the image banner and the text views, stores the question id, and calls getExpertData, whose
 * response feeds setExpertData. Clicks from the bound views arrive in onClick and either open
 * other screens, start editing, or show a confirmation popup whose callback sends the delete
 * request. A successful delete posts a MineQuestion event and closes the screen. The banner's page
 * transformer is set in initListener, and its auto-turning runs only between onResume and onPause.
 */
package com.cyrirex.equipment.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.Tool.CusConvenientBanner;
import com.cyrirex.equipment.adapter.GridViewAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.ExpertBean;
import com.cyrirex.equipment.bean.IssueBean;
import com.cyrirex.equipment.bean.eventbus.MineQuestion;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.inquiry.ExpertsDetailActivity;
import com.cyrirex.equipment.ui.inquiry.ExpertsInquiryBigImgActvity;
import com.cyrirex.equipment.ui.inquiry.ExpertsInquiryDPersonActivity;
import com.cyrirex.equipment.ui.inquiry.ReleaseProfileActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.utils.PopupUtils;
import com.cyrirex.equipment.utils.ToastCommom;
import com.cyrirex.equipment.utils.transformers.ABaseTransformer;
import com.cyrirex.equipment.utils.transformers.StackTransformer;
import com.cyrirex.equipment.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 我的提问-问题详情页面
 */
public class QuestionDetailActivity extends BaseActivity implements OnItemClickListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_question_image)
    CircleImageView ivQuestionImage;
    @Bind(R.id.tv_answer)
    TextView tvAnswer;
    @Bind(R.id.tv_export_name)
    TextView tv_export_name;
    @Bind(R.id.tv_position)
    TextView tv_position;
    @Bind(R.id.tv_question_content)
    TextView tv_question_content;
    @Bind(R.id.convenientBanner)
    CusConvenientBanner convenientBanner;
    @Bind(R.id.rl_bg)
    RelativeLayout rl_bg;
    @Bind(R.id.grid)
    GridView grid;
    @Bind(R.id.llParent)
    LinearLayout llParent;
    /**
     * Set in loadData from the intent and may be null; the image, answer and edit actions check it
     * before use.
     */
    private IssueBean issueBean;
    /**
     * Image names split from the question's img field; the same list backs the banner pages and is
     * handed whole to the full-size viewer.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    /**
     * Question id used for the expert lookup; it stays null when no IssueBean was passed in.
     */
    private String id;

    @Override
    public void loadData() {
        issueBean = (IssueBean) getIntent().getSerializableExtra("issueBean");
        // Replaced with a fresh list so a repeated loadData starts empty instead of appending the
        // same images again.
        imageUrls = new ArrayList<>();
        if (issueBean != null) {
            id = issueBean.getId();
            // The banner is shown only for a non-null, non-empty img string. For example,
            // "a.jpg;b.jpg" splits into two pages, and a trailing ';' adds no empty page because
            // String.split drops trailing empty strings.
            if (issueBean.getImg() != null && !issueBean.getImg().equals("")) {
                convenientBanner.setVisibility(View.VISIBLE);
                rl_bg.setBackgroundColor(getResources().getColor(R.color.transparent));
                String[] split = issueBean.getImg().split(";");
                for (int i = 0; i < split.length; i++) {
                    imageUrls.add(split[i]);
                }
                //设置轮播
                convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, imageUrls)
                        //设置指示器，居中显示
                        .setPageIndicator(new int[]{R.mipmap.afterx, R.mipmap.defaultx})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setOnItemClickListener(this);
            } else {
                // Without images, the banner is removed from layout and the header band takes the
                // accent colour instead of the transparent background.
                convenientBanner.setVisibility(View.GONE);
                rl_bg.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            }
            tvTitle.setText(issueBean.getTitle());
            GlobalParams.loadPortraitPic(issueBean.getThumb(), ivQuestionImage);
            // The content view is hidden only when the content is null or empty; its text is still
            // set afterwards in both cases.
            if (TextUtils.isEmpty(issueBean.getContent())) {
                tv_question_content.setVisibility(View.GONE);
            } else {
                tv_question_content.setVisibility(View.VISIBLE);
            }
            tv_question_content.setText(issueBean.getContent());
            tv_export_name.setText(issueBean.getNickname());
            tv_position.setText(MyTimeUtils.getStrTime(issueBean.getCtime()));
            tvAnswer.setText(issueBean.getAnswer() + "答案");
        }
        // Runs even when no IssueBean arrived, in which case the request carries a null id.
        getExpertData();
    }

    /**
     * Sends the token and the question id. On code 200 the list inside the data wrapper goes to
     * setExpertData; any other code toasts the server's desc text through the application context.
     */
    private void getExpertData() {
        new RxHttp<>().
                send(ApiManager.getService().getinquiryexpert_list(GlobalParams.getToken(this),id),
                        new Response<BaseResult<BaseBean<ExpertBean>>>(mActivity, true) {
                            @Override
                            public void onNext(BaseResult<BaseBean<ExpertBean>> result) {
                                super.onNext(result);
                                if (result.code == 200) {
                                    setExpertData(result.data.getList());
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                                }
                            }
                        });

    }

    private void setExpertData(List<ExpertBean> expert) {
        // Sizes the grid as one row holding every expert: the grid is size × 154 dp wide and each
        // column is 150 dp, both converted to pixels by density. With 3 experts at density 2.0,
        // the grid becomes 924 px wide with 300 px columns. NO_STRETCH keeps the columns at that
        // fixed width instead of spreading them over any leftover space.
        int size = expert.size();
        //每项宽度（dp）
        int length = 150;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;

        //计算gridview的宽度
        int gridviewWidth = (int) (size * 154 * density);
        int itemWidth = (int) (length * density);
        //设置grid宽度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        grid.setLayoutParams(params);

        // 设置列宽
        grid.setColumnWidth(itemWidth);
        //设置列间距
        grid.setHorizontalSpacing(5);
        grid.setStretchMode(GridView.NO_STRETCH);
        //设置每行列数
        grid.setNumColumns(size);
        // 设置适配器
        GridViewAdapter adapter = new GridViewAdapter(this, expert);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The adapter's item at the tapped position is cast to ExpertBean, and its uid
                // opens that expert's detail page.
                ExpertBean expertBean = (ExpertBean) grid.getItemAtPosition(position);
                intent = new Intent(QuestionDetailActivity.this, ExpertsDetailActivity.class);
                intent.putExtra("uid", expertBean.getUid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        //点击查看大图
        Intent intent = new Intent(this, ExpertsInquiryBigImgActvity.class);
        intent.putExtra("imageUrls", imageUrls);
        startActivity(intent);
    }

    @Override
    public void initListener() {
        //设置切换动画
        ABaseTransformer transformer = new StackTransformer();
        // Passing true reverses the drawing order, which the stack transformer relies on during
        // swipes. The 1200 ms scroll duration slows each page change.
        convenientBanner.getViewPager().setPageTransformer(true, transformer);
        convenientBanner.setScrollDuration(1200);
    }

    @Override
    protected int getTitleId() {
        return -1;
    }

    @OnClick({R.id.back, R.id.tv_answer, R.id.iv_question_image,R.id.tv_edit,R.id.tv_delete})
    public void onClick(View view) {
        // One handler serves all five bound views, told apart by their ids.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_question_image:
                if (issueBean != null) {
                    intent = new Intent(this, ExpertsInquiryDPersonActivity.class);
                    intent.putExtra("type", issueBean.getType());
                    intent.putExtra("uid", issueBean.getUid());
                    startActivity(intent);
                }
                break;
            case R.id.tv_answer:
                if (issueBean != null) {
                    //答案
                    intent = new Intent(this, QuestionAnswerActivity.class);
                    intent.putExtra("id", issueBean.getId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_edit:
                edit();
                break;
            case R.id.tv_delete:
                delete();
                break;
        }
    }
    //编辑
    private void edit(){
        // Opens the release screen in EDIT mode with the current IssueBean so the question can be
        // changed there.
        if (issueBean != null) {
            ReleaseProfileActivity.launch(QuestionDetailActivity.this,
                    ReleaseProfileActivity.EDIT,
                    issueBean);
        }
    }
    //删除
    private void delete(){
        // The popup is anchored to llParent. Only its onCancel callback acts, sending the delete
        // request for the current question.
        PopupUtils.showView(QuestionDetailActivity.this, getWindow(), llParent,
                R.mipmap.publish_delete,
                "您确定要删除吗？",
                "删除后，内容不可回复\n请慎重选择",
                "暂不删除",
                "我确定要删除",
                new PopupUtils.OnTipClickListener() {
                    @Override
                    public void onSure() {

                    }

                    @Override
                    public void onCancel() {
                        //删除该条提问
                        deleteInqueryData(issueBean.getId());
                        // This toast appears as soon as the request is sent, before the server has
                        // answered.
                        ToastCommom.createToastConfig().ToastShow(QuestionDetailActivity.this, "删除成功");
                    }
                });
    }

    /**
     * On code 200 a MineQuestion event carrying the id is posted before finish(), so subscribers
     * learn of the deletion; any other code toasts the server's desc text.
     */
    private void deleteInqueryData(String id) {
        new RxHttp<Object>().
                send(ApiManager.getService().del_inquiry(id,GlobalParams.getToken(this)),
                        new Response<BaseResult<Object>>(mActivity, true) {
                            @Override
                            public void onNext(BaseResult<Object> bean) {
                                super.onNext(bean);
                                if (bean.code == 200) {
                                    //发送事件刷新页面
                                    EventBus.getDefault().post(new MineQuestion(id));
                                    finish();
                                    ToastCommom.createToastConfig().ToastShow(QuestionDetailActivity.this, "删除成功");
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                                }
                            }
                        });
    }
    /***
     * 顶部轮播图 holder
     */
    private class NetworkImageHolderView implements Holder<String> {

        /**
         * Created in createView and reused by UpdateUI, so the banner must call createView on a
         * holder before it updates that holder.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // The placeholder background shows while Glide loads, and the same image is shown if
            // loading fails. DiskCacheStrategy.ALL caches both the original and the transformed
            // image on disk. The URL is the server base from HttpUrl.server, followed by a fixed
            // upload path and the image name.
            imageView.setBackgroundResource(R.mipmap.ic_default_adimage);
            //加载网络图片，使用glide
            Glide.with(QuestionDetailActivity.this).
                    load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + data).
                    error(R.mipmap.ic_default_adimage)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(imageView);
        }
    }

    @Override
    public void onResume() {
        // Auto-turning every 3000 ms starts on each resume and is stopped in onPause, so the
        // banner does not advance while the screen is in the background.
        super.onResume();
        //轮播切换时间间隔
        convenientBanner.startTurning(3000);

    }

    @Override
    public void onPause() {
        super.onPause();
        //停止切换
        convenientBanner.stopTurning();
    }

}
