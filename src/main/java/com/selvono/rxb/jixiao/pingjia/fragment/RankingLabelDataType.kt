package com.selvono.rxb.jixiao.pingjia.fragment

import com.google.gson.reflect.TypeToken
import com.selvono.rxb.jixiao.pingjia.bean.LabelData

//ranking标签数据
val rankingLabelData=object : TypeToken<LabelData>(){}
