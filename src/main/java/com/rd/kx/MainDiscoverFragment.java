/*
 * Discover tab: three radio buttons sit above a three-page pager (0 square, 1 hot, 2 near) and are
 * kept in step both ways. A button click moves the pager, and a page change checks the matching
 * button. The private adapter builds the three page fragments and keeps nearFragment pointing at
 * the instance actually attached, so back presses and activity results reach the live page.
 * onDetach clears the support Fragment's private child fragment manager through reflection.
 */
package com.rd.kx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.rd.kx.resources.ResourceIds;
import com.rd.ui.ExtWebViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;

@SuppressLint("InflateParams")
public class MainDiscoverFragment extends Fragment {

    private RadioButton hotButton;

    private RadioButton squareButton;

    private RadioButton nearButton;

    private ExtWebViewPager viewPager;

    private DiscoverPagerAdapter pagerAdapter;

    private DiscoverNearFragment nearFragment;

    private FragmentManager childFragmentManager;

    private View.OnClickListener tabClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View viw) {

            int id = viw.getId();
            // Button order and page order differ: hot is page 1 and square is page 0.
            if (id == ResourceIds.Id.menu_find_hot) {
                viewPager.setCurrentItem(1, true);
            }
            else if (id == ResourceIds.Id.menu_find_squaree) {
                viewPager.setCurrentItem(0, true);
            }

            else if (id == ResourceIds.Id.menu_find_near) {
                viewPager.setCurrentItem(2, true);
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(ResourceIds.Layout2.menu_find_layout, null);
        initViews(rootView);

        return rootView;
    }

    private void initViews(View view) {

        hotButton = (RadioButton) view.findViewById(ResourceIds.Id.menu_find_hot);

        squareButton = (RadioButton) view.findViewById(ResourceIds.Id.menu_find_squaree);

        nearButton = (RadioButton) view.findViewById(ResourceIds.Id.menu_find_near);

        viewPager = (ExtWebViewPager) view.findViewById(ResourceIds.Id.menufind_viewpager);
        // With three pages and a limit of 2 on each side, every page stays within range of
        // whichever page is current, so none is destroyed while swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // Fires for swipes as well as button-driven setCurrentItem calls, so the radio buttons
            // follow either way.
            @Override
            public void onPageSelected(int arg0) {
                selectPage(arg0);
            }
        });
        // The pages are nested inside this fragment, so they are managed by its child manager.
        childFragmentManager = this.getChildFragmentManager();
        pagerAdapter = new DiscoverPagerAdapter(childFragmentManager);
        viewPager.setAdapter(pagerAdapter);

        hotButton.setOnClickListener(tabClickListener);
        squareButton.setOnClickListener(tabClickListener);
        nearButton.setOnClickListener(tabClickListener);


        // Checks the square button directly rather than waiting for the page listener.
        selectPage(0);
        viewPager.setCurrentItem(0, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Forwards the result to whatever fragment the adapter holds at the current page; any
        // exception is printed and ignored.
        try {
            pagerAdapter.getItem(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode,
                    data);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean isBackHandled() {

        boolean r = false;
        // Only the near page (index 2) can consume back, and only when the adapter's entry there
        // is the tracked nearFragment. Every other case returns false, so MainActivity moves on to
        // its exit prompt.
        if (viewPager.getCurrentItem() == 2 && pagerAdapter.getItem(viewPager.getCurrentItem()) == nearFragment && nearFragment != null) {
            r = nearFragment.isBackHandled();
        }

        return r;
    }

    /**
     * The constructor fills the list in page order and sets the outer nearFragment.
     * instantiateItem then overwrites each list entry, and nearFragment for position 2, with the
     * instance the FragmentPagerAdapter actually returns, which may be one already held by the
     * fragment manager. getCount is fixed at 3 to match the list.
     */
    private class DiscoverPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> fragments = new ArrayList<>();

        public DiscoverPagerAdapter(FragmentManager fm) {

            super(fm);

            nearFragment = new DiscoverNearFragment();

            fragments.add(new DiscoverSquareeFragment());

            fragments.add(new DiscoverHotFragment());

            fragments.add(nearFragment);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int arg0) {
            return fragments.get(arg0);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment f = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, f);
            if (position == 2) {
                nearFragment = (DiscoverNearFragment) f;
            }
            return f;
        }
    }

    /**
     * Indexes outside 0 to 2 leave the buttons unchanged.
     */
    private void selectPage(int index) {

        switch (index) {
            case 0:
                checkSquareTab();
                break;

            case 1:
                checkHotTab();
                break;

            case 2:
                checkNearTab();
                break;

            default:
                break;
        }
    }

    private void checkSquareTab() {

        squareButton.setChecked(true);

        hotButton.setChecked(false);

        nearButton.setChecked(false);
    }


    private void checkHotTab() {

        squareButton.setChecked(false);

        hotButton.setChecked(true);

        nearButton.setChecked(false);
    }

    private void checkNearTab() {

        squareButton.setChecked(false);

        hotButton.setChecked(false);

        nearButton.setChecked(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // Sets Fragment's private mChildFragmentManager field to null after detach; any
            // reflection failure, such as the field being absent, is printed and ignored.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
