/*
 * Lets the user tick one or more classes of a school passed in through the "schoolBean" intent
 * extra, and returns the picked class ids and names to the calling screen. initData reads the
 * extra and sets up a three-column grid whose adapter shares the mDatas list. setdata then fills
 * that list with one entry per grade followed by that grade's classes. Taps toggle isChecked on
 * the shared list, and the publish button gathers the checked non-header entries into comma-joined
 * strings before finishing with RESULT_OK.
 */
package com.selvono.rxb.login.register.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.login.register.MulipleClassItemAdapter
import com.selvono.rxb.login.register.SingleChooseSchoolMessage
import com.selvono.rxb.login.register.beas.InvitationSchoolMessage
import com.selvono.rxb.login.register.present.ChooseClassActivityPresenter
import com.selvono.rxb.view.FullyGridLayoutManager

import javax.inject.Inject

class MultipleChoiceClassActivity : BaseMVPActivity<IViewInterface.IChooseClassActivityView,ChooseClassActivityPresenter>(),BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    @Inject
    lateinit var mPresenter: ChooseClassActivityPresenter
    /**
     * Backing list owned by the activity and handed to the adapter, so it is refilled in place
     * with clear and addAll rather than replaced.
     */
    private val mDatas: ArrayList<SingleChooseSchoolMessage> = arrayListOf()
    private var mAdapter: MulipleClassItemAdapter? = null
    private  var   schoolBean :InvitationSchoolMessage.ReturnValueBean ?=null
    /**
     * Flips the tapped entry and redraws only that row; grade heading entries can be toggled too,
     * but onClick skips them when collecting.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        mDatas.get(position).isChecked = !mDatas.get(position).isChecked
        adapter?.notifyItemChanged(position)
    }

    override fun mPresenterCreate(): ChooseClassActivityPresenter {
        // Injection has to run before the return, because mPresenter is lateinit and reading it
        // before injection throws.
        DaggerDaggerCompcoent
                    .builder()
                    .appCompcoent((context.application !! as AppApplication).getAppCompcoent())
                     .build().inject(this)
        return  mPresenter
    }

    override fun getStateLayoutID()=0
    override fun getPullRefreshLayoutID()=0
    override fun startRefresh(isShowLoadingView: Boolean) = Unit

    override fun setListener() {
        findViewById<TextView>(R.id.text_publish).setOnClickListener(this)
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        // This is null when the caller put no such extra, and setdata then throws at its !! call.
        schoolBean=intent.getParcelableExtra("schoolBean")
        initRecyerView()
        setdata(schoolBean)
    }


    private fun initRecyerView()
    {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager=  FullyGridLayoutManager(applicationContext,3,RecyclerView.VERTICAL, false)
        mAdapter= MulipleClassItemAdapter(mDatas)
        mAdapter?.setOnItemClickListener(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter=mAdapter
    }


     /**
      * Builds a flat list with one entry per grade, showing the grade name and enrolment year in
      * brackets, followed by one entry per class of that grade; a grade with no classes yields
      * only its heading entry.
      */
     fun  setdata(mapData:InvitationSchoolMessage.ReturnValueBean?){
         findViewById<TextView>(R.id.text_id).setText("请选择您任课的班级")
         findViewById<TextView>(R.id.text_publish).setText("下一步")
         findViewById<TextView>(R.id.text_publish).visibility= View.VISIBLE
         var list: ArrayList<SingleChooseSchoolMessage> = arrayListOf()
         for (gradebean in mapData!!.gradeList)
         {
             list.add(SingleChooseSchoolMessage(true,"Section 1",gradebean.gradeName+"("+gradebean.gradeYear+"年入学)"))
             for (classvbean in gradebean.classVos)
             {
                 list.add(SingleChooseSchoolMessage(classvbean))
             }
         }
         mDatas.clear()
         mDatas.addAll(list)
         mAdapter?.notifyDataSetChanged()
    }

    override fun getLayoutId()=R.layout.activity_choose_class

    override fun onClick(v: View?) {
        when(v?.id)
        {
            R.id.text_publish->{
                var stringBuffe_id:StringBuilder= StringBuilder()
                var stringBuffe_className:StringBuilder= StringBuilder()
                for (iterm in mDatas)
                {
                       if (iterm.isChecked&&iterm.isHeader==false)
                       {
                           var  id=iterm.t?.classId.toString()
                           // A missing classId turns into the text "null" through Kotlin's
                           // nullable toString, so this check drops classes without an id instead
                           // of sending "null".
                           if (TextUtils.isEmpty(id)||id.equals("null")==true)
                           {
                             continue
                           }else{
                                     // Each id gets a leading comma, so ids 12 and 15 give
                                     // ",12,15"; names are appended at the same time so both
                                     // strings stay in the same order.
                                     stringBuffe_id.append(",").append(id)
                                    stringBuffe_className.append(",").append(iterm.t?.className)
                           }
                       }
                }
                // Removes only the first comma, turning ",12,15" into "12,15"; with nothing picked
                // the result stays empty and the prompt below is shown.
                var classids= stringBuffe_id.toString().replaceFirst(",".toRegex(), "")
                if (TextUtils.isEmpty(classids))
                {
                    showMessage("请选择最少一个班级")
                }else{
                    // The extras go back on the intent that started this screen, so the caller
                    // reads "classIds" and "className" from the result.
                    intent.putExtra("classIds",classids)
                    intent.putExtra("className", stringBuffe_className.toString().replaceFirst(",".toRegex(), ""))
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            R.id.img_back->finish()
        }
    }



}
