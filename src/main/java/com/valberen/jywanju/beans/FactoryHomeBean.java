/*
 * Builds a category tree: each node holds an int id, a name, a list of child nodes of the same
 * type, a list of FactoryBean records and a "selected" flag. Both lists start as empty ArrayLists,
 * so a new node is a leaf with no factories. The list getters return the held lists and the
 * setters store the given references without copying, so callers edit the tree in place.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 工厂信息 bean
 */
public class FactoryHomeBean implements Serializable{
    // 二级类别ID
    private int id;
    // 二级类别名称
    private String name;
    // 三级类别集合
    private List<FactoryHomeBean> SubCatList=new ArrayList<>();
    // 底部 工厂信息集合
    private List<FactoryBean> FFactoryList=new ArrayList<>();

    // 是否选中
    private boolean isSelect=false;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The returned list is the node's own list, so adding to it adds child nodes to this node.
     */
    public List<FactoryHomeBean> getSubCatList() {
        return SubCatList;
    }

    public void setSubCatList(List<FactoryHomeBean> subCatList) {
        SubCatList = subCatList;
    }

    /**
     * Also the live list; factories added through it belong to this node.
     */
    public List<FactoryBean> getFFactoryList() {
        return FFactoryList;
    }

    public void setFFactoryList(List<FactoryBean> FFactoryList) {
        this.FFactoryList = FFactoryList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Only this node's flag changes; children and sibling nodes keep their own flags.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
