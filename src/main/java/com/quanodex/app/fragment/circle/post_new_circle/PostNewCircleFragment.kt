/*
 * Lets a user write a circle post, attach up to six images or one video, set who may see it and,
 * for some post kinds, pick a class, then sends it through the presenter. initView builds the
 * picture list with an add tile as header and sets visibility and default class ids from stored
 * roles and bigType; initListener wires deletions, previews, the text counter and the radio
 * buttons. The add tile leads to a kind dialog, a permission request and the gallery, whose
 * results return in onActivityResult; class picks return in onFragmentResult. The toolbar's right
 * button validates and posts.
 */
package com.quanodex.app.fragment.circle.post_new_circle

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ds.permission.PermissionConfig
import com.ds.permission.PermissionManager
import com.ds.permission.ResultCall
import com.jakewharton.rxbinding2.widget.RxTextView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.common_base.AbstractBaseFragment
import com.selvono.rxb.base.common_base.AppToolBar
import com.selvono.rxb.new_pages.adapter.SelectedPictureAdapter
import com.selvono.rxb.new_pages.dialog.ItemDialog
import com.selvono.rxb.new_pages.fragment.class_selector.ClassResult
import com.selvono.rxb.new_pages.fragment.class_selector.ClassSelectorFragment
import com.selvono.rxb.new_pages.fragment.school_curture.post_new_circle.PostNewCirclePresenter
import com.selvono.rxb.new_pages.utils.LogUtil
import com.selvono.rxb.new_pages.utils.Toast
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import kotlin.jvm.JvmStatic
import kotlinx.android.synthetic.main.fragment_post_new_circle.*

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class PostNewCircleFragment : AbstractBaseFragment<PostNewCirclePresenter>(), PostNewCircleContract.View, View.OnClickListener {
    /**
     * The right-hand text is the submit button, handled in toolBarClick under btnTitleRight.
     */
    override fun setToolBar(toolBar: AppToolBar) {
        toolBar.setLeftArrowCentreTextRightText(_mActivity, "", true, "发布")
        toolBar.setOnToolBarClickListener(this)
    }


    /**
     * Post kind from the arguments; 0, 1 and 2 choose the visibility and class rules in initView
     * and toolBarClick, and it must be non-null before choosing a class or posting.
     */
    var bigType: Int? = null
    /**
     * 2 when rbClassGrow is checked, 1 for rbClassGlory, otherwise null, and passed to postNew as
     * is.
     */
    var type: Int? = null
    private var maxPower = 0
    /**
     * The add tile; it is removed when selected reaches maxSelected and put back when a deletion
     * drops below that.
     */
    private lateinit var headerView: View
    /**
     * Number of media in the adapter, raised by the batch size in onActivityResult and lowered by
     * one per deletion.
     */
    private var selected = 0
    /**
     * Mirrors etCircleTitle; an empty value makes the submit button show a prompt instead of
     * posting.
     */
    var circleContent: String = ""
    private var selectedPictureAdapter: SelectedPictureAdapter? = null
    private var file: List<LocalMedia> = ArrayList()
    /**
     * 6 for images and 1 for video, set when a kind is picked in the dialog.
     */
    private var maxSelected = 6
    /**
     * isOpen and isScret together give the audience: all school 1/0, chosen classes 0/0, secret
     * 0/1; the defaults match all school.
     */
    private var isOpen = 1
    private var isScret = 0
    var selectorType = PictureMimeType.ofImage()

    /**
     * Ids of the target grade and class; empty until filled from user info or a class pick, and an
     * empty classIds blocks posting for bigType 0 and 1.
     */
    private var gradeIds = ""
    private var classIds = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bigType stays null; with arguments that lack the key, getInt gives 0.
        arguments?.let {
            bigType = it.getInt(ARG_PARAM1)
        }

    }

    override fun initinject() {
        fragmentComponent.inject(this)
    }

    override fun initListener() {
        btnChooseClass.setOnClickListener(this)
        // Uses ?. so nothing is registered if initView has not yet created the adapter.
        selectedPictureAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.btnDelete) {
                adapter.remove(position)
                // At the limit the add tile had been removed, so it comes back before the count
                // drops; deleting from 6/6 restores the tile and shows 5/6.
                if(selected == maxSelected) {
                    adapter.addHeaderView(headerView)
                }
                selected--
                tvSelectedNum.text = "$selected/$maxSelected"
            }
        }
        // Opens a full-screen preview of all picked media, starting at the tapped index.
        selectedPictureAdapter?.setOnItemClickListener { adapter, _, i ->
            PictureSelector.create(_mActivity)
                    .themeStyle(R.style.picture_default_style) // xml设置主题
                    .openExternalPreview(i, adapter.data as? List<LocalMedia>)
        }
        // RxBinding emits the current text on subscribe and then on each change, so the counter is
        // right from the start; the toast only warns at 200 characters.
        RxTextView.textChanges(etCircleTitle)
                .subscribe { text ->
                    tvTypedNum.text = text.length.toString() + "/" + "200"
                    circleContent = text.toString()
                    if(text.length >= 200) {
                        Toast.show("你已经输入了200个字")
                    }
                }
        // Each radio listener acts only when its button becomes checked, so unchecking the
        // previous one leaves the flags as set.
        rbAllSchool.setOnCheckedChangeListener { _, p1 ->
            if (p1) {
                isScret = 0
                isOpen = 1
            }
        }
        rbChooseClass.setOnCheckedChangeListener { _, p1 ->
            if (p1) {
                isScret = 0
                isOpen = 0
            }
        }
        rbSceret.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                isScret = 1
                isOpen = 0
            }
                    }
        rbClassGrow.setOnCheckedChangeListener { _, p1 -> if (p1) this.type = 2 }
        rbClassGlory.setOnCheckedChangeListener { _, p1 -> if (p1) this.type = 1 }
    }

    override fun initView() {
        // The !! calls throw if no minimum or maximum power has been stored.
        val minPower = SharePareUtil.getMinPower(AppApplication.context)
        maxPower = minPower!!.powerId
        tvSelectedNum.text = "$selected/$maxSelected"
        selectedPictureAdapter = SelectedPictureAdapter(file)
        rvPickerImg.layoutManager = LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false)
        rvPickerImg.adapter = selectedPictureAdapter
        // Tapping the tile asks for image or video before opening the gallery.
        headerView = getHeaderView {
            LogUtil.d("headerView")
            val items: ArrayList<String> = ArrayList()
            items.add("图片")
            items.add("视频")
            val itemDialog = ItemDialog(_mActivity)
            itemDialog.setTitle("种类")
                    .setItem(items) {
                        val newType = if (it == "图片") PictureMimeType.ofImage() else PictureMimeType.ofVideo()
                        // Kinds cannot be mixed: with 2 images picked, choosing video shows a
                        // toast and keeps image mode and the limit of 6.
                        if (selected > 0 && newType != selectorType) {
                            Toast.show("图片和视频不能同时发布")
                            return@setItem
                        }
                        selectorType = newType
                        maxSelected = if (it == "图片") 6 else 1
                        selectPicture()
                    }
                    .setCancelButton("取消") { it.dismiss() }
                    .show()
        }
        // Adds the tile as a header so it stays before the picked items in the horizontal row.
        selectedPictureAdapter?.addHeaderView(headerView, selectedPictureAdapter!!.data.size + 1, 0)
        val maxRole = SharePareUtil.getMaxPower(AppApplication.context)!!
        // For bigType 0 only powerId 2 may choose audience and class; everyone else posts with
        // isOpen 0 to the class from user info, and when powerType is 1 the first parentSclassVos
        // entry replaces it.
        when (bigType) {
            0 -> {
                if(maxRole.powerId == 2) {
                    rg1.visibility = View.VISIBLE
                    rg2.visibility = View.VISIBLE
                    btnChooseClass.visibility = View.VISIBLE
                } else {
                    isOpen = 0
                    rg1.visibility = View.GONE
                    rg2.visibility = View.GONE
                    btnChooseClass.visibility = View.GONE
                    val userInfo = SharePareUtil.getUserInfo(AppApplication.context)
                    // If any link in the chain is null, the id is left as an empty string.
                    classIds = userInfo?.schoolClassVo?.classId?.toString() ?: ""
                    gradeIds = userInfo?.schoolClassVo?.gradeId?.toString() ?: ""
                    if(maxRole.powerType == 1 ) {
                        classIds = userInfo?.parentSclassVos?.firstOrNull()?.classId?.toString() ?: ""
                        gradeIds = userInfo?.parentSclassVos?.firstOrNull()?.gradeId?.toString() ?: ""
                    }

                }
            }
            // For bigType 1 the class button is shown only for powerId 2; otherwise its visibility
            // stays as the layout sets it.
            1 -> {
                if(maxRole.powerId == 2) {
                    btnChooseClass.visibility = View.VISIBLE
                }
            }
            // bigType 2 needs no class, so the button is hidden and posting skips the class check.
            2 -> {
                btnChooseClass.visibility = View.GONE
            }
        }

    }

    private fun getHeaderView(clickEvent: (View) -> Unit): View {
        val inflater = layoutInflater
        // Passing the parent with attach false lets the inflater resolve layout params without
        // adding the view; they are then replaced with wrap-content ones.
        val view = inflater.inflate(R.layout.view_add_image, rvPickerImg.parent as ViewGroup, false)
        view.setOnClickListener { clickEvent(it) }
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Request 1 is the class selector started in onClick, and result code 1 carries its single
        // pick.
        when (requestCode) {
            1 -> {
                if (resultCode == 1) {
                    val singleResult = data?.getParcelable<ClassResult>("single_result")
                    if (null != singleResult) {
                        // Prefixing a comma and dropping the first character gives back the plain
                        // value: gradeId 3 becomes ",3" and then "3".
                        gradeIds = "," + singleResult.gradeId
                        classIds = "," + singleResult.classId
                        var className = "," + singleResult.className
                        gradeIds = gradeIds.substring(1, gradeIds.length)
                        classIds = classIds.substring(1, classIds.length)
                        className = className.substring(1, className.length)
                        btnChooseClass.text = className
                    }
                }

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.d("$requestCode|||$resultCode")
        // Picked items are appended and counted; 4 of 6 plus 2 new reaches 6/6, so the add tile is
        // removed.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            val list = PictureSelector.obtainMultipleResult(data)
            selectedPictureAdapter?.addData(list)
            selected += list.size
            tvSelectedNum.text = "$selected/$maxSelected"
            if(selected == maxSelected) {
                selectedPictureAdapter?.removeHeaderView(headerView)
            }
        }
    }

    internal fun selectPicture() {
        // Storage read and write permissions must be granted first, with an explanation dialog
        // shown.
        val config = PermissionConfig.Builder()
                .setShowInstructionDialog(true)
                .setExplanation("1.申请文件读写权限，用于打开相册选择和展示图片")
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .build()
        val resultCall = object : ResultCall {
            override fun granted() {
                // The gallery is limited to the remaining slots, maxSelected minus selected, so 6
                // - 2 = 4; the pick returns in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this@PostNewCircleFragment)
                        .openGallery(selectorType)
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(maxSelected - selected) // 最大图片选择数量 int
                        .minSelectNum(1) // 最小选择数量 int
                        .imageSpanCount(3) // 每行显示个数 int
                        .selectionMode(2) // 多选 or 单选
                        .previewImage(true) // 是否可预览图片 true or false
                        .previewVideo(true) // 是否可预览视频 true or false
                        .enablePreviewAudio(true) // 是否可播放音频 true or false
                        .isCamera(true) // 是否显示拍照按钮 true or false
                        .compress(true)// 是否压缩 true or false
                        .freeStyleCropEnabled(true) // 裁剪框是否可拖拽 true or false
                        .isGif(true) // 是否显示gif图片 true or false
                        .previewEggs(true) // 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                        .minimumCompressSize(2000)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
            }


            // The same toast shows whether or not the user chose never to be asked again.
            override fun denied(never: Boolean) {
                ToastUtil.showShort(requireContext().applicationContext, "打开手机相册需要相册和读文件权限!")
            }

        }
        PermissionManager.get().inject(this).request(resultCall, config)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // bigType!! throws if the fragment was created without arguments; the pick comes back
            // in onFragmentResult under request 1.
            R.id.btnChooseClass -> startForResult(ClassSelectorFragment.newInstance(true, bigType!!), 1)
        }
    }

    override fun toolBarClick(v: View) {
        when (v.id) {
            R.id.btnTitleLeft -> {
                onBackPressedSupport()
            }

            R.id.btnTitleRight -> {
                val list = selectedPictureAdapter?.data
                // Checks run in order: text first, then a class for bigType 0 or 1; type and the
                // media list may be null.
                if (circleContent != "") {
                    if(bigType != null  && bigType == 0) {
                        if(classIds == "") {
                            Toast.show("请选择一个班级")
                            return
                        }
                    }
                    if(bigType != null  && bigType == 1) {
                        if(classIds == "") {
                            Toast.show("请选择一个班级")
                            return
                        }
                    }
                    mPresenter?.postNew(bigType!!, classIds, gradeIds, type, isOpen,isScret,list as ArrayList<LocalMedia>?, circleContent)
                } else {
                    Toast.show("请输入内容")
                }
            }
        }
    }

    /**
     * A successful post leaves the page the same way as the back arrow.
     */
    override fun postSuccess() {
        onBackPressedSupport()
    }

    override fun onBackPressedSupport(): Boolean {
        // With no fragment below this one the whole activity closes; returning true consumes the
        // back press.
        if (preFragment == null) {
            _mActivity.finish()
        } else {
            pop()
        }
        return true
    }


    override fun getLayoutId(): Int = R.layout.fragment_post_new_circle

    override fun setLayoutId(layoutId: Int) {

    }

    companion object {
        /**
         * Shadows the file-level constant with the same value, so onCreate reads the key that
         * newInstance writes.
         */
        private const val ARG_PARAM1 = "param1"

        @JvmStatic
        fun newInstance(bigType: Int): PostNewCircleFragment {
            val fragment = PostNewCircleFragment()
            val args = Bundle()
            args.putInt(ARG_PARAM1, bigType)
            fragment.arguments = args
            return fragment
        }
    }
}
