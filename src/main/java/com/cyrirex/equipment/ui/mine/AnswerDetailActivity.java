/*
 * Shows the detail screen for an answer: a three-page image pager, follow toggles for the author
 * and the question, and a list of three reply rows, each with its own like toggle. The bound
 * fields are set through @Bind, and loadData dereferences listview and viewPager, so binding must
 * have happened before it runs. Clicks from six views funnel into onClick, which dispatches on the
 * clicked view's id. Follow and like state is kept only in the on-screen text, and each toggle
 * reads the current text to decide which way to flip.
 */
package com.cyrirex.equipment.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.widget.CircleImageView;
import com.cyrirex.equipment.widget.ScrollListView;

public class AnswerDetailActivity extends BaseActivity {
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_question_image)
    CircleImageView ivQuestionImage;
    @Bind(R.id.tv_question_name)
    TextView tvQuestionName;
    @Bind(R.id.tv_attention_author)
    TextView tvAttentionAuthor;
    @Bind(R.id.tv_attention_question)
    TextView tvAttentionQuestion;
    @Bind(R.id.tv_answer_content)
    TextView tvAnswerContent;
    @Bind(R.id.iv_choose_head)
    CircleImageView ivChooseHead;
    @Bind(R.id.tv_adopt_name)
    TextView tvAdoptName;
    @Bind(R.id.tv_adopt_time)
    TextView tvAdoptTime;
    @Bind(R.id.iv_zan)
    ImageView ivZan;
    @Bind(R.id.tv_zan)
    TextView tvZan;
    @Bind(R.id.tv_adopt_content)
    TextView tvAdoptContent;
    @Bind(R.id.ll_adopt_answer)
    LinearLayout llAdoptAnswer;
    @Bind(R.id.listview)
    ScrollListView listview;
    @Bind(R.id.et_answer)
    EditText etAnswer;
    @Bind(R.id.tv_answer)
    TextView tvAnswer;

    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {
        // Both adapters report a fixed count of three, so the list and pager show fixed content
        // that does not depend on any loaded data.
        listview.setAdapter(new LvAdapter());
        viewPager.setAdapter(new VpAdapter());
    }

    @Override
    public void initListener() {

    }


    /**
     * The binder forwards clicks from all six ids here; the switch picks the action from the
     * passed view's id.
     */
    @OnClick({R.id.back, R.id.tv_attention_author, R.id.tv_attention_question, R.id.ll_zan, R.id.tv_answer_more, R.id.tv_answer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_attention_author:
                attentionAuthor();
                break;
            case R.id.tv_attention_question:
                attentionProblem();
                break;

            case R.id.tv_answer_more:
                // intent is an inherited field, reassigned on each press; QuestionAnswerActivity
                // is started with no extras.
                intent=new Intent(this,QuestionAnswerActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Compares the label with its unfollowed text: on a match the label turns blue, switches to
     * the followed text and gets the selected icon; any other text resets it to the unfollowed
     * look. The label is the only record of the state, so the comparison string and the text set
     * in the else branch must stay identical.
     */
    private void attentionAuthor() {
        if (tvAttentionAuthor.getText().toString().equals("关注作者")) {
            tvAttentionAuthor.setTextColor(getResources().getColor(R.color.blue_class_bg));
            tvAttentionAuthor.setText("已关注");
            tvAttentionAuthor.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.anthor_selete), null, null, null);
        } else {
            tvAttentionAuthor.setTextColor(getResources().getColor(R.color.base_text_color));
            tvAttentionAuthor.setText("关注作者");
            tvAttentionAuthor.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.autnor), null, null, null);
        }
    }

    /**
     * Same toggle as attentionAuthor for the question button, with its own label and icons; the
     * followed text is the same for both buttons.
     */
    private void attentionProblem() {
        if (tvAttentionQuestion.getText().toString().equals("关注问题")) {
            tvAttentionQuestion.setTextColor(getResources().getColor(R.color.blue_class_bg));
            tvAttentionQuestion.setText("已关注");
            tvAttentionQuestion.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.problem_selete), null, null, null);
        } else {
            tvAttentionQuestion.setTextColor(getResources().getColor(R.color.base_text_color));
            tvAttentionQuestion.setText("关注问题");
            tvAttentionQuestion.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.problem), null, null, null);
        }
    }

    /**
     * Supplies three full-size pages that all show the same image; each page's ImageView is both
     * the view added to the container and the key returned to the pager.
     */
    public class VpAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 3;
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A plain identity check is enough because instantiateItem returns the view itself as
            // the page key.
            return view == ((View) object);
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            ImageView imageView = new ImageView(AnswerDetailActivity.this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setBackgroundResource(R.mipmap.pic1);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);
            // The adapter must add the page to the container itself; the pager only keeps the
            // returned key.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Removes the same view that instantiateItem added, so the container only holds the
            // pages the pager keeps alive.
            container.removeView((View) object);
        }
    }

    /**
     * Feeds three rows built from item_answer_answer; getItem and getItemId carry no data, so rows
     * differ only in their views.
     */
    public class LvAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // Inflating only when nothing is recycled and keeping the holder in the tag lets a
            // reused row skip the view lookups.
            if (convertView == null) {
                convertView = View.inflate(AnswerDetailActivity.this, R.layout.item_answer_answer, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // toggles the like state together with its count
            viewHolder.llChoose.setOnClickListener(new View.OnClickListener() {
                // The listener is replaced on every getView call, but it always captures the
                // holder stored in this same row view.
                @Override
                public void onClick(View v) {
                    // Example: with the text at "132", a click sets "133", blue text and the good
                    // icon; the next click sees "133", fails the check and restores "132" with
                    // gray text and the unselected icon.
                    if (viewHolder.tvChoose.getText().equals("132")) {
                        viewHolder.tvChoose.setText("133");
                        viewHolder.tvChoose.setTextColor(getResources().getColor(R.color.blue_class));
                        viewHolder.ivChoose.setBackgroundResource(R.mipmap.good);
                    } else {
                        viewHolder.tvChoose.setText("132");
                        viewHolder.tvChoose.setTextColor(getResources().getColor(R.color.gray_text));
                        viewHolder.ivChoose.setBackgroundResource(R.mipmap.zan_no_select);
                    }
                }
            });
            return convertView;
        }

        /**
         * Holds one row's views; the constructor binds them from the row at once, so the fields
         * are ready as soon as the holder exists.
         */
        class ViewHolder {
            @Bind(R.id.iv_head)
            CircleImageView ivHead;
            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.tv_time)
            TextView tvTime;
            @Bind(R.id.iv_choose)
            ImageView ivChoose;
            @Bind(R.id.tv_choose)
            TextView tvChoose;
            @Bind(R.id.ll_choose)
            LinearLayout llChoose;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
