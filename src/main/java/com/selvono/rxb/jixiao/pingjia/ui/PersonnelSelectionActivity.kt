/*
 * Shows a two-column list of people for one evaluation and lets the user pick them, with filters
 * for region, school, role and class. Picks go into the shared selectBatch collection of
 * CheckingDetailFragment.CheckingDetailFragment_2, so they outlive this screen; the back button
 * just finishes with RESULT_OK. getRanking builds the query from the long-lived maps field plus
 * the current filter fields, and the refresh layout pages through the results. Filter data loads
 * in a chain: getScopeData fills the default region, getProvinceData_2 resolves provinceNo,
 * getCityDataAll resolves cityId, and getAreaDataAll fills areaData. Which pickers respond depends
 * on the stored pair userPowerType/userPowerId, checked in each click branch.
 */
package com.selvono.rxb.jixiao.pingjia.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.selvono.rxb.R
import com.selvono.rxb.jixiao.dialog.ranking.DialogRankCity
import com.selvono.rxb.jixiao.dialog.ranking.DialogRankSchool1
import com.selvono.rxb.jixiao.dialog.ranking.DialogRankSchool2
import com.selvono.rxb.jixiao.pingjia.bean.PingJiaPaiHangBean
import com.selvono.rxb.jixiao.pingjia.bean.ScopeFilter
import com.selvono.rxb.jixiao.pingjia.http.EvaluateRepository
import com.selvono.rxb.jixiao.ui.fragment.CheckingDetailFragment
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder
import com.quadanix.common.base.BaseActivity
import ezy.ui.layout.LoadingLayout

/**
 * The activity is its own click listener; every filter view and the search button route through
 * onClick by view id.
 */
class PersonnelSelectionActivity: BaseActivity(), View.OnClickListener {
    lateinit var pinjia_img_back: ImageButton
    lateinit var pinjia_tv_range: TextView//范围
    lateinit var pinjia_text_title: TextView//标题
    lateinit var pinjia_ll_filter: LinearLayout//范围
    lateinit var pinjia_tv_date : TextView//全选
    lateinit var srl_ranking: SmartRefreshLayout
    lateinit var load_ranking : LoadingLayout
    lateinit var rv_ranking: RecyclerView
    lateinit var adapterRanking : BaseRecyclerAdapter<PingJiaPaiHangBean>

    /**
     * Taken from the launching intent's extras and sent with every ranking request as evluationId.
     */
    var evluationId : String? = null

    /**
     * Zero-based page index for the next request: reset to 0 on pull-to-refresh and advanced only
     * after a non-empty page arrives.
     */
    var page : Int = 0
    /**
     * These three flags become true when getScopeData returns a non-empty default area, city or
     * province; for userPowerType 1 with userPowerId 1 they lock the matching picker.
     */
    var areaExit : Boolean = false
    var cityExit : Boolean = false
    var provinceExit : Boolean =false

    var checkName : String? = null//选择的名称
    var scopeFilter : ScopeFilter? = null
    lateinit var dialogRankSchool2 : DialogRankSchool2
    var userInfo : UserInfoReturnValue? = null // 用户信息

    var evaluateRepository = EvaluateRepository()

