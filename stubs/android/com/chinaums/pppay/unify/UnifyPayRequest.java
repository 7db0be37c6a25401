// Stand-in for the ChinaUMS unified pay SDK (not served): a pay request (channel and the server's pay data).
package com.chinaums.pppay.unify;

public class UnifyPayRequest {

    public String payChannel;
    public String payData;
}
