package com.selvono.rxb.jixiao.bean

import java.io.Serializable

/**
 * One file attached to a final evaluation record (ThirdCheckData.evluationFinalRecordFileList):
 * its id, name, address and who uploaded it when.
 */
class EvluationFinalRecordFile : Serializable {
    var id: String? = null
    var name: String? = null
    var url: String? = null
    var updateDate: String? = null
    var uploadUname: String? = null
}
