/*
 * Feeds a pinned-section list of friend candidates in which each row is either a section title
 * (info null) or a person with an action button. Callers build ListItem rows, register the section
 * headers with setSectionCount and setSectionItem, then pass the rows to setItems. The section
 * methods map between those headers and row positions for fast scrolling. A button listener on
 * each row reads the shared items list on click and, by the person's idol value, sends a follow
 * request, an invite or a toast, updating the row in place after a successful follow.
 */
package com.rd.friend;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.rd.image.ImageLoader;
import com.rd.util.InviteHelper;
import com.rd.util.ShareHelper;
import com.rd.user.UserUtils;
import com.hb.views.PinnedSectionListView;
import com.rd.model.AddFriendInfo;
import com.rd.net.HttpCallback;
import com.rd.upload.TolerantJsonObject;
import com.rd.ui.CircleImageView;
import com.landerix.lib.R;
import com.rd.kx.resources.ResourceIds;

import java.util.ArrayList;

import org.json.JSONException;

public class AddFriendAdapter extends BaseAdapter implements SectionIndexer, PinnedSectionListView.PinnedSectionListAdapter {
	Context context;
	LayoutInflater inflater;
	/**
	 * Accumulates across addContacts calls; getView draws only from items, so adding here does not
	 * change the rows on screen.
	 */
	ArrayList<AddFriendInfo> contacts = new ArrayList<AddFriendInfo>();
	ArrayList<ListItem> items;
	ImageLoader imageLoader;
	ArrayList<AddFriendInfo> recommended = new ArrayList<AddFriendInfo>();
	/**
	 * Set by enableInviteMode and never cleared here; it changes both how idol value 2 rows are
	 * drawn and what their button sends.
	 */
	boolean inviteMode = false;
	public AddFriendAdapter(Context ctx, ImageLoader imageLoader) {
		items = new ArrayList<ListItem>();
		this.context = ctx;
		inflater = LayoutInflater.from(this.context);
		this.imageLoader = imageLoader;
	}
	public void addContacts(ArrayList<AddFriendInfo> datas) {
		if (contacts == null) {
			contacts = new ArrayList<AddFriendInfo>();
		}
		contacts.addAll(datas);
	}

	public void addRecommended(ArrayList<AddFriendInfo> datas) {
		if (recommended == null) {
			recommended = new ArrayList<AddFriendInfo>();
		}
		recommended.addAll(datas);
	}

	public ArrayList<AddFriendInfo> getContacts() {
		return contacts;
	}

	public ArrayList<AddFriendInfo> getRecommended() {
		return recommended;
	}

	/**
	 * One list row. A row with info set is a person and a row with info null shows title. itemType
	 * 1 marks a pinned header and 0 an ordinary row, matching the two view types. sectionIndex is
	 * the section the row belongs to, and sectionPosition is a header's row position.
	 */
	public static class ListItem {
		public AddFriendInfo info;
		public String title;

		public int itemType = 0;
		public int sectionIndex;
		public int sectionPosition;

	}

	/**
	 * Indexed by section number; setSectionCount must size it and setSectionItem must fill it
	 * before the section lookups run.
	 */
	private ListItem[] sections;

	@Override
	public int getItemViewType(int position) {
		return getItemAt(position).itemType;
	}

	@Override
	public boolean isItemViewTypePinned(int itemType) {
		return itemType == 1 ? true : false;
	}

	public void setSectionCount(int count) {
		sections = new ListItem[count];
	}

	public void setSectionItem(ListItem item, int index) {
		sections[index] = item;
	}

	public ListItem[] getSections() {
		return sections;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// An index at or past the end is clamped to the last section, so index 7 with 5 sections
		// returns the header position of section 4.
		if (sectionIndex >= sections.length) {
			sectionIndex = sections.length - 1;
		}
		return sections[sectionIndex].sectionPosition;
	}

