/*
 * Lets a teacher apply for a substitute lesson: pick a date, pick one of their own lessons on that
 * day from a weekly grid, pick the other teacher, then submit. The date picker, the course dialog
 * and the teacher dialog each write parts of one AdjustCourseBean and a few TextViews. postData
 * later sends that bean with the chosen teacher's mobileId and the school id. Schedule rows arrive
 * through a sticky EventBus subscription, and the teacher tree (grade, class, teachers) is fetched
 * from the server the first time the teacher dialog opens. Selection state for the grid lives in
 * shared fields that the nested adapters read and reset.
 */
package com.selvono.rxb.home.attendance.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.MyListAdapter;
import com.selvono.rxb.home.attendance.bean.AdjustCourseBean;
import com.selvono.rxb.home.attendance.bean.AdjustUserBean;
import com.selvono.rxb.home.attendance.bean.ReturnValuebean;
import com.selvono.rxb.home.beans.GradeClassTeacherBean;
import com.selvono.rxb.home.beans.SchoolUserVosbean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.util.CustomDatePicker;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.EumnDay;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.FullyGridLayoutManager;
import com.selvono.rxb.view.MyDialog;
import com.selvono.rxb.view.QuitConfimDialog;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明:调代课申请界面
 */
public class InstantSchedeuleActivity extends XActivity {

	private static final int UPDATE_ADJUEST_USER = 286331395;
	@BindView(R.id.relativeAdjuestUser)
	View relativeAdjuestUser;
	@BindView(R.id.textAdjuestUser)
	TextView textAdjuestUser;
	@BindView(R.id.textCouseType)
	TextView textCouseType;
	@BindView(R.id.textCouseTime)
	TextView textCouseTime;
	@BindView(R.id.textCouseDay)
	TextView textCouseDay;
	@BindView(R.id.textCouseClass)
	TextView textCouseClass;
	@BindView(R.id.textOther)
	TextView textOther;
	@BindView(R.id.textOtherTeacher)
	TextView textOtherTeacher;
	@BindView(R.id.teacher_header_title)
	TextView textId;
	/*****日期*****/
	private SimpleDateFormat sdf;
	/**
	 * 日期选择器
	 **/
	private CustomDatePicker customDatePicker1;
	/**
	 * Inner row adapter that holds the currently ticked grid cell, so that cell can be redrawn
	 * when the choice moves to another row.
	 */
	private BaseQuickAdapter lastAdapter;
	/**
	 * Column index of the ticked cell inside its row, from 0 to 5, where 0 is the period column;
	 * -1 means nothing is ticked.
	 */
	private int checkedPositions = -1;
	/**
	 * Index into mDateDatas of the row holding the ticked cell.
	 */
	private int checkedverticalPosition;
	/**
	 * Set to true by a cell click and cleared whenever an inner adapter binds a cell, so a second
	 * tap before the redraw is ignored.
	 */
	private boolean isUpdate;
	private MyBaseRecyclerAdapter<ReturnValuebean.AllListbean> mAdapter; //dialog里item
	/**
	 * Rows shown in the course dialog; it is refilled from mOwnDateDatas each time the dialog
	 * opens.
	 */
	private List<ReturnValuebean.AllListbean> mDateDatas;
	/**
	 * Every schedule row received from the sticky event, kept as the source for mDateDatas.
	 */
	private List<ReturnValuebean.AllListbean> mOwnDateDatas;
	private MyDialog myDialog;
	private MyDialog mClassDialog;
	private MyDialog mTeacherDialog;
	/**
	 * MobileId of the teacher picked in the teacher dialog; it is sent as adjustMobileId.
	 */
	private String adjustMobileId;
	private String schoolId;
	private AdjustUserBean userBean;
	private View dialogView;
	private TextView dialogDateView;
	/**
	 * Header cells for Monday to Friday; index i is checked when DAY_OF_WEEK minus 2 equals i.
	 */
	private CheckedTextView[] views = new CheckedTextView[5];
	/**
	 * Cell picked in the course grid; confirm copies its course, class, teacher, grade and class
	 * ids into myAdjustUserBean.
	 */
	private ReturnValuebean.BaseWeekDay checkedWeek;
	/**
	 * Request body being built: the date picker sets the adjust time, course confirm sets the
	 * lesson fields, and postData sets both status flags.
	 */
	private AdjustCourseBean myAdjustUserBean;

