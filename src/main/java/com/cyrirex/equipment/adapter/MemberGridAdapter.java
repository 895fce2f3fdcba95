/*
 * Backs a grid of up to three picked images plus a trailing add cell. All of its data comes from
 * the shared static list Bimp.tempSelectBitmap and the counter Bimp.max. getView shows the addx
 * image in the cell whose index equals the picked count, and loads every other cell from its image
 * path through Glide. update and loading push Bimp.max toward the picked count from a worker
 * thread. handler turns each step into notifyDataSetChanged on the thread that built the adapter,
 * so the grid redraws as the counter catches up.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.utils.Bimp;

public class MemberGridAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;
    int pos;

    /**
     * Starts at -1 until setSelectedPosition stores a value; the adapter itself never reads it.
     */
    private int selectedPosition = -1;// 选中的位置
    boolean flag;
    private boolean shape;

    public boolean isShape() {
        return shape;
    }

    public void setShape(boolean shape) {
        this.shape = shape;
    }

    public void update() {
        loading();
    }

    public MemberGridAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // at most 3 cells; below that, one extra cell for the "add" button
        return Bimp.tempSelectBitmap.size() == 3 ? 3 : (Bimp.tempSelectBitmap.size() + 1);
    }

    /**
     * getItem and getItemId carry no data; callers read the images from Bimp instead.
     */
    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_add_image, parent, false);
            holder = new ViewHolder();
            holder.iv_show_img = (ImageView) convertView.findViewById(R.id.iv_show_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each bind raises Bimp.max by one while it is below the picked count, and only then
        // requests another redraw.
        if (Bimp.max < Bimp.tempSelectBitmap.size()) {
            Bimp.max += 1;
            notifyDataSetChanged();
        }
        // The cell at index size is the add cell. Example: with one picked image getCount is 2, so
        // cell 0 shows the image and cell 1 shows addx; with three picked getCount is 3, so no
        // index equals size and no add cell appears.
        if (position == Bimp.tempSelectBitmap.size()) {
            holder.iv_show_img.setImageBitmap(BitmapFactory.decodeResource(
                    context.getResources(), R.mipmap.addx));
        } else {
            // An entry whose path is empty shows the addx placeholder instead of a photo.
            if(!Bimp.tempSelectBitmap.isEmpty()&&Bimp.tempSelectBitmap.get(position)!=null) {
                String imagePath = Bimp.tempSelectBitmap.get(position).getImagePath();
                if (imagePath.equals("")) {
                    Glide.with(context).load(R.mipmap.addx).fitCenter().centerCrop().error(R.mipmap.addx).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_show_img);
                } else {
                    Glide.with(context).load(imagePath).fitCenter().centerCrop().error(R.mipmap.addx).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_show_img);
                }
            }
        }
        return convertView;
    }

    public class ViewHolder {
        public ImageView iv_show_img;
    }

    /**
     * Created while the adapter is constructed, so it runs on that thread; only what 1 is handled,
     * and it redraws the grid there, away from the worker thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    notifyDataSetChanged();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * A background thread raises Bimp.max one step at a time until it reaches the picked count,
     * posting a redraw for each step. Example: max 0 with 2 picked posts three redraws.
     */
    public void loading() {
        new Thread(new Runnable() {
            public void run() {
                while (true) {
                    // Leaving the loop also sends one final redraw, so a caller of loading always
                    // gets at least one message, even when max already meets the count.
                    if (Bimp.max >= Bimp.tempSelectBitmap.size()) {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                        break;
                    } else {
                        Bimp.max += 1;
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }
            }
        }).start();
    }
}
