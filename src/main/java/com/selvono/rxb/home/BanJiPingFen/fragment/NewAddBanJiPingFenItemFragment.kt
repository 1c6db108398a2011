/*
 * Shows the Small and SmallDescription rows of one ReturnValue in an expandable list where the
 * user chooses scoring items, steps their scores by the listener's seed, attaches up to five
 * pictures and links students to description rows. The ReturnValue comes from the "itemBean"
 * argument set by getInstance and is copied into mData, which the adapter built in initView
 * shares. Click handlers edit rows in place, rebuild the chosen total with tempScoreText and
 * report it through changeListener. Pictures and students leave through selectPic and
 * chooseStudents and come back in onActivityResult, told apart by request code, while the classes
 * offered for student picking come from the file-level selectClassData.
 */
package com.selvono.rxb.home.BanJiPingFen.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.BanJiPingFen.AddFragmentChangListener
import com.selvono.rxb.home.BanJiPingFen.adapter.NewAddBanJiPingFenItemAdapter
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.ReturnValue
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.Small
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.SmallDescription
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.TempStudent
import com.selvono.rxb.home.attendance.activity.ChooseStudentActivity
import com.selvono.rxb.jixiao.dialog.DialogListClassData
import com.selvono.rxb.util.ToastUtil

import java.util.ArrayList

import javax.inject.Inject
import com.selvono.rxb.presidenthome.ClassVosbean


 /**
  * File-level list of classes, read here only by chooseStudents; while it is empty that method
  * just shows a toast and opens nothing.
  */
 var selectClassData: ArrayList<ClassVosbean> = ArrayList()

/**
 * Uses the generic CommenView/CommonPresenter pair; the presenter instance is produced by Dagger
 * in mPresenterCreate.
 */
class NewAddBanJiPingFenItemFragment : BaseMVPFragment<CommenView, CommonPresenter>() {
    companion object {
        /**
         * Stores itemBean under the "itemBean" key that onCreate reads; a fragment created another
         * way starts with an empty list.
         */
        fun getInstance(itemBean: ReturnValue): NewAddBanJiPingFenItemFragment {
            val itemFragment = NewAddBanJiPingFenItemFragment()
            val bundle = Bundle()
            bundle.putParcelable("itemBean", itemBean)
            itemFragment.arguments = bundle
            return itemFragment
        }
    }

    var parcelableBean: ReturnValue? = null

    var changeListener: AddFragmentChangListener? = null
    private var mAdapter: NewAddBanJiPingFenItemAdapter? = null

    @Inject
    lateinit var mPresenter: CommonPresenter

    // Row index of the last textPic click, read back in onActivityResult for the picture result.
    private var selectPicPosition = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host becomes the listener only if it implements AddFragmentChangListener; with no
        // listener the seed falls back to 1 and totals are reported to no one.
        if (context is AddFragmentChangListener) {
            changeListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parcelableBean = arguments?.getParcelable("itemBean")
        // Fills mData only once per instance so a repeated onCreate does not duplicate rows; a
        // null smallList leaves the list empty.
        if (mData.isEmpty() && parcelableBean?.smallList != null) {
            mData.addAll(parcelableBean?.smallList!!)
        }
    }

