/*
 * Binds AdoptReplyBean replies to result_lv_item rows showing avatar, name, time, HTML content, a
 * like count and up to three attached images. The flag given at construction limits how many rows
 * getCount reports. getView puts the item on the like icon and an {item, count view} pair on the
 * count text, and onClick reads those tags to either open registration, send a like through addzan
 * or show a centred popup. addzan writes the server result into the bean and calls
 * notifyDataSetChanged, so the row is redrawn.
 */
package com.cyrirex.equipment.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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

public class EquipmentresultAdapter extends BaseAdapter implements View.OnClickListener {

    private List<AdoptReplyBean> list;

    public List<AdoptReplyBean> getList() {
        return list;
    }

    private LayoutInflater inflater;
    private Context context;
    private View views;

    /**
     * Popup layout inflated on the first count click and reused afterwards.
     */
    private View view;
    /**
     * Set once at construction and used only in the log line of onClick.
     */
    private final String date;
    Activity activity;
    /**
     * When true, getCount limits the rows shown; when false, every reply is listed.
     */
    boolean flag;

    public EquipmentresultAdapter(Activity activity, Context context, List<AdoptReplyBean> list,boolean flag) {
        this.context = context;
        this.list = list;
        this.activity = activity;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        date = sDateFormat.format(new Date());
        this.flag=flag;
    }

