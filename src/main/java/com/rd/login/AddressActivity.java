/*
 * Lets the user pick an address up to three levels deep by stepping through lists fetched from the
 * server, starting with parent id 0. Each accepted tap stores the item's id and name in the slot
 * for the current level. If the item has children, the tap loads the child list using the tapped
 * id as parent and moves to the next level. Each response replaces the adapter's contents.
 * readyForSelection lets only one tap through per request: a tap clears it and the request's
 * outcome sets it again. Confirm joins the chosen names with spaces and returns them, with the id
 * array, as result -1.
 */
package com.rd.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rd.net.HttpCallback;
import com.rd.net.HttpClient2;
import com.rd.upload.TolerantJsonObject;
import com.rd.ui.ExtPullListView;
import com.rd.user.UserSession;
import com.rd.util.DialogHelper;
import com.rd.util.ShareHelper;
import com.landerix.lib.R;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 三级联动地址选择  Activity
 */
public class AddressActivity extends Activity { 
	/**
	 * Latest parsed level, rebuilt by every parse and released in onDestroy.
	 */
	private ArrayList<CityItem> cities = null;//地址列表
	private ExtPullListView cityListView;
	private CityAdapter adapter;
	/**
	 * Starts false, so taps before the first response are ignored.
	 */
	private boolean readyForSelection= false;
	/**
	 * Slot index for the next accepted tap. A tap at level 2 on an item with children moves it to
	 * 3, and the level check then rejects all taps.
	 */
	private int level = 0;
	/**
	 * One slot per level, kept in the same order as addressNames. A level never chosen keeps 0
	 * here and null in addressNames.
	 */
	private int[] addressIds;
	private String[] addressNames;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.Layout2.activity_address);
		this.addressIds = new int[3];
		this.addressNames = new String[3];
		initViews();
		// Parent id 0 requests the top level.
		loadCities(0);
	} 

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(cities != null){
			cities.clear();
			cities = null;
		}
	}

	/**
	 * Fills cities only when "result" is 1 and "data" is an array of objects with id, name and
	 * exist. A JSON error partway keeps the items parsed so far. The adapter is refreshed in every
	 * case, so a failed parse shows an empty or partial list.
	 */
	private void parseCities(String json) { 
		cities = new ArrayList<CityItem>();
		TolerantJsonObject jsonResponse;
		try { 
			jsonResponse = new TolerantJsonObject(json);
			if(jsonResponse != null){
				if(1 == jsonResponse.getInt("result")){
					JSONArray jsonArray = jsonResponse.getJSONArray("data");
					int length = jsonArray.length();
					for(int i=0; i<length; i++){
						CityItem item = new CityItem();
						JSONObject obj = jsonArray.getJSONObject(i);
						item.cityId = obj.getInt("id");
						item.cityName = obj.getString("name");
						// 1 means a deeper level exists. The adapter shows an arrow for any value
						// other than 0.
						item.hasChildren = obj.getInt("exist");
						cities.add(item);
					}
				}
			} 
		} catch (JSONException e) {
			e.printStackTrace();
		}
		adapter.setItems(cities);
	}
	
	
	//从服务器获取地址列表
	private void loadCities(final int pid) {	
		// The first level uses the list's own loading state; deeper levels use a dialog over the
		// current list.
		if(pid == 0){
			cityListView.setLoading("加载城市列表...");
		}else{
			DialogHelper.showLoading(this, "加载中...");
		} 
		HttpClient2.request("http://api.clipapp.example/kuaixiu/openapi/mutual/getcitylist", new HttpCallback() {
			@Override
			public void onFailure(Throwable error) {
			  // The error state is shown only when nothing is listed, so a failed deeper load
			  // leaves the previous level on screen.
			  if(adapter.getCount() == 0){
				  cityListView.setException("获取城市列表失败");
			  }
			  // Taps are allowed again so the user can retry.
			  readyForSelection= true;
			}
			public void onFinish() {
				super.onFinish();
				DialogHelper.dismissLoading();
			}
			
			@Override
			public void onSuccess(String json) {	 
				// An empty body is handled like a failure, with a toast as well.
				if(!TextUtils.isEmpty(json)){
					parseCities(json);
				}else{
					if(adapter.getCount() == 0){
						cityListView.setException("获取城市列表失败");
					}
					ShareHelper.showToast(AddressActivity.this, "获取城市列表失败");
				}
				readyForSelection= true;
			}
		},new BasicNameValuePair("pid", Integer.toString(pid)));
	}
	

	//点击列表分页
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) { 
			CityItem item = adapter.getItemAt(position);
			// Example: a tap at level 0 on an item with exist 1 stores slot 0, requests its
			// children and sets level to 1.
			if(item != null && level <= 2 && readyForSelection){
				readyForSelection = false;
				addressIds[level] = item.cityId;
				addressNames[level] = item.cityName;
				// A leaf is stored without loading anything, so readyForSelection stays false and
				// later taps are ignored.
				if(item.hasChildren == 1){
					loadCities(item.cityId);
					// The level moves forward as soon as the request is sent, not when it returns.
					level++;
				}
			}
		} 
	};
	
	private void initViews() {
		findViewById(R.Id.left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		((TextView)findViewById(R.Id.title)).setText(R.Strings.area);
		Button bt = (Button) findViewById(R.Id.right);
		if(UserSession.getInstance().getProduct() == 1){
			bt.setBackgroundResource(R.drawable.public_title_sure);
		}
		bt.setVisibility(View.VISIBLE);
		bt.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) { 
				// Blank slots are skipped. For example, names "A", "B", null give "A B".
				StringBuffer names = new StringBuffer();
				for(int i=0; i< addressNames.length; i++){
					if(!TextUtils.isEmpty(addressNames[i])){
						names.append(addressNames[i]+" ");
					}
				}
				String address = names.toString().trim();
				// Fewer than two characters after trimming counts as no choice.
				if(!TextUtils.isEmpty(address) && address.length() >= 2){
					Intent intent = new Intent();  
					intent.putExtra("address", names.toString().trim());
					intent.putExtra("addressarr", addressIds);
					// -1 is RESULT_OK.
					setResult(-1, intent);
					finish();
				}else{
					ShareHelper.showToast(AddressActivity.this, R.Strings.please_get_address);
				}
			}
		});
		cityListView = (ExtPullListView) findViewById(R.Id.address_listview);
		// Pull-to-refresh is disabled, so the list changes only through loadCities.
		cityListView.setMode(PullToRefreshBase.Mode.DISABLED);
		cityListView.setOnItemClickListener(itemClickListener); 
		adapter = new CityAdapter(this);
		cityListView.setAdapter(adapter);
	} 
	
	 /**
	  * 地址列表适配器
	  */
	 private class CityAdapter extends BaseAdapter{
		LayoutInflater inflater;
		/**
		 * Copied from the list passed to setItems, so clearing cities in onDestroy does not empty
		 * the visible rows.
		 */
		ArrayList<CityItem> items;
		private CityItem currentItem= null;
		private CityViewHolder viewHolder;
		
		public CityAdapter(Context context){
			items = new ArrayList<CityItem>();
			inflater = getLayoutInflater();
		}
		
		public void setItems(ArrayList<CityItem> temp) {
			items.clear();
			items.addAll(temp);
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {	
			return items.size();
		}
		
		public CityItem getItemAt(int index) {
			return items.get(index);
		} 
		
		@Override
		public Object getItem(int position) {
			return getItemAt(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		/**
		 * Recycles rows through the holder stored in the view tag. viewHolder and currentItem only
		 * hold values during this call.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {		 
			if (convertView == null) {
				convertView = inflater.inflate(R.Layout2.address_item, null);
				viewHolder = new CityViewHolder();
				viewHolder.nameView = (TextView) convertView.findViewById(R.Id.address_item_name);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (CityViewHolder) convertView.getTag();
			}
			currentItem = getItemAt(position);
			if(currentItem != null){
				viewHolder.nameView.setText(currentItem.cityName);
				if(currentItem.hasChildren == 0 ){
					viewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				}else{
					viewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.config_item_btn_icon, 0);
				}
			}
			return convertView;
		}
		
		private class CityViewHolder {
			TextView nameView;
		} 
	 }
	
	/**
	 * One server entry: id, display name and the exist flag.
	 */
	private class CityItem{
		int cityId; 
		int hasChildren;
		String cityName;
	} 
}
