/*
 * Base FragmentPagerAdapter whose page count and titles come from a data list. Subclasses build
 * each page's fragment by position and turn a data item into its title.
 */
package com.valberen.jywanju.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public abstract class BaseFragmentPagerAdapter<T> extends FragmentPagerAdapter {

    private List<T> mData;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<T> data) {
        super(fm);
        // The list is kept by reference and must be non-null, because getCount and getPageTitle
        // read it directly.
        this.mData = data;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
        // position yet.
        return getFragmentItem(position);
    }


    /**
     * 显示Item的逻辑
     **/
    protected abstract Fragment getFragmentItem(int position);

    @Override
    public CharSequence getPageTitle(int position) {
        return getTitle(mData.get(position));
    }

    protected abstract CharSequence getTitle(T t);

    @Override
    public int getCount() {
        return mData.size();
    }
}
