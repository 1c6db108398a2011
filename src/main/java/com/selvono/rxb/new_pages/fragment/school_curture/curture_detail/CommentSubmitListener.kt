/*
 * Send-button callback for the comment dialog: non-empty text goes to the fragment's presenter
 * with its detail, and empty text shows a toast asking for comment content.
 */
package com.selvono.rxb.new_pages.fragment.school_curture.curture_detail

import com.pelraro.fenjian.dialog.CommonEditDialog
import com.selvono.rxb.new_pages.utils.Toast

internal class CommentSubmitListener(private val fragment: CurtureDetailFragment) : Function2<CommonEditDialog, String, Unit> {
    override fun invoke(dialog: CommonEditDialog, content: String) {
        if (content != "") {
            fragment.presenter?.comment(fragment.detail!!, content)
        } else {
            Toast.show("请输入评论内容")
        }
    }
}
