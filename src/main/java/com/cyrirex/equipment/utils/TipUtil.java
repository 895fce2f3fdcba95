/*
 * Shows a centred popup with five texts for a non-VIP prompt and reports taps through
 * OnClickListener as the codes UPGRADE, LOOK, PAY and KNOW. getPopup builds a full-width focusable
 * popup, stores it in the static popup field and dims the host window to 0.5. The dismiss listener
 * restores alpha 1 and clears that field. The click handlers dismiss through the field, so they
 * act on the popup created last.
 */
package com.cyrirex.equipment.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrirex.equipment.R;

/**
 * 1.2.3.4代表那个文字
 */
public class TipUtil {
    /**
     * Codes sent to onSure, read at the moment a button is tapped; they are not final, so
     * reassigning one changes what later taps report.
     */
    public static int UPGRADE = 1, LOOK = 2, PAY = 3, KNOW = 4;
    private static PopupWindow popup;

    public static PopupWindow ShowNoVip(Context context, Window window, View parent, String cancelText, String upgradeText, String lookText, String payText, String knowText, final OnClickListener listener){
        View view = LayoutInflater.from(context).inflate(R.layout.answer_vip_lookmore, null, false);
        TextView tv_upgrade = (TextView) view.findViewById(R.id.tv_upgrade);
        TextView look_privilege = (TextView) view.findViewById(R.id.look_privilege);
        TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);
        TextView tv_iknow = (TextView) view.findViewById(R.id.tv_iknow);
        // tv_cancle only receives cancelText; it has no click handler.
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);

        tv_cancle.setText(cancelText);
        tv_upgrade.setText(upgradeText);
        look_privilege.setText(lookText);
        tv_pay.setText(payText);
        tv_iknow.setText(knowText);

        popup = getPopup(context, view, window);

        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(window, 1f);
                // After this the shared field stays null until ShowNoVip runs again.
                if (popup != null) popup = null;
            }
        });

        tv_upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSure(UPGRADE);
                popup.dismiss();
            }
        });

        // LOOK is reported without dismissing, so the popup stays open and the window stays
        // dimmed.
        look_privilege.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSure(LOOK);
            }
        });

        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSure(PAY);
                popup.dismiss();
            }
        });

        tv_iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSure(KNOW);
                popup.dismiss();
            }
        });


        return popup;
    }

    /**
     * Same setup as PopupUtils.getPopup, but it writes this class's own field, so the two classes
     * do not share a popup slot. The 0.5 dimming stays until backgroundAlpha(window, 1f) runs on
     * dismissal.
     */
    private static PopupWindow getPopup(Context context, View contentView, Window window) {
        popup = new PopupWindow(context);
        popup.setAnimationStyle(R.style.PopupAnimation);
        popup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popup.setContentView(contentView);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setFocusable(true);
        backgroundAlpha(window, 0.5f);
        return popup;
    }


    /**
     * Sets the alpha of the whole host window and applies it by writing the attributes back.
     */
    public static void backgroundAlpha(Window window, float alpha) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    /**
     * Receives one of the codes above; PopupUtils.showView also uses this interface, with 1, 2 and
     * 3.
     */
    public interface OnClickListener {
        public void onSure(int position);
    }
}
