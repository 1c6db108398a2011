/*
 * Holds one mutable rectification record: deadline, description, owner, linked evaluation and rate
 * ids, status, score and update time.
 */
package com.selvono.rxb.jixiao.pingjia.bean

/**
 * As a plain class, instances compare by identity and get no generated copy.
 */
class RectificationBean(var deadline: String,
                        var delete_status: String,
                        var deleteStatus: String,
                        var description: String,
                        var ename: String,
                        var evaluationUid: Int,
                        var id: Int,
                        var isCheck: Int,
                        var rateId: Int,
                        var status: Int,
                        var score: Double,
                        var type: Int,
                        var uid: Int,
                        var uName: String,
                        var updateTime: String,
                        var update_time: String) {

}
