/*
 * Fills a BaseAdapter list with IssueBean questions and lets the user toggle following a question.
 * getView reuses each row's ViewHolder through the view tag and fills the avatar, counts, follow
 * button and up to three images. It also wires two click handlers: the row opens
 * ExpertsInquiryDetailActivity, and the button either goes to registration or calls
 * collectPrograme. On success, collectPrograme updates the item's collected flag in place, shows a
 * confirmation dialog, posts an ApplyCash event, refreshes the list and has the dialog closed
 * three seconds later. setData can swap the whole list.
 */
package com.cyrirex.equipment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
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
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.Tool.RoundImageViewByXfermode;
import com.cyrirex.equipment.bean.InquiryCollect;
import com.cyrirex.equipment.bean.IssueBean;
import com.cyrirex.equipment.bean.eventbus.ApplyCash;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.inquiry.ExpertsInquiryDetailActivity;
import com.cyrirex.equipment.ui.login.RegisterActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.SimulateDialog;
import com.cyrirex.equipment.utils.ToastCommom;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InquiryQuestionAdapter extends BaseAdapter {

    private List<IssueBean> list;
    private Context context;
    /**
     * Holds the most recently inflated dialog content; each successful follow request overwrites
     * it.
     */
    private View views;
    /**
     * Holds the dialog that collectPrograme shows and closeDialog closes.
     */
    private SimulateDialog simulateDialog;
    private LinearLayout ll_root;


    public List<IssueBean> getList() {
        return list;
    }

    /**
     * The inflater is taken from the given context here. The list is stored by reference and can
     * be replaced later through setData.
     */
    public InquiryQuestionAdapter(Context context, List<IssueBean> list) {
        this.context = context;
        this.list = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Count and items are read from the current list, so after setData both follow the new
        // list.
        return getList().size();
    }

    @Override
    public IssueBean getItem(int position) {
        return getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it carries no identity across data changes.
        return position;
    }

    private LayoutInflater inflater;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final IssueBean item = getItem(position);
        // A fresh row is inflated and its views are found once, then cached in the tag. Recycled
        // rows skip the lookups and read the holder back with getTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_question, parent, false);
            holder = new ViewHolder();
            holder.ll_root = (LinearLayout) convertView.findViewById(R.id.ll_root);
            holder.tv_export_name = (TextView) convertView.findViewById(R.id.tv_export_name);
            holder.ivStudioPortrait = (RoundImageViewByXfermode) convertView.findViewById(R.id.ivStudio_portrait);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_four = (TextView) convertView.findViewById(R.id.tv_four);
            holder.tv_collect = (TextView) convertView.findViewById(R.id.tv_collect);
            holder.tv_read = (TextView) convertView.findViewById(R.id.tv_read);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.btn_tab = (TextView) convertView.findViewById(R.id.btn_tab);
            holder.iv_img1 = (ImageView) convertView.findViewById(R.id.iv_img1);
            holder.iv_img2 = (ImageView) convertView.findViewById(R.id.iv_img2);
            holder.iv_img3 = (ImageView) convertView.findViewById(R.id.iv_img3);
            holder.ll_img_root = (LinearLayout) convertView.findViewById(R.id.ll_img_root);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (item != null) {
            // The avatar URL is the server prefix, a fixed path and the item's thumb. If loading
            // fails Glide shows portraitx, and centerCrop fills the round view.
            Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + item.getThumb()).error(R.mipmap.portraitx).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(holder.ivStudioPortrait);
            holder.tv_export_name.setText(item.getNickname());
            holder.tv_title.setText(item.getTitle());
            // A collected value of "0" selects the first label with colorAccent and tab_shape; any
            // other value selects the second label with name_search_name and tab_shape_light. The
            // button is restyled on every bind, so a recycled row never keeps the previous row's
            // state.
            if (item.getCollected().equals("0")) {
                holder.btn_tab.setText("关注问题");
                holder.btn_tab.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.btn_tab.setBackgroundResource(R.drawable.tab_shape);
            } else {
                holder.btn_tab.setText("取消关注");
                holder.btn_tab.setTextColor(context.getResources().getColor(R.color.name_search_name));
                holder.btn_tab.setBackgroundResource(R.drawable.tab_shape_light);
            }
            holder.tv_content.setText(item.getContent());
            holder.tv_collect.setText(item.getAnswer() + "  回答");
            holder.tv_read.setText(item.getRead() + "  阅读");
            holder.tv_four.setText(item.getCollect() + "  关注");
            // The image strip and all three images are hidden before this item's images are
            // applied, so a recycled row shows none of the previous row's pictures.
            holder.ll_img_root.setVisibility(View.GONE);
            holder.iv_img1.setVisibility(View.GONE);
            holder.iv_img2.setVisibility(View.GONE);
            holder.iv_img3.setVisibility(View.GONE);

            holder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ExpertsInquiryDetailActivity.class);
                    intent.putExtra("id", item.getId());
                    context.startActivity(intent);
                }
            });

            holder.btn_tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user type of "-2" is sent to RegisterActivity.lanuch instead of the
                    // request. The cast requires the adapter's context to be an Activity.
                    if (GlobalParams.getUserType(context).equals("-2")) {
                        RegisterActivity.lanuch((Activity) context, 3);
                    } else {
                        collectPrograme(item, item.getId());
                    }
                }
            });
            if (!item.getImg().equals("")) {
                // For example, "p1.jpg;p2.jpg" gives two parts: iv_img1 and iv_img2 load them, and
                // iv_img3 is set INVISIBLE, which keeps its space in the row. With four or more
                // parts no branch matches, and the strip stays visible with all images hidden.
                String[] mImags = item.getImg().split(";");
                holder.ll_img_root.setVisibility(View.VISIBLE);
                if (mImags.length == 1) {
                    holder.iv_img1.setVisibility(View.VISIBLE);
                    holder.iv_img2.setVisibility(View.INVISIBLE);
                    holder.iv_img3.setVisibility(View.INVISIBLE);
                    Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + mImags[0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_img1);
                } else if (mImags.length == 2) {
                    holder.iv_img1.setVisibility(View.VISIBLE);
                    holder.iv_img2.setVisibility(View.VISIBLE);
                    holder.iv_img3.setVisibility(View.INVISIBLE);
                    Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + mImags[0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_img1);
                    Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + mImags[1]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_img2);
                } else if (mImags.length == 3) {
                    holder.iv_img1.setVisibility(View.VISIBLE);
                    holder.iv_img2.setVisibility(View.VISIBLE);
                    holder.iv_img3.setVisibility(View.VISIBLE);

                    Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + mImags[0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_img1);
                    Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + mImags[1]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_img2);
                    Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + mImags[2]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_img3);
                }
            }
        }
        return convertView;
    }


    class ViewHolder {
        public RoundImageViewByXfermode ivStudioPortrait;
        public TextView tv_export_name;
        public TextView tv_content;
        public TextView tv_four;
        public TextView tv_collect;
        public TextView tv_read;
        public TextView tv_title;
        public TextView btn_tab;
        public ImageView iv_img1;
        public ImageView iv_img2;
        public ImageView iv_img3;
        public LinearLayout ll_img_root;
        public LinearLayout ll_root;
    }

    /**
     * Sends getinquirycollect with the question id and the stored token, and handles the reply in
     * onNext.
     */
    private void collectPrograme(final IssueBean item, String id) {
        RxHttp<BaseResult<InquiryCollect>> rxHttp = new RxHttp<>();
        rxHttp.send(ApiManager.getService().getinquirycollect(id, GlobalParams.getToken(context)), new Response<BaseResult<InquiryCollect>>(context, true) {
            @Override
            public void onNext(final BaseResult<InquiryCollect> result) {
                super.onNext(result);
                // Only code 200 changes anything; any other code shows result.desc as a toast and
                // leaves the item as it was.
                if (result.code == 200) {
                    views = LayoutInflater.from(context).inflate(R.layout.focuson, null, false);
                    ImageView iv_focu = (ImageView) views.findViewById(R.id.iv_focu);
                    // The icon is picked from the collected value in the response rather than from
                    // the item's old value.
                    if ("0".equals(result.data.getCollected())) {
                        iv_focu.setImageResource(R.mipmap.questioncanclex);
                    } else {
                        iv_focu.setImageResource(R.mipmap.questionfour);
                    }
                    simulateDialog = new SimulateDialog(context).setCenter(views).showDialog();

                    // Updating the bean in place and then calling notifyDataSetChanged makes
                    // getView redraw the button from the new value.
                    item.setCollected(result.data.getCollected());

                    // Other subscribers learn of the change through the default EventBus.
                    EventBus.getDefault().post(new ApplyCash(true));

                    notifyDataSetChanged();
                    // The dialog stays up for 3000 ms before closeDialog's delayed task closes it.
                    closeDialog();
                } else {
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                }
            }
        });
    }

    /**
     * Does nothing when no dialog has been created yet. Otherwise it schedules the close on a new
     * Handler, which posts to the looper of the thread that calls this method.
     */
    private void closeDialog() {
        if (simulateDialog != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    simulateDialog.close();
                }
            }, 3000);
        }
    }


    /**
     * Replaces the list reference, not its contents, and redraws every row.
     */
    public void setData(List<IssueBean> dataAll) {
        this.list = dataAll;
        notifyDataSetChanged();
    }
}
