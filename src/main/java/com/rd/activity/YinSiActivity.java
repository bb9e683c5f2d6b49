/*
 * Shows a privacy settings screen with five collapsible groups (chat, comment, friend, idol and
 * favourite visibility), each offering a set of options. onCreate binds the views first, then
 * reads the current values from the PushSettings singleton and marks the matching option with a
 * right-hand radio_checked drawable. Clicking a group header shows or hides its option list.
 * Clicking an option moves the check mark and writes the option's one-letter code through
 * UserUtils.setUserConfig. The comment and chat groups remember their checked view in fields so
 * that only that view has to be cleared; each yes/no pair simply clears its partner.
 */
package com.rd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.user.UserUtils;
import com.rd.user.PushSettings;
import com.rd.model.ConfigType;
import com.landerix.lib.R;

/**
 * 隐私管理
 */
public class YinSiActivity extends Activity implements View.OnClickListener {
	/**
	 * Group header rows; their clicks go to this activity's onClick, which expands or collapses
	 * the matching child container.
	 */
	LinearLayout yinsi_chat_manage;
	LinearLayout commentManage;
	LinearLayout yinsi_friend_public;
	LinearLayout yinsi_idol_public;
	LinearLayout yinsi_fav_public;
	

	/**
	 * Option views; the only sign that an option is selected is the radio_checked drawable in the
	 * right compound-drawable slot.
	 */
	TextView comment_all;
	TextView comment_idol;
	TextView comment_my_friend;
	TextView comment_no_comment;
	TextView sms_my_friend;
	TextView sms_forbid;
	TextView idol_public_yes;
	TextView idol_public_no;
	TextView friend_public_yes;
	TextView friend_public_no;
	TextView favpublic_yes;
	TextView favpublic_no;
	
	/**
	 * Child containers holding the options of each group; only their visibility is changed.
	 */
	LinearLayout yinsi_linear_comment_childs;
	LinearLayout yinsi_linear_sms_childs;
	LinearLayout yinsi_linear_idol_public_childs;
	LinearLayout yinsi_linear_fav_public_childs;
	LinearLayout yinsi_linear_friend_public_childs;
	
	/**
	 * The option currently checked in the comment group and in the chat group. Each stays null
	 * when the stored mode matches none of the handled codes, and then the first click has nothing
	 * to clear.
	 */
	View preCommentSelectView;
	View smsPreSelectView;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before bindViews, because every findViewById lookup
		// searches this layout.
		setContentView(R.Layout2.activity_yinsi);
		this.bindViews();
		// Only one view of each yes/no pair is marked, chosen from the stored boolean; the other
		// keeps whatever drawable the layout gives it.
		if (PushSettings.getInstance().isFriendOpen()) {
			friend_public_yes.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
		} else {
			friend_public_no.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
		}
		
		if (PushSettings.getInstance().isFavOpen()) {
			favpublic_yes.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
		} else {
			favpublic_no.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
		}
		
