package com.selvono.rxb.jixiao.ui.beans

import com.selvono.rxb.jixiao.bean.BaseListVoBeanResp

// 年度考核
class YearlyKHListData(
    code: Int,
    msg: String,
    status: Int,
    returnValue: YearlyListData
) : BaseListVoBeanResp<YearlyListData>(
    msg, code, status, returnValue
)
