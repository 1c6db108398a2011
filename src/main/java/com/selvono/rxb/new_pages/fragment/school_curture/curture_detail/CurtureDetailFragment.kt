/*
 * Shows one school culture post: author, text, likes and either a three-column image grid or a
 * video player, with its comment list paged below. newInstance puts the post and an isMine flag
 * into the arguments, and onCreate reads them back. initView builds the page from that data.
 * initListener wires the like and more buttons and the refresh layout, whose callbacks ask the
 * presenter for comment page index. The presenter's results arrive through the View contract
 * callbacks at the end of the class. These callbacks fill commentContainer, advance index, stop
 * the refresh animation, bump the like count, or leave the page.
 */
package com.selvono.rxb.new_pages.fragment.school_curture.curture_detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cc.shinichi.library.ImagePreview
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.pelraro.fenjian.dialog.CommonEditDialog
import com.selvono.rxb.R
import com.selvono.rxb.base.common_base.AbstractBaseFragment
import com.selvono.rxb.base.common_base.AppToolBar
import com.selvono.rxb.new_pages.adapter.CurtureCommentAdapter
import com.selvono.rxb.new_pages.dialog.ItemDialog
import com.selvono.rxb.new_pages.model.CurtureComment
import com.selvono.rxb.new_pages.model.PhotoList
import com.selvono.rxb.new_pages.model.SchoolCurtureMainList
import com.selvono.rxb.new_pages.utils.GlideUtil
import com.selvono.rxb.new_pages.utils.LogUtil
import com.selvono.rxb.util.GlideUtils
import kotlinx.android.synthetic.main.fragment_curture_detail.view.*

class CurtureDetailFragment: AbstractBaseFragment<CurtureDetailPresenter>(), CurtureDeatilContract.View, AppToolBar.OnToolBarClickListener, View.OnClickListener{
    override fun getLayoutId(): Int {
        return R.layout.fragment_curture_detail
    }
    override fun setLayoutId(value: Int) {
    }
    override fun initinject() {
        // Hands this fragment to fragmentComponent for injection.
        fragmentComponent.inject(this)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
    }

    companion object {
        @JvmStatic
        fun newInstance(detail: SchoolCurtureMainList, isMine: Boolean): CurtureDetailFragment {
            val fragment = CurtureDetailFragment()
            val args = Bundle()
            args.putParcelable(ARG_PARAM1, detail)
            args.putBoolean(ARG_PARAM2, isMine)
            fragment.arguments = args
            return fragment
        }
    }

