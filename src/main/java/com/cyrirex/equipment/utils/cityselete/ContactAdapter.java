/*
 * Shows a list of names sorted by their pinyin first letters, with letter headers between groups,
 * and passes a tapped name to an OnSelectCityListener. The constructor sorts the names once.
 * getView then compares each row's first letter with the previous row's to decide whether that
 * row's header is shown. getPositionForSection maps a letter to the first row whose pinyin starts
 * with it, and remembers the last match in lastSectionPosition.
 */
package com.cyrirex.equipment.utils.cityselete;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cyrirex.equipment.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContactAdapter extends BaseAdapter implements SectionIndexer {

    /**
     * Last row found by getPositionForSection. It is returned again when no name matches the
     * requested letter, and it is 0 before any match.
     */
    private int lastSectionPosition = 0;
    private Context mContext;

    private List<String> users;

    private OnSelectCityListener listener;

    public interface OnSelectCityListener {
        void selete(String city);
    }

    public ContactAdapter(Context context,
                          List<String> users,
                          OnSelectCityListener listener) {
        mContext = context;
        // The adapter keeps the new sorted list that sort builds, so the caller's list is never
        // reordered.
        this.users = sort(users);
        this.listener = listener;
    }

    /**
     * 按照首字母排序
     */
    private List<String> sort(List<String> users) {

        // Each key is the name's first-letter spelling followed by its index, so equal spellings
        // still get separate map entries. For example, spelling "bj" at indexes 0 and 3 gives keys
        // "bj0" and "bj3". The keys are sorted with PinyinComparator and the names are read back
        // in that key order.
        List<String> userList = new ArrayList<String>();
        Map<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < users.size(); i++) {
            String sortKey = PingYinUtil.converterToFirstSpell(users.get(i))
                    + i;
            map.put(sortKey, users.get(i));
        }

        Set<String> keySets = map.keySet();
        for (int i = 0; i < keySets.size(); i++) {
        }
        String[] keys = new String[keySets.size()];
        keySets.toArray(keys);
        for (int i = 0; i < keys.length; i++) {

        }
        Arrays.sort(keys, new PinyinComparator());

        for (int i = 0; i < keys.length; i++) {
            String name = (String) map.get(keys[i]);

            userList.add(name);
        }
        return userList;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public String getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getUser(int position) {
        return users.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final String nickName = users.get(position);
        ViewHolder viewHolder = null;
        // The row's views are looked up only when a row is inflated. The holder rides in the tag
        // so recycled rows reuse them.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.fragment_colleague_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tvCatalog = (TextView) convertView
                    .findViewById(R.id.colleague_tv_catalog);
            viewHolder.tvNick = (TextView) convertView
                    .findViewById(R.id.colleague_nickname);
            viewHolder.line = convertView.findViewById(R.id.line);
            viewHolder.colleague_layout = (LinearLayout) convertView.findViewById(R.id.colleague_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 获取拼音首字母
        String catalog = PingYinUtil.converterToFirstSpell(nickName).substring(
                0, 1);
        // 如果是第一条数据，字母栏显示
        if (position == 0) {
            viewHolder.tvCatalog.setVisibility(View.VISIBLE);
            viewHolder.tvCatalog.setText(catalog);
        } else {
            // 如果和上一次首字母不同，则显示，否则不显示
            String lastCatalog = PingYinUtil.converterToFirstSpell(
                    users.get(position - 1)).substring(0, 1);
            // Same letter as the row above means the same group, so the header is hidden. Both
            // branches set visibility because a recycled row may still hold the other state.
            if (catalog.equals(lastCatalog)) {
                viewHolder.tvCatalog.setVisibility(View.GONE);
            } else {
                viewHolder.tvCatalog.setVisibility(View.VISIBLE);
                viewHolder.tvCatalog.setText(catalog);
            }
        }
        String nextCatalog = "";
        if (position + 1 < users.size()) {
            nextCatalog = PingYinUtil.converterToFirstSpell(
                    users.get(position + 1)).substring(0, 1);
        }
        if (catalog.equals(nextCatalog)) {
        } else {
        }
        viewHolder.tvNick.setText(nickName);

        // A fresh listener is attached on every call, so a recycled row reports the name it shows
        // now, not the name it was first built for.
        viewHolder.colleague_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selete(nickName);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's views, found once when the row is inflated.
     */
    static class ViewHolder {
        TextView tvCatalog;// 目录
        TextView tvNick;// 名字
        View line;//分割线
        LinearLayout colleague_layout;

    }

    @Override
    public int getPositionForSection(int section) {
        // section is compared as a character code with the upper-cased first letter of each name's
        // full pinyin. Section 66 ('B') matches the first name, scanning from the top, whose
        // pinyin starts with b or B.
        for (int i = 0; i < users.size(); i++) {
            String firstLetter = "";
            String spellName = PingYinUtil.getPingYin(users.get(i));
            Log.e("spellName", spellName);
            firstLetter = spellName.substring(0, 1);
            char firstChar = firstLetter.toUpperCase().charAt(0);
            if (firstChar == section) {
                // A later call for a letter that has no names returns this row again.
                lastSectionPosition = i;
                return i;
            }
        }
        return lastSectionPosition;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

}
