/*
 * Shows a student's certificates in a three-column grid, under a header with the student's
 * picture, name, class and a count label. initData first works out which student to show, from a
 * "studentBean" extra on the host's intent or else from the stored user info and minimum power. It
 * then builds the list and header in initView and asks the Dagger-injected presenter for page
 * mPageNum. The presenter answers through loadJiangZhuangSuccess or loadError, which update the
 * shared mData list that the adapter renders. Tapping a certificate opens one reused dialog with
 * its date, type and the student's name.
 */
package com.selvono.rxb.home.evaluation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.BaseBean
import com.selvono.rxb.home.evaluation.StudentJiangZhuangDialog
import com.selvono.rxb.home.evaluation.adapter.StudentJiangZhuangAdapter
import com.selvono.rxb.home.evaluation.bean.StudentJiangZhuangBean
import com.selvono.rxb.home.evaluation.bean.StudentJiangZhuangVo
import com.selvono.rxb.home.evaluation.bean.StudentJiangZhuangVoSection
import com.selvono.rxb.home.evaluation.presenter.StudentJiangZhuangFragmentPresenter
import com.selvono.rxb.login.ParentSclassVo
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.util.DBUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil

import javax.inject.Inject

/**
 * 描述：学生奖状
 */
class StudentJiangZhuangFragment :
    BaseMVPFragment<IViewInterface.StudentJiangZhuangFragmentView, StudentJiangZhuangFragmentPresenter>(),
    IViewInterface.StudentJiangZhuangFragmentView {
    /**
     * Only the injection in mPresenterCreate fills this lateinit field, so startRefresh fails if
     * it runs before that.
     */
    @Inject
    lateinit var mPresent:StudentJiangZhuangFragmentPresenter
    private var mAdapter: StudentJiangZhuangAdapter? = null
    var imageStudentPic: ImageView? = null
    private var studentId: String? = null
    /**
     * The adapter is given this same list object, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val mData: MutableList<StudentJiangZhuangVoSection> = java.util.ArrayList()
    /**
     * The shown code only reads this value, so every request asks for page 0, and each successful
     * response clears mData.
     */
    private var mPageNum = 0
    var textCount: TextView? = null
    private var mStudentJiangZhuangDialog: StudentJiangZhuangDialog? = null
    override fun loadError(errorMsg: String) {
        // On error the loading view is hidden, the message is shown, and the rows already shown stay.
        hideDiaLogView()
        showMessage(errorMsg)
    }

    override fun loadJiangZhuangSuccess(listJson: StudentJiangZhuangBean?, pageNum: Int) {
        hideDiaLogView()
        // The label is built from totalPages: totalPages 5 gives "共5个", and a missing returnValue
        // gives "共null个" because Kotlin string concatenation prints a null as "null".
        textCount?.text    = "共" + listJson?.returnValue?.totalPages + "个"
        // Page 0 replaces the rows; any other page number appends to them.
        if (pageNum == 0) {
            mData.clear()
        }

        val listVo = listJson?.returnValue?.listVo
        if (listVo !=null) {
            for (datasBean in listVo) {
                mData.add(StudentJiangZhuangVoSection(datasBean))
            }
        }
        // When no rows arrive, one section built with true and an empty string is added, so the
        // grid keeps a single entry.
        if (mData.isEmpty()){
            mData.add(StudentJiangZhuangVoSection(true,""))
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun initData(savedInstanceState: Bundle?) {
        view!!.findViewById<TextView>(R.id.text_id).text = "学生奖状"
        // A "studentBean" extra means the screen was opened for a given student, and its fields
        // take precedence over the logged-in user's identity.
        val studentIntent = context!!.intent.getParcelableExtra<BaseBean>("studentBean")
        identityBean = SharePareUtil.getUserInfo(context)
        var strClassName: String ? = null
        var strStudentName: String? = null
        var strPicUrl :  String ?=null
        powerId = SharePareUtil.getMinPower(context!!.applicationContext)?.powerId

            // Without the extra, powerId picks the source: 4 reads the id and user name from the
            // user info, and 3 reads them from its schoolClassVo. Any other value leaves studentId
            // null, and that null is still passed to the presenter.
            if (studentIntent == null) {
                if (powerId != null && powerId == 4) {
                    studentId = identityBean?.studentId?.toString()
                    strStudentName = identityBean?.userName

                } else if (powerId != null && powerId == 3) {
                    sclassVosBean = identityBean?.schoolClassVo
                    if (sclassVosBean != null) {
                        studentId = sclassVosBean!!.studentId.toString()
                    }
                    if (sclassVosBean != null) {
                        strStudentName = sclassVosBean!!.studentName
                    }
                }
                //查询数据库拿头像
                val mManager = DBUtil.getInstance(getContext())
                val queryVoList = mManager?.queryPicData()
                if (queryVoList != null && queryVoList.size>0) {
                    strPicUrl = queryVoList[0].picUrl
                }
                // sclassVosBean is only set in the powerId 3 branch, so for other powers the class
                // name comes out null.
                strClassName = sclassVosBean?.className
            } else {
                studentId = if (studentIntent.studentId != null) {
                    studentIntent.studentId.toString()
                } else {
                    null
                }
                strStudentName = studentIntent.studentName
                strClassName = studentIntent.className
                strPicUrl = studentIntent.studentPic
            }


        initView(strStudentName,strClassName ,strPicUrl)
        // The load starts after initView, so the adapter and textCount already exist when the
        // response arrives.
        startRefresh(true)
    }


    private fun initView(strStudentName: String?, strClassName: String?, strPicUrl: String?) {
        (view!!.findViewById<View>(R.id.recyclerViewType) as RecyclerView).layoutManager =
            GridLayoutManager(context!!.applicationContext, 3)
        mAdapter = StudentJiangZhuangAdapter(mData)
        view!!.findViewById<RecyclerView>(R.id.recyclerViewType).adapter = mAdapter
        mAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->

            val data = mData[position]

            val dataBean: StudentJiangZhuangVo? = data.t

            // Only rows whose t is non-null open the dialog. The dialog is created on the first
            // tap and reused, with its texts overwritten each time.
            if (dataBean != null) {
                if ( mStudentJiangZhuangDialog==null) {
                    mStudentJiangZhuangDialog = StudentJiangZhuangDialog(context)
                }
                mStudentJiangZhuangDialog?.setTextTime(dataBean?.createDateStr)
                mStudentJiangZhuangDialog?.setTextType(dataBean?.subTypeName)
                // The name comes from initData and is the same for every row.
                mStudentJiangZhuangDialog?.setTextName(strStudentName)
                mStudentJiangZhuangDialog?.show()
            }
        })

        mAdapter?.setEmptyView(
            LayoutInflater.from(context!!.applicationContext).inflate(R.layout.empty, null)
        )
        // The header is added to the adapter at the end of initView, so it sits above the grid
        // items.
        val headView = View.inflate(context!!.applicationContext, R.layout.fragment_student_jiangzhuang_headview,null)
        imageStudentPic = headView.findViewById(R.id.imageStudentPic)
        // Glide centre-crops the picture, shows the lapprove drawable while it loads, and caches
        // it on disk with DiskCacheStrategy.ALL.
        val options = RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.lapprove)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        imageStudentPic?.let {
            Glide.with(context!!.applicationContext).load(strPicUrl).apply(options).into(it)
        }
        val textStudentName = headView.findViewById<TextView>(R.id.textStudentName)
        textStudentName.text = strStudentName
        val textClass = headView.findViewById<TextView>(2131299196)
        textClass.text = strClassName
        // This is kept as a field so that loadJiangZhuangSuccess can update the count after the
        // response arrives.
        textCount = headView.findViewById<TextView>(R.id.textCount)
        mAdapter?.addHeaderView(headView)
    }

    fun showMessage(message: String) {
        ToastUtil.showShort(context,message)
    }

    override fun mPresenterCreate(): StudentJiangZhuangFragmentPresenter {
        // The component is built from the appCompcoent held by AppApplication, so the context must
        // be present and its application must be an AppApplication.
        DaggerDaggerCompcoent.builder().appCompcoent((context!!.application as AppApplication).appCompcoent).build().inject(this)
        return mPresent
    }

    private var powerId: Int? = 0
    /**
     * The flag is ignored: the presenter always gets the current studentId and mPageNum.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresent.loadData(studentId,mPageNum)

    }

    private var sclassVosBean: ParentSclassVo? = null
    private var identityBean: UserInfoReturnValue? = null



    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int = R.id.nestedScrollView

    override fun setListener() {
        // Tapping the title closes the host.
        view!!.findViewById<TextView>(R.id.text_id).setOnClickListener(View.OnClickListener {
            context!!.finish()
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_t_grade_perfect
}
