/*
 * Holds the option groups for filtering a product list: shops, audit types, state types and
 * classes. Every list starts empty, and each shop entry carries its own list of top classes.
 * Getters return the lists themselves, so adding to one changes the bean.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class ProductAggsInfoBean {
    private List<AggsTheShopListBean> AggsTheShopList=new ArrayList<>();
    private List<ProductAuditTypeListBean> ProductAuditTypeList=new ArrayList<>();
    /**
     * State types reuse ProductAuditTypeListBean, so entries in either list have the same four
     * fields; only the list an entry sits in tells the two kinds apart.
     */
    private List<ProductAuditTypeListBean> ProductStateTypeList=new ArrayList<>();
    /**
     * ProductClassList and AggsTopClassList share the ClassifyBean element type, so objects of the
     * same class can appear at both levels.
     */
    private List<ClassifyBean>  ProductClassList=new ArrayList<>();

    public List<AggsTheShopListBean> getAggsTheShopList() {
        return AggsTheShopList;
    }

    public void setAggsTheShopList(List<AggsTheShopListBean> aggsTheShopList) {
        AggsTheShopList = aggsTheShopList;
    }

    public List<ProductAuditTypeListBean> getProductAuditTypeList() {
        return ProductAuditTypeList;
    }

    public void setProductAuditTypeList(List<ProductAuditTypeListBean> productAuditTypeList) {
        ProductAuditTypeList = productAuditTypeList;
    }

    public List<ProductAuditTypeListBean> getProductStateTypeList() {
        return ProductStateTypeList;
    }

    public void setProductStateTypeList(List<ProductAuditTypeListBean> productStateTypeList) {
        ProductStateTypeList = productStateTypeList;
    }

    public List<ClassifyBean> getProductClassList() {
        return ProductClassList;
    }

    public void setProductClassList(List<ClassifyBean> productClassList) {
        ProductClassList = productClassList;
    }

    /**
     * One shop in the aggregation: a numeric Id, a Name, a Mapping string and the shop's top
     * classes, which start as an empty list rather than null.
     */
    public static class AggsTheShopListBean {
        private int Id;
        private String Name;
        private String Mapping;
        private List<ClassifyBean> AggsTopClassList=new ArrayList<>();

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getMapping() {
            return Mapping;
        }

        public void setMapping(String mapping) {
            Mapping = mapping;
        }

        public List<ClassifyBean> getAggsTopClassList() {
            return AggsTopClassList;
        }

        public void setAggsTopClassList(List<ClassifyBean> aggsTopClassList) {
            AggsTopClassList = aggsTopClassList;
        }
    }

    /**
     * Value reads 0 when unset, and Name, GroupType and RequestName read null. The class stores
     * whatever strings it is given, with no check.
     */
    public static class ProductAuditTypeListBean {
        private int Value;
        private String Name;
        private String GroupType;
        private String RequestName;

        public String getRequestName() {
            return RequestName;
        }

        public void setRequestName(String requestName) {
            RequestName = requestName;
        }

        public String getGroupType() {
            return GroupType;
        }

        public void setGroupType(String groupType) {
            GroupType = groupType;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getValue() {
            return Value;
        }

        public void setValue(int value) {
            Value = value;
        }

    }
}
