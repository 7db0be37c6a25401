/*
 * Binds each order to a list row: order code, status and amount, badges and tags taken from the
 * first order item, a remark strip, a horizontal strip of distinct products, and a row of action
 * buttons whose labels come from the order's permission flags. Button labels are plain strings.
 * Each click passes the label and the order's data index to CallBack, so the host picks the action
 * by comparing the label text. When a row has more than three labels, showMoreButton opens a
 * bubble popup that lists the labels from the fourth onward. Popup clicks report through the same
 * CallBack.
 */
package com.valberen.jywanju.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.HomeTitleBean;
import com.valberen.jywanju.beans.OrderBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.Util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Rows are inflated from item_order. Button clicks reach the host only after it registers a
 * CallBack through setCallBack; until then they are dropped.
 */
public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    /**
     * Shared by the inline button row and the popup. While it is null, every button click is
     * ignored.
     */
    private CallBack callBack;

    public OrderAdapter(@Nullable List<OrderBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderBean item) {
        // Clicks on these two views go to the adapter's own item-child click listener, which is
        // separate from CallBack.
        helper.addOnClickListener(R.id.lay_all)
                .addOnClickListener(R.id.lay_have_remarks);

        if (item.getOrderCore() != null) {
            helper.setText(R.id.tv_order_no, "订单号：" + CommonUtil.stringEmpty(item.getOrderCore().getOrderCode()));
            helper.setText(R.id.tv_state, CommonUtil.stringEmpty(item.getOrderCore().getGatheredStatusName()));
        }

        if (item.getOrderData() != null) {
            helper.setText(R.id.tv_amount, CommonUtil.decimal(item.getOrderData().getFactPrice()));
            // The count is written to both subtitles because only one of lay_title or
            // lay_subtitle1 ends up visible. The distinct-product check further down decides which
            // one.
            helper.setText(R.id.tv_subtitle, "共" + item.getOrderData().getProCount() + "件");
            helper.setText(R.id.tv_subtitle1, "共" + item.getOrderData().getProCount() + "件");
        }

        // Row views are recycled, so all four badge icons are hidden first. The single-item branch
        // then turns on only the ones its flags call for, and a badge left from a previously bound
        // order cannot linger.
        helper.getView(R.id.iv_send_fast).setVisibility(View.GONE);
        helper.getView(R.id.iv_closeouts).setVisibility(View.GONE);
        helper.getView(R.id.iv_special_offer).setVisibility(View.GONE);
        helper.getView(R.id.iv_cloud_storage).setVisibility(View.GONE);

        if (item.getOrderItems() != null) {
            // The gift tag shows if any item in the order, not only the first, has isGift equal to
            // 1.
            boolean isGift = false;
            for (OrderBean.OrderItem orderItem : item.getOrderItems()) {
                if (orderItem.getIsGift() == 1) {
                    isGift = true;
                }
            }

            if (isGift) {
                helper.getView(R.id.tv_gift_tag).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_gift_tag).setVisibility(View.GONE);
            }

            // Together the two bounds mean exactly one item. Product tags, badges and status
            // labels then come from that item only. With two or more items, lay_title is hidden
            // here, but the distinct-product check below sets its final visibility.
            if (item.getOrderItems().size() > 0 && item.getOrderItems().size() <= 1) {
                if (item.getOrderItems().get(0).getProductStateInfo() != null) {
                    // The tag strip gets a new horizontal layout manager and adapter on every
                    // bind, so tags from a recycled row are replaced.
                    RecyclerView recyclerViewTag = helper.getView(R.id.recycler_view_tag);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerViewTag.setLayoutManager(layoutManager);

                    // Tags are appended in a fixed order, each only when its flag equals exactly
                    // 1. For example, isBigCargo=1 and isRefund=1 give two tags: big cargo first,
                    // then 8-day return.
                    List<HomeTitleBean> tagList = new ArrayList<>();
                    if (item.getOrderItems().get(0).getProductStateInfo().getIsBigCargo() == 1) {
                        tagList.add(new HomeTitleBean("大货专区"));
                    }
                    // Gold brand and power brand exclude each other, so a product flagged as both
                    // shows only the gold tag.
                    if (item.getOrderItems().get(0).getProductStateInfo().getIsGoldBrand() == 1) {
                        tagList.add(new HomeTitleBean("金牌商家"));
                    } else if (item.getOrderItems().get(0).getProductStateInfo().getIsPowerBrand() == 1) {
                        tagList.add(new HomeTitleBean("实力商家"));
                    }
                    if (item.getOrderItems().get(0).getProductStateInfo().getIsRefund() == 1) {
                        tagList.add(new HomeTitleBean("8天包退"));
                    }
                    if (item.getOrderItems().get(0).getProductStateInfo().getIsFactory() == 1) {
                        tagList.add(new HomeTitleBean("工厂认证"));
                    }
                    if (item.getOrderItems().get(0).getProductStateInfo().getIsOriginalImg() == 1) {
                        tagList.add(new HomeTitleBean("原图保证"));
                    }
                    if (item.getOrderItems().get(0).getProductStateInfo().getIsCooperationBrand() == 1) {
                        tagList.add(new HomeTitleBean("合作"));
                    }
                    if (item.getOrderItems().get(0).getProductStateInfo().getIsChangeNoReturn() == 1) {
                        tagList.add(new HomeTitleBean("只换不退"));
                    }
                    if (item.getOrderItems().get(0).getProductStateInfo().getIsNoChangeNoReturn() == 1) {
                        tagList.add(new HomeTitleBean("不退不换"));
                    }
                    if (item.getOrderItems().get(0).getProductStateInfo().getIsNiceBigImg() == 1) {
                        tagList.add(new HomeTitleBean("精修大图"));
                    }
                    recyclerViewTag.setAdapter(new GoodsDetailsTagAdapter(tagList));

                    if (item.getOrderItems().get(0).getProductStateInfo().getIsSpecialOffer() == 1) {
                        helper.getView(R.id.iv_special_offer).setVisibility(View.VISIBLE);
                    }

                    if (item.getOrderItems().get(0).getProductStateInfo().getIsCloseouts() == 1) {
                        helper.getView(R.id.iv_closeouts).setVisibility(View.VISIBLE);
                    }

                    // The cloud-storage and send-fast badges exclude each other. When isYC is 1,
                    // cloud storage wins and send-fast stays hidden even if sendFast is 1.
                    if (item.getOrderItems().get(0).getIsYC() == 1) {
                        helper.getView(R.id.iv_cloud_storage).setVisibility(View.VISIBLE);
                        helper.getView(R.id.iv_send_fast).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.iv_cloud_storage).setVisibility(View.GONE);

                        if (item.getOrderItems().get(0).getSendFast() == 1) {
                            helper.getView(R.id.iv_send_fast).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.iv_send_fast).setVisibility(View.GONE);
                        }
                    }
                }

                if (item.getOrderItems() != null && item.getOrderItems().size() > 0) {
                    // The title prefers the keywords and falls back to the product name when the
                    // keywords are null or empty.
                    helper.setText(R.id.tv_title, CommonUtil.stringEmpty(TextUtils.isEmpty(item.getOrderItems().get(0).getKeywords()) ? item.getOrderItems().get(0).getProName() : item.getOrderItems().get(0).getKeywords()));
                    // Commas in the specification are shown as slashes, so "red,XL" becomes
                    // "red/XL".
                    helper.setText(R.id.tv_specs, item.getOrderItems().get(0).getSpecification().replaceAll(",", "/"));
                }

                helper.getView(R.id.lay_title).setVisibility(View.VISIBLE);

                // The undercarriage label shows only when isDown is non-zero and the order's
                // isZeroGroup is not 1.
                if (item.getOrderItems().get(0).getIsDown() == 0) {
                    helper.getView(R.id.tv_undercarriage).setVisibility(View.GONE);
                } else {
                    if (item.getIsZeroGroup() == 1) {
                        helper.getView(R.id.tv_undercarriage).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tv_undercarriage).setVisibility(View.VISIBLE);
                    }
                }

                // This label and the two after it follow the same rule: 0 hides the label and any
                // other value shows it.
                if (item.getOrderItems().get(0).getIsStockout() == 0) {
                    helper.getView(R.id.tv_shortage).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_shortage).setVisibility(View.VISIBLE);
                }

                if (item.getOrderItems().get(0).getIsCheckBack() == 0) {
                    helper.getView(R.id.tv_check).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_check).setVisibility(View.VISIBLE);
                }

                if (item.getOrderItems().get(0).getIsPicked() == 0) {
                    helper.getView(R.id.tv_pei).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_pei).setVisibility(View.VISIBLE);
                }
            } else {
                helper.getView(R.id.lay_title).setVisibility(View.GONE);
            }
        }

        // Records whether a non-empty member memo exists. An order with a memo shows the memo
        // strip, and the 备注 button is added further down only when isRemark is still 0.
        int isRemark = 0;
        // Hidden first because rows are recycled. The memo flag selects both the color text and
        // the tag background through CommonUtil.
        helper.setGone(R.id.lay_have_remarks, false);
        if (item.getOrderMemoMember() != null && !TextUtils.isEmpty(item.getOrderMemoMember().getMemo())) {
            isRemark = 1;
            helper.setText(R.id.tv_have_remarks, CommonUtil.stringEmpty(item.getOrderMemoMember().getMemo()));
            helper.setText(R.id.tv_have_remarks_color, CommonUtil.orderColorChangeStr(item.getOrderMemoMember().getMemoFlag()));
            helper.setBackgroundRes(R.id.tag_have_remarks_color, CommonUtil.orderColorChangeBg(item.getOrderMemoMember().getMemoFlag()));
            helper.setGone(R.id.lay_have_remarks, true);
        }

        RecyclerView recyclerViewFold = helper.getView(R.id.recycler_view_fold);
        LinearLayoutManager layoutManagerFold = new LinearLayoutManager(mContext);
        layoutManagerFold.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewFold.setLayoutManager(layoutManagerFold);

        // Items are collapsed to one per product ID before the layout is chosen. An order whose
        // items are all variants of one product therefore counts as a single product: it shows the
        // title row and hides the second subtitle.
        List<OrderBean.OrderItem> orderItems = removeDuplicateGoods(item.getOrderItems());
        if (orderItems.size() == 1) {
            helper.setText(R.id.tv_title, CommonUtil.stringEmpty(TextUtils.isEmpty(orderItems.get(0).getKeywords()) ? orderItems.get(0).getProName() : orderItems.get(0).getKeywords()));
            helper.getView(R.id.lay_title).setVisibility(View.VISIBLE);
            helper.getView(R.id.lay_subtitle1).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.lay_title).setVisibility(View.GONE);
            helper.getView(R.id.lay_subtitle1).setVisibility(View.VISIBLE);
        }

        recyclerViewFold.setAdapter(new OrderGoodsLightAdapter(orderItems));

        final List<String> goodsList = new ArrayList<>();

        if (item.getOrderOper() != null) {
            if (item.getOrderOper().getAllow_pay() == 1) {
                //付款
                goodsList.add("付款");
            }

            // Cancel is offered when either allow_cancel or apply_refund is 1, and it appears once
            // even when both are 1.
            if (item.getOrderOper().getAllow_cancel() == 1 || item.getOrderOper().getApply_refund() == 1) {
                //取消订单
                goodsList.add("取消订单");
            }

            if (item.getOrderOper().getApply_return() == 1) {
                //申请退货
                goodsList.add("申请退货");
            }

            if (item.getOrderOper().getModify_address() == 1) {
                //修改地址
                goodsList.add("修改地址");
            }

            if (item.getOrderOper().getAllow_partial() == 1) {
                //有货先发
                goodsList.add("有货先发");
            }

            if (item.getOrderOper().getView_refund() == 1) {
                //退款详情
                goodsList.add("退款详情");
            }

            if (item.getOrderOper().getConfirm_receive() == 1) {
                //确认收货
                goodsList.add("确认收货");
            }

            if (item.getOrderOper().getModify_return() == 1) {
                //修改售后
                goodsList.add("修改售后");
            }

            // Waiting for an after-sale refund takes precedence. After-sale details are offered
            // only otherwise, and need both a positive apply_id and non-empty return text.
            if (item.getOrderOper().getWait_money() == 1) {
                //等待售后退款
                goodsList.add("等待售后退款");
            } else if (item.getOrderOper().getApply_id() > 0 && !TextUtils.isEmpty(item.getOrderOper().getReturn_text())) {
                //售后详情
                goodsList.add("售后详情");
            }

            // More than one express entry shows the multi-package button in place of the logistics
            // button. Zero or one entry falls through to the allow_logistic check.
            if (item.getExpressAgainList() != null && item.getExpressAgainList().size() > 1) {
                //多包裹
                goodsList.add("多包裹");
            } else if (item.getOrderOper().getAllow_logistic() == 1) {
                //物流
                goodsList.add("查看物流");
            }

            if (item.getOrderOper().getAllow_repurchase() == 1) {
                //再次购买
                goodsList.add("再次购买");
            }

            if (item.getOrderOper().getApply_no_send_return() == 1) {
                //未发一键退款
                goodsList.add("未发一键退款");
            }

            if (item.getOrderOper().getAllow_remind_deliver() == 1) {
                //提醒发货
                goodsList.add("提醒发货");
            }
        }

        //加采购车
        goodsList.add("加采购车");

        // Add-to-cart is appended for every order, even one whose getOrderOper is null. The remark
        // button is added only when no memo was found above.
        if (isRemark == 0) {
            //加备注
            goodsList.add("备注");
        }

        RecyclerView recyclerViewButton = helper.getView(R.id.recycler_view_button);
        LinearLayoutManager layoutManagerButton = new LinearLayoutManager(mContext);
        layoutManagerButton.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Reverse layout starts the horizontal row from its end side, so the label added first,
        // such as pay, sits at the far end in a left-to-right layout.
        layoutManagerButton.setReverseLayout(true);
        recyclerViewButton.setLayoutManager(layoutManagerButton);
        final OrderButtonAdapter orderButtonAdapter = new OrderButtonAdapter(goodsList);
        recyclerViewButton.setAdapter(orderButtonAdapter);
        orderButtonAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (callBack != null) {
                    // The order index is computed at click time as the holder's current layout
                    // position minus the header rows. For example, layout position 4 with one
                    // header reports index 3. The label string tells the host which action was
                    // chosen.
                    callBack.onCallBack(helper.getLayoutPosition() - getHeaderLayoutCount(), orderButtonAdapter.getData().get(position));
                }
            }
        });

        // More than three labels reveal the more button. Five labels, for example, leave two for
        // the popup.
        if (goodsList.size() > 3) {
            helper.setGone(R.id.tv_more_button, true);
        } else {
            helper.setGone(R.id.tv_more_button, false);
        }

        // The listener is set on every bind, but the button is gone when there are three or fewer
        // labels. showMoreButton is therefore reached from here only with at least four labels,
        // which keeps its subList start of 3 within range.
        helper.getView(R.id.tv_more_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreButton(v, helper.getLayoutPosition() - getHeaderLayoutCount(), goodsList);
            }
        });
    }

    /**
     * Removes duplicates by product ID compared as text. The TreeSet keeps the first item for each
     * ID string, drops later ones, and sorts the rest in descending string order. For IDs 12, 5,
     * 12 the result is the item with 5, then the first item with 12, because "5" sorts after "12"
     * as text. Null input gives an empty list.
     */
    private ArrayList<OrderBean.OrderItem> removeDuplicateGoods(List<OrderBean.OrderItem> orderItems) {
        Set<OrderBean.OrderItem> datas = new TreeSet<>(new Comparator<OrderBean.OrderItem>() {
            @Override
            public int compare(OrderBean.OrderItem o1, OrderBean.OrderItem o2) {
                return String.valueOf(o2.getProId()).compareTo(String.valueOf(o1.getProId()));
            }
        });
        if (orderItems != null) {
            datas.addAll(orderItems);
        }
        return new ArrayList<>(datas);
    }

    public void showMoreButton(View v, final int orderPosition, final List<String> datas) {
        // subList is a view over the row's label list, not a copy. It holds the labels from the
        // fourth onward; with five labels, that is indices 3 and 4.
        List<String> finalGoodsList = datas.subList(3, datas.size());
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_more_button, null);

        RecyclerView recyclerViewClassify = itemView.findViewById(R.id.recycler_view_classify);
        LinearLayoutManager layoutManagerClassify = new LinearLayoutManager(mContext);
        // Vertical reverse layout stacks the overflow labels from the bottom, the side nearest the
        // button when the bubble opens above it.
        layoutManagerClassify.setReverseLayout(true);
        recyclerViewClassify.setLayoutManager(layoutManagerClassify);
        final OrderMoreButtonAdapter orderButtonAdapter = new OrderMoreButtonAdapter(finalGoodsList);
        recyclerViewClassify.setAdapter(orderButtonAdapter);

        BubbleLayout bubbleLayout = new BubbleLayout(mContext);
        bubbleLayout.setLookLength(Util.dpToPx(mContext, 12));
        //气泡指向view左侧时指三角的宽度
        bubbleLayout.setLookWidth(Util.dpToPx(mContext, 15));

        bubbleLayout.setBubbleColor(ContextCompat.getColor(mContext, R.color.white));
        bubbleLayout.setShadowColor(ContextCompat.getColor(mContext, R.color.dialog_cut_search_type_color_bg));

        // The dialog anchors to the clicked more button, opens above it over a transparent
        // backdrop, and uses the bubble layout configured above as its frame.
        final BubbleDialog bubbleDialog = new BubbleDialog(mContext);
        bubbleDialog.setPosition(BubbleDialog.Position.TOP);
        bubbleDialog.setTransParentBackground();
        bubbleDialog.addContentView(itemView);
        bubbleDialog.setClickedView(v);
        bubbleDialog.setBubbleLayout(bubbleLayout);
        bubbleDialog.setOffsetY(-20); //设置Y轴偏移量

        bubbleDialog.show();

        // Attached after show(). The listener dismisses the popup before reporting. It maps the
        // popup position back through finalGoodsList, so popup position 0 reports the row's fourth
        // label.
        orderButtonAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                bubbleDialog.dismiss();

                if (callBack != null) {
                    callBack.onCallBack(orderPosition, finalGoodsList.get(position));
                }
            }
        });
    }

    /**
     * Replaces any earlier callback. Passing null stops all button reports.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The String argument is the clicked button's label, one of the texts added in convert.
     */
    public interface CallBack {
        void onCallBack(int position, String i);
    }
}
