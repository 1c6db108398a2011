/*
 * Screen for adding a student to a class: it collects name, phone, sex, birth date and photos,
 * then hands them to AddStudentActivityPresenter.postData. The presenter is injected in
 * mPresenterCreate. initData reads classId from the launching intent and schoolId from the stored
 * user info. The birth date lives in singleTimeStr, set to a default in initData and replaced from
 * the date popup, while photos land in the inherited selectList through updatePicSelect. The
 * presenter answers through postSucess, which closes the screen after a delay, or through one of
 * the loadError overloads; the two-argument overload reacts only to code 302, by showing a dialog.
 */
package com.selvono.rxb.home.my_class

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.base.BaseCameraActivity
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.PermissionUtils
import com.selvono.rxb.util.SharePareUtil
import java.util.Date
import javax.inject.Inject

class AddStudentActivity :
    BaseCameraActivity<IViewInterface.AddStudentActivityView?, AddStudentActivityPresenter?>(),
    IViewInterface.AddStudentActivityView {
    /**
     * Filled by the Dagger inject call in mPresenterCreate; because it is lateinit, reading it
     * before that call throws.
     */
    @Inject
    lateinit var mPresenter: AddStudentActivityPresenter
    private var classId: String? = null
    private var schoolId: String? = null

    private var datePopWindow: DatePopWindow? = null
    private var singleTimeStr: String? = null

    private var errorDialog: AlertDialog? = null
    override fun mPresenterCreate(): AddStudentActivityPresenter? {
        // The component is built from the application's appCompcoent, so context must already be
        // attached. The presenter injected here is the one returned to the base class.
        DaggerDaggerCompcoent.builder().appCompcoent(
            (context!!.getApplication() as AppApplication).appCompcoent
        ).build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener({ finish() })
        findViewById<ImageView>(R.id.iv_photo).setOnClickListener({ selectPic() })
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener({
            val name: String? = findViewById<EditText>(R.id.tv_parent_name).getText()?.toString()?.trim()
            // Only the name is checked. An empty phone is passed on and then left out of the
            // request by the presenter's empty checks.
            if (TextUtils.isEmpty(name)) {
                showMessage("请输入学生名字")
                return@setOnClickListener
            }
            val phone: String? = findViewById<EditText>(R.id.tv_student_phone).getText()?.toString()?.trim()
            // The parent phone is the student phone with "1" appended, so "123" gives "1231" and
            // an empty phone gives "1".
            val phone2: String = phone + "1"
            val studentName: String? = findViewById<EditText>(R.id.tv_parent_name).getText()?.toString()?.trim()
            val sex: String =
                if (findViewById<RadioGroup>(R.id.rg_sex).getCheckedRadioButtonId() == R.id.rb_man) "男" else "女"

            // Arguments follow the presenter's order. The name field is passed as studentName and,
            // read a second time, as parentName; singleTimeStr is sent as the birth date.
            mPresenter.postData(
                singleTimeStr,
                classId,
                schoolId,
                phone,
                phone2,
                name,
                studentName,
                sex,
                selectList
            )
        })
        findViewById<TextView>(R.id.tv_age).setOnClickListener(View.OnClickListener {
            // The popup is built once, on the first tap, and then reused. Its range is therefore
            // fixed at that moment: from the start of 2000 up to the date of that first tap.
            if (datePopWindow == null) {
                val rect: Rect = Rect()
                findViewById<TextView>(R.id.tv_age).getGlobalVisibleRect(rect)
                // Height is the space below the field. For example, a 1920 px screen with the
                // field's visible bottom at 600 gives 1320.
                val height: Int = findViewById<TextView>(R.id.tv_age).getResources().getDisplayMetrics().heightPixels - rect.bottom
                // The callback keeps only the text before the first space, so "2010-05-03 00:00"
                // becomes "2010-05-03". A value without a space makes indexOf return -1, and
                // substring then throws.
                datePopWindow = DatePopWindow(
                    context, height,
                    "2000-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
                ) { datetime ->
                    singleTimeStr = datetime.substring(0, datetime.indexOf(" ")).trim()
                    findViewById<TextView>(R.id.tv_age).setText(singleTimeStr)
                    if (datePopWindow != null) {
                        datePopWindow!!.dismiss()
                    }
                }
                datePopWindow!!.showSpecificTime(false)
                datePopWindow!!.setIsLoop(false) //循环滚动
            }
            datePopWindow!!.showAtCenter(
                findViewById<TextView>(R.id.tv_age),
                findViewById<ConstraintLayout>(R.id.rootView)
            )
        })
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_status
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).setText("新添学生")
        findViewById<TextView>(R.id.text_publish).setText("")
        classId = getIntent().getStringExtra("classId")
        val userInfo = SharePareUtil.getUserInfo(getApplicationContext())
        schoolId = userInfo?.schoolId
        maxSelectNum = 2


        // Default birth date, so a request sent without opening the popup still carries one.
        singleTimeStr = "2000-01-01"
    }

    override fun postSucess(errorMsg: String) {
        ToastUtils.showLongToast(getApplicationContext(), "注册成功")
        // Handler() binds to the current thread's looper, here the main one, and finish runs 2000
        // ms after the toast. The server msg passed in as errorMsg is not shown.
        Handler().postDelayed(Runnable {
            finish()
        }, 2000)
    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    override fun loadError(errorMsg: String, code: String?) {
        // Only code "302" gets a reaction; any other code returns without showing anything.
        if (code != "302") {
            return
        }
        // The dialog is inflated and built on the first 302 only and shown again on later calls.
        if (errorDialog == null) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            val inflate: View = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.error_dialog, null)
            inflate.findViewById<TextView>(R.id.textCancel).setOnClickListener(View.OnClickListener { if (errorDialog != null) errorDialog!!.dismiss() })
            // ACTION_CALL dials directly and needs the CALL_PHONE permission granted; without it
            // the dialer opens with the number instead.
            inflate.findViewById<TextView>(R.id.textConfirm).setOnClickListener(View.OnClickListener {
                //跳转到拨打电话
                val intent: Intent = Intent(PermissionUtils.callAction(context), Uri.parse("tel:01000000000"))
                startActivity(intent)
            })
            builder.setView(inflate)
            errorDialog = builder.create()
        }
        if (errorDialog != null) {
            errorDialog!!.show()
        }
    }

    override fun updatePicSelect(data: Intent?) {
        // A new pick replaces the previous one rather than adding to it.
        selectList.clear()
        val dataList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
        if (dataList != null) {
            selectList.addAll(dataList)
        }
        // The first item's compressed path is shown as a circle. With an empty list, the path
        // passed is null.
        ILFactory.getLoader().loadCircle(selectList?.getOrNull(0)?.getCompressPath(), findViewById<ImageView>(R.id.iv_photo),
            ILoader.Options(R.mipmap.main_mini_m, R.mipmap.main_mini_m))
    }
}
