/*
 * Shows a paged ranking list for one evaluation, with a filter panel that narrows it. onCreate
 * reads the user's highest power pair and cached user info, and may seed the class filter;
 * onCreateView binds the views, sends clicks to onClick, and starts the first refresh, the default
 * scope lookup and the update-type lookup. mapsAll is the shared request map: filter dialogs in
 * onClick put or remove keys in it, and getRanking adds paging, sort and score keys before each
 * request, so a filter takes effect on the next refresh. Location lists load as a chain, province
 * then city then area, filling provinceData, cityData and areaData, and many handlers return early
 * for specific userPowerType/userPowerId pairs.
 */
package com.selvono.rxb.jixiao.pingjia.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.selvono.rxb.R
import com.selvono.rxb.jixiao.dialog.DialogLabelData
import com.selvono.rxb.jixiao.dialog.DialogListMultipleData
import com.selvono.rxb.jixiao.dialog.DialogListSingleData
import com.selvono.rxb.jixiao.dialog.ranking.DialogRankCity
import com.selvono.rxb.jixiao.dialog.ranking.DialogRankSchool1
import com.selvono.rxb.jixiao.dialog.ranking.DialogRankSchool2
import com.selvono.rxb.jixiao.pingjia.bean.LabelData
import com.selvono.rxb.jixiao.pingjia.bean.PingJiaPaiHangBean
import kotlin.jvm.internal.Ref
import com.selvono.rxb.jixiao.pingjia.bean.ScopeFilter
import com.selvono.rxb.jixiao.pingjia.bean.UpdateTypeBean
import com.selvono.rxb.jixiao.pingjia.flutter.CustomFlutterActivity
import com.selvono.rxb.jixiao.pingjia.http.EvaluateRepository
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder
import com.quadanix.common.base.BaseFragment
import ezy.ui.layout.LoadingLayout
import java.text.SimpleDateFormat
import java.util.Calendar

class EvaluationRankFragment : BaseFragment(), View.OnClickListener {
    /**
     * Read from the arguments with a default of 1 when the key is missing; it stays null only when
     * the fragment has no arguments at all.
     */
    var openType: Int? = null                    //打开类型
    /**
     * Sent as evluationId with the ranking and update-type requests, and passed as evaluationId to
     * the Flutter notice page.
     */
    var evluationId: String? = null //评价方案ID
    var checkName: String? = null
    var userInfo: UserInfoReturnValue? = null   //用户信息
    /**
     * Set by getUpdateType. Its up_time is split on "#" by the date pickers and the month
     * selector, and on "$" by the year selector, so its layout depends on update_type.
     */
    var updateTypeBean: UpdateTypeBean? = null//时间段
    /**
     * Read by the adapter at bind time. Only the pinjia_tv_date click flips it, and that click
     * then calls notifyDataSetChanged so every visible row rebinds in the new mode.
     */
    var percent = false //切换百分比
    /**
     * Parsed from T1 of a page-0 ranking response. Rows show the label bar only while it is
     * non-null, and the project-name filter builds its choices from it.
     */
    var labelData: LabelData? = null           //标签结构

    /**
     * Filled in onCreate from the highest stored power, 0 when none is stored. Most gates in
     * onClick and getRanking test the userPowerType/userPowerId pair together; the school type,
     * property and name dialogs and the school preload also test userPowerId alone.
     */
    var userPowerId = 0
    var userPowerType = 0
    /**
     * Sent as text by getRanking. Both start as the Int 0, so "0" is sent for each until the
     * school permission dialog stores its String values; picking "全部" gives powerType "" and
     * powerId "0".
     */
    var powerType: Any = 0
    var powerId: Any = powerType
    /**
     * Comma-joined class ids such as "3,7", built in onCreate from the teacher's classes or by the
     * class dialog. It is sent as classinfo on every ranking request and in the notice filter.
     */
    var classInfo = "" //账号所属班级
    var schoolId = ""
    /**
     * Grade entries from getInitClassData, handed to the class dialog. Each entry is a Gson-parsed
     * map, so its numeric ids arrive as Doubles.
     */
    var gradeData = arrayListOf<Map<String, Any>>() //年级数据
    /**
     * The shared request map. Filter handlers put or remove keys here, and getRanking adds its own
     * keys before the same request. Nothing clears it, so a choice stays in effect for every later
     * page and refresh until it is overwritten or removed.
     */
    var mapsAll = HashMap<String, String>()


    lateinit var evaluateRepository: EvaluateRepository
    /**
     * Keeps the label dialog opened from the latest row tap, so updateLabelData can dismiss it
     * once the server accepts the change.
     */
    var dialogLabelList: DialogLabelData? = null
    /**
     * Created once in onCreate and reused on each class filter tap, while the other filter dialogs
     * are built anew on each tap.
     */
    lateinit var dialogRankSchool2: DialogRankSchool2
    /**
     * Zero-based page to request next. Pull-to-refresh resets it to 0, and getRanking's success
     * advances it only when rows came back. A response for page 0 replaces the list, and later
     * pages append to it.
     */
    var page: Int = 0
    lateinit var load_ranking: LoadingLayout
    lateinit var srl_ranking: SmartRefreshLayout
    lateinit var adapterRanking: BaseRecyclerAdapter<PingJiaPaiHangBean>
    lateinit var rv_ranking: RecyclerView
    var pinjia_btn_indicator_selection: Button? = null


    lateinit var pinjia_tv_rate_completion: TextView
    lateinit var pinjia_tv_average_score: TextView
    var tv_start_date: TextView? = null
    var tv_end_date: TextView? = null
    var edit_start_score: EditText? = null
    var edit_end_score: EditText? = null
    var tv_year_month_data: TextView? = null
    var tv_semester_data: TextView? = null
    var ll_shijianduan: LinearLayout? = null
    var ll_51: LinearLayout? = null
    var ll_52: LinearLayout? = null
    var ll_53: LinearLayout? = null
    lateinit var pingjia_all_tonggaoxiafa: Button
    //选择数据
    lateinit var pinjia_tv_province: TextView//省份
    lateinit var pinjia_tv_city: TextView//城市
    lateinit var pinjia_tv_area: TextView//地区
    lateinit var pinjia_tv_town: TextView//乡镇
    lateinit var pinjia_tv_school_type: TextView//学校类型
    lateinit var pinjia_tv_property: TextView//学校性质
    lateinit var pinjia_tv_school_name: TextView//学校名称
    lateinit var pinjia_tv_school_auth: TextView//学校权限
    lateinit var pinjia_tv_school_class: TextView//学校班级
    lateinit var pinjia_edit_school_people: EditText//人员名称
    lateinit var pinjia_btn_search: Button
    lateinit var pinjia_tv_project_name: TextView
    lateinit var pinjia_tv_com_status: TextView

    lateinit var pinjia_img_back: ImageButton
    lateinit var pinjia_ll_filter: LinearLayout
    lateinit var pinjia_tv_range: TextView
    lateinit var pinjia_text_title: TextView
    lateinit var pinjia_tv_date: TextView
    var tv_update_type: TextView? = null

    /**
     * Set by getScopeData when the default scope carries a non-empty name. For the userPowerType 1
     * / userPowerId 1 pair they stop the province, city and area dialogs from opening, so that
     * pair keeps the default names.
     */
    var provinceExit = false//省份是否存在
    var cityExit = false//城市是否存在
    var areaExit = false//地区是否存在

    var scopeFilter: ScopeFilter? = null//默认帅选的数据

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //获得登录用户最高权限
        var userPowerBean = SharePareUtil.getMaxPower(context.applicationContext)
        // getMaxPower may return null. Both fields then fall back to 0, and none of the pair
        // checks in this class match.
        userPowerId = userPowerBean?.powerId ?: 0
        userPowerType = userPowerBean?.powerType ?: 0

