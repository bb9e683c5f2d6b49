/*
 * Shows three invite lists on a paged layout: phone contacts read from the contacts provider, Sina
 * Weibo friends fetched page by page through ShareSDK, and a Tencent list whose loader has an
 * empty body. Each row can send an invite or open a recommend screen. Radio buttons snap the
 * ScrollLayout to a page, and its screen-change callback sets currentTab, which decides how search
 * text is applied. Tapping the search box hides the tab bar and greys every list through
 * setContentEnabled; non-empty text re-enables them with filtered rows, and the back-to-list
 * button clears the text. Contacts are filtered by querying the provider again, while fan lists
 * are filtered in memory through each adapter's Filter.
 */
package com.rd.kx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rd.kx.upload.VideoUploadHandler;
import com.rd.kx.resources.R;
import com.rd.kx.utils.VideoUtils;
import com.rd.kx.ui.FlipAnimation;
import com.rd.media.modal.FriendItem;
import com.rd.media.modal.VideoItemList;
import com.rd.ui.BounceListView;
import com.rd.ui.ScrollLayout;
import com.rd.util.DialogHelper;
import com.rd.util.InviteHelper;
import com.rd.xpk.editor.util.Logger;
import com.rd.util.ThreadPoolHelper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Activity behind the three invite lists. Its inner adapters read the outer lists and fields
 * directly, so the adapters, the loaders and setContentEnabled all share one set of state.
 */
@SuppressLint("HandlerLeak")
public class AppRecommendActivity extends BaseActivity {

	private EditText searchEditText;
	/**
	 * loadSinaFans sends this handler code 1 when a request fails, which shows a failure toast.
	 */
	private StatusHandler messageHandler;
	protected VideoUploadHandler recommendListener;
	/**
	 * Hidden while search mode is on and shown again by resetSearch.
	 */
	ViewGroup tabBar;

	/**
	 * Holds the list pages. Screen 0 is contacts, 1 is Sina fans, and onPageChanged maps any other
	 * index to Tencent.
	 */
	private ScrollLayout inviteeScrollLayout;
	private FrameLayout addressListFrame;
	private FrameLayout tencentFansFrame;
	private FrameLayout sinaFansFrame;

	private RadioButton addressBookRadio;
	private RadioButton sinaFansRadio;

	private BounceListView addressListView;
	private PullToRefreshListView sinaFansListView;
	private PullToRefreshListView tencentFansListView;
	private Button backToListButton;
	/**
	 * Each invite button field holds the button of whichever row getView built last.
	 * setContentEnabled toggles only that one button and checks for null because no row may exist
	 * yet.
	 */
	private Button addressInviteButton;
	private Button sinaInviteButton;
	private Button tencentInviteButton;

	private boolean addressTabActive = true;
	private boolean sinaTabActive = true;

	/**
	 * These stay null until the init methods run, which is why loadContacts checks addressAdapter
	 * before notifying it.
	 */
	AddressBookAdapter addressAdapter = null;
	TencentFansAdapter tencentAdapter = null;
	SinaFansAdapter sinaAdapter = null;

	/**
	 * Set to this activity by the init methods and again by each adapter constructor. They supply
	 * the content resolver and the row inflater, so addressContext must be set before loadContacts
	 * runs.
	 */
	Context addressContext = null;
	Context tencentContext = null;
	Context sinaContext = null;

	/**
	 * Parallel lists filled by loadContacts. Index i in each refers to the same phone row, so all
	 * three are cleared and appended together, and AddressBookAdapter reads them at the same
	 * position. A photo entry is null when the contact has no photo.
	 */
	private ArrayList<String> contactNames = new ArrayList<String>();
	private ArrayList<String> contactNumbers = new ArrayList<String>();
	private ArrayList<Bitmap> contactPhotos = new ArrayList<Bitmap>();

	/**
	 * Fans collected so far. parseFansResponse appends to these lists, and sinaFans.pageIndex is
	 * the page requested next, so the lists grow across refreshes instead of being replaced.
	 */
	VideoItemList tencentFans = new VideoItemList();
	VideoItemList sinaFans = new VideoItemList();

