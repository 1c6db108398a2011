/*
 * Renders school users as rows of the same item_dialog_conten layout and check view that the class
 * item adapter uses, showing userName and selection.
 */
package com.selvono.rxb.presidenthome.message

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.home.beans.SchoolUserVosbean

class PersonDialogUserAdapter(list: ArrayList<SchoolUserVosbean>)
    :MyBaseRecyclerAdapter<SchoolUserVosbean>(R.layout.item_dialog_conten, list){
    override fun convert(helper: BaseViewHolder, item: SchoolUserVosbean) {
        helper.setText(R.id.check,item.userName)
        // The user flag is named hasSelect, not hasSelected as on class entries.
        helper.setChecked(R.id.check,item.hasSelect)
    }
}
