/*
 * Shows a goods ranking screen: a header with the top category's name and banner, three rank tabs
 * backed by a ViewPager of three GoodsRankingAllFragment pages, a horizontal row of
 * sub-categories, and share and quick-navigation actions. initView reads topCid, cid and rankType
 * from the intent, builds the pages and selects the page for rankType, and initData then fetches
 * the top categories, the sub-category row and the navigation menu. mRankType, mTopCid and mCid
 * are shared state. Page changes, row taps and top-category picks rewrite them, then call
 * getRankingList to rebuild the row and getGoodsList to notify the pages over EventBus and refresh
 * the share image. share captures that image and sends it with a mini-program path built from the
 * same three values.
 */
package com.valberen.jywanju.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsRankingClassifyAdapter;
import com.valberen.jywanju.adapter.GoodsRankingTopClassifyAdapter;
import com.valberen.jywanju.adapter.IndexOptimizeFragmentAdapter;
import com.valberen.jywanju.beans.BannerBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ClassifyBean;
import com.valberen.jywanju.beans.ClearanceBean;
import com.valberen.jywanju.beans.GoodsRankingAllMsgBean;
import com.valberen.jywanju.beans.GoodsRankingBean;
import com.valberen.jywanju.beans.QuickNavigationBean;
import com.valberen.jywanju.beans.RankingSubBean;
import com.valberen.jywanju.dialog.QuickNavigationDialog;
import com.valberen.jywanju.fragment.GoodsRankingAllFragment;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.ScreenShotUtils;
import com.valberen.jywanju.utils.WXShareUtil;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 排行榜详情 全部
 */
