/*
 * Package-private type whose constructor takes three objects and stores none of them.
 */
package com.selvono.rxb.home.evaluation.bean;

class PageModel{
    public PageModel(Object o, Object o1,Object o2) {
    }
}
