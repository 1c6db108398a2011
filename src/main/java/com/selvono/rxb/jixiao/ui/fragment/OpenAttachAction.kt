/*
 * Opens an attachment by launching an ACTION_VIEW intent on its URL, letting the system pick a
 * viewer.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.content.Intent
import android.net.Uri
import com.selvono.rxb.jixiao.bean.EvluationFinalRecordFile

internal class OpenAttachAction(private val fragment: CheckingDetailFragment) :
    Function2<Int, EvluationFinalRecordFile, Unit> {
    override fun invoke(index: Int, evluationFinalRecordFile: EvluationFinalRecordFile) {
        // Uri.parse does not validate; the URL string is used as given.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(evluationFinalRecordFile.url))
        fragment.startActivity(intent)
    }
}
