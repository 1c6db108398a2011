/*
 * Shows a horizontal list of the classes and students attached to the stored user and hosts one
 * StudentPhotoFragment per entry, swapping the shown fragment when an entry is tapped. Data comes
 * from SharePareUtil into mData in initData, then initRecycler builds mPicData from mData in the
 * same order, so list position i and fragment i refer to the same entry. currentPosition is the
 * shared selection: the adapter draws the checked state from it, the click listener moves it, and
 * onSaveInstanceState keeps it across recreation. Through UpdateStudentPhotoInterface, one
 * updateInfo asks the presenter to reload user info and the other writes a changed entry to the
 * local database.
 */
package com.selvono.rxb.mine

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.login.ParentSclassVo
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.util.DBUtil
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class StudentPhotoActivity : BaseHomeActivity<IViewInterface.IStudentPhotoActivityView,StudentPhotoActivityPresent>(),IViewInterface.IStudentPhotoActivityView,UpdateStudentPhotoInterface{
    private var identity: UserInfoReturnValue? = null

    override fun updateInfo() {
        val power = SharePareUtil.getMinPower(context.applicationContext)
        // If identity or power is null, Kotlin's nullable toString turns the value into the text
        // "null", and that text is what gets posted.
        mPresenter.loadDate(identity?.mobileId.toString(),power?.powerId.toString(),power?.nickName.toString())
    }
    override fun updateInfo(vosbean: ParentSclassVo) {
        DBUtil.getInstance(context)?.updateStudentPic(vosbean)
    }

    override fun loadError(msg: String) {
        showMessage(msg)
    }

    override fun loadSuccess(identityBeanString: String, identityBean: UserInfoReturnValue) {
    }

    @Inject
    lateinit var  mPresenter :StudentPhotoActivityPresent
    override fun startRefresh(isShowLoadingView: Boolean) {
    }
    override fun getPullRefreshLayoutID(): Int  = 0
    override fun getStateLayoutID(): Int  = 0

    private var mInfoAdapter:MyBaseRecyclerAdapter<ParentSclassVo>? = null
    private val mData = ArrayList<ParentSclassVo>()
    private val mPicData = ArrayList<StudentPhotoFragment>()
    var currentPosition = 0
    var parentName: String? = ""
    override fun mPresenterCreate():StudentPhotoActivityPresent {
        // Injection fills the lateinit mPresenter, so it has to run before mPresenter is returned,
        // or reading it would throw UninitializedPropertyAccessException.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }
    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener { finish() }
    }

    override fun getLayoutId(): Int = R.layout.activity_student_photo

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        identity = SharePareUtil.getUserInfo(context.applicationContext)
        // A null user or a null list leaves mData empty, and initRecycler then creates no
        // fragments and returns before the fragment transaction.
        SharePareUtil.getUserInfo(context.applicationContext)?.parentSclassVos?.let { mData.addAll(it) }
        findViewById<TextView>(R.id.text_id).text="上传学生头像"
        // Restores the selection saved under "currentId" in onSaveInstanceState; on a fresh start
        // it stays 0.
        if (savedInstanceState != null){currentPosition = savedInstanceState.getInt("currentId",0)}
        initRecycler()
    }

    private fun initRecycler() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        mInfoAdapter = object :MyBaseRecyclerAdapter<ParentSclassVo>(R.layout.item_activity_student_photo,mData){
            override fun convert(holder: BaseViewHolder?, item: ParentSclassVo?) {
                holder?.setText(R.id.checkedText,item?.className+'\n'+item?.studentName)
                // Only the row whose adapter position equals currentPosition is drawn checked.
                holder?.setChecked(R.id.checkedText,currentPosition == holder?.adapterPosition)
            }
        }
        mInfoAdapter?.setOnItemClickListener { baseRecyclerAdapter, view, i ->
            if (currentPosition != i) {
                val lastPosition = currentPosition
                currentPosition = i
                baseRecyclerAdapter?.notifyItemChanged(lastPosition)
                baseRecyclerAdapter?.notifyItemChanged(currentPosition)
                switchFragment(mPicData[i])
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mInfoAdapter
        // Fragments are only built while mPicData is empty, so a repeated call does not add
        // duplicates.
        if (mPicData.size == 0) {
            for (vo in mData) {
                mPicData.add(StudentPhotoFragment.newInstance(vo))
            }
        }
        // A restored position outside the list falls back to the first entry, e.g. saved 3 with
        // two entries becomes 0.
        if (currentPosition >= mPicData.size || currentPosition < 0) {
            currentPosition = 0
        }
        // Stops here with no entries, since mPicData[currentPosition] would throw on an empty
        // list.
        if (mPicData.isEmpty()) return
        supportFragmentManager.beginTransaction().replace(com.quadanix.common.R.id.content, mPicData[currentPosition]).commit()
        // mFragment is set to the fragment just placed in the container, so it matches
        // currentPosition.
        mFragment = mPicData[currentPosition]
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("currentId",currentPosition)
        super.onSaveInstanceState(outState)
    }
}
