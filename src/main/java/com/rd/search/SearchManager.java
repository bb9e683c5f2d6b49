/*
 * Runs paged video searches over HTTP for one keyword at a time and reports results to a single
 * registered listener. search starts at page 1 and loadNextPage bumps the page for the stored
 * keyword; both go through requestPage, which signals a clear when the keyword changes, calls
 * onSearchStart and sends the request. A parsed response gives one onMainVideo call, one
 * onVideoItem per list entry and onHasMore from the returned page and page count. The listener
 * must be set before any search, since every path calls it directly.
 */
package com.rd.search;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.rd.model.IVideoItemInfo;
import com.rd.model.ParseJsonUtils;
import com.rd.net.HttpCallback;
import com.rd.upload.TolerantJsonObject;
import com.rd.util.HttpApi;
import com.rd.xpk.editor.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 	搜索结果加载 
 */
public class SearchManager { 
	
	public static interface SearchListener {
		void onSearchStart();
		void onSearchError(String error);
		void onMainVideo(IVideoItemInfo info);
		void onVideoItem(IVideoItemInfo info);
		void onHasMore(boolean hasMore);
		void onSearchFinish();
		void onClearResults(boolean isClear);
		void onSearchSuccess();
	}
	
	/**
	 * Overwritten from the response's page field, so loadNextPage continues from the page the
	 * server reports.
	 */
	int currentPage = 1;
	private static SearchManager instance = null;
	public static SearchManager getInstance(){
		if(instance == null) {
			instance = new SearchManager();
		}
		return instance;
	}
	
	private SearchListener listener;
	private String keyword =  null;
	private SearchManager(){
		
	}
	
	/**
	 * Replacing the listener also resets the page to 1.
	 */
	public void setListener(SearchListener listener){
		this.listener = listener;
		currentPage = 1;
	}
		
	public void loadNextPage() {
		Logger.debug("nextpage.....","nextpage....");
		currentPage++;
		requestPage(keyword);
	}
	
	private void requestPage(String pageKeyword){
		
		// A keyword different from the previous one tells the listener to drop old results; the
		// first search, while keyword is still null, sends no clear.
		if(keyword != null && !keyword.equals(pageKeyword)){
			listener.onClearResults(true);		
		}
		
		keyword = pageKeyword; 
		listener.onSearchStart();
		HttpApi.requestSearch(new HttpCallback() {
			@Override
			public void onSuccess(String response) {
				if(TextUtils.isEmpty(response)){					
					listener.onSearchError("数据加载失败");
				}else {								
					listener.onSearchSuccess();
					parseResponse(response);
				}
				listener.onSearchFinish();
			}
			@Override
			public void onFailure(Throwable e) {
				super.onFailure(e);
				listener.onSearchError("搜索失败");
			}

			@Override
			public void onFinish() {
				listener.onSearchFinish();
			}
			
		}, keyword, currentPage);
	}


	private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			return false;
		}
	});
	
	/**
	 * 	从第一页开始搜索关键字
	 */	
	public void search(String key) {		
		currentPage = 1;
		requestPage(key);
	}
	
	private void parseResponse(final String response) {
		try {
			TolerantJsonObject resp = new TolerantJsonObject(response);
			// A nonzero code reports the data field as error text; otherwise a videoone object
			// selects videolist, and its absence sends a null main video and reads recvideolist.
			if(resp != null && resp.getInt("code") == 0) {

				JSONObject dataJson = resp.getJSONObject("data");
				if(dataJson != null) {
					JSONObject mainVideo = null;
					try {
						mainVideo= dataJson.getJSONObject("videoone");
					}catch(Exception e){
						e.printStackTrace();
					}

					if(mainVideo!=null){
						listener.onMainVideo(ParseJsonUtils.ParseToVideoItem(mainVideo));
						JSONArray videos = dataJson.getJSONArray("videolist");
						if(videos != null && videos.length() > 0 )
						for(int i=0 ; i < videos.length(); i++) {
							listener.onVideoItem(ParseJsonUtils.ParseToVideoItem(videos.getJSONObject(i)));
						}
					}else {                	// 搜索不到符合的JSON内容 
						listener.onMainVideo(null);
						JSONArray videos = dataJson.getJSONArray("recvideolist");
						if(videos != null && videos.length() > 0)
							for(int i=0 ; i < videos.length(); i++) {
								listener.onVideoItem(ParseJsonUtils.ParseToVideoItem(videos.getJSONObject(i)));
							}
					}
					currentPage = dataJson.getInt("page");
					
					int count = dataJson.getInt("pagecount");
					
					// Page 2 of pagecount 2 reports no more pages; page 1 of 3 reports more.
					if(currentPage >= count) {
						listener.onHasMore(false);
					}else {
						listener.onHasMore(true);
					}
				}
			}else {
				listener.onSearchError(resp.getString("data"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			listener.onSearchError("数据异常");
		}				
	}
	
}
