/*
 * Holds the settings of one topic page as plain values with no logic of its own: a page type and
 * title, banner and regulation images, filter and search switches, four Yes/No begin and end
 * strings, landing and share data, four sort options, a timer object and two lists. Three nested
 * static classes describe the repeated pieces. OrderFiledBean is one sort option, TopClassListBean
 * is a top category owning a list of sub-categories, and SubClassListBean is one sub-category.
 * Every getter returns the stored reference and every setter replaces it, so nothing is copied,
 * checked or derived. Both category classes also carry an isSelect flag that starts false.
 */
package com.valberen.jywanju.beans;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one applies. A new instance holds null
 * in every String, object and list field and 0 in each of its three int fields until the setters
 * fill them.
 */
public class NewSpecialAreaInfoBean {

    private String TopicPageType;
    private String TopicPageTitle;

    /**
     * Stored as an int that reads 0 when never set; nothing in this class compares it with any
     * running version.
     */
    private int MinApiVersions;
    /**
     * TopBannerImage and TopBannerImageList are independent fields, so setting the single image
     * leaves the list untouched and the reverse.
     */
    private String TopBannerImage;
    private String TopRegulationImage;
    private String RegulationDetailImage;
    /**
     * ShowFilter and ShowSearchKeyword are ints rather than booleans, so any number can be stored;
     * the bean does not limit them to 0 and 1, and the reader decides what a value means.
     */
    private int ShowFilter;
    private int ShowSearchKeyword;
    /**
     * The four Yes/No begin and end values are kept as text and are never parsed or checked here,
     * so a malformed value passes through unchanged until whatever reads it tries to use it.
     */
    private String YesBeginRGB;
    private String YesEndRGB;
    private String NoBeginRGB;
    private String NoEndRGB;
    /**
     * The three Mp values are plain strings stored exactly as given, with no URL or image checks.
     */
    private String MpLandUrl;
    private String MpShareDescription;
    private String MpShareImage;
    /**
     * The four sort options share one type but are separate fields, so each can be null on its
     * own. Their setters all take a parameter named orderFiled, yet each one writes only its own
     * field.
     */
    private OrderFiledBean OrderFiled_Rating;
    private OrderFiledBean OrderFiled_Sale7DayOrder;
    private OrderFiledBean OrderFiled_Price;
    private OrderFiledBean OrderFiled_AutoUp;
    /**
     * Held as a reference of a type defined elsewhere, and null until setActivityTimerInfo runs.
     */
    private ActivityTimerInfoBean ActivityTimerInfo;
    /**
     * Both lists stay null until set, so a reader has to handle null as well as an empty list.
     */
    private List<SpecialAreaBannerBean> TopBannerImageList;
    private List<TopClassListBean> TopClassList;

    public String getTopicPageType() {
        return TopicPageType;
    }

    public void setTopicPageType(String topicPageType) {
        TopicPageType = topicPageType;
    }

    public String getTopicPageTitle() {
        return TopicPageTitle;
    }

    public void setTopicPageTitle(String topicPageTitle) {
        TopicPageTitle = topicPageTitle;
    }

    public int getMinApiVersions() {
        return MinApiVersions;
    }

    public void setMinApiVersions(int minApiVersions) {
        MinApiVersions = minApiVersions;
    }

    public String getTopBannerImage() {
        return TopBannerImage;
    }

    public void setTopBannerImage(String topBannerImage) {
        TopBannerImage = topBannerImage;
    }

