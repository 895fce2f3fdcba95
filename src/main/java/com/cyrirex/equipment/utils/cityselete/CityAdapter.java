/*
 * Backs a list view with CityBean rows. getView inflates item_city only when no recycled row is
 * passed in, keeps a ViewHolder in the row's tag, then shows the bean's jgmc text. When flag is
 * true it also hides the arrow image. The adapter reads straight from the list it was given.
 */
package com.cyrirex.equipment.utils.cityselete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

import java.util.List;

public class CityAdapter extends BaseAdapter {

    private Context mContext;
    private List<CityBean> users;
    /**
     * getView unboxes this on every call, so it must not be null.
     */
    private Boolean flag;

    public CityAdapter(Context context, List<CityBean> users, Boolean flag) {
        mContext = context;
        this.users = users;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public CityBean getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityBean bean = users.get(position);
        ViewHolder hodler;
        // A null convertView means there is no row to reuse. The row is inflated and its holder is
        // stored in the tag, so later calls for recycled rows skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city, null);
            hodler = new ViewHolder(convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }
        hodler.tvName.setText(bean.jgmc);
        // flag is fixed for the whole adapter, so every row, recycled or new, ends up with the
        // same arrow visibility and needs no reset.
        if (flag) {
            hodler.ivArrow.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {


        @Bind(R.id.tv_name)
        TextView tvName;

        @Bind(R.id.iv_arrow)
        ImageView ivArrow;




        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
