/*
 * Shows a list of AttentionUserBean users as expert_fans_item rows, each with a portrait,
 * nickname, label, a role badge and a follow button whose look comes from the user's follow flag.
 * The adapter is the click listener for the button in every row. getView stores the button and its
 * user in the button's tag, and onClick reads the user back and passes it to collectUser, which
 * sends the toggle request. On success the server's value overwrites the user's follow flag, the
 * list is redrawn, and a centred dialog built from the focuson layout is shown and closed 3000 ms
 * later by closeDialog. The fields views, iv_focu, simulateDialog and followed are shared scratch
 * state that each request overwrites.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.Tool.RoundImageViewByXfermode;
import com.cyrirex.equipment.bean.FollowBean;
import com.cyrirex.equipment.bean.mine.AttentionUserBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.SimulateDialog;
import com.cyrirex.equipment.utils.ToastCommom;

import java.util.List;

public class FansAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    /**
     * Kept by reference, not copied; getCount and getItem read it directly, so it must be non-null
     * before the list is shown.
     */
    private List<AttentionUserBean> list;
    private LayoutInflater inflater;
    /**
     * Only MyAdapterListener reads this flag, and it flips the flag on each of its clicks to
     * alternate between the two button states.
     */
    boolean flag = false;
    private View views;
    private ImageView iv_focu;
    /**
     * Holds the most recent dialog that collectUser showed; closeDialog reads it when called, so
     * it must be assigned before that call.
     */
    private SimulateDialog simulateDialog;
    /**
     * Last follow value returned by the server, copied into the user in collectUser.
     */
    private String followed;

    public FansAdapter(Context context, List<AttentionUserBean> list) {
        this.context = context;
        this.list = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public List<AttentionUserBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return getList().size();
    }

    @Override
    public AttentionUserBean getItem(int position) {
        return getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final AttentionUserBean user = getItem(position);
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // child views are looked up once and cached in a ViewHolder tag. Later binds reuse those
        // lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.expert_fans_item, parent, false);
            holder = new ViewHolder();
            holder.ivStudio_portrait = (RoundImageViewByXfermode) convertView.findViewById(R.id.ivStudio_portrait);
            holder.tvExportName = (TextView) convertView.findViewById(R.id.tv_export_name);
            holder.tvPosition = (TextView) convertView.findViewById(R.id.tv_position);
            holder.ivFouc = (TextView) convertView.findViewById(R.id.iv_fouc);
            holder.iv_expert = (ImageView) convertView.findViewById(R.id.iv_expert);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String newurl;
        // getFollow() must be non-null because equals is called on it. "1" shows a grey 取消 button,
        // and any other value shows a blue 关注 button.
        if (user.getFollow().equals("1")){
            holder.ivFouc.setBackgroundResource(R.drawable.grey_white_btn);
            holder.ivFouc.setText("取消");
            holder.ivFouc.setTextColor(context.getResources().getColor(R.color.grey_text));
        }else {
            holder.ivFouc.setBackgroundResource(R.drawable.blue_white_btn);
            holder.ivFouc.setText("关注");
            holder.ivFouc.setTextColor(context.getResources().getColor(R.color.expert_btn_color));

        }
        // The type codes "0", "1" and "2" each pick a different badge image for iv_expert.
        if ("0".equals(user.type)){
            holder.iv_expert.setImageResource(R.mipmap.mine_user);
        }else if ("1".equals(user.type)){
            holder.iv_expert.setImageResource(R.mipmap.mine_yunwei);
        }else if ("2".equals(user.type)){
            holder.iv_expert.setImageResource(R.mipmap.identifying);
        }
        // relative thumb paths are resolved against the upload server
        if (user.getThumb().contains("http")) {
            newurl = user.getThumb();
        } else {
            // A relative thumb is appended to the base that HttpUrl.server returns, after the
            // fixed path. For example, thumb "a.jpg" becomes that base +
            // "sbgl/upload_all/head/news_img/a.jpg". getThumb() must be non-null for the contains
            // check above.
            newurl = HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + user.getThumb();
        }
        // If the load fails, Glide shows portraitx instead. DiskCacheStrategy.ALL caches both the
        // source and the resized image.
        Glide.with(context).load(newurl)
                .error(R.mipmap.portraitx).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(holder.ivStudio_portrait);
        holder.tvExportName.setText(user.getNickname());
        holder.tvPosition.setText(user.getLabel());
        // The tag array layout is index 0 for the button and index 1 for the user. onClick casts
        // the same indices, so both places must change together.
        Object[] objs = {holder.ivFouc,user};
        holder.ivFouc.setTag(objs);
        // Every row shares this adapter as its listener, and the tag set just above tells the rows
        // apart.
        holder.ivFouc.setOnClickListener(this);
        return convertView;
    }
    /**
     * Closes the dialog that simulateDialog refers to at call time, 3000 ms from now, even if
     * another dialog replaces it in between. new Handler() needs a Looper on the calling thread.
     */
    private void closeDialog() {
        if (simulateDialog != null) {
            final SimulateDialog dialog = simulateDialog;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    dialog.close();
                }
            }, 3000);
        }
    }

    /**
     * Each click inflates a new focuson view and flips the adapter-wide flag. When the flag was
     * true it shows the cancel icon and 取消, otherwise the attention icon and 关注. Then it redraws
     * the list and shows a dialog. The dialog goes into this class's own simulateDialog field,
     * which hides the adapter's field, so closeDialog never sees it.
     */
    class MyAdapterListener implements View.OnClickListener {
        private int position;
        ViewHolder holder;
        private SimulateDialog simulateDialog;
        public MyAdapterListener(int pos, ViewHolder holder) {
            position = pos;
            this.holder=holder;
        }
        @Override
        public void onClick(View v) {
            views = LayoutInflater.from(context).inflate(R.layout.focuson, null, false);
            iv_focu = (ImageView) views.findViewById(R.id.iv_focu);
            if (flag) {
                iv_focu.setImageResource(R.mipmap.cancel1x);
                holder.ivFouc.setText("取消");
                flag = false;
            } else {
                iv_focu.setImageResource(R.mipmap.attentionax);
                holder.ivFouc.setText("关注");
                flag = true;
            }
            FansAdapter.this.notifyDataSetChanged();
            simulateDialog = new SimulateDialog(context).setCenter(views).showDialog();
        }

    }

    /**
     * Sends the follow toggle for user's fuid along with the logged-in token. On code 200 the
     * returned value is written into user, and the list is redrawn so getView restyles the button
     * from it. Any other code shows the server's desc as a toast.
     */
    private void collectUser(final AttentionUserBean user){
        new RxHttp<BaseResult<FollowBean>>().send(ApiManager.getService().collect
                (GlobalParams.getToken(context),user.getFuid()), new Response<BaseResult<FollowBean>>(context,true) {
            @Override
            public void onNext(BaseResult<FollowBean> bean) {
                super.onNext(bean);
                if (bean.code==200){
                    // The returned value also decides the dialog icon below: "0" shows cancel1x
                    // and anything else shows attentionax. Because the value is written into the
                    // user, the next getView styles the button as followed only when it is "1".
                    followed = bean.data.getFollowed();
                    user.setFollow(followed);
                    views = LayoutInflater.from(context).inflate(R.layout.focuson, null, false);
                    iv_focu = (ImageView) views.findViewById(R.id.iv_focu);
                    if (followed.equals("0")){
                        iv_focu.setImageResource(R.mipmap.cancel1x);
                    }else {
                        iv_focu.setImageResource(R.mipmap.attentionax);
                    }
                    FansAdapter.this.notifyDataSetChanged();
                    // The new dialog is stored before closeDialog runs, so the delayed close
                    // targets this dialog.
                    simulateDialog = new SimulateDialog(context).setCenter(views).showDialog();
                    closeDialog();
                }else {
                    // The toast uses the application instance instead of the adapter's context.
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(),bean.desc);
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Only clicks from the iv_fouc button are handled; any other id does nothing.
        switch (v.getId()){
            case R.id.iv_fouc:
                Object[] objs = (Object[]) v.getTag();
                AttentionUserBean user = (AttentionUserBean) objs[1];
               TextView view = (TextView) objs[0];
                collectUser(user);
                break;
            default:
                break;
        }
    }

    /**
     * Caches the child views of one row so that recycled rows skip the findViewById calls. It is
     * attached to the row through setTag.
     */
    class ViewHolder {
        RoundImageViewByXfermode ivStudio_portrait;
        TextView tvExportName;
        TextView tvPosition;
        TextView ivFouc;
        ImageView iv_expert;
    }
}
