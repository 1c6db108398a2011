/*
 * Shows one class's rating detail: a header built from the ClassRatingVo passed in the intent, and
 * a list of rating entries fetched through BanJiPingFenDetailAtyPresenter. initData reads the
 * intent and the stored user info, fills the filter summary, builds the header and adapter, then
 * calls startRefresh, which asks the presenter for both the list and the header's average and
 * rank. The view callbacks loadSuccess, loadChangeSuccess and deleteSuccess write results into
 * mData or into the header views held in fields. selectBean holds the current filter. Choosing a
 * new filter in XuanZeTiaoJianActivity replaces it and refreshes, and toggling the ranking card
 * reloads only the header with another sort value.
 */
package com.selvono.rxb.home.BanJiPingFen.activitys

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.BanJiPingFen.XuanZeTiaoJianBean
import com.selvono.rxb.home.BanJiPingFen.adapter.BanJiPingFenDetailAdapter
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfendetail.BanJiPingFenDetailBean1
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfendetail.RatingListBean
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfendetail.ReturnValueSub
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenlist.ClassRatingVo
import com.selvono.rxb.home.BanJiPingFen.present.BanJiPingFenDetailAtyPresenter
import com.selvono.rxb.home.BanJiPingFen.present.ClassRatingHeadVo
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.presidenthome.attendance.Semester
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_banjipingfen_detail.*

