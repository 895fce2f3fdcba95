/*
 * Fills expert_grid_item cells from a list of ExpertBean: a round portrait loaded with Glide, the
 * bean's true name, its label and a badge picked from its type code. Each cell caches its child
 * views in a ViewHolder stored as the view's tag, so recycled cells skip the lookups. The list is
 * read by reference on each call, so changes to it appear after the adapter is told the data
 * changed.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.Tool.RoundImageViewByXfermode;
import com.cyrirex.equipment.bean.ExpertBean;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference and read on every getCount and getItem call, so it must be non-null while
     * the grid is shown.
     */
    private List<ExpertBean> list;
    private LayoutInflater inflater;
    public List<ExpertBean> getList() {
        return list;
    }
    public GridViewAdapter(Context context, List<ExpertBean> list) {
        this.context = context;
        this.list = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return getList().size();
    }

    @Override
    public ExpertBean getItem(int position) {
        return getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ExpertBean item = getItem(position);
        ViewHolder holder;
        // Only a newly inflated cell looks up its children; a recycled cell gets its holder back
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.expert_grid_item, parent, false);
            holder = new ViewHolder();
            holder.ivStudio_portrait = (RoundImageViewByXfermode) convertView.findViewById(R.id.ivStudio_portrait);
            holder.tv_export_name = (TextView) convertView.findViewById(R.id.tv_export_name);
            holder.tv_position = (TextView) convertView.findViewById(R.id.tv_position);
            holder.iv_expert = (ImageView) convertView.findViewById(R.id.iv_expert);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null item skips all binding, and the convertView is returned as it is.
        if (item!=null){
            String newurl;
            // relative thumb paths are resolved against the upload server
            if (item.getThumb().contains("http")){
                newurl = item.getThumb();
            }else {
                newurl = HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" +item.getThumb();
            }
            // If the load fails, login_portrait1 is shown. ALL caches both the original and the
            // resized image on disk.
            Glide.with(context).load(newurl)
                    .error(R.mipmap.login_portrait1).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(holder.ivStudio_portrait);

            // Type codes "0", "1" and "2" choose among three badge images.
            if ("0".equals(item.type)){
                holder.iv_expert.setImageResource(R.mipmap.mine_user);
            }else if ("1".equals(item.type)){
                holder.iv_expert.setImageResource(R.mipmap.mine_yunwei);
            }else if ("2".equals(item.type)){
                holder.iv_expert.setImageResource(R.mipmap.identifying);
            }
            // The name comes from getNametrue, and the second line shows getLabel.
            holder.tv_export_name.setText(item.getNametrue());
            holder.tv_position.setText(item.getLabel());
        }
        return convertView;
    }

    class ViewHolder {
        RoundImageViewByXfermode ivStudio_portrait;
        TextView tv_export_name;
        TextView tv_position;
        ImageView iv_expert;
    }
}
