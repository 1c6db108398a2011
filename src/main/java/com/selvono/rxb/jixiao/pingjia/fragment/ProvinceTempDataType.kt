package com.selvono.rxb.jixiao.pingjia.fragment

import com.google.gson.reflect.TypeToken

//初始化省数据
val tempProvince = object : TypeToken<List<Map<String, Any>>>() {}
