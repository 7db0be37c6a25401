/*
 * Three mutable counters for successful, failed and in-progress uploads, each typed Int from its
 * parameter.
 */
package com.valberen.jywanju.beans

import java.io.Serializable

class UploadRecordCountBean(successCount:Int, failCount:Int, uploadingCount:Int):Serializable{
    var successCount = successCount
    var failCount = failCount
    var uploadingCount = uploadingCount
}
