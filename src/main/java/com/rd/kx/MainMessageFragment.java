/*
 * Runs the message tab: three counter tiles with badges, a chat entry, and a list of recent chat
 * conversations. When a logged-in user resumes with a network, the tab rebuilds its list in three
 * ordered steps. It reads non-empty conversations from EMChatManager sorted newest first, joins
 * their usernames with commas, and sends them with the user id to a contact-list request. When
 * that request finishes, it keeps only conversations whose username matches a returned contact and
 * deletes the others from EMChatManager before showing the adapter. Badge counts come from
 * PushCountStore and are redrawn whenever a "tuisongcountreceiver" broadcast arrives while the
 * fragment is resumed.
 */
package com.rd.kx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.rd.image.ImageLoader;
import com.rd.image.ImageOptions;
import com.rd.util.ContactInfoFactory;
import com.rd.activity.Message_chat;
import com.rd.user.UserSession;
import com.rd.user.PushCountStore;
import com.rd.hx.chat.User;
import com.rd.hx.chat.ChatSessionStarter;
import com.rd.hx.chat.ChatActivityLauncher;
import com.rd.hx.chat.ContactCache;
import com.rd.hx.chat.ConversationAdapter;
import com.rd.kx.resources.ResourceIds;
import com.rd.kx.utils.VideoUtils;
import com.rd.lib.storage.AppContext;
import com.rd.login.UserLogin;
import com.rd.model.ContactEntity;
import com.rd.model.IContactInfo;
import com.rd.model.IDataLoadInterface;
import com.rd.model.KXContactHandler;
import com.rd.model.MainMessageRecentlyContactJsonDataAnalysis;
import com.rd.ui.CircleProgressBar;
import com.rd.ui.RingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.ListIterator;

@SuppressLint("NewApi")
public class MainMessageFragment extends Fragment{
	private View rootView;
	private ListView conversationListView;
	private CircleProgressBar loadingProgressBar;
	private Button notLoginButton;
	private View notLoginView;
	private LinearLayout newMessageLayout;
	private TextView noDataText;
	private String userId;
	/**
	 * Set in onAttach and used for intents and the image loader, so those need the fragment to be
	 * attached.
	 */
	private Context context;
	
