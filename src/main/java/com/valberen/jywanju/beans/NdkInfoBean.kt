/*
 * Pairs an integer NextNkdId with one MustTakeSpecialAreaNkdBean that holds the detail fields.
 */
package com.valberen.jywanju.beans

import java.io.Serializable

class NdkInfoBean (nextNkdId: Int, NkdDetailInfo: MustTakeSpecialAreaNkdBean):Serializable {
    var NextNkdId: Int = nextNkdId
    var NkdDetailInfo: MustTakeSpecialAreaNkdBean = NkdDetailInfo
}
