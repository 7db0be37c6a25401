/*
 * Describes one section of a list shown by a multi-type adapter from the
 * BaseRecyclerViewAdapterHelper library. Through MultiItemEntity, getItemType reports itemType,
 * which that adapter uses to choose the view type for the row. The other fields carry the
 * section's configuration, its data list and extra data. T is the element type of DataValue, so
 * one class can serve sections that hold different kinds of items. The string ModuleType and the
 * int itemType are stored separately.
 */
package com.valberen.jywanju.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class IndexConfigBean<T> implements MultiItemEntity {
    /**
     * The TYPE_ values are plain ints, and itemType is never checked against them, so any int is
     * accepted. Two sections sharing a value would get the same view type.
     */
    public static final int TYPE_DEFAULT = 99;//默认
    public static final int TYPE_HANGPAI_WOMANS = 7;//挂牌-多个
    public static final int TYPE_HANGPAI_WOMAN = 6;//我要挂牌
    public static final int TYPE_SENDFAST = 5;//极速收货
    public static final int TYPE_YUNCHANG = 4;//云仓
    public static final int TYPE_HANGPAI_WOMAN_CENTER = 3;//挂牌-中间
    public static final int TYPE_DAILY_NEW = 2;//每日必拼
    public static final int TYPE_MENU = 1;//菜单
    public static final int TYPE_BANNER = 0;//轮播图
    public static final int TYPE_NEW_MENU = 9;//新版菜单
    public static final int TYPE_CLEARANCE = 8;//清仓
    public static final int TYPE_NEW_BANNER = 10;//新版轮播图
    public static final int TYPE_POTENTIAL_SALE = 11;//大促场
    public static final int TYPE_BANNER_MIN = 12;//轮播图(小圆角)
    public static final int TYPE_SPECIAL_INTEGRATION = 13;//专区
    public static final int TYPE_NEW_FULLSCREEN_NEW_USER_BANNER = 14;//新版全屏 新人
    public static final int TYPE_NEW_FULLSCREEN_OLD_USER_BANNER = 15;//新版全屏 老用户
    public static final int TYPE_EXCLUSIVE_TO_NEW_USERS = 16;//新人专属
    public static final int TYPE_COMBINATION = 17;//组合优品
    public static final int TYPE_TOP_SEIZE = 18;//虎口夺食
    public static final int TYPE_COMBINATION_DOUBLE = 19;//组合 2列
    public static final int TYPE_COMBINATION_CONFIGURABLE = 20;//配置, 多个格子
    public static final int TYPE_COMBINATION_CONFIGURABLE_LX = 21;//配置, 轮播图
    public static final int TYPE_HOME_FACTORY = 24;//源头厂家

    private String text;
    /**
     * itemType defaults to 0, the same value as TYPE_BANNER, so an instance built without an item
     * type reports itself as a banner.
     */
    private int itemType;
    //配置信息
    private String ConfigName;//配置名称
    private String ConfigTitle;//配置标题
    private String ModuleType;//模块类型
    private String TopBannerImage;//顶部图片，可能为空
    private String BackgroundImage;//背景图片，可能为空
    private String RouteUrl;//关联跳转路由
    private String RoutePara;//跳转相关参数
    private List<T> DataValue;
    /**
     * The default of 4 holds only until setColumnCount stores something else, including 0 or a
     * negative number, which getColumnCount then replaces with 4.
     */
    private int ColumnCount = 4;//默认4
    private ExtendDataValueBean ExtendDataValue;//内容数据旁的 额外属性数据


    public IndexConfigBean() {
    }

    public IndexConfigBean(String text) {
        this.text = text;
    }

    public IndexConfigBean(String text, int itemType) {
        this.text = text;
        this.itemType = itemType;
    }

    /**
     * ModuleType and itemType are set side by side but never kept in step; changing one does not
     * update the other.
     */
    public IndexConfigBean(String text, String moduleType, int itemType) {
        this.text = text;
        this.ModuleType = moduleType;
        this.itemType = itemType;
    }

    /**
     * Any stored value at or below 0 reads back as 4. setColumnCount(0) and setColumnCount(-2)
     * both give 4, while setColumnCount(3) gives 3, so a caller dividing by the result never
     * divides by zero.
     */
    public int getColumnCount() {
        if (ColumnCount<=0){
            return 4;
        }else {
            return ColumnCount;
        }
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getConfigName() {
        return ConfigName;
    }

    public void setConfigName(String configName) {
        ConfigName = configName;
    }

    public String getConfigTitle() {
        return ConfigTitle;
    }

    public void setConfigTitle(String configTitle) {
        ConfigTitle = configTitle;
    }

    public String getModuleType() {
        return ModuleType;
    }

    public void setModuleType(String moduleType) {
        ModuleType = moduleType;
    }

    public String getTopBannerImage() {
        return TopBannerImage;
    }

    public void setTopBannerImage(String topBannerImage) {
        TopBannerImage = topBannerImage;
    }

    public String getBackgroundImage() {
        return BackgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        BackgroundImage = backgroundImage;
    }

    public String getRouteUrl() {
        return RouteUrl;
    }

    public void setRouteUrl(String routeUrl) {
        RouteUrl = routeUrl;
    }

    public String getRoutePara() {
        return RoutePara;
    }

    public void setRoutePara(String routePara) {
        RoutePara = routePara;
    }

    public void setColumnCount(int columnCount) {
        ColumnCount = columnCount;
    }

    public ExtendDataValueBean getExtendDataValue() {
        return ExtendDataValue;
    }

    public void setExtendDataValue(ExtendDataValueBean extendDataValue) {
        ExtendDataValue = extendDataValue;
    }

    /**
     * Can return null, because DataValue is given no initial list.
     */
    public List<T> getDataValue() {
        return DataValue;
    }

    public void setDataValue(List<T> dataValue) {
        DataValue = dataValue;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