	private KXContactHandler contactHandler;
	/**
	 * Stays null until buildUserNames runs, so loadContacts must not be called before it.
	 */
	private StringBuilder userNamesBuilder = null;
	private List<EMConversation> conversations = new ArrayList<EMConversation>(); // 全部话题列表
	private List<User> contacts = new ArrayList<User>();//环信中的联系人列表
	private ConversationAdapter conversationAdapter;
	/**
	 * Lets callers report a load result with sendEmptyMessage(what); what is passed straight to
	 * showStatus on the thread that created the fragment.
	 */
	private Handler messageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			showStatus(msg.what);
		}
	};
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Each tile clears its count in PushCountStore before opening its page, then swaps its
			// badge back to the plain icon at once, without waiting for refreshBadges.
			if(id == ResourceIds.Id.main_message_attention){//attentionLayout
				PushCountStore.getInstance().clearFansCount();
				onTabReset();
				openAttentionList();//跳转至“我关注的”列表
				attentionNormalIcon.setVisibility(View.VISIBLE);
				attentionBadge.setVisibility(View.GONE);
			}else if(id == ResourceIds.Id.main_message_comment){//commentLayout
				PushCountStore.getInstance().clearDiscussCount();
				onTabReset();
				VideoUtils.openMessageChildPage(getActivity());
				commentNormalIcon.setVisibility(View.VISIBLE);
				commentBadge.setVisibility(View.GONE);
			}else if(id == ResourceIds.Id.main_message_like){//likeLayout
				PushCountStore.getInstance().clearLikeCount();
				onTabReset();
				openLikeList();//跳转至"喜欢的"列表
				likeNormalIcon.setVisibility(View.VISIBLE);
				likeBadge.setVisibility(View.GONE);
			}else if(id == ResourceIds.Id.not_login_layout_btn){//notLoginButton
				openLogin();
			}else if (id == ResourceIds.Id.main_message_chat) {
				openChat();
			}
		}
	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Stored here so onCreate, which runs after onAttach, can already use it in
		// initImageLoader.
		this.context = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ContactEntity is registered with ContactInfoFactory before any contact load can run.
		ContactInfoFactory.register(ContactEntity.class);//注册
		initImageLoader();
		messageReceiver=new MessageCountReceiver();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(ResourceIds.Layout2.fragment_main_message_layout, container, false);
		initViews();
		initUserId();
		return rootView;
	}

	/**
	 * 显示调用请求失败情况的提示信息
	 */
	private void showStatus(int status){
		loadingProgressBar.setVisibility(View.GONE);
		// Status 0 selects the no-conversation text and 1 the network-unavailable text. Any other
		// value keeps the previous text but still shows it and hides the progress bar.
		switch (status) {
		case 0:
			this.noDataText.setText("没有会话信息");
			break;
		case 1:
			this.noDataText.setText("网络连接不可用");
			break;
		}
		this.noDataText.setVisibility(View.VISIBLE);
		
	}
	
	private void initViews() {
		attentionText = (TextView) this.rootView.findViewById(ResourceIds.Id.tv_main_message_attention_text);
		commentText = (TextView) this.rootView.findViewById(ResourceIds.Id.tv_main_message_comment_text);
		likeText = (TextView) this.rootView.findViewById(ResourceIds.Id.tv_main_message_like_text);
		chatText = (TextView) this.rootView.findViewById(ResourceIds.Id.tv_main_message_chat_text);
		this.rootView.findViewById(ResourceIds.Id.main_message_chat).setOnClickListener(clickListener);
		likeBadge = (RingView) rootView.findViewById(ResourceIds.Id.right_like_msg);
		commentBadge = (RingView) this.rootView.findViewById(ResourceIds.Id.right_cmt_msg);
		attentionBadge = (RingView) this.rootView.findViewById(ResourceIds.Id.right_idol_msg);
		likeNormalIcon = (ImageView)this.rootView.findViewById(ResourceIds.Id.right_like_nomarl);
		commentNormalIcon = (ImageView) this.rootView.findViewById(ResourceIds.Id.right_cmt_nomarl);
		attentionNormalIcon = (ImageView) this.rootView.findViewById(ResourceIds.Id.right_idol_nomarl);
		attentionLayout = (RelativeLayout) this.rootView.findViewById(ResourceIds.Id.main_message_attention);
		attentionLayout.setOnClickListener(clickListener);
		commentLayout = (RelativeLayout) this.rootView.findViewById(ResourceIds.Id.main_message_comment);
		commentLayout.setOnClickListener(clickListener);
		likeLayout = (RelativeLayout) this.rootView.findViewById(ResourceIds.Id.main_message_like);
		likeLayout.setOnClickListener(clickListener);
		this.loadingProgressBar = (CircleProgressBar) this.rootView.findViewById(ResourceIds.Id.pb_main_message_data_loading);
		this.conversationListView =  (ListView) this.rootView .findViewById(ResourceIds.Id.lv_main_message_recently_contact_listview);
		this.conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked row's conversation username is the chat partner passed to
				// ChatActivityLauncher.
				EMConversation conversation = 
						(EMConversation) conversationAdapter.getItem(position);
				String username = conversation.getUserName();
				
				//打开聊天界面
				ChatActivityLauncher.launch(getActivity(), username);
				
			}

		});
		
		notLoginView = this.rootView.findViewById(ResourceIds.Id.not_login_view_layout);
		this.notLoginButton = (Button)this.rootView.findViewById(ResourceIds.Id.not_login_layout_btn);
		this.notLoginButton.setOnClickListener(clickListener);
		newMessageLayout = (LinearLayout)this.rootView.findViewById(ResourceIds.Id.ll_new_message_layout);
		this.noDataText = (TextView)this.rootView.findViewById(ResourceIds.Id.tv_message_no_data);
	}

    /**
     * Each counter is handled the same way. A count above zero shows it on the ring badge and
     * hides the plain icon; zero or less does the reverse. A fans count of 3 shows "3" on
     * attentionBadge, and 0 shows attentionNormalIcon. When logged out, all three badges are
     * hidden whatever the stored counts are.
     */
    void refreshBadges() {
        if (UserSession.getInstance().isLoggedIn()) {
            int fansCount = PushCountStore.getInstance().getFansCount();
            if (fansCount > 0) {
                attentionBadge.setText(String.valueOf(fansCount));
                attentionBadge.setVisibility(View.VISIBLE);
                attentionNormalIcon.setVisibility(View.GONE);
            } else {
                attentionBadge.setVisibility(View.GONE);
                attentionNormalIcon.setVisibility(View.VISIBLE);
            }

            int discussCount = PushCountStore.getInstance().getDiscussCount();
            if (discussCount > 0) {
                commentBadge.setText(String.valueOf(discussCount));
                commentBadge.setVisibility(View.VISIBLE);
                commentNormalIcon.setVisibility(View.GONE);
            } else {
                commentBadge.setVisibility(View.GONE);
                commentNormalIcon.setVisibility(View.VISIBLE);
            }

            int likeCount = PushCountStore.getInstance().getLikeCount();
            if (likeCount > 0) {
                likeBadge.setText(String.valueOf(likeCount));
                likeBadge.setVisibility(View.VISIBLE);
                likeNormalIcon.setVisibility(View.GONE);
            } else {
                likeBadge.setVisibility(View.GONE);
                likeNormalIcon.setVisibility(View.VISIBLE);
            }
        } else {
            likeBadge.setVisibility(View.GONE);
            likeNormalIcon.setVisibility(View.VISIBLE);
            commentBadge.setVisibility(View.GONE);
            commentNormalIcon.setVisibility(View.VISIBLE);
            attentionBadge.setVisibility(View.GONE);
            attentionNormalIcon.setVisibility(View.VISIBLE);
        }

    }

    /**
     * An empty hook, called by each tile click before its page opens.
     */
    void onTabReset() {
    }

    private ImageLoader imageLoader;
	private TextView attentionText;
	private TextView commentText;
	private TextView likeText;
	private TextView chatText;

    private void openAttentionList() {
        Intent intent = new Intent( context, KxspMessageChildActivity.class);
        // Uses the same activity as openLikeList; only the char extra under this key differs, 'a'
        // here and 'x' there, so the receiving activity must branch on it.
        intent.putExtra("请求分类a关注_p评论_x喜欢", 'a');
        context.startActivity( intent );
    }


    private MessageCountReceiver messageReceiver;

    /**
     * Ignores the intent's content; any matching broadcast just re-reads all three counts.
     */
    class MessageCountReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context arg0, Intent arg1) {
			refreshBadges();
		}
    	
    }

	private RingView attentionBadge;
	private RingView commentBadge;
	private RingView likeBadge;
	private RelativeLayout likeLayout;
	private RelativeLayout commentLayout;
	private RelativeLayout attentionLayout;
	private ImageView attentionNormalIcon;
	private ImageView commentNormalIcon;
	private ImageView likeNormalIcon;
    
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	private void loadContacts(){
		
		// Sends the user id and the comma-joined usernames from buildUserNames, so resetLoadState
		// and buildUserNames must run first, as loadConversations does.
		contactHandler = new KXContactHandler(new MainMessageRecentlyContactJsonDataAnalysis(
				"http://api.example/app/openapi/mutual/getcontactlist", 
				userId ,
				userNamesBuilder.toString()));
		contactHandler.onLoadJsonData(new IDataLoadInterface(){
			@Override
			public void onDataItemLoaded(IContactInfo entity) {
				// A network type of 0 is treated as offline and shows the network message. The
				// item is still processed after that.
				if(AppContext.getNetworkType(context) == 0){
				      showStatus(1);
				}
				if(entity != null){
					ContactEntity contactEntity = (ContactEntity)entity;
					// Only entities whose contact observer value is 1 and that convert to a
					// non-null User become contacts, and only those can keep a conversation.
					if(1 == contactEntity.getContactObserver()){
						User friend = contactEntity.toEMChatUser(ChatSessionStarter.getSessionId(contactEntity.getHXUserID()));
						if(friend != null){
							contacts.add(friend);
					      Log.d("--KXNewMessageFragment-->", "成功添加一个联系人选项");
						}
					}
				}
				
			}
			@Override
			public void onDataLoadFinish() {
				if(contacts != null && contacts.size() != 0){
					// The contact cache is only overwritten when at least one contact came back.
					ContactCache.saveContacts(contacts);
				}
				// Removes through the iterator to avoid ConcurrentModificationException. If
				// conversations are [a, b, c] and contacts are [a, c], then b ends with i ==
				// contacts.size(), so it is dropped here and deleted from EMChatManager.
				ListIterator<EMConversation> listIterator = conversations.listIterator();
				while (listIterator.hasNext()) {
					EMConversation conversation = listIterator.next();
					int i = 0;
					for (; i < contacts.size(); i++) {
						User friend = contacts.get(i);
						if (conversation.getUserName().equals(friend.getUsername()))
							break;
					}
					if (i == contacts.size()) {
						listIterator.remove();
						EMChatManager.getInstance().deleteConversation(conversation.getUserName());
					}
				}
				//处理普通话题列表
				if(conversations != null){
					// A fresh adapter is built over the pruned list and the list view replaces the
					// progress bar.
					conversationAdapter = new ConversationAdapter(context, conversations);
					conversationListView .setAdapter(conversationAdapter);
					showContactList();
				}else{
					messageHandler.sendEmptyMessage(0);
				}
				//销毁
				if(contactHandler != null){
					// Cleared after both finish and failure, so each loadConversations call builds
					// a new handler.
					contactHandler = null;
				}
			}

			@Override
			public void onDataLoadFailed(String messages) {
				Log.d("--KXNewMessageFragment-->", messages);
				// A message ending in the no-data suffix maps to status 0; anything else,
				// including null, maps to status 1.
				if(messages != null && messages.endsWith("无数据")){
				  messageHandler.sendEmptyMessage(0);
				}else{
				  messageHandler.sendEmptyMessage(1);
				}
				//销毁
				if(contactHandler != null){
					contactHandler = null;
				}
				
			}

		});
	}
	
	/**
	 * 显示联系人列表
	 */
	private void showContactList() {
		this.loadingProgressBar.setVisibility(View.GONE);
		conversationListView .setVisibility(View.VISIBLE);
	}

    @Override
    public void onResume() {
        super.onResume();
        // The logged-out view and message layout are toggled here on every resume, not only in
        // initUserId, so logging in or out elsewhere updates the tab.
        if (UserSession.getInstance().isLoggedIn()){
        notLoginView.setVisibility(View.GONE);
        newMessageLayout.setVisibility(View.VISIBLE);
	        if (AppContext.getNetworkType(context) == 0) {
	        	//网络不可用显示提示
	        	showStatus(1);
	        	// With no network this returns before refreshBadges and before the receiver is
	        	// registered. onPause's unregister then throws, and its catch absorbs that.
	        	return;
			}else{
		       this.loadConversations();
	        }
         }else{
        	notLoginView.setVisibility(View.VISIBLE);
            newMessageLayout.setVisibility(View.GONE);
         }
        refreshBadges();
        if (messageReceiver != null){
            // Registered on each resume and unregistered in onPause, so badges only update live
            // while the tab is in the foreground.
            getActivity().registerReceiver( messageReceiver, new IntentFilter("tuisongcountreceiver") );
        }
    }

	@Override
	public void onPause() {
		try {
			// The catch covers the case where onResume returned early and never registered the
			// receiver.
			getActivity().unregisterReceiver( messageReceiver );
        } catch (Exception e) {
        }
		super.onPause();
	}


	@Override
	public void onDestroy() {
		// The adapter and list are cleared so no conversations stay held after destruction.
		if(conversationAdapter != null){
			conversationAdapter.clear();
			conversationAdapter = null;
		}
		if(conversations != null){
			conversations.clear();
		}
		super.onDestroy();
	}

	private void initUserId() {
		if (UserSession.getInstance().isLoggedIn()){
			// When logged out, userId stays null; resetLoadState fills it on a later load.
			this.userId = UserSession.getInstance().getGuid();
		}else{
			notLoginView.setVisibility(View.VISIBLE);
			newMessageLayout.setVisibility(View.GONE);
		}
	}
	
	private void loadConversations(){
		//重置一些参数
		resetLoadState();
		//生产UserNmae
		buildUserNames();
		//请求联系人
		loadContacts();
	}
	
	/**
	 * 重置一些参数
	 */
	private void resetLoadState() {
		// Dropping the old adapter means refreshConversations will not notify it until
		// onDataLoadFinish sets a new one.
		if(conversationAdapter != null){
			conversationAdapter.clear();
			conversationAdapter = null;
		}
		
		if(contacts != null){
			contacts.clear();
		}
		if (userId == null) {
			this.userId = UserSession.getInstance().getGuid();
		}
		//清除会话
		conversations.clear();
		// Filled from EMChatManager before buildUserNames reads it; the list is reused rather than
		// replaced.
		List<EMConversation> conversationsHx = this.fetchConversations();
		this.conversations.addAll(conversationsHx);
		//显示加载的进度条
		loadingProgressBar.setVisibility(View.VISIBLE);
		this.noDataText.setVisibility(View.GONE);
	}
	
	
	/**
	 * Joins usernames with commas and no trailing comma: [u1, u2, u3] gives "u1,u2,u3", and an
	 * empty list gives "".
	 */
	private void buildUserNames() {
		if(conversations != null){
			userNamesBuilder = new StringBuilder();
			for (int i = 0; i < this.conversations.size(); i++) {
				if (i == this.conversations.size() - 1) {
					userNamesBuilder.append(
							this.conversations.get(i).getUserName());
				} else {
					userNamesBuilder.append(
							this.conversations.get(i).getUserName());
					userNamesBuilder.append(",");
				}
			}
		}
		
	}

	private List<EMConversation> fetchConversations() {
		Hashtable<String, EMConversation> messageCache = EMChatManager.getInstance().getAllConversations();
		List<EMConversation> conversations = new ArrayList<EMConversation>();
		List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
		// Locks the Hashtable while walking its values so no conversation can be added or removed
		// mid-iteration. Conversations with no messages are skipped, since they have no last
		// message time to sort on.
		synchronized (messageCache) {
			for (EMConversation conversation : messageCache.values()) {
				if (conversation.getAllMessages().size() != 0)
					sortList.add(new Pair<Long, EMConversation>(conversation .getLastMessage().getMsgTime(),conversation));//根据话题的最近的消息的时间戳排序
			}
		}
		try {
			sortConversationByLastChatTime(sortList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		for (Pair<Long, EMConversation> sortItem : sortList) {
			conversations.add(sortItem.second);
		}
		return conversations;
	}
	
	
	private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {

		Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
			@Override
			public int compare(Pair<Long, EMConversation> con1,
					Pair<Long, EMConversation> con2) {

				// Orders by descending timestamp: for times 100 and 200, con2 > con1 returns 1, so
				// 200 comes first and the newest chat is on top.
				if (con1.first.longValue() == con2.first.longValue()) {
					return 0;
				} else if (con2.first > con1.first) {
					return 1;
				} else {
					return -1;
				}
			}

		});
	}
	
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Re-reads conversations each time the tab becomes visible again; hiding it does nothing.
		if(!hidden){
			refreshConversations();
		}
	}
	public void refreshConversations() {
        // Refills the same list in place. The list is only redrawn once an adapter exists, which
        // means after the first finished contact load.
        conversations.clear();
        List<EMConversation> conversationsHx = fetchConversations();
        conversations.addAll(conversationsHx);
        // Unlike loadConversations, this does not prune conversations without a matching contact.
        if (conversationAdapter != null){
            conversationAdapter.notifyDataSetChanged();
    		loadingProgressBar.setVisibility(View.GONE);
    		this.noDataText.setVisibility(View.GONE);
            conversationListView .setVisibility(View.VISIBLE);
        }
	}
	private void openChat() {
		Intent intent = new Intent(context, Message_chat.class);
		context.startActivity(intent);
	}
	private void openLogin() {
		Intent intent = new Intent(context, UserLogin.class);
		context.startActivity(intent);
	}
    private void openLikeList() {
        Intent intent = new Intent(context, KxspMessageChildActivity.class);
        intent.putExtra( "请求分类a关注_p评论_x喜欢", 'x' );
        context.startActivity( intent );
    }
	/**
	 * 初始化图片加载器
	 */
	private void initImageLoader() {
		ImageOptions.Builder optionsBuilder = 
				new ImageOptions.Builder(context, "http_video_thumbnail");
		// Uses 0.1f as the memory cache percent for the "http_video_thumbnail" cache.
		optionsBuilder.setMemCacheSizePercent(0.1f);
			this.imageLoader = new ImageLoader(
					context,
				 512, 288);
		// The loading_video drawable is shown while a thumbnail loads.
		this.imageLoader.setLoadingImage(
				ResourceIds.Drawable2.loading_video);
		this.imageLoader.addImageCache(context, optionsBuilder);
	}
}
