/*
 * Adapter for the equipment pick list. Each row shows a name and a RadioButton. The adapter
 * records which items are checked in checkedSet, so the mark stays with the item and not with a
 * recycled row view. Check state changes only through each button's change listener.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.Specialequipment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 设备多选列表。勾选状态由页面改 RadioButton，这里记下来，行复用时恢复
 */
public class EquAdapter extends BaseAdapter {

    private List<Specialequipment> list;
    private LayoutInflater inflater;
    /**
     * Checked items. Membership depends on Specialequipment's equals and hashCode, so two equal
     * objects count as one item.
     */
    private Set<Specialequipment> checkedSet = new HashSet<>();

    public EquAdapter(Context context, List<Specialequipment> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Specialequipment getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_equ, parent, false);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.cb_select = (RadioButton) convertView.findViewById(R.id.cb_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Specialequipment item = getItem(position);
        holder.tv_name.setText(item.getName());
        // The old listener is removed before setChecked. Otherwise, restoring a recycled row's
        // state would fire the previous item's listener and add or remove the wrong item.
        holder.cb_select.setOnCheckedChangeListener(null);
        holder.cb_select.setChecked(checkedSet.contains(item));
        // The new listener captures this row's item, so later taps update the set for the item now
        // shown.
        holder.cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedSet.add(item);
                } else {
                    checkedSet.remove(item);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        RadioButton cb_select;
    }
}
