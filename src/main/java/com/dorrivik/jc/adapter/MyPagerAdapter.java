/*
 * Supplies fragments from a list that can be swapped later; it starts empty, so the pager shows no
 * pages until setFragments is called.
 */
package com.dorrivik.jc.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a ViewPager, one fragment each, given by setFragments.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<>();

    public MyPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        // Makes the pager read getCount again for the new list.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions it has not yet made a fragment for.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
