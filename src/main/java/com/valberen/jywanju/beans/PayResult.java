/*
 * Pulls resultStatus and result out of the raw payment map once, in the constructor, and exposes
 * them read-only.
 */
package com.valberen.jywanju.beans;

import java.util.Map;

/**
 * 支付宝支付结果（PayTask.payV2 返回的 Map：resultStatus、result、memo）
 * resultStatus：9000=成功，8000=处理中，6001=用户取消，其他=失败
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing. A map missing either key gives
        // null for that field, and memo is never kept.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