	@Override
	public int getSectionForPosition(int position) {
		// A position at or past the end is clamped to the last row before its sectionIndex is
		// read.
		if (position >= getCount()) {
			position = getCount() - 1;
		}
		return getItemAt(position).sectionIndex;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	public void enableInviteMode(){
		this.inviteMode = true;
	}

	public void setItems(ArrayList<ListItem> items) {
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	public int getCount() {
		return items.size();
	}

	public ListItem getItemAt(int position) {
		return items.get(position);
	}

	public Object getItem(int position) {
		return getItemAt(position);
	}

	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		CircleImageView avatar;
		TextView nickname;
		TextView localName;
		TextView title;
		Button stateButton;
		View contentView;
	}

	/**
	 * One instance lives on each recycled button, and getView moves it to the bound row, so a
	 * click reads whatever row that view currently shows.
	 */
	class AddFriendClickListener implements View.OnClickListener {
		int position;

		public void setPosition(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			final ListItem item = items.get(position);
			AddFriendInfo info = item.info;
			if (info != null) {
				// Idol 0 asks the server to follow this user. On a result of 1 the row becomes a
				// followed one, and the count in the first row's title drops by one.
				if (info.getIdol() == 0) {
					UserUtils.setIdol(new HttpCallback() {

						@Override
						public void onSuccess(String t) {
							if (!TextUtils.isEmpty(t)) {
								try {
									TolerantJsonObject res = new TolerantJsonObject(t);
									if (res != null && 1 == res.getInt("result")) {// 设置成功
										// 第一个标题中“个”前面的数字减一
										ListItem title = items.get(0);
										String substring = title.title.substring(
												0, title.title.indexOf("个"));
										// For a first title of "5个…", substring gives "5" and
										// count becomes 4, which is formatted into
										// add_friend_title_added. A count that would fall below
										// zero leaves the title untouched.
										int count = Integer.parseInt(substring) - 1;
										if (count >= 0) {
											String add_friend_title_added = context
													.getResources().getString(
															R.Strings.add_friend_title_added,
															count);
											title.title = add_friend_title_added;
											items.set(0, title);
										}
										// Changing the stored info is enough for getView to draw
										// the followed button after notifyDataSetChanged.
										item.info.setIdol(1);
										notifyDataSetChanged();
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
					}, info.getGuid());

				} else if (info.getIdol() == 2) {
					// In invite mode the invite goes by nickname, otherwise by the contact's key.
					if(inviteMode){
						InviteHelper.inviteByNickname(context, info.getNickname());
					} else {
						InviteHelper.sendInvite(context, info.getKey());
					}
				} else if (info.getIdol() == 1) {
					//关注过的好友
					ShareHelper.showToast(context, "已经关注该好友");
				}
			}
		}
	}

	/**
	 * Rebinds a recycled row. The listener is kept as the button's tag, so it is created once per
	 * view and only repositioned afterwards.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		AddFriendClickListener listener = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.Layout2.add_friend_child, null);
			holder = new ViewHolder();
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.Id.add_friend_item_icon);
			holder.nickname = (TextView) convertView
					.findViewById(R.Id.add_friend_item_nick);
			holder.localName = (TextView) convertView.findViewById(R.Id.add_friend_item_nick_local);
			holder.stateButton = (Button) convertView
					.findViewById(R.Id.add_friend_item_state);
			holder.title= (TextView) convertView.findViewById(R.Id.add_friend_item_title);
			holder.contentView = convertView.findViewById(R.Id.add_friend_item_content);
			listener = new AddFriendClickListener();
			holder.stateButton.setOnClickListener(listener);
			holder.stateButton.setTag(listener);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			listener = (AddFriendClickListener) holder.stateButton.getTag();
		}
		ListItem item  = getItemAt(position);
		AddFriendInfo data = item.info ;
		// Person rows hide the title and show the content block. localName is hidden first and
		// shown again only for idol 0 and 1, so an invite row does not keep an old name from a
		// recycled view.
		if (data != null) {
			holder.title.setVisibility(View.GONE);
			holder.contentView.setVisibility(View.VISIBLE);
			holder.localName.setVisibility(View.GONE);
			imageLoader.loadImage(data.getHeader(), holder.avatar);
			holder.nickname.setText(data.getNickname());
			if (data.getIdol() == 0) {
				holder.avatar.setVisibility(View.VISIBLE);
				holder.localName.setText(data.getLocalname());
				holder.localName.setVisibility(View.VISIBLE);
				holder.stateButton
						.setBackgroundResource(R.drawable.video_details_add_idol);
				holder.stateButton.setText("关注");
			} else if(data.getIdol() == 2){
				// Invite rows show the avatar only in invite mode.
				if(inviteMode){
					holder.avatar.setVisibility(View.VISIBLE);
				} else {
					holder.avatar.setVisibility(View.GONE);
				}
				holder.stateButton.setBackgroundResource(R.drawable.invite);
				holder.stateButton.setText("邀请");
			} else if(data.getIdol() == 1){
				holder.avatar.setVisibility(View.VISIBLE);
				holder.localName.setText(data.getLocalname());
				holder.localName.setVisibility(View.VISIBLE);
				holder.stateButton
				.setBackgroundResource(R.drawable.addidoled);
		        holder.stateButton.setText("已关注");
			}
			// Only person rows move the listener; title rows leave it pointing at whatever row the
			// view showed before.
			listener.setPosition(position);
		} else {
			holder.contentView.setVisibility(View.GONE);
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(getItemAt(position).title);
		}
		// Both branches set a background because a recycled view otherwise keeps the colour of its
		// previous row. Pinned headers get the main background colour and all other rows are
		// transparent.
		if(item.itemType == 1){
			convertView.setBackgroundColor(parent.getResources().getColor(ResourceIds.Color.main_bg_color));
		} else {
			convertView.setBackgroundColor(0x00000000);
		}
		return convertView;
	}
}
