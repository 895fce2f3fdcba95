/*
 * Shows test papers grouped by row: each element of the outer list is one group, and its row shows
 * a title, the first two papers with picture and name, and a more button. A tap on a paper runs
 * three checks in order. A user type of "-2" goes to registration, and row 1 needs VIP status or a
 * paid paper before details open. Any other row opens details directly, and unpaid papers in row 1
 * for non-VIP users go back through OnPaperClickListener. Every launch casts the context to
 * Activity, so the adapter must be built with one.
 */
package com.cyrirex.equipment.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.classroom.PaperBean;
import com.cyrirex.equipment.ui.login.RegisterActivity;
import com.cyrirex.equipment.ui.room.PaperListDetailsActivity;
import com.cyrirex.equipment.ui.room.PaperListOneActivity;
import com.cyrirex.equipment.utils.GlobalParams;

import java.util.List;

public class PaperAdapter extends BaseAdapter {

    private List<List<PaperBean>> mList;

    private Context context;


    /**
     * Receives the paper's pid when a non-VIP user taps an unpaid paper in row 1; it is called
     * directly, so it must be set.
     */
    private OnPaperClickListener listener;

    public interface OnPaperClickListener {
        void NoVIP(String id);
    }

    public PaperAdapter(List<List<PaperBean>> mList, Context context, OnPaperClickListener listener) {
        this.mList = mList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null outer list counts as empty, so no rows are requested.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder hodler;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_paper, null);
            hodler = new ViewHolder(convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }
        // The group may be null or empty; then the whole row is hidden with GONE, while the click
        // listeners below are still attached.
        final List<PaperBean> list = mList.get(position);
        if (list != null && list.size() > 0) {
            final PaperBean bean = list.get(0);
            hodler.rootView.setVisibility(View.VISIBLE);
            // Row 0 gets one fixed title and every later row the other, so the title depends on
            // position, not on the papers.
            if (position == 0) {
                hodler.title.setText("运维测试");
            } else {
                hodler.title.setText("收费测试");
            }
            hodler.introduce1.setText(bean.getName());
            GlobalParams.loadPaperPic(bean.getImg(), hodler.pic1);
            // The second slot shows only for groups of two or more, and INVISIBLE keeps its space
            // in the row. Both branches set visibility because a recycled row may still carry the
            // previous group's state.
            if (list.size() > 1) {
                final PaperBean bean1 = list.get(1);
                hodler.llTest2.setVisibility(View.VISIBLE);
                hodler.introduce2.setText(bean1.getName());
                GlobalParams.loadPaperPic(bean1.getImg(), hodler.pic2);
            } else {
                hodler.llTest2.setVisibility(View.INVISIBLE);
            }

        } else {
            hodler.rootView.setVisibility(View.GONE);

        }
        // Listeners are replaced on every bind so the captured list and position match the row now
        // shown, not the one the recycled view last held.
        hodler.llTest1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalParams.getUserType().equals("-2")) {
                    RegisterActivity.lanuch((Activity) context, 3);
                } else {
                    if (list != null && list.size() > 0) {
                        PaperBean bea = list.get(0);
                        // Only the row at position 1 is gated; papers in other rows open for any
                        // user whose type is not "-2".
                        if (position == 1) {
                            if (!GlobalParams.isVip(context)) { //是否是VIP
                                if (bea.getPaid().equals("1")) { //是否缴费
                                    PaperListDetailsActivity.lanuch((Activity) context, bea.getPid(), bea.getContent());
                                } else {   //未缴费 提示开通VIP
                                    listener.NoVIP(bea.getPid());
                                }
                            } else {  //是VIP，直接跳转
                                PaperListDetailsActivity.lanuch((Activity) context, bea.getPid(), bea.getContent());
                            }
                        } else {
                            PaperListDetailsActivity.lanuch((Activity) context, bea.getPid(), bea.getContent());
                        }
                    }
                }
            }
        });
        hodler.llTest2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalParams.getUserType().equals("-2")) {
                    RegisterActivity.lanuch((Activity) context, 3);
                } else {
                    // The tap acts only when the group holds a second paper; for shorter groups
                    // this slot is invisible.
                    if (list.size() > 1) {
                        PaperBean be = list.get(1);
                        if (position == 1) {
                            if (!GlobalParams.isVip(context)) { //是否是VIP
                                if (be.getPaid().equals("1")) { //是否缴费
                                    PaperListDetailsActivity.lanuch((Activity) context, be.getPid(), be.getContent());
                                } else {   //未缴费 提示开通VIP
                                    listener.NoVIP(be.getPid());
                                }
                            } else {  //是VIP，直接跳转
                                PaperListDetailsActivity.lanuch((Activity) context, be.getPid(), be.getContent());
                            }
                        } else {
                            PaperListDetailsActivity.lanuch((Activity) context, be.getPid(), be.getContent());
                        }
                    }
                }
            }
        });
        hodler.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: " + (position + 1));
                // The id passed on is the row index plus two as a string, e.g. row 0 sends "2" and
                // row 1 sends "3".
                PaperListOneActivity.lanuch((Activity) context, (position + 2) + "");
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.more)
        TextView more;
        @Bind(R.id.pic1)
        ImageView pic1;
        @Bind(R.id.introduce1)
        TextView introduce1;
        @Bind(R.id.ll_test1)
        LinearLayout llTest1;
        @Bind(R.id.pic2)
        ImageView pic2;
        @Bind(R.id.introduce2)
        TextView introduce2;
        @Bind(R.id.ll_test2)
        LinearLayout llTest2;
        @Bind(R.id.root_view)
        LinearLayout rootView;

        ViewHolder(View view) {
            // Fills the @Bind fields through PaperAdapter$ViewHolder$$ViewBinder, which fails if
            // any id is missing from item_paper.
            ButterKnife.bind(this, view);
        }
    }
}
