/*
 * Lets the user type a search term and hands it back to the caller. Pressing the keyboard's search
 * action returns the trimmed text as the "key" extra with RESULT_OK and closes the screen. Empty
 * input shows a prompt and keeps the screen open. Cancel closes without a result, and a non-empty
 * "hint" extra replaces the field's hint.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import kotlinx.android.synthetic.main.activity_search.*
import javax.inject.Inject

class TSearchActivity : BaseMVPActivity<CommenView, CommonPresenter>() {

    @Inject
    lateinit var mPresenter: CommonPresenter

    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun setListener() {
        this.textCancel.setOnClickListener { finish() }

        editText_search.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // Trimming first means that input made only of spaces counts as empty and is
                // rejected.
                val key = v.text.toString().trim()

                if (!android.text.TextUtils.isEmpty(key)) {

                    val intent = Intent()
                    intent.putExtra("key", key)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    showMessage("请输入有效内容")
                }
            }
            // Returning false reports the action as unhandled, so the editor still gets its
            // default handling.
            false
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        val hint = intent.getStringExtra("hint")
        // With no "hint" extra, the hint from the layout stays.
        if (!android.text.TextUtils.isEmpty(hint)) {
            editText_search.hint = hint
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }
}
