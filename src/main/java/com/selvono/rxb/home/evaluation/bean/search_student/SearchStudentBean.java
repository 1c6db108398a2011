package com.selvono.rxb.home.evaluation.bean.search_student;

import com.selvono.rxb.home.beans.RespBean;

/** The student search reply: status "0" = success, code "200"/"2000" = handled. */
public class SearchStudentBean extends RespBean<ReturnValuebean> {

    public SearchStudentBean() {
    }

}
