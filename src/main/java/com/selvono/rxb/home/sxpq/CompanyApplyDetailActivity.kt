package com.selvono.rxb.home.sxpq

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.kit.Kits
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ds.permission.PermissionConfig
import com.ds.permission.PermissionManager
import com.ds.permission.ResultCall
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.CompanyApplyVo
import com.selvono.rxb.home.sxpq.teacher.presenters.CompanyApplyDetailActivityPresenter
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.RoundImageView

import javax.inject.Inject

class CompanyApplyDetailActivity : BaseMVPActivity<IViewInterface.CompanyApplyDetailActivityIView, CompanyApplyDetailActivityPresenter>(),
        IViewInterface.CompanyApplyDetailActivityIView {

    @Inject
    lateinit var mPresenter: CompanyApplyDetailActivityPresenter
    var phoneStr: String? = null
    private var companyName: String? = null
    private var detailAdapter: MyBaseRecyclerAdapter<LocalMedia>? = null
    var powerId: Int? = null
    var powerType: Int? = null
    var mobileId: String? = null
    var userName: String? = null
    private var licenseUrl: String? = null
    private var beanlongitude: String? = null
    private var beanlatitude: String? = null
    var status: String? = "1"
    var applyId: String? = null
    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun mPresenterCreate(): CompanyApplyDetailActivityPresenter {
        val builder = DaggerDaggerCompcoent.builder()
        builder.appCompcoent((context.getApplication() as AppApplication).appCompcoent).build().inject(this);
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_company_apply_detail
    }

    override fun loadSuccess(msg: String?) {
        showMessage(msg)
        XLog.e(msg)
    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { this.finish() }
        findViewById<TextView>(R.id.tvCallPhone).setOnClickListener {
            //授权电话访问权限
            val config = PermissionConfig.Builder()
                    .setShowInstructionDialog(true)
                    .setExplanation("1.申请电话权限，用于拨打电话使用")
                    .addPermission(Manifest.permission.CALL_PHONE).build()
            val resultCall = object : ResultCall {
                override fun denied(never: Boolean) {
                    ToastUtil.showShort(context.applicationContext, "打电话需要电话权限!")
                }

                override fun granted() {
                    //跳转到拨打电话界面
                    val intent = Intent(Intent.ACTION_CALL, Uri.fromParts("tel", phoneStr ?: "", null))
                    startActivity(intent)
                }
            }
            PermissionManager.get()
                    .inject(this@CompanyApplyDetailActivity)
                    .request(resultCall, config)
        }
        findViewById<TextView>(R.id.textCompanyAddress).setOnClickListener {
            Router.newIntent(context)
                    .to(CompanyAddressActivity::class.java)
                    .putDouble("longitude", if (beanlongitude?.toDoubleOrNull() != null) beanlongitude?.toDoubleOrNull() ?: 0.0 else 0.0)
                    .putString("companyName", companyName)
                    .putDouble("latitude", if (beanlatitude?.toDoubleOrNull() != null) beanlatitude?.toDoubleOrNull() ?: 0.0 else 0.0)
                    .putInt("changeable", 0)
                    .launch()
        }
        findViewById<TextView>(R.id.img_discount).setOnClickListener {
            val selectList: MutableList<LocalMedia> = mutableListOf()
            selectList.add(LocalMedia(licenseUrl))
            PictureSelector.create(context).themeStyle(R.style.picture_default_style).openExternalPreview(0, selectList) // 预览图片
        }
        findViewById<TextView>(R.id.textResult).setOnClickListener {
            mPresenter.postData(applyId, "1", userName, mobileId)
        }
        findViewById<TextView>(R.id.textRefuse).setOnClickListener {
            mPresenter.postData(applyId, "5", userName, mobileId)
        }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            mPresenter.postData(applyId, "6", userName, mobileId)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val userInfoReturnValue = SharePareUtil.getUserInfo(context)
        findViewById<TextView>(R.id.text_id).setText("公司详情")
        val resultVideoBean = intent.getParcelableExtra<CompanyApplyVo>("bean")
        if (intent.getStringExtra("status") != "1") {
            findViewById<TextView>(R.id.text_publish).setText("拉入黑名单")
        } else {
            findViewById<TextView>(R.id.text_publish).setText("")
            findViewById<TextView>(R.id.textResult).setEnabled(false)
            findViewById<TextView>(R.id.textRefuse).setVisibility(View.GONE)
            findViewById<TextView>(R.id.textResult).setText("审批人：${resultVideoBean?.comfirUserName ?: ""}")
            findViewById<TextView>(R.id.textResult).setVisibility(View.VISIBLE)
        }
        detailPicList.clear()
        beanlongitude = resultVideoBean?.longitude
        beanlatitude = resultVideoBean?.latitude
        companyName = resultVideoBean?.companyName
        licenseUrl = resultVideoBean?.licenseUrl
        applyId = resultVideoBean?.applyId?.toString()
        mobileId = userInfoReturnValue?.mobileId?.toString()
        userName = userInfoReturnValue?.userName
        phoneStr = resultVideoBean?.companyUserNumber
        resultVideoBean?.photoList?.map {
            detailPicList.add(LocalMedia(it.pictureUrl, 0, 0, "", it.weight, it.height))
        }
        resultVideoBean?.let {
            initCompanyInfoView(it)
        }
        initDetailRecycler()
    }

    /**
     * 初始化UI
     */
    private fun initCompanyInfoView(companyUserInfo: CompanyApplyVo) {
        ILFactory.getLoader().loadCorner(companyUserInfo.companyLogo, findViewById<RoundImageView>(R.id.my_head_photo),
                Kits.Dimens.dpToPx(context, 10f).toInt(), ILoader.Options(R.drawable.banner2, R.drawable.banner1))
        findViewById<TextView>(R.id.tv_warnlogin).text = companyUserInfo.companyName
        findViewById<TextView>(R.id.tvPhone).text = companyUserInfo.companyPhone
        findViewById<TextView>(R.id.tvComType).text = companyUserInfo.labelName
        findViewById<TextView>(R.id.tvComPerson).text = companyUserInfo.companyUserNumber
        findViewById<TextView>(R.id.textBusinessScope).text = companyUserInfo.companyAspect
        findViewById<TextView>(R.id.textCompanyAddress).text = companyUserInfo.companyAddress
        findViewById<TextView>(R.id.textDetail).text = companyUserInfo.companyDetail
    }

    private val detailPicList: MutableList<LocalMedia> = mutableListOf()


    /**
     * 公司风采
     */
    private fun initDetailRecycler() {
        findViewById<RecyclerView>(R.id.detailRecycler).layoutManager = LinearLayoutManager(context.applicationContext, RecyclerView.HORIZONTAL, false)
        val detailImageOptions = ILoader.Options(R.drawable.banner2, R.drawable.banner1)
        detailImageOptions.scaleType = ImageView.ScaleType.FIT_XY
        detailAdapter = object : MyBaseRecyclerAdapter<LocalMedia>(R.layout.item_imageview, detailPicList) {
            override fun convert(holder: BaseViewHolder?, item: LocalMedia?) {
                val imageView = holder?.getView<ImageView>(com.quadanix.attendance.R.id.imageView)
                val layoutParams = imageView?.layoutParams
                // 按图片宽高比计算宽度
                layoutParams?.let {
                    it.width = it.height * (item?.width ?: 1) / (if ((item?.height ?: 0) > 0) item?.height
                            ?: 1 else 1)
                }
                imageView?.layoutParams = layoutParams
                ILFactory.getLoader().loadCorner(item?.path, imageView,
                        Kits.Dimens.dpToPx(this@CompanyApplyDetailActivity.context, 10f).toInt(), detailImageOptions)
            }
        }
        findViewById<RecyclerView>(R.id.detailRecycler).adapter = detailAdapter
        detailAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            if (detailPicList.size > 0) {
                val media = detailPicList[position]
                when (PictureMimeType.pictureToVideo(media.pictureType)) {
                    1 ->
                        // 预览图片
                        PictureSelector.create(context).themeStyle(R.style.picture_default_style).openExternalPreview(position, detailPicList)
                    2 ->
                        // 预览视频
                        PictureSelector.create(context).externalPictureVideo(media.path)
                    3 ->
                        // 预览音频
                        PictureSelector.create(context).externalPictureAudio(media.path)
                    else -> {
                    }
                }
            }
        }
        detailAdapter?.notifyDataSetChanged()
    }
}