	@Override
	public int getLayoutId() {
		return R.layout.activity_instant_schedeule;
	}

	@Override
	protected IPresent mPresenterCreate() {
		return null;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		textId.setText("申请代课");
		// The school id is read once here and reused by both network requests.
		schoolId = SharePareUtil.INSTANCE.getUserInfo(context).getSchoolId();
		// The lists are created before any dialog is built, because the adapters wrap these same
		// instances and later code only clears and refills them.
		personGradelist = new ArrayList<>();
		personClasslist = new ArrayList<>();
		mDateDatas = new ArrayList<>();
		mOwnDateDatas = new ArrayList<>();
		personRecyclerDatasList = new ArrayList<>();
		//当天课表
		myCouseTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(new Date());
		textCouseDay.setText(myCouseTime);
		//默认调课时间
		myAdjustUserBean = new AdjustCourseBean();
        // Until the date picker returns a value, the adjust time is today's date with a fixed time
        // part appended; the picker later replaces it with the full picked string.
        myAdjustUserBean.setAdjustTime(myCouseTime+ " 01:01:00");
		initDatePicker();
		quitConfimDialog = new QuitConfimDialog(context);
		quitConfimDialog.setContent("确认要退出编辑吗?");
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void setDateDialog(List<ReturnValuebean.AllListbean> dateDatas) {
		mDateDatas.clear();
		if (dateDatas != null) {
			mOwnDateDatas.addAll(dateDatas);
		}
		if (mAdapter != null) mAdapter.notifyDataSetChanged();
	}

	private String myCouseTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		// Builds the course dialog views here so dialogDateView and the day headers exist before
		// the date picker callback or adapterDayOfWeek writes to them.
		initCousrDialogView();
	}

	@Override
	protected void onDestroy() {
		// Destroys the picker and dismisses any dialog still showing before the window goes away,
		// then drops the references.
		if (customDatePicker1 != null) {
			customDatePicker1.onDestory();
		}
		customDatePicker1 = null;
		if (myDialog != null && myDialog.isShowing()) {
			myDialog.dismiss();
		}
		myDialog = null;
		if (mClassDialog != null && mClassDialog.isShowing()) {
			mClassDialog.dismiss();
		}
		mClassDialog = null;
		if (mTeacherDialog != null && mTeacherDialog.isShowing()) {
			mTeacherDialog.dismiss();
		}
		mTeacherDialog = null;
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private QuitConfimDialog quitConfimDialog;

	@Override
	public void onBackPressed() {
		// Back never closes the screen directly; the confirm dialog is shown instead.
		quitConfimDialog.Show();
	}

	@Override
	protected void setListener() {

	}

	@Override
	public void startRefresh(boolean isShowLoadingView) {

	}

	// <editor-fold defaultstate="collapsed" desc="点击事件">
	@OnClick({R.id.relativeAdjuestUser, R.id.relativeMyCouse, R.id.relativeMyCouseTime, R.id.relativeOtherTeacher, R.id.text_cancel, R.id.text_choice, R.id.back})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.relativeMyCouseTime://申请日期
				try {
					// myCouseTime holds only yyyy-MM-dd, so it is parsed and reformatted with the
					// picker's minute-precision pattern to preselect the current date; a parse
					// failure just skips showing the picker.
					customDatePicker1.show(sdf.format(DateFormatUtil.SIMPLE_DAY_FORMAT.parse(myCouseTime)));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				break;
			case R.id.relativeOtherTeacher:
				dealTeacherDialog();
				break;
			case R.id.text_choice:
				// Submitting needs a lesson and a teacher. textCouseTime is filled only by the
				// course dialog's confirm, and textOtherTeacher only by the teacher dialog's
				// confirm.
				if (TextUtils.isEmpty(textCouseTime.getText().toString().trim())) {
					showMessage("请选择课程");
				} else if (TextUtils.isEmpty(textOtherTeacher.getText().toString().trim())) {
					showMessage("请选择对方老师");
				} else {
					postData();
				}
				break;
			case R.id.back:
			case R.id.text_cancel:
				quitConfimDialog.Show();
				break;
			case R.id.relativeMyCouse:
				if (myDialog == null) initCousrDialogView();
				// The previous cell is dropped before the dialog reopens, so confirm cannot apply
				// a stale pick.
				checkedWeek = null; //清除之前选择的值
				adapterDayOfWeek(myCouseTime);
				myDialog.show();
				// The dialog list is rebuilt from every received row, and the content view is set
				// after show().
				mDateDatas.clear();
				mDateDatas.addAll(mOwnDateDatas);
				myDialog.getWindow().setContentView(dialogView);
				mAdapter.notifyDataSetChanged();
				break;
		}
	}
	// </editor-fold>

