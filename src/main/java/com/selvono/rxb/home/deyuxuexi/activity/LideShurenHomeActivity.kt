/*
 * Shows a tabbed pager with one page per category read from the de_yu_item.json asset, each page a
 * LideShurenFragment built from that category's item. The intent's "tab" extra picks the start
 * page by matching a category id, and its "categoryId" extra goes to that page's fragment.
 * mPresenterCreate must run Dagger injection before it returns mPresent. initData sets up the
 * toolbar and then calls initValidata to build the pager and tabs. Clicks open the message screen
 * or close this one.
 */
package com.selvono.rxb.home.deyuxuexi.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.mvp.layout.XFragment
import cn.droidlover.xdroidmvp.router.Router
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lljjcoder.utils.utils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.deyuxuexi.FixedPagerAdapter
import com.selvono.rxb.home.deyuxuexi.ProjectChannelBean
import com.selvono.rxb.home.deyuxuexi.fragment.DeYuXueXiItem
import com.selvono.rxb.home.deyuxuexi.fragment.LideShurenFragment
import com.selvono.rxb.home.deyuxuexi.present.LideShurenHomeActivityPresent
import com.selvono.rxb.presidenthome.attendance.count_exception.EveryStudentException.EveryStudentException
import com.selvono.rxb.util.flyn.Eyes
import javax.inject.Inject

class LideShurenHomeActivity :BaseMVPActivity<IViewInterface.ILideShurenHomeActivityView,LideShurenHomeActivityPresent>(),IViewInterface.ILideShurenHomeActivityView,View.OnClickListener {

    /**
     * Set by the Dagger inject call in mPresenterCreate, so it is only readable after that call.
     */
    @Inject
    lateinit var mPresent: LideShurenHomeActivityPresent

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun loadSuccess(mResponse: EveryStudentException) {
    }

    override fun loadError() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lide_shuren_home
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun mPresenterCreate(): LideShurenHomeActivityPresent {
        // inject(this) assigns mPresent; reading the lateinit field before this line would throw
        // UninitializedPropertyAccessException.
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build().inject(this)
        return mPresent
    }

    override fun setListener() {
        findViewById<ConstraintLayout>(R.id.subTitle).setOnClickListener(this)
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)

    }

    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark))
         // nTab is null when the "tab" extra is absent, so no page matches. categoryId falls back
         // to -1 when "categoryId" is absent.
         var nTab:String? = intent.getStringExtra("tab")
         var categoryId:Int = intent.getIntExtra("categoryId",-1)
        setSupportActionBar(findViewById<Toolbar>(R.id.my_toolbar))
        findViewById<Toolbar>(R.id.my_toolbar).setTitle("立德树人")
        findViewById<TextView>(R.id.toolbar_title).setText("立德树人")
        // The action bar's own title is hidden, so the visible title comes from the toolbar_title
        // TextView set just above.
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        initValidata(nTab,categoryId)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // The subTitle area opens LideShurenMessageActivity through Router.
            com.selvono.rxb.R.id.subTitle->{
              Router.newIntent(this).to(LideShurenMessageActivity::class.java).launch()
            }
            R.id.img_back->{
                context.finish()
            }
        }
    }

    /**
     * Holds one page: its tab label, the category id compared with the intent's "tab" extra, and
     * the fragment created for it.
     */
    private inner class PageModel(internal var titleString: String, internal var typeId: String, internal var fragment: LideShurenFragment)
    //编写 pagerAdapter
    private lateinit var pagerAdapter: FragmentPagerAdapter
    private var fixedPagerAdapter: FixedPagerAdapter?=null
    //待分页显示的项目实体
    private val mPageModels = ArrayList<PageModel>()
    private var fragments:ArrayList<XFragment> = ArrayList<XFragment>()

    private var myChannelList = ArrayList<ProjectChannelBean>()

    /**
     * Builds one PageModel per category in JSON order, attaches an adapter that reads those models
     * by position, selects the requested page, and then links the TabLayout to the pager.
     */
    fun initValidata(nTab:String?,categoryId:Int) {

        // 从 assets 的 de_yu_item.json 读取分类，每个分类一页
        var json = utils.getJson(context,"de_yu_item.json")
        var item = Gson().fromJson(json,DeYuXueXiItem::class.java)
        fixedPagerAdapter = FixedPagerAdapter(supportFragmentManager)
        // Clearing first means a repeated call rebuilds the list instead of adding duplicate
        // pages.
        mPageModels.clear()
        for ( i in item.deYuXueXiItem){
            mPageModels.add(PageModel(i.name,i.id,LideShurenFragment.newInstance(i)))
        }
        // getItem returns fragments that were already created instead of making new ones, so every
        // page keeps the category it was built with.
        pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mPageModels[position].fragment
            }

            override fun getCount(): Int {
                return mPageModels.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return mPageModels[position].titleString
            }
        }

        //设置viewpager
        findViewById<ViewPager>(R.id.news_viewpager).adapter = pagerAdapter
        // Every model whose typeId equals nTab selects its page and receives categoryId, so if
        // several match, the last one stays selected. If none match, the pager stays on page 0.
        // For example, with nTab equal to the third category's id, page 2 is shown and that
        // fragment receives categoryId.
        for (i in mPageModels.indices) {
            val model = mPageModels[i]
            if (model.typeId == nTab){
                findViewById<ViewPager>(R.id.news_viewpager).setCurrentItem(i,true)
                model.fragment.setInitCategoryId(categoryId)
            }
        }
        // This runs after the adapter is set, so the tabs are built from getPageTitle, one per
        // PageModel.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.news_viewpager))
        // The TabLayout's first child is cast to LinearLayout and treated as the tab strip, so
        // vertical dividers go between tabs, inset by 50 px.
        val linearLayout = findViewById<TabLayout>(R.id.tab_layout).getChildAt(0) as LinearLayout
        linearLayout.showDividers  = LinearLayout.SHOW_DIVIDER_MIDDLE
        linearLayout.dividerDrawable = ContextCompat.getDrawable(context,R.drawable.layout_divider_vertical)
        linearLayout.dividerPadding = 50
    }




}
