/*
 * Shows a paged score ranking that a user can like, either the class ranking or the other ranking,
 * chosen by the "activityType" intent extra. initData reads the user's ids and power from
 * SharePareUtil, builds the adapter over mRankingData and asks for page 0. startRefresh sends the
 * page to the presenter's loadDate, and the presenter answers through loadSuccess, which appends
 * rows, or loadError, which rolls the page counter back. A like goes out through updateLike with
 * the row position and comes back through loadLikeSuccess, which marks that row.
 */
package com.selvono.rxb.mine.integral.activitys

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.view.PullRefreshLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.mine.integral.data.RegisterRanking.RegisterRanking
import com.selvono.rxb.mine.integral.data.RegisterRanking.Vo
import com.selvono.rxb.mine.integral.present.ClassRegisterRankingActivityPresenter
import com.selvono.rxb.util.SharePareUtil

import java.util.Locale

import javax.inject.Inject

class ClassRegisterRankingActivity :
    BaseMVPActivity<IViewInterface.IClassRegisterRankingActivityView, ClassRegisterRankingActivityPresenter>(),
    IViewInterface.IClassRegisterRankingActivityView, View.OnClickListener {
  @Inject lateinit var mPresenter: ClassRegisterRankingActivityPresenter
  private var mAdapter: MyBaseRecyclerAdapter<Vo>? = null
  /**
   * Zero-based page index: pull-up raises it before the request, pull-down resets it to 0, and
   * loadError undoes a failed raise.
   */
  private var page = 0
  // True while a page of the list is asked for; a failed like also reaches loadError.
  private var pageLoading = false
  private var mobileId = ""
  private var mpowerId: Int? = 0
  private var powerType: Int? = 0
  private var mSchoolId: String? = ""
  private var attendanceType = ""
  private var classIds: String = ""
  /**
   * The adapter is built over this same list, so clearing or appending here changes what it shows
   * once it is notified.
   */
  private val mRankingData = ArrayList<Vo>()
  private var activityType: Int? = 0

  override fun loadLikeSuccess(
      content: String,
      position: Int
  ) {
    // Drops a position the list no longer has, such as a like answer that arrives after a refresh
    // cleared the rows; on an empty list the range 0..-1 is empty.
    if (position in 0..(mRankingData.size - 1)) {
      // isvalid 1 makes the row show as checked, and the click handler then stops sending likes
      // for it.
      mRankingData[position].isvalid = 1
      mAdapter?.notifyItemChanged(position)
    }
  }

  override fun setListener() {
    findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
    mPullRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener() {
      override fun onLoading() {
        super.onLoading()
        // The page is raised before asking, so a failure must lower it again; loadError does that.
        page++
        startRefresh(true)
      }

      override fun onRefresh() {
        super.onRefresh()
        page = 0
        // The list is cleared before page 0 is asked for, since loadSuccess appends rather than
        // replaces.
        mRankingData.clear()
        mAdapter?.notifyDataSetChanged()
        startRefresh(true)
      }
    })
  }

  override fun initData(savedInstanceState: Bundle?) {
    showStatusBar()
    // A missing extra gives 0, which equals classActivityType, so the class ranking is the
    // default.
    activityType = intent.getIntExtra("activityType", 0)
    activityType?.let {
      if (it != classActivityType) {
        findViewById<TextView>(R.id.text_id).text = "操作积分排名"
      } else {
        findViewById<TextView>(R.id.text_id).text = "班级积分排名"
      }
    }
    val userInfo = SharePareUtil.getUserInfo(applicationContext)
    // With no saved user info, toString on the null gives the text "null" here and in
    // attendanceType.
    mobileId = userInfo?.mobileId.toString()
    mpowerId = SharePareUtil.getMaxPower(applicationContext)?.powerId
    powerType = SharePareUtil.getMaxPower(applicationContext)?.powerType
    mSchoolId = userInfo?.schoolId
    // The power check comes first, so a user with mpowerId 3 keeps classIds empty even on the
    // class ranking.
    when {
      this.mpowerId == 3 -> {
        mSchoolId = userInfo?.schoolClassVo?.schoolId
      }
      activityType == classActivityType -> {//班级的
        classIds = SharePareUtil.getClassId(applicationContext)
      }
    }
    attendanceType = userInfo?.attendanceType.toString()
    initRecyclerView()
    startRefresh(true)
  }

  private fun initRecyclerView() {
    findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this.applicationContext)
    mAdapter = object :
        MyBaseRecyclerAdapter<Vo>(R.layout.item_register_ranking, mRankingData) {
      override fun convert(
          helper: BaseViewHolder?,
          item: Vo?
      ) {
        helper?.setText(R.id.textName, "${item?.userName}${item?.roleName}")
        helper?.setText(R.id.textLike, "${item?.thumSum}赞")
        // The rank comes from the row position: position 0 shows 第1名.
        helper?.setText(R.id.textRanging, "第${helper.layoutPosition + 1}名")
        // "%+.1f" always prints a sign: 12.34 becomes "+12.3分" and -2 becomes "-2.0分"; the default
        // locale may use a comma as the decimal mark.
        helper?.setText(R.id.textIntegral, "${String.format(Locale.getDefault(),
            "%+.1f",
            item?.score)}分")
        helper?.setChecked(R.id.textLike, item?.isvalid == 1)
        helper?.addOnClickListener(R.id.textLike)

        val options =
          RequestOptions().centerCrop().placeholder(R.mipmap.main_mini_m).diskCacheStrategy(
              DiskCacheStrategy.ALL)
        Glide.with(context.applicationContext).load(item?.headImageUrl).apply(options).into(
            helper?.getView<ImageView>(R.id.img_head)!!)
      }
    }
    // Only textLike is registered as a clickable child, so this handles like taps, and the
    // position is passed through so loadLikeSuccess can find the row.
    mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
      if (mRankingData[position].isvalid != 1) {
        mPresenter.updateLike(mRankingData[position].mobileId, mobileId, position)
      }
    }
    mAdapter?.setEmptyView(LayoutInflater.from(applicationContext).inflate(R.layout.empty, null))
    findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
  }

  override fun startRefresh(isShowLoadingView: Boolean) {
    pageLoading = true
    // A null or non-class type uses the general ranking with an empty attendance type; the class
    // ranking also sends attendanceType.
    if (activityType == null || activityType != classActivityType) {
      mPresenter.loadDate(page.toString(),
          mobileId,
          "",
          classIds,
          mpowerId.toString(),
          mSchoolId,
          "api/scoreAccount/scoreRankListNew",
          powerType?.toString()
      )
    } else {
      mPresenter.loadDate(page.toString(),
          mobileId,
          attendanceType,
          classIds,
          mpowerId.toString(),
          mSchoolId,
          "api/scoreAccount/scoreClassRankList",
          powerType?.toString()
      )
    }

  }

  override fun getRecyerViewLayoutID(): Int {
    return R.id.mRecyclerView
  }

  override fun getStateLayoutID(): Int {
    return 0
  }

  override fun getPullRefreshLayoutID(): Int {
    return 0
  }

  override fun loadError(errorMsg: String) {
    hideDialog()
    // Only a pending page request with page above 0 is undone: a failed page 2 sets page back to
    // 1, so the next pull-up asks for page 2 again.
    if (pageLoading && page > 0) page--
    pageLoading = false
    showMessage(errorMsg)
  }

  override fun loadSuccess(fromJson: RegisterRanking?) {
    hideDialog()
    pageLoading = false
    if (fromJson != null) {
      // A null response leaves the rows as they were, and the adapter is still notified.
      mRankingData.addAll(fromJson.returnValue.listVo)
    }
    mAdapter?.notifyDataSetChanged()
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.img_back -> finish()
    }
  }

  override fun mPresenterCreate(): ClassRegisterRankingActivityPresenter {
    // Builds the component from the application's component and injects this activity, which fills
    // mPresenter before it is returned.
    val daggerCompcoent = DaggerDaggerCompcoent.builder().appCompcoent(
        (context.application as AppApplication).appCompcoent).build()
    daggerCompcoent.inject(this)
    return mPresenter
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_class_register_ranking
  }

  companion object {
    /**
     * Only classActivityType is compared in this class; any value other than 0 picks the general
     * ranking.
     */
    val namolActivityType = 1
    val classActivityType = 0
  }
}
