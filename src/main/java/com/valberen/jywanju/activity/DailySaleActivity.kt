/*
 * Shows a promotion area screen with a horizontal strip of panic-buying goods, a row of top
 * categories, a sub-category row in the list header, and a paged goods list. getSpecialAreaInfo
 * fills the strips, selects the first top category and starts getGoodsList. Category taps then
 * change mCid and call autoRefresh, whose onRefresh resets pageNum to 1 and reloads. Pages load
 * from the refresh layout's load-more and from the adapter callback as rows near the end are
 * bound; isLoading and mRequestSeq make sure only the newest request's response is applied. Login
 * events rebind the adapters, and the share buttons snapshot the share image and pass it to
 * WXShareUtil.
 */
package com.valberen.jywanju.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.model.Response
import com.valberen.jywanju.R
import com.valberen.jywanju.adapter.DailySaleSubClassifyAdapter
import com.valberen.jywanju.adapter.DailySaleTopClassifyAdapter
import com.valberen.jywanju.adapter.DailySaleTopGoodsAdapter
import com.valberen.jywanju.adapter.GoodsDailySaleAdapter
import com.valberen.jywanju.beans.BaseResult
import com.valberen.jywanju.beans.CollectGoodsBean
import com.valberen.jywanju.beans.GoodsBean
import com.valberen.jywanju.beans.LoginBindingMsgBean
import com.valberen.jywanju.beans.LoginMsgBean
import com.valberen.jywanju.beans.NewSpecialAreaInfoBean
import com.valberen.jywanju.beans.SpecialAreaInfoBean
import com.valberen.jywanju.constant.Constant
import com.valberen.jywanju.databinding.ActivityDailySaleBinding
import com.valberen.jywanju.network.JsonCallback
import com.valberen.jywanju.network.NetWorkRequest
import com.valberen.jywanju.utils.ScreenShotUtils
import com.valberen.jywanju.utils.WXShareUtil
import com.valberen.jywanju.views.AppBarStateChangeListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：每日特卖
 */
public class DailySaleActivity : BaseFullScreenBindingActivity<ActivityDailySaleBinding>(), View.OnClickListener {


    /**
     * Panic-buying strip. getSpecialAreaInfo only appends to mPanicBuyingDatas and never clears
     * it, so a second load would duplicate rows.
     */
    private var mPanicBuyingAdapter: DailySaleTopGoodsAdapter? = null
    private var mPanicBuyingDatas: MutableList<GoodsBean> = ArrayList()

    private var mTopClassifyAdapter: DailySaleTopClassifyAdapter? = null
    /**
     * Top categories. The current selection is kept on each item's isSelect flag, not in a
     * separate index.
     */
    private var mTopClassifyDatas: MutableList<NewSpecialAreaInfoBean.TopClassListBean> = ArrayList()

    private var mSubClassifyAdapter: DailySaleSubClassifyAdapter? = null
    /**
     * Sub-categories of the selected top category. The same list object is handed to the sub
     * adapter through setNewData, so clearing or refilling it changes what the adapter holds.
     */
    private var mSubClassifyDatas: MutableList<NewSpecialAreaInfoBean.TopClassListBean.SubClassListBean> = ArrayList()

    //商品列表
    private lateinit var mAdapter: GoodsDailySaleAdapter
    /**
     * Rows shown by mAdapter. A page-1 response replaces the contents, and later pages append.
     */
    private var mDatas: MutableList<GoodsBean> = ArrayList()

    /**
     * Area id from the intent. It is sent with both requests and recorded as the transition source
     * id.
     */
    private var mObjectId: Int = 0
    /**
     * Category filter sent with the goods request. It holds either a top classID or a sub-category
     * cid, and it stays 0 until a category is chosen.
     */
    private var mCid: Int = 0

    /**
     * Set once the area info arrives. share() does nothing while this is null.
     */
    private var mSpecialAreaInfoBean: SpecialAreaInfoBean? = null
    private var mObjectType: Int = 1
    /**
     * 1-based page index. It is increased before a load-more request and decreased again if that
     * request fails.
     */
    private var pageNum = 1
    private val pageSize = 20
    /**
     * Set when getGoodsList starts and cleared only by the response matching the newest sequence
     * number. Both load-more paths check it so they don't start a second page request.
     */
    private var isLoading = false
    /**
     * Each request captures its own value of this counter. Callbacks whose captured value is no
     * longer current are ignored, so a late page from a previous category cannot mix into the
     * list.
     */
    private var mRequestSeq = 0

