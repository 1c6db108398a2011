/*
 * Holds one check record: constructor fields are required, while body properties start null until
 * assigned.
 */
package com.selvono.rxb.jixiao.bean

data class ThirdCheckData(
        var checkRateId: Int,
        var rateId: Int,
        var endStatus: Int,
        var cateName: String,
        var evluationName: String,
        var getScore: Double,
        var nums: Int,
        var noNums: Int,
        var createDateStr: String,
        var functionId:Int=0) {
        /**
         * Body properties sit outside the constructor, so the data class's equals, hashCode, copy
         * and toString ignore them.
         */
        var type: Int?=null
        var uid:Int?=null
            /**
             * Outside code can read uid but not assign it.
             */
            private set
        var uName:String?=null
        var score:String?=null
        var description:String?=null
        var id:String?=null
        var deleteStatus:String?=null
        var updateTime:String?=null
        var evaluationUid:Int?=null
        var final_id:String?= null
        var evluationFinalRecordFileList:List<EvluationFinalRecordFile>?= null


}
