/*
 * Shows collected questions (IssueBean) as item_mine_collect_question rows, with a follow button
 * that reports clicks to the caller. getView reuses a ButterKnife ViewHolder kept in the view's
 * tag and fills the avatar, nickname, title and three counters. It restyles the follow button for
 * collected items and switches between an image strip and the text body. The button's click passes
 * the row position to the OnCancelCollectListener given at construction. The adapter never changes
 * mList itself.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.IssueBean;
import com.cyrirex.equipment.utils.GlobalParams;

import java.util.List;

public class CollectQuestionAdapter extends BaseAdapter {
    private Context context;
    private List<IssueBean> mList;
    /**
     * Receives the position of a row whose follow button was clicked; it must be non-null because
     * onClick calls it directly.
     */
    private OnCancelCollectListener listener;

    public CollectQuestionAdapter(List<IssueBean> mList, Context context, OnCancelCollectListener listener) {
        super();
        this.mList = mList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return mList == null ? 0 : mList.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder hodler;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_mine_collect_question, null);
            hodler = new ViewHolder(convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }

        IssueBean bean = mList.get(position);

        GlobalParams.loadPic(bean.getThumb(), hodler.ivHead);
        hodler.tvName.setText(bean.getNickname());
        hodler.tvTitle.setText(bean.getTitle());
        hodler.tvAnswer.setText(bean.getAnswer() + " 回答");
        hodler.tvRead.setText(bean.getRead() + " 阅读");
        hodler.tvAttentionNumber.setText(bean.getCollect() + " 关注");

        // Only a collected value of exactly "1" switches the follow button to the cancel style; a
        // null collected value simply fails the equals check.
        if ("1".equals(bean.getCollected())) {
            setCancelAttention(hodler.tvAttention);
        }

        // A non-empty img string puts the row in image mode and hides the text body; an empty one
        // shows the content text instead.
        if (!"".equals(bean.getImg())) {
            hodler.llShowImage.setVisibility(View.VISIBLE);
            hodler.tvContent.setVisibility(View.GONE);
            // Image URLs are separated by ';', at most three are shown
            String[] images = bean.getImg().split(";");
            // The row may be recycled, so every image view is hidden before the loop shows them.
            hodler.imageOne.setVisibility(View.GONE);
            hodler.imageTwo.setVisibility(View.GONE);
            hodler.imageThree.setVisibility(View.GONE);
            // Example: "x;y;z;w" gives four entries, and the index checks fill only the first
            // three image views; "x" alone shows imageOne only.
            for (int i = 0; i < images.length; i++) {
                if (i == 0) {
                    hodler.imageOne.setVisibility(View.VISIBLE);
                    GlobalParams.loadPic(images[0], hodler.imageOne);
                } else if (i == 1) {
                    hodler.imageTwo.setVisibility(View.VISIBLE);
                    GlobalParams.loadPic(images[1], hodler.imageTwo);
                } else if (i == 2) {
                    hodler.imageThree.setVisibility(View.VISIBLE);
                    GlobalParams.loadPic(images[2], hodler.imageThree);
                }
            }
        } else {
            hodler.tvContent.setVisibility(View.VISIBLE);
            hodler.tvContent.setText(bean.getContent());
            hodler.llShowImage.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a recycled row reports the position it currently
        // shows rather than the one it was created for.
        hodler.tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancelCollect(position);
            }
        });

        return convertView;
    }

    /**
     * Its fields are package-private so the matching ViewBinder can assign them when the
     * constructor calls ButterKnife.bind.
     */
    static class ViewHolder {
        @Bind(R.id.iv_head)
        ImageView ivHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.image_one)
        ImageView imageOne;
        @Bind(R.id.image_two)
        ImageView imageTwo;
        @Bind(R.id.image_three)
        ImageView imageThree;
        @Bind(R.id.ll_show_image)
        LinearLayout llShowImage;
        @Bind(R.id.tv_answer)
        TextView tvAnswer;
        @Bind(R.id.tv_read)
        TextView tvRead;
        @Bind(R.id.tv_attention_number)
        TextView tvAttentionNumber;
        @Bind(R.id.tv_attention)
        TextView tvAttention;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the list's owner. The owner handles the cancel for the given position and
     * must update and refresh the list itself.
     */
    public interface OnCancelCollectListener {
        public void cancelCollect(int position);
    }

    /**
     * Styles the given text view as the followed state: a fixed label, the no-attention background
     * and the base text colour.
     */
    private void setAttention(TextView textView) {
        textView.setText("已关注");
        textView.setBackgroundResource(R.drawable.shape_attention_no_bg);
        textView.setTextColor(context.getResources().getColor(R.color.base_text_color));
    }

    /**
     * Styles the follow button as the cancel state: a fixed label, the tab background and the
     * accent colour.
     */
    private void setCancelAttention(TextView textView) {
        textView.setText("取消关注");
        textView.setBackgroundResource(R.drawable.tab_shape);
        textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
    }
}
