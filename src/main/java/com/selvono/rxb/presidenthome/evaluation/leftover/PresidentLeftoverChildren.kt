/*
 * Shows a paged list of leftover children for the signed-in user's school, which can be filtered
 * by grade and class, and offers add, edit, delete, care-log and call actions on each row. In
 * initData the school id is read from stored user info, the list is set up, grades are requested
 * and the first page is loaded. The presenter then answers through the load/delete callbacks.
 * mPageNum, gradeId and classId are shared by every load path, and startRefresh passes all of them
 * to loadData. Picking a grade either requests that grade's classes or resets the class list
 * locally, and picking a grade or class calls onRefresh so the list restarts from page 0 with the
 * new filters.
 */
package com.selvono.rxb.presidenthome.evaluation.leftover

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.BaseBean
import com.selvono.rxb.home.evaluation.activity.EvaluationRecordActivity
import com.selvono.rxb.home.evaluation.leftover.ReturnValue
import com.selvono.rxb.home.evaluation.leftover.Vo
import com.selvono.rxb.presidenthome.attendance.ClassModel
import com.selvono.rxb.presidenthome.beans.GradeBean
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean
import com.selvono.rxb.presidenthome.view.OnlyClassPopWindow
import com.selvono.rxb.presidenthome.view.OnlyGradePopWindow
import com.selvono.rxb.util.PermissionUtils
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.util.flyn.Eyes
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView

import javax.inject.Inject

import kotlinx.android.synthetic.main.kotlin_leftover_children.*

