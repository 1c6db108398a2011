/*
 * Callbacks BaseObserver uses to show and hide a loading indicator.
 */
package com.selvono.rxb.new_pages.utils.retrofit

interface ObserverListener {
    //显示等待界面
    fun showLoading()

    //关闭等待界面
    fun dismissLoading()


}