public class GoodsRankingAllActivity extends BaseFullScreenActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view_classify)
    RecyclerView mRecyclerViewClassify;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Backs the horizontal sub-category row and shares its list with mClassifyDatas, so any change
     * to that list must be followed by notifyDataSetChanged.
     */
    private GoodsRankingClassifyAdapter mClassifyAdapter;
    /**
     * Created anew each time cutClassify opens the popup; it is null until the first open.
     */
    private GoodsRankingTopClassifyAdapter mTopClassifyAdapter;
    /**
     * Top-level categories from getAllClassifyList, used both to name the header and as the
     * popup's data.
     */
    private List<ClassifyBean> mTopClassifyDatas = new ArrayList<>();
    /**
     * Sub-categories of the current ranking, cleared and refilled by every getRankingList answer.
     */
    private List<RankingSubBean> mClassifyDatas = new ArrayList<>();
    @BindView(R.id.iv_share_img)
    ImageView ivShareImg;
    /**
     * 快捷导航菜单 + 热门分类
     */
    private List<BannerBean> mNavigationData = new ArrayList<>();
    /**
     * Both menu lists start empty and are replaced wholesale by getQuickNavigation, so the more
     * button can open the dialog before that answer arrives.
     */
    private List<BannerBean> mHotData = new ArrayList<>();

    /**
     * Page index and rank type do not follow the same order: page 0 is type 1, page 1 is type 3
     * and page 2 is type 2.
     */
    private int mRankType = 1;//1 人气 2 上传 3新品
    /**
     * Falls back to 0 when the intent has no "topCid"; the header switch in initView covers just
     * three ids, and any other id waits for getAllClassifyList to supply a name.
     */
    private int mTopCid = 0;
    /**
     * 0 means no sub-category chosen, in which case getRankingList selects the first row item;
     * switching rank pages resets it to mTopCid.
     */
    private int mCid = 0;
    /**
     * Set by changeListMenu and appended to the header's category text to form the share title.
     */
    private String mRankingStr = "热卖榜";//排行榜名称
    private List<Fragment> fragments = new ArrayList<>();
    private IndexOptimizeFragmentAdapter adapter;
    /**
     * Only its first entry is read, as the source of the share image.
     */
    private List<ClearanceBean.ClearanceProductListBean> mGoodsDatas = new ArrayList<>();
    /**
     * Lets just the first getRankingList answer request goods for the selected row item; later
     * callers of getRankingList call getGoodsList themselves.
     */
    private boolean isFirstLoad = true;
    /**
     * Holds the last drawing cache captured by share so onDestroy can recycle it.
     */
    private Bitmap bitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_ranking_all;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the immersive status bar with light icons before any view work.
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init();

    }

    @Override
    protected void initView() {
        // The extras must be read before initFragment, because each page copies topCid, cid and
        // rankType into its arguments when it is created.
        mTopCid = getIntent().getIntExtra("topCid", 0);
        mCid = getIntent().getIntExtra("cid", 0);
        mRankType = getIntent().getIntExtra("rankType", 1);
        tvTitle.setText("排行榜");
        // Gives the header an immediate label for three known ids; getAllClassifyList later
        // overwrites it with the server's name when one matches.
        switch (mTopCid) {
            case 10:
                tvClassify.setText("毛绒玩具");
                break;
            case 11:
                tvClassify.setText("抱枕靠垫");
                break;
            case 12:
                tvClassify.setText("腰枕坐垫");
                break;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mClassifyAdapter = new GoodsRankingClassifyAdapter(mClassifyDatas);
        mRecyclerViewClassify.setLayoutManager(linearLayoutManager);
        mRecyclerViewClassify.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all://排行榜列表
                        // Clears every flag and then sets the tapped one, so exactly one item is
                        // highlighted; tapping position 2 in a four-item row leaves only item 2
                        // selected.
                        for (int j = 0, dataSize = mClassifyAdapter.getData().size(); j < dataSize; j++) {
                            mClassifyAdapter.getData().get(j).setSelect(false);
                        }
                        mClassifyAdapter.getData().get(position).setSelect(true);
                        mClassifyAdapter.notifyDataSetChanged();
                        //刷新分类列表数据
                        mCid = mClassifyAdapter.getData().get(position).getCid();
                        getGoodsList(1,mClassifyAdapter.getData().get(position).getCid(),mClassifyAdapter.getData().get(position).getName());
                        break;
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Runs 100 ms after the selection. Each branch sets its rank type and resets mCid
                // to mTopCid, which drops any chosen sub-category, then restyles the tabs,
                // rebuilds the row and notifies the pages.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switch (position) {
                            case 0://热卖榜
                                mRankType = 1;
                                mCid = mTopCid;
                                changeListMenu();
                                getRankingList();
                                getGoodsList(0,mCid,"");
                                break;
                            case 1://新品榜
                                mRankType = 3;
                                mCid = mTopCid;
                                changeListMenu();
                                getRankingList();
                                getGoodsList(0,mCid,"");
                                break;
                            case 2://上传排行榜
                                mRankType = 2;
                                mCid = mTopCid;
                                changeListMenu();
                                getRankingList();
                                getGoodsList(0,mCid,"");
                                break;
                        }
                    }
                },100);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter must exist before setCurrentItem, and changeListMenu styles the tabs for the
        // intent's rank type.
        initFragment();
        changeListMenu();
        // A rankType outside 1 to 3 leaves the pager on page 0, while changeListMenu leaves every
        // tab unhighlighted.
        switch (mRankType){
            case 1://热卖榜
                mViewPager.setCurrentItem(0);
                break;
            case 2://上传排行榜
                mViewPager.setCurrentItem(2);
                break;
            case 3://新品榜
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void initData() {
        // The three requests are independent, and their answers can arrive in any order.
        super.initData();
        getAllClassifyList();
        getRankingList();
        getQuickNavigation();//快捷导航菜单
    }

    /**
     * 获取分类列表
     */
    private void getAllClassifyList() {
        NetWorkRequest.getAllClassifyList(this, new JsonCallback<BaseResult<List<ClassifyBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<ClassifyBean>>> response) {
                // With no items the header keeps the label from initView. With items, only the
                // entry whose cid equals mTopCid sets the name and loads its banner, and with no
                // match the banner is never loaded.
                if (response.body().getItems() != null) {
                    mTopClassifyDatas.addAll(response.body().getItems());
                    for (ClassifyBean classifyBean : mTopClassifyDatas) {
                        if (mTopCid == classifyBean.getCid()) {
                            tvClassify.setText(CommonUtil.stringEmpty(classifyBean.getName()));
                            Glide.with(mContext)
                                    .load(classifyBean.getRankBanner())//图片地址
                                    .apply(new RequestOptions()
                                            .placeholder(R.mipmap.bg_img_ranking_all_default))//设置默认显示图片
                                    .into(ivTop);//直接加载图片
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds three pages in the order hot (1), new (3), upload (2), each given the topCid and cid
     * current at creation; later changes reach them only through getGoodsList's events.
     */
    public void initFragment() {
        GoodsRankingAllFragment fragment;
        fragment = new GoodsRankingAllFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rankType", 1);
        bundle.putInt("topCid", mTopCid);
        bundle.putInt("cid", mCid);
        fragment.setArguments(bundle);
        fragments.add(fragment);//热卖父类
        fragment = new GoodsRankingAllFragment();
        bundle = new Bundle();
        bundle.putInt("rankType", 3);
        bundle.putInt("topCid", mTopCid);
        bundle.putInt("cid", mCid);
        fragment.setArguments(bundle);
        fragments.add(fragment);//新品父类
        fragment = new GoodsRankingAllFragment();
        bundle = new Bundle();
        bundle.putInt("rankType", 2);
        bundle.putInt("topCid", mTopCid);
        bundle.putInt("cid", mCid);
        fragment.setArguments(bundle);
        fragments.add(fragment);//上传父类
        adapter = new IndexOptimizeFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all three pages retained instead of destroyed when
        // off screen.
        mViewPager.setOffscreenPageLimit(fragments.size());
    }

    public void getRankingList() {
        // Requests the row for the current mRankType, mTopCid and mCid, so callers must set those
        // fields before calling.
        NetWorkRequest.getGoodsRankingList(this, mRankType, mTopCid, mCid, new JsonCallback<BaseResult<GoodsRankingBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<GoodsRankingBean>> response) {
                // The row is emptied before the answer is checked, so an empty or missing answer
                // leaves no stale sub-categories on screen.
                mClassifyDatas.clear();
                mClassifyAdapter.notifyDataSetChanged();
                if (response.body().getData() != null && response.body().getData().getItemList() != null && response.body().getData().getItemList().size() > 0) {
                    mClassifyDatas.addAll(response.body().getData().getItemList());
                    if (mClassifyDatas.size() > 0) {
                        // mCid 0 selects the first item. Otherwise a linear scan picks the last
                        // item whose cid matches, falling back to position 0: with row cids 21,
                        // 22, 23, mCid 22 selects position 1 and mCid 99 selects position 0.
                        if (mCid == 0) {
                            mClassifyDatas.get(0).setSelect(true);
                            mClassifyAdapter.notifyDataSetChanged();
                            if(isFirstLoad){
                                isFirstLoad = false;
                                getGoodsList(0,mClassifyDatas.get(0).getCid(),"");
                            }
                        } else {
                            int selectedPosition = 0;
                            for (int i = 0, dataSize = mClassifyDatas.size(); i < dataSize; i++) {
                                if (mClassifyDatas.get(i).getCid() == mCid) {
                                    selectedPosition = i;
                                }
                            }
                            mClassifyDatas.get(selectedPosition).setSelect(true);
                            mClassifyAdapter.notifyDataSetChanged();
                            if(isFirstLoad){
                                isFirstLoad = false;
                                getGoodsList(0,mClassifyDatas.get(selectedPosition).getCid(),"");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取排行榜商品列表
     */
    public void getGoodsList(int type,int cid,String name) {//0=列表页刷新 1=排行榜分类页刷新
        // The event waits in the pager's queue until its first layout has made the listening
        // fragments (the first answer can come before it), and goes regardless of the request's
        // outcome. type 0 refreshes the list page, and type 1 comes from a tap in the category row.
        GoodsRankingAllMsgBean msgBean = new GoodsRankingAllMsgBean(type,mRankType, mTopCid, cid, name);
        mViewPager.post(() -> EventBus.getDefault().post(msgBean));
        // This answer feeds just the share image, taken from the first goods entry.
        NetWorkRequest.getGoodsRankingGoodsList(this, mRankType, cid, new JsonCallback<BaseResult<List<ClearanceBean.ClearanceProductListBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<ClearanceBean.ClearanceProductListBean>>> response) {
                // The list is cleared even when data is null, but an empty answer leaves
                // ivShareImg showing the previous category's image.
                mGoodsDatas.clear();
                if (response.body().getData() != null) {
                    mGoodsDatas.addAll(response.body().getData());
                }
                if(mGoodsDatas.size() > 0){
                    Glide.with(mContext)
                            .load(mGoodsDatas.get(0).getImages())//图片地址
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.bg_img_default))//设置默认显示图片
                            .into(ivShareImg);//直接加载图片
                }
            }
        });
    }

    /**
     * 快捷导航菜单
     */
    public void getQuickNavigation() {
        NetWorkRequest.getQuickNavigation(this, 3, new JsonCallback<BaseResult<QuickNavigationBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<QuickNavigationBean>> response) {
                if (response.body().getData() != null) {
                    // Null menu lists from the server make the more button do nothing, because of
                    // the null check in onViewClicked.
                    mNavigationData = response.body().getData().getFastMenuList();
                    mHotData = response.body().getData().getHotMenuList();
                }
            }
        });
    }

    /**
     * 快捷导航菜单跳转
     */

    public void quickNavigationJump(String title, String url) {
        // The "WeChatShare" entry is intercepted to share this ranking; every other entry
        // navigates through CommonUtil.activityJump.
        if (TextUtils.equals("WeChatShare", title)) {
            share();
        } else {
            CommonUtil.activityJump(mContext, title, url, false);
        }
    }

    /**
     * Builds the image view's drawing cache and reads it 100 ms later on the main thread. The
     * bitmap is saved through ScreenShotUtils and the cache is destroyed before sharing. The title
     * is the header text plus mRankingStr, and the path carries the current ids, e.g. topCid 10,
     * cid 15 and rankType 3 give "?topCid=10&cid=15&rankType=3".
     */
    private void share() {
        ivShareImg.setDrawingCacheEnabled(true);
        ivShareImg.buildDrawingCache();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Kept in a field so onDestroy can recycle the last captured bitmap.
                bitmap = ivShareImg.getDrawingCache();
                String imageUrl = ScreenShotUtils.saveLayoutBitmaps(mContext, bitmap);
                ivShareImg.destroyDrawingCache();
                WXShareUtil.shareCustom(mContext, imageUrl, tvClassify.getText().toString() + mRankingStr,
                        "/pages/details/womenRanking/main?topCid="
                        + mTopCid + "&cid=" + mCid + "&rankType=" + mRankType);//图片链接  小程序码
            }
        }, 100);
    }

    /**
     * Resets all three tabs to plain white text, no background and the unselected icon, then
     * highlights the one for mRankType; an unknown type leaves all plain and mRankingStr
     * unchanged.
     */
    public void changeListMenu() {
        tvHot.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvNew.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvUpload.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvHot.setBackground(null);
        tvNew.setBackground(null);
        tvUpload.setBackground(null);
        tvHot.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_ranking_all_hot), null, null, null);
        tvNew.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_ranking_all_hot), null, null, null);
        tvUpload.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_ranking_all_hot), null, null, null);
        switch (mRankType) {
            case 1://人气榜
                // The selected tab gets the "_a" icon variant, red text and the white rounded
                // background.
                tvHot.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_ranking_all_hot_a), null, null, null);
                tvHot.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                tvHot.setBackgroundResource(R.drawable.layout_white_circular_bgss);
                mRankingStr = "热卖榜";
                break;
            case 2://上传
                tvUpload.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_ranking_all_hot_a), null, null, null);
                tvUpload.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                tvUpload.setBackgroundResource(R.drawable.layout_white_circular_bgss);
                mRankingStr = "上传榜";
                break;
            case 3://新品
                tvNew.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_ranking_all_hot_a), null, null, null);
                tvNew.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                tvNew.setBackgroundResource(R.drawable.layout_white_circular_bgss);
                mRankingStr = "新品榜";
                break;
        }
    }

    /**
     * The tab views only change the page; styling and data reloads follow from onPageSelected, and
     * ViewPager reports no selection when the tapped page is already current.
     */
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_share,  R.id.tv_classify,R.id.tv_hot, R.id.tv_new, R.id.tv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more://导航
                // Skips the dialog when either menu list came back null from the server.
                if (mNavigationData != null && mHotData != null) {
                    // A dialog item's title and url go to quickNavigationJump.
                    QuickNavigationDialog quickNavigationDialog = new QuickNavigationDialog(mContext, mNavigationData, mHotData);
                    quickNavigationDialog.setOnCallBackListener(new QuickNavigationDialog.CallBack() {
                        @Override
                        public void onCallBack(String title, String url) {
                            quickNavigationJump(title, url);
                        }
                    }).show();
                }
                break;
            case R.id.iv_share://分享
                share();
                break;
            case R.id.tv_classify:
                // The header label serves as the popup's anchor view.
                cutClassify(tvClassify);
                break;
            case R.id.tv_hot://热卖榜
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_new://新品榜
                mViewPager.setCurrentItem(1);
                break;
            case R.id.tv_upload://上传排行榜
                mViewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * 切换分类
     */
    public void cutClassify(View view) {

        // The popup is rebuilt on every tap over the shared mTopClassifyDatas, so it lists
        // whatever getAllClassifyList has loaded and is empty before that answer.
        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_cut_ranking_all_classify, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view_classify);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mTopClassifyAdapter = new GoodsRankingTopClassifyAdapter(mTopClassifyDatas));
        BubbleLayout bubbleLayout = new BubbleLayout(mContext);
        // The bubble's pointer length and width are given in dp and converted to pixels; the
        // dialog offset of -15 is passed as is.
        bubbleLayout.setLookLength(Util.dpToPx(mContext, 12));
        bubbleLayout.setLookWidth(Util.dpToPx(mContext, 15));
        bubbleLayout.setBubbleColor(ContextCompat.getColor(mContext, R.color.white));
        bubbleLayout.setShadowColor(ContextCompat.getColor(mContext, R.color.dialog_cut_search_type_color_bg));
        final BubbleDialog bubbleDialog = new BubbleDialog(mContext);
        bubbleDialog.setPosition(BubbleDialog.Position.BOTTOM);
        bubbleDialog.setTransParentBackground();
        bubbleDialog.addContentView(contentView);
        bubbleDialog.setClickedView(view);
        bubbleDialog.setBubbleLayout(bubbleLayout);
        bubbleDialog.setOffsetY(-15);
        bubbleDialog.show();
        // Picking a category sets both mTopCid and mCid to its cid, so getRankingList searches the
        // row for that cid and falls back to position 0. The rank type and pages stay as they are,
        // and the pages learn of the change through getGoodsList's event.
        mTopClassifyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                bubbleDialog.dismiss();
                // The header name and banner are set straight from the picked entry, without
                // waiting for any request.
                tvClassify.setText(CommonUtil.stringEmpty(mTopClassifyDatas.get(position).getName()));
                Glide.with(mContext)
                        .load(mTopClassifyDatas.get(position).getRankBanner())//图片地址
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.bg_img_ranking_all_default))//设置默认显示图片
                        .into(ivTop);//直接加载图片
                mTopCid = mTopClassifyDatas.get(position).getCid();
                mCid = mTopClassifyDatas.get(position).getCid();
                getRankingList();
                getGoodsList(0,mCid,"");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmap is set only after share has run, so it is null when nothing was shared.
        if(bitmap != null){
            bitmap.recycle();
        }
    }
}
