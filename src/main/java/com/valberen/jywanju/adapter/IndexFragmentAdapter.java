/*
 * Pages over a fixed list of fragments: the fragment at each position comes straight from the list
 * passed in, and every page title is an empty string.
 */
package com.valberen.jywanju.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class IndexFragmentAdapter extends BaseFragmentPagerAdapter<Fragment> {
    private List<Fragment> mDatas;

    public IndexFragmentAdapter(FragmentManager fm, List<Fragment> datas) {
        super(fm, datas);
        mDatas = datas;
    }

    @Override
    protected Fragment getFragmentItem(int position) {
        return mDatas.get(position);
    }

    @Override
    protected CharSequence getTitle(Fragment item) {
        return "";
    }

}