    // Null until onCreate reads the arguments; it stays null if the fragment was not made with
    // newInstance.
    var detail: SchoolCurtureMainList?= null
    // Lets CommentSubmitListener send a comment through the same presenter.
    internal val presenter: CurtureDetailPresenter? get() = mPresenter
    var isMine:Boolean = false
    // Next comment page to request. A refresh resets it to 0 and each delivered page adds one:
    // refresh asks for 0, addComment makes it 1, then load more asks for 1.
    var index: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            detail = it.getParcelable(ARG_PARAM1)
            isMine = it.getBoolean(ARG_PARAM2, false)
        }
    }

    override fun setToolBar(toolBar: AppToolBar) {
        toolBar.setLeftArrowCentreTextRightText(_mActivity,"详情", true, "评论")
        toolBar.setOnToolBarClickListener(this)
    }

    override fun toolBarClick(v: View) {
        when(v.id) {
            R.id.btnTitleLeft -> onBackPressedSupport()
            // The dialog is shown before its hint and buttons are set. Cancel runs
            // CommentDialogNoOp, and send runs CommentSubmitListener with this fragment.
            R.id.btnTitleRight -> CommonEditDialog(_mActivity).apply { show() }.setHint("请输入评论内容")
                .setNativeButton("取消", true, CommentDialogNoOp).setPositiveButton("发送", true, CommentSubmitListener(this))
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // changeThumbState is the view callback that updates the like count and icon.
            R.id.layoutThumb -> mPresenter?.pressThumb(detail?.id.toString(), 0)
            // Only reachable when isMine made the button visible. Its single item asks the
            // presenter to delete, and deleteSuccess then leaves the page.
            R.id.btnMore -> {
                ItemDialog(_mActivity)
                        .setItem(arrayListOf("删除")){
                            mPresenter?.deleteCurture(detail?.id.toString())
                        }
                        .setCancelButton("取消"){ it.dismiss()}
                        .show()
            }
        }
    }

    override fun initView() {
        val view = requireView()
        detail!!.let {
            view.btnMore.visibility = if(isMine) View.VISIBLE else View.GONE
            view.ivComment.setImageResource(R.drawable.ic_comment)
            // Only isvalid == 1 shows the checked like icon; any other value shows the unchecked
            // one.
            if(it.isvalid == 1){
                view.ivThumb.setImageResource(R.drawable.ic_favorite_checked)
            }else{
                view.ivThumb.setImageResource(R.drawable.ic_favorite_unchecked)
            }
            // Photos take priority. The video player is shown only when there are no photos and
            // videoUrl is non-null and non-empty. Otherwise both views keep their layout
            // visibility.
            if(it.photoList.isNotEmpty()){
                //多图的情况
                val imageAdapter = object: BaseQuickAdapter<PhotoList, BaseViewHolder>(R.layout.rv_image, it.photoList) {
                    override fun convert(helper: BaseViewHolder, item: PhotoList) {
                        Glide.with(mContext)
                                .applyDefaultRequestOptions(RequestOptions().centerCrop())
                                .load(item.pictureUrl)
                        .into(helper.getView<ImageView>(R.id.iv))
                    }
                }
                view.layoutImages.visibility = View.VISIBLE
                view.layoutImages.addItemDecoration(GridSpacingItemDecoration(3, 10, false))
                view.layoutImages.run {
                    layoutManager = GridLayoutManager(context, 3)
                    setHasFixedSize(true)
                    // The grid does not scroll on its own, so it moves with the rest of the page.
                    isNestedScrollingEnabled = false
                    adapter = imageAdapter
                }
                // The clicked grid position becomes the start index into detail.imageList. This
                // relies on imageList having the same order as photoList.
                imageAdapter.setOnItemClickListener { _, _, position ->
                    ImagePreview
                            .getInstance()
                            // 上下文
                            .setContext(_mActivity)

                            // 设置需要展示的图片
                            .setImageList(detail!!.imageList)

                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(position)
                            // 开启预览
                            .start()
                }
            }else if(it.videoUrl!=null&&it.videoUrl!=""){
                //视频
                view.video_list_item_playr.visibility = View.VISIBLE
                view.video_list_item_playr.setUp(it.videoUrl,"")
                // The cover image comes from firstVideoUrl. If getIntance() returns null, the safe
                // call skips loading the cover.
                GlideUtil.getIntance()?.setImageWithCache(it.firstVideoUrl, view.video_list_item_playr?.thumbImageView!!)
                view.video_list_item_playr.setOnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        // The player is released on focus loss only when its state is 2.
                        if (view.video_list_item_playr.state == 2) {
                            view.video_list_item_playr.release()
                        }
                    }
                }

                view.video_list_item_playr.setStartListener {
                }
            }
            GlideUtils.loadAvatar(requireActivity(), detail!!.headImageUrl, view.civAvatar)
            view.etvContent.setContent(it.content.toString())
            // Shows, for example, "Alice | Teacher".
            view.tvUserNameAndRole.text = "${it.userName} | ${it.roleName}"
            view.tvClassNameAndDate.text = "${it.className}    ${it.createDateApi}"
            // These counts come from detail. Later, changeThumbState raises the like count by
            // editing this text.
            view.tvCommentNum.text = it.commentSum.toString()
            view.tvThumbNum.text = it.handUpSum.toString()
        }

        //评论
        commentAdapter = CurtureCommentAdapter(commentContainer)
        view.rvComments.run {
            setHasFixedSize(true)
            // Returning false stops the comment list from scrolling itself, leaving scrolling to
            // its parent.
            layoutManager = object: LinearLayoutManager(_mActivity,LinearLayoutManager.VERTICAL,false){
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = commentAdapter
        }
    }

    override fun initData() {
        val view = requireView()
        // Starts a refresh, which reaches onRefresh once initListener has set the listener.
        view.refresh.autoRefresh()
    }


    override fun initListener() {
        val view = requireView()
        view.layoutThumb.setOnClickListener(this)
        view.btnMore.setOnClickListener(this)
        view.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always starts over from page 0.
                index = 0
                mPresenter?.getCommentList(index, detail?.id.toString())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load more asks for the page that addComment last moved index to.
                mPresenter?.getCommentList(index, detail?.id.toString())
            }

        })
    }

    // Backing list shared with commentAdapter; only addComment changes it.
    private val commentContainer = arrayListOf<CurtureComment>()
    private var commentAdapter : CurtureCommentAdapter? = null

    // On a refresh the old comments are cleared before the new ones are added. index goes up once
    // per delivered page, even when data is empty.
    override fun addComment(data: ArrayList<CurtureComment>, isRefresh: Boolean) {
        if (isRefresh) {
            commentContainer.clear()
        }
        index++
        LogUtil.d(data.size.toString())
        commentContainer.addAll(data)
        commentAdapter?.notifyDataSetChanged()
    }

    override fun finishRefreshOrLoadMore(isLoadSuccess: Boolean, hasMoreData: Boolean) {
        // Returns without action if the view is already gone.
        val view = getView() ?: return
        view.refresh?.finishRefresh(isLoadSuccess)
        // The load-more state is finished after a 100 ms delay.
        view.refresh?.finishLoadMore(100, isLoadSuccess, hasMoreData)
    }

    override fun changeThumbState() {
        val view = getView() ?: return
        try {
            // Parses the shown count and adds one, so "12" becomes "13". If the text is not an
            // integer, the exception is swallowed and the count stays unchanged, but the icon
            // below is still set to checked.
            view.tvThumbNum.text = (view.tvThumbNum.text.toString().toInt()+1).toString()
        } catch (e: Exception) {

        }
        view.ivThumb.setImageResource(R.drawable.ic_favorite_checked)
    }

    override fun commentSuccess() {
        val view = getView() ?: return
        // Reloads the comments from page 0 so the new comment can appear.
        view.refresh?.autoRefresh()
    }

    override fun deleteSuccess() {
        onBackPressedSupport()
    }

    override fun onBackPressedSupport(): Boolean {
        // With no previous fragment in the stack, the host activity finishes; otherwise this
        // fragment pops. The method always returns true, consuming the back press.
        if (preFragment == null) {
            _mActivity.finish()
        } else {
            pop()
        }
        return true
    }

}
