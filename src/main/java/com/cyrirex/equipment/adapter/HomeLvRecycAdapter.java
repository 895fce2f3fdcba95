/*
 * Supplies the RecyclerView rows for a list of RepositoryBean entries. onCreateViewHolder inflates
 * the row layout, and the ViewHolder constructor fills its fields through ButterKnife.
 * onBindViewHolder writes one entry's text into those fields, picks the row's click behaviour from
 * whether a listener has been set, and shows up to three thumbnails from the entry's
 * semicolon-separated thumb string. The list is shared by reference with the caller, and
 * getItemCount treats a null list as empty.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.RepositoryBean;
import com.cyrirex.equipment.interfaces.OnItemClickListener;
import com.cyrirex.equipment.ui.home.RepositoryDetailActivity;

import java.util.List;

/**
 * Binds each RepositoryBean into a repository_lv_item row. Tapping a row opens
 * RepositoryDetailActivity for that entry, or calls the item click listener when one is set.
 */
public class HomeLvRecycAdapter extends RecyclerView.Adapter<HomeLvRecycAdapter.ViewHolder> {
    List<RepositoryBean> list;
    Context context;
    private Intent intent;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list reference is kept as given, not copied, so changes the caller makes to it appear
     * after a notify call.
     */
    public HomeLvRecycAdapter(Context context, List<RepositoryBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.repository_lv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final RepositoryBean info = list.get(position);

        // The choice is made when the row is bound. A listener set later only takes effect on rows
        // bound after that, and rows already on screen keep the detail-screen handler until they
        // are rebound.
        if (onItemClickListener != null) {
            holder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClick(holder.itemView, position);
                }
            });
        } else {
            holder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(context, RepositoryDetailActivity.class);
                    // Passing info itself as an extra compiles only because RepositoryBean is
                    // Serializable or Parcelable. The detail screen receives the joined URL, the
                    // rid and the whole bean.
                    intent.putExtra("url", HttpUrl.server("http://203.0.113.10:5000/") + info.getUrl());
                    intent.putExtra("id", info.getRid());
                    intent.putExtra("item", info);
                    context.startActivity(intent);
                }
            });
        }

        holder.tvTitle.setText(info.getTitle());
        holder.tvContent.setText(info.getDescribe());
        holder.btnTab.setText(info.getName());
        holder.tvCollect.setText(info.getCollection()+"  收藏");
        holder.tvRead.setText(info.getReading()+"  阅读");

        // Holders are recycled, so the strip and every image view are hidden first. Otherwise a
        // row with fewer thumbnails would still show images left over from an earlier row.
        holder.ivImg1.setVisibility(View.GONE);
        holder.ivImg2.setVisibility(View.GONE);
        holder.ivImg3.setVisibility(View.GONE);
        holder.ll_img.setVisibility(View.GONE);

        if (!info.getThumb().equals("")){
            // For example, "a.jpg;b.jpg" splits into two parts, so ivImg1 and ivImg2 load the
            // first and second URLs while ivImg3 stays hidden. String.split drops trailing empty
            // parts, so "a.jpg;" counts as one part. With four or more parts no branch matches,
            // and the strip is left visible with all three images hidden.
            String[] split = info.getThumb().split(";");
            holder.ll_img.setVisibility(View.VISIBLE);
            if (split.length == 1) {
                holder.ivImg1.setVisibility(View.VISIBLE);
                Glide.with(context).load(split[0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivImg1);
            } else if (split.length == 2) {
                holder.ivImg1.setVisibility(View.VISIBLE);
                holder.ivImg2.setVisibility(View.VISIBLE);
                Glide.with(context).load(split[0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivImg1);
                Glide.with(context).load(split[1]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivImg2);
            } else if (split.length == 3) {
                holder.ivImg1.setVisibility(View.VISIBLE);
                holder.ivImg2.setVisibility(View.VISIBLE);
                holder.ivImg3.setVisibility(View.VISIBLE);
                Glide.with(context).load(split[0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivImg1);
                Glide.with(context).load(split[1]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivImg2);
                Glide.with(context).load(split[2]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivImg3);
            }
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Its fields are filled in the constructor by ButterKnife.bind, which uses the matching
     * ViewBinder and fails if any bound id is missing from the row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.iv_img1)
        ImageView ivImg1;
        @Bind(R.id.iv_img2)
        ImageView ivImg2;
        @Bind(R.id.iv_img3)
        ImageView ivImg3;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.btn_tab)
        TextView btnTab;
        @Bind(R.id.tv_collect)
        TextView tvCollect;
        @Bind(R.id.tv_read)
        TextView tvRead;
        @Bind(R.id.ll_root)
        LinearLayout ll_root;
        @Bind(R.id.ll_img)
        LinearLayout ll_img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