        evaluateRepository = EvaluateRepository()
        // Built in onCreate, where both the context and the host activity it takes are already
        // available.
        dialogRankSchool2 = DialogRankSchool2(context, activity)

        val bundle = arguments

        openType = bundle?.getInt("openType", 1)
        // Calling toString on get(...) never yields null: with no bundle or no key, the text
        // "null" is stored and later sent as the id.
        evluationId = bundle?.get("evluationId").toString()



        userInfo = SharePareUtil.getUserInfo()//当前用户信息
        // Falls back to "" when no user info is stored. getRanking sends this value as schoolId
        // only for the school-level pairs.
        schoolId = userInfo?.schoolId ?: ""

        // Only these three pairs collect class ids here, and every other pair starts with
        // classInfo empty.
        if ((userPowerType == 4 && userPowerId == 2)
            || (userPowerType == 3 && userPowerId == 1)
            || (userPowerType == 3 && userPowerId == 2)
        ) {

            //轮询获取当前老师所属班级

            val build: StringBuffer = java.lang.StringBuffer()

            // Each class id is appended with a trailing comma, so ids 3 and 7 build "3,7,".
            userInfo?.teacherSclassVos?.forEach {//获取班级结构
                build.append("${it.classId},")
            }
            // substring drops the last comma, giving "3,7". With no classes the buffer is empty,
            // so substring(0, -1) throws StringIndexOutOfBoundsException and the catch leaves
            // classInfo as "".
            classInfo = try {
                build.substring(0, build.length - 1)
            } catch (e: Exception) {

                e.printStackTrace()
                ""
            }
            // Seeds the request map before the first refresh. getRanking rewrites the same key
            // from classInfo on every call anyway.
            mapsAll?.put("classinfo", classInfo!!)
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every lookup below runs before the adapter binds or any click arrives. The handlers read
        // lateinit fields, which throw UninitializedPropertyAccessException if they are still
        // unset.
        val root = inflater.inflate(R.layout.fragment_evaluation_rank, container, false)
        //打开多选时间段
        tv_update_type = root.findViewById(R.id.tv_update_type)
        edit_start_score = root.findViewById(R.id.edit_start_score)
        edit_end_score = root.findViewById(R.id.edit_end_score)
        tv_start_date = root.findViewById(R.id.tv_start_date)
        tv_end_date = root.findViewById(R.id.tv_end_date)
        ll_shijianduan = root.findViewById(R.id.ll_shijianduan)
        ll_51 = root.findViewById(R.id.ll_51)
        ll_52 = root.findViewById(R.id.ll_52)
        ll_53 = root.findViewById(R.id.ll_53)
        tv_year_month_data = root.findViewById(R.id.tv_year_month_data)
        tv_semester_data = root.findViewById(R.id.tv_semester_data)
        pinjia_tv_province = root.findViewById(R.id.pinjia_tv_province)
        pinjia_tv_city = root.findViewById(R.id.pinjia_tv_city)
        pinjia_tv_area = root.findViewById(R.id.pinjia_tv_area)
        pinjia_tv_town = root.findViewById(R.id.pinjia_tv_town)
        pinjia_tv_school_type = root.findViewById(R.id.pinjia_tv_school_type)
        pinjia_tv_property = root.findViewById(R.id.pinjia_tv_property)
        pinjia_tv_school_name = root.findViewById(R.id.pinjia_tv_school_name)
        pinjia_tv_school_auth = root.findViewById(R.id.pinjia_tv_school_auth)
        // Default label for the school permission filter. getScopeData sets the same text again
        // when the scope lookup succeeds.
        pinjia_tv_school_auth.text = "全部"
        pinjia_tv_school_class = root.findViewById(R.id.pinjia_tv_school_class)
        pinjia_edit_school_people = root.findViewById(R.id.pinjia_edit_school_people)
        pinjia_btn_search = root.findViewById(R.id.pinjia_btn_search)
        pinjia_tv_project_name = root.findViewById(R.id.pinjia_tv_project_name)//备注
        pinjia_tv_com_status = root.findViewById(R.id.pinjia_tv_com_status)//完成情况

        pinjia_tv_rate_completion = root.findViewById(R.id.pinjia_tv_rate_completion)
        pinjia_tv_average_score = root.findViewById(R.id.pinjia_tv_average_score)
        pingjia_all_tonggaoxiafa = root.findViewById(R.id.pingjia_all_tonggaoxiafa)
        pinjia_btn_indicator_selection = root.findViewById(R.id.pinjia_btn_indicator_selection)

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
        pinjia_tv_project_name.setOnClickListener(this)
        pinjia_tv_com_status.setOnClickListener(this)

        pinjia_tv_rate_completion.setOnClickListener(this)
        pinjia_tv_average_score.setOnClickListener(this)

        tv_start_date?.setOnClickListener(this)
        tv_end_date?.setOnClickListener(this)

        pinjia_btn_indicator_selection?.setOnClickListener(this)
        //返回
        pinjia_img_back = root.findViewById(R.id.pinjia_img_back)
        // The back button closes the whole host activity, not just this fragment.
        pinjia_img_back.setOnClickListener {
            activity.finish()
        }
        //筛选

        pinjia_ll_filter = root.findViewById(R.id.pinjia_ll_filter)
        // The range label toggles the pinjia_ll_filter panel through onClick.
        pinjia_tv_range = root.findViewById(R.id.pinjia_tv_range)
        pinjia_tv_range.visibility = View.VISIBLE
        pinjia_tv_range.setOnClickListener(this)
        //标题
        pinjia_text_title = root.findViewById(R.id.pinjia_text_title)
        pinjia_text_title.text = "评价排行"

        pinjia_tv_date = root.findViewById(R.id.pinjia_tv_date)
        pinjia_tv_date.visibility = View.VISIBLE
        pinjia_tv_date.text = "切换百分比显示"
        // The view ends GONE after being made visible and labelled, so it is not shown. Its text
        // and listener still apply if its visibility is changed.
        pinjia_tv_date.visibility = View.GONE
        pinjia_tv_date.setOnClickListener(this)

        //初始化刷新事件
        srl_ranking = root.findViewById(R.id.srl_ranking)
        // Pull-to-refresh restarts at page 0, so getRanking replaces the list and re-reads the
        // label structure and the summary texts.
        srl_ranking.setOnRefreshListener {
            page = 0
            getRanking()
        }
        // Load-more keeps the page number, which the last successful response already advanced.
        srl_ranking.setOnLoadMoreListener {
            getRanking()
        }
        load_ranking = root.findViewById(R.id.load_ranking)

        rv_ranking = root.findViewById(R.id.rv_ranking)
        rv_ranking.layoutManager = LinearLayoutManager(context)
        // Each row holds two layouts inside pingjia_item_ranking, and percent picks which one is
        // shown at bind time.
        adapterRanking = object : BaseRecyclerAdapter<PingJiaPaiHangBean>(R.layout.pingjia_item_ranking) {
            override fun onBindViewHolder(holder: SmartViewHolder?, model: PingJiaPaiHangBean?, position: Int) {
                // Percent mode shows fixed texts, not values from the model.
                if (percent) {//设置百分比数据
                    holder?.apply {
                        gone(R.id.cl_1)//排行
                        visible(R.id.cl_2)//百分比
                        text(R.id.tv_date_time, "测试时间")
                        // tv_content is looked up in the common library's R, not in this app's R.
                        text(com.quadanix.common.R.id.tv_content, "测试 content")
                        text(R.id.tv_success_tate, "99.99%")

                    }
                } else {
                    holder?.apply {
                        visible(R.id.cl_1)//排行数据
                        //设置排行数据
                        gone(R.id.cl_2)//百分比
                        // Rank, name and score are interpolated straight from the model; for
                        // example, top 3 and score 88 show "第 3 名" and "88分".
                        text(R.id.tv_pingjia_ranking, "第 ${model?.top} 名")
                        text(R.id.tv_pingjia_school_name, "${model?.userName}")
                        text(R.id.textView25, "${model?.score}分")
                        //pb_completion_value
                        val pbCompletionValue = itemView.findViewById<ProgressBar>(R.id.pb_completion_value)
                        val split = model?.completedValue?.replace("%", "")

                        if (split != null && pbCompletionValue != null) {
                            pbCompletionValue.progress = split.toDouble().toInt()

                        }
                        // The text keeps the unrounded value, so "85.5" shows as 85.5% while the
                        // bar shows 85.
                        text(R.id.tv_pingjia_progress, "${split}%")

                        //设置底部标签栏目
                        val llLabelView = itemView.findViewById<LinearLayout>(R.id.ll_label_view)

                        // labelData comes from the page-0 response; without it, every row hides
                        // its label bar.
                        if (labelData == null) {//没有标签，隐藏掉
                            llLabelView?.visibility = View.GONE
                        } else {
                            llLabelView?.visibility = View.VISIBLE
                            // Labels already bound to this row, separated by commas. Only the last
                            // one is shown further down.
                            val split1 = model?.boundTeacher1?.split(",")
                            itemView.findViewById<LinearLayout>(R.id.ll_select_label_view)
                                ?.setOnClickListener {
                                // The tap opens a multi-select dialog of projectList entries; when
                                // that list is empty, nothing opens.
                                if (labelData?.projectList!!.isNotEmpty()) {//标签存在

                                    val dataLabel = arrayListOf<Map<String, String>>()

                                    labelData!!.projectList.forEach {
                                        dataLabel.add(mapOf("authority_name" to it))
                                    }

                                    // Each tap makes a new dialog and stores it in the field, so
                                    // updateLabelData only dismisses the latest one.
                                    dialogLabelList = DialogLabelData(context)
                                    dialogLabelList?.setData(dataLabel)
                                    dialogLabelList?.setOnlyReadData(false)
                                    dialogLabelList?.setOnlyOne(false)
                                    dialogLabelList?.show()



                                    dialogLabelList?.onOkClick {

                                        // The selection list is turned into plain text: [a, b]
                                        // prints as "[a, b]" and becomes "a,b". Spaces inside a
                                        // label are removed too.
                                        val selectedLabel = it.toString().replace("[", "")
                                            .replace("]", "").replace(" ", "")

                                        val map = HashMap<String, String>()
                                        model?.uid?.let { it1 -> map.put("uid", "$it1") }
                                        map.put(
                                            "boundTeacher",
                                            "${model?.boundTeacher}"
                                        )
                                        // New labels go first, joined to the row's existing labels
                                        // after stripping brackets and spaces. Picking "a,b" on a
                                        // row holding "c" sends "a,b,c", and on a row with none it
                                        // sends "a,b". No step removes a label already present, so
                                        // the same label can appear twice.
                                        map.put(
                                            "boundTeacher1", if (model?.boundTeacher1.isNullOrEmpty()) selectedLabel else "$selectedLabel,${
                                                model?.boundTeacher1
                                                    ?.replace("[", "")
                                                    ?.replace("]", "")
                                                    ?.replace(" ", "")
                                            }"
                                        )
                                        // The update sends uid, boundTeacher and the new
                                        // boundTeacher1. The list is not reloaded afterwards, so
                                        // the row keeps its old label until the next refresh.
                                        updateLabelData(map)
                                    }
                                }
                            }
                            text(R.id.tv_label_pj_name, "${labelData?.projectName}")

                            if (split1.isNullOrEmpty()) {
                                text(R.id.tv_label_txt1, "")
                                gone(R.id.tv_label_txt1)
                            } else {
                                // Shows the final entry of the split list; for example, "a,b,c"
                                // shows "c".
                                text(R.id.tv_label_txt1, "${split1.get(split1.size - 1)}")
                                visible(R.id.tv_label_txt1)
                            }


                        }
                        //点击通告下发跳转到指定界面
                        itemView?.findViewById<TextView>(R.id.tv_notice_release)
                            ?.apply {
                                setOnClickListener {
                                    // The row's user goes as JSON under selectUser, and the
                                    // parameters are joined into one "key=value&" string for the
                                    // Flutter route. Values are inserted as they are, without URL
                                    // encoding.
                                    val mapMyDetail = HashMap<String, String>()

                                    mapMyDetail.put("createBy", "${userInfo?.mobileId}")
                                    mapMyDetail.put("evaluationId", "${evluationId}")
                                    mapMyDetail.put("evaluationUid", "${model?.uid}")
                                    mapMyDetail.put("evaluationUname", "${model?.userName}")
                                    val strJson = Gson().toJson(mapMyDetail)
                                    val arguments = "evaluationId=${evluationId}&" +
                                            "evaluationUid=${model?.uid}&openType=1&selectUser=${strJson}"
                                    CustomFlutterActivity.toFlutter(
                                        this@EvaluationRankFragment.context,
                                        "/notice_page",
                                        "$arguments"
                                    )
                                }
                            }
                    }
                }
            }
        }

