/*
 * Shows one mail thread and lets the user reply to it, delete a message or copy its text. The
 * parent MailBean arrives as the intent extra "bean". Its root id goes to the presenter's
 * loadData, which answers through loadDataSuccess; that call fills the header and replaces
 * mailDatas, the list the adapter draws from. Replies go out through sendData and come back to
 * sendDataSuccess, which appends a local row. Long-press deletes go through deleteItem and come
 * back to deleteDataSuccess. initData must set mobileId and powerId before the list is built and
 * loaded, because both steps read them.
 */
package com.selvono.rxb.home.message.mailbox

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.OnClick

import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.MailBean
import com.selvono.rxb.home.message.view.RecyclerViewImplementsContextMenu
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.DisplayUtils
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil

import javax.inject.Inject

import org.json.JSONObject

class MailDetailActivity : BaseMVPActivity<IViewInterface.MailDetailActivityView, MailDetailActivityPresenter>(), IViewInterface.MailDetailActivityView {
    /**
     * The server echoes the deleted letterId, so the row at position is removed only if it still
     * holds that id. Otherwise the list has shifted since the press, and the user gets a message
     * and a refresh request instead. getOrNull keeps the lookup from throwing on a stale position.
     */
    override fun deleteDataSuccess(message: String, letterId: String?, position: Int) {
        var bean = mailDatas.getOrNull(position)
        // The ids are compared as strings because letterId arrives as a String.
        if (bean?.id?.toString() == letterId) {
            mailDatas.removeAt(position)
            adapter?.notifyItemRemoved(position)
        } else {
            showMessage("数据错误，正在刷新")
            startRefresh(true)
        }
    }

    /**
     * Set from the server in loadDataSuccess, sent with each reply and copied onto rows added
     * locally. The value 0 is the one the code treats as anonymous.
     */
    private var anonymous: Int = 0//区分是否匿名
    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        textTital.text = "邮件详情"
        parentMailBean  = intent.getParcelableExtra("bean")
        parentMailBean?.let {
            text_date.text = it.getCreateDate()
            textTheme.text = it.title
        }
        // mobileId and powerId change only when stored user info exists; otherwise they keep their
        // 0 defaults. powerId can also become null if no max-power bean is stored.
        val userInfo = SharePareUtil.getUserInfo(context)
        userInfo?.let {
            mobileId = it.mobileId
            val bean = SharePareUtil.getMaxPower(context.applicationContext)
            powerId = bean?.powerId
        }

