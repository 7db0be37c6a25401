/*
 * Binds each floor of a home page list. Every IndexConfigBean carries a type code that the
 * constructor maps to a layout, and convert branches on that code. Each branch parses the floor's
 * dataValue into typed beans, fills nested RecyclerViews, banners and background images, and wires
 * tap routes. Three timers held in fields drive periodic work: a shared one posts message 1 to the
 * image-rotation and grid-animation handlers, one posts message 2 to decrement and redraw
 * countdowns, and one posts message 3 to a seconds-plus-digit countdown. Each timer is created at
 * most once per adapter by its set method, and the public release methods stop it and empty its
 * handler queues.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsSearchActivity;
import com.valberen.jywanju.activity.PotentialGoodsActivity;
import com.valberen.jywanju.beans.BannerBean;
import com.valberen.jywanju.beans.CollectGoodsBean;
import com.valberen.jywanju.beans.FactoryBean;
import com.valberen.jywanju.beans.FactoryHomeBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.HomeIntegrationBean;
import com.valberen.jywanju.beans.HomeMenuBean;
import com.valberen.jywanju.beans.IndexConfigBean;
import com.valberen.jywanju.beans.IndexMsgBean;
import com.valberen.jywanju.beans.MessageFactoryBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.GlideImageLoader;
import com.valberen.jywanju.utils.MyTimeTask;
import com.valberen.jywanju.utils.TimeCountTask;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.views.CustomGridLayoutManager;
import com.valberen.jywanju.views.pageRecycleView.HorizontalPageLayoutManager;
import com.valberen.jywanju.views.pageRecycleView.PagingScrollHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页各楼层的多类型适配器
 */
public class HomeLayoutAdapter extends BaseMultiItemQuickAdapter<IndexConfigBean, BaseViewHolder> {

    /**
     * Factories of the selected category in the factory floor (type 24). The same list object is
     * handed to factoryAdapter and refilled in place, so notifyDataSetChanged on that adapter
     * shows the new contents.
     */
    private List<FactoryBean> mFactorys = new ArrayList<>();
    /**
     * Handler of the hot-sale floor (type 11). It is created on the thread that binds, so messages
     * the timer sends through it are handled there and can update views. It is replaced on each
     * bind of that floor.
     */
    private Handler mHandler;
    /**
     * Shared timer for types 11 and 13. setTimer creates it only while this is null, and
     * releaseTimer stops it without clearing the field.
     */
    private MyTimeTask task;
    /**
     * Index of the hot-sale item shown in the third image slot. It starts at 2 because slots one
     * and two show items 0 and 1, and it cycles over 2 to size-1.
     */
    private int tagImg = 2;
    /**
     * Adapter of the factory row, kept so the category click handler can notify it; replaced on
     * each bind of type 24.
     */
    private HomeFactoryAdapter factoryAdapter;
    /**
     * Category last selected in the factory floor; the go-more button posts its id and name.
     */
    private FactoryHomeBean currentFactoryCategory;
    /**
     * Handler of the three-column grid floor (type 13) that runs its adapter's animation on
     * message 1 from the shared timer.
     */
    private Handler mHandlerIntegration;
    /**
     * Countdown timer for the clearance floor (type 8); created once by setTimeCount and stopped
     * by releaseTimerTimeCount.
     */
    private TimeCountTask taskTimeCount;
    /**
     * mHandlerTimeCount decrements the remaining seconds of every item on message 2, and
     * mHandlerTimeCountShow redraws the clearance time views on the same message. The timer sends
     * to the first before the second on one looper queue, so the redraw sees the decremented
     * value.
     */
    private Handler mHandlerTimeCount, mHandlerTimeCountShow;
    /**
     * Timer for the new-user floor (type 16), sending message 3; created once by setTimeNewUser.
     */
    private TimeCountTask taskTimeNewUser;
    /**
     * Handler that steps the type 16 countdown; replaced on each bind of that floor.
     */
    private Handler mHandlerTimeNewUser;


    /**
     * Registers each floor type code with its layout. BaseMultiItemQuickAdapter picks the layout
     * by the code each IndexConfigBean reports as its item type, and convert receives the same
     * code from getItemViewType.
     */
    public HomeLayoutAdapter(List<IndexConfigBean> data) {
        super(data);
        addItemType(99, R.layout.item_home_default);
        addItemType(0, R.layout.item_home_banner);
        addItemType(10, R.layout.item_home_new_banner);
        addItemType(1, R.layout.item_home_menus);
        addItemType(9, R.layout.item_home_new_menus);//新的宫格（可配置N列）
        addItemType(2, R.layout.item_home_daily_new);
        addItemType(4, R.layout.item_home_yuncang);
        addItemType(5, R.layout.item_home_sendfast);
        // Types 6 and 7 share one layout and differ only in how convert parses their data.
        addItemType(6, R.layout.item_home_special);
        addItemType(7, R.layout.item_home_special);
        addItemType(3, R.layout.item_home_special_center);
        addItemType(8, R.layout.item_home_clearance);
        addItemType(11, R.layout.item_home_potential_sale);
        addItemType(12, R.layout.item_home_banner_min);
        addItemType(13, R.layout.item_home_special_integration);
        addItemType(14, R.layout.item_home_new_new_user_banner);
        addItemType(15, R.layout.item_home_new_old_user_banner);
        addItemType(16, R.layout.item_home_exclusive_to_new_users);
        addItemType(17, R.layout.item_home_combination);
        addItemType(19, R.layout.item_home_combination_double);
        addItemType(20, R.layout.item_home_combination_configurable);
        addItemType(21, R.layout.item_home_combination_configurable_lx);
        addItemType(24, R.layout.item_home_factory);
        addItemType(18, R.layout.item_home_top_seize);

    }

