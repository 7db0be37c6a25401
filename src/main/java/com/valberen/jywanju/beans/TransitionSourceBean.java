/*
 * Carries the details of one product selection: the category code, the quantity, the terminal
 * type, a specification string and the source type and id. It has only field accessors and no
 * logic.
 */
package com.valberen.jywanju.beans;

/**
 * 转化来源bean
 */
public class TransitionSourceBean {
    /**
     * Primitive ints default to 0, which matches none of the listed codes. An instance whose
     * fields were never set is therefore easy to spot.
     */
    private int ProId;  //商品类别id（exposure=1,draw=2,customize=3）
    private int ProNum; //选择商品数
    private int TerminalType;  //分销员类型（1微源；2四级分销）
    private String ProSpecifications; //商品定制规格
    /**
     * The source type codes are held as text. Compare them as the strings "1" and "2", not as
     * numbers.
     */
    private String ProFromType; //商品来源（1=分享商品  2=宝贝详情）
    private String ProFromId; //商品来源id

    public int getProId() {
        return ProId;
    }

    public void setProId(int proId) {
        ProId = proId;
    }

    public String getProSpecifications() {
        return ProSpecifications;
    }

    public void setProSpecifications(String proSpecifications) {
        ProSpecifications = proSpecifications;
    }

    public int getProNum() {
        return ProNum;
    }

    public void setProNum(int proNum) {
        ProNum = proNum;
    }

    public String getProFromType() {
        return ProFromType;
    }

    public void setProFromType(String proFromType) {
        ProFromType = proFromType;
    }

    public String getProFromId() {
        return ProFromId;
    }

    public void setProFromId(String proFromId) {
        ProFromId = proFromId;
    }

    public int getTerminalType() {
        return TerminalType;
    }

    public void setTerminalType(int terminalType) {
        TerminalType = terminalType;
    }
}
