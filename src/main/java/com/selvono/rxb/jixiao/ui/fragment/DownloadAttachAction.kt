package com.selvono.rxb.jixiao.ui.fragment

import android.os.Environment
import com.selvono.rxb.jixiao.bean.EvluationFinalRecordFile

internal class DownloadAttachAction(private val fragment: CheckingDetailFragment) : Function2<Int, EvluationFinalRecordFile, Unit> {
    override fun invoke(index: Int, evluationFinalRecordFile: EvluationFinalRecordFile) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the download
        // then fails with the usual message.
        val externalFilesDir = fragment.requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: return fragment.ToToast("下载失败")
        fragment.evaluateRepository.downFile(
            fragment.requireActivity(),
            evluationFinalRecordFile.url.toString(),
            externalFilesDir.path,
            DownloadSuccessHandler(fragment),
            DownloadFailureHandler(fragment)
        )
    }
}
