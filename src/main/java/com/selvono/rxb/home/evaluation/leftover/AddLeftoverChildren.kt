/*
 * Lets the user create or edit guardian details for a student: the form is prefilled from the
 * "studentBean" Parcelable extra, and the student id decides between add and edit mode. Tapping
 * the student row builds a picker dialog once. If no cached groups exist, the presenter is asked
 * for them, and its map callback opens the dialog. The dialog lists group keys on the left and the
 * chosen group's members in a grid, and its confirm button copies the picked person into studentId
 * and the student label. The form's confirm button sends the fields, studentId and isAdd to the
 * presenter's saveBehindChild.
 */
package com.selvono.rxb.home.evaluation.leftover

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.ParentMessageBean
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes
import com.selvono.rxb.view.FullyGridLayoutManager
import com.selvono.rxb.view.MyDialog

import javax.inject.Inject

class AddLeftoverChildren: BaseMVPActivity<IViewInterface.IAddLeftoverChildrenView, AddLeftoverChildrenPresent>(), IViewInterface.IAddLeftoverChildrenView,
    View.OnClickListener {
    /**
     * Holds the student to save; it is filled from the intent bean and replaced when a person is
     * confirmed in the picker dialog.
     */
    private var studentId:String? = ""
    /**
     * Set once in initData from studentId and passed unchanged to saveBehindChild.
     */
    private var isAdd: Boolean = false
    /**
     * Only assigned when mPresenterCreate runs the Dagger inject, so it must not be read before
     * then.
     */
    @Inject
    lateinit var mPresent: AddLeftoverChildrenPresent
    /**
     * The ArrayAdapter keeps a reference to this list, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private var listKeys:ArrayList<String> = ArrayList()
    /**
     * Cache of groups from the presenter; an empty map makes a student-row click fetch again
     * instead of opening the dialog.
     */
    private var AllStudentsDatas: HashMap<String, List<ParentMessageBean>> = HashMap()
    /**
     * Backing list of the grid adapter, holding only the members of the group currently chosen in
     * the list view.
     */
    private var recyclerDatasList: ArrayList<ParentMessageBean> = ArrayList()
    /**
     * Copy of the cache that search and group clicks read from.
     */
    private var recyclerDatas: HashMap<String, List<ParentMessageBean>> = HashMap()
    private var mPopupWindow: PopupWindow? = null
    private var personListView: ListView? = null
    private var dialogView: View? = null
    private var classId: String? = null
    private var myDialog: MyDialog? = null
    private var personListAdapter: ArrayAdapter<String>? = null
    /**
     * Each field shows the matching bean property, and a null bean leaves all four fields empty.
     */
    fun loadStudentMessageSuccess(listVobean: Vo?) {
        findViewById<EditText>(R.id.textGuardian).setText(listVobean?.guardianName)
        findViewById<EditText>(R.id.textGuardianRelation).setText(listVobean?.relationship)
        findViewById<EditText>(R.id.textGuardianPhone).setText(listVobean?.guardianPhone)
        findViewById<EditText>(R.id.editAddr).setText(listVobean?.guardianAddress)
    }

    override fun getLayoutId(): Int {
        return R.layout.kotlin_add_leftover_children
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun loadError(msg: String?) {
    }

    /**
     * Shows the presenter's message, then closes the screen.
     */
    override fun loadSuccess(mMap: String?) {
        showMessage(mMap)
        finish()
    }

    /**
     * Builds the component from the application's app component and injects this activity, which
     * is what fills mPresent before it is returned.
     */
    override fun mPresenterCreate(): AddLeftoverChildrenPresent? {
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).
            build().inject(this)
        return mPresent
    }


    override fun setListener() {
        findViewById<ConstraintLayout>(R.id.constraintStudent).setOnClickListener(this)
        findViewById<TextView>(R.id.textConfirm).setOnClickListener(this)
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
    }


    override fun startRefresh(isShowLoadingView: Boolean) {

    }


    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bgColor_overlay));
        // The class id is read from shared preferences and later cast to String for the group
        // request.
        classId = SharePareUtil.getClassId(context.applicationContext)
        val listVobean:Vo? = intent.getParcelableExtra<Vo>("studentBean")
        loadStudentMessageSuccess(listVobean)
        studentId = listVobean?.studentId?.toString()
        findViewById<TextView>(R.id.textStudent).setText(listVobean?.studentName)
        // The add title is shown for an empty, "0", "-1" or "null" id, so an id of "0" opens in
        // add mode while "15" opens in edit mode.
        if(TextUtils.isEmpty(studentId) || "0" == studentId || "-1".equals(studentId) || "null".equals(studentId)){
            findViewById<TextView>(R.id.text_id).setText("新增留守儿童")
            isAdd = true
        }else{
            isAdd = false
            findViewById<TextView>(R.id.text_id).setText("修改留守儿童信息")
        }

    }

    /**
     * Current pick in the grid; its position field is written on selection so the old cell can be
     * redrawn later.
     */
    private var selectPerson:ParentMessageBean? = null
    /**
     * Replaces the whole cache with the presenter's result, then opens the picker.
     */
    override fun loadSuccess(mMap: HashMap<String, List<ParentMessageBean>>) {
        AllStudentsDatas.clear()
        AllStudentsDatas.putAll(mMap)
        newPersonDialog()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.textConfirm ->{
                val name:String = findViewById<EditText>(R.id.textGuardian).text.toString()
                val phone:String = findViewById<EditText>(R.id.textGuardianPhone).text.toString()
                val addr:String = findViewById<EditText>(R.id.editAddr).text.toString()
                val guardianRelation:String = findViewById<EditText>(R.id.textGuardianRelation).text.toString()
                // Field text is passed as typed, with no checks here.
                mPresent.saveBehindChild(studentId,name,phone,addr,guardianRelation,isAdd)
            }
            R.id.img_back->{
                finish()
            }
            R.id.constraintStudent->{
                // The dialog and its views are built only on the first click and reused
                // afterwards.
                if (myDialog == null) {
                    initPersonDialogView()
                }
                // With nothing cached the dialog is opened later by loadSuccess(HashMap);
                // otherwise it opens at once from the cache.
                if (AllStudentsDatas.size == 0) {
                    mPresent.loadStudentPersonDatas(classId as String)
                } else {
                    newPersonDialog()
                }
            }
        }
    }

    /**
     * Requires initPersonDialogView to have run, since it shows myDialog and forces its window. It
     * rebuilds the keys from the cache in HashMap iteration order, checks row 0 and fills the grid
     * with that key's members. For example, keys A and B show whichever one the map iterates
     * first.
     */
    fun newPersonDialog() {
        recyclerDatas.clear()
        recyclerDatasList.clear()
        recyclerDatas.putAll(AllStudentsDatas)
        listKeys.clear()
        listKeys.addAll(ArrayList(recyclerDatas.keys))
        if (listKeys.size > 0) {
            personListView?.setItemChecked(0, true)
            // The key comes from the map itself, so the lookup finds it; the forced non-null
            // covers only the list value.
            recyclerDatasList.addAll(recyclerDatas.get(listKeys.get(0))!!)
        }
        personRecyclerAdpter?.notifyDataSetChanged()
        personListAdapter?.notifyDataSetChanged()
        myDialog?.show()
        val window = myDialog?.window
        // The dialog's content is swapped for the inflated picker view after showing, which
        // replaces the layout given earlier through setView.
        window!!.setContentView(dialogView)
    }

    private val searchPersonDataList: ArrayList<ParentMessageBean> = ArrayList()
    private var personRecyclerAdpter:MyBaseRecyclerAdapter<ParentMessageBean>? = null
    private var popRecyclerAdapter:MyBaseRecyclerAdapter<ParentMessageBean>? = null
    private var personEditSearch:EditText? = null
    private fun initPersonDialogView() {
        myDialog = MyDialog(context)
        // Starting from a fresh empty map means the first student-row click always requests data
        // from the presenter.
        AllStudentsDatas = HashMap()
        dialogView = LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_person_mess, null)
        personListView = dialogView?.findViewById<View>(R.id.listView) as ListView
        personListAdapter = ArrayAdapter(context.applicationContext, R.layout.item_dialog_person, listKeys)
        personListView?.adapter = personListAdapter
        dialogView?.findViewById<View>(R.id.imageCancel)?.setOnClickListener {
            myDialog?.dismiss()
        }
        dialogView?.findViewById<View>(2131299783)?.setOnClickListener {
            // Without a selection the dialog stays open and a prompt is shown.
            if(selectPerson!= null){
                studentId = selectPerson?.studentId?.toString()
                findViewById<TextView>(R.id.textStudent).setText(selectPerson?.userName)
                myDialog?.dismiss()
            }else{
                showMessage("请选择学生")
            }
        }
        personEditSearch = dialogView?.findViewById<EditText>(R.id.editSearch)
        // The search row starts hidden.
        dialogView?.findViewById<View>(R.id.linearLayout_search)?.visibility = View.GONE
        dialogView?.findViewById<View>(R.id.imageSearch)?.setOnClickListener {
            // Collect every person whose class, user or student name contains the search text
            val key: String = personEditSearch?.text.toString()
            val results: ArrayList<ParentMessageBean> = ArrayList()
            searchPersonDataList.clear()
            for (k in listKeys) {

                val list = recyclerDatas.get(k)

                if (list != null) {
                    for (data in list) {
                        // The fields are joined without separators, so a key can match across
                        // them. For example, "Class 1" + "A" + "B" gives "Class 1AB", which
                        // matches "1A". An empty key matches every person.
                        val sbContent: String = data.className+data.userName+data.studentName
                        if (sbContent.contains(key)) {
                            results.add(data)
                        }
                    }
                }
            }
            searchPersonDataList.clear()
            searchPersonDataList.addAll(results)
            if (personEditSearch != null) {
                if (mPopupWindow != null) {
                    // Gives the drop-down the same width as the search box it is anchored to.
                    mPopupWindow?.width = personEditSearch!!.width
                }
            }
            mPopupWindow?.showAsDropDown(personEditSearch)
            popRecyclerAdapter?.notifyDataSetChanged()

        }
        val recyclerView = dialogView?.findViewById<RecyclerView>(R.id.recycleView)
        // Members are laid out three per row, scrolling vertically.
        val layoutManager = FullyGridLayoutManager(context.applicationContext, 3, GridLayoutManager.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager
        personRecyclerAdpter = object : MyBaseRecyclerAdapter<ParentMessageBean>(R.layout.item_dialog_conten, recyclerDatasList) {
            override fun convert(holder: BaseViewHolder, item: ParentMessageBean) {
                val userName: String? = item.userName
                val studentName: String? = item.studentName
                // User "A" with student "B" shows "A(B)", and a null student name shows just "A".
                holder.setText(R.id.check, if (studentName != null) "$userName($studentName)" else userName)
                // A cell is checked only when its item equals the current pick, so rebinding a
                // cell is what clears or sets its check.
                holder.setChecked(R.id.check,item == selectPerson)
            }
        }
        recyclerView?.adapter = personRecyclerAdpter
        // Switching groups replaces the grid contents but keeps selectPerson.
        personListView?.setOnItemClickListener { _, _, position, _ ->
            recyclerDatasList.clear()
            recyclerDatasList.addAll(recyclerDatas.get(listKeys.get(position))!!)
            personRecyclerAdpter?.notifyDataSetChanged()
        }
        personRecyclerAdpter?.setOnItemClickListener { adapter, view, position ->
            val box:CheckBox = view as CheckBox
            box.isChecked = box.isChecked
            if(selectPerson != null){
                // Rebinds the previous pick's cell at its stored position so it redraws unchecked.
                adapter.notifyItemChanged(selectPerson?.position!!)
            }
            // The pick is taken by index from the visible group's list, and its index is stored
            // for the next change.
            selectPerson = recyclerDatasList.get(position)
            if(selectPerson!= null){
                selectPerson?.position = position
            }
        }
        // Gives the dialog a separately inflated copy of the layout; newPersonDialog later puts
        // the wired dialogView in its place.
        myDialog?.setView(LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_person_mess, null))
    }
}
