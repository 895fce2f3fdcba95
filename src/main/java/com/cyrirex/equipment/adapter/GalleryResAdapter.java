/*
 * Shows the name of each Specialequipment as a tab button in a RecyclerView and highlights the tab
 * at index pos. setPosition moves the highlight and redraws every row. A tap on a tab is passed to
 * the registered OnItemClickListener with the row's view and its bound position. The listener is
 * attached during binding, so it must be set before rows are bound for their tabs to respond.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.Specialequipment;
import com.cyrirex.equipment.interfaces.OnItemClickListener;

import java.util.List;

public class GalleryResAdapter extends RecyclerView.Adapter<GalleryResAdapter.ViewHolder> {
    /**
     * Index of the highlighted tab; it starts at 0, so the first item is highlighted before any
     * setPosition call.
     */
    private int pos = 0;
    Context context;
    List<Specialequipment> list;
    private OnItemClickListener onItemClickListener;
    public GalleryResAdapter(Context context, List<Specialequipment> list) {
        this.context=context;
        this.list = list;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reposi, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Specialequipment info = list.get(position);
        // The selected tab gets the tab_deep_shape background with white text. The others get a
        // transparent background with #6FBDFD text.
        if (pos == position) {
            holder.mBtn_tab.setBackgroundResource(R.drawable.tab_deep_shape);
            holder.mBtn_tab.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.mBtn_tab.setBackgroundResource(R.color.transparent);
            holder.mBtn_tab.setTextColor(Color.parseColor("#6FBDFD"));
        }
        holder.mBtn_tab.setText(info.getName());
        // The listener is read at bind time; a row bound while it was null gets no click handler
        // until it is bound again.
        if (onItemClickListener!=null){
            holder.mBtn_tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when this row was bound, not a value read at
                    // click time.
                    onItemClickListener.OnItemClick(holder.itemView,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
      @Bind(R.id.btn_tab)
      TextView mBtn_tab;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind field mBtn_tab from itemView, so that field can be used only after
            // this call.
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * notifyDataSetChanged rebinds every row, because both the old and the new selected tab need
     * new colours.
     */
    public void setPosition(int position) {
        pos = position;
        notifyDataSetChanged();
    }
}
