/*
 * Composes one letter and sends it. initData reads the sender from the stored user info. With tag
 * 3 it fixes the receiver to the class's head teacher; otherwise it starts loadReceivers, whose
 * reply setReceivers turns into the (name, id) list, taking the first entry as the default.
 * chooseReceiver lets the user change that pick from a dialog. send checks receiver, title and
 * content before handing everything to the presenter. isSending is raised there and lowered by
 * postSuccess and loadError, so a second tap while a send is in flight only shows a message.
 */
package com.selvono.rxb.home.message.mailbox

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.util.SharePareUtil
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * 写信: a letter to a school leader (the leaders of schoolFamily/findSchoolUser, picked under
 * "收件人"), or, opened with the int extra "tag" 3 (a parent's "给老师写信"), to the head teacher of
 * the child's class. Title, text, and whether the sender's name is shown (radioShow) or the letter
 * is anonymous; sent through letter/sendLetter, and the screen closes when it is accepted.
 */
class NewMailActivity : BaseMVPActivity<IViewInterface.NewMailActivityIView, NewMailActivityPresenter>(),
    IViewInterface.NewMailActivityIView {

    lateinit var textId: TextView
    lateinit var textPublish: TextView
    lateinit var textSchoolName: TextView
    lateinit var textSender: TextView
    lateinit var textTitle: TextView
    lateinit var editContent: EditText
    lateinit var checkHide: RadioGroup
    lateinit var radioShow: RadioButton

    @Inject
    lateinit var mPresenter: NewMailActivityPresenter

    /**
     * sendId and sendName come from the stored user and stay as loaded; receiverId and
     * receiverName stay null until initData, setReceivers or the picker fill them, and send
     * refuses while receiverId is empty.
     */
    private var sendId: String? = null
    private var sendName: String? = null
    private var receiverId: String? = null
    private var receiverName: String? = null
    /** The school leaders that may receive the letter: (name, mobile id). */
    private val receivers = ArrayList<Pair<String, String>>()
    /**
     * Raised in send and cleared only by postSuccess or loadError, so it blocks repeat sends until
     * the presenter answers either way.
     */
    private var isSending = false

    override fun getLayoutId(): Int = R.layout.activity_new_mail

    override fun mPresenterCreate(): NewMailActivityPresenter {
        // The Dagger component fills the @Inject field mPresenter here, which is why the field can
        // be returned right after inject.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun initData(savedInstanceState: Bundle?) {
        val userInfo = SharePareUtil.getUserInfo(context)
        sendId = userInfo?.mobileId?.toString()
        sendName = userInfo?.userName
        textSender.text = sendName
        // The name-shown option starts checked, so an untouched form sends "1" for anonymous.
        radioShow.isChecked = true
        if (intent.getIntExtra("tag", 0) == 3) {
            // A parent writes to the head teacher of the child's class.
            textId.text = "给老师写信"
            val classVo = userInfo?.schoolClassVo
            // A headTeacherId of 0 or less, or none, falls back to the class's schoolUserId; for
            // example headTeacherId 0 with schoolUserId "57" gives receiverId "57".
            receiverId = classVo?.headTeacherId?.takeIf { it > 0 }?.toString() ?: classVo?.schoolUserId
            receiverName = classVo?.headTeacherName
            textSchoolName.text = receiverName
        } else {
            textId.text = "写信"
            // The user's own schoolId is preferred, and the class's schoolId is used only when
            // that is null.
            loadReceivers(userInfo?.schoolId ?: userInfo?.schoolClassVo?.schoolId)
        }
    }

    private fun loadReceivers(schoolId: String?) {
        val params = HashMap<String, String>()
        // A missing school id is sent as an empty value rather than left out of the query.
        params["schoolId"] = schoolId ?: ""
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + Constant.ApiInterface.FIND_SCHOOLUSER,
            object : OkHttpClientManager.ResultCallback<String, NewMailActivity>(WeakReference(this)) {
                override fun onResponse(ref: WeakReference<NewMailActivity>?, response: String) {
                    // The callback holds the activity only weakly, so a reply that arrives after
                    // the screen is gone finds null and is dropped.
                    ref?.get()?.setReceivers(response)
                }
            }, params)
    }

    private fun setReceivers(response: String) {
        // The list is emptied first, so a failed status or unreadable JSON leaves no receivers,
        // and chooseReceiver then shows its "没有可选的收件人" message.
        receivers.clear()
        try {
            val obj = JSONObject(response)
            if (obj.optInt("status", -1) == Constant.ResponseStatus.SUCCE.ordinal) {
                val list = obj.optJSONArray("returnValue")
                // A missing returnValue array counts as length 0, so the loop never runs and the
                // later !! is never reached on null.
                for (i in 0 until (list?.length() ?: 0)) {
                    val user = list!!.getJSONObject(i)
                    receivers.add(Pair(user.optString("userName"), user.optString("mobileId")))
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The first leader is the default receiver.
        if (receiverId == null && receivers.isNotEmpty()) {
            receiverName = receivers[0].first
            receiverId = receivers[0].second
            textSchoolName.text = receiverName
        }
    }

    fun OnClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            // In tag 3 mode the receiver is fixed to the head teacher, so tapping the receiver row
            // does nothing.
            R.id.relative_receiver -> if (intent.getIntExtra("tag", 0) != 3) chooseReceiver()
            R.id.text_publish -> send()
        }
    }

    private fun chooseReceiver() {
        if (receivers.isEmpty()) {
            showMessage("没有可选的收件人")
            return
        }
        AlertDialog.Builder(context).setTitle("收件人")
            .setItems(receivers.map { it.first }.toTypedArray()) { _, which ->
                receiverName = receivers[which].first
                receiverId = receivers[which].second
                textSchoolName.text = receiverName
            }
            .show()
    }

    private fun send() {
        val title = textTitle.text.toString()
        val content = editContent.text.toString()
        when {
            // The checks run in this order and only the first failing one is shown, so an empty
            // receiver is reported before an empty title or text.
            TextUtils.isEmpty(receiverId) -> showMessage("请选择收件人")
            TextUtils.isEmpty(title) -> showMessage("请输入标题")
            TextUtils.isEmpty(content) -> showMessage("请输入内容")
            isSending -> showMessage("发送中...")
            else -> {
                isSending = true
                // anonymous: "1" the name is shown, "0" the letter is anonymous.
                val anonymous = if (checkHide.checkedRadioButtonId == R.id.radio_show) "1" else "0"
                mPresenter.postData(title, sendId, content, anonymous, receiverId, sendName, receiverName, ArrayList())
            }
        }
    }

    /**
     * The server's message is shown before the screen closes, since the toast outlives the
     * activity.
     */
    override fun postSuccess(result: String?) {
        isSending = false
        hideDiaLogView()
        showMessage(result)
        finish()
    }

    /**
     * The form stays open with its text, and isSending is reset so the user can send again.
     */
    override fun loadError(m: String?) {
        isSending = false
        hideDiaLogView()
        showMessage(m)
    }
}
