/*
 * Shows the students of one class in a four-column grid, lets the user tick any of them, and
 * returns the picks to the calling screen. initData reads a class id and a list of earlier picks
 * from the launching intent, builds the grid, and asks the injected presenter to load the class.
 * The presenter answers through loadSuccess or loadError. What is ticked depends on two
 * collections: mMutilCheckPositions holds grid positions picked on this screen, and studentIds
 * holds the earlier picks, which a click can remove. The confirm button hands both back as result
 * extras.
 */
package com.selvono.rxb.home.attendance.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.TempStudent
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.my_class.ClassDetailData
import com.selvono.rxb.home.my_class.ClassDetailReturnValue
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreMessageData
import com.selvono.rxb.home.my_class.persiden_class.PMyClassFragmentPresenter
import com.selvono.rxb.util.RecycleViewDivider

import kotlinx.android.synthetic.main.activity_choose_student.*

import java.io.Serializable
import java.util.TreeSet

import javax.inject.Inject

@Suppress("CAST_NEVER_SUCCEEDS")
class ChooseStudentActivity : BaseMVPActivity<IViewInterface.PMyClassFragmentView, PMyClassFragmentPresenter>(), IViewInterface.PMyClassFragmentView {
    override fun loadClassSuccess(fromJson: PClassMoreMessageData?) {
    }
    /**
     * Replaces the grid contents with the loaded entries. A null response or a null returnValue
     * leaves mData empty, so the empty view set in initView appears.
     */
    override fun loadSuccess(fromJson: ClassDetailData?) {
        mStateLayout.showContentView()
        hideDiaLogView()
        mData.clear()
        fromJson?.let {
            it.returnValue?.let { it1 ->
                mData.addAll(
                    it1
                )
            }
        }
        // The first loaded entry is always dropped, so a response of 31 entries shows 30 students.
        // The guard keeps removeAt from throwing when nothing was loaded.
        if (mData.isNotEmpty()) {
            mData.removeAt(0)
        }
        mAdapter?.notifyDataSetChanged()

    }

    /**
     * Switches the state layout to its error view and shows the message, leaving mData and the
     * grid as they were.
     */
    override fun loadError(errorMsg: String) {
        mStateLayout.showErrorView()
        hideDiaLogView()
        showMessage(errorMsg)
    }

    override fun loadBeforeSuccess(fromJson: ClassDetailData?) {
    }

    /**
     * Filled by the Dagger inject call in mPresenterCreate. Because it is lateinit, any read
     * before that call throws.
     */
    @Inject
    lateinit var mPresenter: PMyClassFragmentPresenter


    private var classId: String? = null
    /**
     * Students chosen before this screen opened, or null if the intent had no such extra. Clicking
     * one of their tiles removes them from this list, and confirm sends the remaining list back.
     */
    private var studentIds: ArrayList<TempStudent>? = null
    var tempScore: Int = 0
    /**
     * 日期
     */
    val dateStr_upOrDown = TimeUtil.getUpOrDown()