		if (PushSettings.getInstance().isIdolOpen()) {
			idol_public_yes.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
		} else {
			idol_public_no.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
		}
		// Chat mode codes are "F" for friends and "J" for forbidden; any other value marks no chat
		// option.
		String mode = PushSettings.getInstance().getChatMode();
		if(mode.equals("F") ){
			sms_my_friend.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
			smsPreSelectView = sms_my_friend;
		} else if (mode.equals("J")){
			sms_forbid.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
			smsPreSelectView = sms_forbid;
		}
		// Observer codes follow the legend below; for example, "G" checks comment_idol and records
		// it as preCommentSelectView, so a later click on another comment option clears it.
		String mode2 = PushSettings.getInstance().getObserverMode();
		if(mode2.equals("A")){
			comment_all.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
			preCommentSelectView = comment_all;
		} else if (mode2.equals("F")){
			comment_my_friend.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
			preCommentSelectView = comment_my_friend;
		} else if (mode2.equals("G")){
			comment_idol.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
			preCommentSelectView = comment_idol;
		} else if (mode2.equals("J")){
			comment_no_comment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
			preCommentSelectView = comment_no_comment;
		}
	}

	
	
	/**
	 * Wires the back button to finish and sets the title, then looks up all views and registers
	 * the listeners. This must run before onCreate reads the settings, because the marking code
	 * uses the fields assigned here.
	 */
	private void bindViews() {
		this.findViewById(R.Id.left).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();				
			}
		});		
		((TextView) this.findViewById(R.Id.title)).setText(R.Strings.yisi_manage);
		
		
		yinsi_linear_comment_childs = (LinearLayout) findViewById(R.Id.yinsi_linear_comment_childs);
		yinsi_linear_sms_childs = (LinearLayout) findViewById(R.Id.yinsi_linear_sms_childs);
		yinsi_linear_idol_public_childs = (LinearLayout) findViewById(R.Id.yinsi_linear_idol_public_childs);
		yinsi_linear_friend_public_childs = (LinearLayout) findViewById(R.Id.yinsi_linear_friend_public_childs);
		yinsi_linear_fav_public_childs = (LinearLayout) findViewById(R.Id.yinsi_linear_fav_public_childs);
		
		
		comment_all = (TextView) findViewById(R.Id.comment_all);
		comment_my_friend = (TextView) findViewById(R.Id.comment_my_friend);
		comment_idol = (TextView) findViewById(R.Id.comment_idol);
		comment_no_comment = (TextView) findViewById(R.Id.comment_no_comment);
		sms_my_friend = (TextView) findViewById(R.Id.sms_my_friend);
		sms_forbid = (TextView) findViewById(R.Id.sms_forbid);
		
		idol_public_yes = (TextView) findViewById(R.Id.idol_public_y);
		idol_public_no = (TextView) findViewById(R.Id.idol_public_n);
		friend_public_no = (TextView) findViewById(R.Id.friend_public_n);
		friend_public_yes = (TextView) findViewById(R.Id.friend_public_y);
		favpublic_no = (TextView) findViewById(R.Id.fav_public_n);
		favpublic_yes = (TextView) findViewById(R.Id.fav_public_y);
		
		yinsi_chat_manage = (LinearLayout) findViewById(R.Id.yinsi_chat_manage);
		yinsi_idol_public = (LinearLayout) findViewById(R.Id.idol_public);
		yinsi_friend_public = (LinearLayout) findViewById(R.Id.friend_public);
		commentManage = (LinearLayout) findViewById(R.Id.yinsi_comment_manage);
		yinsi_fav_public = (LinearLayout) findViewById(R.Id.fav_public);
		
		// All five headers share one listener, this activity, which dispatches on the clicked
		// view's id.
		commentManage.setOnClickListener(this);
		yinsi_chat_manage.setOnClickListener(this);
		yinsi_idol_public.setOnClickListener(this);
		yinsi_friend_public.setOnClickListener(this);	
		yinsi_fav_public.setOnClickListener(this);
		
		// Each group shares one listener, which tells its options apart by v.getId().
		favpublic_yes.setOnClickListener(favPublicListener);
		favpublic_no.setOnClickListener(favPublicListener);
		idol_public_yes.setOnClickListener(idolPublicListener);
		idol_public_no.setOnClickListener(idolPublicListener);
		sms_forbid.setOnClickListener(smsListener);
		sms_my_friend.setOnClickListener(smsListener);
		friend_public_no.setOnClickListener(friendPublicListener);
		friend_public_yes.setOnClickListener(friendPublicListener);
		comment_all.setOnClickListener(commentListener);
		comment_my_friend.setOnClickListener(commentListener);
		comment_idol.setOnClickListener(commentListener);
		comment_no_comment.setOnClickListener(commentListener);
	}

