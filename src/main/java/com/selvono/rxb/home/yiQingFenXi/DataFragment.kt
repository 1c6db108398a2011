/*
 * Holds form fields for temperature bounds, care type and three question values, which the hosting
 * screen reads through getters. setListener opens the care-type chooser and attaches one
 * TextWatcher to all five numeric EditTexts. That watcher limits input to two decimals and puts a
 * 0 in front of a leading dot. The care type comes back through onActivityResult and is kept in
 * careTypeStr. The other getters read their EditTexts at call time.
 */
package com.selvono.rxb.home.yiQingFenXi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import cn.droidlover.xdroidmvp.dagger2.AppCompcoent
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent

import javax.inject.Inject

class DataFragment : BaseMVPFragment<CommenView, CommonPresenter>() {
    @Inject
    lateinit var mPresenter: CommonPresenter

    override fun mPresenterCreate(): CommonPresenter {
        // This expects an AppApplication; injection must run before mPresenter is returned.
        val application: AppApplication = context.application as AppApplication
        val appCompcoent: AppCompcoent = application.appCompcoent
        DaggerDaggerCompcoent.builder()
                .appCompcoent(appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun setListener() {
        view!!.findViewById<TextView>(R.id.tv_care_type).setOnClickListener {
            // The chosen name comes back through onActivityResult below.
            ChooseChareTypeActivity.intentFromFragmentInto(this, 0)
        }

        // One instance serves all five fields; it keeps no state and edits only the Editable it is
        // given, so sharing it works.
        val textChangeListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val string = s.toString()
                // Only the first dot counts; indexOf gives -1 when there is none, and then neither
                // branch runs.
                var index = string.indexOf(".")
                XLog.d("", "${index}    ${string.length}  ${index >= 1 && (string.length - index - 1 > 2)}")
                // Keeps at most two decimals. For "36.123" the dot is at 2 and three digits follow
                // it, so the character at 5 is removed, giving "36.12". The edit re-fires the
                // watcher, which then finds two decimals and stops.
                if (index >= 1 && (string.length - index - 1 > 2)) {
                    s?.delete(index + 3, index + 4)
                } else if (index == 0) {
                    s?.insert(0, "0")
                }
            }
        }
        view!!.findViewById<EditText>(R.id.et_measureMoreThan).addTextChangedListener(textChangeListener)
        view!!.findViewById<EditText>(R.id.et_MeasureLessThan).addTextChangedListener(textChangeListener)
        view!!.findViewById<EditText>(R.id.et_questionValueBig).addTextChangedListener(textChangeListener)
        view!!.findViewById<EditText>(R.id.et_questionValueSame).addTextChangedListener(textChangeListener)
        view!!.findViewById<EditText>(R.id.et_questionValueSmall).addTextChangedListener(textChangeListener)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun getLayoutId(): Int = R.layout.fragment_data

    override fun getPullRefreshLayoutID(): Int = 0

    override fun getStateLayoutID(): Int = 0

    /**
     * 测温最高值
     */
    fun getMeasureMoreThan(): String? {
        // Reads whatever is typed at call time; view!! throws if the fragment has no view yet or
        // no longer has one.
        return view!!.findViewById<EditText>(R.id.et_measureMoreThan).text?.toString()
    }

    /**
     * 测温最低值
     */
    fun getMeasureLessThan(): String? {
        return view!!.findViewById<EditText>(R.id.et_MeasureLessThan).text?.toString()
    }

    /**
     * 关怀类型
     */
    private var careTypeStr: String? = null
    /**
     * Null until a care type has been chosen and returned with RESULT_OK.
     */
    fun getCareType(): String? {
        return careTypeStr
    }

    fun getQuestionValueBig(): String? {
        return view!!.findViewById<EditText>(R.id.et_questionValueBig).text?.toString()
    }

    fun getQuestionValueSame(): String? {
        return view!!.findViewById<EditText>(R.id.et_questionValueSame).text?.toString()
    }

    fun getQuestionValueSmall(): String? {
        return view!!.findViewById<EditText>(R.id.et_questionValueSmall).text?.toString()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            // requestCode is not checked, so any OK result with data sets the care type; a missing
            // "careTypeName" extra makes it null and empties the label.
            careTypeStr = data.getStringExtra("careTypeName")
            view!!.findViewById<TextView>(R.id.tv_care_type).text = careTypeStr
        }
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }
}