        // A row tap opens the container page "my_evaluation_detail", handing the tapped bean over
        // in a Ref.ObjectRef through intentCallback.
        adapterRanking.setOnItemClickListener { parent, view, position, id ->
            var itemData = adapterRanking.get(position)
            AppUtil.jumpToContainerActivity(context, "my_evaluation_detail",
                intentCallback(this, Ref.ObjectRef<PingJiaPaiHangBean>().also { it.element = itemData }))
        }
        rv_ranking.adapter = adapterRanking
        // Triggers the refresh listener, so the first ranking request does not wait for
        // getScopeData or getUpdateType. Scope names reach mapsAll only when search is pressed, so
        // that first request carries only the keys set so far.
        srl_ranking.autoRefresh()
        // Starts the chain that fills the scope texts and, for userPowerId 1, the province, city
        // and area lists.
        getScopeData()//获取默认省市校筛选数据

        getUpdateType()//获取月年更新类型

        //公办民办学校
        if (userPowerId == 1) {
            // For userPowerId 1 the school list is loaded up front for every nature (schNature
            // "0"), so the school name dialog has rows before any property is chosen.
            val map = HashMap<String, String>()
            map.put("schNature", "0")
            map.put("schType", "") //0全部、幼儿园、小学、当学、高中、中等专业、线下、高等院校'
            getSchoolPublicPrivate(map)
        }



