/*
 * Fills a StyleAdapter with filter choices in a fixed order: one plain FilterItem first, then
 * seven FilterGroups. Each group holds ListenerWithIndex entries, and each entry pairs a
 * TransitionOption (thumbnail drawable, label, selection drawable item_selected_02) with an
 * integer index. Item indices run from 5 to 41 across all groups without gaps or repeats, group
 * numbers run from 5 to 11, and every item and group receives the same actionListener.
 */
package com.rd.xpkuisdk.util;

import android.content.Context;

import com.rd.xpkuisdk.R;
import com.rd.xpkuisdk.adapter.StyleAdapter;
import com.rd.xpkuisdk.model.BaseView;
import com.rd.xpkuisdk.model.FilterGroup;
import com.rd.xpkuisdk.model.FilterItem;
import com.rd.xpkuisdk.model.ListenerWithIndex;
import com.rd.xpkuisdk.model.TransitionOption;

import java.util.ArrayList;

public class FilterBuilder {
	/**
	 * Entries are added in the written order. The first entry takes its label from a string
	 * resource and index 0; every group entry uses an inline label.
	 */
	public static void addFilterItems(final StyleAdapter adapter, Context ctx, final BaseView.ItemActionListener actionListener) {
		// add filter data
		adapter.add(new FilterItem(ctx, actionListener,
				new TransitionOption(R.drawable.filter_normal, ctx.getString(R.string.filter_no_filter), R.drawable.item_selected_02), 0,
				false));

		// The wucha group has six entries, indices 5 to 10, shown under group number 5 with the
		// wucha_icon drawable.
		ArrayList<ListenerWithIndex> wuchaStyle = new ArrayList<ListenerWithIndex>();
		wuchaStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.wucha_0, "暖风飘", R.drawable.item_selected_02), 5));
		wuchaStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.wucha_1, "阿宝", R.drawable.item_selected_02), 6));
		wuchaStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.wucha_2, "梦里", R.drawable.item_selected_02), 7));
		wuchaStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.wucha_3, "拿铁", R.drawable.item_selected_02), 8));
		wuchaStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.wucha_4, "活力", R.drawable.item_selected_02), 9));
		wuchaStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.wucha_5, "优雅", R.drawable.item_selected_02), 10));
		// Each group's list is handed over whole, so the order entries are added to it is the
		// order they keep inside the group.
		adapter.add(new FilterGroup(ctx, R.drawable.wucha_icon, 5, actionListener, wuchaStyle));

		// The gete group has four entries, indices 11 to 14, picking up right after wucha's last
		// index 10; its group number is 6.
		ArrayList<ListenerWithIndex> geteStyle = new ArrayList<ListenerWithIndex>();
		geteStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.gete_0, "暴走", R.drawable.item_selected_02), 11));
		geteStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.gete_1, "街拍", R.drawable.item_selected_02), 12));
		geteStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.gete_2, "欧洲站", R.drawable.item_selected_02), 13));
		geteStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.gete_3, "里约", R.drawable.item_selected_02), 14));
		adapter.add(new FilterGroup(ctx, R.drawable.gete_icon, 6, actionListener, geteStyle));

		// The lomo group is the largest, with seven entries, indices 15 to 21, and group number 7;
		// its drawables run from lomo_0 to lomo_6.
		ArrayList<ListenerWithIndex> lomoStyle = new ArrayList<ListenerWithIndex>();
		lomoStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.lomo_0, "流年", R.drawable.item_selected_02), 15));
		lomoStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.lomo_1, "聚光", R.drawable.item_selected_02), 16));
		lomoStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.lomo_2, "候鸟", R.drawable.item_selected_02), 17));
		lomoStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.lomo_3, "云端", R.drawable.item_selected_02), 18));
		lomoStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.lomo_4, "彩虹瀑", R.drawable.item_selected_02), 19));
		lomoStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.lomo_5, "淡雅", R.drawable.item_selected_02), 20));
		lomoStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.lomo_6, "优格", R.drawable.item_selected_02), 21));
		adapter.add(new FilterGroup(ctx, R.drawable.lomo_icon, 7, actionListener, lomoStyle));

		// The lengdiao group has five entries, indices 22 to 26, and group number 8.
		ArrayList<ListenerWithIndex> lengdiaoStyle = new ArrayList<ListenerWithIndex>();
		lengdiaoStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.lengdiao_0, "青春", R.drawable.item_selected_02), 22));
		lengdiaoStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.lengdiao_1, "胭脂", R.drawable.item_selected_02), 23));
		lengdiaoStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.lengdiao_2, "精灵", R.drawable.item_selected_02), 24));
		lengdiaoStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.lengdiao_3, "遐想", R.drawable.item_selected_02), 25));
		lengdiaoStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.lengdiao_4, "冰冰凉", R.drawable.item_selected_02), 26));
		adapter.add(new FilterGroup(ctx, R.drawable.lengdiao_icon, 8, actionListener, lengdiaoStyle));

		// The bomu group has six entries, indices 27 to 32, and group number 9.
		ArrayList<ListenerWithIndex> bomuStyle = new ArrayList<ListenerWithIndex>();
		bomuStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.bomu_0, "牛奶", R.drawable.item_selected_02), 27));
		bomuStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.bomu_1, "塞纳河畔", R.drawable.item_selected_02), 28));
		bomuStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.bomu_2, "清晨", R.drawable.item_selected_02), 29));
		bomuStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.bomu_3, "伊豆", R.drawable.item_selected_02), 30));
		bomuStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.bomu_4, "随想", R.drawable.item_selected_02), 31));
		bomuStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.bomu_5, "窗扉", R.drawable.item_selected_02), 32));
		adapter.add(new FilterGroup(ctx, R.drawable.bomu_icon, 9, actionListener, bomuStyle));

		// The yese group has five entries, indices 33 to 37, and group number 10.
		ArrayList<ListenerWithIndex> yeseStyle = new ArrayList<ListenerWithIndex>();
		yeseStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.yese_0, "近黄昏", R.drawable.item_selected_02), 33));
		yeseStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.yese_1, "阴天", R.drawable.item_selected_02), 34));
		yeseStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.yese_2, "檀岛", R.drawable.item_selected_02), 35));
		yeseStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.yese_3, "节气", R.drawable.item_selected_02), 36));
		yeseStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.yese_4, "晚霞", R.drawable.item_selected_02), 37));
		adapter.add(new FilterGroup(ctx, R.drawable.yese_icon, 10, actionListener, yeseStyle));

		// The huaijiu group has four entries, indices 38 to 41, and group number 11; its drawables
		// are numbered from huaijiu_1 to huaijiu_4 rather than from 0, so a drawable suffix does
		// not match its position in the list.
		ArrayList<ListenerWithIndex> huaijiuStyle = new ArrayList<ListenerWithIndex>();
		huaijiuStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.huaijiu_1, "朦胧", R.drawable.item_selected_02), 38));
		huaijiuStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.huaijiu_2, "记忆", R.drawable.item_selected_02), 39));
		huaijiuStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.huaijiu_3, "黑白", R.drawable.item_selected_02), 40));
		huaijiuStyle.add(new ListenerWithIndex(new TransitionOption(R.drawable.huaijiu_4, "岁月", R.drawable.item_selected_02), 41));
		// This last group ends the index run at 41. Any entry added to a group must take an index,
		// and changing an index here changes the value paired with that entry in its
		// ListenerWithIndex.
		adapter.add(new FilterGroup(ctx, R.drawable.huaijiu_icon, 11, actionListener, huaijiuStyle));
	}
}
