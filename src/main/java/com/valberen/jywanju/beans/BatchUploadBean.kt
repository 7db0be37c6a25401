/*
 * Serializable holder for a gathering status code and its error message, both reassignable.
 */
package com.valberen.jywanju.beans

import java.io.Serializable

class BatchUploadBean(GatheredStatus: Int, GatheredErrorMsg: String) : Serializable{
    var GatheredStatus: Int = GatheredStatus //0:进行中,1:结束,99:数据错误
    var GatheredErrorMsg: String = GatheredErrorMsg
}
