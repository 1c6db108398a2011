/*
 * Lets a teacher write an evaluation of a student, pick one award icon and submit both through the
 * presenter. initData reads the teacher's name, school and mobile id from stored user info, and
 * the student and exam type from the intent. It then loads the award choices from ping_yu.json
 * into mDatas and builds a three-column grid. mCheckedJiangZhuangPosition is shared by the grid
 * binding, the click listener and the submit handler. The presenter reports back through
 * loadSuccess, which returns RESULT_OK and closes the screen, or through loadError, which shows
 * the message and keeps the screen open.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.lljjcoder.utils.utils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TeacherPingJiaPresenter
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class TeacherPingJiaActivity : BaseMVPActivity<IViewInterface.TeacherPingJiaView, TeacherPingJiaPresenter>(), IViewInterface.TeacherPingJiaView {

    val mDatas = ArrayList<PingYuItem>()
    private var mDataAdapter: MyBaseRecyclerAdapter<PingYuItem>? = null

    private var teacherMobileId: String? = null
    private var teacherName: String? = null
    private var schoolId: String? = null
    private var examTypeId: String? = null
    private var studentId: String? = null
    var dialog: AlertDialog? = null
    /**
     * Index into mDatas of the chosen award. Because it starts at 0, the first award is selected
     * by default, and submitting requires mDatas to hold at least one item.
     */
    var mCheckedJiangZhuangPosition = 0

    @Inject
    lateinit var mPresenter: TeacherPingJiaPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_t_ping_jia
    }

    /**
     * Nothing is fetched here, because the award choices come from a local asset in initData.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
    }

    /**
     * Submit is disabled before finishing so the same evaluation is not sent again while the
     * screen closes. The caller receives RESULT_OK.
     */
    override fun loadSuccess(fromJson: BaseResponse<*>?) {
        findViewById<TextView>(R.id.text_publish).isEnabled = false
        hideDiaLogView()
        showMessage(fromJson?.msg)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun mPresenterCreate(): TeacherPingJiaPresenter {
        DaggerDaggerCompcoent
            .builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            // The button is disabled during the check and the postData call. Empty text re-enables
            // it at once so the user can correct the input and retry.
            it.isEnabled = false
            val pingjiaDetail = findViewById<EditText>(R.id.editText).text.toString()
            if (TextUtils.isEmpty(pingjiaDetail)) {
                showMessage("请输入评论")
                it.isEnabled = true
                return@setOnClickListener
            }
            showLoodingDialog("请稍候。。。")
            mPresenter.postData(
                schoolId, examTypeId, studentId, teacherMobileId, mDatas.get(mCheckedJiangZhuangPosition).name,
                pingjiaDetail, teacherName
            )
            // The button is re-enabled as soon as postData returns. On success, loadSuccess
            // disables it again.
            it.isEnabled = true
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "填写评价"
        findViewById<TextView>(R.id.text_publish).text = "提交"
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        val mobileUserInfo = SharePareUtil.getUserInfo(applicationContext)
        teacherMobileId = mobileUserInfo?.mobileId?.toString()
        teacherName = userInfo?.userName
        schoolId = userInfo?.schoolId
        examTypeId = intent.getStringExtra("examTypeId")
        studentId = intent.getStringExtra("studentId")
        val json = utils.getJson(context, "ping_yu.json")
        mDatas.clear()
        // Clearing mDatas first means the list is replaced rather than appended to, so running
        // initData again does not duplicate the award choices.
        mDatas.addAll(Gson().fromJson(json, PingJiaItem::class.java).PingYuItem)
        findViewById<EditText>(R.id.editText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 100; for example, 37 characters displays
                // "37/100".
                findViewById<TextView>(R.id.textCount).text = "${s.toString().length}/100"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        initRecycle()
    }

    private fun initRecycle() {
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager =
            GridLayoutManager(applicationContext, 3)
        mDataAdapter = object : MyBaseRecyclerAdapter<PingYuItem>(R.layout.item_teacher_ping_jia, mDatas) {
            override fun convert(holder: BaseViewHolder?, item: PingYuItem?) {
                if (item != null) {
                    // item.id is a drawable name that getIdentifier resolves at runtime.
                    holder?.setImageResource(
                        R.id.imageJiangPin, resources.getIdentifier(
                            item.id,
                            "drawable",
                            packageName
                        )
                    )
                }
                // A row is checked only when its position equals the selected index. The
                // single-choice state therefore lives in mCheckedJiangZhuangPosition, not in the
                // views.
                holder?.setChecked(R.id.checked, mCheckedJiangZhuangPosition == holder?.adapterPosition)
            }
        }
        mDataAdapter!!.setOnItemClickListener { adapter, _, position ->
            if (mCheckedJiangZhuangPosition != position) {
                val oldPosition = mCheckedJiangZhuangPosition
                mCheckedJiangZhuangPosition = position
                adapter.notifyItemChanged(oldPosition)
                adapter.notifyItemChanged(position)
            }
        }
        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = mDataAdapter
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }
}
