/*
 * One track entry: its ids are required, while company name, content and time may be null.
 */
package com.selvono.rxb.home.sxpq.teacher

data class StudentActionDetailListVo(
    val actId: Int,         //轨迹编号
    val companyId: Int,         //公司
    val companyName: String?,         //名称
    val content: String?,         //内容
    val rateTimeStr: String?          //发布时间
)
