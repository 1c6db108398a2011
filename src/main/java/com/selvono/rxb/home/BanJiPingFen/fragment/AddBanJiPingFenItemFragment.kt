/*
 * Shows the Small and SmallDescription rows of one ReturnValue in a list where the user picks
 * scoring items, raises and lowers their scores and attaches one picture to a description row. The
 * ReturnValue arrives through the "itemBean" argument set by getInstance, is copied into mData in
 * onCreate, and mData backs the adapter built in initView. Child clicks change rows in place,
 * recompute the total of chosen Small rows with getTempScore_2 and push it to the host through
 * changeListener. Picture picking leaves through selectPic and returns in onActivityResult, with
 * selectPicPosition carrying the row index between the two calls.
 */
package com.selvono.rxb.home.BanJiPingFen.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.BanJiPingFen.AddFragmentChangListener
import com.selvono.rxb.home.BanJiPingFen.adapter.AddBanJiPingFenItemAdapter
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.ReturnValue
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.Small
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.SmallDescription
import com.selvono.rxb.presidenthome.attendance.PresidentAtterndenceExceptionPresent
import com.selvono.rxb.util.ToastUtil
import javax.inject.Inject

/**
 * Typed on the presenter interfaces only; the presenter instance itself is produced by Dagger in
 * mPresenterCreate.
 */
class AddBanJiPingFenItemFragment : BaseMVPFragment<IViewInterface.IPresidentAtterndenceExceptionView, PresidentAtterndenceExceptionPresent>(){




