/*
 * Collects a new school registration and passes it to the injected presenter: a contact name, a
 * phone number, a school name, and a province, city and district chosen from a city wheel picker.
 * The picker writes its choice into three fields that onClick reads later, so the address is
 * whatever was last selected, or null if the picker was never confirmed. The presenter answers
 * through loadSuccess or loadError. On success the screen shows the returned message and closes
 * itself two seconds later.
 */
package com.selvono.rxb.login.register.activity

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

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
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.login.register.present.NewSchoolRegisterFragmentPresenter
import com.selvono.rxb.util.ToastUtil

import javax.inject.Inject

class NewSchoolRegisterActivity :BaseMVPActivity<IViewInterface.INewSchoolRegisterFragmentView,NewSchoolRegisterFragmentPresenter>(),View.OnClickListener,IViewInterface.INewSchoolRegisterFragmentView{
    @Inject
    lateinit var mPresenter: NewSchoolRegisterFragmentPresenter
    override fun getStateLayoutID()=0
    override fun getPullRefreshLayoutID()=0
    override fun startRefresh(isShowLoadingView: Boolean)=Unit

    override fun loadError(errorMsg: String) {
        ToastUtil.showShort(context,errorMsg)
    }

    override fun loadSuccess(invitationSchoolMessage: BaseResponse<*>?) {
        ToastUtil.showShort(context,invitationSchoolMessage?.msg)
        // Handler() with no argument binds to the calling thread's looper, and the finish call is
        // posted to it to run 2000 ms later.
        Handler().postDelayed({context.finish()},2000)
    }

    override fun checkVerificationCodeError(message: String?) {
   }

    override fun setListener() {
        findViewById<TextView>(R.id.textConfirm).setOnClickListener(this)
        findViewById<TextView>(R.id.editAddr).setOnClickListener { wheel() }
        findViewById<ImageButton>(R.id.img_back).setOnClickListener{finish()}
    }
    /**
     * These address parts are set only by the picker's onSelected, and each stays null until the
     * user confirms a choice.
     */
    private var schCity:String?=null
    private var schProvince:String?=null
    private var schArea:String?=null
     var mWheelType: CityConfig.WheelType =  CityConfig.WheelType.PRO_CITY_DIS
      internal var mCityPickerView= CityPickerView()

    private  fun wheel(){
        // The picker opens preset on the given province, city and district, shows five rows per
        // wheel and lets every wheel wrap around.
        val cityConfig: CityConfig = CityConfig.Builder().title("选择城市").visibleItemsCount(5)
                    .province("广东")
                  .city("深圳")
                .district("龙华区")
                .provinceCyclic(true)
                .cityCyclic(true)
                .districtCyclic(true)
                .setCityWheelType(mWheelType)
                  .setShowGAT(false)
           .build()

        mCityPickerView.setConfig(cityConfig)

        /**
         * 监听点击事件
         */
         mCityPickerView.setOnCityItemClickListener(object : OnCityItemClickListener() {
             // Any missing bean gives a null name here, and the text template below then shows it
             // as "null" in the address field.
             override fun onSelected(province: ProvinceBean?, city: CityBean?, district: DistrictBean?) {
                 schProvince=province?.name
                 schCity=city?.name
                 schArea=district?.name
                 findViewById<TextView>(R.id.editAddr).setText("${province?.name}/${city?.name}/${district?.name}")

             }

             override fun onCancel() {
                 ToastUtils.showLongToast(context, "已取消")
             }
         })
        /**
         * 显示
         */
        mCityPickerView.showCityPicker()

    }
    override fun getLayoutId()=R.layout.fragment_new_school

    override fun mPresenterCreate(): NewSchoolRegisterFragmentPresenter  {
      DaggerDaggerCompcoent
                .builder()
                .appCompcoent((context.application !! as AppApplication).getAppCompcoent())
                .build()
                .inject(this)
        return mPresenter
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The picker is set up once here, before the address field's listener can open it through
        // wheel().
        mCityPickerView.init(context)
        // Prefills the invitation code from the caller's "teacherCode" extra.
        findViewById<TextView>(R.id.editInvitationCode).setText(intent.getStringExtra("teacherCode"))
    }

    override fun onClick(v: View?) {
        when(v?.id)
        {
            R.id.textConfirm->{
          var  name=  findViewById<EditText>(R.id.editName).text.toString()
          var  phone=  findViewById<EditText>(R.id.editPhone).text.toString()
          var  schoolName=  findViewById<EditText>(R.id.editSchoolName).text.toString()
              // Phone is the only field checked, so an empty name, an empty school name or an
              // unset address is still sent to the presenter as it is.
              if (TextUtils.isEmpty(phone))
              {
                  ToToast("为方便工作人员与你联系,请输入你的号码")
                  return
              }
                // The last argument is always passed as null from this screen.
                mPresenter.saveNewSchoolMessage(schProvince,schCity,schArea,schoolName,name,phone,null)
        }
        }
    }
}
