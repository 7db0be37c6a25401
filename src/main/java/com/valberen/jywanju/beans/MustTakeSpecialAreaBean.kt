/*
 * Groups a flat list of MustTakeSpecialAreaNkdBean entries with MustTakeSpecialAreaClassBean
 * groups, and each of those groups holds its own Nkd list.
 */
package com.valberen.jywanju.beans

import java.io.Serializable

class MustTakeSpecialAreaBean(NkdList: List<MustTakeSpecialAreaNkdBean>, ClassList: List<MustTakeSpecialAreaClassBean>):Serializable{
    var NkdList:List<MustTakeSpecialAreaNkdBean> = NkdList
    var ClassList:List<MustTakeSpecialAreaClassBean> = ClassList
}