        // The rows shown for the month, year and time-range types, and the year text, all open
        // showUpdateTypeData; the other listeners were set above.
        ll_51?.setOnClickListener(this)
        ll_53?.setOnClickListener(this)
        tv_year_month_data?.setOnClickListener(this)
        pingjia_all_tonggaoxiafa.setOnClickListener(this)
        return root
    }


    //获取当前列表数据
    fun getRanking(vararg params: Map<String, Any?>) {
        // These keys are rewritten on every call. sort is always "1" and sortType "0"; powerId and
        // powerType come from the school permission dialog, and uid is the user's mobileId.
        mapsAll?.put("evluationId", evluationId.toString())
        mapsAll?.put("page", page.toString())
        mapsAll?.put("powerId", powerId.toString())
        mapsAll?.put("powerType", powerType.toString())
        mapsAll?.put("sort", "1")
        mapsAll?.put("sortType", "0")
        mapsAll?.put("uid", userInfo?.mobileId.toString())
        // Written on every call, so after the class dialog removes classinfo, the key comes back
        // here holding the now empty classInfo.
        mapsAll?.put("classinfo", classInfo.toString())


        // The score bounds are sent as typed. An empty field sends "", and "" is also sent when
        // the field was not found in the layout.
        if (edit_start_score?.text != null) {
            mapsAll?.put("startScore", edit_start_score?.text.toString())
        } else {
            mapsAll?.put("startScore", "")
        }
        if (edit_end_score?.text != null) {
            mapsAll?.put("endScore", edit_end_score?.text.toString())
        } else {
            mapsAll?.put("endScore", "")
        }

        // For these pairs the user's own schoolId is added, and once put, the key stays in mapsAll
        // for all later requests.
        if (userPowerType == 1 && userPowerId == 1 ||
            userPowerType == 1 && userPowerId == 2 ||
            userPowerType == 2 && userPowerId == 2
        ) {
            mapsAll?.put("schoolId", schoolId)

        }

        // For these pairs the ids of the user's linked students are sent as mobileIds; for
        // example, students 5 and 9 give "5,9".
        if (userPowerType == 1 && userPowerId == 3 ||
            userPowerType == 5 && userPowerId == 2
        ) {//家长身份 设置家长管理学生

            val build: StringBuffer = java.lang.StringBuffer()

            userInfo?.parentSclassVos?.forEach {
                build.append("${it.studentMobileId},")
            }

            // The trailing comma is cut from the joined ids. With no students, mobileIds is sent
            // empty.
            mapsAll?.put("mobileIds", build.toString().removeSuffix(","))
        }


        // returnValue supplies T1, totalCompleted, avgScore, listVo and totalPages. Both callbacks
        // finish the refresh and load-more indicators, so neither is left spinning.
        evaluateRepository.getPingJiaPaiHangData(activity, mapsAll,
            success = {

                load_ranking.showContent()

                if (page == 0) {
                    //当请求成功，且为首页的时候设置标签
                    val t1 = it.returnValue.T1
                    // T1 is JSON written with single quotes, and each ' becomes ":
                    // {'projectName':'x'} turns into {"projectName":"x"}. An apostrophe inside a
                    // value is replaced as well.
                    if (t1 != null && t1 != "") {
                        var t1String = t1.replace("'", "\"")
                        // labelData is only replaced here. When a later page-0 response has no T1,
                        // the header is hidden but the earlier labelData is kept.
                        labelData = Gson().fromJson(t1String, object : TypeToken<LabelData>() {}.type)
                        pinjia_tv_project_name.visibility = View.VISIBLE
                    } else {
                        pinjia_tv_project_name.visibility = View.GONE
                    }
                    pinjia_tv_rate_completion.text = "完成率：${it.returnValue.totalCompleted}"
                    pinjia_tv_average_score.text = "平均分：${it.returnValue.avgScore}"
                    // Page 0 replaces the rows and updates the completion rate and average score
                    // texts; later pages only append rows.
                    adapterRanking.refresh(it.returnValue.listVo)
                } else {
                    adapterRanking.loadMore(it.returnValue.listVo)
                }

                Log.e("结果", "${it.returnValue}")
                srl_ranking.finishRefresh()
                srl_ranking.finishLoadMore()
                //当有数据返回是，页码加1
                if (it.returnValue.listVo.isNotEmpty()) {
                    // The page advances only when rows came back, and load-more stays enabled
                    // while page < totalPages. With totalPages 3, pages 0, 1 and 2 bring page to 3
                    // and load-more turns off; an empty page leaves page as it was.
                    page++
                }
                srl_ranking.setEnableLoadMore(page < it.returnValue.totalPages)
            },
            error = {
                pinjia_tv_project_name.visibility = View.GONE
                load_ranking.showContent()
                srl_ranking.finishRefresh()
                srl_ranking.finishLoadMore()
                Log.e("结果", "${it}")
            })
    }


    // 修改单个数据标签
    fun updateLabelData(maps: HashMap<String, String>) {
        // On success the label dialog closes and the server message is shown. On failure the
        // dialog stays open and the error is shown.
        evaluateRepository.updateLabel(activity, maps
            , success = {
                dialogLabelList?.dismiss()
                ToastUtil.showShort(context, "${it}")
            }
            , error = {
                ToastUtil.showShort(context, "${it}")
            })
    }

    /**
     * Click dispatcher. Most filter branches begin with early returns for specific
     * userPowerType/userPowerId pairs, and those pairs get no dialog. A choice made in a dialog is
     * written to mapsAll and takes effect on the next request, which search or the class dialog
     * triggers.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.pinjia_tv_range -> {
                // Toggles the filter panel between shown and gone.
                if (pinjia_ll_filter.visibility == View.VISIBLE) {//是否展示筛选
                    pinjia_ll_filter.visibility = View.GONE
                } else {
                    pinjia_ll_filter.visibility = View.VISIBLE
                }
            }
            R.id.pinjia_tv_date -> {
                // Flipping the mode and calling notifyDataSetChanged rebinds every row in the
                // other layout. The button text then names the mode the next tap switches to.
                percent = !percent
                adapterRanking.notifyDataSetChanged()
                if (percent)
                    pinjia_tv_date.text = "切换排行显示"
                else
                    pinjia_tv_date.text = "切换百分比显示"
            }

            R.id.pinjia_tv_province -> {
                // Only the 1/1 pair gets past this check, and then only while no default province
                // was found.
                if (!(userPowerType == 1 && userPowerId == 1)) return
                if (provinceExit) return//省份存在不在进行请求数据

                // The dialog lists provinceData, which getProvinceData_2 fills from the cache or
                // the server.
                val pvData = DialogRankSchool1(context, "province")
                pvData.setData(provinceData)
                pvData.onItemClick {
                }
                pvData.show()


            }

            R.id.pinjia_tv_city -> {

                // These two groups of pairs never open the city dialog, and the 1/1 pair is also
                // stopped when a default city exists.
                if (userPowerType == 1 && userPowerId == 3 ||
                    userPowerType == 4 && userPowerId == 4 ||
                    userPowerType == 5 && userPowerId == 2
                ) return
                if (userPowerType == 1 && userPowerId == 2 ||
                    userPowerType == 4 && userPowerId == 2 ||
                    userPowerType == 3 && userPowerId == 1 ||
                    userPowerType == 3 && userPowerId == 2
                ) return
                if (userPowerType == 1 && userPowerId == 1 && cityExit) return
                // With no cities loaded yet, the tap only starts getCityDataAll; the dialog opens
                // on a later tap once cityData is filled.
                if (cityData.isEmpty()) {
                    getCityDataAll()
                } else {
                    val cityData_ = DialogRankCity(context, "city")
                    cityData_.setData(cityData)
                    cityData_.onItemClick { position ->

                        pinjia_tv_city.text = cityData[position]["city"].toString()
                        cityData_.dismiss()
                        // Picking a city stores its cityid, clears the area text and loads that
                        // city's areas, so an area from the previous city does not stay shown.
                        cityId = cityData?.get(position)?.get("cityid").toString()
                        pinjia_tv_area.text = ""
                        getAreaDataAll()
                    }
                    cityData_.show()
                }

            }

            R.id.pinjia_tv_area -> {
                if (userPowerType == 1 && userPowerId == 3 ||
                    userPowerType == 4 && userPowerId == 4 ||
                    userPowerType == 5 && userPowerId == 2
                ) return
                if (userPowerType == 1 && userPowerId == 2 ||
                    userPowerType == 4 && userPowerId == 2 ||
                    userPowerType == 3 && userPowerId == 1 ||
                    userPowerType == 3 && userPowerId == 2
                ) return
                if (userPowerType == 1 && userPowerId == 1 && areaExit) return
                // Areas need a city first. cityId is set either by the default scope or by the
                // city dialog.
                if (cityId == "") {
                    ToastUtil.showShort(context, "请先选择城市")
                } else {

                    // As with cities, an empty list starts getAreaDataAll and the dialog opens on
                    // a later tap. The chosen area only changes the text, which search then sends
                    // as schArea.
                    if (areaData.isEmpty()) {
                        getAreaDataAll()
                    } else {
                        val areaData_ = DialogRankCity(context, "area")
                        areaData_.setData(areaData)
                        areaData_.onItemClick {
                            pinjia_tv_area.text = areaData[it]["area"].toString()
                            areaData_.dismiss()
                        }
                        areaData_.show()
                    }
                }


            }

            R.id.pinjia_tv_town -> {
                if (userPowerType == 1 && userPowerId == 3 ||
                    userPowerType == 4 && userPowerId == 4 ||
                    userPowerType == 5 && userPowerId == 2
                ) return
            }

            // Three groups of pairs return here; past them, only userPowerId 1 opens the dialog.
            R.id.pinjia_tv_school_type -> {//学校类型
                if (userPowerType == 1 && userPowerId == 3 ||
                    userPowerType == 4 && userPowerId == 4 ||
                    userPowerType == 5 && userPowerId == 2
                ) return
                if (userPowerType == 1 && userPowerId == 2 ||
                    userPowerType == 4 && userPowerId == 2 ||
                    userPowerType == 3 && userPowerId == 1
                ) return
                if (userPowerId != 1) return


                val schoolType = DialogRankSchool1(context)
                // The "全部" entry sends an empty schType, and the others send "1" to "8".
                val schoolTypeData = arrayListOf<Map<String, Any>>(
                    mutableMapOf("label" to "全部", "schoolType" to ""),
                    mutableMapOf("label" to "幼儿园", "schoolType" to "1"),
                    mutableMapOf("label" to "小学", "schoolType" to "2"),
                    mutableMapOf("label" to "初中", "schoolType" to "3"),
                    mutableMapOf("label" to "高中", "schoolType" to "4"),
                    mutableMapOf("label" to "中等专业技术学校", "schoolType" to "5"),
                    mutableMapOf("label" to "高职", "schoolType" to "6"),
                    mutableMapOf("label" to "线下培训机构", "schoolType" to "7"),
                    mutableMapOf("label" to "高等专业技术学校", "schoolType" to "8"),
                )
                schoolType.setData(schoolTypeData)
                schoolType.onItemClick { position ->//选择学校类型
                    pinjia_tv_school_type.text = schoolTypeData.get(position)["label"].toString()
                    // The choice goes straight into mapsAll as schType. The list does not reload
                    // until search or a refresh.
                    mapsAll.put(
                        "schType",
                        schoolTypeData.get(position)["schoolType"].toString()
                    )
                    schoolType.dismiss()
                }

                schoolType.show()

            }
            R.id.pinjia_tv_property -> {//学校性质
                if (userPowerType == 1 && userPowerId == 3 ||
                    userPowerType == 4 && userPowerId == 4 ||
                    userPowerType == 5 && userPowerId == 2
                ) return
                if (userPowerType == 1 && userPowerId == 2 ||
                    userPowerType == 4 && userPowerId == 2 ||
                    userPowerType == 3 && userPowerId == 1
                ) return
                if (userPowerId != 1) return

                val schoolNature = DialogRankSchool1(context)
                // Every entry carries schType "0", so a pick always takes the first branch below
                // and reloads the school list by schNature with an empty schType. This dialog does
                // not change mapsAll.
                val schoolNatureData = arrayListOf<Map<String, Any>>(
                    mutableMapOf("label" to "全部", "schNature" to "0", "schType" to "0"),//0全部
                    mutableMapOf("label" to "民办", "schNature" to "1", "schType" to "0"),
                    mutableMapOf("label" to "公办", "schNature" to "2", "schType" to "0")
                )
                schoolNature.setData(schoolNatureData)
                schoolNature.onItemClick {//选择学校性质

                    pinjia_tv_property.text = schoolNatureData.get(it)["label"].toString()
                    val schType =
                        schoolNatureData[it]["schType"].toString()
                    //请求学校名称列表
                    if (schType == "0") {
                        //value , schNature//学校性质校0全部、1民办校、2公办校、
                        val map = HashMap<String, String>()//请求参数，判断是否公/民办
                        map.put("schNature", schoolNatureData[it]["schNature"].toString())
                        map.put("schType", "") //0全部、幼儿园、小学、当学、高中、中等专业、线下、高等院校'
                        // getSchoolPublicPrivate replaces schoolData, so the school name dialog
                        // then lists only schools of the chosen nature.
                        getSchoolPublicPrivate(map)
                    } else {
                        val map = HashMap<String, String>()//请求参数，判断是否公/民办
                        map.put("schNature", "0")
                        map.put("schType", schType)
                        //value , schNature//学校性质校0全部、1民办校、2公办校、
                        getSchoolPublicPrivate(map)
                    }


                    schoolNature.dismiss()
                }

                schoolNature.show()

            }
            R.id.pinjia_tv_school_name -> {//学校名称
                if (userPowerType == 1 && userPowerId == 3 ||
                    userPowerType == 4 && userPowerId == 4 ||
                    userPowerType == 5 && userPowerId == 2
                ) return
                if (userPowerType == 1 && userPowerId == 2 ||
                    userPowerType == 4 && userPowerId == 2 ||
                    userPowerType == 3 && userPowerId == 1
                ) return
                if (userPowerId != 1) return

                // Lists schoolData, whose first row after any fetch is "全部" with id "-1".
                val schoolNature = DialogRankSchool1(context, "schName")
                schoolNature.setData(schoolData)
                schoolNature.onItemClick {//选择学校名称

                    // This local copy of the tapped row shadows the schoolData field inside the
                    // callback.
                    val schoolData = schoolData[it]
                    pinjia_tv_school_name.text = schoolData["schName"].toString()
                    //根据学校id筛选班级数据
                    val schoolId = schoolData["id"].toString()
                    // Picking a school only reloads the grade list for the class dialog; mapsAll's
                    // schoolId is not changed here. Picking "全部" asks for the classes of school id
                    // "-1".
                    getInitClassData(schoolId)
                    schoolNature.dismiss()
                }
                schoolNature.show()
            }
            R.id.pinjia_tv_school_auth -> {//学校权限
                if (userPowerType == 1 && userPowerId == 3 ||
                    userPowerType == 4 && userPowerId == 4 ||
                    userPowerType == 5 && userPowerId == 2
                ) return

                val schoolAuth = DialogRankSchool1(context)
                // Each entry sets both powerType and powerId. Two entries share powerType "4" and
                // differ only in powerId.
                val schoolAuthData = mutableListOf(
                    mutableMapOf("label" to "全部", "powerType" to "", "powerId" to "0"),
                    mutableMapOf("label" to "学校管理", "powerType" to "1", "powerId" to "0"),
                    mutableMapOf("label" to "年级管理", "powerType" to "2", "powerId" to "0"),
                    mutableMapOf("label" to "班主任", "powerType" to "3", "powerId" to "2"),
                    mutableMapOf("label" to "普通老师", "powerType" to "4", "powerId" to "2"),
                    mutableMapOf("label" to "保安/宿管", "powerType" to "5", "powerId" to "0"),
                    mutableMapOf("label" to "学生", "powerType" to "4", "powerId" to "4")
                )
                schoolAuth.setData(schoolAuthData)
                schoolAuth.onItemClick {
                    Log.e("点击", "${it}")
                    // Every map in schoolAuthData defines both keys, so these lookups are
                    // non-null. The new values are sent by the next getRanking, since picking
                    // alone does not refresh.
                    powerType = schoolAuthData[it]["powerType"]!!
                    powerId = schoolAuthData[it]["powerId"]!!
                    pinjia_tv_school_auth.text = schoolAuthData[it]["label"].toString()

                    schoolAuth.dismiss()
                }
                schoolAuth.show()
            }
            R.id.pinjia_tv_school_class -> {
                if (userPowerType == 1 && userPowerId == 3 ||
                    userPowerType == 4 && userPowerId == 4 ||
                    userPowerType == 5 && userPowerId == 2
                ) return
                // gradeData is handed over each time the dialog opens, so grades added since the
                // last open appear.
                dialogRankSchool2.setData(gradeData)
                dialogRankSchool2.onItemClick {
                    var classInfoKey = ""
                    // An empty selection clears the class filter: it removes classinfo and empties
                    // classInfo.
                    if (it.isEmpty()) {//未选择班级则清空
                        classInfoKey = ""
                        classInfo = classInfoKey
                        mapsAll?.remove("classinfo")
                    } else {
                        //获取选择的班级ID
                        val build: StringBuffer = java.lang.StringBuffer()
                        it.forEach {
                            // Gson parses numbers in these maps as Double, so a classId of 12
                            // arrives as 12.0 and is written back as "12". Ids 12 and 15 join as
                            // "12,15".
                            val toDouble = it["classId"].toString().toDouble()
                            build.append(toDouble.toInt().toString() + ",")
                        }
                        classInfoKey = build.substring(0, build.length - 1)
                        mapsAll?.put("classinfo", classInfoKey)
                        classInfo = classInfoKey
                    }

                    dialogRankSchool2.dismiss()
                    // Unlike the other filter dialogs, a class choice reloads the list at once.
                    srl_ranking.autoRefresh()
                }
                dialogRankSchool2.show()
            }
            // Search copies the three location texts into mapsAll, including the default names
            // from getScopeData, and then reloads from page 0.
            R.id.pinjia_btn_search -> {
                //点击开始搜索
                mapsAll.put(
                    "schArea",
                    pinjia_tv_area.text.toString()
                )
                mapsAll.put(
                    "schCity",
                    pinjia_tv_city.text.toString()
                )
                mapsAll.put(
                    "schProvince",
                    pinjia_tv_province.text.toString()
                )

                // A name is only added when the field holds non-blank text. Clearing the field
                // later removes the earlier userName from mapsAll.
                if (pinjia_edit_school_people.getText().toString().trim().length > 0) {
                    mapsAll?.put("userName", pinjia_edit_school_people.getText().toString())
                } else {
                    mapsAll?.remove("userName")
                }
                srl_ranking.autoRefresh()
            }
            R.id.pinjia_tv_project_name -> {
                // The dialog opens only when labelData has a non-empty projectList, and its first
                // choice is the project name itself.
                if (labelData?.projectList!!.isNotEmpty()) {//如果标签存在

                    val simpleLabelList = arrayListOf<Map<String, String>>()
                    simpleLabelList.add(mapOf("authority_name" to "${labelData?.projectName}"))

                    labelData!!.projectList.forEach {
                        simpleLabelList.add(mapOf("authority_name" to it))
                    }
                    var simpleLabel = DialogLabelData(context)
                    simpleLabel.setOnlyOne(true)
                    simpleLabel.setData(simpleLabelList)
                    simpleLabel.show()
                    simpleLabel.onOkClick {
                        val toString = it[0]

                        // Choosing the project name removes the commentBoundTeacherId filter, and
                        // any other label is sent as commentBoundTeacherId on the next request.
                        if (toString == labelData?.projectName.toString()) {//如果选中的为基础标签
                            mapsAll?.remove("commentBoundTeacherId")
                        } else {
                            mapsAll?.put("commentBoundTeacherId", toString)
                        }
                        pinjia_tv_project_name.text = toString

                        simpleLabel.dismiss()
                    }
                }

            }

            R.id.pinjia_tv_com_status -> {//完成状态
                var comStatus = DialogListSingleData(context)

                var simpleLabelList = arrayListOf<Map<String, Any>>()
                //结果(0未完成1已完成)
                simpleLabelList.add(mutableMapOf("authority_name" to "全部完成情况", "id" to -1))
                simpleLabelList.add(mutableMapOf("authority_name" to "未完成", "id" to 0))
                simpleLabelList.add(mutableMapOf("authority_name" to "已完成", "id" to 1))
                comStatus.setData(simpleLabelList)
                // An id of -1 removes completedStatus, so no completion filter is sent; 0 or 1 is
                // put as text and used by the next request.
                comStatus.onItemClick { i: Int, map: Map<String, Any?> ->

                    if (map["id"].toString() == "-1") {
                        mapsAll?.remove("completedStatus")
                    } else {
                        mapsAll?.put("completedStatus", "${map["id"]}")
                    }
                    pinjia_tv_com_status.setText("${map["authority_name"]}")
                    comStatus.dismiss()
                }
                comStatus.show()


            }

            R.id.pinjia_tv_rate_completion -> {//完成率
            }
            R.id.pinjia_tv_average_score -> {//平均分
            }
            R.id.pinjia_btn_indicator_selection -> {//指标说明
            }


            R.id.tv_start_date -> {//选择开始时间

                // up_time holds two yyyy-MM-dd dates joined by "#". The first is the earliest date
                // the picker allows, and the second is the latest.
                val strStart = updateTypeBean?.up_time?.split("#")
                val sourceDate = sdfymd.parse(strStart!![0])
                val calendar = Calendar.getInstance()
                calendar.time = sourceDate
                //选择的最大值
                val lastDate = sdfymd.parse(strStart!![1])
                val lastCalendar = Calendar.getInstance()
                lastCalendar.time = lastDate
                // The picker shows year, month and day only. The pick fills the start text and
                // mapsAll's startDate.
                val pvTime = TimePickerBuilder(
                    context,
                    OnTimeSelectListener { date, v ->
                        //选中事件回调
                        tv_start_date?.setText(SimpleDateFormat("yyyy-MM-dd").format(date))
                        mapsAll!!.put("startDate", SimpleDateFormat("yyyy-MM-dd").format(date))
                    })
                    .setRangDate(
                        calendar, lastCalendar
                    )
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .build()
                pvTime.show();
            }

            R.id.tv_end_date -> {//选择结束时间


                // With an empty start text, a prompt is shown and nothing opens. Otherwise the end
                // picker runs from the chosen start date to up_time's upper bound, so the end
                // cannot come before the start.
                val strStartDate = tv_start_date?.text.toString()
                if (strStartDate == "") {
                    ToastUtil.showShort(context, "請请选择开始日期")
                    return
                }


                val strStart = updateTypeBean?.up_time?.split("#")
                val sourceDate = sdfymd.parse("${strStartDate}")
                val calendar = Calendar.getInstance()
                calendar.time = sourceDate
                //选择的最大值
                val lastDate = sdfymd.parse(strStart!![1])
                val lastCalendar = Calendar.getInstance()
                lastCalendar.time = lastDate
                val pvTime = TimePickerBuilder(
                    context,
                    OnTimeSelectListener { date, v ->
                        //选中事件回调
                        tv_end_date?.setText(SimpleDateFormat("yyyy-MM-dd").format(date))
                        // The end date goes into mapsAll as endTime, while the start date went in
                        // as startDate.
                        mapsAll?.put(
                            "endTime",
                            SimpleDateFormat("yyyy-MM-dd").format(date)
                        )
                    })
                    .setRangDate(
                        calendar, lastCalendar
                    )
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .build()
                pvTime.show();
            }
            // All four views open the same selector, which acts on update_type.
            R.id.ll_51,
            R.id.ll_52,
            R.id.ll_53,
            R.id.tv_year_month_data -> {
                showUpdateTypeData()
            }//显示选择的数据年月日或者


            R.id.pingjia_all_tonggaoxiafa -> {//通告下发


                // This filter is built from scratch, not from mapsAll. It carries the location
                // texts, schoolId and classInfo, fixed power and sort values, updateType 3 and
                // pageSize 2000, so dialog choices other than location and class are not passed
                // on.
                var map = HashMap<String, Any?>()

                map.put("page", 0)
                map.put("schProvince", pinjia_tv_province.text.toString())
                map.put("schArea", pinjia_tv_area.text.toString())
                map.put("schCity", pinjia_tv_city.text.toString())
                map.put("evluationId", evluationId)
                map.put("uid", "${userInfo?.mobileId}")
                map.put("sort", 1)
                map.put("schoolId", schoolId!!)
                map.put("classinfo", classInfo!!)
                map.put("powerId", 0)
                map.put("powerType", 0)
                map.put("sortType", 0)
                map.put("userName", null)
                map.put("updateType", 3)
                map.put("startScore", null)
                map.put("endScore", null)
                map.put("startTime", null)
                map.put("endTime", null)
                map.put("pageSize", 2000)

                var gson = Gson()
                // Gson leaves out null entries by default, so userName and the score and time
                // bounds are absent from the JSON rather than sent as null.
                var strJson = gson.toJson(map)
                var arguments = "evaluationId=${evluationId}&" +
                        "evaluationUid=${userInfo?.mobileId}" + "&" +
                        "openType=0&" +
                        "rankFilter=${strJson}"

                // The route opens with openType=0 and the filter under rankFilter, unlike the row
                // button, which opens it with openType=1 and selectUser.
                CustomFlutterActivity.toFlutter(context, "/notice_page", "$arguments")
            }
        }
    }


    /**
     * Default scope names from getScopeData. The province and city lists are matched against them
     * to find provinceNo and cityId.
     */
    var defProvinceName = ""
    var defCityName = ""
    var defAreaName = ""

    /**
     * 获取默认省市校筛选数据
     */
    fun getScopeData() {

        // Only a response with code 200 is applied. Any other code, or an error, leaves the filter
        // texts as laid out.
        val map = HashMap<String, String>()
        map.put("uid", "${userInfo?.mobileId}")
        evaluateRepository.getPingJiaFilterData(activity, map
            , success = {

                if (it.code == 200) {
                    scopeFilter = it.returnValue
                    pinjia_tv_province.text = it.returnValue.province
                    defProvinceName = it.returnValue.province
                    pinjia_tv_city.text = it.returnValue.city
                    defCityName = it.returnValue.city
                    pinjia_tv_area.text = it.returnValue.area
                    defAreaName = it.returnValue.area
                    pinjia_tv_town.text = it.returnValue.town

                    // A non-empty default name locks the matching dialog for the 1/1 pair; see
                    // provinceExit.
                    if (it.returnValue.province.length > 0) provinceExit = true
                    if (it.returnValue.city.length > 0) cityExit = true
                    if (it.returnValue.area.length > 0) areaExit = true

                    // The remaining filter labels are reset to their defaults, and the school name
                    // is then replaced by the user's school when one is known.
                    pinjia_tv_school_type.text = "学校类型"
                    pinjia_tv_property.text = "全部"
                    pinjia_tv_school_name.text = "学校"
                    pinjia_tv_school_auth.text = "全部"//默认全部
                    pinjia_tv_school_class.text = "年级班级"

                    if (userPowerId == 1) {
                        // Only userPowerId 1 loads the location lists, starting the province, city
                        // and area chain.
                        getProvinceData_2()
                    }

                    // After the school name is set, the grades for the user's own school are
                    // loaded, so the class dialog has data before any school is picked.
                    pinjia_tv_school_name.text =
                        userInfo?.schoolName ?: "学校"//设置默认学校
                    //最后根据获取的学校获取班级数据
                    getInitClassData(userInfo?.schoolId.toString())


                }


            }, error = {
            })
    }


    /**
     * 获取筛选班级数据
     */
    fun getInitClassData(schoolId: String) {

        // For the 1/1 and 1/2 pairs, the whole result replaces gradeData through a cast to
        // ArrayList.
        var map = HashMap<String, String>()

        map.put("schoolId", schoolId)
        evaluateRepository.getGradesFindSchoolId(activity, map, success = {

            Log.e("结果", "${it}")
            print(it)


            if (userPowerType == 1 && userPowerId == 1 || userPowerType == 1 && userPowerId == 2) {
                //如果为校长身份获取全部班级
                gradeData = it as ArrayList<Map<String, Any>>
            } else {//其他身份 ，如果存在班级则加入数据
                // Other users keep only the grades whose id matches the gradeId of one of their
                // teaching classes. Ids like 3.0 are turned into "3" before comparing.
                it.forEach {
                    userInfo?.teacherSclassVos?.forEach { teachClass ->
                        if (it["id"].toString().toDouble().toInt().toString() ==
                            teachClass.gradeId
                        ) {
                            // con marks a grade already in gradeData, so a grade shared by several
                            // teaching classes is added once. gradeData is not cleared in this
                            // branch, so grades from earlier calls stay.
                            var con = false
                            gradeData.forEach { gradeItem ->
                                if (gradeItem["id"].toString() == it["id"].toString()) {
                                    con = true
                                }
                            }
                            if (!con) {
                                gradeData.add(it)
                            }
                        }
                    }


                }
            }

            val get = gradeData.getOrNull(0)
        }, error = {
        })


    }


    /**
     * 获取学校列表
     */
    fun getSchoolPublicPrivate(dataMap: HashMap<String, String>) {
        // On success, schoolData is rebuilt with a "全部" row of id "-1" first and then the schools
        // returned. On error, the old list stays.
        evaluateRepository.findAllSchool(activity, dataMap
            , success = {

                Log.e("结果", "${it}")
                print(it)
                schoolData.clear()
                val map = HashMap<String, Any>()
                map.put("schName", "全部")
                map.put("id", "-1")
                schoolData.add(map)
                schoolData.addAll(it)

            }, error = {
            })

    }


    /**
     * Rows for the school name dialog, each holding schName and id.
     */
    var schoolData = arrayListOf<Map<String, Any>>()


    /**
     * 获取省份数据
     */
    var provinceNo = ""
    /**
     * Province rows from the cache or the server. provinceNo is the id of the row whose name
     * equals defProvinceName, and getCityDataAll sends it as provinceNo.
     */
    var provinceData = arrayListOf<Map<String, Any>>()
    /**
     * Cache-first loader. With no cached "province" string, it fetches the list, stores the JSON
     * and calls itself; that second call finds the cache and takes the else branch, so after a
     * successful fetch the city lookup runs from the parsed cache. Nothing in this class removes
     * the cached value, so later calls skip the network.
     */
    fun getProvinceData_2() {


        //优先取缓存数据 ,如无请求数据并缓存
        val province = SharePareUtil.getString("province", "")

        if (province == "") {
            evaluateRepository.findAllProvince(activity
                , success = {

                    Log.e("结果", "${it}")
                    print("省份数据")

                    //存浅缓存数据
                    var gson = Gson()
                    val strProvince = gson.toJson(it)
                    SharePareUtil.putString("province", strProvince)



                    provinceData.addAll(it)


                    provinceData.forEach {
                        if (it["province"].toString() == defProvinceName) provinceNo =
                            it["provinceId"].toString()
                    }

                    getProvinceData_2()
                }, error = {
                })
        } else {
            // The cached JSON is parsed back into maps and replaces provinceData, so rows added by
            // the fetch branch are not kept twice.
            val province =
                Gson().fromJson<ArrayList<Map<String, Any>>>(
                    province,
                    object : TypeToken<ArrayList<Map<String, Any>>>() {}.type
                )

            provinceData.clear()
            provinceData.addAll(province)

            // When no name matches, provinceNo keeps its previous value, which is empty on first
            // use, and getCityDataAll sends that.
            provinceData.forEach {
                if (it["province"].toString() == defProvinceName)
                    provinceNo = it["provinceid"].toString()
            }
            print("查询的结果：$provinceNo")
            //最有根据取到了省份取份取城市
            getCityDataAll()
        }


    }


    /**
     * The selected city id. It is empty until the default city is matched or a city is picked, and
     * the area dialog refuses to open while it is empty.
     */
    var cityId = ""
    var cityData = arrayListOf<Map<String, Any>>()
    /**
     * 根据省份获取城市
     */
    fun getCityDataAll() {
        // Calls findAllProvince with a provinceNo parameter to get that province's cities.
        var map = HashMap<String, String>()
        map.put("provinceNo", "$provinceNo")

        evaluateRepository.findAllProvince(activity, map
            , success = {
                cityData.clear()
                cityData.addAll(it)

                cityData.forEach {
                    // A match on the default city name sets cityId, and only then are the areas
                    // loaded; with no match, areaData is left as it was.
                    if (it["city"].toString() == defCityName) cityId = it["cityid"].toString()
                }
                //如果当前城市id不为空则进行区域查询

                if (cityId != "") getAreaDataAll()


            }, error = {
            })
    }


    var areaData = arrayListOf<Map<String, Any?>>()
    /**
     * 根据城市获取区县
     */
    fun getAreaDataAll() {
        // The returned area rows replace areaData, and their JSON is stored under the "city" key.
        val map = HashMap<String, String>()
        map.put("cityId", "${cityId}")

        evaluateRepository.findAreaData(activity, map
            , success = {

                Log.e("结果", "${it}")
                //存浅缓存数据
                val gson = Gson()
                val strAreaUnit = gson.toJson(it)
                SharePareUtil.putString("city", strAreaUnit)

                areaData.clear()
                areaData.addAll(it)
            }, error = {
            })
    }


    /**
     * Parses the picker bounds and the chosen start date. A string not in yyyy-MM-dd form makes
     * parse throw ParseException.
     */
    val sdfymd = SimpleDateFormat("yyyy-MM-dd")

    /**
     * 获取评价更新时间 类型
     */
    fun getUpdateType() {
        // On success the time section is shown, then hidden again if up_time is null. Otherwise
        // update_type picks which row is shown: 0 month, 1 semester, 2 time range, 3 year. An
        // error hides the section.
        val map = HashMap<String, String>()
        map.put("evluationId", evluationId.toString())
        evaluateRepository.getUpdateType(activity, map
            , success = {

                updateTypeBean = it
                ll_shijianduan?.visibility = View.VISIBLE
                if (it.up_time == null) {
                    ll_shijianduan?.visibility = View.GONE
                    // The label names the success lambda, because the lambda is passed to a
                    // repository method of the same name, so this return ends only the callback.
                    return@getUpdateType
                }

                if (it?.update_type == 0) {
                    tv_update_type?.text = "月更新"
                    ll_51?.visibility = View.VISIBLE
                } else if (it?.update_type == 1) {
                    tv_update_type?.text = "学期更新"
                    ll_52?.visibility = View.VISIBLE
                    // For the semester type, up_time is "year#half". A half of "1" shows 上学期 and
                    // any other value shows 下学期; for example, "Y#2" shows "Y年下学期".
                    val split = it.up_time.split("#")
                    tv_semester_data?.text =
                        "${split[0]}年${if (split[1] == "1") "上学期" else ("下学期")}"
                } else if (it?.update_type == 2) {
                    tv_update_type?.text = "时间段"
                    ll_53?.visibility = View.VISIBLE
                } else if (it?.update_type == 3) {
                    tv_update_type?.text = "年更新"
                    ll_51?.visibility = View.VISIBLE
                    // For the year type, up_time is shown with 年 appended.
                    tv_year_month_data?.text = it?.up_time + "年"


                }
                //"update_type\":1，\"up_time\":\"2019#1\"}","
            }, error = {
                ll_shijianduan?.visibility = View.GONE
            })
    }


    /**
     * Re-applies the label and row for the current update_type, and opens a selector for the month
     * and year types. The semester and time-range types only update the label and row.
     */
    fun showUpdateTypeData() {
        //根据类型选择相应的月或者季或者时间段
        if (updateTypeBean?.update_type == 0) {//月更新
            tv_update_type?.text = "月更新"
            ll_51?.visibility = View.VISIBLE
            //时间可选项
            val strUpTime = updateTypeBean?.up_time?.split("#")


            // The month options are the "#"-separated parts of up_time. The choice only changes
            // the shown text and is not put into mapsAll.
            val simpleLabelList = arrayListOf<Map<String, Any>>()
            strUpTime?.forEach {
                simpleLabelList.add(mapOf("authority_name" to "$it"))
            }
            var simpleLabel = DialogListMultipleData(activity)
            simpleLabel.setData(simpleLabelList)
            simpleLabel.onItemClick { _, _ ->

            }
            simpleLabel.onOkClick {

                val build: StringBuffer = java.lang.StringBuffer()

                it.forEach { item ->
                    build.append("${item["authority_name"]},")
                }
                // Chosen rows "a" and "b" build "a,b,", and the substring drops the final comma.
                tv_year_month_data?.text = build.substring(0, build.length - 1)
                simpleLabel.dismiss()
            }
            simpleLabel.show()


        } else if (updateTypeBean?.update_type == 1) {
            tv_update_type?.text = "学期更新"
            ll_52?.visibility = View.VISIBLE


        } else if (updateTypeBean?.update_type == 2) {
            tv_update_type?.text = "时间段"
            ll_53?.visibility = View.VISIBLE


        } else if (updateTypeBean?.update_type == 3) {
            tv_update_type?.text = "年更新"
            ll_51?.visibility = View.VISIBLE
            //时间可选项
            val strUpTime = updateTypeBean?.up_time?.split("$")

            //取到可选数据结构{1: "2020"}
            var yearData = DialogListSingleData(context)

            var simpleLabelList = arrayListOf<Map<String, Any>>()
            // The year options come from splitting up_time on "$". A value without "$" gives a
            // single option, the whole string.
            strUpTime?.forEach {
                simpleLabelList.add(mapOf("aType" to 1, "authority_name" to "$it"))

            }

            var simpleLabel = DialogListSingleData(activity)
            simpleLabel.setData(simpleLabelList)
            simpleLabel.onItemClick { _, map ->
                var date = "${map["authority_name"]}"
                tv_year_month_data?.text = date
                // The chosen year is stored as upTime in mapsAll and sent by the next ranking
                // request.
                mapsAll.put("upTime", "${date}")
                simpleLabel.dismiss()
            }
            simpleLabel.show()
        }
    }
}
