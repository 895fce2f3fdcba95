/*
 * Hosts the chat screen for one contact by loading ChatFragment with the launch extras, and gates
 * sending for users who are neither VIP nor of user type "2". On resume it reads the remaining
 * free-consult count and the isEditor preference. When isEditor is "0", a rules popup appears
 * after one second and offers either a free trial or a paid consult. The popup choice, the payment
 * result and the preference together decide whether the fragment is unlocked through setIsEditor.
 * The pause and destroy hooks drop pending popups and dialogs.
 */
package com.cyrirex.equipment.huanxin.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.huanxin.BaseActivity;
import com.cyrirex.equipment.ui.home.OpenVipActivity;
import com.cyrirex.equipment.ui.inquiry.PayAnswerActivity;
import com.cyrirex.equipment.ui.mine.MineChatsActivity;
import com.cyrirex.equipment.utils.DensityUtil;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.PopupUtils;
import com.cyrirex.equipment.utils.SharedPreferencesUtils;
import com.cyrirex.equipment.utils.SimulateDialog;
import com.hyphenate.util.EasyUtils;

public class ChatActivity extends BaseActivity {
	private ChatFragment chatFragment;
	/**
	 * Contact id taken from the userId extra; it is also sent to the payment screen and compared
	 * in onNewIntent.
	 */
	public String toChatUsername;
	private String toName;
	private Handler handler;
	/**
	 * Remaining free consults parsed from the stored count; a value of 0 selects the pay popup.
	 */
	private int num = 0;
	private SimulateDialog simulateDialog;
	/**
	 * Static handle to this chat screen, used here as the context for reading the free-consult
	 * count; onDestroy clears it only if it still points to this instance.
	 */
	public static ChatActivity activityInstance;
	private String count;
	private LinearLayout ll_look;
	private TextView tv_upgrade;
	private View views;
	private Intent intent;
	private String isEditor;
	private PopupWindow popupWindow;
	private FrameLayout container;
	private String type;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.em_activity_chat);
		 container = findViewById(R.id.container);
		activityInstance = this;
		// get user id or group id
		toChatUsername = getIntent().getExtras().getString("userId");
		toName = getIntent().getExtras().getString("toName");
		//use ChatFragment
		chatFragment = new ChatFragment();
		//pass parameters to chat fragment
		chatFragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Boolean vip = GlobalParams.isVip(this);
		String isExpert = GlobalParams.getUserType(this);
		// VIP users and type "2" users skip all gating, and the fragment is left untouched.
		if (vip || "2".equals(isExpert)) {

		} else {
			handler = new Handler();
			count = GlobalParams.getUserqust(activityInstance);
			isEditor = SharedPreferencesUtils.getSharedPreferences(ChatActivity.this, "isEditor");
			// With no stored isEditor value, the method returns before the fragment is told
			// anything.
			if (TextUtils.isEmpty(isEditor)){
				return;
			}
			// An empty or "0" count maps to num 0; for example, "3" gives num 3, which later
			// chooses the free popup.
			if (!count.equals("")&&!count.equals("0")) {
				num = Integer.parseInt(count);
			}else {
				num = 0;
			}
			if ( isEditor.equals("0") && num >= 0) {
				// The runnable reads num when it fires, so the popup type comes from the value at
				// that moment rather than at scheduling.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (num == 0){
							type = "pay";
						}else {
							type = "free";
						}
						ShowConsultingrulesDialog(type);
					}
				}, 1000);
			}


			if (chatFragment != null) {
				chatFragment.setIsEditor(isEditor);
			}
		}

	}

	private void ShowConsultingrulesDialog(String type) {
		// isEditor is reset to "0" before the popup shows, so the fragment stays locked until a
		// choice unlocks it.
		SharedPreferencesUtils.setSharedPreferences(ChatActivity.this,"isEditor","0");
		String title;
		String style;
		if (type.equals("free")){
			title = "咨询规则";
			style = "先试用，稍后开通";
		}else {
			title = "您的三次免费咨询已用完  请开通VIP或付费咨询";
			style = "付费1元咨询";
		}

		popupWindow = PopupUtils.ShowViewAtCenterNormal(this, getWindow(), container,title,style, new PopupUtils.OnTipClickListener() {
			@Override
			public void onSure() {
				// Confirming opens the VIP screen for either popup type and leaves isEditor
				// unchanged.
				intent = new Intent(ChatActivity.this, OpenVipActivity.class);
				startActivity(intent);
			}

			@Override
			public void onCancel() {
				// Cancel on the free popup unlocks the fragment and shows the remaining count; on
				// the pay popup it starts a consult payment of "1" with request code 200.
				if (type.equals("free")){
					SharedPreferencesUtils.setSharedPreferences(ChatActivity.this,"isEditor","1");
					chatFragment.setIsEditor("1");
					showAlert();
				}else {

					SharedPreferencesUtils.setSharedPreferences(ChatActivity.this, "isEditor", "0");
					num = 0;
					intent = new Intent(ChatActivity.this, PayAnswerActivity.class);
					intent.putExtra("type", "consult");
					intent.putExtra("postage", "1");
					intent.putExtra("toChatUsername", toChatUsername);
					// The id drops the first character of the contact id; for example, "u42"
					// becomes "42".
					intent.putExtra("id", toChatUsername.substring(1,toChatUsername.length()));
					startActivityForResult(intent, 200);
				}
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Popups are dismissed on pause so they do not outlive the visible window, and a pending
		// rules popup is dropped; onResume schedules it again.
		if (handler!=null){
			handler.removeCallbacksAndMessages(null);
		}
		if (popupWindow!=null){
			popupWindow.dismiss();
		}
		if (simulateDialog!=null){
			simulateDialog.close();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any OK result unlocks the chat; the request code is not checked, so this applies to
		// every activity this screen starts for a result.
		if (resultCode == Activity.RESULT_OK) {
			SharedPreferencesUtils.setSharedPreferences(ChatActivity.this, "isEditor", "1");
			chatFragment.setIsEditor("1");
		}
	}

	private void showAlert() {
		View vw = LayoutInflater.from(this).inflate(R.layout.consult_num, null, false);
		ImageView iv_delete = (ImageView) vw.findViewById(R.id.iv_delete);
		TextView tv_num = (TextView)vw.findViewById(R.id.tv_num);
		tv_num.setText("还可以免费咨询"+GlobalParams.getUserqust(activityInstance)+"次");
		iv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (simulateDialog != null) {
					simulateDialog.close();
				}
			}
		});

		// The count banner is placed 48dp from the top, converted to pixels for this device.
		simulateDialog = new SimulateDialog(this)
				.setTop(vw, DensityUtil.dip2px(getApplicationContext(), 48)).showDialog();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (activityInstance == this) {
			activityInstance = null;
		}
		if (popupWindow!=null){
			popupWindow.dismiss();
		}
		if (simulateDialog!=null){
			simulateDialog.close();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// enter the new chat page
		String username = intent.getStringExtra("userId");
		// A different contact replaces this screen by finishing it and relaunching with the new
		// intent; the same contact keeps the current screen.
		if (toChatUsername.equals(username))
			super.onNewIntent(intent);
		else {
			finish();
			startActivity(intent);
		}

	}

	/**
	 * The fragment handles back first; when this screen is the only activity in its task, the chat
	 * list screen is also started.
	 */
	public void onBackPressed() {
		chatFragment.onBackPressed();
		if (EasyUtils.isSingleActivity(this)) {
			Intent intent = new Intent(ChatActivity.this, MineChatsActivity.class);
			startActivity(intent);
		}
	}

	public String getToChatUsername() {
		return toChatUsername;
	}

}
