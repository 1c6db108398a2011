package com.selvono.rxb.home.beans;

import java.util.List;

/** One page of a paged reply's rows (returnValue.listVo), shared by the paged replies; T is the row. */
public class ListVoPage<T> {
    private List<T> listVo;

    public List<T> getListVo() {
        return listVo;
    }
}
