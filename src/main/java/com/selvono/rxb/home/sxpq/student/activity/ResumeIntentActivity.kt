/*
 * Edits the job intent on a resume: target region, job category and expected salary. initData
 * fills fields and text views from intent extras, and the city wheel, the category screen result
 * and SalaryDialog then change them. Tapping publish sends everything to the presenter, which
 * Dagger injects in mPresenterCreate. The presenter answers through loadSuccess, which closes the
 * screen, or loadError, which keeps it open.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.lljjcoder.style.citypickerview.CityPickerView
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.student.presenters.ResumePresonIntentPresenter
import com.selvono.rxb.home.sxpq.view.SalaryDialog
import com.selvono.rxb.util.SharePareUtil
import kotlinx.android.synthetic.main.activity_resume_intent.*
import javax.inject.Inject

class ResumeIntentActivity : BaseMVPActivity<IViewInterface.IResumeIntentActivityView, ResumePresonIntentPresenter>(),IViewInterface.IResumeIntentActivityView {

    @Inject
    lateinit var mPresenter: ResumePresonIntentPresenter
    /**
     * Passed to setCityWheelType each time wheel() builds a config, so changing it changes which
     * levels the picker offers.
     */
    var mWheelType = CityConfig.WheelType.PRO_CITY
    internal var mCityPickerView = CityPickerView()
    /**
     * Built on the first salary tap and reused after that, so one handler keeps writing into
     * mSalary and the salary text.
     */
    private var mSalaryDialog: SalaryDialog? = null
    private var mCategoryId: String? = null
    private var mCategoryName: String? = null
    var mSalary: String? = null
    private var mResumeId: String? = null
    private var mSchoolId: String? = null
    private var mSchProvince: String? = null
    private var mSchCity: String? = null

    private var workAddressCity:String ?= null
    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getLayoutId(): Int = R.layout.activity_resume_intent

    /**
     * The presenter's message is shown and the screen is closed; setResult is never called, so the
     * caller gets no data back from here.
     */
    override fun loadSuccess(homeBannerModule: String?) {
        showContentView(null)
        showMessage(homeBannerModule)
        this.finish()
    }

    /**
     * The screen stays open with its inputs intact, so the user can tap publish again.
     */
    override fun loadError(errorMsg: String) {
        showContentView(null)
        showMessage(errorMsg)
    }

    /**
     * Injection fills the lateinit mPresenter, so this must run before any use of mPresenter, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    override fun mPresenterCreate(): ResumePresonIntentPresenter {
        (this.context.application as AppApplication).appCompcoent
                .let { appCompcoent ->
                    DaggerDaggerCompcoent.builder()
                            .appCompcoent(appCompcoent)
                            .build()
                            .inject(this)
                }
        return mPresenter
    }

    override fun setListener() {
        // The title view acts as a back button and closes the screen without saving.
        this.text_id.setOnClickListener {
            this.finish()
        }
        text_publish.setOnClickListener {
            val lxSalary = text_intent_salary.text.toString()
            // Only emptiness is checked; any non-empty salary text is posted as it stands.
            if(TextUtils.isEmpty(lxSalary)){
                showMessage("请输入期望薪资")
                return@setOnClickListener
            }
            // The salary is read from the text view, not from mSalary, so a hopeSalary passed in
            // is posted unchanged. mSchCity stays null until a city is picked in the wheel, and
            // until then the stored workAddressCity is posted with the province.
            mPresenter.postData(mResumeId, mSchProvince, mSchCity ?: workAddressCity, mCategoryName, mCategoryId, lxSalary,null)
        }
        text_intent_address.setOnClickListener {
            wheel()
        }
        text_intent_salary.setOnClickListener {
            if (mSalaryDialog == null) {
                this.mSalaryDialog = SalaryDialog(this.context, object : SalaryDialog.ResultHandler {
                    override fun handle(start: String?, end: String?, tag: Int) {
                        // For example, start "5k" and end "8k" become "5k~8k", which then shows as
                        // the salary text.
                        mSalary = start + "~" + end
                        text_intent_salary.text = mSalary
                    }
                })
            }
            mSalaryDialog?.setIsLoop(false)
            val saylaryStr = text_intent_salary.text?.toString() ?: ""
            // The dialog opens on the current text when it holds a range such as "5k~8k"; empty
            // text or text without "~" opens it at "4k~7k".
            mSalaryDialog?.show(if (TextUtils.isEmpty(saylaryStr) || !saylaryStr.contains("~")) "4k~7k" else saylaryStr)
        }
        // The chosen category comes back in onActivityResult under the same REQUEST_CODE.
        tv_intent.setOnClickListener {
            Router.newIntent(this.context)
                    .to(AllCategoryActivity::class.java)
                    .requestCode(AllCategoryActivity.REQUEST_CODE)
                    .launch()
        }
    }

    /**
     * The extras must be read before initIconRecycle, so the text views show them, and the picker
     * must be initialised before wheel() can show it.
     */
    override fun initData(savedInstanceState: Bundle?) {

        showStatusBar()
        text_id.text = "求职意向"
        text_publish.text = "保存"
        // The safe call leaves mSchoolId null when no user info is stored.
        mSchoolId = SharePareUtil.getUserInfo(this.applicationContext)?.schoolId
        mSchProvince = intent.getStringExtra("workAddressProvince")
        workAddressCity = intent.getStringExtra("workAddressCity")
        mCategoryName = intent.getStringExtra("categoryName")
        mResumeId = intent.getStringExtra("resumeId")
        mCategoryId  = intent.getStringExtra("categoryId")
        // The three-level extras are read last, so they replace categoryId and categoryName; if
        // threeCategoryId or threeCategoryName is absent, the earlier value is kept.
        mCategoryId  = intent.getStringExtra("threeCategoryId") ?: mCategoryId
        mCategoryName  = intent.getStringExtra("threeCategoryName") ?: mCategoryName
        initIconRecycle(intent.getStringExtra("hopeSalary"))
        mCityPickerView.init(this.context)
        this.startRefresh(true)
    }

    private fun initIconRecycle(hopeSalary:String?) {
        // A missing province or city is shown as empty text. workAddressCity
        // is never copied into mSchCity; the save posts it while no city is picked.
        text_intent_address.text = (mSchProvince ?: "") + (workAddressCity ?: "")
        tv_intent.text =mCategoryName
        text_intent_salary.text =hopeSalary
    }

    private fun wheel() {
        // The wheel starts on the same fixed province, city and district every time, not on the
        // current selection.
        val cityConfig = CityConfig.Builder()
                .title("选择城市")
                .visibleItemsCount(5)
                .province("广东")
                .city("深圳")
                .district("龙华区")
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .setCityWheelType(mWheelType)
                .setShowGAT(false)
                .build()
        mCityPickerView.setConfig(cityConfig)
        //监听选择点击事件及返回结果
        mCityPickerView.setOnCityItemClickListener(object : OnCityItemClickListener() {
            // Only province and city are stored for saving; the district name is only shown in the
            // address text.
            override fun onSelected(province: ProvinceBean?, city: CityBean?, district: DistrictBean?) {
                this@ResumeIntentActivity.mSchProvince = province?.name
                this@ResumeIntentActivity.mSchCity = city?.name
                text_intent_address.text = province?.name + city?.name + district?.name
            }

            // Cancelling leaves mSchProvince, mSchCity and the address text as they were.
            override fun onCancel() {
                ToastUtils.showLongToast(this@ResumeIntentActivity.context, "已取消")
            }
        })
        //显示
        mCityPickerView.showCityPicker()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code must match the one used when launching AllCategoryActivity. Cancelled
        // results leave the category unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == AllCategoryActivity.REQUEST_CODE) {
            // If the result carries no data, both the category name and id become null and replace
            // the earlier values.
            mCategoryName = data?.getStringExtra("categoryName")
            tv_intent.text =mCategoryName
            mCategoryId = data?.getStringExtra("categoryId")
        }
    }

    override fun getPullRefreshLayoutID(): Int  = 0
    override fun getStateLayoutID(): Int = 0

}