    /**
     * Holds the drawing cache captured by share() just before it is saved to a file.
     */
    private var bitmap: Bitmap? = null
    /**
     * Kept as a field because this row is inflated inside the list header, not in the activity
     * binding.
     */
    private lateinit var mSubRecyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
        // Registration is needed for the @Subscribe handlers below, and onDestroy removes it.
        EventBus.getDefault().register(this);
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_daily_sale
    }

    override fun initView() {
        binding.setOnClick(this)

        // Defaults apply when the extras are missing, so mObjectType is 1 and mObjectId is 0. The
        // request methods read these fields later.
        mObjectType = intent.getIntExtra("ObjectType",1)
        mObjectId = intent.getIntExtra("ObjectId",0)
        //限时抢购
        val manager = LinearLayoutManager(mContext)
        manager.orientation = RecyclerView.HORIZONTAL
        binding.recyclerViewTopGoods.layoutManager = manager
        mPanicBuyingAdapter = DailySaleTopGoodsAdapter(mPanicBuyingDatas)
        binding.recyclerViewTopGoods.adapter = mPanicBuyingAdapter

        //顶级分类
        val manager1 = LinearLayoutManager(mContext)
        manager1.orientation = RecyclerView.HORIZONTAL
        binding.recyclerViewTopClassify.layoutManager = manager1
        mTopClassifyAdapter = DailySaleTopClassifyAdapter(mTopClassifyDatas)
        binding.recyclerViewTopClassify.adapter = mTopClassifyAdapter

        //商品列表
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = GoodsDailySaleAdapter(mDatas)
        // Shown by the adapter while mDatas is empty.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false)
        mAdapter.setEmptyView(emptyView)
        // The sub-category row sits in this header so that it scrolls together with the goods
        // list.
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_daily_sale_header, null, false)
        mSubRecyclerView = view.findViewById(R.id.recycler_view_classify_sub)

        //子分类
        val manager2 = LinearLayoutManager(mContext)
        manager2.orientation = RecyclerView.HORIZONTAL
        mSubRecyclerView.layoutManager = manager2
        mSubClassifyAdapter = DailySaleSubClassifyAdapter(mSubClassifyDatas)
        mSubRecyclerView.adapter = mSubClassifyAdapter

        mAdapter.addHeaderView(view)
        binding.recyclerView.adapter = mAdapter

        //顶级分类点击事件
        mTopClassifyAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.lay_all -> {
                    // Choosing a top category makes its classID the filter. It replaces the
                    // sub-category list and clears every sub selection, so no sub-category stays
                    // active.
                    mCid = mTopClassifyDatas[position].classID
                    mSubClassifyDatas.clear()
                    // A top category without sub-categories hides the row entirely instead of
                    // showing it empty.
                    if (mTopClassifyDatas[position].subClassList!=null){
                        mSubClassifyDatas.addAll(mTopClassifyDatas[position].subClassList!!)
                        for (item in mSubClassifyDatas) {
                            item.isSelect = false
                        }
                        mSubClassifyAdapter!!.setNewData(mSubClassifyDatas)
                        mSubRecyclerView.visibility = View.VISIBLE
                    }else{
                        mSubClassifyDatas.clear()
                        mSubClassifyAdapter!!.setNewData(mSubClassifyDatas)
                        mSubRecyclerView.visibility = View.GONE
                    }
                    // Selection is exclusive: every top item is cleared before the tapped one is
                    // marked.
                    for (i in 0 until mTopClassifyAdapter!!.data.size){
                        mTopClassifyAdapter!!.data[i].isSelect = false
                    }
                    mTopClassifyAdapter!!.data[position].isSelect = true
                    mTopClassifyAdapter!!.notifyDataSetChanged()
                    // autoRefresh runs onRefresh, which resets pageNum to 1 and requests the list
                    // with the new mCid.
                    binding.refreshLayout.autoRefresh()
                }
            }
        }
        //二级分类点击事件
        mSubClassifyAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.lay_all -> {
                    // A second tap on the selected sub-category deselects it and falls back to the
                    // selected top category. Example: top classID 5 is selected and sub cid 12 is
                    // tapped, so mCid becomes 12; tapping 12 again sets mCid back to 5.
                    if (mSubClassifyAdapter!!.data[position].isSelect){
                        //取消选择
                        for (i in 0 until mSubClassifyAdapter!!.data.size){
                            mSubClassifyAdapter!!.data[i].isSelect = false
                        }
                        // If no top item is flagged, mCid keeps its previous value.
                        for (i in 0 until mTopClassifyAdapter!!.data.size){
                            if (mTopClassifyAdapter!!.data[i].isSelect){
                                mCid = mTopClassifyDatas[i].classID
                            }
                        }
                    }else{
                        //选择
                        for (i in 0 until mSubClassifyAdapter!!.data.size){
                            mSubClassifyAdapter!!.data[i].isSelect = false
                        }
                        mSubClassifyAdapter!!.data[position].isSelect = true
                        mCid = mSubClassifyDatas[position].cid
                    }

                    mSubClassifyAdapter!!.notifyDataSetChanged()
                    binding.refreshLayout.autoRefresh()
                }
            }
        }
        //点击事件
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Opens the product details page, passing pro_ID of the tapped row's product.
                R.id.lay_all -> {
                    //商品
                    startActivity(Intent(mContext,GoodsDetailsActivity::class.java).putExtra("id",mDatas[position].pro_ID))
                }
            }
        }

        //分页加载
        mAdapter.setOnCallBackListener(object : GoodsDailySaleAdapter.OnCallBack {
            // The adapter reports positions as rows are bound, and this prefetches the next page.
            // Example: with pageSize 20 and 20 rows loaded, binding position 10 or later while
            // idle requests page 2. Nothing is prefetched when fewer than 20 rows are loaded.
            override fun onCallBack(position: Int) {
                if (mDatas.size < pageSize) return
                if (position < mDatas.size - 10) return
                if (isLoading) return
                pageNum++
                getGoodsList()
            }
        })

        binding.refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restores the footer state that an earlier end-of-data response changed,
                // including load-more switched off after an empty first page.
                pageNum = 1
                refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
                refreshLayout.resetNoMoreData();
                refreshLayout.setEnableLoadMore(true)
                getGoodsList()
            }
            // The isLoading check stops pageNum from being increased twice when the adapter
            // callback has already started the same page.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (isLoading) return
                pageNum++
                getGoodsList()
            }
        })
        //滑动监听
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                // The title bar is hidden while the app bar is fully expanded and shown in the
                // in-between state. The collapsed state keeps whatever visibility it already has.
                if (state === State.EXPANDED) {
                    //展开状态
                    binding.layTitles.visibility = View.INVISIBLE
                    binding.layTitles.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.title_hide))
                } else if (state === State.COLLAPSED) {
                    //折叠状态

                } else {
                    //中间状态
                    binding.layTitles.visibility = View.VISIBLE
                    binding.layTitles.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.title_show))
                }
            }
        })
        // Starts hidden to match the initially expanded app bar.
        binding.layTitles.visibility = View.INVISIBLE
    }

    override fun initData() {
        super.initData()
        getSpecialAreaInfo()
    }

    /***
     * 获取专区信息
     */
    private fun getSpecialAreaInfo() {
        // The goods list is requested from inside this callback, so the first page always uses the
        // category chosen here.
        NetWorkRequest.getSpecialAreaInfo(this,
            mObjectId,
            object : JsonCallback<BaseResult<SpecialAreaInfoBean>>(mContext, false, false) {
                override fun onSuccess(response: Response<BaseResult<SpecialAreaInfoBean>>) {
                    mSpecialAreaInfoBean = response.body().data
                    if (mSpecialAreaInfoBean != null){
                        if (!TextUtils.isEmpty(mSpecialAreaInfoBean!!.templateName)){
                            // Records the area's template name, its id and source type 64 into
                            // shared Constant fields, but only when a template name is present.
                            Constant.TRANSITION_VARIABLE_VALUE = "H5专区-" + mSpecialAreaInfoBean!!.templateName
                            Constant.TRANSITION_SOURCE_ID = mObjectId.toString()
                            Constant.TRANSITION_SOURCE_TYPE = 64
                        }
                        //抢购
                        if (mSpecialAreaInfoBean!!.panicBuyingList!=null){
                            for (item in mSpecialAreaInfoBean!!.panicBuyingList){
                                mPanicBuyingDatas.add(item.productInfo)
                            }
                            mPanicBuyingAdapter!!.setNewData(mPanicBuyingDatas)
                        }
                        //分类
                        if (mSpecialAreaInfoBean!!.topClassList!=null){
                            mTopClassifyDatas.clear()
                            mTopClassifyDatas.addAll(mSpecialAreaInfoBean!!.topClassList)
                            if (mTopClassifyDatas.size > 0){
                                //默认选中第一个
                                mSubClassifyDatas.clear()
                                // Shows the first category's sub-categories. Unlike the tap
                                // handler, this does not reset their isSelect flags.
                                if (mTopClassifyDatas[0].subClassList!=null){
                                    mSubClassifyDatas.addAll(mTopClassifyDatas[0].subClassList!!)
                                    mSubClassifyAdapter!!.setNewData(mSubClassifyDatas)
                                    mSubRecyclerView.visibility = View.VISIBLE
                                }else{
                                    mSubClassifyDatas.clear()
                                    mSubClassifyAdapter!!.setNewData(mSubClassifyDatas)
                                    mSubRecyclerView.visibility = View.GONE
                                }
                                // The first top category starts selected, and its classID becomes
                                // the filter.
                                mTopClassifyDatas[0].isSelect = true
                                mCid = mTopClassifyDatas[0].classID //默认选中自己
                            }
                            mTopClassifyAdapter!!.setNewData(mTopClassifyDatas)

                            getGoodsList()
                        }
                    }
                }
            })
    }

    /***
     * 获取每日特价商品列表、数量
     */
    private fun getGoodsList() {
        // The sequence number is taken before the request is sent, so every later request makes
        // this one stale.
        isLoading = true
        val seq = ++mRequestSeq
        NetWorkRequest.getDailySaleGoodsList(this,
            pageNum,
            pageSize,
            mCid,
            mObjectId,
            mObjectType,
            object : JsonCallback<BaseResult<MutableList<CollectGoodsBean>>>(mContext, false, false) {
                override fun onSuccess(response: Response<BaseResult<MutableList<CollectGoodsBean>>>) {
                    // Skips updating the view if the refresh layout is no longer available.
                    if (binding.refreshLayout==null) return
                    // Responses from superseded requests are dropped, and they leave isLoading to
                    // the newer request.
                    if (seq != mRequestSeq) return

                    isLoading = false
                    binding.refreshLayout.closeHeaderOrFooter() //结束刷新

                    // The first page replaces all rows instead of appending.
                    if (pageNum == 1){
                        mDatas.clear()
                        mAdapter.notifyDataSetChanged()
                    }
                    if (response.body().items != null) {
                        for (item in (response.body().items as MutableList<CollectGoodsBean>)) {
                            mDatas.add(item.productInfo)
                        }
                        mAdapter.notifyDataSetChanged()
                        // A short page ends paging. Example: a page with 7 items, fewer than 20,
                        // switches the footer to no more data. This happens only if at least one
                        // row is shown.
                        if ((response.body().items as List<*>).size < pageSize && mDatas.size != 0) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true) //是 true 时，指示器显示[没有新的数据了]的时候，上拉不改变状态，而不是变成[上拉加载更多]
                        }
                    } else {
                        // Null items mean no more data if rows already exist. On an empty list,
                        // load-more is switched off instead.
                        if (mDatas.size != 0) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true) //是 true 时，指示器显示[没有新的数据了]的时候，上拉不改变状态，而不是变成[上拉加载更多]
                        } else {
                            // An empty first result disables load more until the next
                            // onRefresh turns it back on.
                            binding.refreshLayout.setEnableLoadMore(false)
                        }
                    }
                }

                override fun onError(response: Response<BaseResult<MutableList<CollectGoodsBean>>>) {
                    super.onError(response)
                    if (binding.refreshLayout==null) return
                    if (seq != mRequestSeq) return

                    isLoading = false
                    // Reverting pageNum means the next load-more asks for the same page again.
                    // Page 1 is never lowered.
                    if (pageNum > 1) pageNum--
                    binding.refreshLayout.closeHeaderOrFooter() //结束刷新
                }
            })
    }

    /**
     * Enables the share image's drawing cache, then waits 100 ms on a main-thread Handler before
     * reading it. The bitmap is saved with ScreenShotUtils, the cache is released, and the saved
     * path is shared with the area's share description and landing URL.
     */
    private fun share() {
        if (mSpecialAreaInfoBean!=null) {
            binding.ivShareImg.isDrawingCacheEnabled = true
            binding.ivShareImg.buildDrawingCache()
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    bitmap = binding.ivShareImg.drawingCache
                    val imagePath =
                        ScreenShotUtils.saveLayoutBitmaps(mContext, bitmap)
                    binding.ivShareImg!!.destroyDrawingCache()
                    WXShareUtil.shareCustom(
                        mContext,
                        imagePath,
                        mSpecialAreaInfoBean!!.shareDesc,
                        mSpecialAreaInfoBean!!.getMpMarketingTemplateLandUrl()
                    )
                }
            }, 100)
        }
    }

    /**
     * A login event with a nonzero type rebinds both product adapters so their rows render again
     * with the current data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginMsgBean?) {
        if (null != event) {
            if (event.type != 0) {
                mPanicBuyingAdapter!!.notifyDataSetChanged()
                mAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Same as the login handler, for binding events with a nonzero type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginBindingMsgBean?) {
        if (null != event) {
            if (event.type != 0) {
                mPanicBuyingAdapter!!.notifyDataSetChanged()
                mAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each action has two button ids, and both ids in a pair are handled the same way.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_backs -> {
                finish()
            }
            R.id.iv_share -> {
                share()
            }
            R.id.iv_shares -> {
                share()
            }
            R.id.iv_search -> {
                //搜索
                startActivity(Intent(mContext,SearchActivity::class.java))
            }
            R.id.iv_searchs -> {
                //搜索
                startActivity(Intent(mContext,SearchActivity::class.java))
            }
            // The app bar is expanded as well as the list scrolled, because the list sits below
            // the collapsing bar and scrolling alone would leave the bar collapsed.
            R.id.iv_top -> {
                //返回顶部
                binding.appBarLayout.setExpanded(true)
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }
}