	private int mWay;

	/**
	 * Parses the yyyy-MM-dd date, stores its weekday in mWay and ticks the matching header. For
	 * example, a Wednesday gives DAY_OF_WEEK 4, so views[2] is checked. Sunday (1) and Saturday
	 * (7) give -1 and 5, so no header is ticked. If parsing fails, the calendar keeps the current
	 * time.
	 */
	private void adapterDayOfWeek(String myCouseTime) {
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(DateFormatUtil.SIMPLE_DAY_FORMAT.parse(myCouseTime));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		mWay = calendar.get(Calendar.DAY_OF_WEEK); //获取是周几
		// The title joins the weekday label for index mWay - 1, the raw mWay number and the date
		// string.
		dialogDateView.setText(EumnDay.getEumnDayType(mWay - 1) + mWay + myCouseTime);
		if (views != null) {
			for (int i = 0; i < views.length; i++) {
				views[i].setChecked(i == mWay - 2);
			}
		}
	}

	/**
	 * 提交保存所有数据
	 */
	private void postData() {
		// Sends one substitution request as form fields; the screen closes only when the server
		// answers with the success status.
		String url = BaseConstant.MESSAGE_URL + "api/adjustCourse/replaceCourse";
		HashMap<String, String> map = new HashMap<>();
		// The server field takes a JSON array, so the single bean is wrapped in a one-element list
		// before Gson serialises it.
		ArrayList<AdjustCourseBean> list = new ArrayList<>();
		myAdjustUserBean.setAdjustStatus("0");
		myAdjustUserBean.setApplyStatus("1");
		list.add(myAdjustUserBean);
		map.put("addJust", new Gson().toJson(list));//代课json数据
		map.put("adjustMobileId", adjustMobileId);//对方老师mobileId
		map.put("schoolId", String.valueOf(schoolId));//学校id
		OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String, InstantSchedeuleActivity>(new WeakReference<>(this)) {
			@Override
			public void onResponse(WeakReference<InstantSchedeuleActivity> activityRef, String response) {
				InstantSchedeuleActivity activity = null;
				// The activity is reached only through the weak reference, so a screen that is
				// already gone gets no finish or toast.
				if (activityRef != null && activityRef.get() != null) activity = activityRef.get();
				try {
					// The success check compares status with the SUCCE ordinal written as a
					// string. Any other status, or a body that is not JSON, leaves the screen open
					// and shows a message.
					if (activity != null && new JSONObject(response).getString("status").equals(Constant.ResponseStatus.SUCCE.ordinal() + "")) {
						activity.finish();
					} else if (activity != null) {
						ToastUtil.INSTANCE.showShort(activity.getApplicationContext(), "数据请求失败");
					}
				} catch (JSONException e) {
					if (activity != null) ToastUtil.INSTANCE.showShort(activity.getApplicationContext(), "数据请求失败");
					e.printStackTrace();
				}
			}
		}, map);
	}

	// <editor-fold defaultstate="collapsed" desc="对方老师">
	private SchoolUserVosbean checkPersonBean;
	private MyBaseRecyclerAdapter<SchoolUserVosbean> personRecyclerAdpter;
	private ArrayList<GradeClassTeacherBean.ReturnValuebean> personGradelist;
	private ArrayList<GradeClassTeacherBean.ReturnValuebean.ClassVosbean> personClasslist;
	private View teacherDialogView;
	private MyListAdapter personGradeListAdapter;
	private MyListAdapter<GradeClassTeacherBean.ReturnValuebean.ClassVosbean> personClassListAdapter;
	private EditText personEditSearch;
	private List<SchoolUserVosbean> personRecyclerDatasList;
	private ListView personGradeListView;
	private ListView personClassListView;

	/**
	 * Starts the teacher-tree request only while the teacher list is still empty, then builds the
	 * dialog once and shows it. The request runs asynchronously, and its handler
	 * setGradeClassTeacherDatas needs the list views and adapters that initPersonDialogView
	 * creates.
	 */
	private void dealTeacherDialog() {
		if (personRecyclerDatasList.size() == 0) loadTeacherPersonDatas();
		if (mTeacherDialog == null) initPersonDialogView();
		showTeacherDialog();
		personGradeListAdapter.notifyDataSetChanged();
		personClassListAdapter.notifyDataSetChanged();
		personRecyclerAdpter.notifyDataSetChanged();
	}

	private void showTeacherDialog() {
		mTeacherDialog.show();
		// The content view is replaced after show(), the same way the course dialog does it.
		mTeacherDialog.getWindow().setContentView(teacherDialogView);
	}

	/**
	 * Builds a three-level picker: the grade list fills the class list, and the class list fills
	 * the teacher RecyclerView. All three adapters wrap the shared list fields, so refilling those
	 * lists and calling notify updates the views.
	 */
	private void initPersonDialogView() {
		mTeacherDialog = new MyDialog(context);
		teacherDialogView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.dialog_send_teacher_mess, null);
		personGradeListView = teacherDialogView.findViewById(R.id.listView1);
		personClassListView = teacherDialogView.findViewById(R.id.listView2);
		RecyclerView recyclerView = teacherDialogView.findViewById(R.id.recyclerView);
		//取消
		teacherDialogView.findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mTeacherDialog != null) mTeacherDialog.dismiss();
			}
		});
		//确认
		teacherDialogView.findViewById(R.id.text_choice).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirming without picking a teacher keeps the previous name and adjustMobileId
				// and just closes.
				if (checkPersonBean != null) {
					textOtherTeacher.setText(checkPersonBean.getUserName());
					adjustMobileId = String.valueOf(checkPersonBean.getMobileId());
				}
				if (mTeacherDialog != null) mTeacherDialog.dismiss();
			}
		});
		personEditSearch = teacherDialogView.findViewById(R.id.edit_search);//搜索框待加
		personGradeListAdapter = new MyListAdapter<GradeClassTeacherBean.ReturnValuebean>(personGradelist, context) {
			@Override
			public void setText(CheckedTextView textView, GradeClassTeacherBean.ReturnValuebean returnValuebean) {
				textView.setText(returnValuebean.getGradeName());
			}
		};
		personClassListAdapter = new MyListAdapter<GradeClassTeacherBean.ReturnValuebean.ClassVosbean>(personClasslist, context) {
			@Override
			public void setText(CheckedTextView textView, GradeClassTeacherBean.ReturnValuebean.ClassVosbean classVosbean) {
				textView.setText(classVosbean.getClassName());
			}
		};
		personGradeListView.setAdapter(personGradeListAdapter);
		personClassListView.setAdapter(personClassListAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
		recyclerView.setAdapter(personRecyclerAdpter = new MyBaseRecyclerAdapter<SchoolUserVosbean>(R.layout.item_dialog_conten, personRecyclerDatasList) {
			@Override
			protected void convert(BaseViewHolder helper, SchoolUserVosbean item) {
				helper.setText(R.id.check, item.getUserName());
				// The row is ticked by identity against checkPersonBean, so a teacher object from
				// another class never shows as ticked.
				helper.setChecked(R.id.check, item == checkPersonBean);
			}
		});
		personGradeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Choosing a grade replaces the classes, selects the first class and shows its
				// teachers; a grade with no classes leaves the teacher list empty.
				personClasslist.clear();
				personClasslist.addAll(personGradelist.get(position).getClassVos());
				personRecyclerDatasList.clear();
				if (personClasslist.size() > 0) {
					personClassListView.setItemChecked(0, true);//选中第一个
					personRecyclerDatasList.addAll(personClasslist.get(0).getSchoolUserVos());
				}
				personClassListAdapter.notifyDataSetChanged();
				personRecyclerAdpter.notifyDataSetChanged();
			}
		});
		personClassListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				personRecyclerDatasList.clear();
				personRecyclerDatasList.addAll(personClasslist.get(position).getSchoolUserVos());
				personRecyclerAdpter.notifyDataSetChanged();
			}
		});
		personRecyclerAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The previous pick's row index is stored on the bean itself, so only the old row
				// and the new row are redrawn, not the whole list.
				if (checkPersonBean != null) {
					adapter.notifyItemChanged(checkPersonBean.position);
				}
				checkPersonBean = personRecyclerDatasList.get(position);
				checkPersonBean.position = position;
				adapter.notifyItemChanged(position);
			}
		});
		mTeacherDialog.setView(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.dialog_send_teacher_mess, null));
	}

	/**
	 * Resets all three levels from the response and preselects the first grade and its first
	 * class. An empty grade list leaves the class and teacher lists empty.
	 */
	private void setGradeClassTeacherDatas(GradeClassTeacherBean personMessage) {
		personGradelist.clear();
		personClasslist.clear();
		personRecyclerDatasList.clear();
		personGradelist.addAll(personMessage.getReturnValue());
		if (personGradelist.size() > 0) {
			personClasslist.addAll(personGradelist.get(0).getClassVos());
			personGradeListView.setItemChecked(0, true);//选中第一个
		}
		if (personClasslist.size() > 0) {
			personRecyclerDatasList.addAll(personClasslist.get(0).getSchoolUserVos());
			personClassListView.setItemChecked(0, true);
		}
		personGradeListAdapter.notifyDataSetChanged();
		personClassListAdapter.notifyDataSetChanged();
		personRecyclerAdpter.notifyDataSetChanged();
	}

	private void loadTeacherPersonDatas() {
		// Fetches grades with their classes and teachers for this school; on the success status
		// the whole body is parsed with Gson into GradeClassTeacherBean.
		String url = BaseConstant.MESSAGE_URL + "api/schoolFamily/selectGradesFetchClassTeachers";
		HashMap<String, String> map = new HashMap<>();
		map.put("schoolId", String.valueOf(schoolId));
		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String, InstantSchedeuleActivity>(new WeakReference<>(this)) {
			@Override
			public void onResponse(WeakReference<InstantSchedeuleActivity> activityRef, String response) {
				InstantSchedeuleActivity activity = null;
				if (activityRef != null && activityRef.get() != null) activity = activityRef.get();
				if (activity != null)
					try {
						JSONObject jsonObject = new JSONObject(response);
						if (jsonObject.getString("status").equals(Constant.ResponseStatus.SUCCE.ordinal() + "")) {
							activity.setGradeClassTeacherDatas(new Gson().fromJson(response, GradeClassTeacherBean.class));
						} else {
							ToastUtil.INSTANCE.showShort(activity.getApplicationContext(), "数据请求失败");
						}
					} catch (JSONException e) {
						ToastUtil.INSTANCE.showShort(activity.getApplicationContext(), "数据请求失败");
						e.printStackTrace();
					}
			}
		}, map);
	}
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="日期选择">
	private void initDatePicker() {
		// The picker's pattern has minutes, while myCouseTime stores only the date part cut from
		// it.
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		// Selectable range runs from now to the same moment two years ahead.
		calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 2);
		String maxTime = sdf.format(calendar.getTime());
		customDatePicker1 = new CustomDatePicker(new WeakReference<>(this).get(), new CustomDatePicker.ResultHandler() {
			@Override
			public void handle(String time, int tag) {
				// The picker returns yyyy-MM-dd HH:mm; the text before the first space becomes the
				// lesson date, and the full string becomes the adjust time.
				String date = time.substring(0, time.indexOf(" "));
				Calendar calendar = Calendar.getInstance();
				try {
					calendar.setTime(sdf.parse(time));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// Recomputes the weekday so the grid only allows cells in the new day's column,
				// and retitles the dialog with the weekday label only.
				mWay = calendar.get(Calendar.DAY_OF_WEEK); //获取是周几
				dialogDateView.setText(EumnDay.getEumnDayType(mWay - 1));
				if (views != null) {
					for (int i = 0; i < views.length; i++) {
						views[i].setChecked(i == mWay - 2);
					}
				}
				// The ticked column is reset to -1, so confirm rejects any old cell until a new
				// one is picked for the new date.
				checkedPositions = -1;
				myCouseTime = date;
				textCouseDay.setText(myCouseTime);
				myAdjustUserBean.setAdjustTime(time);
				if (mAdapter != null) mAdapter.notifyDataSetChanged();
			}
		}, sdf.format(new Date()), maxTime, "1"); //设置可选取的结束时间和开始时间;
		customDatePicker1.showSpecificTime(false); // 不显示时和分
		customDatePicker1.setIsLoop(false); // 不允许循环滚动
	}
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="我的课表 选择课程">
	private void initCousrDialogView() {
		// Builds the course dialog once: five day headers, a title, a confirm button and a
		// RecyclerView. Each schedule row gets its own inner grid, whose first cell is the period
		// and whose other cells are day lessons.
		dialogView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.fragment_teacher_own_schedeule, null);
		views[0] = dialogView.findViewById(R.id.text1);
		views[1] = dialogView.findViewById(R.id.text2);
		views[2] = dialogView.findViewById(R.id.text3);
		views[3] = dialogView.findViewById(R.id.text4);
		views[4] = dialogView.findViewById(R.id.text5);
		if (mWay > 0 && views.length >= mWay) {
			views[mWay].setChecked(true);
		}
		RecyclerView recyclerView = dialogView.findViewById(com.quadanix.common.R.id.recyclerView);
		dialogDateView = dialogView.findViewById(R.id.text_title);
		TextView textConfire = dialogView.findViewById(R.id.text_choice);
		textConfire.setText("确认");
		textConfire.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Applies the choice only when a day column (index above 0) and a cell were
				// picked, and the row index is 0 or more and below mDateDatas.size(). Otherwise the
				// dialog just closes.
				if (checkedPositions > 0 && checkedverticalPosition >= 0 && checkedWeek != null && checkedverticalPosition < mDateDatas.size()) {
					// The row supplies the period name, id and begin and end times, while the
					// ticked cell supplies course, class, teacher and grade.
					ReturnValuebean.AllListbean allListbean = mDateDatas.get(checkedverticalPosition);
					textCouseTime.setText(mDateDatas.get(checkedverticalPosition).getCourseTypeName());
					textCouseType.setText(checkedWeek.getCourseName());
					textCouseClass.setText(checkedWeek.getClassName());
					myAdjustUserBean.setCourseName(checkedWeek.getCourseName());
					myAdjustUserBean.setApplyTeacherId(checkedWeek.getTeacherId());
					myAdjustUserBean.setCourseTypeId(allListbean.getId() + "");
					myAdjustUserBean.setCourseTypeName(allListbean.getCourseTypeName());
					myAdjustUserBean.setBeginTime(allListbean.getBeginTime());
					myAdjustUserBean.setEndTime(allListbean.getEndTime());
					myAdjustUserBean.setGradeId(checkedWeek.getGradeId());
					myAdjustUserBean.setClassId(checkedWeek.getClassId());
				}
				// Selection is cleared whether or not it was applied, so reopening starts fresh.
				checkedWeek = null;
				checkedPositions = -1;
				checkedverticalPosition = -1;
				myDialog.dismiss();
			}
		});
		recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
		recyclerView.setFitsSystemWindows(true);
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(mAdapter = new MyBaseRecyclerAdapter<ReturnValuebean.AllListbean>(R.layout.item_student_exception_item, mDateDatas) {
			@Override
			protected void convert(BaseViewHolder helper, final ReturnValuebean.AllListbean item) {
				// Row cells in order: the period cell at column 0, then five day entries from the
				// row. A null entry means no lesson in that slot.
				final List<ReturnValuebean.BaseWeekDay> tempItemData = new ArrayList<>();
				helper.getAdapterPosition();
				ReturnValuebean.BaseWeekDay baseWeekDay = null;
				try {
					// The period cell stores this row's adapter position, which a click reads back
					// as checkedverticalPosition. Begin and end times are parsed and reformatted
					// with the hour-minute pattern, so a value that fails to parse leaves this
					// cell null.
					baseWeekDay = new ReturnValuebean.BaseWeekDay(helper.getAdapterPosition(), item.getCourseTypeName(), DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.format(DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.parse(item.getBeginTime())), DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.format(DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.parse(item.getEndTime())));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				tempItemData.add(baseWeekDay); //课程 0
				tempItemData.add(item.getMon());//周1 1
				tempItemData.add(item.getSat()); //周6 2
				tempItemData.add(item.getWed());//周3 3
				tempItemData.add(item.getThru());//周4 4
				tempItemData.add(item.getFri());//周5 5
				RecyclerView recyclerViewItem = helper.getView(com.quadanix.common.R.id.recyclerView);
				// Six columns, so each row's six cells lie on one line.
				recyclerViewItem.setLayoutManager(new FullyGridLayoutManager(InstantSchedeuleActivity.this.context.getApplicationContext(), 6, RecyclerView.VERTICAL, false));
				MyBaseRecyclerAdapter<ReturnValuebean.BaseWeekDay> weekDayAdapter = new MyBaseRecyclerAdapter<ReturnValuebean.BaseWeekDay>(R.layout.item_schedeule, tempItemData) {
					@Override
					protected void convert(BaseViewHolder helper, ReturnValuebean.BaseWeekDay item) {
						CheckedTextView radio2 = helper.getView(R.id.radio2);
						CheckedTextView radio1 = helper.getView(R.id.radio1);
						CheckBox checkBox = helper.getView(R.id.checkbox);
						View relative = helper.getView(R.id.linear_root);
						// Cells start disabled; the click handler reads this flag, so empty cells
						// and the period cell never take a pick.
						relative.setEnabled(false);
						if (item != null) {//当天有课才显示
							int adapterPosition = helper.getAdapterPosition();
							// Column 0 is the period cell and is only coloured.
							if (adapterPosition == 0) {
								radio2.setBackgroundResource(R.color.c_5d93d3);
								radio1.setBackgroundResource(R.color.c_5d93d3);
							} else {
								relative.setEnabled(true);
								radio2.setBackgroundResource(R.drawable.bg_schedeule_text);
								radio2.setChecked(true);
								radio1.setBackgroundResource(R.drawable.bg_schedeule_text);
								radio1.setChecked(true);
								// Only the column of the chosen weekday stays enabled and shows a
								// checkbox. For example, a Monday gives mWay 2, so column 1 is
								// selectable. Its box is ticked by identity against checkedWeek.
								if (adapterPosition == mWay - 1) {
									relative.setEnabled(true);
									checkBox.setVisibility(View.VISIBLE);
									checkBox.setChecked(item == checkedWeek);
								} else {
									relative.setEnabled(false);
									checkBox.setVisibility(View.GONE);
								}
							}
							helper.setText(R.id.radio2, item.getCourseName());//课程
							helper.setText(R.id.radio1, item.getClassName());//班级
						}
						radio1.setTextSize(10f);
						isUpdate = false;
					}
				};
				weekDayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
						final ReturnValuebean.BaseWeekDay item = tempItemData.get(position);
						// A tap counts only on an enabled cell that is not already the pick, and
						// only while no earlier tap is waiting for a redraw.
						if (view.isEnabled() && !isUpdate && item != checkedWeek) {//没选择的 才能选择  对于上一个选择要清除
							// The row index comes from the period cell built in this row's
							// convert.
							checkedverticalPosition = tempItemData.get(0).position;//纵坐标 (节次行)
							isUpdate = true;
							checkedWeek = item;
							// If the pick moves to another row, the old row's adapter redraws its
							// old column; if it stays in this row, the same adapter redraws it.
							// Then the new cell is redrawn and its column is stored.
							if (lastAdapter != adapter) {
								if (lastAdapter != null)
									lastAdapter.notifyItemChanged(checkedPositions);
								lastAdapter = adapter;
							} else {
								adapter.notifyItemChanged(checkedPositions);
							}
							adapter.notifyItemChanged(position);
							checkedPositions = position;
						}
					}
				});
				recyclerViewItem.setAdapter(weekDayAdapter);
				weekDayAdapter.notifyDataSetChanged();
			}
		});
		myDialog = new MyDialog(context);
		myDialog.setView(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.achedeule, null));
	}
	// </editor-fold>
}
