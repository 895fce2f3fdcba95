/*
 * Binds a list of AdoptReplyBean replies to a ListView but shows at most one of them, with avatar,
 * name, time, content, like count and an optional thanks line. getView stores the bound item on
 * the like icon and an {item, count view} pair on the count text, and onClick reads those tags
 * back. A like click either opens registration or calls addzan. The server reply from addzan
 * updates the bean and calls notifyDataSetChanged, so getView redraws the new like state.
 */
package com.cyrirex.equipment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.Tool.RoundImageViewByXfermode;
import com.cyrirex.equipment.bean.AdoptReplyBean;
import com.cyrirex.equipment.bean.InquiryCollect;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.login.RegisterActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.utils.PopupUtils;
import com.cyrirex.equipment.utils.ToastCommom;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The adapter is the click listener for both the like icon and the count text of every row, and
 * onClick tells them apart by view id.
 */
public class EquipmentAdoptAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Replaced wholesale by setData; getItem and getCount read it through this reference.
     */
    private List<AdoptReplyBean> list;

    public List<AdoptReplyBean> getList() {
        return list;
    }
    private LayoutInflater inflater;
    private Context context;
    private View views;

    private Intent intent;


    /**
     * Popup content inflated on the first count click and reused by every later one, so the same
     * view is shown each time.
     */
    private View view;
    /**
     * Formatted once in the constructor and read only by the log line in onClick.
     */
    private final String date;
    Activity activity;

    /**
     * The context must be an Activity at run time, because onClick casts it to Activity before
     * opening registration.
     */
    public EquipmentAdoptAdapter(Activity activity,Context context, List<AdoptReplyBean> list) {
        this.context = context;
        this.list = list;
        this.activity = activity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        date = sDateFormat.format(new Date());
    }

    // Shows at most one reply
    @Override
    public int getCount() {
        // An empty list gives zero rows and any other size gives one, so only position 0 is ever
        // bound.
        return list.size() == 0 ? 0 : 1;
    }

    @Override
    public AdoptReplyBean getItem(int position) {
        return getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdoptReplyBean item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adopt_item, parent, false);
            holder = new ViewHolder();
            holder.ivStudio_portrait = (RoundImageViewByXfermode) convertView.findViewById(R.id.rf_agree);
            holder.iv_agree = (ImageView) convertView.findViewById(R.id.iv_agree);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name1);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_thanks = (TextView) convertView.findViewById(R.id.tv_thanks);
            holder.rl_thanks = (RelativeLayout) convertView.findViewById(R.id.rl_thanks);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The like count is a string from the bean; addzan parses it as an int, so it must hold
        // digits.
        holder.tv_num.setText(item.getZan());
        // An iszan of "0" shows the badx icon and any other value shows goodx, so a stale icon
        // never survives view reuse.
        if(item.getIszan().equals("0")){
            holder.iv_agree.setImageResource(R.mipmap.badx);
        }else{
            holder.iv_agree.setImageResource(R.mipmap.goodx);
        }
        String newurl;
        // A thumb containing "http" is loaded as is; anything else is treated as a file name and
        // appended to the server base and a fixed upload path.
        if(item.getThumb().contains("http")){
            newurl=item.getThumb();
        }else{
            newurl=HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/"+item.getThumb();
        }
        // If the load fails, portraitx is drawn instead, and DiskCacheStrategy.ALL lets Glide keep
        // the image on disk for later rows.
        Glide.with(context).load(newurl).error(R.mipmap.portraitx).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(holder.ivStudio_portrait);
        holder.tv_name.setText(item.getNickname());
        holder.tv_time.setText( MyTimeUtils.getnormalStrTime(item.getCtime()));
        holder.tv_content.setText(item.getContent());
        // An empty or null thank hides the whole thanks row; otherwise the row is shown and its
        // text is indented by leading spaces.
        if(TextUtils.isEmpty(item.getThank())){
            holder.rl_thanks.setVisibility(View.GONE);
        }else{
            holder.rl_thanks.setVisibility(View.VISIBLE);
            holder.tv_thanks.setText("                  " + item.getThank());
        }

        // onClick reads this tag to find which reply was liked, because the icon view may be
        // reused for another item.
        holder.iv_agree.setTag(item);
        holder.iv_agree.setOnClickListener(this);
        // The count text carries both the item and itself, and onClick takes the TextView from
        // slot 1 to anchor the popup.
        Object[] obj = new Object[2];
        obj[0] = item;
        obj[1] = holder.tv_num;
        holder.tv_num.setTag(obj);
        holder.tv_num.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_agree:
                // A user type of "-2" is sent to RegisterActivity with request value 3 instead of
                // sending a like.
                if(GlobalParams.getUserType(context).equals("-2")){
                    RegisterActivity.lanuch((Activity) context,3);
                }else{
                    AdoptReplyBean item= (AdoptReplyBean) v.getTag() ;
                    addzan(item,item.getId());
                }
                break;
            case R.id.tv_num:
                Object[] obj= (Object[]) v.getTag();
                final TextView tv_num=(TextView) obj[1];
                // The popup layout is inflated only once and kept in the view field.
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.respondcomments, null, false);
                    System.out.println("执行我啦哈哈哈哈哈哈"+date);
                }
                TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
                // The OK listener is set again on every click, so it always dismisses the popup
                // opened by this click.
                final PopupWindow popupWindow = PopupUtils.showViewAtCenter(context, view, activity.getWindow(), tv_num);
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Sends the like toggle for the reply id using the stored token; the Response is built with
     * true as its second argument.
     */
    private void addzan(final AdoptReplyBean item, String id) {
        new RxHttp<BaseResult<InquiryCollect>>().send(ApiManager.getService().inquiryzan(GlobalParams.getToken(context), id),
                new Response<BaseResult<InquiryCollect>>(context, true) {
                    @Override
                    public void onNext(BaseResult<InquiryCollect> result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            item.setIszan(result.data.getCollected());
                            // A returned collected of "0" lowers the count by one and any other
                            // value raises it, e.g. "5" becomes "4" or "6".
                            if (result.data.getCollected().equals("0")) {
                                item.setZan(""+(Integer.parseInt(item.getZan()) -1));
                            }else {
                                item.setZan(""+(Integer.parseInt(item.getZan()) +1));
                            }
                            // Rebinding redraws the icon and count from the changed bean.
                            EquipmentAdoptAdapter.this.notifyDataSetChanged();
                        } else {
                            // On any code other than 200, the server's desc is shown as a toast
                            // and the bean is left as it was.
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                        }
                    }
                });
    }

    /**
     * Replaces the backing list and rebinds at once; the new list must not be null, because
     * getCount calls size on it.
     */
    public void setData(List<AdoptReplyBean> dataALl) {
        this.list = dataALl;
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        public RoundImageViewByXfermode ivStudio_portrait;
        ImageView iv_agree;
        RelativeLayout rl_thanks;
        public TextView tv_content;
        public TextView tv_name, tv_thanks, tv_time;
        TextView tv_num;
    }
}
