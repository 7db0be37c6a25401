/*
 * Holds one read-only QR code image URL string.
 */
package com.valberen.jywanju.beans;

/**
 * 二维码服务返回
 */
public class QrCodeBean {
    private String url;   //二维码图片地址

    public String getUrl() {
        return url;
    }
}
