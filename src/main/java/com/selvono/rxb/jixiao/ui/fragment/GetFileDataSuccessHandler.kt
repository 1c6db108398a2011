/*
 * Toasts success with the data entry as the saved location; a missing entry prints "null".
 */
package com.selvono.rxb.jixiao.ui.fragment

internal class GetFileDataSuccessHandler(private val fragment: CheckingDetailFragment) :
    Function1<Map<String, String?>, Unit> {
    override fun invoke(dataRes: Map<String, String?>) {
        fragment.ToToast("下载成功,存放位置是：" + dataRes["data"])
    }
}
