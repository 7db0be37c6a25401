/*
 * Shows the signed-in user's shopping cart as a three-level tree: shops in mDatas, each holding
 * products, each holding its cart rows (one per specification) in its sku list, plus a separate
 * list of products whose specification has lapsed. getShoppingCartList rebuilds that tree from a
 * flat server response, restores each row's selection from SPUtils, and derives the product, shop
 * and page-wide selection flags bottom-up before count recomputes the totals. The cart adapters
 * report taps through EventBus as ShoppingCartMsgEvent levels, which onMessageEvent routes to the
 * matching recomputation, reload or specification dialog. Selection is written back to SPUtils on
 * pause and before each pull-to-refresh, so a reload keeps what the user ticked. The footer
 * buttons toggle edit mode, where the balance button deletes the selected rows instead of starting
 * an order and a collect button appears.
 */
package com.valberen.jywanju.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.MainActivity;
import com.valberen.jywanju.activity.OrderConfirmActivity;
import com.valberen.jywanju.adapter.GoodsGridAdapter;
import com.valberen.jywanju.adapter.ShoppingCartAdapter;
import com.valberen.jywanju.adapter.ShoppingCartInvalidAdapter;
import com.valberen.jywanju.beans.BannerBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ChooseSpecsColorBean;
import com.valberen.jywanju.beans.ChooseSpecsSizeBean;
import com.valberen.jywanju.beans.CouponBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.GoodsDetailBean;
import com.valberen.jywanju.beans.GoodsSpecBean;
import com.valberen.jywanju.beans.IndexMsgBean;
import com.valberen.jywanju.beans.NewShoppingCartBean;
import com.valberen.jywanju.beans.PlaceOrderProductBean;
import com.valberen.jywanju.beans.ShoppingCartBean;
import com.valberen.jywanju.beans.ShoppingCartMsgEvent;
import com.valberen.jywanju.beans.ShoppingCartOriginalBean;
import com.valberen.jywanju.beans.TransitionSourceBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.ChooseSpecsDialog;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.WXShareUtil;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.CustomGridLayoutManager;
import com.valberen.jywanju.views.CustomLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车-控制类
 */
