/*
 * Presents a two-pane industry picker: a list of top-level categories on the left, and on the
 * right a two-column grid of second-level headers, each followed by its third-level items.
 * initData attaches both RecyclerViews to the lists mStartDatas and endCatagoryDatas, and then
 * startRefresh asks the presenter for the data. findAllCategorySuccess fills the left list and
 * builds the right grid for the first category, and tapping a left item rebuilds the grid for that
 * category. The adapters hold these same list objects, so the lists are changed in place and then
 * notified. Tapping a third-level item returns its name and id with RESULT_OK and closes the
 * screen.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.content.Intent
import android.os.Bundle
import android.widget.CheckedTextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.AllCategoryBean
import com.selvono.rxb.home.sxpq.bean.AllCategoryReturnValue
import com.selvono.rxb.home.sxpq.bean.AllCategorySection
import com.selvono.rxb.home.sxpq.student.adapter.SencondCategoryAdapter
import com.selvono.rxb.home.sxpq.student.presenters.AllCategoryActivityPresenter

import kotlinx.android.synthetic.main.activity_all_category.*

import javax.inject.Inject

/**
 *行业选择页面
 */
class AllCategoryActivity :
    BaseMVPActivity<IViewInterface.IAllCategoryActivityView, AllCategoryActivityPresenter>(),
    IViewInterface.IAllCategoryActivityView {
    override fun loadError(s: String) {
        showContentView(null)
        showMessage(s)
    }

    override fun findAllCategorySuccess(fromJson: AllCategoryBean?) {
        showContentView(null)

        // The left list is replaced on each load, and the right grid is built from element 0,
        // which matches the default highlighted position of 0.
        mStartDatas.clear()
        fromJson?.returnValue?.let { mStartDatas.addAll(it) }

        if (mStartDatas.isNotEmpty()) {
            mStartDatas[0]?.secondList?.let {
                it?.forEach {
                    // A header section stores twoCategoryName in both of its text arguments.
                    endCatagoryDatas.add(
                        AllCategorySection(
                            true,
                            it.twoCategoryName, it.twoCategoryName
                        )
                    )
                    it.thirdList?.let { thirdList ->
                        thirdList.forEach {
                            // Each third-level entry becomes an item section whose t holds that
                            // entry, which is what the click handler checks.
                            endCatagoryDatas.add(AllCategorySection(it))
                        }
                    }
                }
            }

        }
        endRecyclerAdapter?.notifyDataSetChanged()

        startRecyclerAdapter?.notifyDataSetChanged()

    }

    /**
     * Passed as the argument to findAllCategory on every refresh.
     */
    private var categoryName: String? = null

    private var startRecyclerCheckPosition = 0

    /**
     * Headers followed by their items, shared by reference with endRecyclerAdapter.
     */
    private val endCatagoryDatas: ArrayList<AllCategorySection> = ArrayList()

    private var endRecyclerAdapter: SencondCategoryAdapter? = null

    private val mStartDatas: ArrayList<AllCategoryReturnValue> = ArrayList()

    private var startRecyclerAdapter: MyBaseRecyclerAdapter<AllCategoryReturnValue>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_all_category
    }

    /**
     * Returns 0 because this screen provides no pull-refresh layout, and getStateLayoutID below
     * also returns 0.
     */
    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    @Inject
    lateinit var mPresenter: AllCategoryActivityPresenter

    override fun mPresenterCreate(): AllCategoryActivityPresenter {
        val appCompcoent = (context.getApplication() as AppApplication).appCompcoent
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        text_id.setOnClickListener {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "选择行业"
        text_publish.text = ""

        initStartRecycler()
        initEndRecycler()

        startRefresh(true)

    }

    private fun initEndRecycler() {
        endRecycler.layoutManager = GridLayoutManager(context.applicationContext, 2)
        endRecyclerAdapter = SencondCategoryAdapter(endCatagoryDatas)
        endRecycler.adapter = endRecyclerAdapter
        // Header rows have a null t, so only item taps return a result. The id travels as a
        // String, so a null id gives a null extra.
        endRecyclerAdapter?.setOnItemClickListener { adapter, view, position ->
            if (endCatagoryDatas[position].t != null) {
                (view as? CheckedTextView)?.isChecked
                val intent = Intent()
                intent.putExtra("categoryName", endCatagoryDatas[position].t?.thirdCategoryName)
                intent.putExtra("categoryId", endCatagoryDatas[position].t?.threeCategoryId?.toString())
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun initStartRecycler() {
        startRecycler.layoutManager = LinearLayoutManager(context.applicationContext)
        startRecyclerAdapter =
            object : MyBaseRecyclerAdapter<AllCategoryReturnValue>(R.layout.item_third_category, mStartDatas) {
                override fun convert(holder: BaseViewHolder, iconBean: AllCategoryReturnValue) {
                    holder.setText(com.quadanix.feedback.R.id.textView, iconBean.categoryName)
                    // A row shows as checked only when its position equals
                    // startRecyclerCheckPosition.
                    holder.setChecked(com.quadanix.feedback.R.id.textView, startRecyclerCheckPosition == holder.adapterPosition)
                }
            }

        startRecycler.adapter = startRecyclerAdapter
        startRecyclerAdapter?.setOnItemClickListener { adapter, view, position ->
            showLoodingDialog(null)
            // Keeps the old position so that both the old and new rows can be redrawn. Tapping the
            // current selection skips the rebuild.
            val lastPosition = startRecyclerCheckPosition
            if (lastPosition != position) {
                startRecyclerCheckPosition = position
                endCatagoryDatas.clear()
                mStartDatas[position]?.secondList?.let {
                    it?.forEach {
                        endCatagoryDatas.add(
                            AllCategorySection(
                                true,
                                it.twoCategoryName, it.twoCategoryName
                            )
                        )
                        it.thirdList?.let { thirdList ->
                            thirdList.forEach {
                                endCatagoryDatas.add(AllCategorySection(it))
                            }
                        }
                    }
                }
                // Only the two affected left rows are redrawn, while the right grid is refreshed
                // completely.
                adapter.notifyItemChanged(position)
                adapter.notifyItemChanged(lastPosition)
                endRecyclerAdapter?.notifyDataSetChanged()
            }
            // The dialog is closed in both branches, including when the selection did not change.
            hideDiaLogView()
        }
    }

    /**
     * isShowLoadingView is ignored, and every call issues a new request.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresenter.findAllCategory(categoryName)
    }

    companion object {
        const val REQUEST_CODE = 4
    }


}
