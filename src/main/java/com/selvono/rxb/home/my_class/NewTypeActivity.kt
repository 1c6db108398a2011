/*
 * Provides a screen for entering a reward or punishment record for one or more students or for a
 * whole class, all passed in through the intent. The presenter loads a two-level list of
 * categories and their items, a list of selectable terms and a flag that decides whether scores
 * are shown. Its callbacks fill the lists and adapters held here. The user picks one item in the
 * right-hand list, plus a time, terms, optional images and a comment. The save button copies the
 * picked item into fields through updateView and sends everything in one postData call; load and
 * post errors re-enable the button, and a successful post closes the screen.
 */
package com.selvono.rxb.home.my_class

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.MyListAdapter
import com.selvono.rxb.home.evaluation.adapter.GridImageAdapter
import com.selvono.rxb.home.evaluation.bean.DateBean
import com.selvono.rxb.home.evaluation.bean.PunishTypeBean.OffenseInfo
import com.selvono.rxb.home.evaluation.bean.PunishTypeBean.PunishTypeBean
import com.selvono.rxb.home.evaluation.bean.PunishTypeBean.ReturnValue
import com.selvono.rxb.home.message.SendMessageActivity
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.DialogUtil
import com.selvono.rxb.util.PermissionUtils
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.FullyGridLayoutManager
import kotlinx.android.synthetic.main.activity_new_type.*
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class NewTypeActivity : BaseMVPActivity<IViewInterface.NewTypeActivityIView ,NewTypeActivityPresenter >(),IViewInterface.NewTypeActivityIView{


    /**
     * Filled by the Dagger inject call in mPresenterCreate; because the property is lateinit, any
     * use before that call throws.
     */
    @Inject
    lateinit var  mPresenter:NewTypeActivityPresenter
    /**
     * Any failure reported for the type load replaces the content with the base class error view;
     * the message itself is not shown.
     */
    override fun loadTypeError(errorMsg: String) {
        showErrorView(null)
    }

    /**
     * Keeps the flag that the item adapter's score label reads. The item list is rebound only when
     * the value is 0, so with 1 the rows already bound keep their labels until the next refresh.
     */
    override fun loadfindIsReduceSuccess(findIsReduce: Int) {
        this.findIsReduce = findIsReduce
        if (findIsReduce == 0) {
            personRecyclerAdpter?.notifyDataSetChanged()
        }
    }

    /**
     * Replaces the term list and takes the first entry as the default term name and id shown on
     * textSubjectType. Example: entries A (id 5) and B (id 8) give timeSetId "5". No entry is
     * marked selected, so the dialog still needs a tap before it accepts. The dialog is shown only
     * if dateDialog has already built it.
     */
    override fun loadDateDataSuccess(fromJson: DateBean?) {
        mDateDatas.clear()
        fromJson?.returnValue?.let { mDateDatas.addAll(it) }
        if (mDateDatas.isNotEmpty()) {
            val valuebean = mDateDatas[0]
            timeSetName = valuebean.courseTypeName
            timeSetId = valuebean.id.toString()
            textSubjectType.text = timeSetName
        }
        mDateAdapter?.notifyDataSetChanged()
        mDateDialog?.show()
    }

    /**
     * Keeps the save button disabled so no second post can start before finish takes effect.
     */
    override fun postSuccess(message: String?) {
        text_publish.isEnabled = false
        hideDiaLogView()
        showMessage(message)
        finish()
    }

    /**
     * Builds the component from the application's shared component and injects this activity, so
     * mPresenter is set before it is returned. The cast assumes the application object is an
     * AppApplication.
     */
    override fun mPresenterCreate(): NewTypeActivityPresenter? {
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build().inject(this)


        return  mPresenter
    }
    /**
     * 得到上传的选择多种学生录入
     */
    private var gradeId: String? = null
    private var gradeName: String? = null
    private var classId: String? = null
    private var className: String? = null
    private var studentName: String? = null
    private var studentId: String? = null
    private var studentImages: String? = null
    /**
     * mobileId and creator come from the stored user info in initData, not from the intent.
     */
    private var mobileId: String? = null
    private var creator: String? = null
    /**
     * 奖惩大类ID
     */
    private var typeCategory: String? = null
    /**
     * 奖惩小类名称
     */
    private var subTypeName: String? = null
    /**
     * 奖惩大类名称
     */
    private var typeName: String? = null
    /**
     * 分数
     */
    private var score: String? = null
    /**
     * 时间ID
     */
    private var timeSetId: String? = null
    /**
     * 学期名称
     */
    private var timeSetName: String? = null
    /**
     * 时间
     */
    private var offenseTimeStr: String? = null
    /**
     * 评语
     */
    private var offenseDescription: String? = null
    /**
     * Set from the picked item in updateView and sent as the offense id.
     */
    private var offenseId: String? = null
    /**
     * 是奖励还是处罚同步公告所用
     */
    private var bonusOrMalus: String? = null


    /**
     * Index in personClasslist of the highlighted category; reset to 0 whenever loadSuccess
     * replaces the lists.
     */
    var checkedClassPosition: Int = 0


    /**
     * 班主任姓名
     */
    private var headTeacher: String? = null
    /**
     * 学校名称
     */
    private var schoolName: String? = null

    /**
     * Search text passed to loadData; it stays empty until the search action runs, so the first
     * load sends an empty name.
     */
    private var offenseName: String?= ""
    private var customDatePicker1: CustomDatePicker? = null
    /**
     * Built in initDatePicker with the pattern yyyy-MM-dd HH:mm; the time field's click listener
     * formats the current time with it as the picker's start value.
     */
    private var sdf: SimpleDateFormat? = null

    /**
     * 是不是直接可以回复（1是0否）
     */
    private var isSynchro: Int? = 0
    /**
     * 判断是否录入班级扣分
     * 0：录入班级扣分
     * 1：录入学生扣分
     */
    private var isReduce = 0
    /**
     * Created lazily by dateDialog; both this adapter and mDateDialog stay null until
     * textSubjectType is first tapped.
     */
    private var mDateAdapter: MyBaseRecyclerAdapter<DateBean.ReturnValuebean>? = null
    /**
     * Shared by the term adapter and the dialog's confirm handler; each entry's isSelceted flag
     * holds its selection state.
     */
    private val mDateDatas = ArrayList<DateBean.ReturnValuebean>()

    private var schoolId:String? = ""
    private var createMobileId:String? = ""
    /**
     * The defaults -1 and 10 hold only until initData reads the highest stored power; both values
     * are sent as strings in postData.
     */
    private var powerId:Int? = -1
    private var powerType : Int? = 10

    /**
     * 点击右侧项目的对象
     */
    private var checkPersonBean: OffenseInfo? = null
    override fun getLayoutId(): Int {
       return   R.layout.activity_new_type
    }
    /**
     * Image grid adapter shown in mPicRecycler; it is handed selectList again after each gallery
     * result.
     */
    private var adapter: GridImageAdapter? = null
    private var themeId: Int = 0

    /**
     * Read each time the gallery opens, and restored to 3 when the adapter reports that the grid
     * was emptied.
     */
    private var maxSelectNum = 3

    private var chooseMode = PictureMimeType.ofImage()
    private val aspect_ratio_x: Int = 16
    private val aspect_ratio_y: Int = 9

    /**
     * Media chosen in the gallery; replaced in onActivityResult and sent as the last postData
     * argument.
     */
    private var selectList: List<LocalMedia> = ArrayList()
    /**
     * Opens the gallery for up to maxSelectNum items with the current selectList preselected, so
     * earlier picks stay chosen. The result arrives in onActivityResult under CHOOSE_REQUEST.
     * Settings are read at tap time, so changes to maxSelectNum or chooseMode apply to the next
     * open.
     */
    private val onAddPicClickListener = GridImageAdapter.onAddPicClickListener {
        PictureSelector.create(this@NewTypeActivity)
                .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)//主题样式设置 BuildConfig.APP_THEME_ID %例如：R.style.picture.white.style
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(false)// 裁剪是否可放大缩小图片 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code

    }

    /**
     * Wires the header, time, save, search, term and scope controls; every network action goes
     * through mPresenter.
     */
    override fun setListener() {
        text_image.setOnClickListener { showImage() }
        img_back.setOnClickListener { finish() }
        text_id.setOnClickListener { showImage() }
        // typeCategory is assigned only in updateView, so before the first save attempt it is null
        // and the picker includes hours and minutes. When it is "1", only the date is picked.
        textTime.setOnClickListener {
            if ("1" == typeCategory) {
                customDatePicker1?.showSpecificTime(false)
                customDatePicker1?.show(sdf?.format(Date()))
            } else {
                customDatePicker1?.showSpecificTime(true)
                customDatePicker1?.show(sdf?.format(Date()))
            }

        }
        // The button is disabled first so repeated taps cannot post twice. It is enabled again on
        // the missing-item path here and in loadError.
        text_publish.setOnClickListener  {
            text_publish.isEnabled = false

            if (checkPersonBean == null) {
                showMessage("请选择具体考勤小类")
                text_publish.isEnabled = true
                return@setOnClickListener
            }
            showLoodingDialog(null);
            // The comment text and the picked item are copied into fields right before posting, so
            // any edits made after an earlier attempt are included.
            offenseDescription=etContent.text.toString()
            updateView(checkPersonBean)
            // 0 when the teacher scope radio is checked, otherwise 1, matching the value the scope
            // listener stores in isReduce.
            var typeState = if (typeTeacherRadio.isChecked) 0 else 1
            mPresenter.postData(mobileId,studentId,studentName,gradeId,gradeName,schoolId,studentImages,headTeacher,
                    schoolName, classId,className,score,offenseId,creator,bonusOrMalus,typeName,typeCategory,
                    subTypeName,offenseTimeStr,timeSetId, timeSetName,offenseDescription,createMobileId,powerId?.toString(),
                    powerType?.toString(),typeState.toString(),checkPersonBean?.isPunish,isSynchro,selectList
            )
        }
        // Reloads the category tree filtered by the typed name; loadSuccess then resets the
        // highlighted category to the first one.
        edit_search.setOnSearchClickListener  { view, s ->
            offenseName = edit_search.text.toString()
            mPresenter.loadData(schoolId,offenseName)
        }
        // Builds the term dialog on first tap. With no terms cached, it reloads them and
        // loadDateDataSuccess shows the dialog; otherwise the cached list is shown as it stands.
        textSubjectType.setOnClickListener {
            if (mDateDialog == null) {
                dateDialog()
            }
            if (mDateDatas.size == 0) {
                mPresenter.loadDateData(schoolId)
            } else {
                mDateDialog?.show()
            }
        }
        // Switching scope changes which rows show the sync checkbox and the score label, so all
        // item rows are rebound.
        typeRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            isReduce = if (typeTeacherRadio.isChecked) {
                0
            } else {
                1
            }
            personRecyclerAdpter?.notifyDataSetChanged()
        }
    }
    /**
     * studentImages is a comma-separated list; each part becomes one preview entry, and the
     * preview opens at index 0. A null value previews an empty list.
     */
    private fun showImage() {
        val list = ArrayList<LocalMedia>()
        studentImages?.split(",")?.forEach {
            list.add(LocalMedia(it))
        }
        PictureSelector.create(context)
                .themeStyle(themeId)// 主题样式设置 BuildConfig.APP_THEME_ID 需注意引用
                .openExternalPreview(0, list)
    }

       /**
        * Order matters here. The lists, image grid and picker are built before startRefresh, whose
        * callbacks notify those adapters. schoolId is read before startRefresh because loadData
        * sends it.
        */
       override fun initData(savedInstanceState: Bundle?) {
           showStatusBar()
           text_image.text = "头像"
           text_publish.text = "保存"
           text_publish.visibility = View.VISIBLE
           gradeId = intent.getStringExtra("gradeId");
           gradeName = intent.getStringExtra("gradeName");
           classId = intent.getStringExtra("classId");
           className = intent.getStringExtra("className");
           studentId = intent.getStringExtra("studentId");
           studentName = intent.getStringExtra("studentName");
           studentImages = intent.getStringExtra("studentImages");
           headTeacher = intent.getStringExtra("headTeacher");
           // TextUtils.isEmpty also covers null, so the !! on studentName is only reached for a
           // non-empty value.
           if (TextUtils.isEmpty(studentName) || "全班" in studentName!!) {
               text_id.text = "录入" + className + "奖惩";
           } else {
               // Example: "A,B,C" gives the header 录入A等3人奖惩, using the first name and a count of
               // 3.
               val mList = studentName?.split(",");
               if (mList != null) {
                   text_id.text = "录入" + mList.get(0) + "等" + mList.size + "人奖惩";
               }
           }
           initView()
           initCamera()
           initDatePicker()
           schoolId = SharePareUtil.getUserInfo(context.applicationContext)?.schoolId
           startRefresh(true)
           schoolName = SharePareUtil.getUserInfo(context.applicationContext)?.schoolName;
           mobileId = SharePareUtil.getUserInfo(context.applicationContext)?.mobileId?.toString();
           creator = SharePareUtil.getUserInfo(context.applicationContext)?.userName;
           createMobileId = SharePareUtil.getUserInfo(context.applicationContext)?.mobileId?.toString();
           powerId = SharePareUtil.getMaxPower(context.applicationContext)?.powerId
           powerType = SharePareUtil.getMaxPower(context.applicationContext)?.powerType
           // A missing powerType counts as 5. Example: powerType 3 lies in 2..3, so the else
           // branch runs and powerId decides. powerType 5 with no teacher classes checks the
           // school radio. powerId 4 always picks the school radio, and the group is hidden below.
           if (!(2 <= (powerType ?: 5) && (powerType ?: 5) < 4)
               && SharePareUtil.getUserInfo(context.applicationContext)?.teacherSclassVos.isNullOrEmpty()) {
               typeSchoolRadio.isChecked = true
           } else {
               if (powerId == 4) {
                   typeSchoolRadio.isChecked = true
               } else {
                   typeTeacherRadio.isChecked = true
               }
           }
           if (powerId == 4) {
               typeRadioGroup.visibility = View.GONE
           }
           // Fetches the flag that, together with isReduce, decides whether item rows show a
           // score.
           mPresenter.loadfindIsReduce(schoolId)
           // Default time before any pick; the picker later overwrites offenseTimeStr in its own
           // format.
           offenseTimeStr = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date());
           textTime.text = offenseTimeStr
           mPresenter.loadDateData(schoolId)

       }


    /**
     * Sets up the four-column image grid in mPicRecycler, wired to onAddPicClickListener and to
     * previews of the chosen media.
     */
    private fun initCamera() {
        themeId = R.style.picture_default_style

        val manager = FullyGridLayoutManager(applicationContext, 4, GridLayoutManager.VERTICAL, false)
        mPicRecycler.layoutManager = manager
        adapter = GridImageAdapter(this, onAddPicClickListener)
        // Resets the type and the limit when the last image is removed, so the next gallery open
        // starts with images only and a limit of 3.
        adapter!!.setOnItemEmptyListener(object : SendMessageActivity.OnItemEmptyListener {
            override fun onItemEmpty() {
                // 清空图片后恢复默认的选择类型和数量
                chooseMode = PictureMimeType.ofImage()
                maxSelectNum = 3
            }
        })
        adapter!!.setList(selectList)
        adapter!!.setSelectMax(maxSelectNum)
        mPicRecycler.adapter = adapter
        // The preview is chosen by media type: 1 opens the image viewer at the tapped index, 2
        // plays the path as video and 3 plays it as audio; other values do nothing. The size check
        // avoids indexing an empty list.
        adapter!!.setOnItemClickListener { position, v ->
            if (selectList.size > 0) {
                val media = selectList[position]
                val pictureType = media.pictureType
                val mediaType = PictureMimeType.pictureToVideo(pictureType)
                when (mediaType) {
                    1 ->
                        PictureSelector.create(context).themeStyle(themeId).openExternalPreview(position, selectList)
                    2 ->
                        PictureSelector.create(context).externalPictureVideo(media.path)
                    3 ->
                        PictureSelector.create(context).externalPictureAudio(media.path)
                }
            }
        }
        PermissionUtils.getInstance().deletePermission(context)
    }

    /**
     * @param isShowLoadingView
     * @desc 请求后台接口数据
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        // Shows the loading dialog, then requests categories for the school and the current search
        // text; loadSuccess answers with showContentView.
        showLoodingDialog(null)
        mPresenter.loadData(schoolId,offenseName)
    }

    override fun loadSuccess(msg: PunishTypeBean?) {
        // Both lists are replaced. The first category is checked again and the item list shows
        // its items.
        personClasslist.clear()
        checkedClassPosition = 0
        personRecyclerDatasList.clear()
        msg?.let {
            personClasslist.addAll(it.returnValue)
            if (personClasslist.size > 0) {
                personRecyclerDatasList.addAll(personClasslist[0].offenseInfos)
            }
        }
        personClassListAdapter?.notifyDataSetChanged()
        personRecyclerAdpter?.notifyDataSetChanged()
        showContentView(null)
    }

    /**
     * Handles failures for both loading and posting: the dialog is hidden and a save button
     * disabled by a click is enabled again.
     */
    override fun loadError(msg: String) {
        hideDiaLogView()
        showMessage(msg)
        if (!text_publish.isEnabled) {
            text_publish.isEnabled = true
        }
    }

    /**
     * The adapter fields are filled in initView; the ?. calls in callbacks do nothing before that
     * runs.
     */
    private var  personClassListAdapter: MyBaseRecyclerAdapter<ReturnValue>?=null
    private var personGradeListAdapter:MyListAdapter<ReturnValue>? = null
    private var personRecyclerAdpter: MyBaseRecyclerAdapter<OffenseInfo>?=null
    private val personClasslist= ArrayList<ReturnValue>() //右边一级列表
    /**
     * Items of the highlighted category. The item adapter is bound to this same list, so it is
     * cleared and refilled in place rather than replaced.
     */
    private val personRecyclerDatasList=ArrayList<OffenseInfo>()
    /**
     * Stays 1 until loadfindIsReduceSuccess stores the server value; with 1 and class scope
     * (isReduce 0), the score label is hidden.
     */
    private var findIsReduce = 1

    private var mDateDialog: AlertDialog? = null

    /**
     * Builds the category list (mListView) and the item list (mRecyclerView). A category tap swaps
     * the items, and an item tap sets checkPersonBean.
     */
    private fun initView() {

        /**二级菜单*/
        mListView.layoutManager = LinearLayoutManager(applicationContext)
        personClassListAdapter= object : MyBaseRecyclerAdapter<ReturnValue>(R.layout.item_new_type_layout,personClasslist) {
            override fun convert(helper: BaseViewHolder?, classVosbean: ReturnValue) {
                helper?.setText(R.id.radio2, classVosbean.bonusOrMalus)
                // The highlight is by position, so only the row at checkedClassPosition is
                // checked.
                helper?.setChecked(R.id.radio2, helper.adapterPosition == checkedClassPosition )
            }
        }
       // Tapping the current category does nothing. Otherwise the old and new rows are rebound and
       // the item list is refilled. checkPersonBean is kept, so a pick made in another category
       // still counts for saving.
       personClassListAdapter?.setOnItemClickListener { adapter, view, position ->
           if (checkedClassPosition != position) {
               val oldChoosePosition1 = checkedClassPosition
               checkedClassPosition = position
               personRecyclerDatasList.clear()
               personRecyclerDatasList.addAll(personClasslist[position].offenseInfos)
               personClassListAdapter?.notifyItemChanged(oldChoosePosition1)
               personClassListAdapter?.notifyItemChanged(checkedClassPosition)
               personRecyclerAdpter?.notifyDataSetChanged()
           }


       }

        mListView.adapter = personClassListAdapter

        /**三级菜单*/
        mRecyclerView.layoutManager= LinearLayoutManager(applicationContext)
        personRecyclerAdpter= object : MyBaseRecyclerAdapter<OffenseInfo>(R.layout.item_type_new_search, personRecyclerDatasList) {
            override  fun convert(helper: BaseViewHolder, offenseInfosbean: OffenseInfo) {
                // The sync checkbox is visible only for items with isSynchro 1 in student scope,
                // the same test used for textFlipperStart.
                helper.setGone(R.id.checkSync, offenseInfosbean.isSynchro == 1 && isReduce == 1)
                // Icon rule: isReward not 0 gives the award icon; isReward 0 with isPunish not 0
                // gives the punishment icon; both 0 give no icon.
                helper.getView<CheckBox>(R.id.check).setCompoundDrawablesRelativeWithIntrinsicBounds(if (offenseInfosbean.isReward == 0) (if (offenseInfosbean.isPunish == 0) 0 else R.drawable.chufen) else R.drawable.jz_biaoshi, 0, 0, 0)
                helper.setText(R.id.check,offenseInfosbean.subTypeName)
                // Selection compares object identity with checkPersonBean, not ids or positions.
                helper.setChecked(R.id.checkSync, checkPersonBean === offenseInfosbean)
                helper.setChecked(R.id.check, checkPersonBean === offenseInfosbean)
                helper.setBackgroundRes(R.id.constraint_root, if (checkPersonBean === offenseInfosbean) R.drawable.bg_new_type else R.drawable.bg_new_type_normal)

                // The score label is hidden only for flag 1 in class scope. Example: a score of
                // -2.0 shows "-2.0" checked, and 1.5 shows "+1.5" unchecked.
                if (findIsReduce ==1 && isReduce == 0){
                    helper.setVisible(R.id.checkImage,false)

                }
                else {
                    helper.setVisible(R.id.checkImage,true)
                    val score = offenseInfosbean.score
                    val total = String.format(Locale.getDefault(), "%+.1f", score)
                    helper.setText(R.id.checkImage, total)
                    helper.setChecked(R.id.checkImage, score < 0)

                }



            }
        }
       mRecyclerView.adapter = personRecyclerAdpter
        // The previous row index is read from the old bean's position field, which is written here
        // on each pick.
        personRecyclerAdpter?.setOnItemClickListener {
            adapter, view, position ->


            val checkedFlag = checkPersonBean
            val checkPosition = if (checkedFlag != null) checkedFlag.position else -1
            // A position beyond the list leaves the old pick in place but still refreshes the
            // footer.
            if (position < personRecyclerDatasList.size) {
                checkPersonBean = personRecyclerDatasList[position]
                checkPersonBean?.position = position
                // 大类ID为0时保留小类自身的大类信息
                if (personClasslist.getOrNull(checkedClassPosition)?.bonusMalusId != 0) {
                    checkPersonBean?.bonusOrMalus=personClasslist.getOrNull(checkedClassPosition)?.bonusOrMalus
                    checkPersonBean?.bonusMalusId=personClasslist.getOrNull(checkedClassPosition)?.bonusMalusId?:0
                }
            }
            // The footer icon and text follow the same reward and punishment rule as the row
            // icons; the sync hint shows only in student scope.
            textFlipperEnd.setCompoundDrawablesRelativeWithIntrinsicBounds(if (checkPersonBean?.isReward == 0) (if (checkPersonBean?.isPunish == 0) 0 else R.drawable.chufen) else R.drawable.jz_biaoshi, 0, 0, 0)
            textFlipperEnd.text = if (checkPersonBean?.isReward == 0)
                (if (checkPersonBean?.isPunish == 0) "录入奖惩不涉及班级评分" else "自动对学生进行处分记录") else "自动颁发电子奖状"
            textFlipperStart.visibility = if (checkPersonBean?.isSynchro == 1 && isReduce == 1)
                View.VISIBLE else View.GONE
            // Rebinds the old row to clear its highlight, then rebinds the new row.
            if (checkPosition in 0..adapter.itemCount) {
                adapter.notifyItemChanged(checkPosition)
            }
            adapter.notifyItemChanged(position)

        }

    }



    /**
     * Called only from the save handler after checkPersonBean has been checked for null. The
     * typeCategory set here also decides whether the time picker is date-only.
     */
    private fun updateView(bestChuFenInfo: OffenseInfo?) {
        typeCategory = bestChuFenInfo?.bonusMalusId?.toString()
        subTypeName = bestChuFenInfo?.subTypeName
        typeName = bestChuFenInfo?.bonusOrMalus
        offenseId = bestChuFenInfo?.offenseId?.toString()
        isSynchro = bestChuFenInfo?.isSynchro
        bonusOrMalus = bestChuFenInfo?.bonusOrMalusType.toString()
        score = bestChuFenInfo?.score.toString()


    }
         /**
          * Builds the multi-select term dialog over mDateDatas; taps toggle isSelceted, and the
          * confirm handler joins the chosen ids and names.
          */
         fun dateDialog() {
        mDateAdapter = object: MyBaseRecyclerAdapter<DateBean.ReturnValuebean>(R.layout.item_dialog_type,mDateDatas) {
            override fun convert(helper: BaseViewHolder, dateBeanbean: DateBean.ReturnValuebean) {
                helper.setText(R.id.radio2, dateBeanbean.courseTypeName)
                helper.setChecked(R.id.radio2, dateBeanbean.isSelceted)
            }
        }

        mDateAdapter?.setOnItemClickListener { adapter, view, position ->

            mDateDatas[position].isSelceted=  !mDateDatas[position].isSelceted
            mDateAdapter?.notifyItemChanged(position)
        }
        mDateDialog = DialogUtil<DateBean.ReturnValuebean>(context).initClassDialog(2,mDateDatas, mDateAdapter)  {
            var builder = StringBuilder()
            var subjectName = StringBuilder()
            mDateDatas.forEach {
                if (it.isSelceted) {
                    builder.append(",").append(it.id)
                    subjectName.append(",").append(it.courseTypeName)
                }
            }
            // Each pick adds a leading comma, so replaceFirst drops the first one. Example: ids 3
            // and 7 give ",3,7", then "3,7", and names join the same way. With nothing selected,
            // the dialog stays open with a prompt.
            var subject = builder.toString().replaceFirst(",", "")
            if (!TextUtils.isEmpty(subject)) {
                timeSetName =subjectName.toString().replaceFirst(",", "")
                timeSetId = subject
                textSubjectType.text = timeSetName
                mDateDialog?.dismiss()
            } else {
                showMessage("请选择")
            }
        }
    }
    /**
     * The picker's range runs from the fixed start in the call up to the minute of creation; the
     * time field's listener opens it at the current time.
     */
    private fun initDatePicker() {
        sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        val now = sdf!!.format(Date())
        //初始化自定义选择器
        customDatePicker1 = CustomDatePicker(WeakReference<Context>(this@NewTypeActivity).get()!!, CustomDatePicker.ResultHandler { offenseTimeStr, flag ->
            this@NewTypeActivity.offenseTimeStr = offenseTimeStr
            // For typeCategory "1", only the part before the first space is shown, so a
            // "yyyy-MM-dd HH:mm" value shows as "yyyy-MM-dd". The stored offenseTimeStr still
            // holds the full text.
            if ("1" == typeCategory) {
                if (this@NewTypeActivity.offenseTimeStr != null) {
                    textTime.text = this@NewTypeActivity.offenseTimeStr!!.substring(0, this@NewTypeActivity.offenseTimeStr!!.indexOf(" "))
                }

            } else {
                textTime.text = this@NewTypeActivity.offenseTimeStr

            }

        }, "2010-01-01 00:00", now, "") //初始化前几年日期
        customDatePicker1!!.showSpecificTime(true) //显示时和分
        customDatePicker1!!.setIsLoop(false) //不允许循环滚动
    }

    /**
     * Only a successful gallery result replaces selectList and refreshes the grid; a cancel leaves
     * the earlier picks in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data)
            adapter?.setList(selectList)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun getPullRefreshLayoutID(): Int {
       return 0
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }
}
