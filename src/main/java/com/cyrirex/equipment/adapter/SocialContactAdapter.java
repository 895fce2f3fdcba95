/*
 * Fills a list of users, one row per AttentionUserBean, and lets each row toggle following through
 * the server. getView reuses rows through a tagged ViewHolder and shows the real name or nickname,
 * the avatar, the label, a follow-state button and a role icon. Tapping the button calls
 * collectUser, which sends the collect request. On code 200 it posts an ApplyCash event and then
 * either restyles the button or, when type is not 1, removes the row and redraws. mList is the
 * caller's list, stored as given, so removals change it in place.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.FollowBean;
import com.cyrirex.equipment.bean.eventbus.ApplyCash;
import com.cyrirex.equipment.bean.mine.AttentionUserBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.PopupUtils;
import com.cyrirex.equipment.utils.ToastCommom;
import com.cyrirex.equipment.widget.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SocialContactAdapter extends BaseAdapter {

    private List<AttentionUserBean> mList;
    private Context context;

    /**
     * With type 1 an unfollowed user stays in the list with a follow button; any other value
     * removes the row once the server reports the user unfollowed.
     */
    private int type;

    public SocialContactAdapter(List<AttentionUserBean> mList, Context context, int type) {
        this.mList = mList;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of failing.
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
        final ViewHolder hodler;
        // Only a freshly inflated row gets a new holder; a recycled row carries its holder in the
        // tag, so every view below is set again on each call.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_mine_social_contact, null);
            hodler = new ViewHolder(convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }
        AttentionUserBean bean = mList.get(position);
        // The real name wins; the nickname is used when nametrue is null or empty.
        if (TextUtils.isEmpty(bean.nametrue)) {
            hodler.tvName.setText(bean.nickname);
        } else {
            hodler.tvName.setText(bean.nametrue);
        }
        GlobalParams.loadPic(bean.thumb, hodler.ivHead);
        hodler.tvContent.setText(bean.label);
        // follow "1" means the user is already followed, so setAttention shows the cancel label;
        // any other value, including null, shows the follow label.
        if ("1".equals(bean.follow)) {
            setAttention(hodler.tvAttention);
        } else {
            setCancel(hodler.tvAttention);
        }
        //1运维，2专家
        if ("0".equals(bean.getType())||"-2".equals(bean.getType())){//普通用户
            // Types "0" and "-2" both get the ordinary-user icon.
            hodler.tv_role_type.setImageResource(R.mipmap.mine_user);
        }else if ("1".equals(bean.getType())){//运维
            hodler.tv_role_type.setImageResource(R.mipmap.mine_yunwei);
        }else if ("2".equals(bean.getType())){//专家
            hodler.tv_role_type.setImageResource(R.mipmap.identifying);
        }
        // A new listener replaces the old one on each bind, so a recycled row acts on its current
        // position.
        hodler.tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fuid is read from mList at click time, by the position captured when the row was
                // bound.
                collectUser(mList.get(position).getFuid(), hodler.tvAttention, position);
            }
        });
        return convertView;
    }

    /**
     * Styles the button for a user who is already followed: the cancel label in gray with a gray
     * outline. It is used both when binding and after a successful follow.
     */
    private void setAttention(TextView textView) {
        textView.setText("取消");
        textView.setTextColor(context.getResources().getColor(R.color.gray_text));
        textView.setBackgroundResource(R.drawable.shape_line_gray);
    }

    /**
     * Styles the button for a user who is not followed: the follow label in the primary color with
     * a green outline.
     */
    private void setCancel(TextView textView) {
        textView.setText("关注");
        textView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        textView.setBackgroundResource(R.drawable.shape_line_green);
    }

    /**
     * Sends one collect request for uid with the stored token. The same call either follows or
     * unfollows, and the reply's followed field says which of the two happened.
     */
    private void collectUser(final String uid, final TextView textView, final int position) {
        new RxHttp<BaseResult<FollowBean>>().send(ApiManager.getService().collect(GlobalParams.getToken(context), uid),
                new Response<BaseResult<FollowBean>>(context, true) {
                    @Override
                    public void onNext(BaseResult<FollowBean> bean) {
                        super.onNext(bean);
                        // Any code other than 200 only shows the server's desc as a toast; the
                        // button keeps its previous look.
                        if (bean.code == 200) {
                            //收藏关注后通知刷新数据
                            EventBus.getDefault().post(new ApplyCash(true));
                            // followed 1 已关注，否则已取消
                            if (bean.data.getFollowed().equals("1")) {
                                PopupUtils.showAttention(context, R.mipmap.attentionax);
                                setAttention(textView);
                            } else {
                                // With type 1 the row stays and flips to the follow button.
                                // Otherwise the user is dropped from mList and the list is
                                // redrawn, so getCount shrinks by one.
                                if (type == 1) {
                                    PopupUtils.showAttention(context, R.mipmap.cancel1x);
                                    setCancel(textView);
                                } else {
                                    mList.remove(position);
                                    notifyDataSetChanged();
                                }
                            }
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                        }
                    }
                });
    }

    static class ViewHolder {
        @Bind(R.id.iv_head)
        CircleImageView ivHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_attention)
        TextView tvAttention;
        @Bind(R.id.tv_role_type)
        ImageView tv_role_type;//角色类型图标
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
