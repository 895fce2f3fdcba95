/*
 * Lists answers to a question, each row showing the author's head picture, name, formatted time,
 * text, up to three attached pictures and an adopt control. Rows are inflated once and reused
 * through a holder kept in the view's tag, so every bind resets the adopt state and the picture
 * slots before applying the current answer. Tapping the adopt control reports the row position
 * through OnAcceptListener, and setData swaps in a new list and redraws.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.AdoptReplyBean;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.widget.CircleImageView;

import java.util.List;

public class QuestionAnswerAdapter extends BaseAdapter {

    private List<AdoptReplyBean> mList;

    private Context context;

    public interface OnAcceptListener {
        /**
         * Receives the row's adapter position, which indexes the list last passed in, not an
         * answer id.
         */
        void accept(int position);
    }

    private OnAcceptListener listener;

    public QuestionAnswerAdapter(List<AdoptReplyBean> mList, Context context, OnAcceptListener listener) {
        this.mList = mList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are not reached until data is set.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public AdoptReplyBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell answers apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AdoptReplyBean item = getItem(position);
        ViewHolder hodler;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_question_answer, null);
            hodler = new ViewHolder(convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }
        if (item != null) {

            // A getAdopt() value of "1" marks the answer as adopted: label, colour and icon change
            // and the control is disabled. A disabled view does not run its click listener, so
            // accept is not called for it again. Both branches set all four properties because
            // recycled rows keep the last row's values.
            if (item.getAdopt().equals("1")) {
                hodler.tvChoose.setText("已采纳");
                hodler.tvChoose.setTextColor(context.getResources().getColor(R.color.blue_class_bg));
                hodler.ivChoose.setImageResource(R.mipmap.choose_green);
                hodler.llChoose.setEnabled(false);
            } else {
                hodler.tvChoose.setText("采纳");
                hodler.tvChoose.setTextColor(context.getResources().getColor(R.color.gray_line));
                hodler.ivChoose.setImageResource(R.mipmap.answer_no_selete);
                hodler.llChoose.setEnabled(true);
            }
            // The listener is set on every bind so the captured position matches the current row.
            hodler.llChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.accept(position);
                }
            });
            // The head picture URL is the HttpUrl.server result, a fixed path and the thumb name.
            // A failed load shows portraitx, and DiskCacheStrategy.ALL caches both the source and
            // the cropped result on disk.
            Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + item.getThumb()).error(R.mipmap.portraitx).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(hodler.ivHead);
            hodler.tvName.setText(item.getNickname());
            hodler.tvTime.setText(MyTimeUtils.getStrTime(item.getCtime()));
            hodler.tv_content.setText(item.getContent());

            // All slots start hidden and the strip GONE, so a recycled row that had pictures shows
            // none when this answer has no images.
            hodler.iv_img1.setVisibility(View.INVISIBLE);
            hodler.iv_img2.setVisibility(View.INVISIBLE);
            hodler.iv_img3.setVisibility(View.INVISIBLE);
            hodler.ll_img.setVisibility(View.GONE);

            // Images are a ';'-separated list of file names; up to three are shown
            if (!item.getImg().equals("")) {
                // String.split drops trailing empty pieces, so "a.jpg;b.jpg;" gives two names and
                // fills two slots; four or more names match no branch, leaving the strip visible
                // with every slot invisible.
                String[] split = item.getImg().split(";");
                hodler.ll_img.setVisibility(View.VISIBLE);
                if (split.length == 1) {
                    hodler.iv_img1.setVisibility(View.VISIBLE);
                    Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + split[0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(hodler.iv_img1);
                } else if (split.length == 2) {
                    hodler.iv_img1.setVisibility(View.VISIBLE);
                    hodler.iv_img2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + split[0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(hodler.iv_img1);
                    Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + split[1]).diskCacheStrategy(DiskCacheStrategy.ALL).into(hodler.iv_img2);
                } else if (split.length == 3) {
                    hodler.iv_img1.setVisibility(View.VISIBLE);
                    hodler.iv_img2.setVisibility(View.VISIBLE);
                    hodler.iv_img3.setVisibility(View.VISIBLE);
                    Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + split[0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(hodler.iv_img1);
                    Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + split[1]).diskCacheStrategy(DiskCacheStrategy.ALL).into(hodler.iv_img2);
                    Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + split[2]).diskCacheStrategy(DiskCacheStrategy.ALL).into(hodler.iv_img3);
                }
            }
        }

        return convertView;
    }


    /**
     * Keeps the caller's list itself rather than a copy, then redraws; a null list shows no rows.
     */
    public void setData(List<AdoptReplyBean> dataALl) {
        mList = dataALl;
        this.notifyDataSetChanged();
    }

    static class ViewHolder {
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
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.ll_img)
        LinearLayout ll_img;
        /**
         * This field is bound to the view with id iv_img2, and iv_img2 to iv_img1, so the first
         * picture shows in the layout's iv_img2 view.
         */
        @Bind(R.id.iv_img2)
        ImageView iv_img1;
        @Bind(R.id.iv_img1)
        ImageView iv_img2;
        @Bind(R.id.iv_img3)
        ImageView iv_img3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