  companion object {
    /**
     * Stores itemBean as a Parcelable under the "itemBean" key, which onCreate reads back; a
     * fragment created any other way has a null parcelableBean and an empty list.
     */
    fun getInstance(itemBean: ReturnValue): AddBanJiPingFenItemFragment {
      return AddBanJiPingFenItemFragment().apply {
        arguments = Bundle().apply {
          putParcelable("itemBean", itemBean)
        }
      }
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.item_student_exception_item
  }

  override fun getPullRefreshLayoutID(): Int {
    return 0
  }

  override fun getStateLayoutID(): Int {
    return 0
  }

  override fun setListener() {

  }

  override fun startRefresh(isShowLoadingView: Boolean) {

  }

  @Inject
  lateinit var mPresenter: PresidentAtterndenceExceptionPresent

  var changeListener: AddFragmentChangListener? = null
  override fun onAttach(context: Context)  {
    super.onAttach(context)
    // The host is used as the score listener only when it implements AddFragmentChangListener;
    // otherwise changeListener stays null, and totals are still computed but reported to no one.
    if (context is AddFragmentChangListener) {
      changeListener = context
    }
  }

  private var mAdapter: AddBanJiPingFenItemAdapter? = null // 适配器
  var parcelableBean: ReturnValue? = null
  override fun onCreate(savedInstanceState: Bundle?) {

    super.onCreate(savedInstanceState)
    parcelableBean = arguments?.getParcelable("itemBean")
    // Fills mData only while it is empty, so a second onCreate on the same instance does not
    // duplicate rows; a null smallList leaves the list empty and the adapter shows its empty view.
    if (mData.isEmpty()) {
      if (!(parcelableBean?.smallList==null)) {
       mData.addAll(parcelableBean?.smallList!!)
      }
    }
  }
  override fun mPresenterCreate(): PresidentAtterndenceExceptionPresent {
    // The lateinit mPresenter is set only by inject(this), so injection must finish before it is
    // returned; the application object must be an AppApplication for the cast to succeed.
    DaggerDaggerCompcoent.builder()
        .appCompcoent((context.application as AppApplication).appCompcoent)
        .build()
        .inject(this)
    return mPresenter
  }

  override fun initData(savedInstanceState: Bundle?) {
    initView()
  }


  /* 初始化控件 */
  private fun initView() {
    requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context.applicationContext)
    // The adapter is given mData itself, so the in-place edits in the handlers below show up once
    // the matching notifyItemChanged runs.
    mAdapter = AddBanJiPingFenItemAdapter(mData,changeListener)
    requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    mAdapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View, p: Int ->
      when (view.id) {
        R.id.checkStatus -> {
          // By the time this runs the CheckBox has already flipped, so isChecked is the new state
          // and is copied into isChoose before the total is rebuilt.
          val tempIsCheck = (view as CheckBox).isChecked
          val small = mData[p] as Small
          small.isChoose = tempIsCheck
          if (tempIsCheck) {
            tempScore += small.someScore
          } else {
            tempScore -= small.someScore
          }
          // getTempScore_2 rebuilds tempScore from every chosen row, so the listener receives the
          // full sum, not the running adjustment made just above.
          changeListener?.onChange(getTempScore_2())


        }
        R.id.imgAdd -> {
          val small = mData[p] as Small
          var someScore = small.someScore

          val score = small.score
          // score holds the allowed range as "min~max"; a null score or any split that does not
          // yield exactly two parts skips the whole step with no change and no toast. An empty
          // bound counts as 0.
          val split = score?.split("~")
          if (split!=null&&split.size==2) {
            val myMinScore = split[0]
            val myMaxScore = split[1]
            var minScore = 0f
            var maxScore = 0f
            if (!TextUtils.isEmpty(myMinScore)) {
              minScore = myMinScore.toFloat()
              // A current value below the minimum is lifted to it first. Example: score "2~5" with
              // someScore 1 becomes 2, and since 5 > 2 the stored value becomes 3.
              if (someScore < minScore) {
                someScore = minScore

              }
            }
            if (!TextUtils.isEmpty(myMaxScore)) {
              maxScore = myMaxScore.toFloat()
            }
            // Steps are fixed at 1, so a value already at or above the maximum is left where it is
            // and a toast is shown instead.
            if (maxScore > someScore) {
              tempScore += 1f
              val small1 = mData[p] as Small
              small1.someScore = someScore + 1f

            } else {
              ToastUtil.showShort(context, "已达到最大值")
            }


            // The row is marked chosen even when the step was refused, so any press of + or − puts
            // it into the total.
            val small1 = mData[p] as Small
            small1.isChoose = true
            changeListener?.onChange(getTempScore_2())
            adapter!!.notifyItemChanged(p)

          }
        }
        // Mirror of imgAdd: a value above the maximum is first lowered to it, then stepped down by
        // 1 while it is still above the minimum. Example: "0~5" with someScore 7 becomes 5, then
        // 4.
        R.id.imgMinus -> {
          val small = mData[p] as Small
          var someScore = small.someScore

          val score = small.score
          val split = score?.split("~")

          if (split!=null&&split.size==2) {
            val myMinScore = split[0]
            val myMaxScore = split[1]
            var minScore = 0f
            var maxScore = 0f
            if (!TextUtils.isEmpty(myMinScore)) {
              minScore = myMinScore.toFloat()
            }
            if (!TextUtils.isEmpty(myMaxScore)) {
              maxScore = myMaxScore.toFloat()
              if (someScore > maxScore) {
                someScore = maxScore

              }
            }
            if (minScore < someScore) {
              tempScore += -1f
              val small1 = mData[p] as Small
              small1.someScore = someScore + -1f

            } else {
              ToastUtil.showShort(context, "已达到最小值")
            }

            val small1 = mData[p] as Small
            small1.isChoose = true
            changeListener?.onChange(getTempScore_2())
            adapter!!.notifyItemChanged(p)
          }
        }
        R.id.textPic -> {
          // Remembers which row asked for a picture; onActivityResult reads this index once the
          // gallery returns.
          selectPicPosition = p
          selectPic()


        }
        // Removing the picture only clears localMedia on that SmallDescription row and redraws
        // that one row.
        R.id.textPicDelete -> {

          (mData[p] as SmallDescription).localMedia = null
          adapter!!.notifyItemChanged(p)

        }
      }
    }
    // Shown by the adapter whenever mData has no rows, such as when the item had no smallList.
    mAdapter?.emptyView = LayoutInflater.from(context.applicationContext).inflate(R.layout.empty, null)
  }
                                                                            
  /**
   * Row index of the last textPic click; it starts at 0 and keeps its value between picks.
   */
  private var selectPicPosition: Int = 0
  //添加图片
  @SuppressLint("CheckResult")
  private fun selectPic() {
    // 进入相册
    PictureSelector.create(this@AddBanJiPingFenItemFragment)
        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
        .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
        .maxSelectNum(1)// 最大图片选择数量
        .minSelectNum(1)// 最小选择数量
        .imageSpanCount(4)// 每行显示个数
        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
        .previewImage(true)// 是否可预览图片
        .isCamera(true)// 是否显示拍照按钮
        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
        .enableCrop(false)// 是否裁剪
        .compress(true)// 是否压缩
        .synOrAsy(true)//同步true或异步false 压缩 默认同步
        .glideOverride(160, 160)// glide 加载宽高

        .isGif(false)// 是否显示gif图片 默认false


        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 默认false
        .circleDimmedLayer(false)// 是否圆形裁剪 默认false
        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false 默认true
        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false 默认true
        .openClickSound(false)// 是否开启点击声音 默认false
        .isDragFrame(false)// 是否可拖动裁剪框默认false
        .cropCompressQuality(70)// 裁剪压缩质量 默认100
        .minimumCompressSize(100)// 小于100kb的图片不压缩
        .forResult(PictureConfig.CHOOSE_REQUEST)
  }

  //获取所选内容的成绩
  var tempScore = 0f
  /**
   * Recomputes from scratch: tempScore is zeroed, then the someScore of every Small with isChoose
   * set is added, and other row types are skipped. The result is Float.toString, e.g. chosen
   * values 3 and 2.5 give "5.5", and no chosen rows give "0.0".
   */
  fun getTempScore_2(): String {
    tempScore = 0f
    for (multiItemEntity in mData) {
      if (multiItemEntity is Small) {
        val small = multiItemEntity
        val score = small.someScore
        if (small.isChoose) {
          tempScore += score

        }
      }

    }
    return tempScore.toString()
  }

  /**
   * Redraws every row; because the adapter shares mData, bulk edits to that list need only this
   * call.
   */
  fun notifyDataChange(){
    mAdapter?.notifyDataSetChanged()

  }


  /**
   * Shared row list: filled in onCreate, handed to the adapter in initView and indexed by adapter
   * position in every click handler, so its order must match what the adapter shows.
   */
  val mData = mutableListOf<MultiItemEntity>()

  /**
   * Reused buffer for the gallery result; it is cleared before each fill.
   */
  private var selectList: MutableList<LocalMedia> = mutableListOf()
  @SuppressLint("CheckResult")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Canceled picks and any other result code leave the row unchanged.
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        // This must match the request code passed to forResult in selectPic.
        PictureConfig.CHOOSE_REQUEST -> {
          val smallDescription = mData[selectPicPosition] as SmallDescription
          // 图片选择结果回调
          selectList.clear()
          selectList.addAll(PictureSelector.obtainMultipleResult(data))
          selectList.let {
            // Only the first picked image is kept, in line with maxSelectNum(1) in selectPic; an
            // empty result leaves any earlier picture in place.
            if(selectList.isNotEmpty()){
              smallDescription.localMedia=selectList[0]

            }


          }


          // Redraws only the row that asked for the picture.
          mAdapter?.notifyItemChanged(selectPicPosition)
        }
      }
    }

  }
}
