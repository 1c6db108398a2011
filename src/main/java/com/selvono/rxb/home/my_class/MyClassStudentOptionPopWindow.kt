/*
 * Shows a popup of actions for one student in a class and starts the matching screen when an
 * action is tapped. The caller builds it from an Activity or a Fragment, then calls setStudentBean
 * and setPosition before showing it, because every click reads those two fields. Showing the popup
 * dims the host window to 0.6 alpha through utils.setBackgroundAlpha, and dismiss restores it to
 * 1. Each tapped option builds a Router intent carrying the student, launches it, and then
 * dismisses the popup. The inflated layout is both the content view and the target of the in and
 * out animations.
 */
package com.selvono.rxb.home.my_class

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.droidlover.xdroidmvp.router.Router
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.lljjcoder.utils.utils
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.R
import com.selvono.rxb.home.beans.BaseBean
import com.selvono.rxb.home.evaluation.activity.EvaluationRecordActivity
import com.selvono.rxb.home.evaluation.activity.TSJiangZhuangActivity
import com.selvono.rxb.mine.MineFragment
import com.selvono.rxb.mine.TStudentPhotoActivity
import com.selvono.rxb.presidenthome.evaluation.activity.PresidentTEvaluationActivity

/**
 * @desc : 班级学生信息的选项 popWindow
 */
class MyClassStudentOptionPopWindow(private val context: Activity?, hight: Int) : PopupWindow(), View.OnClickListener {
    /**
     * Null until setStudentBean is called; clicks made before then pass null extras and
     * BaseBean(null).
     */
    private var student: ClassDetailReturnValue? = null
    /**
     * -1 until setPosition is called; it is only forwarded to the photo screen.
     */
    private var position: Int = -1

    /**
     * Inflated without a parent, so its layout params are assigned by hand in init.
     */
    private val window: View = LayoutInflater.from(context?.applicationContext)
            .inflate(R.layout.pop_class_student_option_layout, null)
    private var rootView: View? = null

    // 动画
    private val animationIn: Animation = AnimationUtils.loadAnimation(context?.applicationContext, R.anim.photo_album_show)
    val animationOut: Animation = AnimationUtils.loadAnimation(context?.applicationContext, R.anim.photo_album_dismiss)
    private var textName: TextView? = null
    private var imgPic: ImageView? = null
    /**
     * Set only by the Fragment constructor; it decides which launch path the photo click uses.
     */
    private var fragment: Fragment? = null
    /**
     * The primary constructor, including init, runs first with the fragment's activity, which may
     * be null; the fragment is stored only afterwards.
     */
    constructor(context: Fragment, hight: Int) : this(context.activity, hight) {
        this.fragment = context
    }

    init {
        contentView = window
        // The width is the full screen width of the activity; the height is whatever the caller
        // passes.
        width = ScreenUtils.getScreenWidth(this.context)
        height = hight
        setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        window.layoutParams.height = hight
        animationStyle = R.style.WindowStyle
        // Focusable lets the popup receive key events such as back while it is shown.
        isFocusable = true
        isOutsideTouchable = false
        update()
        // Alpha 12 of 255 is about 5% black, so the popup's own background is almost transparent;
        // the stronger dimming comes from setBackgroundAlpha.
        this.setBackgroundDrawable(ColorDrawable(Color.argb(12, 0, 0, 0)))
        initView(hight)
    }

    /**
     * Registers this popup as click listener on the nine option views. It also forces the root's
     * height to hight, and rootView!! throws if the layout lacks id_ll_root.
     */
    fun initView(hight: Int) {
        rootView = window.findViewById(R.id.id_ll_root)
        window.findViewById<View>(R.id.textGuanHuaiLog).setOnClickListener(this)
        window.findViewById<View>(R.id.textXueShengJiangZhuang).setOnClickListener(this)
        window.findViewById<View>(R.id.textJinKuang).setOnClickListener(this)
        window.findViewById<View>(R.id.textJiangChengShuJu).setOnClickListener(this)
        window.findViewById<View>(R.id.textSiLiaoXueShen).setOnClickListener(this)
        window.findViewById<View>(R.id.textSiLiaoJiaZhang).setOnClickListener(this)
        window.findViewById<View>(R.id.textXiGuanPeiYang).setOnClickListener(this)
        window.findViewById<View>(R.id.textPunishLog).setOnClickListener(this)
        window.findViewById<View>(R.id.imgPic1).setOnClickListener(this)
        imgPic = window.findViewById(R.id.imgPic)
        textName = window.findViewById(R.id.textName)
        rootView!!.layoutParams.height = hight
    }

