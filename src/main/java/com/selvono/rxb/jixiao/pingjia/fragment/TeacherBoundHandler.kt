/*
 * Builds a callback that saves the teachers bound to one ranking entry through the fragment's
 * label update.
 */
package com.selvono.rxb.jixiao.pingjia.fragment

import com.selvono.rxb.jixiao.pingjia.bean.PingJiaPaiHangBean

fun boundTeacherHandler(model: PingJiaPaiHangBean?, fragment: EvaluationRankFragment)=object :(List<String>) ->Unit{
    override fun invoke(it: List<String>) {
        //保存绑定的教师
        val buffer=StringBuffer()
        for (index in it){
            buffer.append("$index,")
        }
        val params= HashMap<String,String>()
        params.put("checkUser","${model?.uid}")
        params.put("creator","sample_creator")
        // Dropping the trailing comma turns [a, b] into a,b; the list must not be empty, since
        // substring(0, -1) throws.
        params.put("boundTeacher1",buffer.toString().substring(0,buffer.length-1))
        fragment.updateLabelData(params)
    }
}
