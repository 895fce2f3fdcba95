/*
 * Feeds a ListView with the papers of one group, one row per PaperBean showing its image, name and
 * summary, plus a payment label for charged papers. Rows use the view-holder pattern: each row
 * view is inflated once, its child views are cached in a holder set as the tag, and recycled rows
 * rebind through that holder. The image is passed to GlobalParams.loadPaperPic with the bean's img
 * value.
 */
package com.cyrirex.equipment.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.classroom.PaperBean;
import com.cyrirex.equipment.utils.GlobalParams;

import java.util.List;

/**
 * 一个分组里的考卷列表：图片、名称、简介；收费考卷标出是否已付费
 */
public class PaperListAdapter extends BaseAdapter {
    private List<PaperBean> mList;
    private Activity context;

    public PaperListAdapter(List<PaperBean> mList, Activity context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem and getView are not reached for it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            hodler = new ViewHodler();
            convertView = View.inflate(context, R.layout.item_paper_list, null);
            hodler.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            hodler.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            hodler.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            hodler.tv_paid = (TextView) convertView.findViewById(R.id.tv_paid);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        PaperBean bean = mList.get(position);
        hodler.tv_name.setText(bean.getName());
        hodler.tv_content.setText(bean.getContent());
        GlobalParams.loadPaperPic(bean.getImg(), hodler.iv_img);
        // A states value of "3" marks a charged paper. Its label then reads 已付费 when paid is "1"
        // and 收费 for any other value. Visibility is set in both branches because a recycled row
        // may still show the label of a charged paper it held before.
        if ("3".equals(bean.getStates())) {
            hodler.tv_paid.setVisibility(View.VISIBLE);
            hodler.tv_paid.setText("1".equals(bean.getPaid()) ? "已付费" : "收费");
        } else {
            hodler.tv_paid.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHodler {
        private ImageView iv_img;
        private TextView tv_name, tv_content, tv_paid;
    }
}
