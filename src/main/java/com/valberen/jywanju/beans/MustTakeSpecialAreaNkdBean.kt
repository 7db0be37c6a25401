/*
 * Holds one entry's Id, Keywords and two image strings in a Serializable object.
 */
package com.valberen.jywanju.beans

import java.io.Serializable

/**
 * desc  : 必拿专区设计人的bean
 */
class MustTakeSpecialAreaNkdBean(id:Int, Keywords: String, H5Banner: String, AppIndexImage: String):Serializable{
    /**
     * The lowercase parameter id is stored in the capitalised Id property, while the other
     * properties keep their parameter names.
     */
    var Id:Int = id
    var Keywords:String = Keywords
    var H5Banner:String = H5Banner
    var AppIndexImage:String = AppIndexImage
}
