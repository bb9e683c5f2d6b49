/*
 * Lists found users as rows with an avatar, a nickname with a sex icon, a summary and a follow
 * button. addFriends appends and clearFriends empties, and both redraw the list. Each row view
 * keeps one follow listener and one avatar listener as view tags. getView moves them to the bound
 * position, and a click reads the friend at that position. Following sends a request and marks the
 * user followed on success, while the avatar, and the button for users already followed, open the
 * user's personal page with the row position passed along.
 */
package com.rd.friend;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rd.image.AvatarLoader;
import com.rd.util.ShareHelper;
import com.rd.user.UserUtils;
import com.rd.model.AddFriendInfo;
import com.rd.net.HttpCallback;
import com.rd.upload.TolerantJsonObject;
import com.rd.ui.CircleImageView;
import com.landerix.lib.R;
import com.rd.kx.resources.ResourceIds;

import java.util.ArrayList;

import org.json.JSONException;

public class FindUserAdapter extends BaseAdapter {
	Activity activity;
	LayoutInflater inflater;
	ArrayList<AddFriendInfo> friends;
	/**
	 * Overwritten on every getView with the friend being bound, so it holds the last row drawn.
	 */
	AddFriendInfo current;
	private AvatarLoader avatarLoader;
	public FindUserAdapter(Activity activity, AvatarLoader avatarLoader) {
		this.activity = activity;
		friends = new ArrayList<AddFriendInfo>();
		inflater = LayoutInflater.from(this.activity);
		this.avatarLoader = avatarLoader;
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	public void addFriends(ArrayList<AddFriendInfo> friends) {
		this.friends.addAll(friends);
		notifyDataSetChanged();
	}

	public void clearFriends() {
		this.friends.clear();
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return getFriend(position);
	}

	public AddFriendInfo getFriend(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		CircleImageView avatar;
		TextView nickname;
		TextView summary;
		TextView lookButton;
	}

	class FindUserFollowListener implements View.OnClickListener {
		int position;

		public void setPosition(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			final AddFriendInfo info = getFriend(position);
			// Users without a guid are ignored on click, since both actions pass the guid.
			if (info != null && !TextUtils.isEmpty(info.getGuid())) {
				if (info.getIdol() == 0) {
					// The position is copied because the shared listener may move to another row
					// before the server answers.
					final int clickedPosition = position;
					UserUtils.setIdol(new HttpCallback() {
						@Override
						public void onSuccess(String t) {
							if (!TextUtils.isEmpty(t)) {
								try {
									TolerantJsonObject res = new TolerantJsonObject(t);
									if (res != null
											&& 1 == res.getInt("result")) {
										info.setIdol(1);
										// info is the object read from the list at click time, so
										// storing it back at its click-time position, if it is
										// still there, and notifying redraws the button as
										// followed.
										if (clickedPosition < friends.size()
												&& friends.get(clickedPosition) == info) {
											friends.set(clickedPosition, info);
										}
										notifyDataSetChanged();
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
					}, info.getGuid());
				} else {
					// Any idol value other than 0 opens the personal page instead, passing the row
					// position.
					ShareHelper.openPersonalForResult(activity, info.getGuid(), position);
				}
			}
		}
	}

	class AvatarClickListener implements View.OnClickListener {
		int position;

		public void setPosition(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			AddFriendInfo info = getFriend(position);
			if (info != null && !TextUtils.isEmpty(info.getGuid())) {
				ShareHelper.openPersonalForResult(activity, info.getGuid(), position);
			}
		}
	}

	/**
	 * Listeners are created only along with a new view and kept as tags, so recycled rows reuse
	 * them.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		FindUserFollowListener findUserFollowListener;
		AvatarClickListener avatarClickListener;

		if (convertView == null) {

			holder = new ViewHolder();

			convertView = inflater.inflate(R.Layout2.find_user_item, null);
			holder.nickname = (TextView) convertView
					.findViewById(R.Id.find_user_nick);
			holder.summary = (TextView) convertView
					.findViewById(R.Id.find_user_summary);
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.Id.find_user_icon);
			holder.lookButton = (TextView) convertView
					.findViewById(R.Id.find_user_look);
			findUserFollowListener = new FindUserFollowListener();
			holder.lookButton.setOnClickListener(findUserFollowListener);
			holder.lookButton.setTag(findUserFollowListener);
			avatarClickListener = new AvatarClickListener();
			holder.avatar.setOnClickListener(avatarClickListener);
			holder.avatar.setTag(avatarClickListener);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			findUserFollowListener = (FindUserFollowListener) holder.lookButton
					.getTag();
			avatarClickListener = (AvatarClickListener) holder.avatar.getTag();
		}

		current = friends.get(position);
		if (current != null) {
			holder.nickname.setText(current.getNickname());
			// Sex 0 gets the male icon and every other value the female icon, drawn to the right
			// of the nickname.
			if (current.getSex() == 0) {// 男
				holder.nickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.my_video_userinfo_sex_male, 0);
			} else {
				holder.nickname.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.my_video_userinfo_sex_female, 0);
			}
			holder.summary.setText(current.getLocalname());
			// Only idol 0 and 1 restyle the button; any other value leaves the styling the
			// recycled view last had.
			if (current.getIdol() == 0) {
				holder.lookButton.setText(R.Strings.setidol);
				holder.lookButton
						.setBackgroundResource(R.drawable.video_details_add_idol);
				holder.lookButton.setTextColor(Color.WHITE);
			} else if (current.getIdol() == 1) {
				holder.lookButton.setText(R.Strings.addidoled);
				holder.lookButton.setBackgroundResource(R.drawable.addidoled);
				holder.lookButton.setTextColor(activity.getResources()
						.getColor(ResourceIds.Color.transparent_black));
			}
			avatarLoader.loadImage(current.getHeader(), holder.avatar);
			// Positions are set only for a non-null friend; for a null entry both listeners keep
			// pointing at the previous row.
			findUserFollowListener.setPosition(position);
			avatarClickListener.setPosition(position);
		}
		return convertView;
	}
}
