/*
 * Hosts three dormitory fragments (room detail, good rooms and rank) behind a radio group, and
 * swaps between them with switchFragment. Each fragment is created on its first selection. Its
 * arguments are a bundle copied from this activity's intent extras: building and floor ids and
 * indexes, plus the building and floor lists. Room detail also gets dorm_room_info. After a
 * restore, existing fragments are looked up by class simple name and reused. The publish button is
 * shown only on the good-room tab, where it opens AddGoodDormRoomActivity with the building list.
 */
package com.selvono.rxb.home.attendance.dormitory

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.RadioGroup
import android.widget.TextView

import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.attendance.fragment.DormitoryGoodFragment
import com.selvono.rxb.home.attendance.fragment.DormitoryRankFragment
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.home.dorm.DormitoryDetailFragment

import javax.inject.Inject

class DormitoryDetailOperationActivity : BaseHomeActivity<CommenView, CommonPresenter>(), RadioGroup.OnCheckedChangeListener {


    @Inject
    lateinit var mPresenter: CommonPresenter

    /**
     * Each stays null until its tab is first chosen or it is recovered from saved state, and is
     * reused afterwards.
     */
    private var roomDetailFragment: DormitoryDetailFragment? = null
    private var dormitoryGoodFragment: DormitoryGoodFragment? = null
    private var dormitoryRankFragment: DormitoryRankFragment? = null



    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    /**
     * 0 is not a valid resource id, so this screen declares neither a pull-to-refresh nor a state
     * layout.
     */
    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }


    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        val radioGroup = findViewById<RadioGroup>(R.id.radioGroup)
        radioGroup.setOnCheckedChangeListener(this)

        // On restore, the recovered room-detail fragment has its arguments replaced by a bundle
        // holding only dorm_room_info, not the building and floor extras.
        if (savedInstanceState != null) {
            val bundle = Bundle()
            bundle.putSerializable("dorm_room_info", intent?.getSerializableExtra("dorm_room_info"))
            XLog.d("dorm_room_info=" + intent?.getSerializableExtra("dorm_room_info"))
            dormitoryGoodFragment = supportFragmentManager.getFragment(savedInstanceState, DormitoryGoodFragment::class.java.simpleName) as DormitoryGoodFragment?
            roomDetailFragment = supportFragmentManager.getFragment(savedInstanceState, DormitoryDetailFragment::class.java.simpleName) as DormitoryDetailFragment?
            roomDetailFragment?.arguments = bundle
            dormitoryRankFragment = supportFragmentManager.getFragment(savedInstanceState, DormitoryRankFragment::class.java.simpleName) as DormitoryRankFragment?

        }


        // check fires the listener only when the selection changes, so the explicit call below
        // makes sure a fragment is shown even if this button was already checked; when both run,
        // the second call reuses the fragment made by the first.
        radioGroup.check(R.id.button_room_detail)
        onCheckedChanged(radioGroup, R.id.button_room_detail)


    }

    /**
     * Finishes directly instead of deferring to the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun setListener() {
        // Keeps the display awake for as long as this activity's window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        findViewById<TextView>(R.id.text_id).text = "宿舍详情"
        findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            // Forwards the building list received by this activity unchanged.
            Router.newIntent(this)
                    .putSerializable("buildingBeanList", intent.getSerializableExtra("buildingBeanList"))
                    .to(AddGoodDormRoomActivity::class.java)
                          .launch()

        }
    }



    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val text_id = findViewById<TextView>(R.id.text_id)
        val text_publish = findViewById<TextView>(R.id.text_publish)
        // Built on every tab change but only used when that tab's fragment is created; missing int
        // extras default to 0.
        val bundle = Bundle().apply {
            putInt("curSelectBuildingId",intent.getIntExtra("curSelectBuildingId",0))
            putInt("curSelectFloorId",intent.getIntExtra("curSelectFloorId",0))
            putInt("curFloorIndex",intent.getIntExtra("curFloorIndex",0))
            putInt("curBuildingIndex",intent.getIntExtra("curBuildingIndex",0))
            putSerializable("buildingBeanList", intent.getSerializableExtra("buildingBeanList"))
            putSerializable("floorInfoBeanList",intent.getSerializableExtra("floorInfoBeanList"))
        }
        when (checkedId) {
            R.id.button_room_detail -> {
                if (roomDetailFragment == null) {
                    roomDetailFragment = DormitoryDetailFragment().apply {
                        // Adds dorm_room_info to this call's bundle only, so the other fragments'
                        // arguments never carry it.
                        bundle.putSerializable("dorm_room_info", intent?.getSerializableExtra("dorm_room_info"))
                        arguments = bundle
                    }
                }
                // Non-null here because the branch above creates the fragment when it is missing.
                switchFragment(roomDetailFragment!!)
                text_id.text = getText(R.string.text_room_detail)
                text_publish.visibility = View.GONE
            }

            R.id.button_good_room -> {
                if (dormitoryGoodFragment == null) {
                    dormitoryGoodFragment = DormitoryGoodFragment().apply {
                        arguments = bundle
                    }
                }
                switchFragment(dormitoryGoodFragment!!)
                text_id.text = getText(R.string.text_room_good)
                // The publish label is set to 录入 only on this tab, which is also the only tab that
                // shows it.
                text_publish.text = "录入"
                text_publish.visibility = View.VISIBLE
            }

            R.id.button_room_rank -> {
                if (dormitoryRankFragment == null) {
                    dormitoryRankFragment = DormitoryRankFragment().apply {
                        arguments = bundle
                    }
                }
                switchFragment(dormitoryRankFragment!!)
                text_id.text = getText(R.string.text_room_rank)
                text_publish.visibility = View.GONE
            }
            else -> {

            }
        }
    }

    override fun mPresenterCreate(): CommonPresenter {
        // Fills the lateinit mPresenter before it is returned; skipping this throws on first
        // access.
        DaggerDaggerCompcoent.builder()
                .appCompcoent((application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The checked tab is saved under currentId, while initData selects room detail on every
        // start, including after a restore.
        val checkedId = findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId
        outState.putInt("currentId", checkedId)
        super.onSaveInstanceState(outState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_dorm_operation
    }

}
