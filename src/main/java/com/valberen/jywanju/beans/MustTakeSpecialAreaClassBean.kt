/*
 * Describes one group: an integer ListType, its ListTypeName, a selection flag and the
 * MustTakeSpecialAreaNkdBean entries belonging to it.
 */
package com.valberen.jywanju.beans

import java.io.Serializable

/**
 * desc  :  必拿专区的  设计人信息
 */
class MustTakeSpecialAreaClassBean(ListType:Int, isSelect: Boolean, NkdList: List<MustTakeSpecialAreaNkdBean>, ListTypeName: String):Serializable{
    var ListType:Int = ListType
    /**
     * isSelect is a var, so the selection flag can be changed on the held object without
     * rebuilding the group.
     */
    var isSelect:Boolean = isSelect
    var NkdList:List<MustTakeSpecialAreaNkdBean> = NkdList
    var ListTypeName:String = ListTypeName

}
