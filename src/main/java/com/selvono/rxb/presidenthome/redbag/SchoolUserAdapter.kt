/*
 * Binds school users into item_dialog_conten RecyclerView rows, putting userName on the check view
 * and checking it from hasSelect; a null item or hasSelect throws NullPointerException at bind
 * time.
 */
package com.selvono.rxb.presidenthome.redbag

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.home.beans.SchoolUserVosbean

import java.util.ArrayList

class SchoolUserAdapter(list: ArrayList<SchoolUserVosbean>) : MyBaseRecyclerAdapter<SchoolUserVosbean>(R.layout.item_dialog_conten, list) {
  override fun convert(helper: BaseViewHolder?, item: SchoolUserVosbean?) {
    helper?.setText(R.id.check,item?.userName);
    helper?.setChecked(R.id.check,item?.hasSelect!!);
  }

}
