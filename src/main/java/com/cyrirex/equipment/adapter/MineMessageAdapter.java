/*
 * List adapter for the user's messages. Each row shows a MesssageBean's title, its ctime formatted
 * by MyTimeUtils, and its content. The row uses a ViewHolder that ButterKnife fills once per
 * inflated row, and the holder is then kept in the row's tag for reuse.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.mine.MesssageBean;
import com.cyrirex.equipment.utils.MyTimeUtils;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * 我的消息：标题、时间、内容
 */
public class MineMessageAdapter extends BaseAdapter {
    private List<MesssageBean> mList;
    private Context context;

    public MineMessageAdapter(List<MesssageBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the row root's own layout attributes are not applied
            // and the list supplies the layout parameters.
            convertView = View.inflate(context, R.layout.item_mine_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MesssageBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTime.setText(MyTimeUtils.getStrTime(bean.getCtime()));
        holder.tvContent.setText(bean.getContent());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            // ButterKnife.bind fills the three @Bind fields from this row view and throws if one
            // is missing.
            ButterKnife.bind(this, view);
        }
    }
}
