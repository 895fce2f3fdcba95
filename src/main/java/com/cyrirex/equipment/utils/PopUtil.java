/*
 * Shows PopupWindows that dim the host window while they are open. getPopup builds a full-width,
 * focusable popup and sets the window alpha to 0.5. Each showView sets alpha back to 1 in its
 * dismiss listener. One showView drops a caller's view below an anchor. The other centers an input
 * layout and passes its trimmed text to OnSureListener. The one static popup field always points
 * to the most recently built popup.
 */
package com.cyrirex.equipment.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrirex.equipment.R;

public class PopUtil {
    /**
     * Replaced by every getPopup call and set to null by closePopup. The input popup's confirm
     * click dismisses whatever this field holds at click time.
     */
    private static PopupWindow popup;
    /**
     * 在parent下方显示弹窗
     */
    public static void showView(Context context, View view, Window window, View parent) {
        popup = getPopup(context, view, window);
        popup.showAsDropDown(parent);
        // Dismissing sets alpha back to 1. Without this the window would stay dimmed at 0.5 after
        // the popup closes.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(window, 1f);
            }
        });
    }
    /**
     * 居中显示输入弹窗，确认时回调输入内容
     */
    public static void showView(final Context context, final Window window, View parent,final OnSureListener listener) {
        // pop_input must contain views with the ids tv_sure and ed_content, or the casts below get
        // null and the click setup fails.
        View view = View.inflate(context, R.layout.pop_input, null);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        final EditText ed_content = (EditText) view.findViewById(R.id.ed_content);
        popup = getPopup(context, view, window);
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(window, 1f);
                closePopup();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text shows a toast and keeps the popup open. Otherwise
                // the listener gets the trimmed text before the popup is dismissed, and the
                // dismiss triggers the alpha reset and closePopup.
                String content = ed_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)){
                    ToastCommom.createToastConfig().ToastShow(context,"请输入回复内容");
                }else {
                    listener.setOnClickListener(content);
                    popup.dismiss();
                }
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public static void backgroundAlpha(Window window, float bgAlpha) {
        // Changes the alpha of the whole host window: 0.5 dims it and 1 restores it.
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = bgAlpha;
        window.setAttributes(params);
    }
    /**
     * 创建弹窗并调暗背景
     */

    private static PopupWindow getPopup(Context context, View contentView, Window window) {
        popup = new PopupWindow(context);
        popup.setAnimationStyle(R.style.PopupAnimation);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popup.setContentView(contentView);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setFocusable(true);
        // Dims the window as soon as the popup is built, even before it is shown. The caller must
        // show it and later dismiss it so the dismiss listener can undo the dimming.
        backgroundAlpha(window, 0.5f);
        return popup;
    }
    /**
     * Only clears the static reference; it does not dismiss a popup that is showing.
     */
    public static void closePopup(){
        if (popup!=null){
            popup =null;
        }
    }

    public interface OnSureListener {

        /**
         * Called only with non-empty, trimmed input, just before the popup is dismissed.
         */
        void setOnClickListener(String content);
    }
}
