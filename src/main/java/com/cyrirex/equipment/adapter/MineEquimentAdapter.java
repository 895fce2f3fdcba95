/*
 * Lists equipment entries, one MyEquimentBean per row, each showing an image, a name built from
 * two parts and a text, plus a delete icon and a tappable row. Clicks are not handled here. Each
 * one is forwarded with the row's position to the DeleteListener given at construction, which
 * decides what delete or open means. A row is inflated from item_mine_equiment only when no
 * recycled view is offered; recycled rows are reused through a ViewHolder kept in the view tag.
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
import com.cyrirex.equipment.bean.mine.MyEquimentBean;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.widget.CircleImageView;

import java.util.List;

public class MineEquimentAdapter extends BaseAdapter {
    private List<MyEquimentBean> mList;
    private Context context;
    /**
     * Receives both delete and row clicks. It must be non-null whenever a row can be clicked,
     * since the handlers call it directly.
     */
    private DeleteListener listener;


    public MineEquimentAdapter(List<MyEquimentBean> mList, Context context, DeleteListener listener) {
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
        // Returns null for every position; getView reads mList itself instead.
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
            convertView = View.inflate(context, R.layout.item_mine_equiment, null);
            hodler = new ViewHolder(convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }
        MyEquimentBean bean = mList.get(position);
        GlobalParams.loadPic(bean.getImg_url(), hodler.ivHead);
        // Example: ename1 "Pump" and ename2 "A1" show as "Pump-A1".
        hodler.tvName.setText(bean.getEname1() + "-" + bean.getEname2());
        hodler.tvContent.setText(bean.getContent());
        // New listeners are set on every bind, so a recycled row reports its current position and
        // not the one it was first created for.
        hodler.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.delete(position);
            }
        });
        hodler.root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemClick(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_head)
        CircleImageView ivHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.iv_delete)
        ImageView iv_delete;
        @Bind(R.id.root_view)
        LinearLayout root_view;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for row actions; position is the index into the adapter's current list.
     */
    public interface DeleteListener {
        void delete(int position);
        void itemClick(int position);
    }
}
