@file:JvmName("CurtureDetailFragmentKt")

package com.selvono.rxb.new_pages.fragment.school_curture.curture_detail

// SchoolCurtureMainList 数据
internal const val ARG_PARAM1 = "param1"
// 是否是自己的
internal const val ARG_PARAM2 = "param2"
