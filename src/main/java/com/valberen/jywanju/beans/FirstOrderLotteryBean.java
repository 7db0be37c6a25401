/*
 * One purchase-record scroller entry: an avatar image and a message text, read-only and
 * Serializable for standard Java serialization.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

/**
 * 用户购买记录弹幕
 */
public class FirstOrderLotteryBean implements Serializable {
    private String UserImage;   //头像
    private String Message;   //内容

    public String getUserImage() {
        return UserImage;
    }

    public String getMessage() {
        return Message;
    }
}
