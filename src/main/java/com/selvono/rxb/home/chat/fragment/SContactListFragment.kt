/*
 * Shows a paged contact list for one school and class, filtered by dataType, with avatars, a
 * coloured bracketed detail and a call button. newInstance stores the three filter values as
 * arguments, and initData reads them, builds the adapter over mContectData and calls startRefresh,
 * which asks ClassContactActivityPresenter for page dataPage. The presenter answers through
 * loadSuccess, which replaces or extends mContectData and refreshes the adapter, or through
 * loadError, which shows a toast. Pull-to-refresh resets dataPage to 0, and load-more increments
 * it.
 */
package com.selvono.rxb.home.chat.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.view.PullRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.message.class_.class_contact.ClassContactData
import com.selvono.rxb.home.message.class_.class_contact.ClassContactDataVo
import com.selvono.rxb.home.message.class_.presenter.ClassContactActivityPresenter
import com.selvono.rxb.presidenthome.GradeClassModule
import com.selvono.rxb.util.PermissionUtils
import com.selvono.rxb.util.ToastUtil
import javax.inject.Inject

class SContactListFragment : BaseMVPFragment<IViewInterface.ClassContactActivityView, ClassContactActivityPresenter>(),
    IViewInterface.ClassContactActivityView {
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        ToastUtil.showShort(context, errorMsg)
    }

    override fun loadSuccess(page: Int, fromJson: ClassContactData?) {
        hideDiaLogView()
        // Page 0 replaces the list, and later pages append to it. An empty or missing listVo steps
        // dataPage back, so the next load-more asks for the same page again: after an empty page
        // 3, dataPage becomes 2 and the next onLoading requests 3.
        if (page == 0) {
            mContectData.clear()
        }
        if (fromJson?.returnValue?.listVo != null && fromJson.returnValue?.listVo!!.size>0) {
            mContectData.addAll(fromJson?.returnValue?.listVo!!)
        } else {
            dataPage--
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Grade and class data are not used by this screen.
     */
    override fun loadGradeClassSuccess(mResponse: GradeClassModule?) {

    }

    @Inject
    lateinit var mPresent: ClassContactActivityPresenter
    /**
     * inject fills mPresent, so returning before it would throw on the uninitialized lateinit.
     */
    override fun mPresenterCreate(): ClassContactActivityPresenter {
        val appCompcoent = (context.application as AppApplication).appCompcoent
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build().inject(this)
        return mPresent
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_contact_list
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getRecyerViewID(): Int {
        return R.id.mRecyclerView
    }

    /**
     * Page index sent to the presenter; the refresh listener changes it, and loadSuccess steps it
     * back after an empty page.
     */
    private var dataPage = 0
    private var dataType: String? = ""
    private var schoolId: String? = ""
    private var classId: String? = null
    /**
     * Backing list shared by the adapter and the call handler, so the click position indexes into
     * it directly.
     */
    private val mContectData = ArrayList<ClassContactDataVo>()
    private var mAdapter: MyBaseRecyclerAdapter<ClassContactDataVo>? = null

    override fun setListener() {
        // view!! requires the fragment's view to exist when setListener runs.
        view!!.findViewById<PullRefreshLayout>(R.id.mPtrPull).setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener() {
            override fun onLoading() {
                super.onLoading()
                dataPage++
                startRefresh(true)
            }

            override fun onRefresh() {
                super.onRefresh()
                dataPage = 0
                startRefresh(true)
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Each value is null if the fragment was created without the arguments that newInstance
        // sets.
        dataType = arguments?.getString("dataType")
        schoolId = arguments?.getString("schoolId")
        classId = arguments?.getString("classId")
        initRecycler()
        startRefresh(true)
    }

    /**
     * Colours the text between the first "(" and the first ")" whenever a ")" is present. For
     * "name(Math)" the span covers indices 5 to 9 (end exclusive), which is "Math".
     */
    private fun spanString(oldString: String): SpannableString {
        val mString = SpannableString(oldString)
        if (oldString.contains(")")) {
            val styleSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.d_background))//设置文字颜色
            mString.setSpan(styleSpan, mString.toString().indexOf("(") + 1, mString.toString().indexOf(")"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return mString
    }

    private fun initRecycler() {
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(context)
        mAdapter = object : MyBaseRecyclerAdapter<ClassContactDataVo>(R.layout.item_class_contact,mContectData) {
            override fun convert(helper: BaseViewHolder?, item: ClassContactDataVo?) {
                var text: String? = ""
                // The bracketed detail is children when that is non-empty, otherwise majorName. An
                // empty result adds no brackets, so the name is shown plain.
                text = if (TextUtils.isEmpty(item?.children)) {
                    item?.majorName
                } else {
                    item?.children
                }
                text = if (!TextUtils.isEmpty(text)) {
                    "($text)"
                } else {
                    ""
                }
                helper?.setText(R.id.item_name, spanString(item?.userName + text.toString()))
                // Registers the call button so that the adapter's child-click listener below
                // receives its taps.
                helper?.addOnClickListener(R.id.textCall)
                // The default avatar is shown both while loading and when loading fails, and Glide
                // caches both the original and the transformed image on disk.
                val options = RequestOptions()
                    .placeholder(R.drawable.nim_avatar_default)
                    .error(R.drawable.nim_avatar_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                val imageView = helper?.getView<ImageView>(R.id.head_view)
                if (imageView != null) {
                    // Glide is bound to the application context, so the request is not tied to
                    // this fragment's lifecycle.
                    Glide.with(context.applicationContext).load(item?.headImageUrl).apply(options).into(imageView)
                }
            }
        }
        // Only numbers that match Patterns.PHONE are dialled. ACTION_CALL places the call
        // directly, which needs the CALL_PHONE permission; without it the dialer is opened instead.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val phone = mContectData[position].phone
            if (Patterns.PHONE.matcher(phone).matches()) {
                val callAction = PermissionUtils.callAction(context)
                startActivity(Intent(callAction, Uri.parse("tel:$phone")))
            }
        }
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // An empty first page leaves dataPage at -1 after loadSuccess, and this resets it to 0
        // before the request.
        if (dataPage < 0) {
            dataPage = 0
        }
        mPresent.loadData(schoolId, classId, dataType, dataPage)
    }

    companion object {
        /**
         * Create the fragment through this factory so that initData finds its three arguments
         * under the keys it reads.
         */
        fun newInstance(dataType: String, schoolId: String, classId: String): SContactListFragment {
            val fragment = SContactListFragment()
            val bundle = Bundle()
            bundle.putString("dataType", dataType)
            bundle.putString("schoolId", schoolId)
            bundle.putString("classId", classId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
