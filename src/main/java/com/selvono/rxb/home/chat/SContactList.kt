/*
 * Contact list screen that reuses ContactListActivity and adds a back button and a two-way filter.
 * initData fills powerId, classId and schoolId from stored user data and the launching intent
 * before bindView and the first startRefresh. Each radio choice sets dataType and reloads the
 * list.
 */
package com.selvono.rxb.home.chat

import android.os.Bundle
import android.widget.ImageButton
import android.widget.RadioGroup
import com.selvono.rxb.R
import com.selvono.rxb.home.contact.ContactListActivity
import com.selvono.rxb.util.SharePareUtil

class SContactList : ContactListActivity() {
    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener { finish() }
        findViewById<RadioGroup>(R.id.mRadioGroupp)
            .setOnCheckedChangeListener { _, i ->
                when (i) {
                    R.id.text_xuesheng -> {
                        // The student tab uses dataType 0 and the parent tab uses 2. Any other
                        // checked id leaves dataType unchanged and does not reload.
                        dataType = 0
                        startRefresh(true)
                    }
                    R.id.text_jiazhang -> {
                        dataType = 2
                        startRefresh(true)
                    }
                    else -> {

                    }
                }
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_s_contact_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        powerId = SharePareUtil.getMaxPower(context.applicationContext)?.powerId
        classId = intent.getStringExtra("classId")
        schoolId = SharePareUtil.getUserInfo(context.applicationContext)?.schoolId
        bindView()
        startRefresh(true)
    }


}
