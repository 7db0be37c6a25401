/*
 * Holds one third-party shop order with its buyer, totals, receiver address, available operations
 * and item lines. Each line in ItemList may link to a site product through AsynHZNZCNProductBean,
 * which in turn carries business info and stock state in SimpleSpecInfoBean. All nested classes
 * are static and read-only. isSelect on the order is the only field with a setter, so selection is
 * the one state a list can change in place.
 */
package com.valberen.jywanju.beans;

import java.util.List;

/**
 * 三方平台（淘宝/拼多多）同步订单
 */
public class SynchroOrderBean {
    /**
     * The order number is kept as a string, while order_id holds a numeric id as a long. The two
     * are independent fields, so a reader must use whichever one was filled.
     */
    private String tid;   //订单号
    private long order_id;   //拼多多订单ID
    private String buyer_nick;   //买家昵称
    private String created;   //下单时间
    private int num;   //商品总数
    private double total_fee;   //合计金额
    private String TaoBaoStatusName;   //订单状态名称
    private int is_order;   //0=未下单
    private int IsWantDecrypt;   //1=收货信息需解密
    private int ConsigneeInfoType;   //收货人信息类型
    private String receiver_name;
    /**
     * Mobile and phone are two independent strings; neither is derived from the other.
     */
    private String receiver_mobile;
    private String receiver_phone;
    /**
     * Province, city, district and detail are kept as four separate strings, and there is no
     * combined address field here.
     */
    private String receiver_state;   //省
    private String receiver_city;   //市
    private String receiver_district;   //区
    private String receiver_address;   //详细地址
    /**
     * Reuses the OrderOper type nested in OrderBean rather than defining its own.
     */
    private OrderBean.OrderOper OrderOper;   //订单操作
    /**
     * Starts null and has no setter here; each entry is one sub-order line.
     */
    private List<ItemListBean> ItemList;   //订单商品
    /**
     * The only mutable field of the order, toggled through setSelect, false by default.
     */
    private boolean isSelect;

    public String getTid() {
        return tid;
    }

    /**
     * Returned as long to match the field. An int would overflow for ids above 2147483647.
     */
    public long getOrder_id() {
        return order_id;
    }

    public String getBuyer_nick() {
        return buyer_nick;
    }

    public String getCreated() {
        return created;
    }

    public int getNum() {
        return num;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public String getTaoBaoStatusName() {
        return TaoBaoStatusName;
    }

    public int getIs_order() {
        return is_order;
    }

    public int getIsWantDecrypt() {
        return IsWantDecrypt;
    }

    public int getConsigneeInfoType() {
        return ConsigneeInfoType;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public String getReceiver_state() {
        return receiver_state;
    }

    public String getReceiver_city() {
        return receiver_city;
    }

    public String getReceiver_district() {
        return receiver_district;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public OrderBean.OrderOper getOrderOper() {
        return OrderOper;
    }

    public List<ItemListBean> getItemList() {
        return ItemList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * One sub-order line: platform ids, title, picture, spec, seller code, price, quantity and
     * estimated profit, plus the matched site product, which stays null unless filled.
     */
    public static class ItemListBean {
        private String oid;   //子订单号
        private String num_iid;   //平台商品ID
        private String title;
        private String pic_path;
        private String sku_spec;   //规格
        private String outer_sku_iid;   //商家编码
        /**
         * No line total is stored alongside price and num.
         */
        private double price;
        private int num;
        private double ProfitSpace;   //预估利润
        private AsynHZNZCNProductBean AsynHZNZCNProduct;   //关联的本站商品

        public String getOid() {
            return oid;
        }

        public String getNum_iid() {
            return num_iid;
        }

        public String getTitle() {
            return title;
        }

        public String getPic_path() {
            return pic_path;
        }

        public String getSku_spec() {
            return sku_spec;
        }

        public String getOuter_sku_iid() {
            return outer_sku_iid;
        }

        public double getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public double getProfitSpace() {
            return ProfitSpace;
        }

        public AsynHZNZCNProductBean getAsynHZNZCNProduct() {
            return AsynHZNZCNProduct;
        }
    }

    /**
     * 订单商品关联的本站商品
     */
    public static class AsynHZNZCNProductBean {
        private int pro_id;
        private String pro_name;
        private String Keywords;
        private String Images;
        private double cost_price;
        private String pro_spec;   //匹配的规格
        private int the_shop;   //店铺（市场）ID
        private String TheShopIcon;
        /**
         * Each badge is its own int flag with its own getter. Showing the badges means reading
         * each flag in turn, and no flag changes another.
         */
        private int IsBigCargo;   //热门大货
        private int IsGoldBrand;   //金牌
        private int IsPowerBrand;   //实力
        private int IsRefund;   //八天包退
        private int IsFactory;   //工厂认证
        private int IsOriginalImg;   //原图保证
        private int IsCooperationBrand;   //合作
        private int IsChangeNoReturn;   //只换不退
        private int IsNoChangeNoReturn;   //不退不换
        private int IsDouble11;
        /**
         * Both nested objects start null and have no setter here.
         */
        private ProductBusinessInfoBean ProductBusinessInfo;   //工厂商品信息
        private SimpleSpecInfoBean simple_spec_info;   //规格库存

        public int getPro_id() {
            return pro_id;
        }

        public String getPro_name() {
            return pro_name;
        }

        public String getKeywords() {
            return Keywords;
        }

        public String getImages() {
            return Images;
        }

        public double getCost_price() {
            return cost_price;
        }

        public String getPro_spec() {
            return pro_spec;
        }

        public int getThe_shop() {
            return the_shop;
        }

        public String getTheShopIcon() {
            return TheShopIcon;
        }

        public int getIsBigCargo() {
            return IsBigCargo;
        }

        public int getIsGoldBrand() {
            return IsGoldBrand;
        }

        public int getIsPowerBrand() {
            return IsPowerBrand;
        }

        public int getIsRefund() {
            return IsRefund;
        }

        public int getIsFactory() {
            return IsFactory;
        }

        public int getIsOriginalImg() {
            return IsOriginalImg;
        }

        public int getIsCooperationBrand() {
            return IsCooperationBrand;
        }

        public int getIsChangeNoReturn() {
            return IsChangeNoReturn;
        }

        public int getIsNoChangeNoReturn() {
            return IsNoChangeNoReturn;
        }

        public int getIsDouble11() {
            return IsDouble11;
        }

        public ProductBusinessInfoBean getProductBusinessInfo() {
            return ProductBusinessInfo;
        }

        public SimpleSpecInfoBean getSimple_spec_info() {
            return simple_spec_info;
        }
    }

    /**
     * Stock state of the matched spec: an out-of-stock flag, plus an expected arrival date and a
     * cause kept as strings.
     */
    public static class SimpleSpecInfoBean {
        private int IsStockout;   //0有货 1缺货
        /**
         * Kept as a raw string and not parsed here, so its format is whatever was stored.
         */
        private String ArrivalDate;   //预计到货日期
        private String OutCause;   //缺货原因

        public int getIsStockout() {
            return IsStockout;
        }

        public String getArrivalDate() {
            return ArrivalDate;
        }

        public String getOutCause() {
            return OutCause;
        }
    }
}