class PresidentLeftoverChildren :BaseMVPActivity<IViewInterface.IPresidentLeftoverChildrenView,PresidentLeftoverChildrenPresent>(),IViewInterface.IPresidentLeftoverChildrenView,View.OnClickListener,
    PullLoadMoreRecyclerView.PullLoadMoreListener {

    // Created in initRecycler over mDatas itself, so changes to mDatas followed by a notify call
    // are what the list shows.
    private var mAdapter: MyBaseRecyclerAdapter<Vo>? = null

    // Set by the Dagger inject call in mPresenterCreate; reading it before that call throws
    // because it is lateinit.
    @Inject
    lateinit var mPersenter: PresidentLeftoverChildrenPresent
    // Zero-based page index passed to loadData. onLoadMore raises it first, and an error or an
    // empty page lowers it again, so the next load-more asks for the same page. For example, if
    // page 2 comes back empty the index drops to 1, and the next load-more asks for 2 again.
    private var mPageNum:Int=0;
    // Once filled, index 0 is a placeholder with an empty classId, so a size of 1 means there are
    // no real classes.
    private  var classData = mutableListOf<ClassModel.ReturnValuebean>()
    private var mGradeDatas = mutableListOf<GradeReturnValuebean>()
    private  var classPopWindow: OnlyClassPopWindow? = null
    private var gradePopWindow: OnlyGradePopWindow? = null

    // Undoes the increment from onLoadMore. If a refresh fails at page 0 the index becomes -1,
    // which startRefresh later turns back into 0 and an emptied list.
    override fun loadError(msg: String?) {
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted()
        mPageNum--;
    }

    private val mDatas:MutableList<Vo> = mutableListOf()
    // New rows are appended to what is already listed; only onRefresh and the negative-page reset
    // in startRefresh empty the list.
    override fun loadSuccess(tempBean:ReturnValue?) {
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted()
        // The count label uses totalPages from the response.
        textCount.text = "留守儿童共"+tempBean?.totalPages.toString()+"人"
        if (tempBean!=null&&!tempBean.listVo.isNullOrEmpty()){
            mDatas.addAll(tempBean.listVo!!)
        }else{
            mPageNum--
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.kotlin_leftover_children
    }

    override fun mPresenterCreate(): PresidentLeftoverChildrenPresent {
        // Builds the component from the application's shared component and injects this activity,
        // which fills mPersenter before it is returned.
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build().inject(this)
        return mPersenter;
    }

    override fun getStateLayoutID(): Int {

        return 0;
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun setListener() {
        text_publish.setOnClickListener(this)
        img_back.setOnClickListener (this)
        textClass.setOnClickListener(this)
        textGrade.setOnClickListener (this)

    }
    // Filter values handed to loadData; an empty string is the id carried by the leading
    // placeholder entries.
    private var gradeId: String? =""
    private var classId: String =""
    private var schoolId: String? =""
    // Rebuilds the grade list with a placeholder at index 0 and resets the grade filter and
    // labels; it does not reload the children list.
    override fun loadGradeSuccess(mResponse: GradeBean) {
        val tempBean = mResponse.returnValue
        mGradeDatas.clear()
        if (tempBean!=null)mGradeDatas.addAll(tempBean)
        val valuebean = GradeReturnValuebean()
        valuebean.gradeName = "全部年级"
        valuebean.gradeId = ""
        mGradeDatas.add(0,valuebean)
        gradeId = ""
        textGrade.text = valuebean.gradeName;
        textTab.text = textGrade.text.toString()+textClass.text.toString()
    }
    override fun loadGradeError(errorMsg: String?) {
    }

    // Puts the placeholder first and then the server's classes, so popup indices line up with
    // classData, and clears the class filter.
    override fun loadClassSuccess(mResponse: ClassModel) {
        val returnValue = mResponse.returnValue
        classData.clear()
        val valuebean = ClassModel.ReturnValuebean("","全部班级")
        classData.add(valuebean)
        classId = "";
        textClass.text = valuebean.className
        if (returnValue!=null) classData.addAll(returnValue)
    }



    override fun loadClassError(errorMsg: String?) {

    }

    override fun deleteError(errorMsg: String?) {
        showMessage(errorMsg)
    }

    // The position comes from the row that was clicked. The bounds check covers the list having
    // been cleared or reloaded while the delete request was pending.
    override fun deleteSuccess(position: Int, string: String?) {
        if(position>=0&&position<mDatas.size){
            mDatas.removeAt(position)
            mAdapter?.notifyItemRemoved(position)
            showMessage(string)
        }else{
            showMessage("删除出错,请刷新重试!")
        }
    }


    // The list must be set up before startRefresh so that loadSuccess finds an adapter to notify.
    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this,R.color.bgColor_overlay))
        text_id.text = "留守儿童"
        text_publish.text = "新增"
        text_publish.setTextColor(ContextCompat.getColor(context,R.color.d_background))
        text_publish.visibility = View.VISIBLE

        val userInfo = SharePareUtil.getUserInfo(context)
        schoolId = userInfo?.schoolId
        textClass.text ="全部班级"
        initRecycler()
        // The !! throws if no user info or school id is stored.
        mPersenter.loadGradeDatas(schoolId!!)
        startRefresh(true)
    }
    // Goes back to the first page and empties the list before asking again, so old rows are not
    // mixed with filtered results.
    override fun onRefresh() {
        mPageNum = 0
        mDatas.clear()
        mAdapter?.notifyDataSetChanged()
        startRefresh(true);
    }

    // Increments before loading; the callbacks roll the increment back on failure or on an empty
    // page.
    override fun onLoadMore() {
        mPageNum++
        startRefresh(true)
    }

    private fun initRecycler(){
        pullLoadMoreRecyclerView.recyclerView.layoutManager = LinearLayoutManager(context.applicationContext);
        pullLoadMoreRecyclerView.recyclerView.isNestedScrollingEnabled = false
        pullLoadMoreRecyclerView.isRefreshing = true;
        pullLoadMoreRecyclerView.setFooterViewText("loading");
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        // Registering the child view ids in convert is what makes taps on those views reach
        // onItemChildClickListener below.
        mAdapter = object : MyBaseRecyclerAdapter<Vo>(R.layout.item_receive_leftover,mDatas){
            override fun convert(helper: BaseViewHolder?, item: Vo?) {
                helper?.addOnClickListener(R.id.textDelete)
                helper?.addOnClickListener(R.id.textCareLog)
                helper?.addOnClickListener(R.id.textDownCall)
                helper?.addOnClickListener(R.id.textUpCall)
                helper?.addOnClickListener(R.id.textChangeMessage)
                helper?.setText(R.id.textName,item?.studentName)
                helper?.setText(R.id.textScore,item?.score.toString())
                helper?.setText(R.id.textHeadName,item?.headTeacherName)
                helper?.setText(R.id.textParentName,item?.parentName)
                helper?.setText(R.id.textGuardianName,item?.guardianName)
                helper?.setText(R.id.textUpCall,item?.guardianPhone)
                helper?.setText(R.id.textDownCall,item?.parentPhone)
                helper?.setText(R.id.textAddrLable,"监护人地址:"+item?.guardianAddress)
            }
        }
        // position indexes mDatas directly because the adapter shares that list.
        mAdapter?.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, item, position ->
            when(item.id){
                R.id.textChangeMessage->{
                    val data = mDatas[position]
                    Router.newIntent(context).to(PresidentAddLeftoverChildren::class.java).putParcelable("studentBean",data).launch()
                }
                R.id.textDelete->{
                    // The position is passed along so deleteSuccess can remove the matching row.
                    mPersenter.removeItem(position,mDatas[position].behindChildrenId)
                }
                R.id.textCareLog->{
                    // Wraps the row in BaseBean so it can be passed as a parcelable to the record
                    // screen.
                    val bean = BaseBean(mDatas[position])
                    Router.newIntent(context).to(EvaluationRecordActivity::class.java).putParcelable("studentBean",bean).launch()
                }

                R.id.textDownCall,R.id.textUpCall->{
                    // The number is read back from the tapped view's text, which convert filled
                    // from guardianPhone or parentPhone.
                    val number = (item as TextView).text
                    // Only text that looks like a phone number is dialled. ACTION_CALL places the
                    // call directly and needs the CALL_PHONE permission; without it the dialer opens.
                    if (Patterns.PHONE.matcher(number).matches()){
                        val action = PermissionUtils.callAction(context)
                        startActivity( Intent(action, Uri.parse("tel:$number")));
                    }else{
                        showMessage("号码无效")
                    }
                }
            }
        }
        pullLoadMoreRecyclerView.recyclerView.adapter = mAdapter
    }

    // A negative index can only come from a rolled-back page 0, so the list is cleared and paging
    // starts again from 0.
    override fun startRefresh(isShowLoadingView: Boolean) {
        if (mPageNum<0){
            mPageNum=0
            mDatas.clear()
            mAdapter?.notifyDataSetChanged()
        }
        mPersenter.loadData(schoolId,classId,gradeId,mPageNum);

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.text_publish->{
                Router.newIntent(context).to(PresidentAddLeftoverChildren::class.java).launch()
            }
            R.id.img_back->{
                finish()
            }
            R.id.textClass->{
                // A size of 1 or less means only the placeholder, or nothing, is loaded.
                if (classData.size<=1){
                    showMessage("没有可选择的班级")
                    return
                }
                // The popup is built once and reused. It is given the classData list object, which
                // later grade changes clear and refill in place.
                if (classPopWindow == null){
                    val rect = Rect()
                    textClass.getGlobalVisibleRect(rect)
                    // The space from the bottom of the label to the bottom of the screen, passed
                    // as the height for the drop-down popup.
                    val outHeight = textClass.resources.displayMetrics.heightPixels - rect.bottom
                    // it is the selected index into classData; index 0 is the placeholder, which
                    // sets classId back to an empty string.
                    classPopWindow = OnlyClassPopWindow(context,outHeight,classData,{
                        val valuebean = classData[it]
                        classId = valuebean.classId.toString()
                        textClass.text = valuebean.className
                        textTab.text = textGrade.text.toString()+textClass.text.toString()
                        onRefresh()
                        classPopWindow?.dismiss()
                    })
                }
                classPopWindow?.showAsDropDown(textClass)
            }
            R.id.textGrade->{
                // Same rule as for classes: index 0 is the placeholder, so at least two entries
                // are needed.
                if (mGradeDatas.size<=1){
                    ToastUtil.showShort(context.applicationContext, "没有可选择的年级")
                    return
                }
                if (gradePopWindow == null){
                    val rect = Rect()
                    textGrade.getGlobalVisibleRect(rect)
                    val outHeight = textGrade.resources.displayMetrics.heightPixels - rect.bottom
                    // it indexes mGradeDatas, whose index 0 is the placeholder with an empty
                    // gradeId.
                    gradePopWindow = OnlyGradePopWindow(context,outHeight,mGradeDatas,{
                        val valuebean = mGradeDatas[it]
                        gradeId = valuebean.gradeId?.toString()
                        textGrade.text = valuebean.gradeName
                        // For a real grade the class list is requested and arrives later through
                        // loadClassSuccess. For the placeholder the class list is reset locally to
                        // just its placeholder.
                        if (!TextUtils.isEmpty(gradeId)){
                            classId = ""
                            textClass.text = "全部班级"
                            mPersenter.loadClassDatas(gradeId!!)
                        }else{
                            classData.clear()
                            val nullBean = ClassModel.ReturnValuebean("","全部班级")
                            classId = ""
                            textClass.text = nullBean.className
                            classData.add(nullBean)
                        }
                        // The reload starts right away with classId cleared, without waiting for
                        // the class request to finish.
                        onRefresh()
                        textTab.text = textGrade.text.toString()+textClass.text.toString()
                        gradePopWindow?.dismiss()
                    })
                }
                gradePopWindow?.showAsDropDown(textGrade)
            }
        }
    }


}
