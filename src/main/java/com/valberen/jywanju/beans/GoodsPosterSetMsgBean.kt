/*
 * Wraps a single image URL string in a mutable, Serializable object.
 */
package com.valberen.jywanju.beans

import java.io.Serializable

/**
 * desc  : 返回的数据
 */
class GoodsPosterSetMsgBean(imgUrl: String):Serializable {
    var imgUrl:String = imgUrl

}
