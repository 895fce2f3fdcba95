/*
 * Lists contacts in a ListView, each row with a name, a content line, a portrait, a phone icon
 * and, depending on type, a details icon. With type "0" the details icon is hidden and the phone
 * icon dials the item's calling value; any other type shows the details icon and dials tel
 * instead. The details icon opens InformationContentActivity with the item's url joined to the
 * server base and a fixed title. Tapping the phone opens a sheet dialog that shows the number and
 * offers a call item starting ACTION_CALL. setData swaps the list and redraws it.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.cyrirex.equipment.bean.CompanyCallBean;
import com.cyrirex.equipment.ui.home.InformationContentActivity;
import com.cyrirex.equipment.utils.MySelfSheetDialog;

import java.util.List;

public class InstallcallAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Context context;
    List<CompanyCallBean> list;
    int pos;
    /**
     * A single intent field shared by the details and call paths; each click overwrites it before
     * starting the activity.
     */
    private Intent intent;
    private String type;

    /**
     * type and list must not be null: type is compared with equals in getView, and getCount
     * calls size.
     */
    public InstallcallAdapter(Context context,List<CompanyCallBean> list,String type) {
        this.context = context;
        this.list = list;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.type=type;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CompanyCallBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CompanyCallBean item = getItem(position);
        ViewHolder viewHolder;
        // A fresh row is inflated and its views looked up once; later calls reuse the holder kept
        // in the tag, so findViewById runs only for new rows.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.install_call_item, null);
            viewHolder.iv_phone = (ImageView) convertView.findViewById(R.id.iv_phone);
            viewHolder.tv_export_name= (TextView) convertView.findViewById(R.id.tv_export_name);
            viewHolder.tv_position= (TextView) convertView.findViewById(R.id.tv_position);
            viewHolder.ivStudio_portrait= (RoundImageViewByXfermode) convertView.findViewById(R.id.ivStudio_portrait);
            viewHolder.iv_look= (ImageView) convertView.findViewById(R.id.iv_look);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (item != null) {
            viewHolder.tv_export_name.setText(item.getName());
            viewHolder.tv_position.setText(item.getContent());
            // The thumb is always joined to the server base path, with no "http" check; a failed
            // load shows portraitx, and centerCrop fills the round view.
            Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + item.getThumb()).error(R.mipmap.portraitx).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(viewHolder.ivStudio_portrait);
            if(type.equals("0")){
                viewHolder.iv_look.setVisibility(View.GONE);
            }else{
                viewHolder.iv_look.setVisibility(View.VISIBLE);
            }

            // Listeners are set again on every bind, so a reused row's icons act on the current
            // item, which the final local captures.
            viewHolder.iv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(type.equals("0")){
                        selectCall(item.getCalling());
                    }else {
                        selectCall(item.getTel());
                    }
                }
            });
            viewHolder.iv_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(context, InformationContentActivity.class);
                    // The contents extra carries the full address: the server base followed by
                    // item.getUrl().
                    intent.putExtra("contents",HttpUrl.server("http://203.0.113.10:5000/")+item.getUrl());
                    intent.putExtra("title","设备租售详情");
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_export_name; //名称
        ImageView iv_phone; //电话
        TextView tv_position;
        RoundImageViewByXfermode ivStudio_portrait; //头像
        ImageView iv_look; //查看
    }

    /**
     * The first sheet item only displays the number and does nothing when tapped. ACTION_CALL
     * dials at once rather than opening the dialer, which Android allows only with the CALL_PHONE
     * permission.
     */
    private void selectCall(final String calling) {
        new MySelfSheetDialog(context)
                .builder()
                .addSheetItem(calling,
                        MySelfSheetDialog.SheetItemColor.Gray,
                        new MySelfSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {

                            }
                        })
                .addSheetItem("呼叫",
                        MySelfSheetDialog.SheetItemColor.Gray,
                        new MySelfSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + calling);
                                intent.setData(data);
                                context.startActivity(intent);
                            }
                        })
                .show();
    }
    public void setPosition(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    /**
     * Replaces the reference rather than copying; the new list must not be null, since getCount
     * calls size on it.
     */
    public void setData(List<CompanyCallBean> dataAll) {
        this.list=dataAll;
        notifyDataSetChanged();
    }
}