    /**
     * Request parameters shared by every getRanking call; keys written by search, the class picker
     * or onCreate stay here until overwritten, so later loads keep earlier filters.
     */
    var maps: HashMap<String, String> = HashMap()
    var userPowerId : Int = 0 //权限id
    var userPowerType : Int = 0 //权限类型
    var openType : Int? = null//跳转类型
    /**
     * Role filter chosen in the role dialog, held as the dialog's string values; it starts at 0
     * and is sent in the next ranking request.
     */
    var powerType: Any = 0
    var powerId: Any = 0
    /**
     * Comma-separated class ids, always sent as classinfo by getRanking, so this field rather than
     * the map entry decides the class filter.
     */
    var classInfo : String = ""
    var schoolId : String = ""
    lateinit var pinjia_tv_province: TextView
    lateinit var pinjia_tv_city: TextView
    lateinit var pinjia_tv_area: TextView
    lateinit var pinjia_tv_town: TextView
    lateinit var pinjia_tv_school_type: TextView
    lateinit var pinjia_tv_property: TextView
    lateinit var pinjia_tv_school_name: TextView
    lateinit var pinjia_tv_school_auth: TextView
    lateinit var pinjia_tv_school_class: TextView
    lateinit var pinjia_edit_school_people: EditText
    lateinit var pinjia_btn_search: Button
    /**
     * Grades offered by the class dialog; filled by getInitClassData either as the whole server
     * list or only grades matching the user's classes.
     */
    var gradeData = arrayListOf<Map<String, Any>>()// 默认年级的数据
    var schoolData = arrayListOf<Map<String, Any>>()
    var provinceData = arrayListOf<Map<String, Any>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personnel_selection)
        // The highest stored permission decides which filters are open; without one, both values
        // fall back to 0 and none of the role-specific branches match.
        val maxPower = SharePareUtil.getMaxPower(applicationContext)
        userPowerId = maxPower?.powerId ?: 0
        userPowerType = maxPower?.powerType ?: 0
        evaluateRepository = EvaluateRepository()
        dialogRankSchool2 = DialogRankSchool2(this,this)
        val extras = getIntent().extras
        openType = extras?.getInt("openType",1)
        evluationId = extras?.get("evluationId").toString()

        userInfo = SharePareUtil.getUserInfo()
        schoolId = userInfo?.schoolId ?: ""

        // Joins the class ids of the user's teaching classes, e.g. ids 5 and 7 give "5,7," and
        // then "5,7" after the last character is cut.
        val teacherSclassVos = userInfo?.teacherSclassVos
        val buffer = StringBuffer()
        teacherSclassVos?.forEach {
            buffer.append("${it.classId},")
        }
        // With no classes the buffer is empty, substring(0, -1) throws, and the catch leaves
        // classInfo empty instead of failing onCreate.
        try {
            classInfo = buffer.substring(0,buffer.length-1)
        }catch (e:Exception){
            e.printStackTrace()
            classInfo = ""
        }
        // For these three power pairs the same class list is built again and also written straight
        // into maps as classinfo.
        if((userPowerType == 4 && userPowerId == 2) ||(userPowerType == 3&&userPowerId==1)||(userPowerType == 3 && userPowerId == 2)){
            var teacherSclassVos = userInfo?.teacherSclassVos
            val buffer = StringBuffer()
            teacherSclassVos?.forEach {
                buffer.append("${it.classId},")
            }
            try {
                classInfo = buffer.substring(0,buffer.length-1)
            }catch (e:Exception){
                e.printStackTrace()
                classInfo = ""
            }
            maps.put("classinfo",classInfo)
        }
        pinjia_tv_province = findViewById(R.id.pinjia_tv_province)
        pinjia_tv_city = findViewById(R.id.pinjia_tv_city)
        pinjia_tv_area = findViewById(R.id.pinjia_tv_area)
        pinjia_tv_town = findViewById(R.id.pinjia_tv_town)
        pinjia_tv_school_type = findViewById(R.id.pinjia_tv_school_type)
        pinjia_tv_property = findViewById(R.id.pinjia_tv_property)
        pinjia_tv_school_name = findViewById(R.id.pinjia_tv_school_name)
        pinjia_tv_school_auth = findViewById(R.id.pinjia_tv_school_auth)
        pinjia_tv_school_auth.text = "全部"
        pinjia_tv_school_class = findViewById(R.id.pinjia_tv_school_class)
        pinjia_edit_school_people = findViewById(R.id.pinjia_edit_school_people)
        pinjia_btn_search = findViewById(R.id.pinjia_btn_search)
        pinjia_tv_province.setOnClickListener(this)
        pinjia_tv_city.setOnClickListener(this)
        pinjia_tv_area.setOnClickListener(this)
        pinjia_tv_town.setOnClickListener(this)
        pinjia_tv_school_type.setOnClickListener(this)
        pinjia_tv_property.setOnClickListener(this)
        pinjia_tv_school_name.setOnClickListener(this)
        pinjia_tv_school_auth.setOnClickListener(this)
        pinjia_tv_school_class.setOnClickListener(this)
        pinjia_btn_search.setOnClickListener(this)

        pinjia_img_back = findViewById(R.id.pinjia_img_back)
        // Returns RESULT_OK with an empty Intent; the chosen people are not in the result but stay
        // in selectBatch.
        pinjia_img_back.setOnClickListener {
            this.setResult(RESULT_OK,Intent())
            finish()
        }
        pinjia_ll_filter = findViewById(R.id.pinjia_ll_filter)
        pinjia_ll_filter.visibility = View.VISIBLE
        pinjia_tv_range = findViewById(R.id.pinjia_tv_range)
        pinjia_tv_range.setOnClickListener(this)
        pinjia_text_title = findViewById(R.id.pinjia_text_title)

        pinjia_text_title.text = "选择人员"//标题
        pinjia_tv_date = findViewById(R.id.pinjia_tv_date)
        pinjia_tv_date.visibility = View.VISIBLE
        pinjia_tv_date.text = "全选"
        pinjia_tv_date.setOnClickListener(this)
        srl_ranking = findViewById(R.id.srl_ranking)
        // Pull-to-refresh restarts at page 0, so the response replaces the list rather than
        // appending.
        srl_ranking.setOnRefreshListener {
            page = 0
            getRanking()
        }

        // Load-more keeps the current page, which the previous success already advanced.
        srl_ranking.setOnLoadMoreListener {
            getRanking()
        }

        load_ranking = findViewById(R.id.load_ranking)
        rv_ranking = findViewById(R.id.rv_ranking)
        rv_ranking.layoutManager = GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false)
        // Each cell shows the user name and is drawn selected when its uid string is in
        // selectBatch, so the state survives rebinding and paging.
        adapterRanking = object : BaseRecyclerAdapter<PingJiaPaiHangBean>(R.layout.item_personnel_selection) {
            override fun onBindViewHolder(holder: SmartViewHolder, model: PingJiaPaiHangBean, position: Int) {
                holder.itemView.findViewById<TextView>(R.id.item_tv_name).text = model.userName
                // 已选中的人员显示为选中状态
                holder.itemView.isSelected = CheckingDetailFragment.CheckingDetailFragment_2.selectBatch.contains(model.uid.toString())
            }
        }

        // Tapping an item toggles its uid string in selectBatch and redraws the whole list to
        // update the selected look.
        adapterRanking.setOnItemClickListener { adapterView, view, i, l ->
            adapterRanking.get(i).userName
            val itemId = adapterRanking.get(i).uid

            val id_ = itemId.toString()

            if(CheckingDetailFragment.CheckingDetailFragment_2.selectBatch.contains(id_)){
                CheckingDetailFragment.CheckingDetailFragment_2.selectBatch.remove(id_)
            } else {
                CheckingDetailFragment.CheckingDetailFragment_2.selectBatch.add(id_)
            }
            adapterRanking.notifyDataSetChanged()
        }
        rv_ranking.adapter = adapterRanking
        // Triggers the refresh listener, so the first ranking load starts before getScopeData
        // answers and uses only what onCreate has set so far.
        srl_ranking.autoRefresh()

        // Starts the default-region chain; the school-list request below runs alongside it and
        // only for userPowerId 1.
        getScopeData()
        // Preloads the school list with schNature "0" and an empty schType so the school picker
        // has data before any type or property is chosen.
        if(userPowerId == 1){
            var maps = HashMap<String,String>()
            maps.put("schNature","0")
            maps.put("schType","")
            getSchoolPublicPrivate(maps)
        }
    }

    /**
     * Writes the fixed sort values and all current filters into maps, then asks the repository for
     * one page and either replaces or appends the adapter's data.
     */
    fun getRanking(vararg params: Map<String, Any>) {
        // Keys set here overwrite what was in maps, while search keys such as schArea stay from
        // earlier searches.
        maps.put("evluationId",evluationId.toString())
        maps.put("page", page.toString())
        maps.put("powerId", powerId.toString())
        maps.put("powerType", powerType.toString())
        maps.put("sort","1")
        maps.put("sortType", "0")
        maps.put("uid", userInfo?.mobileId.toString())
        maps.put("username", pinjia_edit_school_people.text.toString())
        // Written on every call, so the class picker's maps.remove is followed by an empty
        // classinfo here once classInfo has been cleared.
        maps.put("classinfo",classInfo)
        // Only these two power pairs limit results to the user's own school id.
        if((userPowerType == 1 && userPowerId ==1) || (userPowerType == 1 &&userPowerId == 2)){
            maps.put("schoolId",schoolId)
        }
        // For these pairs the query is limited to the students linked through parentSclassVos,
        // e.g. ids a and b give "a,b," and then "a,b" after removeSuffix.
        if((userPowerType == 1 && userPowerId ==3) || (userPowerType == 5 &&userPowerId == 2)){
            val sb = StringBuilder()
            userInfo?.parentSclassVos?.forEach {
                sb.append("${it.studentMobileId},")
            }
            maps.put("mobileIds",sb.toString().removeSuffix(","))
        }
        // The success callback also runs the paging bookkeeping; both callbacks end the refresh
        // and load-more animations so the layout never stays spinning.
        evaluateRepository.getPingJiaPaiHangData(this,maps,{
            load_ranking.showContent()
            // Page 0 replaces the adapter data, any other page appends to it.
            if (page == 0){
                adapterRanking.refresh(it.returnValue.listVo)
            } else{
                adapterRanking.loadMore(it.returnValue.listVo)
            }

            Log.e("结果",it.returnValue.toString())
            srl_ranking.finishRefresh()
            srl_ranking.finishLoadMore()
            // page moves on only for a non-empty result, and load-more stays enabled while page is
            // below totalPages: with totalPages 3, after loads one, two and three page is 1, 2, 3
            // and load-more turns off after the third.
            if (!it.returnValue.listVo.isEmpty()) page++
            srl_ranking.setEnableLoadMore(page < it.returnValue.totalPages)
        }, {
            srl_ranking.finishRefresh()
            srl_ranking.finishLoadMore()
            ToastUtil.showShort(context,"加载失败")
        })
    }
    /**
     * Each branch starts with role guards that return early, so a blocked filter does nothing when
     * tapped.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.pinjia_tv_range ->{
                pinjia_ll_filter.visibility = View.VISIBLE
            }
            R.id.pinjia_tv_date->{
                // Select-all replaces the selection with the uids of items loaded so far; pages
                // not yet fetched are not included.
                CheckingDetailFragment.CheckingDetailFragment_2.selectBatch.clear()
                adapterRanking.datas.forEach {
                    CheckingDetailFragment.CheckingDetailFragment_2.selectBatch.add(it.uid.toString())
                }
                adapterRanking.notifyDataSetChanged()
            }
            R.id.pinjia_tv_province ->{
                // Province picking is blocked only for power pair 1/1 when a default province
                // exists; the dialog lists provinceData.
                if((userPowerType == 1&&userPowerId==1) && provinceExit)return
                val dialogRankSchool1 = DialogRankSchool1(context,"province")
                dialogRankSchool1.setData(provinceData)
                dialogRankSchool1.onItemClick {
                }
                dialogRankSchool1.show()
            }
            R.id.pinjia_tv_city ->{
                // These two lines block the city picker for six power pairs; the third guard adds
                // pair 1/1 when a default city exists.
                if((userPowerType == 1&&userPowerId==3)||(userPowerType == 4 &&userPowerId==4)||(userPowerType == 5&&userPowerId==2 ))return
                if((userPowerType == 1&&userPowerId==2)||(userPowerType == 4 &&userPowerId==2)||(userPowerType == 3&&userPowerId==1 ))return
                if((userPowerType == 1&&userPowerId==1) && cityExit)return
                // With no city data yet the tap starts a fetch instead of opening the dialog, so
                // the user has to tap again once it arrives.
                if(cityData.isEmpty()){
                    getCityDataAll()
                } else {
                    val city = DialogRankCity(context, "city")
                    city.setData(cityData)
                    // Choosing a city stores its cityid, clears the shown area and areaData, and
                    // fetches areas for the new city, so areas never mix with an old city.
                    city.onItemClick {
                        pinjia_tv_city.text = cityData[it]["city"].toString()
                        city.dismiss()
                        cityId = cityData[it]["cityid"].toString()
                        pinjia_tv_area.text = ""
                        areaData.clear()
                        getAreaDataAll()
                    }
                    city.show()
                }
            }
            R.id.pinjia_tv_area ->{
                if((userPowerType == 1&&userPowerId==3)||(userPowerType == 4 &&userPowerId==4)||(userPowerType == 5&&userPowerId==2))return
                if((userPowerType == 1&&userPowerId==2)||(userPowerType == 4 &&userPowerId==2)||(userPowerType == 3&&userPowerId==1))return
                if((userPowerType == 1&&userPowerId==1) && areaExit )return
                // Areas depend on cityId, so the picker refuses until a city is known from
                // defaults or a pick.
                if(cityId == ""){
                    ToastUtil.showShort(context,"请先选择城市")
                    return
                }
                // Like the city picker, an empty list triggers a fetch rather than a dialog.
                if(areaData.isEmpty()){
                    getAreaDataAll()
                } else {
                    val city = DialogRankCity(context, "area")
                    city.setData(areaData)
                    city.onItemClick {
                        pinjia_tv_area.text = areaData[it]["area"].toString()
                        city.dismiss()
                    }
                    city.show()
                }
            }
            R.id.pinjia_tv_town ->{
                if((userPowerType == 1&&userPowerId==3)||(userPowerType == 4 &&userPowerId==4)||(userPowerType == 5&&userPowerId==2))return
            }
            R.id.pinjia_tv_school_type ->{
                if((userPowerType == 1&&userPowerId==3)||(userPowerType == 4 &&userPowerId==4)||(userPowerType == 5&&userPowerId==2))return
                if((userPowerType == 1&&userPowerId==2)||(userPowerType == 4 &&userPowerId==2)||(userPowerType == 3&&userPowerId==1))return
                // Only userPowerId 1 reaches the school-type dialog; the two guard lines above
                // return for the other listed pairs first.
                if(userPowerId != 1)return
                val city = DialogRankSchool1(context)
                var list = arrayListOf<Map<String, Any>>(
                    mutableMapOf<String,Any>(
                        "label" to "全部",
                        "schoolType" to ""
                    ),
                    mutableMapOf<String,Any>(
                        "label" to "幼儿园",
                        "schoolType" to "1"
                    ), mutableMapOf<String,Any>(
                        "label" to "小学",
                        "schoolType" to "2"
                    ), mutableMapOf<String,Any>(
                        "label" to "初中",
                        "schoolType" to "3"
                    ), mutableMapOf<String,Any>(
                        "label" to "高中",
                        "schoolType" to "4"
                    ), mutableMapOf<String,Any>(
                        "label" to "中等专业技术学校",
                        "schoolType" to "5"
                    ), mutableMapOf<String,Any>(
                        "label" to "高职",
                        "schoolType" to "6"
                    ), mutableMapOf<String,Any>(
                        "label" to "线下培训机构",
                        "schoolType" to "7"
                    ), mutableMapOf<String,Any>(
                        "label" to "高等专业技术学校",
                        "schoolType" to "8"
                    )
                )
                city.setData(list)
                city.onItemClick {
                    pinjia_tv_school_type.text = list[it]["label"].toString()
                    city.dismiss()
                    // Picking a type reloads schoolData filtered by its schoolType code with an
                    // empty nature, e.g. the entry with schoolType "3" sends schType "3".
                    var map = HashMap<String,String>()
                    map.put("schNature","")
                    map.put("schType",list[it]["schoolType"].toString())
                    getSchoolPublicPrivate(map)
                }
                city.show()
            }
            R.id.pinjia_tv_property ->{
                if((userPowerType == 1&&userPowerId==3)||(userPowerType == 4 &&userPowerId==4)||(userPowerType == 5&&userPowerId==2))return
                if((userPowerType == 1&&userPowerId==2)||(userPowerType == 4 &&userPowerId==2)||(userPowerType == 3&&userPowerId==1))return
                if(userPowerId != 1)return
                val city = DialogRankSchool1(context)
                var list = arrayListOf<Map<String, Any>>(
                    mutableMapOf<String,Any>(
                        "label" to "全部",
                        "schNature" to "0",
                        "schType" to "0"
                    ),
                    mutableMapOf<String,Any>(
                        "label" to "民办",
                        "schNature" to "1",
                        "schType" to "0"
                    ), mutableMapOf<String,Any>(
                        "label" to "公办",
                        "schNature" to "2",
                        "schType" to "0"
                    )
                )
                city.setData(list)
                city.onItemClick {
                    pinjia_tv_property.text = list[it]["label"].toString()
                    city.dismiss()
                    // Picking a property reloads schoolData by schNature with an empty schType, so
                    // it replaces any earlier type filter.
                    var map = HashMap<String,String>()
                    map.put("schNature",list[it]["schNature"].toString())
                    map.put("schType","")
                    getSchoolPublicPrivate(map)
                }
                city.show()
            }
            R.id.pinjia_tv_school_name ->{
                if((userPowerType == 1&&userPowerId==3)||(userPowerType == 4 &&userPowerId==4)||(userPowerType == 5&&userPowerId==2))return
                if((userPowerType == 1&&userPowerId==2)||(userPowerType == 4 &&userPowerId==2)||(userPowerType == 3&&userPowerId==1))return
                if(userPowerId != 1)return
                val dialogRankSchool1 = DialogRankSchool1(context,"schName")
                dialogRankSchool1.setData(schoolData)
                // Picking a school loads that school's grades for the class dialog; it does not
                // itself change the ranking query or refresh the list.
                dialogRankSchool1.onItemClick {
                    val map = schoolData[it]
                    pinjia_tv_school_name.text = map["schName"].toString()
                    getInitClassData(map["id"].toString())
                    dialogRankSchool1.dismiss()
                }
                dialogRankSchool1.show()
            }
            R.id.pinjia_tv_school_auth ->{
                if((userPowerType == 1&&userPowerId==3)||(userPowerType == 4 &&userPowerId==4)||(userPowerType == 5&&userPowerId==2))return
                // The role dialog has a wider audience than the school filters: only the first
                // three power pairs are blocked.
                val dialogRankSchool1 = DialogRankSchool1(context)
                var list = mutableListOf<Map<String, Any>>(
                    mutableMapOf<String,Any>(
                        "label" to "全部",
                        "powerType" to "",
                        "powerId" to "0"
                    ),
                    mutableMapOf<String,Any>(
                        "label" to "学校管理",
                        "powerType" to "1",
                        "powerId" to "0"
                    ),
                    mutableMapOf<String,Any>(
                        "label" to "年级管理",
                        "powerType" to "2",
                        "powerId" to "0"
                    ),
                    mutableMapOf<String,Any>(
                        "label" to "班主任",
                        "powerType" to "3",
                        "powerId" to "2"
                    ),
                    mutableMapOf<String,Any>(
                        "label" to "普通老师",
                        "powerType" to "4",
                        "powerId" to "2"
                    ),
                    mutableMapOf<String,Any>(
                        "label" to "保安/宿管",
                        "powerType" to "5",
                        "powerId" to "0"
                    ),
                    mutableMapOf<String,Any>(
                        "label" to "学生",
                        "powerType" to "4",
                        "powerId" to "4"
                    )
                )
                dialogRankSchool1.setData(list)
                dialogRankSchool1.onItemClick {
                    Log.e("点击",it.toString())
                    // Every entry defines powerType and powerId, so the non-null assertions hold;
                    // the new role applies on the next refresh or search.
                    powerType = list[it]["powerType"]!!
                    powerId = list[it]["powerId"]!!
                    pinjia_tv_school_auth.text = list[it]["label"].toString()
                    dialogRankSchool1.dismiss()
                }
                dialogRankSchool1.show()
            }
            R.id.pinjia_tv_school_class ->{
                if((userPowerType == 1&&userPowerId==3)||(userPowerType == 4 &&userPowerId==4)||(userPowerType == 5&&userPowerId==2))return
                // The class dialog reuses one dialog instance made in onCreate and is given the
                // current gradeData each time it opens.
                dialogRankSchool2.setData(gradeData)
                dialogRankSchool2.onItemClick {
                    // The callback receives the chosen class maps; classId may come as a number
                    // rendered like 12.0, so it is turned into a Double, then an Int, giving "12".
                    if (it.isNotEmpty()){
                        val buffer = StringBuffer()
                        it.forEach {
                            buffer.append(it["classId"].toString().toDouble().toInt().toString()+",")
                        }
                        val substring = buffer.substring(0, buffer.length - 1)
                        maps.put("classinfo",substring)
                        classInfo = substring
                    }else{
                        // An empty choice clears the class filter; since getRanking always writes
                        // classinfo, the next request sends it empty.
                        classInfo = ""
                        maps.remove("classinfo")
                    }
                    dialogRankSchool2.dismiss()
                    // Unlike most pickers, confirming classes reloads the list right away.
                    srl_ranking.autoRefresh()
                }
                dialogRankSchool2.show()
            }
            R.id.pinjia_btn_search ->{
                // The search merges the chosen area, city and province plus the typed name into
                // maps. Those keys then stay for every later load.
                maps.put("schArea",pinjia_tv_area.text.toString())
                maps.put("schCity", pinjia_tv_city.text.toString())
                maps.put("schProvince",pinjia_tv_province.text.toString())
                // Stored under userName, next to the username key that getRanking fills from the
                // same text box.
                maps.put("userName", pinjia_edit_school_people.text.toString())
                srl_ranking.autoRefresh()
            }
        }
    }

    override fun initView() {

    }

    /**
     * Fetches the user's default scope, shows it in the region and school filters, sets the lock
     * flags, and for userPowerId 1 starts the province, city and area chain; failures are ignored.
     */
    fun getScopeData() {
        var maps1 = HashMap<String,String>()
        maps1.put("uid", userInfo?.mobileId.toString())
      evaluateRepository.getPingJiaFilterData(activity ,maps1,{
            // Only code 200 is used; any other code leaves the filter texts as laid out.
            if(it.code == 200){
                scopeFilter = it.returnValue
                pinjia_tv_province.text = it.returnValue.province
                defProvinceName = it.returnValue.province
                pinjia_tv_city.text = it.returnValue.city
                defCityName = it.returnValue.city
                pinjia_tv_area.text = it.returnValue.area
                defAreaName = it.returnValue.area
                pinjia_tv_town.text = it.returnValue.town

                // A non-empty default region marks that level as fixed, which the province, city
                // and area guards read.
                if(it.returnValue.province.length>0)provinceExit = true
                if(it.returnValue.city.length>0)cityExit = true
                if(it.returnValue.area.length>0)areaExit = true

                pinjia_tv_school_type.text = "学校类型"
                pinjia_tv_property.text = "全部"
                pinjia_tv_school_name.text = "学校"
                pinjia_tv_school_auth.text = "全部"
                pinjia_tv_school_class.text = "年级班级"
                // defProvinceName must be set before this call, because the province lookup
                // matches on it to find provinceNo.
                if(userPowerId == 1)getProvinceData_2()

                pinjia_tv_school_name.text = userInfo?.schoolName ?: "学校"
                // Loads grades for the user's own school so the class dialog has data without
                // picking a school.
                getInitClassData(userInfo?.schoolId.toString())

            }
        },{})
    }

    /**
     * 根据学校获取年级数据
     */

    fun getInitClassData(schoolId :String) {
        var map = HashMap<String, String>()
        map.put("schoolId",schoolId)
      evaluateRepository.getGradesFindSchoolId(activity,map,{
          Log.e("结果",it.toString())
          System.out.print(it)
            // For power pairs 1/1 and 1/2 all grades of the school are kept; everyone else gets
            // only grades that match a gradeId of their own classes.
            if((userPowerType ==1 && userPowerId == 1) || (userPowerType ==1 && userPowerId == 2)){
                gradeData = it as ArrayList<Map<String, Any>>
            }else{
                it.forEach {  map->
                    userInfo?.teacherSclassVos?.forEach {
                        // Grade ids may come as numbers like 3.0, so the id is normalised to "3"
                        // before matching the string gradeId.
                        if(map["id"].toString().toDouble().toInt().toString() == it.gradeId){
                            // gradeData is not cleared between calls, so this id check keeps a
                            // grade from being added twice when several classes share it or the
                            // method runs again.
                            var isExit = false
                            gradeData.forEach {
                                if(it["id"].toString() == map["id"].toString()){
                                    isExit = true
                                }
                            }
                            if(!isExit)gradeData.add(map)
                        }
                    }
                }
            }
            val get = gradeData.firstOrNull()
        },{})
    }

    /**
     * Uses the province list cached in preferences; on a miss it fetches, caches the JSON and
     * calls itself, which then takes the cached branch and continues to getCityDataAll.
     */
    fun getProvinceData_2() {
        val stringJson = SharePareUtil.getString("province", "")
        // An empty string means nothing is cached; a fetched empty list is stored as "[]", so the
        // second pass still takes the cached branch.
        if(stringJson == ""){
          evaluateRepository.findAllProvince(activity,{
              Log.e("结果",it.toString())
              System.out.print("省份数据")
              val json = Gson().toJson(it)
              SharePareUtil.putString("province",json)
              provinceData.addAll(it)
              provinceData.forEach {
                  if(it["province"].toString() == defProvinceName){
                      provinceNo = it["provinceId"].toString()
                  }
              }
              getProvinceData_2()
          },{})
        } else {
            // The cached branch clears provinceData first, so provinces are not doubled after the
            // fetch branch already added them.
            val provinceList = Gson().fromJson<List<Map<String, Any>>>(stringJson, object : TypeToken<List<Map<String, Any>?>?>() {}.type)
            provinceData.clear()
            provinceData.addAll(provinceList)
            // The default province name is matched against the cached list to set provinceNo,
            // which getCityDataAll sends next.
            provinceData.forEach {
                if(it["province"].toString() == defProvinceName){
                    provinceNo = it["provinceid"].toString()
                }
            }
            System.out.print("查询的结果："+provinceNo)
            getCityDataAll()
        }
    }
    /**
     * Requests cities for provinceNo, rebuilds cityData, sets cityId for the default city name,
     * and continues to areas only when a city was found.
     */
    fun getCityDataAll() {
        var map = HashMap<String, String>()
        map.put("provinceNo",provinceNo)
      evaluateRepository.findAllProvince(activity,map,{
            cityData.clear()
            cityData.addAll(it)
            cityData.forEach {
                if(it["city"].toString() == defCityName){
                    cityId = it["cityid"].toString()
                }
            }
            if(cityId != "")getAreaDataAll()
        },{})
    }

    /**
     * Cities for the current province; emptiness decides whether the city picker fetches or shows
     * a dialog.
     */
    var cityData = arrayListOf<Map<String, Any>>()

    /**
     * Empty until a default city is matched or a city is picked; the area picker and
     * getAreaDataAll depend on it.
     */
    var cityId : String = ""
    var areaData = arrayListOf<Map<String, Any>>()
    /**
     * Fetches areas for cityId, stores their JSON in preferences under "city", and replaces
     * areaData.
     */
    fun getAreaDataAll() {
        var map = HashMap<String, String>()
        map.put("cityId",cityId)
      evaluateRepository.findAreaData(activity,map,{
            Log.e("结果",it.toString())
            val json = Gson().toJson(it)
            SharePareUtil.putString("city",json)
            areaData.clear()
            areaData.addAll(it)
        },{})
    }

    /**
     * Replaces schoolData with the server list plus a leading entry with id "-1", whose label is
     * the same as the "all" choice in the other pickers.
     */
    fun getSchoolPublicPrivate(dataMap: HashMap<String, String>) {

       evaluateRepository.findAllSchool(activity,dataMap,{
            Log.e("结果",it.toString())
            System.out.print(it)
            schoolData.clear()
            var map = HashMap<String,Any>()
            map.put("schName","全部")
            map.put("id","-1")
            schoolData.add(map)
            schoolData.addAll(it)

        },{})
    }
    /**
     * Same lookup as getProvinceData_2 for a given province name, but without the city chain, and
     * the cached branch adds to provinceData without clearing it.
     */
    fun getProvinceData(province: String) {
        val stringJson = SharePareUtil.getString("province", "")
        if(stringJson == ""){
          evaluateRepository.findAllProvince(activity,{
              Log.e("结果",it.toString())
              System.out.print("省份数据")
              val json = Gson().toJson(it)
              SharePareUtil.putString("province",json)
              provinceData.addAll(it)
              provinceData.forEach {
                  if(it["province"].toString() == province){
                      provinceNo = it["provinceId"].toString()
                  }
              }
          },{})
        } else {
            val provinceList = Gson().fromJson<List<Map<String, Any>>>(stringJson, object : TypeToken<List<Map<String, Any>?>?>() {}.type)
            provinceData.addAll(provinceList)
            provinceData.forEach {
                if(it["province"].toString() == province){
                    provinceNo = it["provinceid"].toString()
                }
            }
            System.out.print("查询的结果："+provinceNo)
        }
    }

    /**
     * provinceNo and the default names are set by the scope and province loads; they are declared
     * last but still initialised when the activity is constructed, before onCreate runs.
     */
    var provinceNo = ""
    var defProvinceName = ""
    var defCityName = ""
    var defAreaName = ""
}