	// 定义需要获取的联系人字段信息
	private static final String[] PHONE_PROJECTION = new String[] {
			Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID,
			Phone.CONTACT_ID };

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Starts from zero the counters that parseFansResponse advances.
		tencentFans.totalPages = 0;
		sinaFans.pageIndex = 0;

		pageName = getString(R.string.activity_page_name_app_recommend);

		setContentView(R.layout.activity_app_recommend);

		// init shareSDK
		ShareSDK.initSDK(this);

		((TextView) findViewById(R.id.tv_Title)).setText(VideoUtils
				.getActivityLabel((Activity) this, (CharSequence) ""));

		// Bound to the looper of the thread running onCreate, so a toast requested from a
		// pool-thread error callback is shown on the UI thread.
		messageHandler = new StatusHandler(Looper.myLooper(), this);
		Button backButton = (Button) findViewById(R.id.btnNavigationPrevious);
		backButton.setText(getString(R.string.back));
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.btnNavigationNext).setVisibility(View.GONE);

		backToListButton = (Button) findViewById(R.id.btnBackToList);
		backToListButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				resetSearch();
			}
		});

		tabBar = (ViewGroup) findViewById(R.id.appRecommend_tab_bar);
		searchEditText = (EditText) findViewById(R.id.appRecommend_search);
		searchEditText.setHint(R.string.app_recommend_search_hint_address);
		// Tapping the field enters search mode; the content stays greyed until text is typed.
		searchEditText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showSearchMode();
			}
		});
		// Each edit runs filterContacts again with the full current text, so clearing the field
		// restores the unfiltered lists.
		searchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				filterContacts(s);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// initTabs finds the three frames and the list inits find the list views, and
		// setContentEnabled uses both. It can only run once all four calls have finished.
		initTabs();

		initAddressList();
		initTencentList();
		initSinaList();
	}

	/**
	 * Routes search text by currentTab. For contacts it queries the provider again with the text.
	 * For the fan tabs it runs the adapter's Filter, whose getFilter call also switches the
	 * adapter to its filtered list. Empty text greys the content again, matching the state right
	 * after entering search mode.
	 */
	private void filterContacts(CharSequence s) {
		Logger.debug("texchang", s.toString());
		if (currentTab == TAB_ADDRESS) {
			loadContacts(s);
			if (s.length() > 0)
				setContentEnabled(true);
			else
				setContentEnabled(false);

		} else if (currentTab == TAB_SINA) {
			if (s.length() > 0) {
				sinaAdapter.getFilter().filter(s);
				setContentEnabled(true);
			} else {
				// Setting filterActive to false makes getCount and getView read the full list
				// again. The last filter result stays in filteredFans until the next filter run.
				sinaAdapter.filterActive = false;
				sinaAdapter.notifyDataSetChanged();
				setContentEnabled(false);
			}
		} else if (currentTab == TAB_TENCENT) {
			if (s.length() > 0) {
				tencentAdapter.getFilter().filter(s);
				setContentEnabled(true);
			} else {
				tencentAdapter.filterActive = false;
				tencentAdapter.notifyDataSetChanged();
				setContentEnabled(false);
			}
		}
	}

	/**
	 * Order matters here. setText("") fires the TextWatcher, which calls filterContacts with empty
	 * text and greys the content, so setContentEnabled(true) has to come last to undo that.
	 */
	private void resetSearch() {
		searchEditText.setText("");
		tabBar.setVisibility(View.VISIBLE);
		backToListButton.setVisibility(View.GONE);
		// toggleSoftInput flips the keyboard's visibility rather than forcing it hidden;
		// HIDE_NOT_ALWAYS is the hide flag it passes.
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		inputMethodManager.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
		setContentEnabled(true);
	}

	private void showSearchMode() {
		tabBar.setVisibility(View.GONE);
		backToListButton.setVisibility(View.VISIBLE);
		setContentEnabled(false);
	}

	@SuppressWarnings("deprecation")
	private void setContentEnabled(boolean enabled) {
		final Drawable alpha_gray = getBaseContext().getResources()
				.getDrawable(R.drawable.alpha_gray);
		if (enabled) {
			addressListFrame.setForeground(null);
			sinaFansFrame.setForeground(null);
			tencentFansFrame.setForeground(null);

		} else {

			addressListFrame.setForeground(alpha_gray);
			sinaFansFrame.setForeground(alpha_gray);
			tencentFansFrame.setForeground(alpha_gray);
		}

		addressListView.setEnabled(enabled);
		sinaFansListView.setEnabled(enabled);
		sinaFansListView.setPullToRefreshOverScrollEnabled(enabled);
		tencentFansListView.setEnabled(enabled);
		tencentFansListView.setPullToRefreshOverScrollEnabled(enabled);

		if (null != addressInviteButton)
			addressInviteButton.setEnabled(enabled);
		if (null != sinaInviteButton)
			sinaInviteButton.setEnabled(enabled);
		if (null != tencentInviteButton)
			tencentInviteButton.setEnabled(enabled);

	}

	/**
	 * addressContext must be set before loadContacts reads its content resolver. The first load
	 * runs while addressAdapter is still null, so loadContacts skips the notify, and the new
	 * adapter reads the filled lists once it is attached.
	 */
	private void initAddressList() {

		addressContext = this;
		addressListView = (BounceListView) findViewById(R.id.lvAddressList);
		loadContacts("");
		addressAdapter = new AddressBookAdapter(this);
		addressListView.setAdapter(addressAdapter);

	}

	/**
	 * The list starts with pull-from-start only. loadSinaFans switches it to BOTH after a
	 * successful response, so a pull at the end fetches the next page.
	 */
	private void initSinaList() {

		sinaContext = this;
		sinaFansListView = (PullToRefreshListView) findViewById(R.id.lvSinaFansList);
		sinaAdapter = new SinaFansAdapter(this);
		sinaFansListView.setAdapter(sinaAdapter);
		sinaFansListView.setMode(Mode.PULL_FROM_START);
		sinaFansListView
				.setOnRefreshListener(new OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(PullToRefreshBase<ListView> refreshView) {
						loadSinaFans();
					}
				});

	}

	/**
	 * Wired the same way as the Sina list, but a pull here only calls loadTencentFans.
	 */
	private void initTencentList() {

		tencentContext = this;
		tencentFansListView = (PullToRefreshListView) findViewById(R.id.lvTencentFansList);
		tencentAdapter = new TencentFansAdapter(this);

		tencentFansListView.setAdapter(tencentAdapter);
		tencentFansListView.setMode(Mode.PULL_FROM_START);
		tencentFansListView
				.setOnRefreshListener(new OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(PullToRefreshBase<ListView> refreshView) {
						loadTencentFans();

					}
				});

	}

	/**
	 * Rebuilds the three contact lists from scratch on each call. Empty text queries every phone
	 * row. Otherwise the display-name column is matched with " like ?": typing "an" binds the
	 * argument "%an%", a substring match. A contact with several numbers yields one entry per
	 * number, because the query runs over phone rows.
	 */
	private void loadContacts(CharSequence name) {

		ContentResolver cr = addressContext.getContentResolver();
		contactNames.clear();
		contactNumbers.clear();
		contactPhotos.clear();

		final Cursor phonesCursor;

		if (name.length() == 0) {
			phonesCursor = cr.query(Phone.CONTENT_URI, PHONE_PROJECTION, null,
					null, null);
		} else {
			phonesCursor = cr.query(Phone.CONTENT_URI, PHONE_PROJECTION,
					PHONE_PROJECTION[0] + " like ?",
					new String[] { "%" + name + "%" }, null);
		}

		// When the query returns null, the lists stay empty and the adapter is still notified.
		if (phonesCursor != null) {

			// Columns are read by index, so they follow PHONE_PROJECTION's order: 0 name, 1
			// number, 2 photo id, 3 contact id. Rows with no number are dropped before anything is
			// added, which keeps the three lists the same length.
			while (phonesCursor.moveToNext()) {

				// 得到手机号码
				String phoneNumber = phonesCursor.getString(1);
				// 当手机号码为空的或者为空字段 跳过当前循环
				if (TextUtils.isEmpty(phoneNumber))
					continue;

				// 得到联系人名称
				String contactName = phonesCursor.getString(0);
				// 得到联系人ID
				Long contactid = phonesCursor.getLong(3);
				// 得到联系人头像ID
				Long photoid = phonesCursor.getLong(2);
				// 得到联系人头像Bitamp

				Bitmap contactPhoto = null;
				// photoid 大于0 表示联系人有头像
				if (photoid > 0) {
					// The photo stream is opened from a URI built on the contact id. The photo id
					// only decides whether to try.
					Uri uri = ContentUris.withAppendedId(
							ContactsContract.Contacts.CONTENT_URI, contactid);
					InputStream input = ContactsContract.Contacts
							.openContactPhotoInputStream(cr, uri);
					contactPhoto = BitmapFactory.decodeStream(input);
				}

				contactNames.add(contactName);
				contactNumbers.add(phoneNumber);
				contactPhotos.add(contactPhoto);

			}

			phonesCursor.close();
		}

		if (null != addressAdapter) {
			addressAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Shows one row per entry in the contact lists; getItem and getItemId both return the position
	 * itself.
	 */
	class AddressBookAdapter extends BaseAdapter {

		boolean hasLoaded = false;

		public AddressBookAdapter(Context context) {
			addressContext = context;
		}

		@Override
		public int getCount() {
			return contactNames.size();
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Each row's invite button captures that row's number and sends an invite through
		 * InviteHelper. The button is also stored in addressInviteButton, so that field ends up
		 * pointing at the last row built.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			ImageView colorImage = null;
			TextView name = null;
			final String number = contactNumbers.get(position);

			if (convertView == null
					|| position < contactNumbers.size()) {

				convertView = LayoutInflater.from(addressContext).inflate(
						R.layout.app_recommend_address_list, null);
				colorImage = (ImageView) convertView
						.findViewById(R.id.color_image);
				name = (TextView) convertView.findViewById(R.id.tvAddressName);
				addressInviteButton = (Button) convertView
						.findViewById(R.id.btnRec);

			}

			addressInviteButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					InviteHelper.sendInvite(AppRecommendActivity.this, number);
				}
			});

			name.setText(contactNames.get(position));
			colorImage.setImageBitmap(contactPhotos.get(position));

			return convertView;
		}

	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.activity_in_from_left,
				R.anim.activity_out_to_right);
	}

	/**
	 * Tab codes stored in currentTab; filterContacts branches on them.
	 */
	private final static int TAB_ADDRESS = 1;
	private final static int TAB_SINA = 2;
	private final static int TAB_TENCENT = 3;

	private int currentTab = TAB_ADDRESS;

	/**
	 * Only two radio buttons are wired: contacts to screen 0 and Sina to screen 1. Page changes in
	 * this code come from snapToScreen calls.
	 */
	private void initTabs() {

		inviteeScrollLayout = (ScrollLayout) findViewById(R.id.slInviteeList);
		inviteeScrollLayout.setIsScroll(false);
		inviteeScrollLayout
				.setScrollListener(new com.rd.ui.ScrollLayout.ScrollListener() {

					@Override
					public void onScreenChanged(int screenIndex) {
						// Every screen change, including those started by the radio buttons, goes
						// through onPageChanged, which keeps the radios and currentTab in step.
						onPageChanged(screenIndex);
					}

					@Override
					public void onScrolled(int dx, int dy, int oldX, int oldY) {
					}

					@Override
					public void onEdgeReached() {
					}

				});

		addressBookRadio = (RadioButton) findViewById(R.id.rbAddressBook);
		addressBookRadio.setChecked(true);
		addressBookRadio.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				scrollToPage(0, true);
			}
		});

		sinaFansRadio = (RadioButton) findViewById(R.id.rbSinaFans);
		sinaFansRadio.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				scrollToPage(1, true);
			}
		});

		addressListFrame = (FrameLayout) findViewById(R.id.flAddressList);
		tencentFansFrame = (FrameLayout) findViewById(R.id.flTencentFansList);
		sinaFansFrame = (FrameLayout) findViewById(R.id.flSinaFansList);
	}

	/**
	 * With animation it snaps at once; otherwise it waits 500 ms through postDelayed and then
	 * calls the two-argument snapToScreen.
	 */
	protected void scrollToPage(final int position, boolean isAnimationEnabled) {
		if (isAnimationEnabled) {
			inviteeScrollLayout.snapToScreen(position);
		} else {
			inviteeScrollLayout.postDelayed(new Runnable() {
				@Override
				public void run() {
					inviteeScrollLayout.snapToScreen(position, true);
				}
			}, 500);
		}
	}

	/**
	 * Checks the radio for the new screen, unchecks the other, and then selects the tab from the
	 * radio state. Screen 0 gives contacts and 1 gives Sina; any other index, such as 2, unchecks
	 * both radios and selects Tencent.
	 */
	protected void onPageChanged(int screenIndex) {
		Logger.debug("onVideoListViewChanged", "" + screenIndex);

		addressBookRadio.setChecked(screenIndex == 0);
		sinaFansRadio.setChecked(screenIndex == 1);

		if (addressBookRadio.isChecked()) {
			selectAddressTab();
		} else if (sinaFansRadio.isChecked()) {
			selectSinaTab();
		} else {
			selectTencentTab();
		}
	}

	private void selectAddressTab() {
		currentTab = TAB_ADDRESS;
		searchEditText.setHint(R.string.app_recommend_search_hint_address);
	}

	/**
	 * Runs on every visit to the tab, not just the first, so switching back to Sina sends another
	 * request.
	 */
	private void selectSinaTab() {
		currentTab = TAB_SINA;
		searchEditText.setHint(R.string.app_recommend_search_hint_sina);
		loadSinaFans();
	}

	/**
	 * Runs the request on a pool thread. The callback posts parseFansResponse, which appends to
	 * sinaFans, and the adapter refresh to the UI thread. Each call asks for the next page of
	 * 50, because pageIndex advances after every non-empty response.
	 */
	private void loadSinaFans() {

		ThreadPoolHelper.execute(new Runnable() {

			public void run() {
				Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
				// Each callback routes its view work through runOnUiThread, because list views may
				// only be touched on the UI thread.
				platform.setPlatformActionListener(new PlatformActionListener() {

					@Override
					public void onError(Platform platform, int action,
							Throwable t) {

						t.printStackTrace();
						Logger.debug("onError---", platform.getName());
						// Code 1 makes StatusHandler show the load-failed toast; the refresh
						// spinner is then stopped on the UI thread.
						messageHandler.sendEmptyMessage(1);
						runOnUiThread(new Runnable() {
							public void run() {
								sinaFansListView.onRefreshComplete();
							}
						});
					}

					@Override
					public void onComplete(final Platform platform, int action,
							final HashMap<String, Object> res) {

						runOnUiThread(new Runnable() {

							public void run() {

								// Parsing runs on the UI thread too, so sinaFans changes only on
								// the thread the adapter reads it from.
								parseFansResponse(res, platform);
								if (null != sinaAdapter) {
									sinaAdapter.notifyDataSetChanged();
									sinaFansListView.onRefreshComplete();
									sinaFansListView.setMode(Mode.BOTH);
								}
							}
						});
					}

					@Override
					public void onCancel(Platform platform, int action) {
						Logger.debug("cancelllllll", platform.getName());
						runOnUiThread(new Runnable() {
							public void run() {
								sinaFansListView.onRefreshComplete();
							}
						});
					}
				});
				// This only starts the request; its result reaches the listener set above.
				platform.listFriend(50, sinaFans.pageIndex, null);
			}
		});
	}

	private void selectTencentTab() {
		currentTab = TAB_TENCENT;
		searchEditText.setHint(R.string.app_recommend_search_hint_tencent);
		loadTencentFans();
	}

	/**
	 * Turns message codes into toasts: 0 uses the all-fans-loaded text and 1 the load-failed text.
	 * Any other code leaves the message null, and DialogHelper.showToast is still called with it.
	 */
	class StatusHandler extends Handler {

		private Context context;

		public StatusHandler(Looper looper, Context context) {
			super(looper);
			this.context = context;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			String message = null;

			if (msg != null) {
				switch (msg.what) {
				case 0:
					message = getString(R.string.app_recommend_all_fans_loaded);
					break;
				case 1:
					message = getString(R.string.app_recommend_fans_load_failed);
					break;
				default:
				}
			}

			DialogHelper.showToast(
					AppRecommendActivity.this,
					getString(R.string.app_name),
					message, 2000);

		}

	}

	/**
	 * Shows either sinaFans or the last filter result, chosen by filterActive. getFilter sets
	 * filterActive as a side effect, so the adapter switches to filteredFans as soon as filtering
	 * is requested, before any results arrive.
	 */
	public class SinaFansAdapter extends BaseAdapter implements Filterable {

		private SinaFansFilter fansFilter;

		VideoItemList filteredFans = new VideoItemList();

		Boolean filterActive = false;

		public SinaFansAdapter(Context context) {
			sinaContext = context;
		}

		@Override
		public int getCount() {

			return filterActive ? filteredFans.size() : sinaFans.size();

		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public Filter getFilter() {
			filterActive = true;
			if (fansFilter == null) {
				fansFilter = new SinaFansFilter();
			}
			return fansFilter;
		}

		class SinaFansFilter extends Filter {

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				VideoItemList matches = new VideoItemList();
				FilterResults filterResults = new FilterResults();
				for (int i = 0; i < sinaFans.size(); i++) {
					FriendItem friend = sinaFans.get(i);
					if (friend.getNick().contains(constraint))
						matches.add(friend);
				}
				filterResults.values = matches;
				filterResults.count = matches.size();
				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				// Filter delivers results here on the UI thread. When nothing matches, the adapter
				// is invalidated instead of just notified of a change.
				filteredFans = (VideoItemList) results.values;
				if (results.count > 0) {
					sinaAdapter.notifyDataSetChanged();
				} else {
					sinaAdapter.notifyDataSetInvalidated();
				}

			}
		}

		/**
		 * Creates a new downloader and AsyncTask on each call, so every getView starts its own
		 * avatar download.
		 */
		private void loadAvatar(ImageView avatarView, String avatarURL) {
			ImageDownloader avatarDownloader = new ImageDownloader();
			SinaImageLoadTask loadTask = new SinaImageLoadTask(avatarDownloader,
					avatarView);
			loadTask.execute(avatarURL);
		}

		/**
		 * Takes the fan from the same list getCount uses and fills the row. The invite button
		 * captures the fan through a final copy, so each row opens the recommend page with its own
		 * name, nick and the source "sina". The avatar load and a flip animation with duration 500
		 * start on every call.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			ImageView iv = null;
			TextView tv = null;
			FriendItem friend = null;

			if (filterActive)
				friend = filteredFans.get(position);
			else
				friend = sinaFans.get(position);

			if (convertView == null
					|| (position < (filterActive ? filteredFans.size()
							: sinaFans.size()))) {

				convertView = LayoutInflater.from(sinaContext).inflate(
						R.layout.app_recommend_sina_list, null);
				iv = (ImageView) convertView.findViewById(R.id.ivFansHead);
				tv = (TextView) convertView.findViewById(R.id.tvFansNick);
				sinaInviteButton = (Button) convertView.findViewById(R.id.btnRec);

				final FriendItem selected = friend;
				sinaInviteButton.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						openRecommendPage(selected.getName(), selected.getNick(), "sina");
					}
				});
				;
			}

			tv.setText(friend.getNick().toString());
			loadAvatar(iv, friend.getAvatarUrl());
			FlipAnimation anm = new FlipAnimation(90.0F, 0.0F, 25.0F, 25.0F, 20.0F, 25.0F);
			anm.setDuration(500);
			iv.startAnimation(anm);

			return convertView;
		}

		/**
		 * Fetches one avatar into the image cache directory in the background and sets it on the
		 * row's view when done. An exception is printed and yields a null URI, which onPostExecute
		 * ignores, so the view keeps its current image.
		 */
		private final class SinaImageLoadTask extends AsyncTask<String, Void, Uri> {

			private ImageDownloader avatarDownloader;
			private ImageView avatarView;

			public SinaImageLoadTask(ImageDownloader avatarDownloader,
					ImageView avatarView) {
				this.avatarDownloader = avatarDownloader;
				this.avatarView = avatarView;
			}

			@Override
			protected Uri doInBackground(String... urls) {
				Uri avatarUri = null;
				try {
					avatarUri = avatarDownloader.loadImageUri(urls[0],
							VideoUtils.getImageCacheDir());
				} catch (Exception e) {
					e.printStackTrace();
				}
				return avatarUri;
			}

			@Override
			protected void onPostExecute(Uri avatarUri) {
				super.onPostExecute(avatarUri);
				if (null != avatarView && null != avatarUri) {
					avatarView.setImageURI(avatarUri);
				}
			}
		}
	}

	/**
	 * Mirrors SinaFansAdapter for tencentFans, with its own filteredFans, filterActive flag and
	 * the invite source "tencent".
	 */
	public class TencentFansAdapter extends BaseAdapter implements Filterable {

		private TencentFansFilter fansFilter;

		VideoItemList filteredFans = new VideoItemList();

		boolean filterActive = false;

		public TencentFansAdapter(Context context) {
			tencentContext = context;
		}

		@Override
		public int getCount() {
			return filterActive ? filteredFans.size() : tencentFans.size();
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public Filter getFilter() {
			filterActive = true;
			if (fansFilter == null) {
				fansFilter = new TencentFansFilter();
			}
			return fansFilter;
		}

		class TencentFansFilter extends Filter {

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				// Unlike the Sina filter, this clears and refills the adapter's own filteredFans
				// and returns that same list, so publishResults assigns the list back to itself.
				filteredFans.clear();
				FilterResults filterResults = new FilterResults();
				for (int i = 0; i < tencentFans.size(); i++) {
					FriendItem friend = tencentFans.get(i);
					if (friend.getNick().contains(constraint))
						filteredFans.add(friend);
				}
				filterResults.values = filteredFans;
				filterResults.count = filteredFans.size();
				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				filteredFans = (VideoItemList) results.values;
				if (results.count > 0) {
					tencentAdapter.notifyDataSetChanged();
				} else {
					tencentAdapter.notifyDataSetInvalidated();
				}

			}
		}

		private void loadAvatar(ImageView avatarView, String avatarURL) {
			ImageDownloader avatarDownloader = new ImageDownloader();
			TencentImageLoadTask loadTask = new TencentImageLoadTask(
					avatarDownloader, avatarView);
			loadTask.execute(avatarURL);

		}

		/**
		 * Same row logic as the Sina adapter, plus a debug log of each nick.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			ImageView iv = null;
			TextView tv = null;
			FriendItem friend = null;
			if (filterActive)
				friend = filteredFans.get(position);
			else
				friend = tencentFans.get(position);

			if (convertView == null
					|| (position < (filterActive ? filteredFans.size()
							: tencentFans.size()))) {

				convertView = LayoutInflater.from(tencentContext).inflate(
						R.layout.app_recommend_tencent_list, null);
				iv = (ImageView) convertView.findViewById(R.id.ivFansHead);
				tv = (TextView) convertView.findViewById(R.id.tvFansNick);
				tencentInviteButton = (Button) convertView
						.findViewById(R.id.btnRec);

				final FriendItem selected = friend;
				tencentInviteButton.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						openRecommendPage(selected.getName(), selected.getNick(), "tencent");
					}
				});

			}
			tv.setText(friend.getNick().toString());
			Logger.debug("AppRecommendActivity", friend
					.getNick().toString());
			loadAvatar(iv, friend.getAvatarUrl());
			FlipAnimation anm = new FlipAnimation(90.0F, 0.0F, 25.0F, 25.0F, 20.0F, 25.0F);
			anm.setDuration(500);
			iv.startAnimation(anm);

			return convertView;
		}

		private final class TencentImageLoadTask extends AsyncTask<String, Void, Uri> {

			private ImageDownloader avatarDownloader;
			private ImageView avatarView;

			public TencentImageLoadTask(ImageDownloader avatarDownloader,
					ImageView avatarView) {
				this.avatarDownloader = avatarDownloader;
				this.avatarView = avatarView;
			}

			@Override
			protected Uri doInBackground(String... urls) {
				Uri avatarUri = null;
				try {
					avatarUri = avatarDownloader.loadImageUri(urls[0],
							VideoUtils.getImageCacheDir());
				} catch (Exception e) {
					e.printStackTrace();
				}
				return avatarUri;
			}

			@Override
			protected void onPostExecute(Uri avatarUri) {
				super.onPostExecute(avatarUri);
				if (null != avatarView && null != avatarUri) {
					avatarView.setImageURI(avatarUri);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (recommendListener != null) {
		}
	}

	/**
	 * Starts RecommendCompActivity with the extras name, nick and sinaOrTencent, then slides in
	 * from the right, the reverse of finish's transition.
	 */
	protected void openRecommendPage(String userName, String nickName,
			String sourceType) {

		Intent intent = new Intent(this, RecommendCompActivity.class);
		intent.putExtra("name", userName);
		intent.putExtra("nick", nickName);
		intent.putExtra("sinaOrTencent", sourceType);
		startActivity(intent);

		overridePendingTransition(R.anim.activity_in_from_right,
				R.anim.activity_out_to_left);
	}

	/**
	 * 
	 * 解析开放平台返回的数据
	 * 
	 * 不同的开放平台返回的数据结构都有区别
	 * 
	 * 所以需要写对应的解析逻辑代码
	 */
	private boolean parseFansResponse(HashMap<String, Object> map,
			Platform platform) {

		// Stays false, with nothing changed, when the map is null or empty. The platform name
		// picks the response layout: Sina reads users and Tencent reads info.
		boolean hasNext = false;

		if (map != null && map.size() > 0) {

			if ("SinaWeibo".equals(platform.getName())) {

				ArrayList<HashMap<String, Object>> list = (ArrayList<HashMap<String, Object>>) map
						.get("users");

				if (list != null) {

					for (HashMap<String, Object> item : list) {

						// Each Sina user becomes a FriendItem built from avatar_hd, with name
						// passed for both remaining arguments, so the nick shown for a Sina fan is
						// the user's name.
						FriendItem friend = new FriendItem(item.get("avatar_hd").toString(),
								item.get("name").toString(), item.get("name")
										.toString());

						sinaFans.add(friend);
						Logger.debug("SinaWeiboitem",
								Arrays.toString(item.entrySet().toArray()));
						Logger.debug("SinaWeiboitem",
								friend.toString());

					}

				}

				// The page index advances once per non-empty Sina response, even when users is
				// missing. With total_number 120, sinaFans holds 100 after pages 0 and 1, so
				// hasNext is true; after page 2 it holds 120 and hasNext is false.
				sinaFans.pageIndex++;

				hasNext = (((Integer) map.get("total_number")).intValue() > sinaFans.size());

			} else if ("TencentWeibo".equals(platform.getName())) {
				ArrayList<HashMap<String, Object>> list = (ArrayList<HashMap<String, Object>>) map
						.get("info");
				if (list != null) {
					for (HashMap<String, Object> item : list) {
						FriendItem friend = new FriendItem(
								item.get("https_head").toString(), item.get(
										"nick").toString(), item.get("name")
										.toString());
						tencentFans.add(friend);
					}

					// hasNext is true when the hasnext field is 0. totalPages counts only the
					// responses that carried an info list.
					hasNext = (((Integer) map.get("hasnext")).intValue() == 0);
					tencentFans.totalPages++;

				}

			}

		}
		return hasNext;

	}

	private void loadTencentFans() {
		// Loading of Tencent fans is not implemented.
	}

}