public class ShoppingCartFragment extends BaseFragment {
  /**
   * Tapping it toggles isEdit in onViewClicked; it reads "完成" while editing and "编辑" otherwise.
   */
  @BindView(R.id.tv_edit)
  TextView tvEdit;
  //toolbar-返回
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.lay_title)
  LinearLayout layTitle;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  /**
   * Icon and label are kept in step with isAllSelect by allSelectEventHandle and
   * allSelectOneMsgHandle.
   */
  @BindView(R.id.iv_all_select)
  ImageView ivAllSelect;
  @BindView(R.id.tv_all_select)
  TextView tvAllSelect;
  /**
   * Holds the selected total from count, formatted by CommonUtil.decimalSmall.
   */
  @BindView(R.id.tv_amount)
  TextView tvAmount;
  /**
   * Acts as checkout in normal mode and as the delete button in edit mode; its background turns
   * red only while editing with at least one selected item.
   */
  @BindView(R.id.tv_to_balance)
  TextView tvToBalance;
  /**
   * Shows "共N种M件": N products with at least one selected row, M the summed quantity of the
   * selected rows.
   */
  @BindView(R.id.tv_total)
  TextView tvTotal;
  @BindView(R.id.lay_bottom)
  LinearLayout layBottom;
  /**
   * Its label flips between "全部折叠" and "全部展开" following isAllOpen.
   */
  @BindView(R.id.tv_open)
  TextView tvOpen;
  /**
   * The outer grid; its header view carries the cart list and the lapsed list, so all of them
   * scroll together in one RecyclerView.
   */
  @BindView(R.id.recycler_views)
  RecyclerView mRecyclerViews;  //推荐商品
  @BindView(R.id.lay_balance_info)
  LinearLayout layBalanceInfo;  //结算信息布局
  @BindView(R.id.lay_add_collect)
  LinearLayout layAddCollect;   //编辑状态下的收藏布局
  @BindView(R.id.iv_service)
  ImageView ivService;
  @BindView(R.id.lay_hint)
  LinearLayout layHint;   //提示布局
  @BindView(R.id.iv_hint)
  ImageView ivHint;
  @BindView(R.id.tv_hint_title)
  TextView tvHintTitle;
  @BindView(R.id.line_top)
  View lineTop;

  /**
   * These four views live in the header inflated in initView, so they are looked up there by
   * findViewById rather than bound by ButterKnife.
   */
  private RecyclerView mRecyclerView;
  private RecyclerView mRecyclerViewInvalid;
  private LinearLayout layInvalid;
  private TextView tvClearInvalid;

  private GoodsGridAdapter mAdapters;
  /**
   * Top level of the cart tree: one entry per shop, whose goods list holds products and each
   * product's sku list holds the real cart rows. mAdapter wraps this same list, so it is cleared
   * and refilled in place, never replaced.
   */
  private List<ShoppingCartBean> mDatas = new ArrayList<>();
  /**
   * Lapsed products, one entry per product ID, each with invalidSum counting its lapsed rows.
   */
  private List<GoodsBean> mInvalidDatas = new ArrayList<>();
  private ShoppingCartAdapter mAdapter;
  private ShoppingCartInvalidAdapter mInvalidAdapter;
  /**
   * Backs the two-column grid that shows below the cart header.
   */
  private List<GoodsBean> mDatass = new ArrayList<>();

  private boolean isEdit = false;        //是否处于编辑状态
  /**
   * True while at least one product is expanded, as recomputed by allOpenShow.
   */
  private boolean isAllOpen = true;      //是否全部展开
  /**
   * True when every shop entry is selected; the all-select tap flips it and pushes it down the
   * whole tree.
   */
  private boolean isAllSelect = false;   //是否全部选择
  private boolean isFrist = true;
  /**
   * These three totals are rebuilt from zero by each count call; onViewClicked reads sumTotal as
   * its "anything selected" test for collect, delete and checkout.
   */
  private int sumGoodsTotal = 0; //加入购物车商品总种类
  private int sumTotal = 0; //加入购物车商品总数
  private double amount = 0; //加入购物车商品总金额
  private int mRecyclerViewsReduceHeight = 0;
  /**
   * Read once from the "modelType" argument in initView.
   */
  private int mModelType = 0; //1：隐藏顶部分割线并显示返回按钮
  /**
   * Banner notices from getHint; only the first entry is displayed and used for the tap, and a
   * null or empty list hides layHint.
   */
  private List<BannerBean> mHintDatas = new ArrayList<>();


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_shopping_cart;
  }

  @Override
  public void onResume() {
    // Each return to the screen reloads the cart and the notice when logged in; otherwise lists,
    // totals and notice are wiped so a signed-out user sees the empty state.
    super.onResume();
    if (CommonUtil.isLogin(mContext, false)) {
      getShoppingCartList();
      getHint();
      mAdapters.notifyDataSetChanged();
    } else {
      mDatas.clear();
      mInvalidDatas.clear();
      mAdapter.notifyDataSetChanged();
      mInvalidAdapter.notifyDataSetChanged();
      mAdapters.notifyDataSetChanged();
      layInvalid.setVisibility(View.GONE);

      sumGoodsTotal = 0; //加入购物车商品总种类
      sumTotal = 0; //加入购物车商品总数
      amount = 0d; //加入购物车商品总金额

      // Totals are reset by hand here because count is not called on this path.
      tvAmount.setText(CommonUtil.decimalSmall(0d));
      tvTotal.setText("共" + sumGoodsTotal + "种" + sumTotal + "件");
      tvToBalance.setBackgroundResource(R.drawable.layout_shopping_cart_circular_btn);

      layHint.setVisibility(View.GONE);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Persisting ticks before leaving lets the reload in the next onResume restore them.
    cacheShoppingCartSelectionState();
  }

  /**
   * Writes one boolean per cart row to SPUtils, keyed by product ID, "+", then the specification
   * with commas turned into slashes; e.g. product 15 with spec "Red,M" uses "15+Red/M". Rows
   * sharing product and specification share one key, so the last one written wins;
   * getShoppingCartList reads the same key back.
   */
  public void cacheShoppingCartSelectionState() {
    if (null != mDatas) {
      for (ShoppingCartBean bean : mDatas) {
        for (GoodsBean goods : bean.getGoodsList()) {
          for (ShoppingCartBean sku : goods.getSkuList()) {
            if (sku.isSelect()) {
              SPUtils.updateShoppingCartSelectionState(mContext, sku.getPro_ID() + "+" + sku.getSpecification().replaceAll(",", "/"),
                  true);
            } else {
              SPUtils.updateShoppingCartSelectionState(mContext, sku.getPro_ID() + "+" + sku.getSpecification().replaceAll(",", "/"),
                  false);
            }
          }
        }
      }
    }
  }


  @Override
  public void initData() {

  }

  @Override
  protected void initView() {
    // Paired with the unregister in onDestroy; onMessageEvent only receives events between the two
    // calls.
    EventBus.getDefault().register(this);
    // Without arguments mModelType stays 0, keeping the top divider and leaving the back button as
    // the layout defines it.
    if (null != getArguments()) {
      mModelType = getArguments().getInt("modelType", 0);
    }
    if (mModelType == 1) {
      lineTop.setVisibility(View.GONE);
      ivBack.setVisibility(View.VISIBLE);
    }
    //初始化推荐商品recyclerView
    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_order_goods_recommend_header, null, false);
    mRecyclerView = view.findViewById(R.id.recycler_view);
    mRecyclerViewInvalid = view.findViewById(R.id.recycler_view_invalid);
    layInvalid = view.findViewById(R.id.lay_invalid);
    tvClearInvalid = view.findViewById(R.id.tv_clear_invalid);
    mAdapters = new GoodsGridAdapter(mDatass);
    // Adding the header places the cart list and lapsed list above the recommended grid inside a
    // single scrolling RecyclerView.
    mAdapters.addHeaderView(view);
    mRecyclerViews.setLayoutManager(new CustomGridLayoutManager(mContext, 2));
    mRecyclerViews.setAdapter(mAdapters);
    // Clearing lapsed items goes straight to the server; the lists only change through the
    // autoRefresh that follows success.
    tvClearInvalid.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        cleanInvalidGoods();
      }
    });

    // The empty view shows when mDatas is empty and offers a button that leaves for MainActivity.
    mAdapter = new ShoppingCartAdapter(mDatas);
    View emptys = LayoutInflater.from(mContext).inflate(R.layout.layout_emptys, null, false);
    ImageView iv = emptys.findViewById(R.id.iv_empty_img);
    TextView bt = emptys.findViewById(R.id.tv_empty_bt);
    TextView tv = emptys.findViewById(R.id.tv_empty_hint);
    iv.setImageResource(R.mipmap.icon_empty_shopping_cart);
    tv.setText("暂无商品，快去逛逛吧");
    bt.setText("去逛逛");
    bt.setTextSize(16F);
    bt.setPadding(CommonUtil.dip2px(mContext, 50), CommonUtil.dip2px(mContext, 8), CommonUtil.dip2px(mContext, 50),
        CommonUtil.dip2px(mContext, 8));
    bt.setVisibility(View.VISIBLE);
    mAdapter.setEmptyView(emptys);
    mRecyclerView.setLayoutManager(new CustomLinearLayoutManager(mContext, false));
    mRecyclerView.setAdapter(mAdapter);
    bt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        EventBus.getDefault().post(new IndexMsgBean(0));
        mContext.startActivity(new Intent(mContext, MainActivity.class));
      }
    });


    mInvalidAdapter = new ShoppingCartInvalidAdapter(mInvalidDatas);
    mRecyclerViewInvalid.setLayoutManager(new CustomLinearLayoutManager(mContext, false));
    mRecyclerViewInvalid.setAdapter(mInvalidAdapter);
    // autoRefresh calls elsewhere land here too; caching selection first matters because the
    // reload rebuilds every bean, and the fresh beans take their ticks only from SPUtils.
    refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        cacheShoppingCartSelectionState();
        getShoppingCartList();
        getHint();
      }
    });
    //刷新设置
    refreshLayout.setEnableLoadMore(false);


  }


  public void getShoppingCartList() {
    // The logged-out path still closes the header so a pull-to-refresh does not keep spinning.
    if (!CommonUtil.isLogin(mContext)) {
      refreshLayout.closeHeaderOrFooter();
      return;
    }
    OkGo.<BaseResult<NewShoppingCartBean>>post(Api.getUrlFilter("/server/ShoppingCart/NewList"))
        .tag(this)
        .params("TheShopId", 0)
        .execute(new JsonCallback<BaseResult<NewShoppingCartBean>>(mContext, false) {
          @Override
          public void onSuccess(Response<BaseResult<NewShoppingCartBean>> response) {
            // The callback may arrive after the view is gone, so it stops before touching views.
            if (mContext == null) {
              return;
            }
            if (refreshLayout == null) {
              return;
            }
            refreshLayout.closeHeaderOrFooter();
            // All three lists are cleared before parsing, so a response without data leaves an
            // empty cart rather than stale rows.
            mDatas.clear();
            mInvalidDatas.clear();
            // Constant.TRANSITION_SOURCE_LIST is global and rebuilt here with one entry per server
            // row, valid and lapsed alike, carrying product ID, specification, quantity and the
            // source fields.
            Constant.TRANSITION_SOURCE_LIST.clear();

            if (response.body().getData() != null) {
              if (response.body().getData().getIsShowKeFu() == 1) {
                ivService.setVisibility(View.VISIBLE);
              } else {
                ivService.setVisibility(View.GONE);
              }

              if (response.body().getData().getShoppingCartProductList() != null) {
                List<ShoppingCartBean> proList = new ArrayList<>();
                List<GoodsBean> proInvalidList = new ArrayList<>();

                // Each server row yields its product bean stamped with the row's cart ID; rows
                // whose ProSpecStatus is "0" go to proInvalidList, all others become a row-level
                // ShoppingCartBean in proList.
                int sum = response.body().getData().getShoppingCartProductList().size();
                for (int i = 0; i < sum; i++) {
                  ShoppingCartOriginalBean cartProduct = response.body().getData().getShoppingCartProductList().get(i);
                  ShoppingCartOriginalBean.ShoppingCart cartInfo = cartProduct.getShoppingCartInfo();
                  GoodsBean goods = cartProduct.getProductInfo();
                  goods.setShoppingcartId(cartInfo.getShoppingcartId());
                  //商品来源信息
                  TransitionSourceBean proFromBean = new TransitionSourceBean();
                  proFromBean.setProId(goods.getPro_ID());
                  proFromBean.setProSpecifications(cartInfo.getSpecification());
                  proFromBean.setProNum(cartInfo.getQuantity());

                  proFromBean.setProFromType(cartInfo.getProFromType());
                  proFromBean.setProFromId(cartInfo.getProFromId());
                  proFromBean.setTerminalType(cartInfo.getTerminalType());

                  Constant.TRANSITION_SOURCE_LIST.add(proFromBean);
                  //ProSpecStatus： 是否规格失效
                  if (TextUtils.equals(cartProduct.getShoppingCartInfo().getProSpecStatus(), "0")) {
                    goods.setSpecification(cartInfo.getSpecification());
                    proInvalidList.add(goods);
                  } else {
                    // The row bean carries shop fields, quantity, specification, cart ID and
                    // product ID, plus the product bean so it can later be placed under its
                    // product.
                    ShoppingCartBean bean = new ShoppingCartBean();
                    bean.setTheShopName(goods.getTheShopName());
                    bean.setTheShopIcon(goods.getTheShopIcon());
                    bean.setTheShop(goods.getTheShop());
                    bean.setSum(cartInfo.getQuantity());
                    bean.setShoppingcartId(cartInfo.getShoppingcartId());
                    bean.setSpecification(cartInfo.getSpecification());
                    bean.setArrivalDate(cartInfo.getArrivalDate());
                    bean.setIsStockOut(cartInfo.getIsStockOut());
                    bean.setPro_ID(goods.getPro_ID());
                    bean.setActivityPrice(goods.getTakePrice());
                    bean.setTheShopType(goods.getTheShopType()); //店铺类型
                    bean.setGoods(goods);
                    proList.add(bean);
                  }
                }
                //去除List<ShoppingCartBean>重复属性对象
                List<ShoppingCartBean> shopBeans = removeDuplicateShoppingCart(proList);
                for (ShoppingCartBean bean : shopBeans) {
                  ShoppingCartBean shopBean = new ShoppingCartBean();
                  shopBean.setPro_ID(bean.getPro_ID());
                  shopBean.setSum(bean.getSum());
                  shopBean.setGoods(bean.getGoods());
                  shopBean.setInvalidGoodsList(bean.getInvalidGoodsList());
                  shopBean.setSelect(bean.isSelect());
                  shopBean.setShoppingcartId(bean.getShoppingcartId());
                  shopBean.setGoodsList(bean.getGoodsList());
                  shopBean.setSpecification(bean.getSpecification());
                  shopBean.setTheShop(bean.getTheShop());
                  shopBean.setTheShopName(bean.getTheShopName());
                  shopBean.setTheShopIcon(bean.getTheShopIcon());
                  shopBean.setTitle(bean.getTitle());
                  shopBean.setActivityPrice(bean.getTakePrice());
                  shopBean.setTheShopType(bean.getTheShopType()); //店铺类型
                  mDatas.add(shopBean);
                }
                // A shop's sum becomes the number of valid rows from that shop, a row count rather
                // than a quantity; e.g. a shop with rows of quantity 2 and 3 gets sum 2.
                int mDatasSum = mDatas.size();
                for (int i = 0; i < mDatasSum; i++) {
                  int k = proList.size();
                  int sums = 0;
                  for (int j = 0; j < k; j++) {
                    //相同店铺的加加
                    if (TextUtils.equals(mDatas.get(i).getTheShop(), proList.get(j).getTheShop())) {
                      sums++;
                    }
                  }
                  mDatas.get(i).setSum(sums);
                }
                //循环
                for (ShoppingCartBean beans : mDatas) {
                  List<GoodsBean> datas = new ArrayList<>();
                  //获取列表
                  for (ShoppingCartBean cartRow : proList) {
                    //相同店铺添加到集合中
                    if (TextUtils.equals(cartRow.getTheShop(), beans.getTheShop())) {
                      datas.add(cartRow.getGoods());
                    }
                  }
                  beans.setGoodsList(removeDuplicateGoods(datas));
                  int goodsCount = beans.getGoodsList().size();
                  for (int j1 = 0; j1 < goodsCount; j1++) {
                    int proCount = proList.size();
                    int sum1 = 0;
                    for (int k1 = 0; k1 < proCount; k1++) {
                      if (beans.getGoodsList().get(j1).getPro_ID() == proList.get(k1).getPro_ID()) {
                        sum1 += proList.get(k1).getSum();
                      }
                    }
                    beans.getGoodsList().get(j1).setSum(sum1);
                  }
                }

                // A product's sku list is every valid row with its product ID; these rows are what
                // selection, totals, delete and checkout act on.
                for (ShoppingCartBean beans : mDatas) {
                  for (GoodsBean bean : beans.getGoodsList()) {
                    List<ShoppingCartBean> sDatas = new ArrayList<>();
                    //获取列表
                    for (ShoppingCartBean cartRow : proList) {
                      //相同产品ID添加到集合中
                      if (bean.getPro_ID() == cartRow.getPro_ID()) {
                        sDatas.add(cartRow);
                      }
                    }
                    bean.setSkuList(sDatas);
                  }
                }
                // Products and their rows are ordered by cart ID, highest first; a product's cart
                // ID is the one stamped on the bean that survived dedupe.
                for (ShoppingCartBean beans : mDatas) {
                  //list排序
                  Collections.sort(beans.getGoodsList(), new Comparator<GoodsBean>() {
                    @Override
                    public int compare(GoodsBean o1, GoodsBean o2) {
                      return o2.getShoppingcartId() - o1.getShoppingcartId();
                    }
                  });
                  for (GoodsBean bean : beans.getGoodsList()) {
                    Collections.sort(bean.getSkuList(), new Comparator<ShoppingCartBean>() {
                      @Override
                      public int compare(ShoppingCartBean o1, ShoppingCartBean o2) {
                        return o2.getShoppingcartId() - o1.getShoppingcartId();
                      }
                    });
                  }
                }

                // Lapsed entries are deduped by product ID and invalidSum counts rows per product;
                // e.g. two lapsed specs of product 9 give one entry with invalidSum 2.
                mInvalidDatas.addAll(removeDuplicateGoods(proInvalidList));
                for (GoodsBean invalidBean : mInvalidDatas) {
                  int num = 0;
                  for (GoodsBean proInvalid : proInvalidList) {
                    //统计相同产品ID的数量
                    if (proInvalid.getPro_ID() == invalidBean.getPro_ID()) {
                      num++;
                    }
                  }
                  invalidBean.setInvalidSum(num);
                }
                // The lapsed section in the header is hidden whenever nothing lapsed.
                if (mInvalidDatas.size() > 0) {
                  layInvalid.setVisibility(View.VISIBLE);
                } else {
                  layInvalid.setVisibility(View.GONE);
                }


              }
            }

            // Both branches mark every product expanded, so each load shows everything open.
            if (isFrist) {
              isFrist = false;
              for (ShoppingCartBean bean : mDatas) {
                for (GoodsBean goodsBean : bean.getGoodsList()) {
                  goodsBean.setOpen(true);
                }
              }
            } else {
              for (ShoppingCartBean bean : mDatas) {
                for (GoodsBean goodsBean : bean.getGoodsList()) {
                  goodsBean.setOpen(true);
                }
              }
            }
            // Restores selection bottom-up: rows from their SPUtils key, then a product only when
            // all its rows are selected, and a shop only when all its products are. Example: a
            // product with 3 rows, 2 cached as selected, stays unselected, so its shop does too.
            // Flags are only set to true here.
            for (ShoppingCartBean beans : mDatas) {
              for (GoodsBean bs : beans.getGoodsList()) {
                for (ShoppingCartBean skBean : bs.getSkuList()) {
                  if (SPUtils.getShoppingCartSelectionState(mContext, skBean.getPro_ID() + "+" + skBean.getSpecification().replaceAll(",", "/"))) {
                    skBean.setSelect(true);
                  }
                }
                int isSelectItemNum = 0;
                for (ShoppingCartBean skBean : bs.getSkuList()) {
                  if (skBean.isSelect()) {
                    isSelectItemNum++;
                  }
                }
                if (bs.getSkuList().size() == isSelectItemNum) {
                  bs.setSelect(true);
                }
              }
              int isSelectedProItemNum = 0;
              for (GoodsBean bs : beans.getGoodsList()) {
                if (bs.isSelect()) {
                  isSelectedProItemNum++;
                }
              }
              if (beans.getGoodsList().size() == isSelectedProItemNum) {
                beans.setSelect(true);
              }
            }
            // Derives the page-level all-select state and recomputes totals before both lists
            // redraw.
            allSelectOneMsgHandle();
            mAdapter.notifyDataSetChanged();
            //无效商品列表刷新
            mInvalidAdapter.notifyDataSetChanged();
            getHint();
          }

          @Override
          public void onError(Response<BaseResult<NewShoppingCartBean>> response) {
            // Failure only stops the refresh indicator; lists cleared only on success, so the last
            // loaded cart stays visible.
            super.onError(response);
            if (refreshLayout == null) {
              return;
            }
            refreshLayout.closeHeaderOrFooter();
          }
        });


  }

  //去除List<ShoppingCartBean>重复属性对象
  private ArrayList<ShoppingCartBean> removeDuplicateShoppingCart(List<ShoppingCartBean> list) {
    Set<ShoppingCartBean> set = new TreeSet<ShoppingCartBean>(new Comparator<ShoppingCartBean>() {
      @Override
      public int compare(ShoppingCartBean o1, ShoppingCartBean o2) {
        return o1.getTheShop().compareTo(o2.getTheShop());
      }
    });
    set.addAll(list);
    return new ArrayList<ShoppingCartBean>(set);
  }

  //去除List<GoodsBean>重复属性对象
  private ArrayList<GoodsBean> removeDuplicateGoods(List<GoodsBean> list) {
    Set<GoodsBean> set = new TreeSet<GoodsBean>(new Comparator<GoodsBean>() {
      @Override
      public int compare(GoodsBean o1, GoodsBean o2) {
        return String.valueOf(o1.getPro_ID()).compareTo(String.valueOf(o2.getPro_ID()));
      }
    });
    set.addAll(list);
    return new ArrayList<GoodsBean>(set);
  }


  //全部展开、折叠UI事件处理
  public void allOpenShow() {
    // Counts expanded products across all shops; one expanded product is enough for isAllOpen to
    // be true and the button to offer "全部折叠". Only when every product is collapsed, or the cart is
    // empty, does it offer "全部展开".
    int k = 0;
    int sumCartList;
    int sumGoodsList;
    if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
      sumCartList = mAdapter.getData().size();
      for (int i = 0; i < sumCartList; i++) {
        sumGoodsList = mAdapter.getData().get(i).getGoodsList().size();
        for (int j = 0; j < sumGoodsList; j++) {
          if (mAdapter.getData().get(i).getGoodsList().get(j).isOpen()) k++;
        }
      }
    }
    if (k > 0) {
      isAllOpen = true;
    } else {
      isAllOpen = false;
    }
    if (isAllOpen) {
      tvOpen.setText("全部折叠");
    } else {
      tvOpen.setText("全部展开");
    }
  }

  //全选与取消全选事件UI处理
  public void allSelectEventHandle() {
    //UI显示
    if (isAllSelect) {
      ivAllSelect.setImageResource(R.mipmap.icon_select_a);
      tvAllSelect.setText("取消全选");
    } else {
      ivAllSelect.setImageResource(R.mipmap.icon_select);
      tvAllSelect.setText("全选");
    }
    // Pushes isAllSelect down to every shop, product and row, overriding any partial selection,
    // then redraws and recomputes totals.
    if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
      int sumCartList = mAdapter.getData().size();
      for (int i = 0; i < sumCartList; i++) {
        if (isAllSelect) {
          mAdapter.getData().get(i).setSelect(true);
        } else {
          mAdapter.getData().get(i).setSelect(false);
        }
        int sumGoodsList = mAdapter.getData().get(i).getGoodsList().size();
        for (int j = 0; j < sumGoodsList; j++) {
          if (isAllSelect) {
            mAdapter.getData().get(i).getGoodsList().get(j).setSelect(true);
          } else {
            mAdapter.getData().get(i).getGoodsList().get(j).setSelect(false);

          }
          int sumSkuList = mAdapter.getData().get(i).getGoodsList().get(j).getSkuList().size();
          for (int k = 0; k < sumSkuList; k++) {
            if (isAllSelect) {
              mAdapter.getData().get(i).getGoodsList().get(j).getSkuList().get(k).setSelect(true);
            } else {
              mAdapter.getData().get(i).getGoodsList().get(j).getSkuList().get(k).setSelect(false);

            }
          }
        }
      }
    }
    //刷新
    mAdapter.notifyDataSetChanged();
    //重新计算合计
    count();
  }


  //全选与取消全选事件UI处理
  public void allSelectOneMsgHandle() {
    // The page counts as all-selected when every shop entry is selected; e.g. 3 shops with 2
    // selected gives false and shows "全选". An empty cart skips the flag and icon, but count below
    // still runs and zeroes the totals.
    if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
      int selectedCount = 0;
      int sumCartList = mAdapter.getData().size();
      for (int i = 0; i < sumCartList; i++) {
        if (mAdapter.getData().get(i).isSelect()) {
          selectedCount++;
        }
      }
      if (selectedCount >= mAdapter.getData().size()) {
        isAllSelect = true;
      } else {
        isAllSelect = false;
      }
      //UI显示
      if (isAllSelect) {
        ivAllSelect.setImageResource(R.mipmap.icon_select_a);
        tvAllSelect.setText("取消全选");
      } else {
        ivAllSelect.setImageResource(R.mipmap.icon_select);
        tvAllSelect.setText("全选");
      }
      //刷新
      mAdapter.notifyDataSetChanged();
    }
    //重新计算合计
    count();
  }

  //全选与取消全选事件UI处理
  public void allSelectTowMsgHandle(ShoppingCartMsgEvent obj) {
    // Recomputes the shop at onePosition from its products, then cascades to page level; a shop
    // with no products is left as is and nothing cascades.
    if (null != mAdapter.getData().get(obj.getOnePosition()).getGoodsList()
        && mAdapter.getData().get(obj.getOnePosition()).getGoodsList().size() > 0) {
      int k = 0;
      int sumGoodsList = mAdapter.getData().get(obj.getOnePosition()).getGoodsList().size();
      for (int j = 0; j < sumGoodsList; j++) {
        if (mAdapter.getData().get(obj.getOnePosition()).getGoodsList().get(j).isSelect()) {
          k++;
        }
      }
      if (k >= sumGoodsList) {
        mAdapter.getData().get(obj.getOnePosition()).setSelect(true);
      } else {
        mAdapter.getData().get(obj.getOnePosition()).setSelect(false);
      }
      allSelectOneMsgHandle();
    }
  }

  //全选与取消全选事件UI处理
  public void allSelectThreeMsgHandle(ShoppingCartMsgEvent obj) {
    // Recomputes the product at twoPosition from its rows, then cascades to the shop and page.
    // onePosition and twoPosition must index the current lists.
    if (null != mAdapter.getData().get(obj.getOnePosition()).getGoodsList().get(obj.getTwoPosition())
        && mAdapter.getData().get(obj.getOnePosition()).getGoodsList().get(obj.getTwoPosition()).getSkuList().size() > 0) {
      int k = 0;
      int sumSkuList = mAdapter.getData().get(obj.getOnePosition()).getGoodsList().get(obj.getTwoPosition()).getSkuList().size();
      for (int j = 0; j < sumSkuList; j++) {
        if (mAdapter.getData().get(obj.getOnePosition()).getGoodsList().get(obj.getTwoPosition()).getSkuList().get(j).isSelect()) {
          k++;
        }
      }
      if (k >= sumSkuList) {
        mAdapter.getData().get(obj.getOnePosition()).getGoodsList().get(obj.getTwoPosition()).setSelect(true);
      } else {
        mAdapter.getData().get(obj.getOnePosition()).getGoodsList().get(obj.getTwoPosition()).setSelect(false);
      }
      allSelectTowMsgHandle(obj);
    }
  }

  //计算规格数目，总结和处理合计显示
  public void count() {
    // Walks only selected rows: amount adds quantity times getTakePrice, sumTotal adds quantity,
    // sumGoodsTotal counts products with at least one selected row. Example: one product with rows
    // of 2 at 10.5 and 1 at 20, both selected, gives amount 41.0, 3 items, 1 kind.
    amount = 0; //加入购物车商品总金额
    sumTotal = 0; //加入购物车商品总数
    sumGoodsTotal = 0; //加入购物车商品总种类

    for (ShoppingCartBean beans : mDatas) {
      for (GoodsBean bs : beans.getGoodsList()) {
        boolean hasSelectedSku = false;
        for (ShoppingCartBean skBean : bs.getSkuList()) {
          if (skBean.isSelect()) {
            hasSelectedSku = true;
            amount += skBean.getSum() * skBean.getTakePrice();
            sumTotal += skBean.getSum();
          }
        }
        if (hasSelectedSku) {
          sumGoodsTotal++;
        }
      }
    }
    tvAmount.setText(CommonUtil.decimalSmall(amount));
    tvTotal.setText("共" + sumGoodsTotal + "种" + sumTotal + "件");
    // The red background marks delete as available, so it only appears in edit mode with something
    // selected; normal mode always keeps the default background.
    if (isEdit) {
      if (sumTotal > 0) {
        tvToBalance.setBackgroundResource(R.drawable.layout_red_circular_btn);
      } else {
        tvToBalance.setBackgroundResource(R.drawable.layout_shopping_cart_circular_btn);
      }
    } else {
      tvToBalance.setBackgroundResource(R.drawable.layout_shopping_cart_circular_btn);
    }
    // Notice visibility is re-evaluated on every recount.
    checkIsShowHintView();
  }

  private void getCollection(String sb) {
    // Sends the comma-joined product IDs in one batch call; the success toast shows only when the
    // server returns true.
    HttpParams param = new HttpParams();
    //     id
    param.put("CollectionIds", sb);
    //    收藏类别
    param.put("CollectionType", 2);
    //    操作类型
    param.put("OperationType", 1);
    //    来源
    param.put("ProFromType", "采购车-收藏");
    //    来源ID
    param.put("ProFromId", "");
    OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/Collection/BatchCollectionOper"))
        .tag(this)
        .params(param)
        .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
          @Override
          public void onSuccess(Response<BaseResult<Boolean>> response) {
            if (response.body().getData()) {
              XToast.toast(mContext, "操作成功");
            }
          }
        });
  }

  //删除商品
  private void deleteGoods(String ids) {
    // On a true result autoRefresh reloads through onRefresh, which caches selection first, and
    // the deleted rows are then absent from the response.
    OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/ShoppingCart/ShoppingCartDelete"))
        .tag(this)
        .params("ShoppingCartIds", ids)
        .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
          @Override
          public void onSuccess(Response<BaseResult<Boolean>> response) {
            if (response.body().getData()) {
              refreshLayout.autoRefresh();
              XToast.toast(mContext, "操作成功");
            }
          }
        });
  }

  //删除商品统计
  private void deleteGoodsStatistics(String ids) {
    // Runs alongside deleteGoods; its success is only logged and does not touch the UI.
    NetWorkRequest.postShoppingCartDeleteStatistics(this, ids, new JsonCallback<BaseResult<Boolean>>(mContext, false, false) {
      @Override
      public void onSuccess(Response<BaseResult<Boolean>> response) {
        XLog.d(XLog.LOG_TAG, "删除采购车商品统计");
      }
    });
  }

  //清空无效商品
  private void cleanInvalidGoods() {
    // Any successful response triggers the reload, whatever count it returns.
    OkGo.<BaseResult<Integer>>post(Api.getUrlFilter("/server/ShoppingCart/ShoppingCartDeleteByExpires"))
        .tag(this)
        .execute(new JsonCallback<BaseResult<Integer>>(mContext) {
          @Override
          public void onSuccess(Response<BaseResult<Integer>> response) {
            refreshLayout.autoRefresh();
            XToast.toast(mContext, "操作成功");
          }
        });

  }

  //弹出规格子类更新事件
  public void showSpecsDialog(ShoppingCartMsgEvent obj) {
    // The three positions in the event locate the tapped row, whose product detail is then
    // fetched.
    int proId = mAdapter.getData().get(obj.getOnePosition()).getGoodsList().get(obj.getTwoPosition())
        .getSkuList()
        .get(obj.getThreePosition()).getPro_ID();
    NetWorkRequest.getGoodsDetail(mContext, proId, new JsonCallback<BaseResult<GoodsDetailBean>>(mContext) {
      @Override
      public void onSuccess(Response<BaseResult<GoodsDetailBean>> response) {
        GoodsDetailBean data = response.body().getData();
        if (data != null) {
          List<ChooseSpecsColorBean> colorDatas = new ArrayList<>();
          //优惠券弹窗列表
          ArrayList<CouponBean> couponBeans = new ArrayList<>();
          //将字符串转成集合
          if (data.getProductInfo().getSpecificationsDictionary() != null) {
            // Builds a color-to-sizes grid from the "尺码" and "颜色" dictionary entries: each color
            // gets the sizes for which ProductSpecList has that combination in either order,
            // "color,size" or "size,color". Colors are only built when the size entry is
            // non-empty.
            List<ChooseSpecsSizeBean> sizeDatas = new ArrayList<>();
            String sizeValue = data.getProductInfo().getSpecificationsDictionary().get("尺码");
            String colorValue = data.getProductInfo().getSpecificationsDictionary().get("颜色");
            if (!TextUtils.isEmpty(sizeValue)) {
              String[] sizeTitle = sizeValue.split(",");
              if (null != sizeTitle) {
                for (String spec : sizeTitle) {
                  sizeDatas.add(new ChooseSpecsSizeBean(spec));
                }
              }
              // A missing color entry yields no colors, leaving colorDatas empty.
              String[] colorTitle = TextUtils.isEmpty(colorValue) ? new String[0] : colorValue.split(",");
              if (colorTitle != null) {
                for (String spec : colorTitle) {
                  List<ChooseSpecsSizeBean> sizeSpecsDatas = new ArrayList<>();
                  for (ChooseSpecsSizeBean beans : sizeDatas) {
                    if (data.getProductSpecList() != null) {
                      for (GoodsSpecBean bean : data.getProductSpecList()) {
                        if (TextUtils.equals(bean.getSpecifications(), spec + "," + beans.getTitle())
                            || TextUtils.equals(bean.getSpecifications(), beans.getTitle() + "," + spec)) {
                          // A fresh size bean per color keeps the quantity and cart ID set below
                          // separate for each color; each starts at number 0 and unselected.
                          ChooseSpecsSizeBean sizeSpec = new ChooseSpecsSizeBean();
                          sizeSpec.setNumber(0);
                          sizeSpec.setSelect(false);
                          sizeSpec.setStatus(beans.getStatus());
                          sizeSpec.setTitle(beans.getTitle());
                          sizeSpec.setTime(beans.getTime());
                          sizeSpec.setSpec(beans.getSpec());
                          sizeSpecsDatas.add(sizeSpec);
                        }
                      }
                    }
                  }
                  colorDatas.add(new ChooseSpecsColorBean(spec, sizeSpecsDatas));
                }
              }
            }
          }
          int colorPosition = 0;
          int sizePosition = 0;
          int sumColorData = colorDatas.size();
          for (int i = 0; i < sumColorData; i++) {
            int sumSizeData = colorDatas.get(i).getSizeDatas().size();
            for (int j = 0; j < sumSizeData; j++) {
              // colorPosition and sizePosition end at the last color/size pair that matches the tapped row, so the dialog
              // opens on that option; with no match it opens on the first.
              if (TextUtils.equals(colorDatas.get(i).getTitle() + "," + colorDatas.get(i).getSizeDatas().get(j).getTitle(),
                  mAdapter.getData().get(obj.getOnePosition()).getGoodsList().get(obj.getTwoPosition()).getSkuList().get(obj.getThreePosition())
                      .getSpecification())
                  || TextUtils.equals(
                  colorDatas.get(i).getSizeDatas().get(j).getTitle() + "," + colorDatas.get(i).getTitle(),
                  mAdapter.getData().get(obj.getOnePosition()).getGoodsList().get(obj.getTwoPosition()).getSkuList().get(obj.getThreePosition())
                      .getSpecification())) {
                colorPosition = i;
                sizePosition = j;
              }
              // Every cart row of this product whose specification matches the pair, in either
              // order, prefills that size's quantity and cart ID; e.g. a row "M,Red" with quantity
              // 2 and cart ID 40 sets number 2 and cart ID 40 on the Red/M entry.
              int skuCount = mAdapter.getData().get(obj.getOnePosition()).getGoodsList().get(obj.getTwoPosition()).getSkuList().size();
              for (int z = 0; z < skuCount; z++) {
                if (TextUtils.equals(colorDatas.get(i).getTitle() + "," + colorDatas.get(i).getSizeDatas().get(j).getTitle(),
                    mAdapter.getData().get(obj.getOnePosition()).getGoodsList().get(obj.getTwoPosition()).getSkuList().get(z).getSpecification())
                    || TextUtils.equals(
                    colorDatas.get(i).getSizeDatas().get(j).getTitle() + "," + colorDatas.get(i).getTitle(),
                    mAdapter.getData().get(obj.getOnePosition()).getGoodsList().get(obj.getTwoPosition()).getSkuList().get(z).getSpecification())) {
                  colorDatas.get(i).getSizeDatas().get(j)
                      .setNumber(mAdapter.getData().get(obj.getOnePosition()).getGoodsList().get(obj.getTwoPosition())
                          .getSkuList().get(z).getSum());
                  //添加购物车ID
                  colorDatas.get(i).getSizeDatas().get(j)
                      .setShoppingcartId(mAdapter.getData().get(obj.getOnePosition()).getGoodsList().get(obj.getTwoPosition())
                          .getSkuList().get(z).getShoppingcartId());
                }
              }
            }
          }
          ChooseSpecsDialog dialog = new ChooseSpecsDialog(mContext, data, colorDatas, couponBeans);
          dialog.setColorSizePosition(colorPosition, sizePosition);
          dialog.show();
        }

      }
    });

  }


  //判断是否显示提示View
  public void checkIsShowHintView() {
    // A null or empty notice list hides the bar; any entry shows it.
    if (null == mHintDatas || mHintDatas.size() <= 0) {
      layHint.setVisibility(View.GONE);
    } else {
      layHint.setVisibility(View.VISIBLE);
    }
  }


  public void getHint() {
    // The result replaces mHintDatas, possibly with null; only the first entry's image and name
    // fill the bar, and the same entry drives the tap in onViewClicked.
    NetWorkRequest.getOtherAdvertisement(this, 0, "App_ShoppingCart_BannerNotice", new JsonCallback<BaseResult<List<BannerBean>>>(mContext, false,
        false) {
      @Override
      public void onSuccess(Response<BaseResult<List<BannerBean>>> response) {
        mHintDatas = response.body().getData();
        if (null != mHintDatas && mHintDatas.size() > 0) {
          Glide.with(mContext).load(mHintDatas.get(0).getImgUrl()).into(ivHint);
          tvHintTitle.setText(CommonUtil.stringEmpty(mHintDatas.get(0).getName()));
        }
        checkIsShowHintView();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Matches the registration in initView so no events reach this fragment after destruction.
    EventBus.getDefault().unregister(this);
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(ShoppingCartMsgEvent obj) {
    // A null event is ignored; levels 2 and 3 rely on onePosition and twoPosition, level 6 also on
    // threePosition, and unknown levels do nothing.
    if (null != obj) {
      switch (obj.getLevel()) {
        case 0: //请求网络
          refreshLayout.autoRefresh();
          break;
        case 1: //全选点击一级列表
          allSelectOneMsgHandle();
          break;
        case 2: //全选点击二级列表
          allSelectTowMsgHandle(obj);
          break;
        case 3: //全选点击三级列表
          allSelectThreeMsgHandle(obj);
          break;
        case 4: //重新计算合计
          count();
          break;
        case 5: //allOpenShow
          allOpenShow();
          break;
        case 6: //弹出规格子类更新事件
          showSpecsDialog(obj);
          break;
        default:
          break;
      }

    }
  }


  @OnClick({R.id.iv_service, R.id.lay_hint, R.id.tv_open, R.id.lay_all_select, R.id.tv_edit, R.id.tv_add_collect, R.id.tv_to_balance, R.id.iv_back})
  public void onViewClicked(View view) {
    // Taps that ClickUtils counts as too fast a repeat are dropped before any handling.
    if (ClickUtils.isFastDoubleClick()) return;
    switch (view.getId()) {
      case R.id.iv_back:
        getActivity().finish();
        break;
      case R.id.iv_service:
        WXShareUtil.consultService();
        break;
      case R.id.tv_open://展开按钮事件
        // Flips isAllOpen and applies it to every product regardless of the current mix; e.g. with
        // some expanded, isAllOpen is true, so a tap collapses all.
        if (isAllOpen) {
          isAllOpen = false;
        } else {
          isAllOpen = true;
        }
        //UI处理
        if (isAllOpen) {
          tvOpen.setText("全部折叠");
        } else {
          tvOpen.setText("全部展开");
        }
        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
          int sumCartList = mAdapter.getData().size();
          for (int i = 0; i < sumCartList; i++) {
            int sumGoodsList = mAdapter.getData().get(i).getGoodsList().size();
            for (int j = 0; j < sumGoodsList; j++) {
              if (isAllOpen) {
                mAdapter.getData().get(i).getGoodsList().get(j).setOpen(true);
              } else {
                mAdapter.getData().get(i).getGoodsList().get(j).setOpen(false);
              }
            }
          }
        }
        //刷新
        mAdapter.notifyDataSetChanged();
        break;
      case R.id.lay_all_select://全选
        if (isAllSelect) {
          isAllSelect = false;
        } else {
          isAllSelect = true;
        }
        allSelectEventHandle();
        break;
      case R.id.lay_hint:
        //点击事件跳转
        if (null != mHintDatas && mHintDatas.size() > 0) {
          CommonUtil.activityJump(mContext, mHintDatas.get(0).getRouteUrl(), mHintDatas.get(0).getRoutePara(), false);
        }
        break;
      case R.id.tv_edit:
        // Edit mode swaps the checkout info for the collect layout and relabels tvToBalance "删除";
        // the background follows the same rule as in count.
        if (isEdit) {
          isEdit = false;
        } else {
          isEdit = true;
        }
        //切换文本
        if (isEdit) {
          tvEdit.setText("完成");
          tvToBalance.setText("删除");
          layBalanceInfo.setVisibility(View.GONE);
          layAddCollect.setVisibility(View.VISIBLE);
        } else {
          tvEdit.setText("编辑");
          tvToBalance.setText("去结算");
          layBalanceInfo.setVisibility(View.VISIBLE);
          layAddCollect.setVisibility(View.GONE);
        }
        //按钮背景切换
        if (isEdit) {
          if (sumTotal > 0) {
            tvToBalance.setBackgroundResource(R.drawable.layout_red_circular_btn);
          } else {
            tvToBalance.setBackgroundResource(R.drawable.layout_shopping_cart_circular_btn);
          }
        } else {
          tvToBalance.setBackgroundResource(R.drawable.layout_shopping_cart_circular_btn);
        }
        break;
      case R.id.tv_add_collect:
        // sumTotal from the last count guards an empty selection. The ID string holds one product
        // ID per selected row with the trailing comma removed; e.g. selected rows of products 5
        // and 8 give "5,8", and two selected rows of product 5 give "5,5".
        if (sumTotal <= 0) {
          XToast.toast(mContext, "还没有选择商品");
          return;
        } else {
          StringBuilder sb = new StringBuilder();
          for (ShoppingCartBean beans : mDatas) {
            for (GoodsBean bs : beans.getGoodsList()) {
              for (ShoppingCartBean skBean : bs.getSkuList()) {
                if (skBean.isSelect()) {
                  sb.append(skBean.getPro_ID()).append(",");
                }
              }
            }
          }
          String str = sb.toString();
          if (!TextUtils.isEmpty(str)) {
            str = str.substring(0, str.length() - 1);
          }
          getCollection(str);
        }
        break;
      //结算
      case R.id.tv_to_balance:
        // In edit mode the button deletes after confirmation: cart IDs of selected rows go to
        // deleteGoods and product IDs to deleteGoodsStatistics, each comma-joined with the
        // trailing comma removed.
        if (isEdit) {
          //删除列表选择项
          if (sumTotal <= 0) {
            XToast.toast(mContext, "还没有选择商品");
            return;
          } else {
            HintConfirmDialog dialogDelete = new HintConfirmDialog(mContext, "确定删除？", "");
            dialogDelete.show();
            dialogDelete.setOkListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                dialogDelete.dismiss();
                StringBuilder sb = new StringBuilder();
                StringBuilder proIds = new StringBuilder();
                for (ShoppingCartBean beans : mDatas) {
                  for (GoodsBean bs : beans.getGoodsList()) {
                    // Product IDs of products with at least one selected row are collected for the
                    // statistics call, while only selected rows' cart IDs go to the delete
                    // call.
                    boolean hasSelected = false;
                    for (ShoppingCartBean skBean : bs.getSkuList()) {
                      if (skBean.isSelect()) {
                        hasSelected = true;
                        sb.append(skBean.getShoppingcartId()).append(",");
                      }
                    }
                    if (hasSelected) {
                      proIds.append(bs.getPro_ID()).append(",");
                    }
                  }
                }
                String str = sb.toString();
                if (!TextUtils.isEmpty(str)) {
                  str = str.substring(0, str.length() - 1);
                }
                String proIsStr = proIds.toString();
                if (!TextUtils.isEmpty(proIsStr)) {
                  proIsStr = proIsStr.substring(0, proIsStr.length() - 1);
                }
                deleteGoods(str);
                deleteGoodsStatistics(proIsStr);
              }
            });
          }
        } else if (sumTotal <= 0) {
          XToast.toast(mContext, "还没有选择商品");
        } else {
          // 去结算: the selected cart ids of each shop (OrderConfirmActivity type 1 reads them from "specs")
          ArrayList<PlaceOrderProductBean> specs = new ArrayList<>();
          // Shops with no selected rows are skipped, so specs holds one entry per shop that has a
          // selection; e.g. a shop with selected rows 40 and 41 builds "40,41," before it passes
          // through CommonUtil.cutStringTail.
          for (ShoppingCartBean beans : mDatas) {
            StringBuilder ids = new StringBuilder();
            for (GoodsBean bs : beans.getGoodsList()) {
              for (ShoppingCartBean skBean : bs.getSkuList()) {
                if (skBean.isSelect()) {
                  ids.append(skBean.getShoppingcartId()).append(",");
                }
              }
            }
            if (ids.length() > 0) {
              PlaceOrderProductBean bean = new PlaceOrderProductBean();
              bean.setTheShop(beans.getTheShop());
              bean.setShoppingCartIds(CommonUtil.cutStringTail(ids.toString()));
              specs.add(bean);
            }
          }
          startActivity(new Intent(mContext, OrderConfirmActivity.class).putExtra("type", 1).putExtra("specs", specs));
        }
        break;
      default:
        break;
    }
  }


}
