package com.selvono.rxb.mine.class_culture;

import java.util.List;

/** The comments of one page, and the count the detail screen shows as the post's comments. */
public class ClassCultureDetailReturnValue {
    private List<ClassCultureDetailVo> listVo;
    private Integer totalPages;

    public List<ClassCultureDetailVo> getListVo() {
        return listVo;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
