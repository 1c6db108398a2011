/*
 * Activity for a red-envelope grab screen. It shows the sender's image and name, marks the
 * envelope as ended once its end time has passed, and, when the envelope has conditions, lists how
 * far each condition is met; the presenter fills that list through updataHuoDongResult. Tapping
 * textGo asks the presenter to claim through one of two endpoints, and updataResult then shows the
 * prize and sets isToUpDate, so leaving the screen returns ItemNewFragment.GRABING to the caller.
 * If the launch intent carries a detailBean extra, initData skips the date and condition setup and
 * shows that earlier result directly. The presenter is injected by Dagger in mPresenterCreate.
 */
package com.selvono.rxb.home.red_envelope

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.red_envelope.mvp.RedEnvelopeDetaiMVPlKotlin
import com.selvono.rxb.home.red_envelope.present.GetRedEnvelopePresent
import com.selvono.rxb.home.red_envelope.present.RedEnvelopeHuoDongDetailBean
import com.selvono.rxb.home.red_envelope.present.RedEnvelopeHuoDongDetailComplete
import com.selvono.rxb.home.red_envelope.present.RedEnvelopeHuoDongDetailReturnValue
import com.selvono.rxb.util.DateTimeUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes
import com.selvono.rxb.view.RoundImageView
import java.util.Date
import javax.inject.Inject

class RedEnvelopeDialogKotlin : BaseMVPActivity<IViewInterface.IRedEnvelopeDialogKotlinView, GetRedEnvelopePresent>(), View.OnClickListener, IViewInterface.IRedEnvelopeDialogKotlinView {

    /**
     * Read from the "listVoBean" extra, or rebuilt from the "redEnvelopeBean" extra on the
     * detailBean path; its fields drive the claim request, the condition query and the detail
     * screen.
     */
    private var redEnvelopeBean: HuoDongRedEnvelopeVo? = null
    /**
     * Created only in initRecycler, so it stays null when the envelope has no conditions, and the
     * safe call in updataHuoDongResult then does nothing.
     */
    private var mAdapter: com.selvono.rxb.base.MyBaseRecyclerAdapter<RedEnvelopeHuoDongDetailComplete>? = null
    /**
     * Adapter positions of rows judged complete in convert; as a set it counts each position once
     * even when a row binds again.
     */
    var completeTypeSet: HashSet<Int> = hashSetOf() //已完成条件的条目位置

    /**
     * "1" means the envelope has ended; while it is "1", convert leaves the 已过期 text in
     * textGetDetail unchanged.
     */
    var dataType: String? = "0";
    /**
     * Set when a claim starts and cleared by updataResult or netError(), so a second tap cannot
     * send another claim while the first is pending.
     */
    private var isGetting: Boolean = false
    private var mobileId: String? = null
    /**
     * Becomes true once a claim result is shown; only then do the close and detail buttons set a
     * result for the caller.
     */
    private var isToUpDate: Boolean = false
    /**
     * Shared with the adapter as its data, so it is changed in place rather than replaced.
     */
    val completeList = arrayListOf<RedEnvelopeHuoDongDetailComplete>()
    private var redHuoDongDetailBean: RedEnvelopeHuoDongDetailReturnValue? = null


    /**
     * Presenter callback with the condition details; it reloads the header image from headImageUrl
     * but leaves textName as set by initData.
     */
    override fun updataHuoDongResult(fromJson: RedEnvelopeHuoDongDetailBean?) {

        redHuoDongDetailBean = fromJson?.returnValue

        val options = com.bumptech.glide.request.RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.lapprove)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
        com.bumptech.glide.Glide.with(context.applicationContext)
                .load(redHuoDongDetailBean?.headImageUrl)
                .apply(options)
                .into(findViewById<RoundImageView>(R.id.imagePic))

        // Cleared first so a repeated callback replaces the rows instead of appending to them; a
        // null completeList leaves the list empty.
        completeList.clear()

        redHuoDongDetailBean?.completeList?.let { completeList.addAll(it) }

