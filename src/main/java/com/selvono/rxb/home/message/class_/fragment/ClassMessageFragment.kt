/*
 * Shows the classes visible to the signed-in user and opens class screens from the list. initData
 * picks the school and class ids from stored user info based on the role's powerId. It then builds
 * the RecyclerView adapter over mClassData and calls startRefresh, which asks the injected
 * presenter to load. The presenter answers through loadSuccess or loadError. mPresenterCreate
 * fills the lateinit mPresent through Dagger, so it must run before startRefresh, or the access
 * throws.
 */
package com.selvono.rxb.home.message.class_.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.message.class_.activity.ClassContactActivity
import com.selvono.rxb.home.message.class_.activity.ClassRingActivity
import com.selvono.rxb.home.message.class_.class_message.ClassMessageBean
import com.selvono.rxb.home.message.class_.class_message.ReturnValue
import com.selvono.rxb.home.message.class_.presenter.ClassMessageFragmentPresenter
import com.selvono.rxb.login.UserInfoRole
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import javax.inject.Inject

class ClassMessageFragment : BaseMVPFragment<IViewInterface.ClassMessageFragmentView, ClassMessageFragmentPresenter>(), IViewInterface.ClassMessageFragmentView {

    private var schoolId: String? = null
    /**
     * classId starts as an empty string while schoolId starts as null. Roles that fall into
     * initData's else branch leave classId as "" when it is passed to loadData.
     */
    private var classId: String? = ""

    /**
     * This same list instance is given to the adapter, so it is only cleared and refilled, never
     * reassigned; a new list would leave the adapter showing stale rows.
     */
    private val mClassData = mutableListOf<ReturnValue>()

    private var mAdapter: MyBaseRecyclerAdapter<ReturnValue>? = null

    @Inject
    lateinit var mPresent: ClassMessageFragmentPresenter

    override fun loadError(errorMsg: String) {
        ToastUtil.showShort(context,errorMsg)
    }

    override fun loadSuccess(fromJson: ClassMessageBean?) {
        // A null bean or a null returnValue leaves the list empty, and the adapter then shows the
        // empty view set in initRecycler.
        mClassData.clear()
        fromJson?.returnValue?.let {
            mClassData.addAll(it)
        }
        mAdapter?.notifyDataSetChanged()
    }

    companion object {
        fun newInstance(): ClassMessageFragment {
            val args = Bundle()

            val fragment = ClassMessageFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun mPresenterCreate(): ClassMessageFragmentPresenter {
        // The cast fails if the application object is not AppApplication; inject(this) is what
        // assigns mPresent before it is returned.
        val compcoent = DaggerDaggerCompcoent.builder().appCompcoent((context.getApplication() as AppApplication).appCompcoent).build()
        compcoent.inject(this)
        return mPresent
    }


    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getRecyerViewID(): Int {
        return R.id.mRecyclerView
    }


    override fun startRefresh(isShowLoadingView: Boolean) {

        // isShowLoadingView is ignored; every call reloads using whatever ids initData last set.
        mPresent.loadData(schoolId,classId)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        val maxPower: UserInfoRole?= SharePareUtil.getMaxPower(context.applicationContext)
        // With powerId 3, the school id comes from the class record rather than the user; with 2,
        // the class id comes from a stored preference. Any other or null role sets only schoolId.
        when(maxPower?.powerId){
            4->{
                classId = userInfo?.schoolClassVo?.classId?.toString()
                schoolId = userInfo?.schoolId
            }
            3->{
                classId = userInfo?.schoolClassVo?.classId?.toString()
                schoolId = userInfo?.schoolClassVo?.schoolId
            }
            2->{
                classId= SharePareUtil.getClassId(context.applicationContext)
                schoolId = userInfo?.schoolId
            }
            else->{
                schoolId = userInfo?.schoolId
            }
        }
        initRecycler()
        startRefresh(true)

    }

    private fun initRecycler() {
        // view!! throws if this runs before the fragment's view exists, so initData must run after
        // the layout is inflated.
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(context)
        mAdapter = object : MyBaseRecyclerAdapter<ReturnValue>(R.layout.item_fragment_class_message,mClassData){
            override fun convert(helper: BaseViewHolder?, item: ReturnValue?) {
                helper?.setText(com.selvono.rxb.R.id.textClassName,item?.className)
                helper?.setText(R.id.textHeadTeacher,"班主任："+ item?.headTeacherName)
                helper?.setText(R.id.textPersonCount,"老师："+item?.teacherNum+" 学生:"+item?.studentNum+"人")
                helper?.addOnClickListener(R.id.textInto)
            }
        }
        // A whole-row tap opens ClassRingActivity with classId and gradeId. The position indexes
        // mClassData directly because it is the adapter's own list.
        mAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            Router.newIntent(context).to(ClassRingActivity::class.java)
                    .putString("classId",mClassData[position].classId.toString())
                    .putString("gradeId",mClassData[position].gradeId).launch()
        }
        // Only textInto is registered as a child click in convert, so this fires just for that
        // view and passes only classId.
        mAdapter?.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            Router.newIntent(context).to(ClassContactActivity::class.java)
                    .putString("classId",mClassData[position].classId.toString())
                    .launch()
        }

        // The empty view is inflated without a parent, so the adapter decides where it is
        // attached.
        val emptyView = LayoutInflater.from(context.applicationContext).inflate(R.layout.empty,null)
        mAdapter?.setEmptyView(emptyView)
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter

    }

    override fun setListener() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_class_message
    }

}
