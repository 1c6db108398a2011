/*
 * Lets the user pick one care-type tag from one of two server-supplied groups and hands the choice
 * back to the calling screen. It is started for a result with request code 2. initData builds the
 * tag adapter over resultList and asks the presenter to load the data. loadSuccess stores the
 * response, labels the two radio buttons and fills resultList from the group that matches the
 * checked button. Switching buttons refills the same list, and pressing the publish text returns
 * the selected tag's name and id.
 */
package com.selvono.rxb.home.yiQingFenXi

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.base.BaseHomeActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_choose_care_type.*

class ChooseChareTypeActivity : BaseHomeActivity<IViewInterface.ChooseChareTypeActivityIView, ChooseChareTypeActivityPresenter>(), IViewInterface.ChooseChareTypeActivityIView {
    // Null until the first successful load, so onChanged leaves the list empty before data
    // arrives.
    private var mCareTypeListJson: CareTypeListJson? = null
    @Inject
    lateinit var mPresenter: ChooseChareTypeActivityPresenter;

    override fun loadError(errorMsg: String) {
    }


    override fun mPresenterCreate(): ChooseChareTypeActivityPresenter? {
        // Injection is what assigns the lateinit mPresenter, so it must run before the field is
        // returned.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as MyApplication).appCompcoent)
                .build().inject(this)
        return mPresenter
    }

    companion object {
        private val CHOOSE_CHARE_TYPE_CODE = 2

        fun intentFromActivityInto(context: Activity?, position: Int) {
            if (context != null) {
                Router.newIntent(context)
                        .to(ChooseChareTypeActivity::class.java)
                        .putInt("position", position)
                        .requestCode(CHOOSE_CHARE_TYPE_CODE)
                        .launch()
            }
        }

        fun intentFromFragmentInto(context: Fragment?, position: Int) {
            if (context != null) {
                Router.newIntentFromFragment(context)
                        .to(ChooseChareTypeActivity::class.java)
                        .putInt("position", position)
                        .requestCode(CHOOSE_CHARE_TYPE_CODE)
                        .launch()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_choose_care_type
    override fun getPullRefreshLayoutID(): Int = 0
    override fun getStateLayoutID(): Int = 0
    var resultAdapter: TagAdapter<CareTypeListSmall>? = null

    override fun setListener() {
        radioGroup.setOnCheckedChangeListener {
            _, i ->
            onChanged(i)
        }
        text_publish.setOnClickListener {
            // Selection is capped at one tag, so only the first selected index matters. With
            // nothing selected it falls back to index 0. On an empty list positionBean is null and
            // both extras are null.
            val list = resultList
            val positions = tagClassFlowLayout.selectedList.toIntArray()
            val intArray = positions
            var position = intArray.getOrNull(0)
            var positionBean: CareTypeListSmall? = list.getOrNull(position?:0)
            // The launching intent is reused as the result data, so any extras it arrived with are
            // returned too. The id is sent as a string.
            setResult(Activity.RESULT_OK, intent.putExtra("careTypeName", positionBean?.smallName).putExtra("careTypeSmallId", positionBean?.careTypeSmallId?.toString()))
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        text_id.text = "选择标识"
        text_publish.text = "完成"
        text_publish.visibility = View.VISIBLE
        initRecycler()
        startRefresh(true)
    }

    val resultList = ArrayList<CareTypeListSmall>()
    // The rb_xinli id maps to group 0. Any other id, including -1 when nothing is checked, maps to
    // group 1. Each branch unchecks the other button by hand.
    private fun onChanged(checkId: Int) {
        resultList.clear()
        if (checkId == R.id.rb_xinli) {
            rg_jiang_k.isChecked = false
            mCareTypeListJson?.returnValue?.getOrNull(0)?.smallList?.let { resultList.addAll(it) }
        } else {
            rb_xinli.isChecked = false
            mCareTypeListJson?.returnValue?.getOrNull(1)?.smallList?.let { resultList.addAll(it) }
        }
        // Preselects the first tag, so publishing without tapping returns the first entry. When
        // the list is empty, null is passed.
        resultAdapter?.setSelected(0, resultList.getOrNull(0))
        resultAdapter?.notifyDataChanged()
    }

    private fun initRecycler() {

        // The adapter wraps resultList itself, so onChanged can clear and refill that list and
        // call notifyDataChanged without building a new adapter.
        resultAdapter = object : TagAdapter<CareTypeListSmall>(resultList) {
            private val inflater: LayoutInflater = LayoutInflater.from(context)

            override fun getView(parent: FlowLayout, position: Int, returnValuebean: CareTypeListSmall): View? {
                return inflater.inflate(R.layout.item_count_grade, null).apply {
                    this as TextView
                    text = returnValuebean.smallName
                }
            }
        }
        tagClassFlowLayout.setMaxSelectCount(1)
        tagClassFlowLayout?.adapter = resultAdapter
        resultAdapter?.setSelected(0, resultList.getOrNull(0))

    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // isShowLoadingView is ignored, because the presenter's subscriber decides whether a
        // loading dialog is shown.
        mPresenter?.postData()
    }

    override fun loadSuccess(fromJson: CareTypeListJson?) {
        mCareTypeListJson = fromJson
        // Fills the list for whichever button is already checked.
        onChanged(radioGroup.checkedRadioButtonId)
        // The indices match onChanged: rg_jiang_k shows group 1 and rb_xinli shows group 0.
        rg_jiang_k.text = fromJson?.returnValue?.getOrNull(1)?.bigName
        rb_xinli.text = fromJson?.returnValue?.getOrNull(0)?.bigName

    }
}
