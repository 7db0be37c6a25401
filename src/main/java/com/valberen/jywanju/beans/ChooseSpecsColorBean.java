package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择规格：颜色及其尺码
 */
public class ChooseSpecsColorBean implements Cloneable {
    private String title;   //颜色
    private List<ChooseSpecsSizeBean> sizeDatas;   //尺码
    private ArrayList<String> imgs = new ArrayList<>();   //该颜色的图片
    private int number;   //已选数量
    private boolean isSelect = false;

    public ChooseSpecsColorBean(String title, List<ChooseSpecsSizeBean> sizeDatas) {
        this.title = title;
        this.sizeDatas = sizeDatas;
    }

    /**
     * The copy gets its own size and image lists (holding the same entries), so sorting or
     * changing the copy's lists leaves this bean's order as it was.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ChooseSpecsColorBean bean = (ChooseSpecsColorBean) super.clone();
        bean.sizeDatas = sizeDatas == null ? null : new ArrayList<>(sizeDatas);
        bean.imgs = new ArrayList<>(imgs);
        return bean;
    }

    public String getTitle() {
        return title;
    }

    public List<ChooseSpecsSizeBean> getSizeDatas() {
        return sizeDatas;
    }

    public ArrayList<String> getImgs() {
        return imgs;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
