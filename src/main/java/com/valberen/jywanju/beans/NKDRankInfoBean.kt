/*
 * Serializable record of five integers and RankName, copied from lowercase constructor parameters
 * into capitalised properties such as RankType and ObjectId.
 */
package com.valberen.jywanju.beans

import java.io.Serializable

/**
 * desc  : 上升空间返回详情相关
 */
class NKDRankInfoBean (id: Int, rankType: Int, rankValue: Int, RankName: String, objectId: Int, proId: Int):Serializable {
    var Id: Int = id
    var RankType: Int = rankType
    var RankValue: Int = rankValue
    var RankName: String = RankName
    var ObjectId: Int = objectId
    var ProId: Int = proId
}
