package com.selvono.rxb.jixiao.ui.fragment

import android.content.Intent
import com.selvono.rxb.jixiao.dialog.DialogFolderData
import com.selvono.rxb.jixiao.pingjia.bean.FolderFile
import com.selvono.rxb.jixiao.pingjia.ui.DialogSelectMediaOrFileClips

/**
 * "提交文件" of JxEvaluatingDetailRuleFragment, once its folders have come: the user picks the
 * folder (kept as the fragment's selectFolder), then pictures or a file to put in it; the
 * fragment's onActivityResult uploads what was picked.
 */
class FolderDataCallback(private val fragment: JxEvaluatingDetailRuleFragment) : (List<FolderFile>) -> Unit {
    override fun invoke(folders: List<FolderFile>) {
        val dialogFolder = DialogFolderData(fragment.requireContext())
        dialogFolder.setData(folders.toMutableList())
        dialogFolder.onItemClick { _, folderFile ->
            dialogFolder.dismiss()
            fragment.selectFolder = folderFile
            val choose = DialogSelectMediaOrFileClips(fragment.requireContext())
            choose.onItemClick { dialog, position ->
                if (position == 0) {
                    fragment.selectPicture(1)
                } else {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "*/*"
                    fragment.startActivityForResult(Intent.createChooser(intent, ""), fragment.OPEN_FILE_MANAGER)
                }
                dialog.dismiss()
            }
            choose.show()
        }
        dialogFolder.show()
    }
}
