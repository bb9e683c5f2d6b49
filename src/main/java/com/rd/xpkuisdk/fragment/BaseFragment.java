/*
 * Fragment base that reports a page start on resume and a page end on pause to AnalysisLoader,
 * under pageName set by subclasses.
 */
package com.rd.xpkuisdk.fragment;

import android.app.Fragment;

import com.rd.ianalysis.AnalysisLoader;

public class BaseFragment extends Fragment {
	protected String pageName = "baseFragment";
	
	@Override
	public void onResume() {
		super.onResume();
		AnalysisLoader.onPageStart(getActivity(), pageName);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		AnalysisLoader.onPageEnd(getActivity(), pageName);
	}
}
