/*
 * One page of MasterVerifyData items together with the total page count.
 */
package com.selvono.rxb.jixiao.ui.beans

data class MasterVerifyDataList (val listVo: MutableList<MasterVerifyData>,val totalPages:Int)