    @Override
    public int getCount() {
        if(flag){
            // With flag set, a list of more than four gives three rows and one of up to four gives
            // its full size, e.g. 5 gives 3 and 4 gives 4.
            return list.size()>4?3:list.size();

        }else{
            return list.size();

        }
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
        EquipmentresultAdapter.ViewHolder holder;
        if (convertView == null) {
            // A new row is inflated and its child views are cached in a ViewHolder kept as the
            // tag; recycled rows reuse that holder and skip the findViewById lookups.
            convertView = inflater.inflate(R.layout.result_lv_item, parent, false);
            holder = new EquipmentresultAdapter.ViewHolder();
            holder.ivStudio_portrait = (RoundImageViewByXfermode) convertView.findViewById(R.id.ivStudio_portrait);
            holder.iv_agree = (ImageView) convertView.findViewById(R.id.iv_agree);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.iv_img1 = (ImageView) convertView.findViewById(R.id.iv_img1);
            holder.iv_img2 = (ImageView) convertView.findViewById(R.id.iv_img2);
            holder.iv_img3 = (ImageView) convertView.findViewById(R.id.iv_img3);
            holder.ll_img = (LinearLayout) convertView.findViewById(R.id.ll_img);


            convertView.setTag(holder);
        } else {
            holder = (EquipmentresultAdapter.ViewHolder) convertView.getTag();
        }
        holder.tv_num.setText(item.getZan());
        if(item.getIszan().equals("0")){
            holder.iv_agree.setImageResource(R.mipmap.badx);
        }else{
            holder.iv_agree.setImageResource(R.mipmap.goodx);
        }
        String newurl;
        // A thumb containing "http" is used as the full URL; any other value is a file name
        // appended to the server base and the upload path.
        if(item.getThumb().contains("http")){
            newurl=item.getThumb();
        }else{
            newurl=HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/"+item.getThumb();
        }
        Glide.with(context).load(newurl).error(R.mipmap.portraitx).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(holder.ivStudio_portrait);
        holder.tv_name.setText(item.getNickname());
        holder.tv_time.setText( MyTimeUtils.getnormalStrTime(item.getCtime()));
        // The content is parsed as HTML, so markup in the reply is shown styled and not as literal
        // tags.
        Spanned spanned=Html.fromHtml(item.getContent());


        holder.tv_content.setText(spanned);

        holder.iv_agree.setTag(item);
        // All three image slots and their container are reset on every bind, so a reused row keeps
        // no images from an earlier item.
        holder.iv_img1.setVisibility(View.INVISIBLE);
        holder.iv_img2.setVisibility(View.INVISIBLE);
        holder.iv_img3.setVisibility(View.INVISIBLE);
        holder.ll_img.setVisibility(View.GONE);
        // Images are a ';'-separated list; up to three are shown
        if(!item.getImg().equals("")){
            // For example, "a.jpg;b.jpg" splits into two names, and the first two slots load them
            // from the upload path. Four or more names leave ll_img visible with every slot still
            // hidden.
            String[] arr=item.getImg().split(";");
            holder.ll_img.setVisibility(View.VISIBLE);
            if(arr.length==1){
                holder.iv_img1.setVisibility(View.VISIBLE);
                Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/"+arr[0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_img1);

            }else if(arr.length==2){
                holder.iv_img1.setVisibility(View.VISIBLE);
                holder.iv_img2.setVisibility(View.VISIBLE);
                Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/"+arr[0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_img1);
                Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/"+arr[1]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_img2);
            }else if(arr.length==3){
                holder.iv_img1.setVisibility(View.VISIBLE);
                holder.iv_img2.setVisibility(View.VISIBLE);
                holder.iv_img3.setVisibility(View.VISIBLE);
                Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/"+arr[0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_img1);
                Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/"+arr[1]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_img2);
                Glide.with(context).load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/"+arr[2]).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_img3);
            }
        }
        // The like and count clicks both go to this adapter's onClick, which tells them apart by
        // view id.
        holder.iv_agree.setOnClickListener(this);
        // The count view stores itself in slot 1 of its tag, so the popup can be anchored to the
        // view that was tapped.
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

                // A user type of "-2" opens RegisterActivity with request value 3, and the context
                // must be an Activity for that cast.
                if(GlobalParams.getUserType(context).equals("-2")){
                    RegisterActivity.lanuch((Activity) context,3);
                }else{
                    // The tag set in getView gives the item for this icon, even after view reuse.
                    AdoptReplyBean item= (AdoptReplyBean) v.getTag() ;
                    addzan(item,item.getId());
                }
                break;
            case R.id.tv_num:
                Object[] obj= (Object[]) v.getTag();
                final TextView tv_num=(TextView) obj[1];
                // The popup layout is inflated only on the first count click and kept for later
                // ones.
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.respondcomments, null, false);
                    System.out.println("执行我啦哈哈哈哈哈哈"+date);
                }
                TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
                // The OK listener is set on every click, so it dismisses the popup just opened.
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
     * Sends the like toggle for the id with the user's token; the reply drives the bean update
     * below.
     */
    private void addzan(final AdoptReplyBean item, String id) {
        new RxHttp<BaseResult<InquiryCollect>>().send(ApiManager.getService().inquiryzan(GlobalParams.getToken(context), id),
                new Response<BaseResult<InquiryCollect>>(context, true) {
                    @Override
                    public void onNext(BaseResult<InquiryCollect> result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            item.setIszan(result.data.getCollected());
                            // A collected value of "0" lowers the parsed count by one and any
                            // other value raises it, e.g. "3" becomes "2" or "4"; the count must
                            // be digits, or parseInt throws.
                            if (result.data.getCollected().equals("0")) {
                                item.setZan(""+(Integer.parseInt(item.getZan()) -1));
                            }else {
                                item.setZan(""+(Integer.parseInt(item.getZan()) +1));
                            }
                            // Rebinding shows the changed icon and count.
                            EquipmentresultAdapter.this.notifyDataSetChanged();
                        } else {
                            // A code other than 200 only shows the server's desc as a toast and
                            // leaves the bean unchanged.
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                        }
                    }
                });
    }

    /**
     * Swaps in a new list and rebinds; with flag set, getCount applies its limit to the new size.
     */
    public void setData(List<AdoptReplyBean> dataALl) {
        this.list = dataALl;
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        public RoundImageViewByXfermode ivStudio_portrait;
        ImageView iv_agree;
        public TextView tv_content;
        public TextView tv_name, tv_time ;
        TextView tv_num;
        ImageView iv_img1, iv_img2, iv_img3;
        public LinearLayout ll_img;
    }
}
