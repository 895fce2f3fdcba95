/*
 * Binds RepositoryBean articles into repository_lv_item rows: a title, a description, a category
 * tab, read and collect counts with text suffixes, and a strip of up to three thumbnails. Each row
 * caches its child views in a ViewHolder kept as the view's tag. On every bind, all image views
 * and the strip are hidden first, then shown again according to the thumb string. A recycled row
 * therefore never keeps images from the article it showed before. setData replaces the backing
 * list and asks the list view to redraw.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.RepositoryBean;

import java.util.List;

public class HomeLvAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference and swapped by setData; getCount reads it directly, so it must never be
     * null.
     */
    private List<RepositoryBean> list;
    private LayoutInflater inflater;
    private Intent intent;

    public List<RepositoryBean> getList() {
        return list;
    }

    public HomeLvAdapter(Context context, List<RepositoryBean> list) {
        this.context = context;
        this.list = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return getList().size();
    }

    @Override
    public RepositoryBean getItem(int position) {
        return getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RepositoryBean item = getItem(position);
        ViewHolder holder;
        // A new row looks up its child views once; a recycled row gets them back from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.repository_lv_item, parent, false);
            holder = new ViewHolder();
            holder.tv_read = (TextView) convertView.findViewById(R.id.tv_read);
            holder.tv_collect = (TextView) convertView.findViewById(R.id.tv_collect);
            holder.btn_tab = (TextView) convertView.findViewById(R.id.btn_tab);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.iv_img1 = (ImageView) convertView.findViewById(R.id.iv_img1);
            holder.iv_img2 = (ImageView) convertView.findViewById(R.id.iv_img2);
            holder.iv_img3 = (ImageView) convertView.findViewById(R.id.iv_img3);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.ll_root = (LinearLayout) convertView.findViewById(R.id.ll_root);
            holder.ll_img = (LinearLayout) convertView.findViewById(R.id.ll_img);
            holder.vv = convertView.findViewById(R.id.vv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (item!=null){
            holder.tv_title.setText(item.getTitle());
            holder.tv_content.setText(item.getDescribe());
            holder.btn_tab.setText(item.getName());
            // Counts are joined with two spaces and a label. For example, reading 12 shows "12
            // 阅读", and collection 3 shows "3  收藏".
            holder.tv_read.setText(item.getReading()+"  阅读");
            holder.tv_collect.setText(item.getCollection()+"  收藏");
            // Everything is hidden first because convertView may come from a row that had more
            // images. Without this reset, stale thumbnails would remain visible.
            holder.iv_img1.setVisibility(View.GONE);
            holder.iv_img2.setVisibility(View.GONE);
            holder.iv_img3.setVisibility(View.GONE);
            holder.ll_img.setVisibility(View.GONE);
            // thumb holds up to three image urls separated by ';'
            if (!item.getThumb().equals("")){
                // String.split drops trailing empty parts. So "a.jpg;" gives one element and shows
                // one image, while "a.jpg;b.jpg" gives two elements and shows the first two image
                // views.
                String[] imgs = item.getThumb().split(";");
                holder.ll_img.setVisibility(View.VISIBLE);
                if (imgs.length == 1){
                    holder.iv_img1.setVisibility(View.VISIBLE);
                    // override(450,180) asks Glide to decode at 450 by 180 pixels before
                    // centerCrop fills the view. This keeps memory use down for large source
                    // images.
                    Glide.with(context).load(imgs[0]).override(450,180).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_img1);
                }else if (imgs.length == 2){
                    holder.iv_img1.setVisibility(View.VISIBLE);
                    holder.iv_img2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(imgs[0]).override(450,180).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_img1);
                    Glide.with(context).load(imgs[1]).override(450,180).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_img2);
                }else if (imgs.length == 3){
                    holder.iv_img1.setVisibility(View.VISIBLE);
                    holder.iv_img2.setVisibility(View.VISIBLE);
                    holder.iv_img3.setVisibility(View.VISIBLE);
                    Glide.with(context).load(imgs[0]).override(450,180).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_img1);
                    Glide.with(context).load(imgs[1]).override(450,180).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_img2);
                    Glide.with(context).load(imgs[2]).override(450,180).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_img3);
                }
            }
        }
        return convertView;
    }

    /**
     * Holds the looked-up child views of one row so that getView can rebind a recycled row without
     * searching its layout again.
     */
    class ViewHolder {

        TextView tv_read;
        TextView tv_collect;
        TextView btn_tab;
        TextView tv_content;
        ImageView iv_img1;
        ImageView iv_img2;
        ImageView iv_img3;
        TextView tv_title;
        LinearLayout ll_img;
        View vv;
        LinearLayout ll_root;


    }

    /**
     * The list passed in replaces the current one by reference, not by copy. It must be non-null,
     * because getCount calls size() on it during the redraw that follows.
     */
    public void setData(List<RepositoryBean> data) {
        list = data;
        notifyDataSetChanged();
    }
}
