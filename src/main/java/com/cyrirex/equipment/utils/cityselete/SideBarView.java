/*
 * Draws a vertical A-Z plus # index and turns touches on it into jumps in a list. The touch height
 * is divided into equal cells to find the letter. The chosen index is kept, so the letter is
 * redrawn highlighted and acted on once while the finger stays in its cell. Lifting or cancelling
 * clears it and hides the preview TextView. The preview TextView and the ListView are both
 * optional and are set through setters after construction.
 */
package com.cyrirex.equipment.utils.cityselete;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * 右侧 A-Z 索引条：按住或划过一个字母时，在 TextView 里放大显示该字母，
 * 并把 ListView 跳到适配器 getPositionForSection(字母) 给出的那一行
 */
public class SideBarView extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView textView;
    private ListView listView;
    /**
     * Index into LETTERS of the highlighted letter; -1 when nothing is pressed.
     */
    private int choose = -1;

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp converted to pixels, so the letters follow the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 显示当前字母的 TextView
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * 要跳转的列表，其适配器需实现 SectionIndexer
     */
    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Each letter gets an equal slice of the height: 27 letters in 540 px give 20 px cells,
        // with the baseline at the cell middle plus a third of the text size.
        float cell = height / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            canvas.drawText(LETTERS[i], width / 2f, cell * i + cell / 2f + paint.getTextSize() / 3f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Maps the touch height to a cell: y 300 in a 540 px bar gives 300/540*27 = 15, the letter
        // P. Indexes outside 0..26, as from dragging well past the ends, are ignored below.
        int index = getHeight() > 0 ? (int) (event.getY() / getHeight() * LETTERS.length) : -1;
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
                invalidate();
                // Returning true keeps the rest of the gesture's events coming to this view.
                return true;
            default:
                // Acting only when the index changes avoids moving the list again on every move
                // event within the same cell.
                if (index >= 0 && index < LETTERS.length && index != choose) {
                    choose = index;
                    selectLetter(LETTERS[index]);
                    invalidate();
                }
                return true;
        }
    }

    /**
     * 显示字母并把列表跳到该字母开头的第一行
     */
    public void selectLetter(String letter) {
        if (textView != null) {
            textView.setText(letter);
            textView.setVisibility(View.VISIBLE);
        }
        if (listView == null) {
            return;
        }
        Adapter adapter = listView.getAdapter();
        // A list with header or footer views wraps its adapter, so the SectionIndexer is looked
        // for on the wrapped one.
        if (adapter instanceof WrapperListAdapter) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof SectionIndexer) {
            // The letter's char is passed as the section number, so the adapter must map chars
            // like 'A' (65) to rows. The header count is added because setSelection counts header
            // views as rows.
            int position = ((SectionIndexer) adapter).getPositionForSection(letter.charAt(0));
            listView.setSelection(listView.getHeaderViewsCount() + position);
        }
    }
}
