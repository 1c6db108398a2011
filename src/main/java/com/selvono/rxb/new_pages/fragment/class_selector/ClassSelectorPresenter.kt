/*
 * Builds the grade-and-class dropdown data from the local Realm store by attaching each grade's
 * classes to the grade object before returning the list.
 */
package com.selvono.rxb.new_pages.fragment.class_selector

import com.selvono.rxb.base.common_base.AbstractBasePresenter
import com.selvono.rxb.new_pages.realm_table.ClassVoRealmObj
import com.selvono.rxb.new_pages.realm_table.GradeRealmObj
import com.selvono.rxb.new_pages.utils.realm.RealmUtil
import com.selvono.rxb.new_pages.utils.realm.queryByInt
import com.selvono.rxb.new_pages.utils.realm.queryByString

import javax.inject.Inject

class ClassSelectorPresenter @Inject constructor() : AbstractBasePresenter<ClassSelectorFragment>(),
    ClassSelectorContract.Presenter {
    override fun getLocalGradeClassData(): ArrayList<GradeRealmObj> {
        var data = ArrayList<GradeRealmObj>()
        // Grades come from queryByString with null as the second argument; for each grade, a fresh
        // single-entry map keyed "gradeId" filters the ClassVoRealmObj query.
        for (gradeRealmObj in RealmUtil.getRealm().queryByString(GradeRealmObj::class.java,null)){
            val map = HashMap<String,Int>()
            val classVos = ArrayList<ClassVoRealmObj>()
            map.put("gradeId",gradeRealmObj.gradeId)
            classVos.addAll(RealmUtil.getRealm().queryByInt(ClassVoRealmObj::class.java,map))
            // The returned grade carries this assigned list to the caller.
            gradeRealmObj.classVos = classVos
            data.add(gradeRealmObj)
        }
        return data
    }

}