    /**
     * Returns the stored list itself, so a caller adding or removing banners changes this bean's
     * contents directly.
     */
    public List<SpecialAreaBannerBean> getTopBannerImageList() {
        return TopBannerImageList;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list are seen
     * through this bean as well.
     */
    public void setTopBannerImageList(List<SpecialAreaBannerBean> topBannerImageList) {
        TopBannerImageList = topBannerImageList;
    }

    public String getTopRegulationImage() {
        return TopRegulationImage;
    }

    public void setTopRegulationImage(String topRegulationImage) {
        TopRegulationImage = topRegulationImage;
    }

    public String getRegulationDetailImage() {
        return RegulationDetailImage;
    }

    public void setRegulationDetailImage(String regulationDetailImage) {
        RegulationDetailImage = regulationDetailImage;
    }

    public int getShowFilter() {
        return ShowFilter;
    }

    public void setShowFilter(int showFilter) {
        ShowFilter = showFilter;
    }

    public int getShowSearchKeyword() {
        return ShowSearchKeyword;
    }

    public void setShowSearchKeyword(int showSearchKeyword) {
        ShowSearchKeyword = showSearchKeyword;
    }

    public String getYesBeginRGB() {
        return YesBeginRGB;
    }

    public void setYesBeginRGB(String yesBeginRGB) {
        YesBeginRGB = yesBeginRGB;
    }

    public String getYesEndRGB() {
        return YesEndRGB;
    }

    public void setYesEndRGB(String yesEndRGB) {
        YesEndRGB = yesEndRGB;
    }

    public String getNoBeginRGB() {
        return NoBeginRGB;
    }

    public void setNoBeginRGB(String noBeginRGB) {
        NoBeginRGB = noBeginRGB;
    }

    public String getNoEndRGB() {
        return NoEndRGB;
    }

    public void setNoEndRGB(String noEndRGB) {
        NoEndRGB = noEndRGB;
    }

    public String getMpLandUrl() {
        return MpLandUrl;
    }

    public void setMpLandUrl(String mpLandUrl) {
        MpLandUrl = mpLandUrl;
    }

    public String getMpShareDescription() {
        return MpShareDescription;
    }

    public void setMpShareDescription(String mpShareDescription) {
        MpShareDescription = mpShareDescription;
    }

    public String getMpShareImage() {
        return MpShareImage;
    }

    public void setMpShareImage(String mpShareImage) {
        MpShareImage = mpShareImage;
    }

    public OrderFiledBean getOrderFiled_Rating() {
        return OrderFiled_Rating;
    }

    public void setOrderFiled_Rating(OrderFiledBean orderFiled) {
        OrderFiled_Rating = orderFiled;
    }

    public OrderFiledBean getOrderFiled_Sale7DayOrder() {
        return OrderFiled_Sale7DayOrder;
    }

    public void setOrderFiled_Sale7DayOrder(OrderFiledBean orderFiled) {
        OrderFiled_Sale7DayOrder = orderFiled;
    }

    public OrderFiledBean getOrderFiled_Price() {
        return OrderFiled_Price;
    }

    public void setOrderFiled_Price(OrderFiledBean orderFiled) {
        OrderFiled_Price = orderFiled;
    }

    public OrderFiledBean getOrderFiled_AutoUp() {
        return OrderFiled_AutoUp;
    }

    public void setOrderFiled_AutoUp(OrderFiledBean orderFiled) {
        OrderFiled_AutoUp = orderFiled;
    }

    public ActivityTimerInfoBean getActivityTimerInfo() {
        return ActivityTimerInfo;
    }

    public void setActivityTimerInfo(ActivityTimerInfoBean activityTimerInfo) {
        ActivityTimerInfo = activityTimerInfo;
    }

    /**
     * Returns the live list, so selection flags set on its elements through setSelect stay on
     * those elements while this bean keeps the list.
     */
    public List<TopClassListBean> getTopClassList() {
        return TopClassList;
    }

    public void setTopClassList(List<TopClassListBean> topClassList) {
        TopClassList = topClassList;
    }

    /**
     * One sort option. Its seven fields are plain values, five of them ints, with no rules linking
     * them to each other or to the other three options in the outer bean.
     */
    public static class OrderFiledBean {

        private String FiledType;
        private int FiledValue;
        private String FiledName;
        /**
         * CanAsc and CanDesc are separate ints, so both directions, one, or neither may be marked;
         * nothing here keeps them consistent with IsDefault or DefaultValue.
         */
        private int CanAsc;
        private int CanDesc;
        /**
         * IsDefault and DefaultValue are independent ints. The outer bean does not ensure that at
         * most one of its four sort options is marked as default.
         */
        private int IsDefault;
        private int DefaultValue;

        public String getFiledType() {
            return FiledType;
        }

        public void setFiledType(String filedType) {
            FiledType = filedType;
        }

        public int getFiledValue() {
            return FiledValue;
        }

        public void setFiledValue(int filedValue) {
            FiledValue = filedValue;
        }

        public String getFiledName() {
            return FiledName;
        }

        public void setFiledName(String filedName) {
            FiledName = filedName;
        }

        public int getCanAsc() {
            return CanAsc;
        }

        public void setCanAsc(int canAsc) {
            CanAsc = canAsc;
        }

        public int getCanDesc() {
            return CanDesc;
        }

        public void setCanDesc(int canDesc) {
            CanDesc = canDesc;
        }

        public int getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(int isDefault) {
            IsDefault = isDefault;
        }

        public int getDefaultValue() {
            return DefaultValue;
        }

        public void setDefaultValue(int defaultValue) {
            DefaultValue = defaultValue;
        }
    }

    /**
     * One top-level category holding an id, a name, two icon strings named Yes and No, a selection
     * flag and its sub-categories.
     */
    public static class TopClassListBean {

        private int ClassID;
        private String CalssName;
        private String YesIcon;
        private String NoIcon;
        /**
         * The selection flag is set to false explicitly, the same value Java would give it, and
         * changes only through setSelect.
         */
        private boolean isSelect = false;
        /**
         * May be null when never set, and getSubClassList then returns null rather than an empty
         * list.
         */
        private List<SubClassListBean> SubClassList;

        /**
         * The is/set accessor pair follows the JavaBeans naming for booleans, so the property is
         * exposed as select rather than isSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getClassID() {
            return ClassID;
        }

        public void setClassID(int classID) {
            ClassID = classID;
        }

        public String getCalssName() {
            return CalssName;
        }

        public void setCalssName(String calssName) {
            CalssName = calssName;
        }

        public String getYesIcon() {
            return YesIcon;
        }

        public void setYesIcon(String yesIcon) {
            YesIcon = yesIcon;
        }

        public String getNoIcon() {
            return NoIcon;
        }

        public void setNoIcon(String noIcon) {
            NoIcon = noIcon;
        }

        public List<SubClassListBean> getSubClassList() {
            return SubClassList;
        }

        public void setSubClassList(List<SubClassListBean> subClassList) {
            SubClassList = subClassList;
        }

        /**
         * One sub-category. The block comment above its fields lists each field with its type and
         * meaning, and the fields follow that order.
         */
        public static class SubClassListBean {
            /**
             * Cid : int    分类id
             * Name : string    分类名称
             * FatherId : int    父级id
             * FatherName : string    父级名称
             * Sort : int    排序值
             * ProductTypeId : int    分类属性
             * IsRecommend : int    是否推荐
             * Description : string    描述
             * ParentPath : string    父级路径
             * Icon : string    分类图标
             * AppIcon : string    app图标
             * WechatSort : int    微信顺序
             * IsHot : int    是否热销
             * DefaultWeight : int    称重单品默认重量
             * IsHotSale7day : int    是否近7天热销
             */

            private int Cid;
            private String Name;
            private int FatherId;
            private String FatherName;
            private int Sort;
            private int ProductTypeId;
            private int IsRecommend;
            private String Description;
            private String ParentPath;
            private String Icon;
            private String AppIcon;
            private int WechatSort;
            private int IsHot;
            /**
             * DefaultWeight is an int stored as given, with no unit conversion or range check.
             */
            private int DefaultWeight;
            private int IsHotSale7day;
            /**
             * This flag is not among the values listed in the block comment above. It starts false
             * and is separate from the parent's flag, so selecting a child does not select its
             * TopClassListBean, nor the reverse.
             */
            private boolean isSelect = false;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public int getCid() {
                return Cid;
            }

            public void setCid(int cid) {
                Cid = cid;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            /**
             * FatherId is a plain value. Being a static nested class, this type has no link to the
             * TopClassListBean whose list holds it, so nothing checks that FatherId equals that
             * parent's ClassID.
             */
            public int getFatherId() {
                return FatherId;
            }

            public void setFatherId(int fatherId) {
                FatherId = fatherId;
            }

            public String getFatherName() {
                return FatherName;
            }

            public void setFatherName(String fatherName) {
                FatherName = fatherName;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int sort) {
                Sort = sort;
            }

            public int getProductTypeId() {
                return ProductTypeId;
            }

            public void setProductTypeId(int productTypeId) {
                ProductTypeId = productTypeId;
            }

            public int getIsRecommend() {
                return IsRecommend;
            }

            public void setIsRecommend(int isRecommend) {
                IsRecommend = isRecommend;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String description) {
                Description = description;
            }

            public String getParentPath() {
                return ParentPath;
            }

            public void setParentPath(String parentPath) {
                ParentPath = parentPath;
            }

            public String getIcon() {
                return Icon;
            }

            public void setIcon(String icon) {
                Icon = icon;
            }

            public String getAppIcon() {
                return AppIcon;
            }

            public void setAppIcon(String appIcon) {
                AppIcon = appIcon;
            }

            public int getWechatSort() {
                return WechatSort;
            }

            public void setWechatSort(int wechatSort) {
                WechatSort = wechatSort;
            }

            public int getIsHot() {
                return IsHot;
            }

            public void setIsHot(int isHot) {
                IsHot = isHot;
            }

            public int getDefaultWeight() {
                return DefaultWeight;
            }

            public void setDefaultWeight(int defaultWeight) {
                DefaultWeight = defaultWeight;
            }

            public int getIsHotSale7day() {
                return IsHotSale7day;
            }

            public void setIsHotSale7day(int isHotSale7day) {
                IsHotSale7day = isHotSale7day;
            }

        }
    }


}
