/*
 * Adapter for the consultation list. Each row starts from the bean's own label and ctime, then
 * asks DemoHelper for the chat with that expert. When the chat has a last message, that message's
 * text and time and the chat's unread count replace the defaults. Rows reuse a ViewHolder filled
 * by hand. Each bind also runs DemoHelper.loginChat through getConversation, and that call signs
 * in only when the current chat user differs.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrirex.equipment.DemoHelper;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.mine.MineChatBean;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.List;

/**
 * Consultation rows: the expert's avatar and name, the last message of the chat with them (or
 * their label before any message), the time and the unread count. The list is kept by reference.
 */
public class MineChatAdapter extends BaseAdapter {
    private List<MineChatBean> list;
    private LayoutInflater inflater;

    public MineChatAdapter(List<MineChatBean> list, Context context) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MineChatBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mine_chat, parent, false);
            holder = new ViewHolder();
            holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_message = (TextView) convertView.findViewById(R.id.tv_message);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_unread = (TextView) convertView.findViewById(R.id.tv_unread);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MineChatBean item = getItem(position);
        // The real name is shown when present; otherwise the nickname is shown.
        holder.tv_name.setText(TextUtils.isEmpty(item.getNametrue()) ? item.getNickname() : item.getNametrue());
        // A missing thumb is passed as an empty string to the avatar loader.
        GlobalParams.loadPortraitPic(item.getThumb() == null ? "" : item.getThumb(), holder.iv_head);
        String message = item.getLabel();
        String time = item.getCtime();
        int unread = 0;
        // Looks up the conversation under "a" + uid, the chat name DemoHelper uses. A null result
        // means there is no chat yet, and the defaults stay.
        EMConversation conversation = DemoHelper.getInstance().getConversation(item.getUid());
        EMMessage last = conversation == null ? null : conversation.getLastMessage();
        if (last != null) {
            message = ((EMTextMessageBody) last.getBody()).getMessage();
            // The message time is in milliseconds and is turned into whole seconds before it goes
            // to the same getStrTime used for ctime: 12345678 ms becomes "12345".
            time = String.valueOf(last.getMsgTime() / 1000);
            unread = conversation.getUnreadMsgCount();
        }
        holder.tv_message.setText(message);
        // An empty time leaves the field blank instead of being formatted.
        holder.tv_time.setText(TextUtils.isEmpty(time) ? "" : MyTimeUtils.getStrTime(time));
        holder.tv_unread.setText(String.valueOf(unread));
        // The badge is hidden when nothing is unread, which includes chats with no messages.
        holder.tv_unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    class ViewHolder {
        ImageView iv_head;
        TextView tv_name;
        TextView tv_message;
        TextView tv_time;
        TextView tv_unread;
    }
}
