package com.selvono.rxb.jixiao.pingjia.bean

/**
 * How often a plan's ranking is updated (update_type 0 month, 1 semester, 2 period, 3 year) and
 * the time it covers (up_time, e.g. "2019#1" or "2020-09-01#2021-01-31").
 */
class UpdateTypeBean(val update_type: Int?, val up_time: String?)
