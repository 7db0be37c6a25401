/*
 * Same two reassignable fields as BatchUploadBean: a gathering status code and an error message.
 */
package com.valberen.jywanju.beans

import java.io.Serializable

class DailySaleBean(GatheredStatus: Int, GatheredErrorMsg: String) : Serializable {
    var GatheredStatus: Int = GatheredStatus //0:进行中,1:结束,99:数据错误
    var GatheredErrorMsg: String = GatheredErrorMsg
}
