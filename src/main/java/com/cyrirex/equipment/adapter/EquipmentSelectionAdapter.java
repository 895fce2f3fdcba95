/*
 * Lists Specialequipment entries by name in equipment_normal_lv_item rows. The type given at
 * construction picks the row icon: "0" sets an arrow image, "3" hides the icon, and any other type
 * shows a check mark only on the row whose index was last passed to setPosition. setPosition
 * stores that index and calls notifyDataSetChanged, so the check moves on the next bind.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.Specialequipment;

import java.util.List;

public class EquipmentSelectionAdapter extends BaseAdapter {

    private List<Specialequipment> list;

    public List<Specialequipment> getList() {
        return list;
    }

    private LayoutInflater inflater;
    private Context context;
    private View views;
    String type;

    public EquipmentSelectionAdapter(Context context, List<Specialequipment> list,String type) {
        this.context = context;
        this.list = list;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.type=type;
    }

    @Override
    public int getCount() {
        return getList().size();
    }

    @Override
    public Specialequipment getItem(int position) {
        return getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The chosen index starts at 0 by field default, so the first entry is checked until
     * setPosition runs.
     */
    private int pos;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Specialequipment item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.equipment_normal_lv_item, parent, false);
            holder = new EquipmentSelectionAdapter.ViewHolder();
            holder.iv_arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (EquipmentSelectionAdapter.ViewHolder) convertView.getTag();
        }
        // Type "0" gives the arrow here, while EquipmentChooseAdapter uses "1" for the same arrow.
        if(type.equals("0")){
            holder.iv_arrow.setImageResource(R.mipmap.arroweqx);
        }else if(type.equals("3")){
            holder.iv_arrow.setVisibility(View.GONE);
        }

        else{
            holder.iv_arrow.setVisibility(View.GONE);
            // A match gives the icon fixed 40 by 40 layout params with a right margin of 10 and
            // makes it visible; a miss hides it.
            if (pos == position) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(40, 40);
                params.rightMargin = 10;
                holder.iv_arrow.setLayoutParams(params);
                holder.iv_arrow.setImageResource(R.mipmap.chooserightx);
                holder.iv_arrow.setVisibility(View.VISIBLE);
            } else {
                holder.iv_arrow.setVisibility(View.GONE);
            }
        }

        // A null item clears tv_name, so a recycled row shows no earlier name.
        if (item != null) {
            holder.tv_name.setText(item.getName());
        } else {
            holder.tv_name.setText("");
        }
        return convertView;
    }

    /**
     * Stores the chosen index and rebinds all rows, so the check moves with no other call.
     */
    public void setPosition(int position) {
        this.pos = position;
        notifyDataSetChanged();
    }

    class ViewHolder {

        ImageView iv_arrow;
        TextView tv_name;
    }
}
