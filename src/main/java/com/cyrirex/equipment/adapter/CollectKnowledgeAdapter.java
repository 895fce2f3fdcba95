/*
 * Shows collected knowledge entries (RepositoryBean) in a list, one item_mine_collect_knowledge
 * row each. getView inflates a row only when no recycled view is given and binds it through a
 * ButterKnife ViewHolder kept in the view's tag. It fills the title, name, collection and reading
 * counts. The row then switches between an image strip of up to three thumbnails and a plain text
 * body, depending on whether the thumb string is empty.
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
import com.cyrirex.equipment.bean.RepositoryBean;
import com.cyrirex.equipment.utils.GlobalParams;

import java.util.List;

public class CollectKnowledgeAdapter extends BaseAdapter {
    private Context context;
    private List<RepositoryBean> mList;

    public CollectKnowledgeAdapter(List<RepositoryBean> mList, Context context) {
        super();
        this.mList = mList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is exposed; rows are read from mList by position.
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
            convertView = View.inflate(context, R.layout.item_mine_collect_knowledge, null);
            hodler = new ViewHolder(convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }

        RepositoryBean bean = mList.get(position);

        hodler.tvTitle.setText(bean.getTitle());
        hodler.tvAttention.setText(bean.getName());
        hodler.tvCollect.setText(bean.getCollection());
        hodler.tvRead.setText(bean.getReading());

        // A non-empty thumb puts the row in image mode and hides the text body; an empty one shows
        // the content text instead.
        if (!"".equals(bean.getThumb())) {
            hodler.llShowImage.setVisibility(View.VISIBLE);
            hodler.tvContent.setVisibility(View.GONE);
            // Thumbnail URLs are separated by ';', at most three are shown
            String[] images = bean.getThumb().split(";");
            // The row may be recycled, so every image view is hidden before the loop shows them.
            hodler.imageOne.setVisibility(View.GONE);
            hodler.imageTwo.setVisibility(View.GONE);
            hodler.imageThree.setVisibility(View.GONE);
            // Example: "a;b;" splits into two entries because split drops trailing empty strings,
            // so imageOne and imageTwo show and imageThree stays hidden; entries past the third
            // are skipped by the index checks.
            for (int i = 0; i < images.length; i++) {
                if (i == 0) {
                    hodler.imageOne.setVisibility(View.VISIBLE);
                    GlobalParams.load(images[0], hodler.imageOne);
                } else if (i == 1) {
                    hodler.imageTwo.setVisibility(View.VISIBLE);
                    GlobalParams.load(images[1], hodler.imageTwo);
                } else if (i == 2) {
                    hodler.imageThree.setVisibility(View.VISIBLE);
                    GlobalParams.load(images[2], hodler.imageThree);
                }
            }
        } else {
            hodler.tvContent.setVisibility(View.VISIBLE);
            hodler.tvContent.setText(bean.getContent());
            hodler.llShowImage.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Its fields are package-private so the matching ViewBinder can assign them when the
     * constructor calls ButterKnife.bind.
     */
    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.image_one)
        ImageView imageOne;
        @Bind(R.id.image_two)
        ImageView imageTwo;
        @Bind(R.id.image_three)
        ImageView imageThree;
        @Bind(R.id.tv_collect)
        TextView tvCollect;
        @Bind(R.id.tv_read)
        TextView tvRead;
        @Bind(R.id.tv_attention)
        TextView tvAttention;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.ll_show_image)
        LinearLayout llShowImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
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
     * Styles the given text view as the follow prompt: a fixed label, the tab background and the
     * home text colour.
     */
    private void setCancelAttention(TextView textView) {
        textView.setText("关注问题");
        textView.setBackgroundResource(R.drawable.tab_shape);
        textView.setTextColor(context.getResources().getColor(R.color.txt_color_home));
    }
}
