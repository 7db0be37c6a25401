/*
 * Base for vlayout sub-adapters that show one list of items with a single layout. Subclasses
 * supply the layout id through inflaterLayout and bind each item in convert. The data list may
 * stay null until the first mutation, and getItemCount reports 0 for it. Each mutation method ends
 * in notifyAdapterChanged, which redraws the whole section. onCreateLayoutHelper hands vlayout the
 * helper given to the constructor.
 */
package com.valberen.jywanju.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDelegateAdapter<T> extends DelegateAdapter.Adapter<ViewHolder> {
    /**
     * Taken from the first parent seen in onCreateViewHolder, so it is null before any view is
     * created.
     */
    public Context mContext;

    //item类型
    private int mViewTypeItem = 1;
    protected List<T> mDatas;
    private LayoutHelper mLayoutHelper;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    public BaseDelegateAdapter(LayoutHelper layoutHelper) {
        mLayoutHelper = layoutHelper;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A null helper is allowed; a new LinearLayoutHelper is built on each such call because it
        // is not stored.
        if (mLayoutHelper == null) return new LinearLayoutHelper();
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes mDatas directly, so it must lie between 0 and size minus 1.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null)
            mContext = parent.getContext();
        if (viewType == mViewTypeItem) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(inflaterLayout(), parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem ;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    /**
     * 对外暴露的方法
     */

    public void addData(T data) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.add(data);
        notifyAdapterChanged();
    }

    public void addDatas(List<T> datas) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.addAll(datas);
        notifyAdapterChanged();
    }

    public void replaceDatas(List<T> datas) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        // datas must not be this adapter's own list from getAllData, because that list is cleared
        // before it would be copied, leaving it empty.
        mDatas.clear();
        mDatas.addAll(datas);
        notifyAdapterChanged();
    }

    public void replaceData(T data) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.add(data);
        notifyAdapterChanged();
    }

    public void removeData(T data) {
        if (mDatas != null) {
            // Removes the first element equal by equals(). If none matches, the list is unchanged,
            // but a refresh still runs.
            mDatas.remove(data);
            notifyAdapterChanged();
        }
    }

    public void removeData(int position) {
        if (mDatas != null) {
            // An index outside the list throws IndexOutOfBoundsException.
            mDatas.remove(position);
            notifyAdapterChanged();
        }
    }

    public void refreshData(List<T> datas) {
        // The caller's list is kept by reference, so later adds go into that same list. Passing
        // null makes the adapter show no rows.
        this.mDatas = datas;
        notifyAdapterChanged();
    }

    public void loadData(List<T> datas) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.addAll(datas);
        notifyAdapterChanged();
    }

    public void clear() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.clear();
        notifyAdapterChanged();
    }


    /**
     * 获取
     **/
    public List<T> getAllData() {
        // Returns the live backing list, which may be null.
        return mDatas;
    }

    public T getData(int position) {
        // Throws when the list is null or the position is out of range.
        return mDatas.get(position);
    }


    /**
     * 刷新Adapter
     **/
    private void notifyAdapterChanged() {
        // Always a full refresh, with no range notifications, so rows get no insert or remove
        // animations.
        notifyDataSetChanged();
    }

    /**
     * 得到布局文件的Id
     **/
    public abstract int inflaterLayout();

    /**
     * 回调方法
     **/

    public abstract void convert(ViewHolder holder, T t, int position);

    //设置RecyclerView中item的监听器
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }
}
