/*
 * Holds fixed constants for user types, permission levels, phone-binding modes and teacher roles,
 * and builds the lists that the category tabs and popup menus show. Every call to a list builder
 * returns a new list. getPopItem depends on the max-power record stored through SharePareUtil, so
 * it can only run once that record exists.
 */
package com.selvono.rxb.new_pages.fragment

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.util.SharePareUtil

class DataContract {
    companion object {
        const val STUDENT_TYPE = 0 //学生
        const val TEACHER_TYPE = 1  //教师
        const val PARENT_TYPE = 2 //家长

        /**
         * Permission values do not equal the type values: a student is type 0 but power 4, and a
         * teacher is type 1 but power 2.
         */
        const val  STUDENT_POWER = 4  //学生权限
        const val TEACHER_POWER = 2  //教师权限
        const val PARENT_POWER = 3   //家长权限

        const val REGISTER_BIND_PHONE = 1  //注册绑定手机
        const val LOGIN_BIND_PHONE = 2   //登录绑定手机
        const val LOGIN_WITH_SMS = 3    //短信登录


        /**
         * These reuse 3 and 4, the same numbers as PARENT_POWER and STUDENT_POWER, so a value must
         * be read against the constant group it came from.
         */
        const val CLASS_MANAGER = 3  //班主任权限
        const val COMMON_TEACHER = 4  //任课老师

        //获取分类数据
        fun getSchoolCurtureCategory(): ArrayList<SchoolCurtureCategory> {
            val arrays  = arrayListOf<SchoolCurtureCategory>()
          // Every entry starts unchecked. The first four entries carry a distinct openType and a
          // null type. The last three all share openType 0 and are told apart only by type 1, 2 or
          // 0.
          arrays.add(SchoolCurtureCategory(R.mipmap.ic_school_circle_checked, R.mipmap.ic_school_circle_unchecked, false, "校园动态",openType = 3,null) )
            arrays.add(SchoolCurtureCategory(R.mipmap.ic_school_curture_checked, R.mipmap.ic_school_curture_unchecked, false, "校园文化",openType = 2,null) )
            arrays.add(SchoolCurtureCategory(R.mipmap.ic_class_curture_checked, R.mipmap.ic_class_curture_unchecked, false, "班级文化",openType = 1,null) )
            arrays.add(SchoolCurtureCategory(R.mipmap.ic_class_circle_checked, R.mipmap.ic_class_circle_unchecked, false, "班级圈",openType = 0,null) )
            arrays.add(SchoolCurtureCategory(R.mipmap.ic_class_glory_checked, R.mipmap.ic_class_glory_unchecked, false, "班级荣誉",openType = 0,1) )
            arrays.add(SchoolCurtureCategory(R.mipmap.ic_class_grow_checked, R.mipmap.ic_class_grow_unchecked, false, "班级成长",openType = 0,2) )
            arrays.add(SchoolCurtureCategory(R.mipmap.ic_my_circle_checked, R.mipmap.ic_my_circle_unchecked, false, "我的动态",openType = 0,0) )

            return arrays
        }
        //获取弹窗列表
        fun getPopItem():ArrayList<String>{
            val arrays = arrayListOf<String>()
            // The !! throws if no max-power record is stored, so the caller must ensure one exists
            // before calling.
            val userInfo = SharePareUtil.getMaxPower(AppApplication.context)!!
            // powerId 2 matches TEACHER_POWER. A teacher with powerType 1 or 2 gets three targets,
            // other teachers get two, and every other power gets only the class circle.
            if(userInfo.powerId ==2){ //教师权限
                if(userInfo.powerType ==1 || userInfo.powerType ==2){
                    arrays.add("班级圈")
                    arrays.add("班级文化")
                    arrays.add("校园文化")
                }else{
                    arrays.add("班级圈")
                    arrays.add("班级文化")
                }

            }else{ //其他权限
                arrays.add("班级圈")
            }
            return arrays
        }


        /**
         * 选择发布类型
         */
        fun getPopItems():ArrayList<String>{
            val arrays = arrayListOf<String>()
            arrays.add("图片或视频")
            arrays.add("文档")
            return arrays
        }
    }

}
