/*
 * Feeds a ListView with the exams the user has taken, one row per MyPaperBean showing the paper
 * name, the score and the exam time formatted by MyTimeUtils. Rows use the view-holder pattern: a
 * row view is inflated once, its three TextViews are cached in a holder stored as the view's tag,
 * and recycled rows take the holder back from that tag. The adapter keeps the caller's list object
 * itself, so rows the caller adds or removes appear after notifyDataSetChanged.
 */
package com.cyrirex.equipment.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.classroom.MyPaperBean;
import com.cyrirex.equipment.utils.MyTimeUtils;

import java.util.List;

/**
 * 我参加过的考试：考卷名称、得分、考试时间。持有调用方的列表本身，调用方清空或追加后通知即可
 */
public class MineTestAdapter extends BaseAdapter {
    private List<MyPaperBean> mList;
    private Activity context;

    public MineTestAdapter(List<MyPaperBean> mList, Activity context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView never calls getView with it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, not the paper id, so it shifts when rows are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            hodler = new ViewHodler();
            convertView = View.inflate(context, R.layout.item_mine_test, null);
            hodler.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            hodler.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
            hodler.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        MyPaperBean bean = mList.get(position);
        hodler.tv_name.setText(bean.getName());
        hodler.tv_score.setText("得分：" + bean.getScore());
        hodler.tv_time.setText(MyTimeUtils.getnormalStrTime(bean.getCtime()));
        return convertView;
    }

    private class ViewHodler {
        private TextView tv_name, tv_score, tv_time;
    }
}
