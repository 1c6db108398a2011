/*
 * Shows one company's details (name, type, headcount, labels, address, logo, description) and a
 * horizontal strip of its photos. From the page the user can open the address screen or send an
 * application through a dialog. Company data can arrive from three places: a parcelable extra read
 * in initData, or a presenter callback that onResume triggers through getCompanyInfo or
 * loadDetail. All three go through dealData, which rebinds the views and refills detailPicList,
 * the list the photo adapter holds by reference. The department list, also requested on each
 * resume, is the one passed to the apply dialog.
 */
package com.selvono.rxb.home.sxpq

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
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
import com.selvono.rxb.helper.DialogHelper
import com.selvono.rxb.home.beans.Department
import com.selvono.rxb.home.beans.DepartmentResp
import com.selvono.rxb.home.sxpq.bean.CompanyInfoBean
import com.selvono.rxb.home.sxpq.bean.SearchCompanyApplayDetail
import com.selvono.rxb.home.sxpq.bean.UserInfoReturnValue
import com.selvono.rxb.home.sxpq.teacher.presenters.CompanyDetailActivityPresenter
import com.selvono.rxb.util.GlideUtils
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

class CompanyDetailActivity : BaseMVPActivity<IViewInterface.CompanyDetailActivityIView, CompanyDetailActivityPresenter>() , IViewInterface.CompanyDetailActivityIView {
    @Inject
    lateinit var mPresenter: CompanyDetailActivityPresenter
    var companyId: String? = null //公司id
    /**
     * Last company data bound to the views; dealData compares new results against it, and the
     * address click reads its coordinates.
     */
    private var companyUserInfo: UserInfoReturnValue? = null
    private var searchId: String? = null
    private var companyName: String? = null
    private var departmentList: List<Department>? = emptyList()
    /**
     * Owned by the activity and shared with detailAdapter, so it must be changed in place
     * (clear/addAll) rather than replaced.
     */
    private val detailPicList: MutableList<LocalMedia> = ArrayList()
    private var detailAdapter: MyBaseRecyclerAdapter<LocalMedia>? = null
    /**
     * Both load callbacks reduce their response to a UserInfoReturnValue and pass it to dealData.
     */
    override fun loadDetailSuccess(fromJson: SearchCompanyApplayDetail?) {
        dealData(fromJson?.returnValue as UserInfoReturnValue?)
    }

    override fun loadSuccess(fromJson: CompanyInfoBean?) {
        dealData(fromJson?.returnValue)
    }

    override fun loadDepartmentsSuccess(data: DepartmentResp?) {
        // Replaces the list even with null; the apply dialog receives whatever value is held when
        // the button is tapped.
        departmentList = data?.returnValue?.listVo
    }

    override fun submitJobSucc() {
        showMessage("提交成功")
        finish()
    }

