package com.valberen.jywanju.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager over a list of fragments that may be replaced by a new list: pages that leave the screen
 * are removed (only their state is kept), and a new adapter or notifyDataSetChanged shows the
 * fragments of the current list instead of ones cached from an earlier list.
 */
public class IndexOptimizeFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mDatas;

    public IndexOptimizeFragmentAdapter(FragmentManager fm, List<Fragment> datas) {
        super(fm);
        mDatas = datas;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
