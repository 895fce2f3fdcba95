/*
 * List adapter for points records. Each row shows the entry's text, its ctime formatted by
 * MyTimeUtils, and a direction word coloured by num. Rows are inflated once and then reused
 * through a ViewHolder whose fields ButterKnife fills and which is kept in the row's tag.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.mine.IntegralItem;
import com.cyrirex.equipment.utils.MyTimeUtils;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * 积分账单 / 提现记录：说明、时间，num 0 为增加（绿）1 为减少（红）
 */
public class IntegralBillAdapter extends BaseAdapter {
    private List<IntegralItem> mList;
    private Context context;

    public IntegralBillAdapter(List<IntegralItem> mList, Context context) {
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
            convertView = View.inflate(context, R.layout.item_integral_bill, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IntegralItem item = mList.get(position);
        holder.tvContent.setText(item.content);
        holder.tvTime.setText(MyTimeUtils.getStrTime(item.ctime));
        // Only num == 0 means an increase, shown green (0xFF2BA245). Any other value, not just 1,
        // shows 减少 in red (0xFFE64340).
        holder.tvNum.setText(item.num == 0 ? "增加" : "减少");
        holder.tvNum.setTextColor(item.num == 0 ? 0xFF2BA245 : 0xFFE64340);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_num)
        TextView tvNum;

        ViewHolder(View view) {
            // ButterKnife.bind fills the three @Bind fields from this row view and throws if one
            // is missing.
            ButterKnife.bind(this, view);
        }
    }
}
