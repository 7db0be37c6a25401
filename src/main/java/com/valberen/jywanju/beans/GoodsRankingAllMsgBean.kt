/*
 * Copies four integers (type, rankType, topCid, cid) and a name from the constructor into mutable
 * Serializable properties.
 */
package com.valberen.jywanju.beans

import java.io.Serializable

/**
 * desc  :  底部点击事件传递的参数
 */
class GoodsRankingAllMsgBean(type: Int, rankType: Int, topCid: Int, cid: Int, name: String):
        Serializable{
    var type :Int = type
    var rankType : Int = rankType
    var topCid :Int = topCid
    var cid :Int = cid
    var name : String = name
}
