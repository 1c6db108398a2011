/*
 * Shows the name and phone of the parent bound to a student, read from a parcelable passed in the
 * intent. mPresenterCreate injects the presenter through the Dagger component before returning it
 * to the base activity. initData sets the header text, shows the status bar and fills the two
 * labels. Both layout ids are 0, and the refresh hook does nothing.
 */
package com.selvono.rxb.mine

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import javax.inject.Inject

class StudentParentInfoActivity: BaseMVPActivity<CommenView, CommonPresenter>() {
    var dialog: AlertDialog? = null
    @Inject
    lateinit var mPresenter: CommonPresenter
    override fun mPresenterCreate(): CommonPresenter {
        // inject must run before mPresenter is read; otherwise the lateinit property throws
        // UninitializedPropertyAccessException.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build()
            .inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).text="绑定的家长"
        showStatusBar()
        // If the "bean" extra is missing, the safe calls yield null, and string concatenation
        // shows the text "null" after each label prefix.
        val parcelableExtra: MyInfoBean.ReturnValuebean? = intent.getParcelableExtra("bean")
            findViewById<TextView>(R.id.textName).text="姓名:"+parcelableExtra?.parentName
        findViewById<TextView>(R.id.textPhone).text="电话:"+parcelableExtra?.parentPhone
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_student_parent_info
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }
}