    private fun dealData(returnValue: UserInfoReturnValue?) {
        // Uses equals, so a repeated equal result from a later resume neither rebinds views nor
        // resets the photo list.
        if(companyUserInfo != returnValue) {
            companyUserInfo = returnValue
            initCompanyInfoView(companyUserInfo)
            detailPicList.clear()
            // A null photoList leaves the list empty after the clear above.
            companyUserInfo?.photoList?.map { LocalMedia(it.pictureUrl,it.weight,it.height) }?.let { detailPicList.addAll(it) }
            detailAdapter?.notifyDataSetChanged()
        }
    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }
        findViewById<TextView>(R.id.textCompanyAddress).setOnClickListener {
            // Before any data is bound, both coordinates fall back to 0.0; changeable is sent as
            // 0.
            Router.newIntent(context).putDouble("longitude",companyUserInfo?.longitude?:0.0)
                    .putString("companyName",companyName)
                    .putDouble("latitude",companyUserInfo?.latitude?:0.0).to(CompanyAddressActivity::class.java)
                    .putInt("changeable",0).launch()
        }
        // Read once when listeners are set, so the class and mobile ids sent on apply come from
        // the user info stored at that moment.
        val userInfo = SharePareUtil.getUserInfo(context)
        findViewById<Button>(R.id.button_apply).setOnClickListener {
            DialogHelper(context).showApplyCompanyDialog(departmentList) { department, job, salary

                ->
                mPresenter.saveCompany(userInfo?.schoolClassVo?.classId.toString(), companyId!!,department,job,userInfo?.mobileId.toString(),salary,"0")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // companyId wins: searchId is used only when companyId is empty, which includes the ""
        // default set in initData.
        when{
            !TextUtils.isEmpty(companyId) -> mPresenter.getCompanyInfo(companyId)
            !TextUtils.isEmpty(searchId) -> mPresenter.loadDetail(searchId)
        }
        // Requested even when companyId is empty.
        mPresenter.getDepartmentList(companyId)
    }

    override fun initData(savedInstanceState: Bundle?) {
        SharePareUtil.getUserInfo(context)
        findViewById<TextView>(R.id.text_id).text = "公司详情"
        // Defaults to "" so the isEmpty check in onResume treats a missing extra like an empty
        // one.
        companyId = intent.getStringExtra("companyId") ?: ""
        searchId = intent.getStringExtra("searchId")
        val parcelableExtra = intent.getParcelableExtra<UserInfoReturnValue?>("companyBean")
        showStatusBar()

        // The adapter must exist before the extra is bound, or dealData's notifyDataSetChanged
        // would be skipped.
        initDetailRecycler()
        parcelableExtra?.let { dealData(it) }
    }

    private fun initCompanyInfoView(companyUserInfo: UserInfoReturnValue?) {
        // Literal "null" text is stripped from each field; companyName is kept for the address
        // screen.
        companyName = companyUserInfo?.companyName?.replace("null", "") ?: ""
        findViewById<TextView>(R.id.tv_warnlogin).text = companyName
        findViewById<TextView>(R.id.tvComType).text = companyUserInfo?.companyAspect?.replace("null", "") ?: ""
        findViewById<TextView>(R.id.tvComPerson).text = companyUserInfo?.companyUserNumber?.replace("null", "") ?: ""
        // Labels are joined with slashes, e.g. "A,B" shows as "A/B".
        findViewById<TextView>(R.id.tvPhone).text = companyUserInfo?.labelName?.replace("null", "")?.replace(",", "/") ?: ""
        findViewById<TextView>(R.id.textCompanyAddress).text = companyUserInfo?.companyAddress?.replace("null", "") ?: ""
        // The logo is drawn as a circle, center-cropped, with the same drawable passed for both
        // loader options.
        ILFactory.getLoader().loadCircle(
                companyUserInfo?.companyLogo?.replace("null", ""),
                findViewById(R.id.my_head_photo),
                ILoader.Options(R.drawable.x_shouye_dianji_a, R.drawable.x_shouye_dianji_a).scaleType(
                        ImageView.ScaleType.CENTER_CROP))
        findViewById<TextView>(R.id.textDetail).text = companyUserInfo?.companyDetail?.replace("null", "")
        // The apply button is made visible each time company data is bound.
        findViewById<Button>(R.id.button_apply).visibility = View.VISIBLE
    }

    private fun initDetailRecycler() {
        findViewById<RecyclerView>(R.id.detailRecycler).apply {
            layoutManager = LinearLayoutManager(context.applicationContext, LinearLayoutManager.HORIZONTAL, false)
        }
        detailAdapter = object : MyBaseRecyclerAdapter<LocalMedia>(
                R.layout.item_imageview,detailPicList
        ) {
            override fun convert(helper: BaseViewHolder?, item: LocalMedia?) {
                val imageView = helper?.getView<ImageView>(com.quadanix.attendance.R.id.imageView)
                val param = imageView?.layoutParams
                // scale the width to keep the picture's aspect ratio
                if (param != null) {
                    // With a view height of 200 and a photo of 800x600, width = 200*800/600 = 266
                    // after integer division; a null item or a non-positive height uses 1 instead.
                    param.width = param.height * (item?.width?:1)/(if((item?.height?:1)>0) item?.height?:1 else 1)
                }
                imageView?.layoutParams = param
                GlideUtils.loadImage(this@CompanyDetailActivity.context,item?.path,imageView, R.drawable.banner2,R.drawable.banner1)
            }
        }
        findViewById<RecyclerView>(R.id.detailRecycler).adapter = detailAdapter
        detailAdapter?.setOnItemClickListener { adapter, view, position ->
            if(detailPicList.size>0) {
                // The photo's pictureType is mapped to an image, video or audio constant; any
                // other result opens nothing.
                val mediaType: Int = PictureMimeType.pictureToVideo(detailPicList[position].pictureType)
                when (mediaType) {
                    PictureConfig.TYPE_IMAGE -> {
                        // Image preview starts at the tapped position and can page through the
                        // whole list.
                        PictureSelector.create(context).themeStyle(R.style.picture_default_style).openExternalPreview(
                                position,
                                detailPicList
                        )
                    }
                    PictureConfig.TYPE_VIDEO ->                             // 预览视频
                        PictureSelector.create(context).externalPictureVideo(detailPicList[position].path)
                    PictureConfig.TYPE_AUDIO ->                             // 预览音频
                        PictureSelector.create(context).externalPictureAudio(detailPicList[position].path)
                }
            }
        }
        detailAdapter?.notifyDataSetChanged()
    }

    /**
     * Builds the Dagger component from the application's component and injects this activity,
     * which fills the lateinit mPresenter before it is returned.
     */
    override fun mPresenterCreate(): CompanyDetailActivityPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent(
                (context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_company_detail
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }
}