    override fun mPresenterCreate(): CommonPresenter {
        // inject(this) is what sets the lateinit mPresenter, so it must run before the return; the
        // application must be an AppApplication for the cast.
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.item_student_exception_item
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    // Request code for ChooseStudentActivity; onActivityResult uses it to tell a student pick
    // apart from a picture pick under PictureConfig.CHOOSE_REQUEST.
    val chooseStudentCode = 12

    /**
     * Opens ChooseStudentActivity for the row at position (with the students already on it, if
     * given). With no class selected, only a toast is shown. With exactly one class, that class is
     * used directly. With several, a dialog lets the user pick the class first.
     */
    private fun chooseStudents(position: Int, studentIds: ArrayList<TempStudent>?) {
        if (selectClassData.isEmpty()) {
            ToToast("请选择班级")
            return
        }
        // Sends classId and the row position as extras and adds studentIds only when given; the
        // position must come back in the result so onActivityResult knows which row to update.
        val open = { classId: String ->
            val router = Router.newIntentFromFragment(this)
                    .putString("classId", classId)
                    .putInt("position", position)
            if (studentIds != null) router.putParcelableArrayList("studentIds", studentIds)
            router.requestCode(chooseStudentCode)
                    .to(ChooseStudentActivity::class.java)
                    .launch()
        }
        if (selectClassData.size == 1) {
            open(selectClassData[0].classId.toString())
        } else {
            // The dialog is dismissed before the activity is launched, so it does not remain on
            // screen behind the student picker.
            val dialogListClassData = DialogListClassData(context)
            dialogListClassData.setData(selectClassData)
            dialogListClassData.onItemClick { item, classVosbean ->
                dialogListClassData.dismiss()
                open(classVosbean.classId.toString())
            }
            dialogListClassData.show()
        }
    }

    private fun initView() {
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context.applicationContext)
        // Tag taps go to chooseStudents, and removals edit the tempStudent list of the parent row;
        // in onRemove, position indexes tempStudent and parentPosition indexes mData.
        mAdapter = NewAddBanJiPingFenItemAdapter(context.applicationContext, mData, changeListener, object : NewAddBanJiPingFenItemAdapter.MyOnTagClickListener {
            override fun onTagClick(position: Int, studentIds: ArrayList<TempStudent>) {
                chooseStudents(position, studentIds)
            }

            override fun onRemove(position: Int, parentPosition: Int) {
                val smallDescription = mData[parentPosition] as SmallDescription
                smallDescription.tempStudent.removeAt(position)
                // Only the parent row is redrawn, since the removed student lives inside that
                // row's tempStudent list.
                mAdapter?.notifyItemChanged(parentPosition)
            }
        })
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        mAdapter?.apply {
            // Every branch below reads mData at the adapter position, so mData order must match
            // the adapter's rows.
            this.setOnItemChildClickListener { adapter, view, position ->

                fun selected() {
                    val item = mData[position]
                    val id = view.id
                    // score holds the allowed range as "min~max"
                    fun Minus(item: Small) {
                        // maxScore ends up as the smaller of the current value and the upper
                        // bound, so an out-of-range value is pulled back first. One seed is then
                        // subtracted (1 with no listener) and the result is held at the minimum.
                        // Example: "0~5", seed 0.5 and someScore 3 give 2.5; someScore 0.3 gives 0
                        // instead of -0.2.
                        val someScore = item.someScore
                        val split = item.score?.split("~")
                        if (split != null && split.size == 2) {
                            val min = split[0]
                            val max = split[1]
                            var minScore = 0f
                            var maxScore = someScore
                            var tempScore = someScore

                            if (!TextUtils.isEmpty(min)) {

                                minScore = min.toFloat()
                            }
                            if (!TextUtils.isEmpty(max)) {

                                if (someScore > max.toFloat()) {
                                    maxScore = max.toFloat()
                                }
                            }
                            // If the current value is already at or below the minimum, the score
                            // is not changed and a toast is shown.
                            if (minScore < maxScore) {
                                tempScore = maxScore - (changeListener?.seed ?: 1f)
                                if (tempScore < minScore) {
                                    this@NewAddBanJiPingFenItemFragment.tempScore -= (changeListener?.seed
                                            ?: 1f) - (tempScore - minScore)
                                    tempScore = minScore
                                } else {
                                    this@NewAddBanJiPingFenItemFragment.tempScore -= (changeListener?.seed
                                            ?: 1f)
                                }

                                item.someScore = tempScore
                            } else {
                                ToastUtil.showShort(context, "已达到最小值")
                            }
                            // The row is marked chosen even when the step was refused, so any
                            // press of + or − puts it into the total.
                            item.isChoose = true
                            // tempScoreText rebuilds the total from all chosen rows, so the
                            // listener gets the full sum rather than the adjustment made above.
                            changeListener?.onChange(tempScoreText())
                            adapter.notifyItemChanged(position)
                        }
                    }

                    fun add(item: Small) {
                        // minScore ends up as the larger of the current value and the lower bound;
                        // one seed is added and the result is held at the maximum. Example: "0~5",
                        // seed 0.5 and someScore 4.8 give 5. An empty upper bound leaves maxScore
                        // at 0, so a step happens only when the starting value is below 0.
                        val someScore = item.someScore
                        val split = item.score?.split("~")
                        if (split != null && split.size == 2) {
                            val min = split[0]
                            val max = split[1]
                            var minScore = someScore
                            var tempScore = someScore
                            var maxScore = 0f
                            if (!TextUtils.isEmpty(min)) {
                                if (someScore < min.toFloat()) {
                                    minScore = min.toFloat()
                                }
                            }

                            if (!TextUtils.isEmpty(max)) {
                                maxScore = max.toFloat()
                            }

                            if (maxScore > minScore) {
                                tempScore = minScore + (changeListener?.seed ?: 1f)

                                if (tempScore > maxScore) {
                                    this@NewAddBanJiPingFenItemFragment.tempScore += (changeListener?.seed
                                            ?: 1f) - (tempScore - maxScore)
                                    tempScore = maxScore
                                } else {
                                    this@NewAddBanJiPingFenItemFragment.tempScore += (changeListener?.seed
                                            ?: 1f)
                                }
                                item.someScore = tempScore
                            } else {
                                ToastUtil.showShort(context, "已达到最大值")
                            }
                            item.isChoose = true
                            changeListener?.onChange(tempScoreText())
                            adapter.notifyItemChanged(position)
                        }
                    }

                    fun selectCheck(item: Small) {
                        // Flips isChoose itself rather than reading a CheckBox, so each click
                        // toggles the row once, and the total is then rebuilt.
                        item.isChoose = !item.isChoose
                        if (item.isChoose) {
                            this@NewAddBanJiPingFenItemFragment.tempScore += item.someScore
                        } else {
                            this@NewAddBanJiPingFenItemFragment.tempScore -= item.someScore
                        }
                        changeListener?.onChange(tempScoreText())
                    }

                    when (id) {
                        // Deleting clears both the single picture and the whole picture list of
                        // that row.
                        R.id.textPicDelete -> {
                            val item1 = item as SmallDescription
                            item1.localMedia = null
                            item1.localMedias = null
                            adapter.notifyItemChanged(position)
                        }
                        R.id.textPic -> {
                            selectPicPosition = position
                            selectPic()
                        }
                        R.id.imgMinus -> {
                            Minus(item as Small)
                        }
                        R.id.imgAdd -> {
                            add(item as Small)
                        }
                        R.id.checkStatus -> {
                            selectCheck(item as Small)
                        }
                        // Only Small rows expand or collapse; a click here on any other row type
                        // does nothing beyond the log line.
                        R.id.linear_temp -> {
                            XLog.e("position$position")
                            if (item is Small) {
                                if (item.isExpanded) {
                                    adapter.collapse(position)
                                } else {
                                    adapter.expand(position)
                                }
                            }
                        }
                        // Opens student picking for this row with no students passed in.
                        R.id.recycler_result -> {
                            chooseStudents(position, null)
                        }
                    }

                }
                // The clicked view is disabled while the handler runs and enabled again right
                // after; selected() runs synchronously, so both happen within this one click.
                view.isEnabled = false
                selected()
                view.isEnabled = true
            }
        }

        // Shown by the adapter whenever mData has no rows.
        mAdapter?.setEmptyView(LayoutInflater.from(context.applicationContext).inflate(R.layout.empty, null))


    }

