/*
 * Mutable Serializable result holding a status flag, a task string and a message.
 */
package com.valberen.jywanju.beans

import java.io.Serializable

class OneKeyUploadBean (ok:Int, task:String, msg: String):Serializable{
    var ok:Int = ok  // 1成功,0失败
    var task:String = task
    var msg:String =msg
}