    /**
     * Dims the host window after the platform shows the popup. The API 24+ branch of
     * showAsDropDown(View, Int, Int) goes through this override, so it dims as well.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        utils.setBackgroundAlpha(this.context, 0.6f)
    }

    override fun showAsDropDown(showView: View, xoff: Int, yoff: Int) {
        if (Build.VERSION.SDK_INT < 24) {
            super.showAsDropDown(showView, xoff, yoff)
        } else {
            val location = IntArray(2)
            showView.getLocationOnScreen(location)
            val mContext = this.context
            // The anchor point is the anchor's bottom-left corner plus the offsets, e.g. anchor
            // at (100, 200) sized 50x40 with yoff 10 gives (100, 250).
            val anchorX = location[0] + xoff
            val anchorY = location[1] + showView.height + yoff
            // Only on API 25 exactly, the height is cut to the display space below the anchor
            // point, e.g. display height 1920 and anchorY 250 give 1670.
            if (Build.VERSION.SDK_INT.equals(25)){
                val mWindowManager = mContext?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                this.height = mWindowManager.defaultDisplay.height - anchorY
            }
            showAtLocation(showView, Gravity.NO_GRAVITY, anchorX, anchorY)
        }
    }

    /**
     * On API 24+ the height becomes the screen height minus the bottom of the anchor's visible
     * rect, e.g. 1920 − 300 = 1620. Exceptions while showing are only printed, and the background
     * is dimmed either way.
     */
    override fun showAsDropDown(anchor: View) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val location = Rect()
                anchor.getGlobalVisibleRect(location)
                height = anchor.resources.displayMetrics.heightPixels - location.bottom
            }
            super.showAsDropDown(anchor)
            // The in animation starts only after the popup is shown.
            window.startAnimation(animationIn)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        utils.setBackgroundAlpha(this.context, 0.6f)
    }

    /**
     * The early return keeps repeated calls from replaying the animation or resetting the alpha.
     */
    override fun dismiss() {
        if (!isShowing) {
            return
        }
        window.startAnimation(animationOut)

        // The popup closes here at once. The listener attached next calls the platform dismiss
        // again when the out animation ends, posting it through a Handler on API 16 and below.
        super.dismiss()

        animationOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                if (Build.VERSION.SDK_INT <= 16) {
                    dismiss4Pop()
                } else {
                    super@MyClassStudentOptionPopWindow.dismiss()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        utils.setBackgroundAlpha(this.context, 1f)
    }
    private fun dismiss4Pop() {
        // Handler() binds to the calling thread's looper, so the dismiss runs later on that same
        // thread.
        Handler().post { super@MyClassStudentOptionPopWindow.dismiss() }
    }
    /**
     * Every branch falls through to dismiss below, including the two empty chat branches.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Opens EvaluationRecordActivity without a "tag" extra; the textJinKuang and
            // textXiGuanPeiYang branches open the same screen with tag 1.
            R.id.textGuanHuaiLog -> {
                // 查看关怀
                Router.newIntent(context)
                        .putParcelable("studentBean",BaseBean(student))
                        .to(EvaluationRecordActivity::class.java)
                        .launch()
            }
            R.id.textXueShengJiangZhuang -> {
                // 学生奖状
                Router.newIntent(context)
                        .to(TSJiangZhuangActivity::class.java)
                        .putParcelable("studentBean",BaseBean(student))
                        .launch()
            }
            R.id.textJinKuang -> {
                //进框统计
                Router.newIntent(context)
                        .to(EvaluationRecordActivity::class.java)
                        .putInt("tag", 1)
                        .putParcelable("studentBean",BaseBean(student))
                        .launch()
            }
            // studentId is sent as a string, or null when no student or id is set, alongside the
            // name, the class and the full bean.
            R.id.textJiangChengShuJu -> {
                //奖惩数据
                Router.newIntent(context)
                        .to(PresidentTEvaluationActivity::class.java)
                        .putString("studentId", student?.studentId?.toString())
                        .putString("studentName", student?.studentName)
                        .putString("className", student?.className)
                        .putParcelable("studentBean",BaseBean(student))
                        .launch()
            }
            R.id.textSiLiaoXueShen -> {
                //私聊学生
            }
            R.id.textSiLiaoJiaZhang -> {
                //私聊家长
            }
            R.id.textXiGuanPeiYang -> {
                //习惯培养
                Router.newIntent(context)
                        .to(EvaluationRecordActivity::class.java)
                        .putInt("tag", 1)
                        .putParcelable("studentBean",BaseBean(student))
                        .launch()
            }
            R.id.textPunishLog -> {
                //惩罚日志
                Router.newIntent(this.context)
                        .putString("studentId",student?.studentId?.toString())
                        .putString("studentName",student?.studentName)
                        .to(StudentPunishLogActivity::class.java).launch()
            }
            // When built from a fragment, the photo screen is started through that fragment;
            // otherwise it is started through the activity, where context!! throws if no activity
            // was available. Both paths pass the head image, the id, the position and
            // MineFragment.UPDATEINFO.
            R.id.imgPic1 -> {
                //显示照片
                if (this.fragment!=null){
                    TStudentPhotoActivity.startFromFragment(
                            this.fragment!!,
                            student?.headImageUrl,
                            this.student?.studentId.toString(),
                            position,
                            MineFragment.UPDATEINFO)
                }else {
                    TStudentPhotoActivity.startAcitvity(
                            this.context!!,
                            student?.headImageUrl,
                            this.student?.studentId.toString(),
                            position,
                            MineFragment.UPDATEINFO
                    )
                }
            }
        }

        dismiss()
    }
    /**
     * Updates the name immediately and loads the avatar with Glide through the application
     * context, center-cropped, with the default avatar as placeholder and error image. The image
     * load is skipped when the view or the context is missing.
     */
    fun setStudentBean(student: ClassDetailReturnValue?) {
        this.student=student
        textName?.text = student?.studentName
        val imgPic = this.imgPic
        if (imgPic!=null&&this.context!=null&&this.context.applicationContext!=null){
            Glide.with(this.context.applicationContext).load(student?.headImageUrl)
                    .apply(RequestOptions().centerCrop().placeholder(R.drawable.nim_avatar_default)
                            .error(R.drawable.nim_avatar_default)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imgPic)
        }
    }

    /**
     * Stored only to be passed on when the photo screen opens.
     */
    fun setPosition(position: Int) {
        this.position=position
    }
}
