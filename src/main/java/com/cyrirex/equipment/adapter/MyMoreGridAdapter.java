/*
 * Fills a grid with one text cell per Tab, showing the tab's name and, when the flag given at
 * construction is "0", a selected or unselected background and text colour chosen by
 * Tab.isSelected(). Cells are inflated once and reused through a holder stored in the view's tag.
 * The adapter keeps the caller's list itself, so a caller changes that list and then asks for a
 * redraw.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.Tab;

import java.util.List;

public class MyMoreGridAdapter extends BaseAdapter {
    Context context;
    List<Tab> list;
    private LayoutInflater inflater;
    /**
     * Compared with "0" on every getView call, so it must not be null; any other value never
     * touches a cell's background or text colour, leaving them as the layout inflated them.
     */
    String flag;
    int pos;

    public MyMoreGridAdapter(Context context, List<Tab> list, String flag) {
        super();
        this.context = context;
        this.list = list;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Tab getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so the same id names a different tab once the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.gridview_item, null);
            viewHolder.btn_tab = (TextView) convertView
                    .findViewById(R.id.btn_tab);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Tab tab = list.get(position);
        if (flag.equals("0")) {
            if (tab.isSelected()) {
                viewHolder.btn_tab.setBackgroundResource(R.drawable.search_more_dep);
                viewHolder.btn_tab.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                viewHolder.btn_tab.setBackgroundResource(R.drawable.search_more);
                viewHolder.btn_tab.setTextColor(context.getResources().getColor(R.color.alert_text));
            }
        }
        viewHolder.btn_tab
                .setText(tab.getName());
        return convertView;
    }

    /**
     * Stores the index and calls notifyDataSetChanged, so the grid rebinds every visible cell.
     */
    public void setPosition(int position) {
        pos = position;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView btn_tab;
    }
}
