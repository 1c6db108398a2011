/*
 * Shows a class header with the class name, head teacher, teacher count and student count, plus a
 * randomly chosen image, and opens the class ring and contact pages. For power ids 3 and 4,
 * initData asks ClassMessageFragmentPresenter to load the class by school and class id. The result
 * comes back through loadSuccess, or through loadError, which shows the message. For other roles,
 * the header is filled straight from a Parcelable "classBean" extra, and no request is made.
 * classId and gradeId are kept in fields so onClick can pass them on to the activities it
 * launches.
 */
package com.selvono.rxb.home.message.class_.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.message.class_.class_message.ClassMessageBean
import com.selvono.rxb.home.message.class_.class_message.ReturnValue
import com.selvono.rxb.home.message.class_.presenter.ClassMessageFragmentPresenter
import com.selvono.rxb.util.SharePareUtil

import java.util.Random

import javax.inject.Inject

class ClassEventActivity : BaseMVPActivity<IViewInterface.ClassMessageFragmentView, ClassMessageFragmentPresenter>(), IViewInterface.ClassMessageFragmentView, View.OnClickListener {


    /**
     * Both start empty and are overwritten in initData. gradeId is set only on the power 3/4 path,
     * so other roles pass an empty gradeId to ClassRingActivity.
     */
    private var classId: String? = ""
    private var gradeId: String? = ""

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }
    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    /**
     * Uses only the first entry; a null or empty returnValue leaves the header untouched.
     */
    override fun loadSuccess(fromJson: ClassMessageBean?) {
        val returnValues = fromJson?.returnValue
        if (returnValues?.isNotEmpty() == true) {
            val returnValue = returnValues[0]
            findViewById<TextView>(R.id.textClassName).text = returnValue.className
            findViewById<TextView>(R.id.textClassTeacher).text = "班主任：${returnValue.headTeacherName}"
            findViewById<TextView>(R.id.textTeacherCount).text = "老师人数：${returnValue.teacherNum}"
            findViewById<TextView>(R.id.textStudentCount).text = "学生人数：${returnValue.studentNum}"
        }
    }

    @Inject
    lateinit var mPresent: ClassMessageFragmentPresenter

    override fun mPresenterCreate(): ClassMessageFragmentPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).getAppCompcoent()).build().inject(this)
        return mPresent
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
        findViewById<TextView>(R.id.textNewEvent).setOnClickListener(this)
        findViewById<TextView>(R.id.text_publish).setOnClickListener(this)
        findViewById<TextView>(R.id.textContact).setOnClickListener(this)
        findViewById<TextView>(R.id.textNewEvent).setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        val maxPower = SharePareUtil.getMaxPower(applicationContext)
        val powerId = maxPower?.powerId
        // Powers 3 and 4 load their own class from the stored user info; any other role relies on
        // the caller's extra.
        if(powerId==4||powerId==3){
            val userInfo = SharePareUtil.getUserInfo(applicationContext)
            // Becomes null if userInfo, schoolClassVo or classId is null.
            classId = userInfo?.schoolClassVo?.classId?.toString()
            gradeId = userInfo?.schoolClassVo?.gradeId
            var schoolId:String?=null
            // Matches ClassContactActivity: power 3 takes the school id from schoolClassVo, and
            // power 4 takes it from userInfo itself.
            schoolId = if (powerId==3){
                userInfo?.schoolClassVo?.schoolId
            }else{
                userInfo?.schoolId
            }
            mPresent.loadData(schoolId,classId)
        }else{
            // If the extra is missing, the header keeps its layout text and classId stays empty.
            val classBean = intent.getParcelableExtra<ReturnValue>("classBean")
            if(classBean!=null){
                classId = classBean.classId.toString()
                findViewById<TextView>(R.id.textClassName).text = classBean.className
                findViewById<TextView>(R.id.textClassTeacher).text = "班主任：${classBean.headTeacherName}"
                findViewById<TextView>(R.id.textTeacherCount).text = "老师人数：${classBean.teacherNum}"
                findViewById<TextView>(R.id.textStudentCount).text = "学生人数：${classBean.studentNum}"
            }
        }
        //随机图片
        val imageNeiHan = findViewById<ImageView>(R.id.imageNeiHan)
        val resIds = intArrayOf(R.drawable.mingyanmingjuone, R.drawable.mingyanmingjutwo,
                R.drawable.mingyanmingjuthree, R.drawable.mingyanmingjufour,
                R.drawable.mingyanmingjufive, R.drawable.mingyanmingjueight, R.drawable.mingyanmingjuseven
        )
        val random = Random()
        // nextInt(7) yields 0 to 6, one index for each of the seven entries in resIds. Adding an
        // image means raising this bound as well.
        val nextInt = random.nextInt(7)
        imageNeiHan.setImageResource(resIds[nextInt])

        findViewById<TextView>(R.id.text_id).text = "班级"
        findViewById<TextView>(R.id.text_publish).text = "班级圈"
        // The title bar's publish button is relabeled as the class ring entry, and it opens the
        // same page as textNewEvent.
        findViewById<TextView>(R.id.text_publish).setTextColor(ContextCompat.getColor(this,R.color.d_background))

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> finish()
            R.id.text_publish,R.id.textNewEvent -> {
                // ClassRingActivity receives the class and grade ids under the keys "classId" and
                // "gradeId".
                Router.newIntent(context).to(ClassRingActivity::class.java).putString("classId",classId).putString("gradeId", gradeId).launch()
            }
            R.id.textContact -> {
                // ClassContactActivity reads this "classId" extra and asserts it is non-null.
                Router.newIntent(context).to(ClassContactActivity::class.java).putString("classId", classId).launch()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_class_event
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

}
