/*
 * Serializable holder for one list of HonorListBeanListVo items; the list and every item must be
 * serializable too, or serializing the bean fails.
 */
package com.selvono.rxb.mine.bean;

import java.io.Serializable;
import java.util.List;

public class HonorListBean implements Serializable {


    private List<HonorListBeanListVo> listVo;

    public void setListVo(List<HonorListBeanListVo> listVo) {
        this.listVo = listVo;
    }

    public List<HonorListBeanListVo> getListVo() {
        return listVo;
    }
}
