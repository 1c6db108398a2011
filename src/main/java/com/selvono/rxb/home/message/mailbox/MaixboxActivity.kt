/*
 * Shows a paged, searchable list of mail entries for the signed-in user. Pages are loaded through
 * the injected presenter and drawn by a quick-adapter backed by the shared mDatas list. The
 * presenter reports back through loadDataSuccess, loadError and deleteDataSuccess, which change
 * mDatas and tell the adapter what changed. page and searchText hold the current query: refresh
 * and search reset page to 0, load-more raises it, and a failed load lowers it again. Tapping an
 * entry opens the detail screen, may send a read-status request, and closes this screen.
 */
package com.selvono.rxb.home.message.mailbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import butterknife.OnClick
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.net.BaseConstant
import cn.droidlover.xdroidmvp.router.Router
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.MailBean
import com.selvono.rxb.home.message.view.RecyclerViewImplementsContextMenu
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.RoundImageView
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView
import java.lang.ref.WeakReference
import javax.inject.Inject

class MaixboxActivity : BaseMVPActivity<IViewInterface.MaixboxActivityView, MaixboxActivityPresenter>(), IViewInterface.MaixboxActivityView, PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * Backing list shared with the adapter; every change here is followed by a notify call so the
     * rows stay in step with it.
     */
    private val mDatas = java.util.ArrayList<MailBean>()
    private var mAdapter: MyBaseRecyclerAdapter<MailBean>? = null
    @Inject
    lateinit var mParenter: MaixboxActivityPresenter
    @BindView(com.quadanix.common.R.id.recyclerView)
    lateinit var mRecyyclerView: RecyclerViewImplementsContextMenu
    /**
     * Zero-based index of the most recently requested page.
     */
    private var page: Int = 0
    /**
     * Kept so onLoadMore asks for later pages of the same query; onRefresh clears it.
     */
    private var searchText: String = ""
    @BindView(R.id.text_id)
    lateinit var textId: TextView
    @BindView(R.id.publish)
    lateinit var publish: TextView
    @BindView(R.id.editSearch)
    lateinit var editSearch: EditText
    @BindView(R.id.imgBack)
    lateinit var imgBack: ImageView
    /**
     * Stays 0 unless stored user info exists in initData; it decides whether the write button and
     * the delete menu appear.
     */
    private var powerId: Int? = 0
    var userId: String? = null
    override fun getLayoutId(): Int
        = R.layout.activity_mailbox


    /**
     * The row is removed only if the item at position still has the id letterId. For example, if
     * position 3 now holds a different id because the list changed during the request, the list is
     * reloaded from page 0 instead, so the wrong row is never removed.
     */
    override fun deleteDataSuccess(msg: String?, letterId: String?, position: Int) {
        if (mDatas.getOrNull(position)?.id?.toString() == letterId) {
            mDatas.removeAt(position)
            mAdapter?.notifyItemRemoved(position)
        } else {
            showMessage("数据错误，正在刷新")
            startRefresh(true)

        }
    }

    /**
     * Only later pages are rolled back: if the request for page 2 fails, page returns to 1, so the
     * next load-more asks for page 2 again.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
        if (page > 0) {
            page--
            mAdapter?.loadMoreFail()
        }
    }

    /**
     * This page parameter shadows the field. Page 0 replaces the list and later pages append to
     * it. An empty result ends load-more; otherwise load-more is marked complete.
     */
    override fun loadDataSuccess(mailList: java.util.ArrayList<MailBean>, page: Int) {
        hideDiaLogView()
        if (page == 0) {
            mDatas.clear()
        }
        mDatas.addAll(mailList)
        if (mailList.isEmpty()) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
        mAdapter?.notifyDataSetChanged()

    }

    /**
     * The stored user and power ids are read before initRecycle, because row rendering and the
     * delete menu both use them.
     */
    override fun initData(savedInstanceState: Bundle?) {
        textId.text = "我的信箱"
        publish.visibility = View.VISIBLE
        publish.text = "写信"
        publish.setTextColor(resources.getColor(R.color.d_background))
        SharePareUtil.getUserInfo(context.applicationContext)?.let {
            userId = it.mobileId?.toString() + ""
            powerId = SharePareUtil.getMaxPower(context.applicationContext)?.powerId
        }
        // Only power 2 keeps the write-mail button; users with no stored info keep powerId 0 and
        // lose it.
        if (powerId != 2) {

            publish.visibility = View.GONE

        }
        initRecycle()
        page = 0
        // The first load is page 0 with an empty search.
        mParenter.loadData("", userId, powerId?.toString() ?: null, page)


    }

    private fun initRecycle() {
        mRecyyclerView.setLayoutManager(LinearLayoutManager(context.applicationContext))
        mRecyyclerView.setNestedScrollingEnabled(false)
        mAdapter = object : MyBaseRecyclerAdapter<MailBean>(R.layout.item_my_mail, mDatas) {
            override fun convert(viewHolder: BaseViewHolder, mailBean: MailBean) {
                viewHolder.getView<View>(R.id.relateRoot).isLongClickable = true
                viewHolder.setText(R.id.text_content, mailBean.content)
                var name: String?
                var imagePath: String?
                // anonymous == 0 hides the other party
                if (mailBean.anonymous == 0) {
                    name = "匿名"
                    imagePath = ""
                } else {
                    // For mail that is not anonymous, the row shows the other party: the recipient
                    // if this user sent it, otherwise the sender.
                    if (userId == mailBean.sendId.toString()) {
                        name = mailBean.recieveName
                        imagePath = mailBean.recieveUrl
                    } else {
                        name = mailBean.sendName
                        imagePath = mailBean.sendUrl

                    }
                }
                viewHolder.setText(R.id.text_person, name)
                viewHolder.setText(R.id.text_date, mailBean.getCreateDate())
                viewHolder.setText(R.id.text_issuerange, mailBean.title)
                // The avatar is centre-cropped, fully disk-cached, and shows the placeholder
                // drawable until it loads.
                var options = RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.lapprove)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                Glide.with(mContext.applicationContext)
                        .load(imagePath).apply(options)
                        .into(viewHolder.getView<View>(R.id.image_photo) as RoundImageView)
                if (mailBean.hasRead == 0) {
                    // unread marker only for mails the user did not send
                    if (userId?.toInt() != mailBean.sendId) {
                        viewHolder.getView<View>(R.id.image_is_read).visibility = View.VISIBLE
                    } else {
                        viewHolder.getView<View>(R.id.image_is_read).visibility = View.GONE
                    }
                } else {
                    viewHolder.getView<View>(R.id.image_is_read).visibility = View.GONE
                }
            }
        }
        mRecyyclerView.addItemDecoration(RecycleViewDivider(applicationContext, 0,
                ScreenUtils.dip2px(applicationContext, 1f),
                ContextCompat.getColor(context.applicationContext, R.color.cutting_line)))
        // deleting is allowed for power 4, or power 2 with a power type of at most 2
        if (powerId != null && powerId == 4) {
            // Menu item id 2 is the id onContextItemSelected checks before deleting.
            mRecyyclerView.setOnCreateContextMenuListener { menu, v, menuInfo -> menu.add(0, 2, 0, "删除") }
        } else {
            if (powerId != null && powerId == 2) {
                SharePareUtil.getMaxPower(context.applicationContext)?.let {
                    // A missing powerType counts as 5, which fails the test, so no delete menu is
                    // added.
                    if ((it.powerType
                                    ?: 5) <= 2) {
                        mRecyyclerView.setOnCreateContextMenuListener { menu, v, menuInfo -> menu.add(0, 2, 0, "删除") }
                    }
                }

            }
        }


        // The adapter calls onLoadMore when the list is scrolled to its end.
        mAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { onLoadMore() }, mRecyyclerView)
        mRecyyclerView.setAdapter(mAdapter)
        mAdapter?.emptyView = LayoutInflater.from(applicationContext).inflate(R.layout.empty, null)
        // Opens the detail screen with the tapped bean. It then sends a read-status update only
        // for unread mail this user did not send, and closes this screen.
        mAdapter?.setOnItemClickListener { _, _, position ->
            Router.newIntent(context)
                    .putParcelable("bean", mDatas[position])
                    .to(MailDetailActivity::class.java).launch()
            var item = mDatas[position]
            if (!(userId?.toInt() == item.sendId) && item.hasRead == 0) {
                updataStatus(mDatas[position].id)
            }
            finish()

        }


    }

    /**
     * Only item id 2 is handled; the position from the menu info picks the row to delete.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 2) {
            var menuInfo = item.menuInfo
            deleteFavorite((menuInfo as AdapterView.AdapterContextMenuInfo).position)

        }
        return super.onContextItemSelected(item)

    }

    /**
     * The position goes to the presenter with the id so that deleteDataSuccess can check the row
     * before removing it.
     */
    private fun deleteFavorite(position: Int) {

        mDatas.getOrNull(position)?.id?.toString().let {
            mParenter.deleteItem(it, powerId?.toString(), position)
        }


    }

    override fun setListener() {


    }

    /**
     * Fire-and-forget request: the response is ignored, and the callback holds the activity only
     * through a weak reference.
     */
    private fun updataStatus(letterId: Int) {
        val param = HashMap<String, String>()
        param["letterId"] = "" + letterId
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/letter/updateStatus/", object : OkHttpClientManager.ResultCallback<String, MaixboxActivity>(WeakReference(this@MaixboxActivity)) {
            override fun onResponse(maixboxActivity: WeakReference<MaixboxActivity>, response: String) {
            }


        }, param)

    }

    override fun getPullRefreshLayoutID(): Int
        = R.id.common_rv
    override fun getStateLayoutID(): Int
        = 0


    override fun mPresenterCreate(): MaixboxActivityPresenter {
        // Dagger fills mParenter, and that same instance becomes the presenter of this screen.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mParenter
    }

    @OnClick(R.id.imgBack, R.id.publish, R.id.search)
    fun click(view: View) {
        when (view.id) {
            R.id.imgBack, R.id.img_back -> {
                finish()
            }
            R.id.publish -> {
                Router.newIntent(context)
                        .to(NewMailActivity::class.java)
                        .launch()
            }
            // The list is cleared at once, and the typed text is stored so that later load-more
            // pages use the same search.
            R.id.search, R.id.action -> {
                page = 0
                mDatas.clear()
                mAdapter?.notifyDataSetChanged()
                searchText = "" + editSearch.text
                mParenter.loadData(searchText, userId, powerId?.toString(), page)
            }
        }

    }

    /**
     * Pull-to-refresh drops any search and reloads from page 0.
     */
    override fun onRefresh() {
        page = 0
        searchText = ""
        mDatas.clear()
        mAdapter?.notifyDataSetChanged()
        mParenter.loadData("", userId, powerId?.toString(), page)
    }

    override fun onLoadMore() {
        // Pre-increment, so the request is for the next page; loadError undoes the increment on
        // failure.
        mParenter.loadData(searchText, userId, powerId?.toString(), ++page)


    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // The flag is ignored; each call does a full refresh.
        onRefresh()
    }
}
