/*
 * ViewPager adapter over a list of ExpertsConsult entries. instantiateItem inflates a page, fills
 * the picture, name, text and button label from the entry, adds the page to the container and
 * returns the view itself as the page key. isViewFromObject and destroyItem both rely on that key
 * being the view.
 */
package com.cyrirex.equipment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.ExpertsConsult;
import com.cyrirex.equipment.ui.yunwei.MyEquipmentActivity;

import java.util.ArrayList;

/**
 * One page per maintenance plan: picture, name, description and a button that opens the
 * equipment registration form.
 */
public class MaintenancevpAdapter extends PagerAdapter {
    private Context context;
    private Activity activity;
    private ArrayList<ExpertsConsult> data;

    public MaintenancevpAdapter(Context context, Activity activity, ArrayList<ExpertsConsult> data) {
        this.context = context;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The list must not be null, because its size is read directly.
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // getImg must return a drawable resource id, because it is passed to setImageResource.
        ExpertsConsult item = data.get(position);
        // attachToRoot is false because the pager needs instantiateItem itself to add the page,
        // which happens below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_maintenance_vp, container, false);
        ((ImageView) view.findViewById(R.id.iv_img)).setImageResource(item.getImg());
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getName());
        ((TextView) view.findViewById(R.id.tv_content)).setText(item.getContent());
        TextView tv_try = (TextView) view.findViewById(R.id.tv_try);
        tv_try.setText(item.getBtnName());
        // Every page's button opens MyEquipmentActivity, whichever entry the page shows.
        tv_try.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, MyEquipmentActivity.class));
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }
}
