/*
 * Renders collected classroom entries as item_class rows and picks each row's time line from the
 * item's own timestamps rather than from a fixed list type. getView reuses a ViewHodler cached in
 * the row's tag, then binds the title, thumbnail and speaker. Finally it compares bean.getNow()
 * with the parsed open and end times to show the start time, a replay label or a live label.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.classroom.CLassInfo;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;

import java.util.List;

public class CollectClassRoomAdapter extends BaseAdapter {
    private Context context;
    private List<CLassInfo> mList;

    public CollectClassRoomAdapter(List<CLassInfo> mList, Context context) {
        super();
        this.mList = mList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty rather than failing.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            hodler = new ViewHodler();
            convertView = View.inflate(context, R.layout.item_class, null);
            hodler.title = (TextView) convertView.findViewById(R.id.title);
            hodler.tv_peaker = (TextView) convertView.findViewById(R.id.tv_peaker);
            hodler.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            hodler.iv_speak = (ImageView) convertView.findViewById(R.id.iv_speak);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        CLassInfo bean = mList.get(position);
        hodler.title.setText(bean.getTitle());
        GlobalParams.loadPic(bean.getThumb(), hodler.iv_speak);
        hodler.tv_peaker.setText("主讲人 : " + bean.getPeople());
        // Compare the current time against the live window to pick upcoming / replay / live
        int start = Integer.parseInt(bean.getOpen_time());
        // open_time and etime come as strings and are parsed as whole numbers; a non-numeric value
        // throws NumberFormatException out of getView.
        int end = Integer.parseInt(bean.getEtime());
        // Example with start 1000 and end 4600: now 900 shows the start time, now 5000 shows the
        // replay label, and any now from 1000 to 4600 inclusive falls through to the live branch.
        if (bean.getNow() < start) {
            hodler.tv_time.setText("直播时间: " + MyTimeUtils.getStringDate(start));
        } else if (bean.getNow() > end) {
            hodler.tv_time.setText("观看回放");
            hodler.tv_time.setTextColor(context.getResources().getColor(R.color.blue_class_bg));
        } else {
            hodler.tv_time.setText("正在直播");
            hodler.tv_time.setTextColor(context.getResources().getColor(R.color.red));
        }
        return convertView;
    }

    /**
     * Keeps the row's child views so findViewById runs only when a row is first inflated.
     */
    private class ViewHodler {
        private TextView title, tv_peaker, tv_time;
        private ImageView iv_speak;
    }

}
