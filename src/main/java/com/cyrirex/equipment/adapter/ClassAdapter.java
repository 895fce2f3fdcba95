/*
 * Renders a list of CLassInfo items as rows built from the item_class layout, with the time line
 * worded by the list type passed in. getView inflates a row only when no recycled view is offered,
 * caches its four child views in a ViewHodler stored as the view's tag, and later reuses that
 * holder. The type field is fixed at construction and compared against ClassStateFragment's
 * TRAILER, CONDUCT and REVIEW constants.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.classroom.CLassInfo;
import com.cyrirex.equipment.ui.fragment.classroom.ClassStateFragment;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;

import java.util.List;

public class ClassAdapter extends BaseAdapter {
	private Context context;
	private List<CLassInfo>  mList;
	private int type;
	public ClassAdapter(List<CLassInfo> mList, Context context,int type) {
		super();
		this.mList = mList;
		this.context = context;
		this.type = type;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the framework requests no rows.
		return mList == null?0:mList.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object or id is exposed; getView reads each row straight from mList by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHodler hodler;
		if (convertView==null) {
			hodler = new ViewHodler();
			convertView = View.inflate(context, R.layout.item_class, null);
			hodler.title = (TextView) convertView.findViewById(R.id.title);
			hodler.tv_peaker = (TextView) convertView.findViewById(R.id.tv_peaker);
			hodler.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			hodler.iv_speak = (ImageView) convertView.findViewById(R.id.iv_speak);
			convertView.setTag(hodler);
		}else {
			hodler = (ViewHodler) convertView.getTag();
		}
		CLassInfo bean = mList.get(position);
		hodler.title.setText(bean.getTitle());
		GlobalParams.loadPic(bean.getThumb(), hodler.iv_speak);
		hodler.tv_peaker.setText("主讲人 : "+bean.getPeople());
		// TRAILER shows the formatted open time; the separate if below handles CONDUCT and REVIEW
		// with fixed labels.
		if (type == ClassStateFragment.TRAILER) {
			hodler.tv_time.setText("直播时间 : "+MyTimeUtils.getnormalStrTime2(bean.getOpen_time()));
		}
		if (type == ClassStateFragment.CONDUCT) {
			hodler.tv_time.setText("正在直播");
		}else if (type == ClassStateFragment.REVIEW) {
			hodler.tv_time.setText("观看回放");
			hodler.tv_time.setTextColor(context.getResources().getColor(R.color.blue_class_bg));
		}
		return convertView;
	}
	private class ViewHodler{
		private TextView title,tv_peaker,tv_time;
		private ImageView iv_speak;
	}
	
}
