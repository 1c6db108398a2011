/*
 * Pairs the post-new-circle screen, which is told when a post succeeded, with a presenter that
 * sends the post with its kind, target classes and grades, optional type, audience flags, media
 * and text.
 */
package com.quanodex.app.fragment.circle.post_new_circle

import com.pelraro.base.common_base.BaseContract
import com.luck.picture.lib.entity.LocalMedia

class PostNewCircleContract {
    interface View : BaseContract.BaseView {
        fun postSuccess()
    }

    interface Presenter : BaseContract.BasePresenter {
        fun postNew(
                bigType: Int, classIds: String,
                gradeIds: String,
                type: Int?,
                isOpen: Int?,
                isScret: Int?,
                medias:
                ArrayList<LocalMedia>?, content: String
        )
    }
}

const val POST_CIRCLE_CALLBACK = "post_circle_callback"
