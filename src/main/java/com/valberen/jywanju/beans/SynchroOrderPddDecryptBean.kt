/*
 * Serializable wrapper that pairs a SynchroOrderBean with a URL string, both set through the
 * constructor.
 */
package com.valberen.jywanju.beans

import java.io.Serializable

class SynchroOrderPddDecryptBean(PddOrderInfo:SynchroOrderBean,VerifyUrl:String):Serializable {
    var PddOrderInfo:SynchroOrderBean = PddOrderInfo   //订单信息
    var VerifyUrl:String = VerifyUrl  //需要跳转验证的URL
}
