/*
 * Holds one temporary task record as mutable properties, with nested Author and Picture holders
 * for its urlList and photoList; nothing here computes or checks values.
 */
package com.selvono.rxb.jixiao.bean

class TemporaryTask {
    var rowno: Int? = null
    var khUser: String? = null
    /**
     * isCheck, isUpload and rateId default to 0 rather than null, so an unset value reads the same
     * as an explicit 0.
     */
    var isCheck: Int = 0
    var isUpload: Int = 0
    var checkId: String? = null
    var taskDetail: String? = null
    var endTime: String? = null
    var rateId: Int = 0
    var detailId: Int? = null
    var mobileId: Int? = null
    var uploadFileUrl: String? = null
    var uploadFileName: String? = null
    var cateName: String? = null
    var cateLevel: Int? = null
    var reportUserName: String? = null
    var cateScore: Float = 0.toFloat()
    var rateGetScore: Float = 0.toFloat()
    var getScoreType: String? = null
    var createDateStr: String? = null
    /**
     * urlList holds Author entries, not URLs; a null list differs from an empty one, so readers
     * must handle both.
     */
    var urlList: List<Author>? = null
    var photoList: List<Picture>? = null

    class Author {


        var checkId: Int = 0
        var headImageUrl: String? = null
        var userName: String? = null
        var checkStatus: Int = 0
        var checkMobileId: Int = 0
        var checkTime: String? = null
        var checkSuggestion: String? = null

    }

    class Picture {

        var pictureUrl: String? = null
        var pictureName: String? = null

    }


}
