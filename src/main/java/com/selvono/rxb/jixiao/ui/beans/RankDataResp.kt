/*
 * Passes its four arguments by name to BaseListVoBeanResp, typed with a single RankData value.
 */
package com.selvono.rxb.jixiao.ui.beans

import com.selvono.rxb.jixiao.bean.BaseListVoBeanResp

class RankDataResp(
    code: Int, msg: String, status: Int, returnValue: RankData
) : BaseListVoBeanResp<RankData>(msg = msg, code = code, status = status, returnValue = returnValue)
