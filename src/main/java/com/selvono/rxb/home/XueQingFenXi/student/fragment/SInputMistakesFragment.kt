/*
 * Lets a student-side user record a reflection on an exam, made of an exam name, a free-text
 * opinion and up to six images, and hands it to SInputMistakesFragmentPresenter for submission.
 * getInstance puts the major id and name into the arguments, and onCreate reads them back.
 * initData then builds the image grid and fills the student and class fields from stored user
 * info. The confirm click checks both text fields, shows a loading dialog and passes every field
 * plus selectList to postData. The presenter answers through postSuccess or loadError, while
 * images go through PictureSelector and come back in onActivityResult.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment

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
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SInputMistakesFragmentPresenter
import com.selvono.rxb.home.evaluation.adapter.GridImageAdapter
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.FullyGridLayoutManager

import javax.inject.Inject

class SInputMistakesFragment: BaseMVPFragment<IViewInterface.SInputMistakesFragmentView, SInputMistakesFragmentPresenter>(),
    IViewInterface.SInputMistakesFragmentView {
    /**
     * Left empty: nothing is reloaded on refresh in this fragment.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_s_input_mistakes
    }

    /**
     * Both this and getStateLayoutID return 0, so no pull-refresh or state layout id is supplied
     * to the base class.
     */
    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }
    /**
     * Closes the loading dialog opened by the confirm click and toasts the error text.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
    }
    /**
     * Disables confirm before finishing so the entry cannot be sent twice. It then closes the
     * loading dialog and toasts the server's msg, which is null when the response is null.
     */
    override fun postSuccess(fromJson: BaseResponse<*>?) {
        view!!.findViewById<TextView>(R.id.confirm).isEnabled=false
        hideDiaLogView()

        showMessage(fromJson?.msg)
        context?.finish()
    }
    /**
     * Defaults to "0", but onCreate overwrites it with the argument, which becomes null when the
     * fragment has no arguments.
     */
    private var majorId: String? = "0"
    /**
     * Read from the arguments in onCreate and sent to postData.
     */
    private var majorName: String? = null
    /**
     * Set in initData only for power id 4 or 3; any other power id leaves it and studentId null.
     */
    private var studentName:String?=null
    /**
     * Taken from schoolClassVo in initData whatever the power id.
     */
    private var className:String?=null
    private var studentId:String?=null
    private var classId:String?=null

    fun getMajorName(): String? {
        return majorName
    }

    fun setMajorName(majorName: String?) {
        this.majorName = majorName
    }


    fun getMajorId(): String? {
        return majorId
    }

    fun setMajorId(majorId: String?) {
        this.majorId = majorId
    }

    fun getStudentId(): String? {
        return studentId
    }

    fun setStudentId(studentId: String?) {
        this.studentId = studentId
    }

    fun getStudentName(): String? {
        return studentName
    }

    fun setStudentName(studentName: String?) {
        this.studentName = studentName
    }

    fun getClassId(): String? {
        return classId
    }

    fun setClassId(classId: String?) {
        this.classId = classId
    }

    fun getClassName(): String? {
        return className
    }

    fun setClassName(className: String?) {
        this.className = className
    }

    fun showMessage(message: String?) {
        ToastUtil.showShort(context, message)
    }

    /**
     * Wires two live character counters and the submit button; each lookup goes through view!!, so
     * this must run after the view exists.
     */
    override fun setListener() {
        view!!.findViewById<EditText>(R.id.editExamName).addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Shows the typed length against 12, for example five characters gives "5/12".
                view!!.findViewById<TextView>(R.id.editExamNameCount).text="${s?.length}/12"
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })
        // The opinion field's counter is written into the view with id editExamNameLabel, as
        // length/500.
        view!!.findViewById<EditText>(R.id.editExamScore).addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                view!!.findViewById<TextView>(R.id.editExamNameLabel).text="${s?.length}/500"
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })

        // Disables the button at once and turns it back on for each validation failure, so a
        // failed check never leaves it stuck.
        view!!.findViewById<TextView>(R.id.confirm).setOnClickListener {
            it.isEnabled=false
            // Both values are trimmed, so input made only of spaces counts as empty and is
            // rejected below.
            var examName=view!!.findViewById<EditText>(R.id.editExamName).text.toString().trim()
            var editExamScore=view!!.findViewById<EditText>(R.id.editExamScore).text.toString().trim()

            if(TextUtils.isEmpty(examName)){
                showMessage("请输入考试名字")
                it.isEnabled=true
                return@setOnClickListener
            }
            if(TextUtils.isEmpty(editExamScore)){
                showMessage("请输入您对此次考试的看法")
                it.isEnabled=true
                return@setOnClickListener
            }
            // Closed again by postSuccess or loadError when the presenter answers.
            showLoodingDialog("请稍候。。。")
           // Argument order is studentId, examName, majorName, majorId, opinion, studentName,
           // classId, className, then the selected media.
           mPresenter.postData(studentId,examName,majorName,majorId,editExamScore,studentName,classId,className,selectList)
            // The button comes back on as soon as postData returns; postSuccess turns it off
            // again.
            it.isEnabled=true

        }
    }



    companion object {
        /**
         * The "majorId" and "majorName" keys must match those read in onCreate.
         */
        fun getInstance(majorId:String,majorName: String): SInputMistakesFragment{
            val fragment = SInputMistakesFragment()
            val args = Bundle()
            args.putString("majorId", majorId)
            args.putString("majorName", majorName)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        majorId = arguments?.getString("majorId")
        majorName = arguments?.getString("majorName")
    }

    /**
     * Set by onAttach when the host context implements AddFragmentChangListener, or through
     * setChangeListener.
     */
    private var changeListener: AddFragmentChangListener? = null

    private var tempScore=0


    fun getChangeListener(): AddFragmentChangListener? {
        return changeListener
    }

    fun setChangeListener(changeListener: AddFragmentChangListener?) {
        this.changeListener = changeListener
    }

    fun getTempScore(): Int {
        return tempScore
    }

    fun setTempScore(tempScore: Int) {
        this.tempScore = tempScore
    }

    /**
     * Picks up the host as the change listener only when it implements the interface; otherwise
     * the field keeps its earlier value.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AddFragmentChangListener) {
            this.changeListener = context
        }
    }
    /**
     * lateinit, so touching it before mPresenterCreate runs inject throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: SInputMistakesFragmentPresenter

    /**
     * Builds the Dagger component on top of the application-wide component, which needs the
     * application to be an AppApplication or the cast fails. inject then fills mPresenter, which
     * is returned to the base class.
     */
    override fun mPresenterCreate(): SInputMistakesFragmentPresenter {
        val daggerCompcoent = DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build()
        daggerCompcoent.inject(this)
        return mPresenter
    }


    public val mData: List<MultiItemEntity> = ArrayList()

    private var adapter: GridImageAdapter? = null


    /**
     * initView runs first because it sets up the grid that the picker callbacks use.
     */
    override fun initData(savedInstanceState: Bundle?) {

        initView()
        var userInfo=SharePareUtil.getUserInfo(context.applicationContext)
        var schoolClassVo=userInfo?.schoolClassVo
        var minPower=SharePareUtil.getMinPower(context.applicationContext)
        var integer=minPower?.powerId
        if(integer!=null){
            // Power id 4 takes the student id and name from the user record itself, and power id 3
            // takes them from its schoolClassVo.
            when(integer){
                4->{
                    studentId=userInfo?.studentId
                    studentName=userInfo?.userName
                }
                3->{
                    studentId=schoolClassVo?.studentId?.toString()
                    studentName=schoolClassVo?.studentName
                }
            }
        }
       // When schoolClassVo or its classId is null, classId becomes null rather than the
       // string "null".
       classId=schoolClassVo?.classId?.toString()
        className=schoolClassVo?.className

    }

    /**
     * Given to the adapter, the picker's preselection and postData. onActivityResult changes it in
     * place, then notifies the adapter.
     */
    private var selectList= ArrayList<LocalMedia>()

    /**
     * The six-image limit goes both to the adapter and to the picker.
     */
    private val maxSelectNum = 6
    private var themeId = R.style.picture_default_style
    private val chooseMode = PictureMimeType.ofImage()
    /**
     * Passed to withAspectRatio as 16:9, though enableCrop(false) turns cropping off in the
     * picker.
     */
    private val aspect_ratio_x = 16
    private val aspect_ratio_y = 9
    private fun initView() {

        // Three-column vertical grid for the thumbnails.
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = FullyGridLayoutManager(context.applicationContext, 3, GridLayoutManager.VERTICAL, false)
        adapter = GridImageAdapter(context.applicationContext, onAddPicClickListener, R.layout._gv_filter_image)
        adapter?.setList(selectList)
        adapter?.setSelectMax(maxSelectNum)
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
        // The size check covers taps that arrive while nothing is selected. The media type comes
        // from pictureType: video and audio open in an external player, and images open a preview
        // of the whole list at the tapped position.
        adapter?.setOnItemClickListener { position, v ->
            if (selectList.size > 0) {
                val media = selectList[position]
                val mimeType = PictureMimeType.pictureToVideo(media.pictureType)
                when (mimeType) {
                    PictureConfig.TYPE_VIDEO -> // 预览视频
                        PictureSelector.create(this@SInputMistakesFragment).externalPictureVideo(media.path)
                    PictureConfig.TYPE_AUDIO -> // 预览音频
                        PictureSelector.create(this@SInputMistakesFragment).externalPictureAudio(media.path)
                    PictureConfig.TYPE_IMAGE -> // 预览图片
                        PictureSelector.create(this@SInputMistakesFragment)
                            .themeStyle(themeId) // 设置样式
                            .openExternalPreview(position, selectList)
                }
            }
        }
    }

    /**
     * Opens the image gallery for a multiple selection of one to six items with compression on.
     * The current selectList is passed in as preselected, so the picker returns the full new
     * selection under CHOOSE_REQUEST.
     */
    private val onAddPicClickListener = GridImageAdapter.onAddPicClickListener {
        PictureSelector.create(this@SInputMistakesFragment)
            .openGallery(chooseMode)
            .theme(themeId)
            .maxSelectNum(maxSelectNum)
            .minSelectNum(1)
            .imageSpanCount(4) // 每行显示个数
            .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选
            .previewImage(true) // 是否可预览图片
            .isCamera(true) // 是否显示拍照按钮
            .isZoomAnim(true) // 图片列表点击 缩放效果
            .enableCrop(false) // 是否裁剪
            .compress(true) // 是否压缩
            .synOrAsy(true) //同步true或异步false 压缩
            .glideOverride(160, 160) // glide 加载宽高
            .withAspectRatio(aspect_ratio_x, aspect_ratio_y) // 裁剪比例
            .isGif(false) // 是否显示gif图片
            .freeStyleCropEnabled(false) // 裁剪框是否可拖拽
            .circleDimmedLayer(false) // 是否圆形裁剪
            .showCropFrame(true) // 是否显示裁剪矩形边框
            .showCropGrid(true) // 是否显示裁剪矩形网格
            .openClickSound(false) // 是否开启点击声音
            .selectionMedia(selectList) // 是否传入已选图片
            .minimumCompressSize(100) // 小于100kb的图片不压缩
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Acts only on RESULT_OK for CHOOSE_REQUEST, so a cancelled picker leaves the selection
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调
                    val list = PictureSelector.obtainMultipleResult(data)
                    // The list is replaced, not appended to: with three images already chosen and
                    // one more picked, the picker returns all four, and those four become the
                    // selection.
                    selectList.clear()
                    selectList.addAll(list)
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }


}
