/*
 * Shows questions in a RecyclerView, each row with the asker's portrait, name, title, content, up
 * to three attached images, answer, read and follow counts, and a follow toggle button.
 * onBindViewHolder fills a row from its IssueBean and wires two clicks. The row area forwards to
 * the OnItemClickListener. The button either sends the user to registration, or calls the optional
 * onCollectClickListener and then collectPrograme. collectPrograme sends the collect request for
 * the question id with the stored token; on success it shows a centered icon popup, stores the
 * returned collected flag in the item, posts an ApplyCash event, redraws every row and closes the
 * popup three seconds later.
 */
package com.cyrirex.equipment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.cyrirex.equipment.interfaces.OnItemClickListener;
import com.cyrirex.equipment.ui.login.RegisterActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.SimulateDialog;
import com.cyrirex.equipment.utils.ToastCommom;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InquiryQuestionRecycAdapter extends RecyclerView.Adapter<InquiryQuestionRecycAdapter.ViewHolder> {
    private Context context;
    private List<IssueBean> list;

    private String type;
    private onCollectClickListener onCollectClickListener;
    private OnItemClickListener onItemClickListener;
    /**
     * The most recently inflated popup content; it is replaced on each successful collect request.
     */
    private View views;
    /**
     * The latest popup shown; closeDialog reads this field when its timer fires, not when the
     * timer is scheduled.
     */
    private SimulateDialog simulateDialog;
    private Intent intent;


    /**
     * Both listeners may be null; onBindViewHolder checks each one before calling it.
     */
    public InquiryQuestionRecycAdapter(Context context, List<IssueBean> list, String type, OnItemClickListener onItemClickListener,onCollectClickListener onCollectClickListener) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.onItemClickListener = onItemClickListener;
        this.onCollectClickListener=onCollectClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question, parent, false));
    }

    private void collectPrograme(final IssueBean item, String id, final ViewHolder holder) {
        new RxHttp<BaseResult<InquiryCollect>>().send(ApiManager.getService().getinquirycollect(id, GlobalParams.getToken(context)),
                new Response<BaseResult<InquiryCollect>>(context, true) {
                    @Override
                    public void onNext(BaseResult<InquiryCollect> result) {
                        super.onNext(result);
                        // Only code 200 counts as success; any other code shows result.desc as a
                        // toast and leaves the item and the button unchanged.
                        if (result.code == 200) {
                            views = LayoutInflater.from(context).inflate(R.layout.focuson, null, false);
                            ImageView iv_focu = (ImageView) views.findViewById(R.id.iv_focu);
                             // A returned flag of "0" picks the questioncanclex icon; any other
                             // value, null included, picks questionfour.
                             if("0".equals(result.data.getCollected())){
                                 iv_focu.setImageResource(R.mipmap.questioncanclex);

                             }else {
                                 iv_focu.setImageResource(R.mipmap.questionfour);

                             }
                            simulateDialog = new SimulateDialog(context).setCenter(views).showDialog();
                            // Storing the server's flag in the item and then redrawing makes the
                            // next bind switch the button between its follow and unfollow look.
                            item.setCollected(result.data.getCollected());
                            EventBus.getDefault().post(new ApplyCash(true));
                            notifyDataSetChanged();
                            closeDialog();
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                        }


                    }
                });
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position and item are captured at bind time, so both click handlers act on the question
        // this row showed when it was bound.
        final IssueBean item = list.get(position);
        holder.btnTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user type of "-2" opens RegisterActivity with the argument 3 instead of
                // sending a request; context must be an Activity for this cast.
                if (GlobalParams.getUserType(context).equals("-2")) {
                    RegisterActivity.lanuch((Activity) context,3);
                } else {
                    if(onCollectClickListener!=null) {
                        // The listener hears the position before the request goes out; the request
                        // is sent whether or not a listener is set.
                        onCollectClickListener.collect(position);
                    }
                    collectPrograme(item, item.getId(), holder);
                }
            }
        });
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(holder.itemView, position);
                }

            }
        });
        if (item != null) {
            String newurl = "";
            // A thumb containing "http" is used as is; otherwise it is a file name under the
            // server's image path. Example: "a.jpg" becomes the HttpUrl.server base followed by
            // sbgl/upload_all/head/news_img/a.jpg, and a failed load shows portraitx.
            if (item.getThumb().contains("http")) {
                newurl = item.getThumb();
            } else {
                newurl = HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + item.getThumb();
            }
            Glide.with(context).load(newurl).error(R.mipmap.portraitx).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivStudioPortrait);
            holder.tvExportName.setText(item.getNickname());
            holder.tvTitle.setText(item.getTitle());

            // "0" shows the follow label in the accent colour on tab_shape; any other value shows
            // the unfollow label on tab_shape_light. getCollected must not be null here.
            if(item.getCollected().equals("0")){
                holder.btnTab.setText("关注问题");
                holder.btnTab.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.btnTab.setBackgroundResource(R.drawable.tab_shape);
            }else{
                holder.btnTab.setText("取消关注");
                holder.btnTab.setTextColor(context.getResources().getColor(R.color.name_search_name));
                holder.btnTab.setBackgroundResource(R.drawable.tab_shape_light);

            }
            holder.tvContent.setText(item.getContent());
            holder.tvCollect.setText(item.getAnswer() + "  回答");
            holder.tvRead.setText(item.getRead() + "  阅读");
            holder.tvFour.setText(item.getCollect() + "  关注");
            // Everything is hidden first because holders are reused; otherwise a recycled row
            // would keep the images of an earlier question.
            holder.ivImg1.setVisibility(View.GONE);
            holder.ivImg2.setVisibility(View.GONE);
            holder.ivImg3.setVisibility(View.GONE);
            holder.ll_img_root.setVisibility(View.GONE);
            // img holds file names separated by semicolons. Example: "a.jpg;b.jpg" splits into two
            // names, shows ivImg1 and ivImg2, and sets ivImg3 to INVISIBLE, which unlike GONE
            // still takes its space. Only one to three names load images.
            if (!item.getImg().equals("")) {
                String[] split = item.getImg().split(";");
                holder.ll_img_root.setVisibility(View.VISIBLE);
                if (split.length == 1) {
                    holder.ivImg1.setVisibility(View.VISIBLE);
                    holder.ivImg2.setVisibility(View.INVISIBLE);
                    holder.ivImg3.setVisibility(View.INVISIBLE);
                    Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + split[0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivImg1);
                } else if (split.length == 2) {
                    holder.ivImg1.setVisibility(View.VISIBLE);
                    holder.ivImg2.setVisibility(View.VISIBLE);
                    holder.ivImg3.setVisibility(View.INVISIBLE);
                    Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + split[0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivImg1);
                    Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + split[1]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivImg2);
                } else if (split.length == 3) {
                    holder.ivImg1.setVisibility(View.VISIBLE);
                    holder.ivImg2.setVisibility(View.VISIBLE);
                    holder.ivImg3.setVisibility(View.VISIBLE);
                    Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + split[0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivImg1);
                    Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + split[1]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivImg2);
                    Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + split[2]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivImg3);
                }
            }
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivStudio_portrait)
        RoundImageViewByXfermode ivStudioPortrait;
        @Bind(R.id.tv_export_name)
        TextView tvExportName;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.iv_img1)
        ImageView ivImg1;
        @Bind(R.id.iv_img2)
        ImageView ivImg2;
        @Bind(R.id.iv_img3)
        ImageView ivImg3;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_collect)
        TextView tvCollect;
        @Bind(R.id.tv_read)
        TextView tvRead;
        @Bind(R.id.tv_four)
        TextView tvFour;
        @Bind(R.id.btn_tab)
        TextView btnTab;
        @Bind(R.id.ll_root)
        LinearLayout ll_root;
        @Bind(R.id.ll_img_root)
        LinearLayout ll_img_root;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The Handler uses the looper of the calling thread, so the close runs on that thread three
     * seconds later. Because the runnable reads the field, a newer popup shown in the meantime is
     * the one closed.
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
     * Receives the row's bind-time position just before the collect request for that row is sent.
     */
    public interface onCollectClickListener{
        void collect(int pos);
    }
}
