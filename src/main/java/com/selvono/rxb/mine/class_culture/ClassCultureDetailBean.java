package com.selvono.rxb.mine.class_culture;

import com.selvono.rxb.home.beans.RespBean;

/** Reply of classCultrue/listCircleById: one page of the comments on a post. */
public class ClassCultureDetailBean extends RespBean<ClassCultureDetailReturnValue> {
}
