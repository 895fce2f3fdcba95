/*
 * Shows question entries, one IssueBean per row. Each row has an avatar and name, the title,
 * answer, read and follow counts, and either up to three images or, when the bean has no images,
 * its text content. getView inflates item_mine_question only when no recycled view is offered,
 * keeps its ButterKnife holder in the view tag and refills every field from mList on each bind.
 * Edit and delete taps are not handled here but passed by position to the OnDeleteListener given
 * at construction. setData replaces the backing list and triggers a redraw.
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

public class MineQuestionAdapter extends BaseAdapter {
    /**
     * May be null, in which case the list shows no rows. setData replaces it by reference.
     */
    private List<IssueBean> mList;
    private Context context;
    private OnDeleteListener listener;

    public MineQuestionAdapter(List<IssueBean> mList, Context context, OnDeleteListener listener) {
        this.mList = mList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; getView reads row data from mList instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder hodler = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_mine_question, null);
            hodler = new ViewHolder(convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }

        IssueBean bean = mList.get(position);
        GlobalParams.loadPic(bean.getThumb(), hodler.ivHead);
        hodler.tvName.setText(bean.getNickname());
        hodler.tvTitle.setText(bean.getTitle());
        // Each count is joined to a label. For example, an answer count of 5 shows as "5 回答".
        hodler.tvAnswer.setText(bean.getAnswer()+" 回答");
        hodler.tvRead.setText(bean.getRead()+" 阅读");
        hodler.tvAttention.setText(bean.getCollect()+" 关注");
        // The branch depends only on whether img equals "". Any non-empty value, even one with no
        // semicolon, takes the image path, and there the text content is hidden rather than shown
        // next to the images.
        if (!"".equals(bean.getImg())){
            hodler.llShowImage.setVisibility(View.VISIBLE);
            hodler.tvContent.setVisibility(View.GONE);
            // Example: "x.png;y.png;z.png;w.png" gives four entries. The loop reveals slots one to
            // three and ignores the fourth.
            String[] split = bean.getImg().split(";");
            // The row may be recycled, so every image view is hidden before the loop shows them.
            hodler.imageOne.setVisibility(View.GONE);
            hodler.imageTwo.setVisibility(View.GONE);
            hodler.imageThree.setVisibility(View.GONE);
            for (int i=0;i<split.length;i++){
                if (i==0){
                    hodler.imageOne.setVisibility(View.VISIBLE);
                    GlobalParams.loadPic(split[0],hodler.imageOne);
                }else if (i==1){
                    hodler.imageTwo.setVisibility(View.VISIBLE);
                    GlobalParams.loadPic(split[1],hodler.imageTwo);
                }else if (i==2){
                    hodler.imageThree.setVisibility(View.VISIBLE);
                    GlobalParams.loadPic(split[2],hodler.imageThree);
                }

            }
        }else {
            // Text-only row: the content is shown and the image strip is collapsed, so a recycled
            // row that showed images does not keep them.
            hodler.tvContent.setVisibility(View.VISIBLE);
            hodler.tvContent.setText(bean.getContent());
           hodler.llShowImage.setVisibility(View.GONE);
        }
        // Handlers are replaced on every bind so they carry this bind's position; the listener
        // maps that position back to its own list.
        hodler.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteListener(position);
            }
        });
        hodler.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEditListener(position);
            }
        });
        return convertView;
    }
    /**
     * Swaps in a new list reference and calls notifyDataSetChanged so the visible rows rebind
     * against it.
     */
    public void setData(List<IssueBean> dataALl) {
        this.mList = dataALl;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.iv_head)
        ImageView ivHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_edit)
        TextView tvEdit;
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
        @Bind(R.id.tv_attention)
        TextView tvAttention;
        @Bind(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Callback for the row's delete and edit buttons, each receiving the tapped row's position.
     */
    public interface OnDeleteListener{
        void onDeleteListener(int position);
        void onEditListener(int position);
    }
}