        // Must run after powerId is set, since the context-menu check in intiRecycleView reads it.
        intiRecycleView()
        getData()
    }

    private var adapter: MyBaseRecyclerAdapter<MailBean>? = null
    private fun intiRecycleView() {
        recyclerViewContent.layoutManager = LinearLayoutManager(applicationContext)
        recyclerViewContent.isNestedScrollingEnabled = false
        // The adapter holds mailDatas itself, so each callback edits that list and then notifies
        // the adapter.
        adapter = object :MyBaseRecyclerAdapter<MailBean>(R.layout.item_my_mail_detail,mailDatas){
            override fun convert(helper: BaseViewHolder, item: MailBean) {
               item.let {
                   helper.setText(R.id.text_content,it.content)
                   // Rows are made long-clickable so a long press can open the context menu
                   // registered on the list.
                   helper.getView<View>(R.id.relateRoot).isLongClickable = true

                   helper.setText(R.id.text_person,it.sendName)
                   helper.setText(R.id.text_date,it.getCreateDate())
                   helper.addOnClickListener(R.id.img_content)
                   // Rows without photoUrl hide the image view; rows with one load it with a 10dp
                   // corner.
                   if (TextUtils.isEmpty(it.photoUrl)) {
                       helper.getView<View>(R.id.img_content).visibility = View.GONE
                   } else {
                       helper.addOnClickListener(R.id.img_content)
                       helper.getView<View>(R.id.img_content).visibility = View.VISIBLE
                       ILFactory.getLoader().loadSmallNetCorner(it.photoUrl,helper.getView<ImageView>(R.id.img_content),
                               DisplayUtils.dp2px(applicationContext, 10f), ILoader.Options.defaultMipOptions().scaleType(ImageView.ScaleType.MATRIX))
                   }
               }
            }
        }

        // Only img_content registers a child click, so every call here is an image tap; a stale
        // position gives null and nothing opens.
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            var obj = mailDatas.getOrNull(position)
            if (!TextUtils.isEmpty(obj?.photoUrl)){
                showImage(obj?.photoUrl)
            }
        }
        registerForContextMenu(recyclerViewContent)
        // The menu is offered only for powerId 4, or for powerId 2 when the stored powerType is at
        // most 2. A missing powerType counts as 5 and fails; for example, powerId 2 with powerType
        // 3 gets no menu.
        if (powerId==(4) || (powerId==2
                && (SharePareUtil.getMaxPower(context.applicationContext)?.powerType ?: 5) <= 2)){
            recyclerViewContent.setOnCreateContextMenuListener { menu, _, _ ->
                menu.add(0, 2, 0, "删除")
                menu.add(0, 2, 1, "复制邮件内容")
            }
        }

        /*触摸列表时收起软键盘*/
        recyclerViewContent.setOnTouchListener { v,_ ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            // Returning false leaves the touch unconsumed, so scrolling still works after the
            // keyboard is hidden.
            false
        }
        // A 0.5dp divider in the cutting_line colour is drawn between rows.
        recyclerViewContent.addItemDecoration(RecycleViewDivider(
                context.applicationContext, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context.applicationContext,0.5f), ContextCompat.getColor(context.applicationContext,R.color.cutting_line)))
        recyclerViewContent.adapter = adapter
    }

    /**显示图片*/
    private fun showImage(iurl: String?) {
        // The preview gets a one-item list and opens at index 0.
        val list: MutableList<LocalMedia> = arrayListOf()
        list.add(LocalMedia(iurl))
        PictureSelector.create(context).themeStyle(R.style.picture_default_style).
        openExternalPreview(0,list)
    }

    /**    长按菜单：删除或复制  */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Only the two items added above have id 2; any other menu item goes straight to super.
        if (item.itemId == 2) {
            //获取当前长按的条目位置
            val menuInfo = item.menuInfo as AdapterView.AdapterContextMenuInfo
            // Order 0 is the delete item.
            if (item.order == 0) {

                deleteFavorite(menuInfo.position)
            } else {
                /*长按复制内容*/
                val clip = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 将文本内容放到系统剪贴板里。
                val content=mailDatas.getOrNull(menuInfo.position)
                // If the row is gone, content is null and that null is what reaches the clipboard.
                clip.primaryClip = ClipData.newPlainText("Label", content?.content)
                showMessage("复制成功")
            }
        }
        // The super result is returned for both handled items as well.
        return super.onContextItemSelected(item)
    }

    private fun deleteFavorite(position: Int) {

        // The position is passed along so that deleteDataSuccess can check that the row still
        // matches the id.
        mParenter.deleteItem(mailDatas.getOrNull(position)?.id?.toString(),powerId?.toString(),position)
    }


    private fun getData() {
        // A parentId of 0 marks the bean as the thread root, so its own id is used; otherwise its
        // parentId is used. For example, id 15 with parentId 0 gives "15", and id 20 with parentId
        // 15 also gives "15".
        val id = if (parentMailBean?.parentId == 0) {
            parentMailBean?.id.toString() + ""
        } else {
           parentMailBean?.parentId.toString() + ""
        }
        mParenter.loadData(id,powerId.toString())
    }

    /**
     * Appends the sent text as a local row labelled as the user, stamped with the current time,
     * and then clears the input. It relies on mailContent having been set by the send click.
     */
    override fun sendDataSuccess(response: String) {
        showMessage(response)
        val bean = MailBean()
        bean.content = mailContent
        bean.anonymous = anonymous
        parentMailBean?.let {
            bean.parentId = it.id
        }
        bean.sendName = "我"
        bean.setCreateDate(DateFormatUtil.SIMPLE_DATE_FORMAT.format(System.currentTimeMillis()))
        mailDatas.add(bean)
        adapter?.notifyDataSetChanged()
        editContent.setText("")
    }

    override fun mPresenterCreate(): MailDetailActivityPresenter {
        // Injection fills mParenter, so it must not be used before this call.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mParenter
    }

    /**
     * loadDataSuccess fills these fields and may swap them, so that recieveId and recieveName
     * always name the other party a reply goes to.
     */
    private var sendId: Int? = 0
    private var recieveId: Int? = 0
    private var powerId:Int? = 0
    private var mobileId: Int? = 0
    private var recieveName: String? = null
    private var sendName: String? = null
    private var title: String? = null


    private val mailDatas =  ArrayList<MailBean>()
    private var parentMailBean: MailBean? = null


    override fun loadDataSuccess(jsonString: JSONObject) {
        // Success means the status text equals the ordinal of SUCCE written as a string.
        if (jsonString.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
            //请求邮件详情成功
            val jobj = jsonString.getJSONObject("returnValue")
            sendId = jobj.getInt("sendId")
            if (jobj.has("title")) {
                title = jobj.getString("title")
            }
            recieveId = jobj.getInt("recieveId")
            anonymous = jobj.getInt("anonymous")
            recieveName = jobj.getString("recieveName")
            sendName = jobj.getString("sendName")
            /*显示发件人和收件人*/
            val bean = MailBean()
            bean.sendId = sendId ?: 0
            bean.anonymous = anonymous
            bean.recieveId = recieveId ?: 0
            bean.recieveName = recieveName
            bean.sendName = sendName
            // The header is filled before the swap below, so it shows the original sender and
            // receiver.
            handleMessage(bean)
            var isSelf = false
            // When the viewer is the recipient, the two sides are swapped so that replies go back
            // to the sender. For example, sendId 7, recieveId 9 and mobileId 9 become recieveId 7
            // and sendId 9, and the names swap too.
            if (mobileId == recieveId) {
                recieveId = sendId
                sendId = mobileId
                val oldSendName = sendName
                sendName = recieveName
                recieveName = oldSendName
                isSelf = true
            }
            val jsonArray = jobj.getJSONArray("listLetterVo")
            val mails = ArrayList<MailBean>()
            for (i in 0 until jsonArray.length()) {
                val jObj = jsonArray!!.getJSONObject(i)!!
                val bean = MailBean()
                bean.id = jObj.getInt("id")
                bean.content = jObj.getString("content")
                if (jObj.has("anonymous"))
                    bean.anonymous = jObj.getInt("anonymous")
                if (jObj.has("parentId"))
                    bean.parentId = jObj.getInt("parentId")
                if (jObj.has("photoUrl"))
                    bean.photoUrl = jObj.getString("photoUrl")
                var sendName1 = jObj.getString("sendName")
                // After the swap sendName holds the viewer's own name, so the viewer's messages
                // get the self label.
                if (sendName1 == sendName) {
                    sendName1 = "我"
                } else {
                    // Messages from the other party are shown as anonymous only when the viewer is
                    // the recipient and the row's anonymous is 0.
                    if (isSelf) {
                        //是邮件收件人
                        if (bean.anonymous == 0) {
                            sendName1 = "匿名"
                        }
                    }
                }
                bean.sendName = sendName1
                bean.pageSize = jObj.getInt("pageSize")
                bean.setCreateDate(jObj.getString("createDate"))
                mails.add(bean)
            }
            // The list is replaced whole and never merged, so every load shows exactly the
            // server's list.
            mailDatas.clear()
            mailDatas.addAll(mails)
            adapter?.notifyDataSetChanged()
        } else {
            ToastUtil.showShort(context,"数据请求失败")
        }
    }

    @OnClick(R.id.img_back, R.id.linear_root, R.id.text_send)
    fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> {
                Router.newIntent(context).to(MaixboxActivity::class.java).launch()
                finish()
            }
            R.id.linear_root -> {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
            R.id.text_send -> {
                // Trims characters at or below ' ' from both ends by hand. First index moves
                // forward past the leading ones, then len moves back past the trailing ones. For
                // example, "  hi \n" ends with index 2 and len 3, giving "hi". Input that is empty
                // or all blank ends as an empty string.
                var content: CharSequence? = editContent.text.toString()
                var len = content!!.length - 1
                var index = 0
                var stillSearching = false
                while (index <= len) {
                    var ch: Char
                    if (!stillSearching) ch = content[index] else ch = content[len]
                    if (!stillSearching) {
                        if (ch > ' ') {
                            stillSearching = true
                        } else {
                            index++
                        }
                    } else {
                        if (ch <= ' ')
                            len--
                        else
                            break
                    }
                }
                mailContent = content.subSequence(index, len + 1).toString()
                // Blank input is stopped here with a prompt, and nothing is sent.
                if(TextUtils.isEmpty(mailContent)){
                    showMessage("请输入内容")
                    return
                }
                //parentId
                mParenter.sendData(mailContent,mobileId?.toString(), anonymous.toString(),recieveId?.toString(),
                    sendName, recieveName,
                    if (parentMailBean?.parentId == 0) parentMailBean?.id?.toString() else parentMailBean?.parentId?.toString())
            }
        }
    }

    /**
     * Opens MaixboxActivity before letting super close this screen.
     */
    override fun onBackPressed() {
        Router.newIntent(context).to(MaixboxActivity::class.java).launch()
        System.out.println("按下了back键   onBackPressed()")
        super.onBackPressed()
    }

    fun handleMessage(parentMailBean: MailBean) {
        // The sender is hidden behind the anonymous label when anonymous is 0 and the viewer is
        // not the sender.
        if (parentMailBean.anonymous == 0 && mobileId != parentMailBean.sendId) {
            text_addresser.text = "匿名"
        } else {
            text_addresser.text = parentMailBean.sendName
        }
        text_receiver.text = parentMailBean.recieveName
    }

    override fun setListener() {

    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    /**
     * Written by the send click and read back in sendDataSuccess.
     */
    private var mailContent: String? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_mail_detail
    }

    @Inject
    lateinit var mParenter: MailDetailActivityPresenter


    @BindView(R.id.text_addresser)
    lateinit var text_addresser: TextView

    @BindView(R.id.text_date)
    lateinit var text_date: TextView

    @BindView(R.id.recyclerView_content)
    lateinit var recyclerViewContent: RecyclerViewImplementsContextMenu

    @BindView(R.id.edit_content)
    lateinit var editContent: EditText
    @BindView(R.id.text_receiver)
    lateinit var text_receiver: TextView

    @BindView(R.id.text_tital)
    lateinit var textTital: TextView

    @BindView(R.id.img_back)
    lateinit var imgBack: ImageView

    @BindView(R.id.text_theme)
    lateinit var textTheme: TextView

}
