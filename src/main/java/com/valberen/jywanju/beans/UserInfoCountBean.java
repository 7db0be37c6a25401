/*
 * Holds one line of count data made of a numeric type code, its display name and a quantity.
 */
package com.valberen.jywanju.beans;

/**
 *  用户数量统计数据（不含高级VIP）实体bean
 */
public class UserInfoCountBean {

    /**
     * The code and the name are stored separately, and nothing keeps them matching.
     */
    private int CountType;
    private String CountTypeName;
    private int Quantity;

    public int getCountType() {
        return CountType;
    }

    public void setCountType(int countType) {
        CountType = countType;
    }

    public String getCountTypeName() {
        return CountTypeName;
    }

    public void setCountTypeName(String countTypeName) {
        CountTypeName = countTypeName;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }
}
