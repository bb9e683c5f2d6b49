/*
 * Same analytics hooks as BaseFragment on the support-library Fragment: onResume reports a page
 * start and onPause a page end under pageName.
 */
package com.rd.xpkuisdk.fragment;

import android.support.v4.app.Fragment;

import com.rd.ianalysis.AnalysisLoader;

public class BaseV4Fragment extends Fragment {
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
