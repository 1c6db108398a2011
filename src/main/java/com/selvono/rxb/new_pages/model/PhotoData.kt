/*
 * Wraps a mutable list of LocalMedia entries that is empty unless one is supplied.
 */
package com.selvono.rxb.new_pages.model

import com.luck.picture.lib.entity.LocalMedia

data class PhotoData(
    var photo: ArrayList<LocalMedia> = ArrayList()
)
