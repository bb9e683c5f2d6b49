/*
 * Builds, once in the constructor, a PlatformItem for each target that
 * ShareHelper.queryShareTargets finds, labelled with that app's name. Each cell is a centred
 * TextView with the app's icon above its label, and a tap passes the item to the listener.
 */
package com.rd.friend;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sharesdk.onekeyshareapi.PlatformItem;

import com.rd.util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

/** The apps on the device that can take a video privately (chat apps), each shown by icon and name. */
public class SimiAdapter extends BaseAdapter {

	public interface OnPlatformSelectedListener {
		void onPlatformSelected(PlatformItem item);
	}

	private final Context context;
	private final OnPlatformSelectedListener listener;
	private final List<PlatformItem> items = new ArrayList<PlatformItem>();

	public SimiAdapter(Context context, OnPlatformSelectedListener listener) {
		this.context = context;
		this.listener = listener;
		PackageManager pm = context.getPackageManager();
		for (ResolveInfo info : ShareHelper.queryShareTargets(context)) {
			items.add(new PlatformItem(info.loadLabel(pm).toString(), info));
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Reuses the recycled view only when it is a TextView; otherwise a new one is made.
		TextView cell = view instanceof TextView ? (TextView) view : new TextView(context);
		final PlatformItem item = items.get(position);
		cell.setGravity(Gravity.CENTER);
		cell.setText(item.getLable());
		// The icon goes in the top compound slot, so it sits above the label, and it is loaded
		// again on every bind.
		cell.setCompoundDrawablesWithIntrinsicBounds(null, item.getRes().loadIcon(context.getPackageManager()), null, null);
		// The listener is set on every bind, so a reused cell reports the item it now shows.
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onPlatformSelected(item);
			}
		});
		return cell;
	}
}
