/*
 * Generic open class that holds one nullable payload in the read-only listVo property.
 */
package com.selvono.rxb.jixiao.bean

open class BaseListVo<T> constructor(val listVo: T?) {
}
