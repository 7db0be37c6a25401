/*
 * Describes one node in a tree of categories. Each node has a name, a numeric id, two UI flags and
 * a list of children of the same type, so nesting can go to any depth. Both flags start as false
 * and the child list starts empty.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class UploadCategoryBean {
    private String Name;//名称 如（淘宝、微拍堂、拍拍、易趣等）
    private long EtpId; //等级（1=淘宝 2=微拍堂v1 3=微拍堂v2 4=拍拍 5=易趣 6=美丽说）
    private boolean isSelect = false;//是否选择
    private boolean isOpenShow = false;//是否展开子类
    /**
     * Starts as an empty list, so getSubClasses() is non-null on a new object. A
     * setSubClasses(null) call would change that.
     */
    private List<UploadCategoryBean> SubClasses = new ArrayList<>();//子类

    public UploadCategoryBean() {

    }

    public UploadCategoryBean(String name) {
        this.Name = name;
    }

    /**
     * The int id is widened into the long field. A two-argument call with an int literal resolves
     * to this overload.
     */
    public UploadCategoryBean(String name, int etpId) {
        this.Name = name;
        this.EtpId = etpId;
    }

    /**
     * The only constructor that can set the selection state. The others leave isSelect as false.
     */
    public UploadCategoryBean(String name, long etpId, boolean isSelect) {
        this.Name = name;
        this.EtpId = etpId;
        this.isSelect = isSelect;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public long getEtpId() {
        return EtpId;
    }

    public void setEtpId(long etpId) {
        EtpId = etpId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isOpenShow() {
        return isOpenShow;
    }

    public void setOpenShow(boolean openShow) {
        isOpenShow = openShow;
    }

    public List<UploadCategoryBean> getSubClasses() {
        return SubClasses;
    }

    /**
     * Replaces the list reference instead of copying items. The caller and this node then share
     * the same list.
     */
    public void setSubClasses(List<UploadCategoryBean> subClasses) {
        this.SubClasses = subClasses;
    }
}