        mAdapter?.notifyDataSetChanged()

    }

    private fun initRecycler() {


        findViewById<RecyclerView>(R.id.comPleteRecycler).layoutManager = LinearLayoutManager(context.applicationContext)

        // Turns off nested scrolling for this list.
        findViewById<RecyclerView>(R.id.comPleteRecycler).isNestedScrollingEnabled = false




        mAdapter = object : MyBaseRecyclerAdapter<RedEnvelopeHuoDongDetailComplete>(R.layout.item_huodong_dialog_envelope, completeList) {
            override fun convert(helper: BaseViewHolder?, item: RedEnvelopeHuoDongDetailComplete?) {

                // A count row is done when completed count reaches required count, and a rank row
                // when the achieved rank is between 1 and the required rank, with nulls read as 0.
                // For example, completeNum 3 and realNum 5 with both rank fields 0 gives 3 >= 5,
                // so the row shows 未完成.
                if (if ((item?.rateNum ?: 0) == 0) (item?.completeNum ?: 0) >= (item?.realNum ?: 0)
                        else (item?.completeRate ?: 0) in 1..(item?.rateNum ?: 0)) {
                    // Records this row's position so the all-complete check below can count it.
                    helper?.setText(R.id.textFirstPrizeStatueResult, "已完成")
                    helper?.let{
                        completeTypeSet.add(it.adapterPosition)
                    }
                } else {
                    helper?.setText(R.id.textFirstPrizeStatueResult, "未完成")
                }

                // Runs each time a row binds, so textGo is enabled only after enough completed
                // rows have bound. For example, with 3 conditions and rows 0 and 2 complete, 2 >=
                // 3 is false and the hint text stays.
                if (completeTypeSet?.size!! >= completeList?.size!!) { // 表示全部条件完成
                    findViewById<TextView>(R.id.textGo).isEnabled = true
                    findViewById<TextView>(R.id.textGetDetail).text = ""
                } else {
                    // Keeps the expired text when dataType is "1" instead of overwriting it with
                    // the hint.
                    if (dataType != "1") {
                        findViewById<TextView>(R.id.textGetDetail).text = "条件未满足请继续努力"
                    }
                }
                // 非排名条件显示 现有/需要，排名条件显示 第xx名
                if (item?.rateNum == 0) {
                    // For example, completeNum 3 and realNum 5 show "3/5".
                    helper?.setText(R.id.textFirstPrizeStatue, "" + item?.completeNum + "/" + item?.realNum)
                } else {
                    helper?.setText(R.id.textFirstPrizeStatue, "第" + item?.completeRate + "名")
                }


                helper?.setText(R.id.textFirstPrizeName, item?.oneconditionName)

            }

        }

        findViewById<RecyclerView>(R.id.comPleteRecycler).adapter = mAdapter

    }


    /**
     * Filled by inject(this) in mPresenterCreate and must not be read before that call.
     */
    @Inject
    lateinit var mPresent: GetRedEnvelopePresent

    /**
     * Builds the component from the application's appCompcoent, so the application must be an
     * AppApplication.
     */
    override fun mPresenterCreate(): GetRedEnvelopePresent {
        DaggerDaggerCompcoent
                .builder()
                .appCompcoent((application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresent

    }

    override fun getLayoutId(): Int = R.layout.pop_grabbing_red_packet


    override fun initData(savedInstanceState: Bundle?) {

        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.redcolorPrimary))
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        // Null when no stored user info or mobileId, and then passed on as null to the presenter
        // calls.
        mobileId = userInfo?.mobileId?.toString()

        redEnvelopeBean = intent.getParcelableExtra<HuoDongRedEnvelopeVo>("listVoBean")


        //领取过的 redBagId 领取结果
        val detailBean = intent.getParcelableExtra<RedEnvelopeDetailBean>("detailBean")

        // Result path: rebuilds a minimal bean from redBagId, totalNum and userName (0 or "" when
        // absent) so the detail button has something to pass, then returns before the expiry check
        // and condition loading.
        if (detailBean != null) {
            val redEnvelopeBeanA = intent.getParcelableExtra<RedEnvelopeHuoDongDetailReturnValue>("redEnvelopeBean")
            redEnvelopeBean = HuoDongRedEnvelopeVo(redEnvelopeBeanA?.redBagId?.toInt() ?: 0,
                    redEnvelopeBeanA?.totalNum?.toInt() ?: 0, redEnvelopeBeanA?.userName
                    ?: "")
            // Also sets isToUpDate, so closing this screen still returns GRABING.
            updataResult(detailBean)
            updateImage(redEnvelopeBeanA?.headImageUrl, redEnvelopeBeanA?.userName)
            findViewById<ImageView>(R.id.imageCancel).setOnClickListener(this)
            findViewById<TextView>(R.id.textGetDetail).setOnClickListener(this)
            findViewById<TextView>(R.id.textGo)?.setOnClickListener(this)

            return
        }




        // May be null; null counts as not ended unless the end date has already passed.
        dataType = intent.getStringExtra("dataType")

        // Default 0; only sent back to the caller through the detail button.
        position = intent.getIntExtra("position", 0)
        updateImage(redEnvelopeBean?.sendImage, redEnvelopeBean?.userName)
        findViewById<ImageView>(R.id.imageCancel).setOnClickListener(this)

        val currentDate = Date()


        val strToDateHHMMSS = DateTimeUtil.strToDateHHMMSS(redEnvelopeBean?.endDate)


        // Overrides the passed dataType once the current time is after endDate.
        if (currentDate.after(strToDateHHMMSS)) {
            dataType = "1"// 结束
        }


        if (dataType == "1") {// 结束了
            findViewById<TextView>(R.id.textGetDetail).isEnabled = false
            findViewById<TextView>(R.id.textGo)?.isEnabled = false
            findViewById<TextView>(R.id.textGo).visibility = View.GONE
            findViewById<TextView>(R.id.textGetDetail).text = "已过期"
            findViewById<TextView>(R.id.textGetDetail).visibility = View.VISIBLE
        } else {// 未结束，设置是否可以领取
            // With conditions, the button stays disabled until convert finds every row complete.
            findViewById<TextView>(R.id.textGo)?.isEnabled = (redEnvelopeBean?.conditionNum ?: 0) <= 0
            findViewById<TextView>(R.id.textGo).visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.textGetDetail).setOnClickListener(this)
        findViewById<TextView>(R.id.textGo)?.setOnClickListener(this)

        // 有领取条件时加载条件完成情况
        if ((redEnvelopeBean?.conditionNum ?: 0) > 0) {
            initRecycler()

            // The answer arrives in updataHuoDongResult, which fills the list built by
            // initRecycler just above.
            mPresent.loadActiviDetailData(
                    mobileId,
                    redEnvelopeBean?.sendRedbagMobileId,
                    redEnvelopeBean?.conditionName,
                    redEnvelopeBean?.conditionType,
                    redEnvelopeBean?.everyConditionNum,
                    redEnvelopeBean?.rateStartTime,
                    redEnvelopeBean?.rateEndTime,
                    redEnvelopeBean?.redBagId?.toString(),
                    redEnvelopeBean?.rateNum
            )
        }
    }

    /**
     * Shared by both initData paths to set the header image and the name text.
     */
    private fun updateImage(urlImage: String?, text: String?) {

        val options = com.bumptech.glide.request.RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.lapprove)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
        com.bumptech.glide.Glide.with(context.applicationContext)
                .load(urlImage)
                .apply(options)
                .into(findViewById<RoundImageView>(R.id.imagePic))


        findViewById<TextView>(R.id.textName).text = text

    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.imageCancel -> {
                if (isToUpDate) {
                    // Returns the launching intent unchanged, so the caller gets no position extra
                    // from this button.
                    setResult(ItemNewFragment.GRABING, intent)
                }
                finish()
            }
            R.id.textGo -> {//领取红包
                if (!isGetting) {//避免重复请求
                    isGetting = true
                    // Envelopes with conditions use getActiveRedBag and others use getRedBag; the
                    // other arguments are the same.
                    if ((redEnvelopeBean?.conditionNum ?: 0) > 0) {

                        mPresent.loadDetailData(
                                mobileId,
                                redEnvelopeBean?.redBagId?.toString(),
                                redEnvelopeBean?.userName,
                                redEnvelopeBean?.totalNum?.toString(),
                                "api/redBag/getActiveRedBag"
                        )

                    } else {
                        mPresent.loadDetailData(
                                mobileId,
                                redEnvelopeBean?.redBagId?.toString(),
                                redEnvelopeBean?.userName,
                                redEnvelopeBean?.totalNum?.toString(),
                                "api/redBag/getRedBag"
                        )
                    }
                }

            }
            R.id.textGetDetail -> {//查看详情
                // Opens the detail screen before finishing, so the detail screen is started first.
                Router.newIntent(this)
                        .to(RedEnvelopeDetaiMVPlKotlin::class.java)
                        .putParcelable("redEnvelope", redEnvelopeBean)
                        .launch()

                if (isToUpDate) {
                    // A new intent carrying the stored position, which differs from the close
                    // button's reuse of the launching intent.
                    val intent = Intent()
                    intent.putExtra("position",position)
                    setResult(ItemNewFragment.GRABING, intent)
                }

                finish()
            }
        }

    }


    private var position: Int? = 0

    /**
     * 更新抢红包结果
     */
    override fun updataResult(mResponse: RedEnvelopeDetailBean?) {
        isToUpDate = true
        isGetting = false
        // Hides the condition list and claim button and turns textGetDetail into the link to the
        // detail screen.
        findViewById<RecyclerView>(R.id.comPleteRecycler).visibility = View.GONE
        findViewById<TextView>(R.id.textGo)?.visibility = View.GONE
        findViewById<TextView>(R.id.textGetDetail).visibility = View.VISIBLE
        findViewById<TextView>(R.id.textGetDetail).text = "查看详情"

        // A missing returnValue or redBagCategoryVo leaves both result texts empty.
        val redBagCategoryVo = mResponse?.returnValue?.redBagCategoryVo
        val openPrizeName = redBagCategoryVo?.openPrizeName
        findViewById<TextView>(R.id.textMyResult).text = openPrizeName
        findViewById<TextView>(R.id.textResult).text = mResponse?.returnValue?.redBagCategoryVo?.prizeName
    }

    fun netError() {
        // Clears the pending flag so the user can tap textGo again after the error toast.
        isGetting = false
        Toast.makeText(context, "网络开小差了,再试一下吧", Toast.LENGTH_LONG).show()
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun setListener() {
    }
    override fun netError(errorMsg: String?) {
    }


}