    /**
     * Fills one floor. Each branch reads dataValue through a Gson round trip: the value is written
     * to JSON and parsed back as a typed list, so every bind works on new bean objects, and
     * anything set on them, such as a selection flag, is lost on rebind. A null dataValue
     * serialises to the JSON literal null and parses back to null, hence the null checks on these
     * lists.
     */
    @Override
    protected void convert(BaseViewHolder helper, IndexConfigBean item) {
        // Codes registered without a case here, such as 99, match no branch and leave the row as
        // inflated.
        switch (helper.getItemViewType()) {
            // Full-width banner: the container is sized from screen width, image URLs are pulled
            // from the BannerBean list, slide taps route by that slide's bean and background taps
            // route by the floor's own URL.
            case 0:
                //配置类型：轮播图
                List<BannerBean> beans = new Gson().fromJson(new Gson().toJson(item.getDataValue()), new TypeToken<List<BannerBean>>() {
                }.getType());

                FrameLayout layoutBg = helper.getView(R.id.lay_bg);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutBg.getLayoutParams();
                // Height is 7/15 of screen width with integer division, e.g. 1080 px wide gives
                // 1080*7/15 = 504 px; multiplying first keeps the fraction from truncating to
                // zero.
                layoutParams.height = CommonUtil.getScreenWidth(mContext) * 7 / 15;
                layoutBg.setLayoutParams(layoutParams);

                ImageView ivBg = helper.getView(R.id.iv_bg);
                Glide.with(mContext).load(item.getBackgroundImage()).into(ivBg);

                Banner banner = helper.getView(R.id.banner);
                List<String> banners = new ArrayList<>();
                // A null list leaves banners empty, so the banner receives an empty image list.
                if (beans != null) {
                    for (int i = 0; i < beans.size(); i++) {
                        banners.add(beans.get(i).getImgUrl());
                    }
                }
                // Loader, 5000 ms slide delay and images are all set before start().
                banner.setImageLoader(new GlideImageLoader());
                banner.setDelayTime(5000);
                banner.setImages(banners);
                banner.start();
                // Slide taps are dropped when ClickUtils reports a fast repeat; otherwise the
                // BannerBean at the tapped position picks the destination through
                // CommonUtil.beanJump.
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (beans.size() > 0) {
                            CommonUtil.beanJump(mContext, beans.get(position));
                        }
                    }
                });
                // Background taps use the floor-level route, whichever slide is showing.
                ivBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.activityJump(mContext, item.getRouteUrl(), item.getRoutePara(), false);
                    }
                });
                break;
            // Menu grid: a four-column CustomGridLayoutManager holds HomeMenuAdapter over the
            // parsed menu beans, and the background image routes to the floor's URL.
            case 1:
                //配置类型：九宫格
                List<HomeMenuBean> menus = new Gson().fromJson(new Gson().toJson(item.getDataValue()), new TypeToken<List<HomeMenuBean>>() {
                }.getType());
                RecyclerView recyclerMenus = helper.getView(R.id.recycler_view);
                ImageView ivBgMenus = helper.getView(R.id.iv_bg);

                CustomGridLayoutManager layoutMenus = new CustomGridLayoutManager(mContext, 4, false);
                recyclerMenus.setLayoutManager(layoutMenus);
                Glide.with(mContext).load(item.getBackgroundImage()).into(ivBgMenus);
                recyclerMenus.setAdapter(new HomeMenuAdapter(menus));
                ivBgMenus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.activityJump(mContext, item.getRouteUrl(), item.getRoutePara(), false);
                    }
                });

                break;

            // Same flow as type 0, but the container height is 2/5 of screen width, e.g. 1080 px
            // gives 432 px.
            case 10:
                //新的轮播图
                List<BannerBean> newBeans = new Gson().fromJson(new Gson().toJson(item.getDataValue()), new TypeToken<List<BannerBean>>() {
                }.getType());

                FrameLayout layoutNewBg = helper.getView(R.id.lay_bg);
                LinearLayout.LayoutParams layoutNewParams = (LinearLayout.LayoutParams) layoutNewBg.getLayoutParams();
                layoutNewParams.height = CommonUtil.getScreenWidth(mContext) * 2 / 5;
                layoutNewBg.setLayoutParams(layoutNewParams);

                ImageView ivNewBg = helper.getView(R.id.iv_bg);
                Glide.with(mContext).load(item.getBackgroundImage()).into(ivNewBg);

                Banner newBanner = helper.getView(R.id.banner);
                List<String> newBanners = new ArrayList<>();
                if (newBeans != null) {
                    for (int i = 0; i < newBeans.size(); i++) {
                        newBanners.add(newBeans.get(i).getImgUrl());
                    }
                }


                newBanner.setImageLoader(new GlideImageLoader());
                newBanner.setDelayTime(5000);
                newBanner.setImages(newBanners);
                newBanner.start();
                newBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (newBeans.size() > 0) {
                            CommonUtil.beanJump(mContext, newBeans.get(position));
                        }
                    }
                });
                ivNewBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.activityJump(mContext, item.getRouteUrl(), item.getRoutePara(), false);
                    }
                });
                break;
            // Scrolling menu grid with a SeekBar that mirrors the horizontal scroll position
            // instead of taking touch input.
            case 9:
                //新的宫格（N列）
                List<HomeMenuBean> newMenus = new Gson().fromJson(new Gson().toJson(item.getDataValue()), new TypeToken<List<HomeMenuBean>>() {
                }.getType());
                RecyclerView mNewRecyclerView = helper.getView(R.id.recycler_view);
                ImageView ivMenusBg = helper.getView(R.id.iv_bg);
                SeekBar seekBar = helper.getView(R.id.seekBar);

                // Two rows laid out horizontally, so items fill column by column: 10 items make a
                // grid five columns wide.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false);//第三个参数可以改变滑动方向 horizontal/vertical
                mNewRecyclerView.setLayoutManager(gridLayoutManager);
                Glide.with(mContext).load(item.getBackgroundImage()).into(ivMenusBg);
                // getColumnCount goes to the item adapter; this layout manager's span count stays
                // 2 whatever that value is.
                mNewRecyclerView.setAdapter(new HomeNewMenuAdapter(newMenus, item.getColumnCount()));
                ivMenusBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.activityJump(mContext, item.getRouteUrl(), item.getRoutePara(), false);
                    }
                });

                //新增SeekBar
                if (newMenus != null && newMenus.size() <= 10) {
                    // Ten or fewer menus hide the bar but keep its space (INVISIBLE); a null list
                    // falls to the else branch and shows it.
                    seekBar.setVisibility(View.INVISIBLE);
                } else {
                    seekBar.setVisibility(View.VISIBLE);
                }
                //禁止掉SeekBar的触屏事件
                seekBar.setClickable(false);
                // The bar is display-only: clicks, focus and enabled state are turned off so it
                // cannot be dragged, and the scroll listener below drives its progress.
                seekBar.setEnabled(false);
                seekBar.setSelected(false);
                seekBar.setFocusable(false);
                seekBar.setPadding(0, 0, 0, 0);//去除内边距
                seekBar.setThumbOffset(0);//设置拖动滑块偏移量为0
                // Maps the RecyclerView's horizontal scroll metrics onto the SeekBar each time the
                // list moves.
                mNewRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // range is the full content width, extent the visible part and offset the
                        // distance scrolled, all in the units RecyclerView uses for its own
                        // scrollbars.
                        int extent = mNewRecyclerView.computeHorizontalScrollExtent();//滑动条的长度 - 这个值需要固定
                        int range = mNewRecyclerView.computeHorizontalScrollRange();//滑动条的范围
                        int offset = mNewRecyclerView.computeHorizontalScrollOffset();//滑动条偏移范围的距离（拖动图片的距离）

                        XLog.d(XLog.LOG_TAG, "range = " + range + " extent = " + extent + " offset = " + offset);

                        int height = CommonUtil.dip2px(mContext, 4f);//滑块高度
                        int widget = CommonUtil.dip2px(mContext, 30f);//滑块宽度
                        // The thumb is cast to GradientDrawable, so the bar's thumb must be a
                        // shape drawable; it is resized to 30 by 4 dp on each scroll callback.
                        GradientDrawable gradientDrawable = (GradientDrawable) seekBar.getThumb();
                        gradientDrawable.setSize(widget, height);
                        // Max is the scrollable distance: with range 2000 and extent 1080 the max
                        // is 920, so an offset of 460 puts the thumb halfway.
                        seekBar.setMax(range - extent);

                        // RecyclerView also calls onScrolled with dx 0 after a layout pass, which
                        // resets progress to 0. Both scroll directions set progress to the current
                        // offset; the branches differ only in their log line.
                        if (dx == 0) {
                            seekBar.setProgress(0);
                        } else if (dx > 0) {
                            XLog.d(XLog.LOG_TAG, "右滑");
                            seekBar.setProgress(offset);
                        } else if (dx < 0) {
                            XLog.d(XLog.LOG_TAG, "左滑");
                            seekBar.setProgress(offset);
                        }
                    }
                });
                break;
            // Daily-new floor: a horizontal list of GoodsBean in HomeDailyNewAdapter, which also
            // receives the floor's route URL and parameters.
            case 2:
                //配置类型：每日上新
                List<GoodsBean> dailyGoods = new Gson().fromJson(new Gson().toJson(item.getDataValue()), new TypeToken<List<GoodsBean>>() {
                }.getType());
                RecyclerView recyclerViewDaily = helper.getView(R.id.daily_recycler_view);
                recyclerViewDaily.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                ImageView ivBgDaily = helper.getView(R.id.home_daily_new_bg_iv);

                Glide.with(mContext).load(item.getBackgroundImage()).into(ivBgDaily);
                recyclerViewDaily.setAdapter(new HomeDailyNewAdapter(dailyGoods, item.getRouteUrl(), item.getRoutePara()));
                ivBgDaily.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.activityJump(mContext, item.getRouteUrl(), item.getRoutePara(), false);

                    }
                });
                break;
            // Same shape as type 2, but parsed as CollectGoodsBean and shown by
            // HomeYunCangAdapter.
            case 4:
                //配置类型：云仓商品
                List<CollectGoodsBean> yuncangGoods = new Gson().fromJson(new Gson().toJson(item.getDataValue()), new TypeToken<List<CollectGoodsBean>>() {
                }.getType());
                RecyclerView recyclerViewYuncang = helper.getView(R.id.yuncang_recycler_view);

                ImageView ivBgYuncang = helper.getView(R.id.home_yuncang_bg_iv);
                Glide.with(mContext).load(item.getBackgroundImage()).into(ivBgYuncang);
                recyclerViewYuncang.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerViewYuncang.setAdapter(new HomeYunCangAdapter(yuncangGoods, item.getRouteUrl(), item.getRoutePara()));
                ivBgYuncang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.activityJump(mContext, item.getRouteUrl(), item.getRoutePara(), false);
                    }
                });
                break;
            // Paged strip with three items per page and a row of dot indicators. The background
            // image loads in every case, but with an empty or null list the strip is hidden and
            // the background gets no tap route.
            case 5:
                //配置类型：快速发布
                ImageView ivBgSendFast = helper.getView(R.id.home_send_fast_bg_iv);
                Glide.with(mContext).load(item.getBackgroundImage()).into(ivBgSendFast);
                List<CollectGoodsBean> sendFast = new Gson().fromJson(new Gson().toJson(item.getDataValue()), new TypeToken<List<CollectGoodsBean>>() {
                }.getType());
                if (sendFast != null && sendFast.size() > 0) {
                    helper.getView(R.id.send_fast_recycle).setVisibility(View.VISIBLE);

                    //多少行多少列
                    HorizontalPageLayoutManager horizontalPageLayoutManager = new HorizontalPageLayoutManager(1, 3);
                    RecyclerView recyclerViewSendFast = helper.getView(R.id.send_fast_recycle);

                    LinearLayout mLlDot = helper.getView(R.id.img_layout);
                    int sendFastSize = 0;
                    mLlDot.removeAllViews();

                    // 获取页数（每页3个）
                    if (sendFast.size() > 0) {
                        // Counts pages of three by starting a page each time count returns to 1.
                        // Seven items start pages at items 1, 4 and 7, so sendFastSize is 3, the
                        // same as rounding 7/3 up; six items give 2.
                        int count = 0;
                        for (int i = 0; i < sendFast.size(); i++) {
                            count++;
                            if (count == 1) {
                                sendFastSize++;
                            }
                            if (count == 3) {
                                count = 0;
                            }
                        }
                    }

                    //底部小点图片大小
                    int imageW = CommonUtil.dip2px(mContext, 8);
                    int imageH = CommonUtil.dip2px(mContext, 8);
                    //设置小图标左右的间距
                    LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(imageW, imageH);
                    // Margins are raw pixels, 10 px on each side, while the dot size is 8 dp
                    // converted to pixels.
                    margin.setMargins(10, 0, 10, 0);

                    //初始化翻页指示小圆点
                    final ImageView[] mImageViews = new ImageView[sendFastSize];
                    // One dot per page, the first red and selected, the rest grey. The dot layout
                    // was emptied above, so rebinding does not stack old dots.
                    for (int i = 0; i < mImageViews.length; i++) {
                        ImageView imageView = new ImageView(mContext);
                        //设置图片的宽高
                        imageView.setLayoutParams(margin);
                        imageView.setImageResource(R.drawable.bg_circular_grays);
                        if (i == 0) {
                            //默认选中第一张
                            imageView.setSelected(true);
                        } else {
                            imageView.setSelected(false);
                        }
                        //存入数组
                        mImageViews[i] = imageView;
                        //默认第一页第一个点
                        mImageViews[0].setImageResource(R.drawable.bg_circular_reds);
                        //把图片添加到布局里面
                        mLlDot.addView(imageView);
                    }

                    recyclerViewSendFast.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

                    //使用自定义helper
                    PagingScrollHelper scrollHelper = new PagingScrollHelper();
                    // PagingScrollHelper is attached to the list after its adapter is set; its
                    // page-change callback drives the dots.
                    recyclerViewSendFast.setAdapter(new HomeSendFastAdapter(sendFast, item.getRouteUrl(), item.getRoutePara()));
                    scrollHelper.setUpRecycleView(recyclerViewSendFast);
                    scrollHelper.setOnPageChangeListener(HomeLayoutAdapter.this);
                    // Maps a page index to a dot by absolute value modulo the dot count: with 3
                    // dots, page 5 selects dot 2 and page -4 selects dot 1. The count is at least
                    // 1 here because the list is non-empty.
                    scrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
                        @Override
                        public void onPageChange(int index) {
                            //设置小圆点选中的状态
                            int dotIndex = Math.abs(index) % mImageViews.length;
                            // Exactly one dot gets the red selected drawable; every other dot is
                            // reset to grey.
                            for (int i = 0; i < mImageViews.length; i++) {
                                if (dotIndex == i) {
                                    mImageViews[i].setSelected(true);
                                    mImageViews[i].setImageResource(R.drawable.bg_circular_reds);
                                } else {
                                    mImageViews[i].setSelected(false);
                                    mImageViews[i].setImageResource(R.drawable.bg_circular_grays);
                                }
                            }
                        }
                    });
                    // Starts at position size*1000, e.g. 7 items start at 7000, a multiple of the
                    // list size.
                    recyclerViewSendFast.scrollToPosition(sendFast.size() * 1000);//默认滚动到 size*1000 的位置
                    recyclerViewSendFast.setHorizontalScrollBarEnabled(true);

                    ivBgSendFast.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtil.activityJump(mContext, item.getRouteUrl(), item.getRoutePara(), false);
                        }
                    });
                } else {
                    helper.getView(R.id.send_fast_recycle).setVisibility(View.GONE);
                }
                break;
            // Horizontal goods strip over a background 296/375 of screen width tall, e.g. 1080 px
            // gives 852 px after integer division.
            case 6:
                //配置类型：在快去清仓瓦货
                ImageView ivBgHot = helper.getView(R.id.iv_bg);
                FrameLayout.LayoutParams layoutParamsHot = (FrameLayout.LayoutParams) ivBgHot.getLayoutParams();
                layoutParamsHot.height = CommonUtil.getScreenWidth(mContext) * 296 / 375;
                ivBgHot.setLayoutParams(layoutParamsHot);
                Glide.with(mContext).load(item.getBackgroundImage()).into(ivBgHot);

                List<GoodsBean> hotGoods = new Gson().fromJson(new Gson().toJson(item.getDataValue()), new TypeToken<List<GoodsBean>>() {
                }.getType());
                LinearLayout layDataHot = helper.getView(R.id.lay_data);
                RecyclerView recyclerViewHot = helper.getView(R.id.special_recycler_view);
                recyclerViewHot.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                if (hotGoods != null && hotGoods.size() > 0) {
                    // A non-empty list gets one blank GoodsBean appended, so 4 goods reach
                    // HomeSpecialAdapter as 5 items; an empty or null list hides the data row.
                    hotGoods.add(new GoodsBean());
                    layDataHot.setVisibility(View.VISIBLE);
                } else {
                    layDataHot.setVisibility(View.GONE);
                }
                recyclerViewHot.setAdapter(new HomeSpecialAdapter(hotGoods, item.getRouteUrl(), item.getRoutePara()));
                ivBgHot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.activityJump(mContext, item.getRouteUrl(), item.getRoutePara(), false);

                    }
                });
                break;
            // Same layout and sizing as type 6, but the data arrives as CollectGoodsBean, and each
            // entry is reduced to its product info before display.
            case 7:
                //配置类型：热搜
                ImageView ivBgSearch = helper.getView(R.id.iv_bg);
                FrameLayout.LayoutParams layoutParamsSearch = (FrameLayout.LayoutParams) ivBgSearch.getLayoutParams();
                layoutParamsSearch.height = CommonUtil.getScreenWidth(mContext) * 296 / 375;
                ivBgSearch.setLayoutParams(layoutParamsSearch);
                Glide.with(mContext).load(item.getBackgroundImage()).into(ivBgSearch);

                List<CollectGoodsBean> searchGoods = new Gson().fromJson(new Gson().toJson(item.getDataValue()), new TypeToken<List<CollectGoodsBean>>() {
                }.getType());
                List<GoodsBean> hotSearchGoods = new ArrayList<>();
                if (searchGoods != null) {
                    for (CollectGoodsBean bean : searchGoods) {
                        hotSearchGoods.add(bean.getProductInfo());
                    }
                }
                LinearLayout layDataSearch = helper.getView(R.id.lay_data);
                RecyclerView recyclerViewSearch = helper.getView(R.id.special_recycler_view);
                recyclerViewSearch.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                if (hotSearchGoods.size() > 0) {
                    // As in type 6, a trailing blank GoodsBean is added only when there is at
                    // least one product.
                    hotSearchGoods.add(new GoodsBean());
                    layDataSearch.setVisibility(View.VISIBLE);
                } else {
                    layDataSearch.setVisibility(View.GONE);
                }
                recyclerViewSearch.setAdapter(new HomeSpecialAdapter(hotSearchGoods, item.getRouteUrl(), item.getRoutePara()));
                ivBgSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.activityJump(mContext, item.getRouteUrl(), item.getRoutePara(), false);

                    }
                });
                break;
            // Taller background at 319/375 of screen width (1080 px gives 918 px), using
            // HomeSpecialCenterAdapter; unlike types 6 and 7, no blank trailing item is added.
            case 3:
                //配置类型：热销
                ImageView ivBgSale = helper.getView(R.id.iv_bg);
                FrameLayout.LayoutParams layoutParamsSale = (FrameLayout.LayoutParams) ivBgSale.getLayoutParams();
                layoutParamsSale.height = CommonUtil.getScreenWidth(mContext) * 319 / 375;
                ivBgSale.setLayoutParams(layoutParamsSale);
                Glide.with(mContext).load(item.getBackgroundImage()).into(ivBgSale);

                List<GoodsBean> saleGoods = new Gson().fromJson(new Gson().toJson(item.getDataValue()), new TypeToken<List<GoodsBean>>() {
                }.getType());
                LinearLayout layDataSale = helper.getView(R.id.lay_data);
                RecyclerView recyclerViewSale = helper.getView(R.id.special_recycler_view);
                recyclerViewSale.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                if (saleGoods != null && saleGoods.size() > 0) {
                    layDataSale.setVisibility(View.VISIBLE);
                } else {
                    layDataSale.setVisibility(View.GONE);
                }
                recyclerViewSale.setAdapter(new HomeSpecialCenterAdapter(saleGoods, item.getRouteUrl(), item.getRoutePara()));
                ivBgSale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.activityJump(mContext, item.getRouteUrl(), item.getRoutePara(), false);

                    }
                });
                break;

            // Three-column grid whose adapter runs an animation each time the shared timer posts
            // message 1.
            case 13:
                //配置类型：三列网格，定时执行动画
                ImageView ivBgIntegration = helper.getView(R.id.iv_bg);
                Glide.with(mContext).load(item.getBackgroundImage()).into(ivBgIntegration);

                List<HomeIntegrationBean> inteGoods = new Gson().fromJson(new Gson().toJson(item.getDataValue()), new TypeToken<List<HomeIntegrationBean>>() {
                }.getType());
                RecyclerView recyclerViewInte = helper.getView(R.id.special_recycler_view);
                recyclerViewInte.setLayoutManager(new GridLayoutManager(mContext, 3));

                HomeSpecialIntegrationAdapter hotInteAdapter = new HomeSpecialIntegrationAdapter(inteGoods);
                recyclerViewInte.setAdapter(hotInteAdapter);


                ivBgIntegration.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.activityJump(mContext, item.getRouteUrl(), item.getRoutePara(), false);

                    }
                });
                // Starts the shared timer only on first use. The timer task looks up the handler
                // assigned next on every run, so ticks before the assignment are skipped and later
                // ticks reach the handler set by the latest bind.
                setTimer();
                // The handler captures this bind's adapter, so after a rebind only the newest
                // adapter is animated.
                mHandlerIntegration = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 1) {
                            //执行动画
                            if (hotInteAdapter != null) {
                                hotInteAdapter.performAnimation();
                            }
                        }
                    }
                };
                break;

            // Clearance floor: a goods strip plus hour, minute and second fields counting down
            // from the config's extended data.
            case 8:
                //配置类型：清仓活动
                ImageView ivBackgroundClearance = helper.getView(R.id.iv_bg);
                TextView tvTimeH = helper.getView(R.id.tv_time_h);
                TextView tvTimeM = helper.getView(R.id.tv_time_m);
                TextView tvTimeS = helper.getView(R.id.tv_time_s);

                FrameLayout.LayoutParams layoutParamsClearance = (FrameLayout.LayoutParams) ivBackgroundClearance.getLayoutParams();

                // Background height is 280/375 of screen width; 1080 px gives 806 px.
                layoutParamsClearance.height = CommonUtil.getScreenWidth(mContext) * 280 / 375;
                ivBackgroundClearance.setLayoutParams(layoutParamsClearance);
                Glide.with(mContext).load(item.getBackgroundImage()).into(ivBackgroundClearance);

                List<GoodsBean> goods = new Gson().fromJson(new Gson().toJson(item.getDataValue()), new TypeToken<List<GoodsBean>>() {
                }.getType());
                LinearLayout layData = helper.getView(R.id.lay_data);
                RecyclerView mRecyclerView = helper.getView(R.id.special_recycler_view);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

                if (goods != null && goods.size() > 0) {
                    layData.setVisibility(View.VISIBLE);
                } else {
                    layData.setVisibility(View.GONE);
                }
                mRecyclerView.setAdapter(new HomeClearanceAdapter(goods, item.getRouteUrl(), item.getRoutePara()));
                ivBackgroundClearance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        CommonUtil.activityJump(mContext, item.getRouteUrl(), item.getRoutePara(), false);
                    }
                });
                // The remaining seconds are formatted by XDateUtils, and cutTimeHMS splits the
                // result into parts 0, 1 and 2 for the three fields; without extended data the
                // fields are left unchanged.
                if (item.getExtendDataValue() != null) {
                    tvTimeH.setText(CommonUtil.cutTimeHMS(XDateUtils.format(item.getExtendDataValue().getToEndSecond()), 0));
                    tvTimeM.setText(CommonUtil.cutTimeHMS(XDateUtils.format(item.getExtendDataValue().getToEndSecond()), 1));
                    tvTimeS.setText(CommonUtil.cutTimeHMS(XDateUtils.format(item.getExtendDataValue().getToEndSecond()), 2));
                }
                // Starts the countdown timer once per adapter. The handler created in setTimeCount
                // decrements every item, and the handler assigned below only redraws this floor's
                // fields.
                setTimeCount();
                // Captures this bind's text views and item; a later bind replaces this handler, so
                // only the most recently bound clearance floor is redrawn.
                mHandlerTimeCountShow = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 2) {
                            if (item.getExtendDataValue() != null) {
                                tvTimeH.setText(CommonUtil.cutTimeHMS(XDateUtils.format(item.getExtendDataValue().getToEndSecond()), 0));
                                tvTimeM.setText(CommonUtil.cutTimeHMS(XDateUtils.format(item.getExtendDataValue().getToEndSecond()), 1));
                                tvTimeS.setText(CommonUtil.cutTimeHMS(XDateUtils.format(item.getExtendDataValue().getToEndSecond()), 2));
                            }
                        }
                    }
                };
                break;
            // Hot-sale floor: two fixed images for items 0 and 1, and a third slot that zooms and
            // rotates through items 2 onward on the shared timer, with its price shown only after
            // login.
            case 11:
                ImageView ivBackgroundNum = helper.getView(R.id.iv_bg);//背景图
                ImageView ivImgSale1 = helper.getView(R.id.iv_img1);//图片
                ImageView ivImgSale2 = helper.getView(R.id.iv_img2);//图片
                ImageView ivImgSale3 = helper.getView(R.id.iv_img3);//图片底部
                FrameLayout layImg3 = helper.getView(R.id.lay_img3);
                TextView tvPriceSale = helper.getView(R.id.tv_price);//价格

                Glide.with(mContext).load(item.getBackgroundImage()).into(ivBackgroundNum);
                List<GoodsBean> saleDatas = new Gson().fromJson(new Gson().toJson(item.getDataValue()), new TypeToken<List<GoodsBean>>() {
                }.getType());
                if (saleDatas != null) {
                    if (saleDatas.size() > 0) {
                        // Each image is center-cropped, then rounded on all corners with radius 10
                        // and margin 0, with a placeholder while loading.
                        Glide.with(mContext).load(saleDatas.get(0).getImages()).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))).placeholder(R.mipmap.bg_img_default)).into(ivImgSale1);
                    }
                    // Each slot is filled only when the list is long enough, so with 2 goods the
                    // third slot and the price text keep what they showed before.
                    if (saleDatas.size() > 1) {
                        Glide.with(mContext).load(saleDatas.get(1).getImages()).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))).placeholder(R.mipmap.bg_img_default)).into(ivImgSale2);
                    }
                    if (saleDatas.size() > 2) {
                        Glide.with(mContext).load(saleDatas.get(2).getImages()).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))).placeholder(R.mipmap.bg_img_default)).into(ivImgSale3);
                        // The price is takePrice of the third item, formatted by
                        // CommonUtil.decimal; without login a prompt text takes its place.
                        if (CommonUtil.isLogin(mContext, false)) {
                            tvPriceSale.setText("¥" + CommonUtil.decimal((saleDatas.get(2).getTakePrice())));
                        } else {
                            tvPriceSale.setText("登录查看批发价");
                        }
                    }
                }

                ivBackgroundNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.activityJump(mContext, item.getRouteUrl(), item.getRoutePara(), false);

                    }
                });
                helper.getView(R.id.potential).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, PotentialGoodsActivity.class));
                    }
                });
                //热销页
                helper.getView(R.id.hot).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, GoodsSearchActivity.class)
                                .putExtra("type", 1)
                                .putExtra("OrderFiled", 2)
                        );
                    }
                });
                // Same shared timer as type 13; one timer posts message 1 to both handlers,
                // whichever floors are bound.
                setTimer();
                mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 1) {
                            //缩放并轮换第三张商品图
                            scalePictureFormXml(layImg3);
                            // Advances the third-slot index and wraps it back to 2 after the last
                            // item: with 5 goods it goes 3, 4, 2, 3, and so on; with 3 goods it
                            // stays 2; a null list resets it to 2.
                            if (saleDatas == null || tagImg >= saleDatas.size() - 1) {
                                tagImg = 2;
                            } else {
                                tagImg++;
                            }
                            // The new image and price are applied 300 ms after the zoom starts,
                            // through a new Handler on the same thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Exceptions are caught and printed. With fewer than three
                                    // goods tagImg stays 2 and get(2) throws, and a null list
                                    // throws on access; in both cases the slot keeps its image.
                                    try {
                                        // The price is shown here with the same login check used
                                        // at first bind.
                                        if (mContext != null) {
                                            Glide.with(mContext).load(saleDatas.get(tagImg).getImages()).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))).placeholder(R.mipmap.bg_img_default)).into(ivImgSale3);
                                            if (CommonUtil.isLogin(mContext, false)) {
                                                tvPriceSale.setText("¥" + CommonUtil.decimal((saleDatas.get(tagImg).getTakePrice())));
                                            } else {
                                                tvPriceSale.setText("登录查看批发价");
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 300);
                        }
                    }
                };
                break;
            // Capsule banner: 222/750 of screen width (1080 px gives 319 px), no auto-play, and
            // taps also record transition values in Constant.
            case 12:
                //小轮播图（胶囊）
                List<BannerBean> beansMin = new Gson().fromJson(new Gson().toJson(item.getDataValue()), new TypeToken<List<BannerBean>>() {
                }.getType());

                FrameLayout layoutBgMin = helper.getView(R.id.lay_bg);
                LinearLayout.LayoutParams layoutParamsMin = (LinearLayout.LayoutParams) layoutBgMin.getLayoutParams();
                layoutParamsMin.height = CommonUtil.getScreenWidth(mContext) * 222 / 750;
                layoutBgMin.setLayoutParams(layoutParamsMin);

                ImageView ivBgMin = helper.getView(R.id.iv_bg);
                Glide.with(mContext).load(item.getBackgroundImage()).into(ivBgMin);


                Banner bannerMin = helper.getView(R.id.banner);
                List<String> bannersMin = new ArrayList<>();
                if (beansMin != null) {
                    for (int i = 0; i < beansMin.size(); i++) {
                        bannersMin.add(beansMin.get(i).getImgUrl());
                    }
                }
                bannerMin.setImageLoader(new GlideImageLoader());
                //设置图片集
                bannerMin.setImages(bannersMin);
                bannerMin.isAutoPlay(false);
                bannerMin.start();
                bannerMin.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (beansMin.size() > 0) {
                            CommonUtil.beanJump(mContext, beansMin.get(position));
                        }
                        // After the jump, the Constant transition fields are set from the home top
                        // class name, a fixed capsule label and the config name passed through
                        // stringEmpty.
                        Constant.TRANSITION_VARIABLE_VALUE = Constant.HOME_TOP_CLASSIFY_NAME + "-" + "胶囊" + "-" + CommonUtil.stringEmpty(item.getConfigName());
                        Constant.TRANSITION_SOURCE_ID = "";
                        Constant.TRANSITION_SOURCE_TYPE = 64;
                    }
                });
                ivBgMin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.activityJump(mContext, item.getRouteUrl(), item.getRoutePara(), false);
                        Constant.TRANSITION_VARIABLE_VALUE = Constant.HOME_TOP_CLASSIFY_NAME + "-" + "胶囊" + "-" + CommonUtil.stringEmpty(item.getConfigName());
                        Constant.TRANSITION_SOURCE_ID = "";
                        Constant.TRANSITION_SOURCE_TYPE = 64;
                    }
                });
                break;
            // New-user banner: one background image, taller than wide at 390/375 of screen width
            // (1080 px gives 1123 px), with no dataValue parsing.
            case 14:
                //新用户专享-banner

                FrameLayout layoutNewUserBg = helper.getView(R.id.lay_bg);
                LinearLayout.LayoutParams layoutNewUserParams = (LinearLayout.LayoutParams) layoutNewUserBg.getLayoutParams();
                layoutNewUserParams.height = CommonUtil.getScreenWidth(mContext) * 390 / 375;
                layoutNewUserBg.setLayoutParams(layoutNewUserParams);

                ImageView ivNewUserBg = helper.getView(R.id.iv_bg);
                Glide.with(mContext).load(item.getBackgroundImage()).into(ivNewUserBg);

                ivNewUserBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.activityJump(mContext, item.getRouteUrl(), item.getRoutePara(), false);
                        // The config name is joined directly, without the stringEmpty call used by
                        // type 12, so a null name appears as the text null.
                        Constant.TRANSITION_VARIABLE_VALUE = Constant.HOME_TOP_CLASSIFY_NAME + "-" + "banner" + "-" + item.getConfigName();
                        Constant.TRANSITION_SOURCE_ID = "";
                        Constant.TRANSITION_SOURCE_TYPE = 64;
                    }
                });
                break;
            // Returning-user banner at 150/375 of screen width (1080 px gives 432 px), advancing
            // every 5000 ms like type 0.
            case 15:
                //老用户专享-banner
                List<BannerBean> oldUserBeans = new Gson().fromJson(new Gson().toJson(item.getDataValue()), new TypeToken<List<BannerBean>>() {
                }.getType());

                FrameLayout layoutOldUserBg = helper.getView(R.id.lay_bg);
                LinearLayout.LayoutParams layoutOldUserParams = (LinearLayout.LayoutParams) layoutOldUserBg.getLayoutParams();
                layoutOldUserParams.height = CommonUtil.getScreenWidth(mContext) * 150 / 375;
                layoutOldUserBg.setLayoutParams(layoutOldUserParams);

                ImageView ivOldUserBg = helper.getView(R.id.iv_bg);
                Glide.with(mContext).load(item.getBackgroundImage()).into(ivOldUserBg);

                Banner oldUserBanner = helper.getView(R.id.banner);
                List<String> oldUserBanners = new ArrayList<>();
                if (oldUserBeans != null) {
                    for (int i = 0; i < oldUserBeans.size(); i++) {
                        oldUserBanners.add(oldUserBeans.get(i).getImgUrl());
                    }
                }

                oldUserBanner.setImageLoader(new GlideImageLoader());
                oldUserBanner.setDelayTime(5000);
                oldUserBanner.setImages(oldUserBanners);
                oldUserBanner.start();
                oldUserBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (oldUserBeans.size() > 0) {
                            CommonUtil.beanJump(mContext, oldUserBeans.get(position));
                            // Transition values are recorded only when the tapped bean is
                            // non-null, using that slide's name.
                            if (oldUserBeans.get(position) != null) {
                                Constant.TRANSITION_VARIABLE_VALUE = Constant.HOME_TOP_CLASSIFY_NAME +
                                        "-" + "banner" +
                                        "-" + oldUserBeans.get(position).getName();
                                Constant.TRANSITION_SOURCE_ID = "";
                                Constant.TRANSITION_SOURCE_TYPE = 64;
                            }
                        }
                    }
                });
                ivOldUserBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.activityJump(mContext, item.getRouteUrl(), item.getRoutePara(), false);
                    }
                });
                break;
            // New-user floor with a countdown text made of whole seconds and a single digit that
            // counts 9 down to 0 for each second.
            case 16:
                //新人专享（带倒计时）
                FrameLayout layoutNewBgNewUser = helper.getView(R.id.lay_bg);
                LinearLayout.LayoutParams layoutNewParamsNewUser = (LinearLayout.LayoutParams) layoutNewBgNewUser.getLayoutParams();
                // 143/375 of screen width: 1080 px gives 411 px.
                layoutNewParamsNewUser.height = CommonUtil.getScreenWidth(mContext) * 143 / 375;
                layoutNewBgNewUser.setLayoutParams(layoutNewParamsNewUser);

                TextView tvTime = helper.getView(R.id.tv_time);
                ImageView ivBgExclusiveToNewUsers = helper.getView(R.id.iv_bg);

                Glide.with(mContext).load(item.getBackgroundImage()).into(ivBgExclusiveToNewUsers);
                ivBgExclusiveToNewUsers.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.activityJump(mContext, item.getRouteUrl(), item.getRoutePara(), false);
                    }
                });
                if (item.getExtendDataValue() != null) {
                    // Initial text is the formatted seconds, a colon, then the milliSecond digit.
                    tvTime.setText(XDateUtils.format(item.getExtendDataValue().getToEndSecond()) + ":" + item.getExtendDataValue().getMilliSecond());
                    // The timer and handler are set up only when extended data exists; the timer
                    // is created once per adapter and the handler is replaced on each bind.
                    setTimeNewUser();
                    mHandlerTimeNewUser = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            if (msg.what == 3) {
                                if (item.getExtendDataValue() != null) {
                                    // One step: a digit of 0 wraps to 9 and takes one second off;
                                    // any other digit drops by 1. From 5 seconds and digit 0 the
                                    // values go 4 and 9, 4 and 8, down to 4 and 0, then 3 and 9.
                                    // The state lives on the item, so it carries across rebinds of
                                    // this row.
                                    if (item.getExtendDataValue().getToEndSecond() > 0) {
                                        if (item.getExtendDataValue().getMilliSecond() == 0) {
                                            item.getExtendDataValue().setMilliSecond(9);
                                            // If the clearance timer is running, its handler also
                                            // lowers toEndSecond on this item each tick.
                                            item.getExtendDataValue().setToEndSecond(item.getExtendDataValue().getToEndSecond() - 1);
                                        } else {
                                            item.getExtendDataValue().setMilliSecond(item.getExtendDataValue().getMilliSecond() - 1);
                                        }
                                    } else {
                                        // At zero seconds both parts are pinned to 0: from 1
                                        // second and digit 0, the values pass through 0 seconds
                                        // with digit 9 and then settle at 0 and 0.
                                        item.getExtendDataValue().setMilliSecond(0);
                                        item.getExtendDataValue().setToEndSecond(0);
                                    }
                                    tvTime.setText(XDateUtils.format(item.getExtendDataValue().getToEndSecond()) + ":" + item.getExtendDataValue().getMilliSecond());
                                }
                            }
                        }
                    };
                    // lay_time visibility follows whether extended data exists.
                    helper.setGone(R.id.lay_time, true);
                } else {
                    helper.setGone(R.id.lay_time, false);
                }
                break;
            // Combination floor with three tap areas: left, top-right and bottom-right route by
            // the first, second and third BannerBean, each only when the list is long enough.
            case 17:
                //组合模块
                ImageView ivBgCombinationn = helper.getView(R.id.iv_bg);
                Glide.with(mContext).load(item.getBackgroundImage()).into(ivBgCombinationn);
                List<BannerBean> combinationnDatas = new Gson().fromJson(new Gson().toJson(item.getDataValue()), new TypeToken<List<BannerBean>>() {
                }.getType());
                helper.getView(R.id.left_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the left and top-right taps record transition values, each with its
                        // own fixed label; the left tap sets them before the jump and the
                        // top-right tap after it.
                        if (combinationnDatas != null && combinationnDatas.size() > 0) {
                            Constant.TRANSITION_VARIABLE_VALUE = Constant.HOME_TOP_CLASSIFY_NAME + "-" + "组合模块" + "-" + "必拿趋势爆款";
                            Constant.TRANSITION_SOURCE_ID = "";
                            Constant.TRANSITION_SOURCE_TYPE = 64;
                            CommonUtil.activityJump(mContext, combinationnDatas.get(0).getRouteUrl(), combinationnDatas.get(0).getRoutePara(), false);
                        }

                    }
                });
                helper.getView(R.id.right_top_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (combinationnDatas != null && combinationnDatas.size() > 1) {
                            CommonUtil.activityJump(mContext, combinationnDatas.get(1).getRouteUrl(), combinationnDatas.get(1).getRoutePara(), false);
                            Constant.TRANSITION_VARIABLE_VALUE = Constant.HOME_TOP_CLASSIFY_NAME + "-" + "组合模块" + "-" + "限时抢购";
                            Constant.TRANSITION_SOURCE_ID = "";
                            Constant.TRANSITION_SOURCE_TYPE = 64;
                        }
                    }
                });
                helper.getView(R.id.right_down_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (combinationnDatas != null && combinationnDatas.size() > 2) {
                            CommonUtil.activityJump(mContext, combinationnDatas.get(2).getRouteUrl(), combinationnDatas.get(2).getRoutePara(), false);
                        }
                    }
                });
                break;
            // Two-part combination floor: the left and right views route by the first and second
            // BannerBean when present.
            case 19:
                //左右两块的组合模块
                ImageView mianBg = helper.getView(R.id.iv_bg);
                Glide.with(mContext).load(item.getBackgroundImage()).into(mianBg);
                List<BannerBean> combinationnDoubleDatas = new Gson().fromJson(new Gson().toJson(item.getDataValue()), new TypeToken<List<BannerBean>>() {
                }.getType());
                helper.getView(R.id.left_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (combinationnDoubleDatas != null && combinationnDoubleDatas.size() > 0) {
                            CommonUtil.activityJump(mContext, combinationnDoubleDatas.get(0).getRouteUrl(), combinationnDoubleDatas.get(0).getRoutePara(), false);
                        }

                    }
                });
                helper.getView(R.id.right_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (combinationnDoubleDatas != null && combinationnDoubleDatas.size() > 1) {
                            CommonUtil.activityJump(mContext, combinationnDoubleDatas.get(1).getRouteUrl(), combinationnDoubleDatas.get(1).getRoutePara(), false);
                        }
                    }
                });
                break;

            // Configurable combination: BannerBean entries in a two-column grid through
            // HomeCombinationConfigurableSubAdapter; the background image has no tap route here.
            case 20:
                //可配置组合模块（两列网格）
                ImageView ivBgConfigurable = helper.getView(R.id.iv_bg);
                Glide.with(mContext).load(item.getBackgroundImage()).into(ivBgConfigurable);
                List<BannerBean> subDatasPurchase = new Gson().fromJson(new Gson().toJson(item.getDataValue()), new TypeToken<List<BannerBean>>() {
                }.getType());
                RecyclerView recyclerViewCombination = helper.getView(R.id.recycler_view_combination);
                CustomGridLayoutManager layoutCombination = new CustomGridLayoutManager(mContext, 2, false);
                recyclerViewCombination.setLayoutManager(layoutCombination);
                recyclerViewCombination.setAdapter(new HomeCombinationConfigurableSubAdapter(subDatasPurchase));

                break;
            // Same as type 20, but the entries go to HomeCombinationConfigurableSubLXAdapter.
            case 21:
                //可配置组合模块（两列网格，另一种样式）
                ImageView ivBgConfigurableLX = helper.getView(R.id.iv_bg);
                Glide.with(mContext).load(item.getBackgroundImage()).into(ivBgConfigurableLX);
                List<BannerBean> lxSubDatasPurchase = new Gson().fromJson(new Gson().toJson(item.getDataValue()), new TypeToken<List<BannerBean>>() {
                }.getType());
                RecyclerView recyclerViewCombinationLuX = helper.getView(R.id.recycler_view_combination);
                CustomGridLayoutManager layoutCombinationLX = new CustomGridLayoutManager(mContext, 2, false);
                recyclerViewCombinationLuX.setLayoutManager(layoutCombinationLX);
                recyclerViewCombinationLuX.setAdapter(new HomeCombinationConfigurableSubLXAdapter(lxSubDatasPurchase));

                break;
            // Placeholder floor: only calls setGone with true on the seize view.
            case 18:
                //占位
                helper.setGone(R.id.seize, true);
                break;
            // Factory floor: a category row and a factory row. Choosing a category refills the
            // factory row from it, and go-more posts two EventBus events for the current category.
            case 24:
                //今日工厂
                List<FactoryHomeBean> mCategorys = new Gson().fromJson(new Gson().toJson(item.getDataValue()), new TypeToken<List<FactoryHomeBean>>() {
                }.getType());
                // With no categories the branch stops early, leaving the views, mFactorys and
                // currentFactoryCategory as an earlier bind left them.
                if (mCategorys == null || mCategorys.size() == 0) {
                    break;
                }
                // The first category is selected on every bind, since the list was just parsed
                // anew and holds no earlier tap.
                mCategorys.get(0).setSelect(true);
                currentFactoryCategory = mCategorys.get(0);
                // mFactorys is a field shared across binds. It is cleared before each fill, here
                // and in the category click handler.
                mFactorys.clear();
                mFactorys.addAll(mCategorys.get(0).getFFactoryList());

                RecyclerView mRecyclerViewFactory = helper.getView(R.id.recycler_factory_view);
                mRecyclerViewFactory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // A new adapter is built over the shared mFactorys list and stored in the field
                // for the click handler.
                factoryAdapter = new HomeFactoryAdapter(mFactorys);
                mRecyclerViewFactory.setAdapter(factoryAdapter);

                RecyclerView mRecyclerViewCategory = helper.getView(R.id.recycler_category_view);
                mRecyclerViewCategory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                HomeFactoryCategoryAdapter categoryAdapter = new HomeFactoryCategoryAdapter(mCategorys);
                mRecyclerViewCategory.setAdapter(categoryAdapter);
                categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        // Clears every selection flag, marks the tapped category and refreshes the
                        // category row, then refills mFactorys in place and notifies
                        // factoryAdapter, which holds the adapter set by the latest bind of this
                        // floor.
                        for (int index = 0; index < mCategorys.size(); index++) {
                            mCategorys.get(index).setSelect(false);
                        }
                        mCategorys.get(position).setSelect(true);
                        currentFactoryCategory = mCategorys.get(position);
                        categoryAdapter.notifyDataSetChanged();

                        mFactorys.clear();
                        mFactorys.addAll(mCategorys.get(position).getFFactoryList());
                        factoryAdapter.notifyDataSetChanged();
                    }
                });

                helper.getView(R.id.iv_factory_gomore).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new IndexMsgBean(2));
                        // IndexMsgBean(2) is posted first, then the current category's id and name
                        // in MessageFactoryBean, both on the default EventBus.
                        EventBus.getDefault().post(new MessageFactoryBean(currentFactoryCategory.getId(), currentFactoryCategory.getName()));
                    }
                });
                break;
        }
    }

    // 商品缩放动画
    private void scalePictureFormXml(View view) {
        // Loads R.anim.goods_zoom on each call and starts it on the given view; convert uses it
        // for the third hot-sale slot.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.goods_zoom);
        view.startAnimation(animation);
    }


    /**
     * Creates and starts the shared timer at most once per adapter; a second call, or a call after
     * releaseTimer, returns at once because task stays set.
     */
    private void setTimer() {
        if (task != null) {
            return;
        }
        // The TimerTask only sends message 1 through the handlers, so the view work runs on the
        // handlers' thread wherever the task itself runs. Null handlers are skipped, so only
        // floors already bound receive ticks.
        task = new MyTimeTask(3000L, new TimerTask() {
            @Override
            public void run() {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(1);
                }
                if (mHandlerIntegration != null) {
                    mHandlerIntegration.sendEmptyMessage(1);
                }
            }
        });
        task.start();
    }

    /**
     * 停止定时器
     */
    public void releaseTimer() {
        // Does nothing until setTimer has run; otherwise it stops the task and empties both
        // handler queues, so no queued tick fires after release. The task field is kept, so
        // setTimer will not start a new timer on this adapter afterwards.
        if (task != null) {
            task.stop();
            if (mHandler != null) {
                //移除待处理的消息
                mHandler.removeMessages(1);
                //删除循环
                mHandler.removeCallbacksAndMessages(null);
            }
            if (mHandlerIntegration != null) {
                //移除待处理的消息
                mHandlerIntegration.removeMessages(1);
                //删除循环
                mHandlerIntegration.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Creates the countdown timer once; each tick sends message 2 to the decrement handler and
     * then to the redraw handler.
     */
    private void setTimeCount() {
        if (taskTimeCount != null) {
            return;
        }
        taskTimeCount = new TimeCountTask(1000L, new TimerTask() {
            @Override
            public void run() {
                if (mHandlerTimeCount != null) {
                    mHandlerTimeCount.sendEmptyMessage(2);
                }
                if (mHandlerTimeCountShow != null) {
                    mHandlerTimeCountShow.sendEmptyMessage(2);
                }
            }
        });
        // Created here, on the calling thread, before start, so the first tick already finds it.
        mHandlerTimeCount = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 2) {
                    for (int i = 0; i < getData().size(); i++) {
                        if (getData().get(i) != null) {
                            // Lowers toEndSecond by 1 for every item with extended data and time
                            // left, clamping at 0: 2 becomes 1, 1 becomes 0, and 0 is left alone.
                            // This covers every floor in the list, type 16 included, whose own
                            // handler also lowers the same field.
                            if ((getData().get(i).getExtendDataValue() != null) && getData().get(i).getExtendDataValue().getToEndSecond() > 0) {
                                if (((getData().get(i).getExtendDataValue().getToEndSecond()) - 1) <= 0) {
                                    getData().get(i).getExtendDataValue().setToEndSecond(0);
                                } else {
                                    getData().get(i).getExtendDataValue().setToEndSecond((getData().get(i).getExtendDataValue().getToEndSecond()) - 1);
                                }
                            }
                        }
                    }
                }
            }
        };

        taskTimeCount.start();
    }

    /**
     * 停止定时器
     */
    public void releaseTimerTimeCount() {
        // Stops the countdown and empties both message-2 handler queues; taskTimeCount stays set,
        // so setTimeCount will not restart it.
        if (taskTimeCount != null) {
            taskTimeCount.stop();
            if (mHandlerTimeCount != null) {
                //移除待处理的消息
                mHandlerTimeCount.removeMessages(2);
                //删除循环
                mHandlerTimeCount.removeCallbacksAndMessages(null);
            }
            if (mHandlerTimeCountShow != null) {
                //移除待处理的消息
                mHandlerTimeCountShow.removeMessages(2);
                //删除循环
                mHandlerTimeCountShow.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Creates the new-user timer once per adapter; each tick sends message 3 only after convert
     * has assigned the handler.
     */
    private void setTimeNewUser() {
        if (taskTimeNewUser != null) {
            return;
        }
        taskTimeNewUser = new TimeCountTask(100L, new TimerTask() {
            @Override
            public void run() {
                if (mHandlerTimeNewUser != null) {
                    mHandlerTimeNewUser.sendEmptyMessage(3);
                }
            }
        });
        taskTimeNewUser.start();
    }

    /**
     * 停止定时器
     */
    public void releaseTimerTimeNewUser() {
        // Stops the new-user timer and empties its handler queue; the task field is kept, so
        // setTimeNewUser will not start another.
        if (taskTimeNewUser != null) {
            taskTimeNewUser.stop();
            if (mHandlerTimeNewUser != null) {
                //移除待处理的消息
                mHandlerTimeNewUser.removeMessages(3);
                //删除循环
                mHandlerTimeNewUser.removeCallbacksAndMessages(null);
            }
        }
    }
}