    // Row list shared with the adapter: filled in onCreate and indexed by adapter position in the
    // click handlers and onActivityResult.
    val mData = mutableListOf<MultiItemEntity>()

    // Reused buffer for the gallery result; it is cleared before each fill.
    private var selectList = mutableListOf<LocalMedia>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // This matches forResult in selectPic. The first picked image becomes localMedia,
            // while localMedias keeps growing across picks instead of being replaced.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val item = mData[selectPicPosition] as SmallDescription
                selectList.clear()
                selectList.addAll(PictureSelector.obtainMultipleResult(data))
                // An empty result keeps whatever localMedia the row already had.
                if (selectList.isNotEmpty()) {
                    item.localMedia = selectList[0]
                }
                // Created on first use so that the addAll below always has a list to append to.
                if (item.localMedias == null) {
                    item.localMedias = mutableListOf()
                }
                (item.localMedias as MutableList<LocalMedia>?)?.apply {
                    this.addAll(selectList)
                }
                mAdapter?.notifyItemChanged(selectPicPosition)
            } else if (requestCode == chooseStudentCode) {
                // A missing extra yields 0, and out-of-range positions are ignored entirely, so
                // the code never indexes past mData.
                val position = data?.getIntExtra("position", 0)
                if (position != null && position >= 0 && position < mData.size) {
                    val studentList = data?.getParcelableArrayListExtra<TempStudent>("studentIds")
                    if (studentList != null && mData[position] is SmallDescription) {
                        val item = mData[position] as SmallDescription
                        // The "studentIds" list decides which current students stay: an entry is
                        // kept if the returned list contains it (by TempStudent equality) or if
                        // its studentNames is the literal "选择学生", and all others are dropped.
                        val map = item.tempStudent?.filter {
                            studentList.contains(it) || it.studentNames == "选择学生"
                        }
                        item.tempStudent.clear()
                        item.tempStudent.addAll(map!!)
                    }


                    // Newly chosen students come under the separate "studentId" key and are each
                    // inserted at the front unless already present. Example: kept [A, placeholder]
                    // and new [B, C] give [C, B, A, placeholder].
                    data?.getParcelableArrayListExtra<TempStudent>("studentId")?.forEach {
                        if (mData[position] is SmallDescription && !(mData[position] as SmallDescription).tempStudent.contains(it)) {
                            (mData[position] as SmallDescription).tempStudent.add(0, it)
                        }
                    }
                    // Redraws only the updated row, even when neither extra was present.
                    mAdapter?.notifyItemChanged(position)

                }
            }
        }
    }

    private fun selectPic() {
        // Multiple mode with up to five images, otherwise the same gallery setup; the result is
        // delivered to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(5)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .isDragFrame(false)
                .cropCompressQuality(70)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    // Running total; handlers adjust it, but tempScoreText resets and rebuilds it, so after each
    // report it equals the sum of chosen Small rows.
    var tempScore = 0f

    // Sums someScore over chosen Small rows and formats it with one decimal, e.g. 2.5 gives "2.5"
    // and 3 gives "3.0"; String.format uses the default locale, so the decimal separator follows
    // it.
    fun tempScoreText(): String {
        tempScore = 0f
        mData.forEach {
            if (it is Small) {
                val someScore = it.someScore
                if (it.isChoose) tempScore += someScore
            }
        }
        return String.format("%.1f", tempScore)
    }

    // Redraws every row; because the adapter shares mData, bulk edits to that list need only this
    // call.
    fun notifyDataChange() {
        mAdapter?.notifyDataSetChanged()
    }
}