class BanJiPingFenDetailActivity :
    BaseMVPActivity<IViewInterface.BanJiPingFenDetailActivityView, BanJiPingFenDetailAtyPresenter>(),
    IViewInterface.BanJiPingFenDetailActivityView, View.OnClickListener {

    // Header views found in initRecycle and rewritten by changeScoreRanking. They are null until
    // the header is inflated, so every use goes through a safe call.
    var imgHonor: View? = null
    var textRanking: TextView? = null

    private var itemAdapter: MyBaseRecyclerAdapter<RatingListBean>? = null
    @Inject
    lateinit var mPresent: BanJiPingFenDetailAtyPresenter
    private var mAdapter: BanJiPingFenDetailAdapter? = null
    // Passed to BanJiPingFenDetailAdapter when it is built. loadSuccess replaces its contents and
    // deleteSuccess edits one entry in place, and each then calls notifyDataSetChanged.
    private val mData = ArrayList<MultiItemEntity>()

    private var userInfo: UserInfoReturnValue? = null
    var userVobean: UserInfoReturnValue? = null

    private var classId: String? = ""
    private var userId: String? = ""
    private var schoolId: String? = ""
    // A value of 3 takes the school id from schoolClassVo, and a value of 2 lets the main class's
    // teacher see the declaration editor.
    private var powerId: Int? = 0
    private var gradeId: String? = ""

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()

        text_id.text = "班级详情"
        text_publish.text = "修改班级宣言"
        text_publish.setTextColor(ContextCompat.getColor(this,R.color.d_background))
        // Either extra may be absent. A missing bean leaves classId and gradeId null and fills the
        // header texts from a null parcel.
        val bean = intent.getParcelableExtra<ClassRatingVo>("bean")
        selectBean = intent.getParcelableExtra("tiaoJianBean")
        userVobean = SharePareUtil.getUserInfo(applicationContext)

        userId = intent.getStringExtra("userId")
        // When the intent carries no "powerId", the stored maximum power's powerId is used, and 0
        // if that is missing too.
        powerId = intent.getIntExtra(
            "powerId",
            SharePareUtil.getMaxPower(applicationContext)?.powerId ?: 0
        )

        schoolId = if (powerId == 3) userVobean?.schoolClassVo?.schoolId else userVobean?.schoolId

        classId = bean?.classId
        gradeId = bean?.gradeId

        // With no filter passed in, the summary stays unset and startRefresh loads nothing until a
        // filter is chosen.
        selectBean?.let {
            updateTextFiltrate(it)
        }
        initRecycle(bean)
        startRefresh(true)

    }

    // Builds the one-line filter summary, and dataType decides which parts appear. For example,
    // with starTime "A", endTime "B" and dataType "3" it shows bigName, a space, "A~B", a space,
    // then gradeName and className. Type "2" also inserts upOrdown before the end part, and any
    // other type drops the end entirely.
    fun updateTextFiltrate(tempBean: XuanZeTiaoJianBean) {

        var endTime = tempBean.endTime
        // The tilde is added only when there is an end value, so an empty end adds nothing to the
        // summary.
        if (!TextUtils.isEmpty(endTime)) endTime = "~$endTime"

        val dataType = tempBean.dataType
        if (dataType == "2") {
            textFiltrate.text =
                tempBean.bigName + " " + tempBean.starTime + tempBean.upOrdown + endTime + " " + tempBean.gradeName + tempBean.className
        } else if (dataType == "3") {
            textFiltrate.text =
                tempBean.bigName + " " + tempBean.starTime + endTime + " " + tempBean.gradeName + tempBean.className
        } else {
            textFiltrate.text =
                tempBean.bigName + " " + tempBean.starTime + " " + tempBean.gradeName + tempBean.className
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_banjipingfen_detail
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    private fun initRecycle(parcelBean: ClassRatingVo?) {
        mRecyclerView.layoutManager = LinearLayoutManager(context.applicationContext)

        // classId, starTime and schoolId are fixed here. A later filter change updates selectBean
        // but does not hand these values to the adapter again.
        mAdapter = BanJiPingFenDetailAdapter(mData, this, classId,selectBean?.starTime,schoolId)
        // Needs stored user info, because the !! throws NullPointerException when SharePareUtil
        // returns null.
        mAdapter?.setUser(userVobean!!)

        mRecyclerView.adapter = mAdapter
        mAdapter?.onItemClickListener =
            com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                ToastUtil.show(context, "", Toast.LENGTH_SHORT)
            }

        mAdapter?.setItemChildListener1(object :
            BanJiPingFenDetailAdapter.ItemChildListener {
            override fun itemChildClickListener(
                view: View,
                res: Any?,
                parentPosition: Int,
                childPosition: Int
            ) {
                // A child click deletes that score. The positions go along with the request so
                // deleteSuccess can find the entry once the server confirms.
                val bean = res as RatingListBean

                val smallCompareId = bean.smallCompareId
                val userInfo = SharePareUtil.getUserInfo(context)
                val userId = userInfo?.mobileId.toString()
                mPresent.deleteScore(userId, bean.classRatingId, parentPosition, childPosition)
            }

        })

        val view = LayoutInflater.from(applicationContext)
            .inflate(R.layout.headview_banjipingfen_detail, null)
        // The header takes the first adapter position, which shifts every row by one.
        // deleteSuccess subtracts that offset again.
        mAdapter?.addHeaderView(view)

        textRanking = view.findViewById(2131299520)

        imgHonor = view.findViewById<View>(R.id.imgHonor)

        val imgMyClass = view.findViewById<View>(R.id.imgMyClass)
        val textName = view.findViewById<TextView>(2131299621)
        textName.text = "班主任：" + parcelBean?.headteacherName

        val textClassName = view.findViewById<TextView>(2131299196)
        textClassName.text = parcelBean?.className

        textScore = view.findViewById(2131299566)
        val textJianFenScore = view.findViewById<TextView>(R.id.textJianFenScore)
        textJianFenScore.text = parcelBean?.minScore.toString() + "分"

        val textJiaFenScore = view.findViewById<TextView>(R.id.textJiaFenScore)
        textJiaFenScore.text = parcelBean?.addScore.toString() + "分"

        val textXuanYan = view.findViewById<TextView>(R.id.textXuanYan)
        textXuanYan.text = parcelBean?.declaration

        val rate = parcelBean?.rate
        // Sets the first average and rank from the parcel. loadChangeSuccess overwrites them when
        // the presenter returns fresh header data.
        changeScoreRanking(parcelBean?.avgScore, parcelBean?.forbidType, rate.toString())

        if (parcelBean?.isMain == 1) {
            imgMyClass.visibility = View.VISIBLE

            // 班主任可修改班级宣言
            if (powerId == 2) {
                text_publish.visibility = View.VISIBLE
            }

        } else {
            imgMyClass.visibility = View.GONE
        }

        mAdapter?.setEmptyView(
            LayoutInflater.from(applicationContext).inflate(
                R.layout.empty,
                null
            )
        )
    }

    // Shows the average with a trailing unit and decides on the honor badge. The average is
    // truncated first: 760.5 becomes 760, which is above 750, so with forbidType 1 the badge
    // shows, while 750.9 becomes 750 and hides it. A null average leaves the badge as it was.
    private fun  changeScoreRanking(avgScore:Float?,forbidType:Int?,rateStr:String?){
        textScore?.text = "${avgScore}分"
        avgScore?.let {
            val s = it.toInt()
            imgHonor?.visibility = if (s>750 && forbidType ==1) View.VISIBLE else View.GONE
        }

        // Ranks 1 to 3 use image backgrounds with the text cleared. Any other value, for example
        // "12", is shown as text on the circle2 background.
        when(rateStr){
            "1"->{
                textRanking?.text = ""
                textRanking?.setBackgroundResource(R.drawable.pf_diyi)
            }
            "2"->{
                textRanking?.text = ""
                textRanking?.setBackgroundResource(R.drawable.pf_dier)
            }
            "3"->{
                textRanking?.text = ""
                textRanking?.setBackgroundResource(R.drawable.pf_disan)
            }
            else->{
                textRanking?.text = rateStr.toString()
                textRanking?.setBackgroundResource(R.drawable.circle2)
            }
        }
    }

    override fun loadSuccess(deYuBean: BanJiPingFenDetailBean1?) {
        // Replaces rather than appends, so each load shows only the latest result.
        mData.clear()
        deYuBean?.returnValue?.let { mData.addAll(it) }

        // The data type is set before notifying, so rows bind with the filter's current type.
        mAdapter?.setIsDay(selectBean?.dataType)

        mAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    override fun loadChangeSuccess(deYuBean: ClassRatingHeadVo?) {
        /**
         * 刷新头部数据 平均分 排名
         */
        val f = deYuBean?.returnValue?.avgScore
        val integer = deYuBean?.returnValue?.forbidType
        val s = deYuBean?.returnValue?.rate
        changeScoreRanking(f,integer,s)
    }

    // parentPosition counts the header row, so one is subtracted to index mData. The entry there
    // must be a ReturnValueSub, or the cast throws.
    override fun deleteSuccess(obj: Any, parentPosition: Int, childPosition: Int) {
        (mData[parentPosition-1] as ReturnValueSub).ratingList.removeAt(childPosition)
        mAdapter?.notifyDataSetChanged()
    }

    override fun deleteError(errorMsg: String) {
        showMessage(errorMsg)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the filter picker. Its request code is the one onActivityResult checks.
            2131296609 -> {
                Router.newIntent(this@BanJiPingFenDetailActivity).to(XuanZeTiaoJianActivity::class.java)
                    .requestCode(TBanJiPingFenActivity.XuanZeTiaoJianRequestCode)
                    .launch()

            }

            2131297423 -> {
                finish()
            }
            2131299844 -> {
                // Passes on the userId from the intent and the current classId.
                Router.newIntent(this@BanJiPingFenDetailActivity).to(XiuGaiBanJiXuanYanActivity::class.java)
                    .putString("userId", userId)
                    .putString("classId", classId)
                    .launch()

            }

            R.id.cardClassTSchool -> {

                // Flips the check state: checked sends sort "1", unchecked sends "0", and the
                // label changes to match.
                val falg  = textClassTSchool.isChecked
                textClassTSchool.isChecked = !falg
                val sort: String
                val s: String
                if (textClassTSchool.isChecked) {
                    sort = "1"
                    s = "切换年级排名"
                } else {
                    sort = "0"
                    s = "切换学校排名"
                }
                textClassTSchool.text = s
                val starTime = selectBean?.starTime
                val endTime = selectBean?.endTime
                // Returns when no filter is set. The check state and label have already flipped by
                // then, so in that case only the label changes.
                val semeser = (selectBean ?: return).upOrdown
                // The semester text becomes an index through Semester.getIndex and is sent as a
                // string.
                val index = Semester.getIndex(semeser)
                val dataType = selectBean?.dataType
                mPresent.loadChangeData(
                    schoolId,
                    starTime, endTime, index.toString(), classId,
                    dataType, sort, selectBean?.bigCompareId, gradeId
                )
            }
        }
    }

    // Current filter, set from the intent or onActivityResult. startRefresh and the ranking toggle
    // load nothing while it is null.
    private var selectBean: XuanZeTiaoJianBean? = null
    private var textScore: TextView? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked. The filter changes only when the returned intent carries a
        // "result" bean, so returning without data leaves it as it was.
        if (requestCode == TBanJiPingFenActivity.XuanZeTiaoJianRequestCode) {
            val tiaoJianBean = data?.getParcelableExtra<XuanZeTiaoJianBean>("result")
            tiaoJianBean?.let {
                selectBean = it
                updateTextFiltrate(it)
                startRefresh(true)
            }
        }
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // The list loads only when a filter exists. The header reload below also returns early
        // without one.
        if(selectBean !=null){
            mPresent.loadListData(
                schoolId, selectBean?.starTime, selectBean?.endTime, Semester.getIndex(selectBean!!.upOrdown).toString(),
                selectBean?.bigCompareId, classId, selectBean!!.dataType
            )
        }
        // This runs on every refresh that has a filter, so the header average and rank are
        // reloaded with sort "0" (school ranking) alongside the list.
        val semeser = (selectBean ?: return).upOrdown
        val index = Semester.getIndex(semeser)
        mPresent.loadChangeData(
            schoolId,
            selectBean?.starTime, selectBean?.endTime, index.toString(), classId, selectBean?.dataType, "0", selectBean?.bigCompareId,gradeId
        )
    }

    override fun setListener() {
        img_back.setOnClickListener(this)
        text_publish.setOnClickListener(this)
        cardfiltrate.setOnClickListener(this)
        cardClassTSchool.setOnClickListener(this)
    }

    override fun mPresenterCreate(): BanJiPingFenDetailAtyPresenter {
        // Injection has to run before mPresent is returned, because reading the lateinit field
        // earlier throws UninitializedPropertyAccessException.
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent)
            .build().inject(this)

        return mPresent
    }
}
