/*
 * Shows a grid of built-in avatar images with their titles in a RecyclerView, and a tap ends the
 * host Activity with a result. titles and images are parallel lists indexed by the same position,
 * and the item count comes from images alone. ButterKnife fills the ViewHolder fields through its
 * generated binder.
 */
package com.cyrirex.equipment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.widget.CircleImageView;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * 系统头像网格：点一个头像，把它的图片资源 id 作为 "position" 以结果码 1002 交回并关闭页面
 */
public class SystemImageAdapter extends RecyclerView.Adapter<SystemImageAdapter.ViewHolder> {
    private List<String> titles;
    private List<Integer> images;
    private Activity host;

    public SystemImageAdapter(List<String> titles, List<Integer> images, Activity host) {
        this.titles = titles;
        this.images = images;
        this.host = host;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot set to false gives the row its layout params and leaves
        // attaching it to RecyclerView.
        return new ViewHolder(LayoutInflater.from(host).inflate(R.layout.item_system_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int image = images.get(position);
        holder.ivImage.setImageResource(image);
        holder.tvTitle.setText(titles.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra named position holds the drawable resource id, not the adapter
                // position; for example, tapping row 2 sends images.get(2).
                host.setResult(1002, new Intent().putExtra("position", image));
                host.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // titles must have at least as many entries as images, or onBindViewHolder reads past its
        // end.
        return images == null ? 0 : images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image)
        CircleImageView ivImage;
        @Bind(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
