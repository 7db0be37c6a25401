/*
 * One key/value route parameter kept as strings. Type says how Value is to be read: int, long,
 * boolean or string.
 */
package com.valberen.jywanju.beans;

/**
 * 页面跳转参数（RoutePara 中的一项，Type：int / long / boolean / string）
 */
public class HomeParameterBean {
    private String Key;
    private String Value;
    private String Type;

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }

    public String getType() {
        return Type;
    }
}
