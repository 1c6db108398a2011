package com.selvono.rxb.mine.class_culture;

/** Reply of classCultrue/listCircleById: one page of the comments on a post. */
public class ClassCultureDetailBean {
    private String status;
    private String msg;
    private ClassCultureDetailReturnValue returnValue;

    public ClassCultureDetailReturnValue getReturnValue() {
        return returnValue;
    }
}
