/*
 * RecyclerView adapter for a list of names, one platform simple_list_item_1 row per string. A
 * tapped row is reported to the listener set through setOnItemClickListener.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrirex.equipment.interfaces.OnItemClickListener;

import java.util.List;

/**
 * 专家名称列表（ExpertsListFragment），一行一个名称，点击回调行号
 */
public class ExpertsListRecycAdapter extends RecyclerView.Adapter<ExpertsListRecycAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    private OnItemClickListener onItemClickListener;

    public ExpertsListRecycAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform layout's only text view has the id android.R.id.text1, which the holder
        // looks up.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(list.get(position));
        // A new listener is set on every bind. It reads the position at tap time through
        // getAdapterPosition, which stays correct after items move but is -1 (NO_POSITION) while
        // the row is being removed. With no listener set, taps are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
