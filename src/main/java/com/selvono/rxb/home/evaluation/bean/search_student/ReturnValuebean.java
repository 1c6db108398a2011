/*
 * Wraps one page's ListVobean hits in listVo, which stays null until it is set.
 */
package com.selvono.rxb.home.evaluation.bean.search_student;

import java.util.List;

/** One page of the student search. */
public class ReturnValuebean {
    public List<ListVobean> listVo;

    public ReturnValuebean() {
    }

    public List<ListVobean> getListVo() {
        return listVo;
    }

    public void setListVo(List<ListVobean> listVo) {
        this.listVo = listVo;
    }

}