    private fun spanString(oldString: String): SpannableString {
        val ss = SpannableString(oldString)
        // RelativeSizeSpan 相对的大小
        val sizeSpan = RelativeSizeSpan(3.0f)
        ss.setSpan(sizeSpan, 2, ss.toString().indexOf("分"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return ss

    }

    override fun setListener() {
        //设置加载页面
        val imageView = ImageView(context.applicationContext)
        val options = RequestOptions()
                .centerInside()
                .placeholder(R.drawable.nim_avatar_default)
                .error(R.drawable.nim_avatar_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(context.applicationContext).load(R.drawable.jiazai).apply(options).into(imageView)
        mStateLayout.setLoadingView(imageView, false)
        mIsMutilCheck = true
        mAdapter?.notifyDataSetChanged()
        confirmInput.visibility = View.VISIBLE
        text_id.setOnClickListener { finish() }
        confirmInput.setOnClickListener {
            val studentIdList = ArrayList<TempStudent>()
            // A TreeSet iterates in ascending order, so the result follows grid order. For
            // example, positions {0, 5} yield the first and sixth shown student, read from mData.
            for (id in mMutilCheckPositions) {
                studentIdList.add(TempStudent(mData[id].studentId.toString(), mData[id].studentName
                        ?: "", mData[id].headImageUrl))
            }
            // The launching intent is reused as the result, so its classId extra goes back too.
            // "studentIds" is overwritten with the trimmed earlier picks, and "studentId" carries
            // only the picks made here.
            val intent = intent
            intent.putExtra("studentId", studentIdList as Serializable)
            intent.putExtra("studentIds", studentIds as Serializable?)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun mPresenterCreate(): PMyClassFragmentPresenter? {
        // inject must run before the return, because it is what assigns the lateinit mPresenter
        // that this method hands to the base class.
        val daggerRzxxCompcoent = DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).getAppCompcoent())
                .build()
        daggerRzxxCompcoent.inject(this)
        return mPresenter
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        showLoodingView(null)
        loadData()

    }


    fun loadData() {
        // classId comes straight from the intent and may be null if the caller did not supply it.
        mPresenter.loadData(classId, "2")
    }

    override fun initData(savedInstanceState: Bundle?) {
        text_id.text = "请选择学生"
        classId = intent.getStringExtra("classId")
        // Read before initView runs, because the adapter's convert checks this list to tick
        // earlier picks.
        studentIds = intent.getParcelableArrayListExtra<TempStudent>("studentIds")
        initView()
        // The flag is ignored. startRefresh always shows the loading view and then requests data.
        startRefresh(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_student
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pullRefreshLayout
    }


    private fun initView() {
        recyclerView.layoutManager = GridLayoutManager(context.applicationContext, 4)
        val options = RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.main_mini_m)
                .error(R.drawable.renxingbao_tubiao)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        mAdapter = object : MyBaseRecyclerAdapter<ClassDetailReturnValue>(R.layout.item_student_my, mData) {
            override fun convert(helper: BaseViewHolder?, item: ClassDetailReturnValue?) {

                helper?.setText(R.id.nameTV, item?.studentName)
                /**
                 * 设置显示CheckBox
                 */
                helper?.setVisible(R.id.checkBoxMutil, mIsMutilCheck)
                // A tile is ticked if its position was picked here or its student id, compared as
                // a string, matches an earlier pick.
                helper?.setChecked(
                        R.id.checkBoxMutil,
                        mMutilCheckPositions.contains(helper.adapterPosition)
                                || (studentIds?.firstOrNull { it.studentId == item?.studentId?.toString() } != null
                                ))
                helper?.let {
                    val view: ImageView? = it.getView(R.id.imageViewMember)
                    view?.let { image ->
                        Glide.with(context.applicationContext).load(item?.headImageUrl)
                                .apply(options)
                                .into(image)
                    }
                }
            }
        }

        with(recyclerView) {
            adapter = mAdapter
        }
        // A click does one of three things. It unticks a position picked here, ticks a new
        // position, or drops an earlier pick from studentIds.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (mMutilCheckPositions.contains(position)) {
                mMutilCheckPositions.remove(position)
            } else {
                // An earlier pick is unticked by removing it from studentIds rather than by adding
                // a position. A second click then adds the position, so that student becomes a new
                // pick.
                val student = studentIds?.firstOrNull { it.studentId == mData[position].studentId.toString() }
                if (student == null) {
                    mMutilCheckPositions.add(position)
                } else {
                    // The list is cleared and refilled in place instead of replaced, so confirm
                    // returns the same object with the student removed.
                    val filter = studentIds?.filter { it.studentId != mData[position].studentId.toString() }
                    studentIds?.clear()
                    if (filter != null) {
                        studentIds?.addAll(filter)
                    }
                }
            }
            // Only the clicked tile is rebound, which re-evaluates its checkbox.
            adapter.notifyItemChanged(position)
            // 切换显示文字
            if (mMutilCheckPositions.size == 0 && (studentIds == null || studentIds!!.isEmpty())) {
                confirmInput.text = "请选择学生"
                confirmInput.isEnabled = false
            } else {
                confirmInput.text = "确认"
                confirmInput.isEnabled = true
            }
        }

        with(recyclerView) {
            addItemDecoration(RecycleViewDivider(
                    context.applicationContext,
                    0,
                    ScreenUtils.dip2px(context.applicationContext, 5f),
                    ContextCompat.getColor(context.applicationContext, R.color.black)
            ))
        }
        mAdapter?.emptyView = LayoutInflater.from(context.applicationContext).inflate(R.layout.empty, null)

    }

    /**
     * The adapter is built over this same list, so loadSuccess mutates it in place and then
     * notifies the adapter.
     */
    val mData by lazy { ArrayList<ClassDetailReturnValue>() }
    //数据适配器
    private var mAdapter: MyBaseRecyclerAdapter<ClassDetailReturnValue>? = null
    /**
     * 多选 集合的位置
     */
    val mMutilCheckPositions by lazy { TreeSet<Int>() }
    //是否是批量操作
    private var mIsMutilCheck = true


}
