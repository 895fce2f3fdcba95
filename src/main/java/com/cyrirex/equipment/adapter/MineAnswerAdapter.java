/*
 * Feeds a list with rows that each show one MineAnswerBean. The top half holds an avatar, a name,
 * the title and text, and up to three images. Below it are the answer's avatar, name, formatted
 * time and text, with up to three answer images. getView inflates item_mine_answer only when no
 * recycled view is offered and stores a ButterKnife-bound ViewHolder in the view's tag; on
 * recycled rows it fetches that holder back and overwrites every field from the bean at the
 * position. setData swaps in a whole new list and asks the list to redraw.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.MineAnswerBean;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.widget.CircleImageView;

import java.util.List;

public class MineAnswerAdapter extends BaseAdapter {
    /**
     * Backing rows. May be null, in which case getCount reports zero. setData replaces it by
     * reference.
     */
    private List<MineAnswerBean> mList;
    private Context context;


    public MineAnswerAdapter(List<MineAnswerBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MineAnswerBean getItem(int position) {
        // Indexes mList directly, so callers must pass a position below getCount; getView relies
        // on this for each visible row.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder hodler = null;
        // A null convertView means no recycled row is available, so a fresh row is inflated and
        // its holder kept in the tag. Otherwise the tag already holds the holder created when that
        // view was first inflated.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_mine_answer, null);
            hodler = new ViewHolder(convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }
        // Set to visible on every bind, whatever the bean holds.
        hodler.tvContent.setVisibility(View.VISIBLE);
        MineAnswerBean item = getItem(position);
        GlobalParams.loadPic(item.getIthumb(), hodler.ivHead);
        hodler.tvName.setText(item.getInickname());
        hodler.tvTitle.setText(item.getTitle());

        hodler.tvContent.setText(item.getIcontent());

        // TextUtils.isEmpty treats null and "" alike, and either hides the whole upper image
        // strip.
        if (TextUtils.isEmpty(item.getIimg())) {
            hodler.llShowImage.setVisibility(View.GONE);
        } else {
            hodler.llShowImage.setVisibility(View.VISIBLE);
            // Example: "a.jpg;b.jpg" splits into two entries, so slots one and two show and slot
            // three stays hidden. A trailing semicolon adds no entry, because split drops trailing
            // empty strings. Entries past the third are skipped by the loop.
            String[] split = item.getIimg().split(";");
            // The row may be recycled, so every image view is hidden before the loop shows them.
            hodler.imageOne.setVisibility(View.GONE);
            hodler.imageTwo.setVisibility(View.GONE);
            hodler.imageThree.setVisibility(View.GONE);
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    hodler.imageOne.setVisibility(View.VISIBLE);
                    GlobalParams.loadPic(split[0], hodler.imageOne);
                } else if (i == 1) {
                    hodler.imageTwo.setVisibility(View.VISIBLE);
                    GlobalParams.loadPic(split[1], hodler.imageTwo);
                } else if (i == 2) {
                    hodler.imageThree.setVisibility(View.VISIBLE);
                    GlobalParams.loadPic(split[2], hodler.imageThree);
                }

            }
        }
        //回答的图片
        if (TextUtils.isEmpty(item.getImg())) {
            hodler.ll_show_image_ans.setVisibility(View.GONE);
        } else {
            hodler.ll_show_image_ans.setVisibility(View.VISIBLE);
            // Same three-slot scheme as the upper images, applied to the img string. All three
            // slots are reset to GONE, then one slot is revealed per split entry, up to three.
            String[] split = item.getImg().split(";");
            hodler.imageOne_ans.setVisibility(View.GONE);
            hodler.imageTwo_ans.setVisibility(View.GONE);
            hodler.imageThree_ans.setVisibility(View.GONE);
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    hodler.imageOne_ans.setVisibility(View.VISIBLE);
                    GlobalParams.loadPic(split[0], hodler.imageOne_ans);
                } else if (i == 1) {
                    hodler.imageTwo_ans.setVisibility(View.VISIBLE);
                    GlobalParams.loadPic(split[1], hodler.imageTwo_ans);
                } else if (i == 2) {
                    hodler.imageThree_ans.setVisibility(View.VISIBLE);
                    GlobalParams.loadPic(split[2], hodler.imageThree_ans);
                }

            }
        }

        // The answer-side fields read the bean's thumb, nickname, ctime and content getters, not
        // the ithumb, inickname and icontent getters used at the top of the row.
        GlobalParams.loadPic(item.getThumb(), hodler.ivAnswerImage);
        hodler.tvAnswerName.setText(item.getNickname());
        // ctime goes through MyTimeUtils.getnormalStrTime, and the returned string is shown
        // unchanged.
        hodler.tvAnswerTime.setText(MyTimeUtils.getnormalStrTime(item.getCtime()));
        hodler.tvAnswerContent.setText(item.getContent());

        return convertView;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so the list queries getCount
     * again and rebinds its visible rows. Passing null empties the list.
     */
    public void setData(List<MineAnswerBean> dataALl) {
        this.mList = dataALl;
        notifyDataSetChanged();
    }

    /**
     * Keeps the row's views so getView need not search the layout on each bind. The matching
     * ViewBinder fills these fields when the constructor calls ButterKnife.bind.
     */
    static class ViewHolder {
        @Bind(R.id.iv_head)
        CircleImageView ivHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.image_one)
        ImageView imageOne;
        @Bind(R.id.image_two)
        ImageView imageTwo;
        @Bind(R.id.image_three)
        ImageView imageThree;
        @Bind(R.id.ll_show_image)
        LinearLayout llShowImage;
        @Bind(R.id.iv_answer_image)
        CircleImageView ivAnswerImage;
        @Bind(R.id.tv_answer_name)
        TextView tvAnswerName;
        @Bind(R.id.tv_answer_time)
        TextView tvAnswerTime;
        @Bind(R.id.tv_answer_content)
        TextView tvAnswerContent;
        @Bind(R.id.ll_show_image_ans)
        LinearLayout ll_show_image_ans;
        @Bind(R.id.image_one_ans)
        ImageView imageOne_ans;
        @Bind(R.id.image_two_ans)
        ImageView imageTwo_ans;
        @Bind(R.id.image_three_ans)
        ImageView imageThree_ans;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
