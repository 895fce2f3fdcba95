/*
 * Feeds a ListView with the first-level paper groups, one row per PaperOneBean showing its image
 * and name. A row view is inflated once, and its ImageView and TextView are cached in a holder set
 * as the view's tag. Recycled rows take the holder back from the tag, so only the text and the
 * image are bound again.
 */
package com.cyrirex.equipment.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.classroom.PaperOneBean;
import com.cyrirex.equipment.utils.GlobalParams;

import java.util.List;

/**
 * 考卷一级分类（分组）列表，每行一组：图片和名称
 */
public class PaperOneAdapter extends BaseAdapter {
    private List<PaperOneBean> mList;
    private Activity context;

    public PaperOneAdapter(List<PaperOneBean> mList, Activity context) {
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
            convertView = View.inflate(context, R.layout.item_paper_one, null);
            hodler.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            hodler.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        PaperOneBean bean = mList.get(position);
        hodler.tv_name.setText(bean.getName());
        // This runs on every bind, recycled rows included, with the current row's img value.
        GlobalParams.loadPaperPic(bean.getImg(), hodler.iv_img);
        return convertView;
    }

    private class ViewHodler {
        private ImageView iv_img;
        private TextView tv_name;
    }
}
