/*
 * Feeds a ViewPager fragment pages and tab titles from two lists held by reference. update swaps
 * in a new fragment list and calls notifyDataSetChanged so the pager recounts its pages, while the
 * titles stay as given. An empty title list makes getPageTitle throw ArithmeticException from the
 * modulo.
 */
package com.ixvera.HappyYouth.common.viewpage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerWhitTitleAdapter extends FragmentPagerAdapter {
	private List<Fragment> list_fragment;
	private List<String> list_Title;
	public ViewPagerWhitTitleAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
		// Only the page on screen is moved to RESUMED; other attached pages stop at STARTED.
		super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.list_fragment = list_fragment;
		this.list_Title = list_Title;
	}
	public void update(ArrayList<Fragment> listFragment) {
		this.list_fragment = listFragment;
		notifyDataSetChanged();
	}
	
	@Override
	public Fragment getItem(int position) {
		return list_fragment.get(position);
	}
	
	@Override
	public int getCount() {
		return list_fragment.size();
	}
	@Override
	public CharSequence getPageTitle(int position) {
		// titles repeat when there are more pages than titles
		return list_Title.get(position % list_Title.size());
	}
}
