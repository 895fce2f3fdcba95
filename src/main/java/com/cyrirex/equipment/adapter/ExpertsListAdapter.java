/*
 * Lists experts in a ListView. Each row shows a portrait, name, experience, label, counts, a role
 * icon and a follow or unfollow button. Rows are recycled, with a ButterKnife-bound ViewHolder
 * kept in each view's tag. The follow button sends a collect request for the row's uid. On a 200
 * reply the returned followed flag is written into the bean, the list refreshes, and a
 * confirmation dialog is shown and closed after three seconds. The three count rows carry their
 * bean in the tag, and the adapter's own onClick opens FansActivity or QuestionActivity with that
 * expert's uid.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.Tool.RoundImageViewByXfermode;
import com.cyrirex.equipment.bean.ExpertBean;
import com.cyrirex.equipment.bean.FollowBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.inquiry.FansActivity;
import com.cyrirex.equipment.ui.inquiry.QuestionActivity;
import com.cyrirex.equipment.ui.login.RegisterActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.SimulateDialog;
import com.cyrirex.equipment.utils.ToastCommom;

import java.util.List;

public class ExpertsListAdapter extends BaseAdapter implements View.OnClickListener {


    /**
     * Obtained once from the context in the constructor and reused for every row.
     */
    private LayoutInflater inflater;
    private Context context;
    /**
     * Together with views, this holds the dialog content built on the most recent successful
     * follow reply; each reply overwrites both.
     */
    private ImageView iv_focu;
    private View views;
    /**
     * Must be non-null while the list is shown, since getCount calls size() on it directly.
     */
    private List<ExpertBean> list;

    public List<ExpertBean> getList() {
        return list;
    }

    public ExpertsListAdapter(Context context, List<ExpertBean> list) {
        this.context = context;
        this.list = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return getList().size();
    }

    @Override
    public ExpertBean getItem(int position) {
        return getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ExpertBean item = getItem(position);
        String newurl;
        final ViewHolder holder;
        // A row is inflated only when there is no recycled view. The holder is kept in the tag so
        // later binds skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.experts_lv_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A followed value of "1" gives the grey "取消" button, and any other value gives the blue
        // "关注" button. Both branches set background, text and colour, so nothing carries over from
        // the item that last used this recycled row.
        if (item.getFollowed().equals("1")) {
            holder.ivFouc.setBackgroundResource(R.drawable.grey_white_btn);
            holder.ivFouc.setText("取消");
            holder.ivFouc.setTextColor(context.getResources().getColor(R.color.grey_text));
        } else {
            holder.ivFouc.setBackgroundResource(R.drawable.blue_white_btn);
            holder.ivFouc.setText("关注");
            holder.ivFouc.setTextColor(context.getResources().getColor(R.color.expert_btn_color));
        }

        // A new listener is set on every bind, so it captures this position's item and not the one
        // the recycled row showed before.
        holder.ivFouc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收藏 /关注用户
                if (GlobalParams.getUserType(context).equals("-2")) {
                    // When the user type is "-2", RegisterActivity.lanuch is called with 3 instead
                    // of sending the request. The cast requires the adapter's context to be an
                    // Activity.
                    RegisterActivity.lanuch((Activity) context, 3);
                } else {
                    // The self-follow guard needs both conditions: the item's type is "2" and its
                    // uid equals the current user's id.
                    if (item.getType().equals("2") && item.getUid().equals(GlobalParams.getUserId())) {
                        ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "不能关注自己");
                    } else {
                        collectUser(item);
                    }
                }
            }
        });


        if (context != null) {
            // A thumb containing "http" anywhere is used as is. Otherwise it is treated as a file
            // name: a thumb of "a.jpg" becomes the HttpUrl.server base followed by
            // sbgl/upload_all/head/news_img/a.jpg.
            if (item.getThumb().contains("http")) {
                newurl = item.getThumb();
            } else {
                newurl = HttpUrl.server("http://203.0.113.1:8509/") + "sbgl/upload_all/head/news_img/" + item.getThumb();
            }
            // A failed load shows login_portrait1. Both source and resized images are cached on
            // disk.
            Glide.with(context)
                    .load(newurl)
                    .error(R.mipmap.login_portrait1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(holder.ivStudioPortrait);
        }
        holder.tvExportName.setText(item.getNametrue());
        holder.tvJy.setText("从业经验：" + item.getExperience());
        holder.tvPosition.setText(item.getLabel());
        holder.foucNum.setText(item.getFollow());
        holder.fsNum.setText(item.getFans());
        holder.ansNum.setText(item.getAnswer());
        // Types "0", "1" and "2" pick the role icon. Any other value sets no image, so the icon
        // keeps whatever the recycled row showed last.
        if ("0".equals(item.type)) {
            //设备管理员
            holder.ivExpert.setImageResource(R.mipmap.mine_user);
        } else if ("1".equals(item.type)) {
            //运维人员
            holder.ivExpert.setImageResource(R.mipmap.mine_yunwei);
        } else if ("2".equals(item.type)) {
            //专家
            holder.ivExpert.setImageResource(R.mipmap.identifying);
        }
        // The bean goes into each row's tag because all three share this adapter as their
        // listener, and onClick reads the item back from the clicked view.
        holder.ll_fours.setTag(item);
        holder.ll_fours.setOnClickListener(this);
        holder.ll_answ.setTag(item);
        holder.ll_answ.setOnClickListener(this);
        holder.ll_fans.setTag(item);
        holder.ll_fans.setOnClickListener(this);
        return convertView;
    }

    /**
     * Sends the collect request for the item's uid with the user's token. The reply's followed
     * flag decides the dialog icon and the button state.
     */
    private void collectUser(final ExpertBean item) {
        RxHttp<BaseResult<FollowBean>> mRxHttp = new RxHttp<>();
        mRxHttp.send(ApiManager.getService().collect(GlobalParams.getToken(context), item.getUid()), new Response<BaseResult<FollowBean>>(context, true) {
            @Override
            public void onNext(BaseResult<FollowBean> bean) {
                super.onNext(bean);
                if (bean.code == 200) {
                    String followed = bean.data.getFollowed();//0取消,1关注
                    views = LayoutInflater.from(context).inflate(R.layout.focuson, null, false);
                    iv_focu = (ImageView) views.findViewById(R.id.iv_focu);
                    // "0" shows the cancel icon; any other value shows the attention icon.
                    if (followed.equals("0")) {
                        iv_focu.setImageResource(R.mipmap.cancel1x);
                    } else {
                        iv_focu.setImageResource(R.mipmap.attentionax);
                    }
                    // The new flag is written into the bean. notifyDataSetChanged then re-runs
                    // getView, which flips the button's text and style.
                    item.setFollowed(followed);
                    notifyDataSetChanged();

                    // Only the latest dialog is kept in the field. closeDialog takes that field
                    // when it is scheduled, so each timer closes its own dialog.
                    simulateDialog = new SimulateDialog(context).setCenter(views).showDialog();
                    closeDialog();
                } else {
                    // A non-200 code shows the server's desc text in a toast, and the bean is left
                    // unchanged.
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                }

            }
        });
    }

    private SimulateDialog simulateDialog;

    /**
     * new Handler() uses the calling thread's Looper, so this must run on a thread that has one.
     * The dialog captured into the local is closed 3000 ms later.
     */
    private void closeDialog() {
        if (simulateDialog != null) {
            final SimulateDialog dialog = simulateDialog;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.close();
                }
            }, 3000);
        }
    }

    /**
     * Shared by all three click cases; each holds only the values from the last click.
     */
    private ExpertBean expertBean;
    private Intent intent;

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Only the three count rows register this adapter as
        // their listener.
        switch (v.getId()) {
            case R.id.ll_fours:
                expertBean = (ExpertBean) v.getTag();
                intent = new Intent(context, FansActivity.class);
                // ll_fours and ll_fans both open FansActivity; only the "flag" extra ("four" or
                // "fans") tells them apart.
                intent.putExtra("flag", "four");
                intent.putExtra("uid", expertBean.getUid());
                context.startActivity(intent);
                break;
            case R.id.ll_answ:
                expertBean = (ExpertBean) v.getTag();
                intent = new Intent(context, QuestionActivity.class);
                intent.putExtra("flag", "ans");
                intent.putExtra("uid", expertBean.getUid());
                context.startActivity(intent);
                break;
            case R.id.ll_fans:
                expertBean = (ExpertBean) v.getTag();
                intent = new Intent(context, FansActivity.class);
                intent.putExtra("flag", "fans");
                intent.putExtra("uid", expertBean.getUid());
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * The fields are package-private so the ViewBinder in the same package can assign them. Each
     * field's type must match its view in experts_lv_item for castView to succeed.
     */
    class ViewHolder {
        @Bind(R.id.ivStudio_portrait)
        RoundImageViewByXfermode ivStudioPortrait;
        @Bind(R.id.tv_export_name)
        TextView tvExportName;
        @Bind(R.id.tv_jy)
        TextView tvJy;
        @Bind(R.id.tv_position)
        TextView tvPosition;
        @Bind(R.id.iv_fouc)
        TextView ivFouc;
        @Bind(R.id.fouc_num)
        TextView foucNum;
        @Bind(R.id.fs_num)
        TextView fsNum;
        @Bind(R.id.ans_num)
        TextView ansNum;
        @Bind(R.id.ll_fours)
        LinearLayout ll_fours;
        @Bind(R.id.ll_fans)
        LinearLayout ll_fans;
        @Bind(R.id.ll_answ)
        LinearLayout ll_answ;
        @Bind(R.id.iv_expert)
        ImageView ivExpert;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the list reference and redraws. getList returns that same reference, so callers who
     * change it in place must call notifyDataSetChanged themselves.
     */
    public void setData(List<ExpertBean> dataAll) {
        this.list = dataAll;
        notifyDataSetChanged();
    }
}