//	A=\全部
//	F=\我的好友
//	G=\我的偶像
//	J=\禁止

	
	OnClickListener commentListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The comment group allows four choices, so the listener clears only the previously
			// checked view rather than all the others.
			int id = v.getId();
			
			// The previous option is cleared only when a different option is clicked. Clicking the
			// checked option again keeps its mark and writes the same code again. Example: with
			// comment_all checked, clicking comment_idol clears comment_all, checks comment_idol
			// and stores "G" for OBSERVER.
			if(preCommentSelectView != null && id != preCommentSelectView.getId()){
				((TextView)preCommentSelectView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);	
			}
			// Recorded before dispatch, so the field always holds the last clicked view; the later
			// cast to TextView holds because only the four comment TextViews use this listener.
			preCommentSelectView = v;
			if(id == R.Id.comment_all){
				comment_all.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);	
				UserUtils.setUserConfig(ConfigType.OBSERVER, "A");
			} else if (id == R.Id.comment_idol){
				comment_idol.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
				UserUtils.setUserConfig(ConfigType.OBSERVER, "G");
			} else if (id == R.Id.comment_my_friend){
				comment_my_friend.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
				UserUtils.setUserConfig(ConfigType.OBSERVER, "F");
			} else if (id == R.Id.comment_no_comment){
				comment_no_comment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
				UserUtils.setUserConfig(ConfigType.OBSERVER, "J");
			}
			
		}
	};
	
	
	/**
	 * The chat group follows the same pattern as the comment group: "J" forbids chat and "F"
	 * limits it to friends.
	 */
	OnClickListener smsListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if(smsPreSelectView != null && id != smsPreSelectView.getId()) {
				((TextView) smsPreSelectView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
			smsPreSelectView = v;
			
			if(id == R.Id.sms_forbid){
				sms_forbid.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
				UserUtils.setUserConfig(ConfigType.CHAT, "J");
			} else if (id == R.Id.sms_my_friend) {
				sms_my_friend.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
				UserUtils.setUserConfig(ConfigType.CHAT, "F");
			}
		}
	};
	
	/**
	 * With only two options, each branch checks one view and clears its partner, so no tracking
	 * field is needed. Any id other than friend_public_n is treated as "yes" and stores "T".
	 */
	OnClickListener friendPublicListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.Id.friend_public_n) {
				friend_public_no.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
				friend_public_yes.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				UserUtils.setUserConfig(ConfigType.FRIENDOPEN, "F" );				
			} else {
				friend_public_yes.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
				friend_public_no.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				UserUtils.setUserConfig(ConfigType.FRIENDOPEN, "T" );
			}
		}
	};
	
/**
 * Works the same as the friend pair, but for IDOLOPEN; any view other than idol_public_n counts as
 * "yes".
 */
OnClickListener idolPublicListener = new OnClickListener() {
	@Override
	public void onClick(View v) {
		if (v.getId() == R.Id.idol_public_n) {
			idol_public_no.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
			idol_public_yes.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			UserUtils.setUserConfig(ConfigType.IDOLOPEN, "F" );
		} else {
			idol_public_yes.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
		    idol_public_no.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			UserUtils.setUserConfig(ConfigType.IDOLOPEN, "T" );
		}
	}
};
	
/**
 * Unlike the friend and idol pairs, both ids are tested explicitly, so a click from any other view
 * changes nothing.
 */
OnClickListener favPublicListener = new OnClickListener() {
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.Id.fav_public_n) {
			favpublic_no.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
			favpublic_yes.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			UserUtils.setUserConfig(ConfigType.FAV, "F" );
		} else if (id == R.Id.fav_public_y){
			favpublic_yes.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
			favpublic_no.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			UserUtils.setUserConfig(ConfigType.FAV, "T" );
		}
	}
};	
	
	/**
	 * Each header toggles its own container: any state other than VISIBLE (INVISIBLE or GONE)
	 * becomes VISIBLE, and VISIBLE becomes GONE. For example, two clicks on yinsi_chat_manage
	 * first show the chat options and then remove them from the layout.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.Id.yinsi_chat_manage) {
			if(yinsi_linear_sms_childs.getVisibility() != View.VISIBLE){
				yinsi_linear_sms_childs.setVisibility(View.VISIBLE);
			} else {
				yinsi_linear_sms_childs.setVisibility(View.GONE);
			}
		} else if (id == R.Id.friend_public) {
			if(yinsi_linear_friend_public_childs.getVisibility() != View.VISIBLE){
				yinsi_linear_friend_public_childs.setVisibility(View.VISIBLE);
			} else {
				yinsi_linear_friend_public_childs.setVisibility(View.GONE);
			}
		}  else if (id == R.Id.idol_public) {
			if(yinsi_linear_idol_public_childs.getVisibility() != View.VISIBLE) {
				yinsi_linear_idol_public_childs.setVisibility(View.VISIBLE);
			} else {
				yinsi_linear_idol_public_childs.setVisibility(View.GONE);
			}
		} else if (id == R.Id.yinsi_comment_manage) {
			if(yinsi_linear_comment_childs.getVisibility() != View.VISIBLE) {
				yinsi_linear_comment_childs.setVisibility(View.VISIBLE);
			} else {
				yinsi_linear_comment_childs.setVisibility(View.GONE);
			}
		} else if (id == R.Id.fav_public) {
			if(yinsi_linear_fav_public_childs.getVisibility() != View.VISIBLE) {
				yinsi_linear_fav_public_childs.setVisibility(View.VISIBLE);
			} else {
				yinsi_linear_fav_public_childs.setVisibility(View.GONE);
			}
		}
	}
	

}
