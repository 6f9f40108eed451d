package com.weldator.plan.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of plans, one fragment a plan type, each tab titled by its type. Each set of pages has
 * item ids of its own, so a new set on the same screen does not get the fragments of the last.
 */
public class MyFragmentPageAdapter extends FragmentPagerAdapter {
    private static long nextId;
    public Context CONTEXT;
    public List<Fragment> fragments;
    public List<String> titles;
    private final long firstId;

    public MyFragmentPageAdapter(Context context, FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.CONTEXT = context;
        this.fragments = fragments;
        this.titles = titles;
        this.firstId = nextId;
        nextId += fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /** The pager keeps a page's fragment under this id and reuses it while the id stays. */
    @Override
    public long getItemId(int position) {
        return firstId + position;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
