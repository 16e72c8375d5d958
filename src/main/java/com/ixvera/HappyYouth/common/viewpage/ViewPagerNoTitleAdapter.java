/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, in list order.
 */
package com.ixvera.HappyYouth.common.viewpage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments without titles.
 */
public class ViewPagerNoTitleAdapter extends FragmentPagerAdapter {
	private final List<Fragment> list_fragment;

	public ViewPagerNoTitleAdapter(FragmentManager fm, List<Fragment> list_fragment) {
		// With this behaviour only the fragment of the shown page reaches RESUMED; its neighbours
		// stop at STARTED.
		super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.list_fragment = list_fragment;
	}

	@Override
	public Fragment getItem(int position) {
		// Returns the same instance each time; FragmentPagerAdapter calls getItem only when it
		// holds no fragment for that position yet.
		return list_fragment.get(position);
	}

	@Override
	public int getCount() {
		return list_fragment.size();
	}
}
