/*
 * Shows a list of Specialequipment categories, each with a name, a total count and a today-count
 * badge. The level string picks one of two row styles. With "leveltwo", rows are numbered from 1,
 * a divider is shown, and a tap opens ExpertsInquiryActivity with the item's id and name. Any
 * other level loads the item's image with Glide and hides the number and the divider. Rows are
 * reused through a ViewHolder kept in each view's tag.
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
import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.Specialequipment;
import com.cyrirex.equipment.ui.inquiry.ExpertsInquiryActivity;

import java.util.List;

public class SpecialEquipmentAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater inflater;
    /**
     * Compared with "leveltwo" through equals in getView, so it must not be null.
     */
    private String level;

    private List<Specialequipment> list;

    public List<Specialequipment> getList() {
        return list;
    }

    public SpecialEquipmentAdapter(Context context, List<Specialequipment> list, String level) {
        this.context=context;
        this.list=list;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.level=level;
    }

    @Override
    public int getCount() {
        // The list must be non-null; there is no empty fallback.
        return getList().size();
    }

    @Override
    public Specialequipment getItem(int i) {
        return getList().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final  Specialequipment item=  getItem(position);
        ViewHolder viewHolder=null;
        // Only new rows look up their views; recycled rows reuse the holder from the tag, so every
        // view property below has to be set again for each item.
        if (view==null){
            view = inflater.inflate(R.layout.special_equip_item, viewGroup, false);
            viewHolder=new ViewHolder();
            viewHolder.ll_root=(LinearLayout)view.findViewById(R.id.ll_root);
            viewHolder.iv_logo=(ImageView)view.findViewById(R.id.iv_logo);
            viewHolder.tv_name=(TextView)view.findViewById(R.id.tv_name);
            viewHolder.tv_num = (TextView)view.findViewById(R.id.tv_num);
            viewHolder.tv_nums=(TextView)view.findViewById(R.id.tv_nums);
            viewHolder.tv_single_num=(TextView)view.findViewById(R.id.tv_single_num);
            viewHolder.ve=view.findViewById(R.id.ve);
            view.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)view.getTag();
        }
        viewHolder.tv_name.setText(item.getName());
        //将今日咨询设置在有无背景图
        if(item.getDel().length()<=2){
            viewHolder.tv_single_num.setBackgroundResource(R.drawable.orange_round_bg);
        }else{
            LinearLayout.LayoutParams prams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            viewHolder.tv_single_num.setLayoutParams(prams);
            viewHolder.tv_single_num.setBackgroundResource(R.mipmap.checked);
        }
        // A today count of "0" hides the badge, though its text is still set below; the count must
        // be non-null.
        if (item.getToday_count().equals("0")){
            viewHolder.tv_single_num.setVisibility(View.GONE);
        }else{
            viewHolder.tv_single_num.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_single_num.setText(item.getToday_count());
        viewHolder.tv_num.setText(item.getCount());
        if (level.equals("leveltwo")){
            viewHolder.tv_nums.setVisibility(View.VISIBLE);
            viewHolder.iv_logo.setVisibility(View.GONE);
            // The rank label is the one-based position, so position 0 shows 1.
            viewHolder.tv_nums.setText(""+(position+1));
            // item is captured as final, so a tap opens the entry that this row was bound to.
            viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ExpertsInquiryActivity.class);
                    // The extras "bid" and "title" carry the item's id and name to
                    // ExpertsInquiryActivity.
                    intent.putExtra("bid",item.getId());
                    intent.putExtra("title",item.getName());
                    context.startActivity(intent);
                }
            });
            viewHolder.ve.setVisibility(View.VISIBLE);
        }else{
            // The URL joins the server base, a fixed upload path and the item's img name. A failed
            // load shows the error placeholder, and DiskCacheStrategy.ALL keeps the loaded image
            // on disk.
            if (context != null) {
                Glide.with(context)
                        .load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/"+item.getImg())
                        .error(R.mipmap.piceqx)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.iv_logo);
            }
            viewHolder.iv_logo.setVisibility(View.VISIBLE);
            viewHolder.tv_nums.setVisibility(View.GONE);
            viewHolder.ve.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Caches the row's views so that findViewById runs only once per inflated row.
     */
    class ViewHolder {
        ImageView iv_logo;
        TextView tv_name;
        TextView tv_num;
        TextView tv_nums;
        LinearLayout ll_root;
        TextView tv_single_num;
        View ve;
    }
}
