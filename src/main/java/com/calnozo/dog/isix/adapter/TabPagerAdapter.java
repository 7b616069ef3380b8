/*
 * Feeds a ViewPager from a fixed list of fragments, one page per list entry in list order, with
 * optional page titles.
 */
package com.calnozo.dog.isix.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnozo.dog.isix.context.BaseFragment;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> fragments;

    public TabPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        if (fragments == null) {
            this.fragments = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    private ArrayList<String> titles;

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when their count matches the fragment count. Otherwise the base
        // adapter's default title, null, is returned.
        if(titles==null || titles.size() != fragments.size()){
            return super.getPageTitle(position);
        }else{
            return titles.get(position);
        }
    }
}
