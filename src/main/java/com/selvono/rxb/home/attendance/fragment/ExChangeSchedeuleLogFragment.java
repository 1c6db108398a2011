/*
 * Shows a paged list of course-exchange records (the list request sends adjustType 1) and lets the
 * user agree to or refuse one. initData reads the host activity's adjustIds extra and the stored
 * user and top-power ids, builds the adapter and makes the first loadData call. Pull-to-refresh
 * and load-more reach onRefresh and onLoadMore, which move mPage and call loadData again.
 * dealSchedeule appends each returned page to mData, and failures step mPage back. A button tap
 * posts through updateStatus, whose callback edits the tapped row in place and redraws only that
 * row.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.attendance.bean.ExchangeSchedeuleBean;
import com.selvono.rxb.home.beans.BasicResultBean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.home.appointment.ApproveStatus;
import com.selvono.rxb.util.EumnDay;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ExChangeSchedeuleLogFragment extends XFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {
	private String tag = ExChangeSchedeuleLogFragment.class.getSimpleName();
	/**
	 * Zero-based page index sent with each list request. onLoadMore raises it and onRefresh resets
	 * it. Failed or empty loads decrement it, so the next load-more asks for the same page again.
	 */
	private int mPage;
	@BindView(R.id.pullLoadMoreRecyclerView)
	PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

	/**
	 * Strings of numeric values read once in initData from SharePareUtil. userId also decides, in
	 * convert, whether a row's buttons belong to the current user.
	 */
	private String userId, powerId, powerType;

	private MyBaseRecyclerAdapter<ExchangeSchedeuleBean.ReturnValuebean.ListVobean> mAdapter;
	private List<ExchangeSchedeuleBean.ReturnValuebean.ListVobean> mData;

	/**
	 * Set when an agree or refuse button is tapped. The update callback clears it on error, or on
	 * a response whose top-level status is success.
	 */
	private boolean isUpdate;
	/**
	 * Extra from the host activity's intent. When it is empty, the list request also carries
	 * userId.
	 */
	private String adjustIds;
	@Override
	public int getLayoutId() {
		return R.layout.activity_exchange_log;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		adjustIds = context.getIntent().getStringExtra("adjustIds");
		userId = String.valueOf(SharePareUtil.INSTANCE.getUserInfo(context).getSchoolUserId());
		powerId = String.valueOf(SharePareUtil.INSTANCE.getMaxPower(context).getPowerId());
		powerType = String.valueOf(SharePareUtil.INSTANCE.getMaxPower(context).getPowerType());

		mData = new ArrayList<>();
		// The layout also holds InstantSchedeuleLogFragment's list and ExChangeSchedeuleLog's 返回.
		rootView.findViewById(R.id.pull_load_more_recycler_view).setVisibility(View.GONE);
		rootView.findViewById(R.id.backView).setVisibility(View.GONE);
		RecyclerView recyclerView = pullLoadMoreRecyclerView.getRecyclerView();
		pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
		pullLoadMoreRecyclerView.setLinearLayout();
		// Shows the refresh indicator for the initial load. The list callbacks stop it with
		// setPullLoadMoreCompleted.
		pullLoadMoreRecyclerView.setRefreshing(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
		recyclerView.setHasFixedSize(false);
		recyclerView.setFitsSystemWindows(true);
		mAdapter = new MyBaseRecyclerAdapter<ExchangeSchedeuleBean.ReturnValuebean.ListVobean>(R.layout.item_exchange_schedeule_log, mData) {
			@Override
			protected void convert(BaseViewHolder helper, ExchangeSchedeuleBean.ReturnValuebean.ListVobean item) {
				//设置状态：被调课教师是当前用户且尚未处理的代课申请时显示操作按钮
				boolean isMyAdjust = item.getAdjustTeacherId().equals(userId) && item.getAdjustStatus() == 0 && item.getAdjustType() == 2;

				// && binds tighter than ||, so the buttons show either for a row whose id is
				// greater than its exchangId with applyStatus 0, or when isMyAdjust holds. For
				// example, id 12, exchangId 11 and applyStatus 0 make the layout visible.
				helper.setVisible(R.id.layoutStatus, item.getId() > item.getExchangId() && item.getApplyStatus() == 0 || isMyAdjust);
				//申请时间
				helper.setText(R.id.textTime, item.getAdjustTime());
				helper.setText(R.id.textMyWeek, EumnDay.getEumnDayType(item.getWeek()));
				helper.setText(R.id.textMyCouseType, item.getCourseTypeName());
				helper.setText(R.id.textMyCouseName, item.getCourseName());
				helper.setText(R.id.textMyCouseClass, item.getClassName());
				helper.setText(R.id.textMyCouseGrade, item.getGradeName());

				helper.setText(R.id.textApprovalName, item.getApproveName());
				helper.setText(R.id.checkTab, "换");
				helper.setText(R.id.textApproval, "(" + ApproveStatus.getEumnDayType(item.getEndStatus()) + ")");
				helper.setText(R.id.textOtherStatus, "(" + ApproveStatus.getEumnDayType(item.getAdjustStatus()) + ")");

				helper.setText(R.id.textMy, item.getApplyTeacherName());
				helper.setText(R.id.textOther, item.getAdjustTeacherName());
				helper.setText(R.id.textOtherTime, item.getBeAdjustTime());
				int adjustWeek = item.getAdjustWeek();
				// A week value of 0 is not looked up in EumnDay, and textOtherWeek is left with
				// the text it already had.
				if (adjustWeek != 0) {
					helper.setText(R.id.textOtherWeek, EumnDay.getEumnDayType(adjustWeek));
				}
				helper.setText(R.id.textOtherCouseType, item.getAdjustCourseTypeName());
				helper.setText(R.id.textOtherCouseName, item.getAdjustCourseName());
				helper.setText(R.id.textOtherCouseGrade, item.getAdjustgradeName());
				helper.setText(R.id.textOtherCouseClass, item.getAdjustClassName());
				//审核的结果
				helper.setText(R.id.textApproval, ApproveStatus.getEumnDayType(item.getApproveStatus()));
				// Only these two child views report clicks to the listener registered below.
				helper.addOnClickListener(R.id.textAgree);
				helper.addOnClickListener(R.id.textRefuse);
			}

		};
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				isUpdate = true;
				ExchangeSchedeuleBean.ReturnValuebean.ListVobean data = mData.get(position);
				int id = view.getId();
				// Only textAgree and textRefuse register click listeners, so s is 1 (ApproveStatus 已批准)
				// for agree or 5 (已拒绝) for refuse.
				String s = "";
				switch (id) {
					case R.id.textAgree:
						s = "1";
						break;
					case R.id.textRefuse:
						s = "5";
						break;
					default:
						break;
				}
				// The row itself is handed to updateStatus, and the callback updates that same item
				// wherever it then is in mData.
				updateStatus(s, String.valueOf(data.getId()), data.getApplyTeacherId(), data.getAdjustTeacherId(),
					String.valueOf(data.getExchangId()), String.valueOf(data.getApproveStatus()), data.getApproveUserId(), data.getAdjustType(), data, powerType);
			}
		});
		recyclerView.setAdapter(mAdapter);
		loadData();
	}

	/**
	 * 更新调课申请的状态
	 */
	private void updateStatus(final String status, String id, String applyTeacherId, String adjustTeacherId,
							  String exchangId, String approveStatus, String approveUserId, int adjustType, final ExchangeSchedeuleBean.ReturnValuebean.ListVobean item, String powerType) {
		// The chosen status is sent twice, as status and applyStatus. powerType comes from the
		// parameter, while powerId comes from the field.
		HashMap<String, String> params = new HashMap<>();
		params.put("id", id);
		params.put("exchangeId", exchangId);
		params.put("status", status);
		params.put("applyTeacherId", applyTeacherId);
		params.put("adjustTeacherId", adjustTeacherId);
		params.put("powerId", powerId);
		params.put("powerType", powerType);
		params.put("approveStatus", approveStatus);
		params.put("applyStatus", String.valueOf(status));
		params.put("approveUserId", approveUserId);
		params.put("adjustType", String.valueOf(adjustType));
		// Posts asynchronously. The callbacks reach the fragment through a weak reference and do
		// nothing once it is gone.
		OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/adjustCourse/updateStatusNew",
			new OkHttpClientManager.ResultCallback<String, ExChangeSchedeuleLogFragment>(new WeakReference<>(this)) {
				@Override
				public void onError(WeakReference<ExChangeSchedeuleLogFragment> fragmentWeakReference, Request request, Exception e) {
					ExChangeSchedeuleLogFragment fragment = null;
					if (fragmentWeakReference != null) {
						fragment = fragmentWeakReference.get();
					}
					if (fragment != null) {
						fragment.isUpdate = false;
					}
				}

				@Override
				public void onResponse(WeakReference<ExChangeSchedeuleLogFragment> fragmentWeakReference, String response) {
					ExChangeSchedeuleLogFragment fragment = null;
					if (fragmentWeakReference != null) {
						fragment = fragmentWeakReference.get();
					}
					try {
						if (fragment != null) {
							JSONObject jsonObject = new JSONObject(response);
							// The status is checked once on the raw JSON and again on the
							// Gson-parsed bean. isUpdate is cleared only when this first check
							// passes.
							if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
								Gson gson = new Gson();
								BasicResultBean resultBean = gson.fromJson(response, BasicResultBean.class);
								if (resultBean.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
									//更新状态
									item.setApplyStatus(Integer.parseInt(status));
									item.setAdjustStatus(Integer.parseInt(status));
									// indexOf looks the row up using the list's equality test. If
									// nothing in mData matches, the index is -1 and no row is
									// redrawn.
									int index = fragment.mData.indexOf(item);
									if (index >= 0) {
										fragment.mAdapter.notifyItemChanged(index);
									}
								}
								fragment.isUpdate = false;
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			, params);
	}

	private void loadData() {
		HashMap<String, String> params = new HashMap<>();
		// A page index pushed below zero by the failure decrements restarts the list: page 0 is
		// requested and the old rows are dropped.
		if (mPage < 0) {
			mPage = 0;
			mData.clear();
		}
		params.put("adjustIds", adjustIds);
		if (TextUtils.isEmpty(adjustIds)) {
			params.put("userId", userId);
		}
		params.put("page", String.valueOf(mPage));
		params.put("adjustType", "1");//1换课2代课
		OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/adjustCourse/adjustCourselist",
			new OkHttpClientManager.ResultCallback<String, ExChangeSchedeuleLogFragment>(new WeakReference<>(this)) {
				@Override
				public void onError(WeakReference<ExChangeSchedeuleLogFragment> fragmentWeakReference, Request request, Exception e) {
					ExChangeSchedeuleLogFragment fragment = null;
					if (fragmentWeakReference != null) {
						fragment = fragmentWeakReference.get();
					}
					if (fragment != null) {
						// Stepping back undoes the increment from onLoadMore, so the same page is
						// requested next time, and the loading indicator is stopped.
						fragment.mPage--;//减页数
						fragment.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
					}
				}

				@Override
				public void doRightResponse(String result, JSONObject jsonObject) {

				}

				@Override
				public void onResponse(WeakReference<ExChangeSchedeuleLogFragment> fragmentWeakReference, String response) {
					ExChangeSchedeuleLogFragment fragment = null;
					if (fragmentWeakReference != null) {
						fragment = fragmentWeakReference.get();
					}
					try {
						if (fragment != null) {
							JSONObject jsonObject = new JSONObject(response);
							if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
								// The indicator is stopped as soon as the top-level status is
								// success, before the body is parsed.
								fragment.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
								Gson gson = new Gson();
								ExchangeSchedeuleBean schedeuleBean = gson.fromJson(response, ExchangeSchedeuleBean.class);
								if (schedeuleBean == null) {
									fragment.mPage--;//减页数
									//err出错
									return;
								}
								if (Constant.ResponseStatus.SUCCE.ordinal()
									== schedeuleBean.getStatus()) {
									fragment.dealSchedeule(schedeuleBean.getReturnValue());
								} else {
									fragment.mPage--;//减页数
								}
							} else {
								// A non-success status and a JSON parse failure both go through
								// onError, so both also step mPage back.
								onError(fragmentWeakReference, null, null);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						onError(fragmentWeakReference, null, e);
					}
				}
			}, params);
	}

	/**
	 * Appends one page of rows to mData. When the page has no rows, it steps mPage back and
	 * chooses the empty or content state by whether any rows were loaded earlier. For example, an
	 * empty first page shows the empty view, while an empty third page keeps the rows already
	 * shown.
	 */
	private void dealSchedeule(ExchangeSchedeuleBean.ReturnValuebean returnValue) {
		if (returnValue == null) {
			mPage--;//减页数
			return;
		}
		List<ExchangeSchedeuleBean.ReturnValuebean.ListVobean> list = returnValue.getListVo();
		if (list == null || list.size() == 0) {
			mPage--;//减页数
			if (mData.size() == 0) {
				//空的
				showEmptyView(null);
			} else {
				showContentView(null);
			}
		} else {
			// Rows are appended, so pages pile up until onRefresh clears mData.
			mData.addAll(list);
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRefresh() {
		// Resets to page 0 and empties the list before reloading, so the first page is not
		// appended to stale rows.
		mPage = 0;
		mData.clear();
		mAdapter.notifyDataSetChanged();
		loadData();
	}

	@Override
	public void onLoadMore() {
		// Advances before loading. A failed or empty response decrements it back.
		mPage++;
		loadData();
	}

	@Override
	public void startRefresh(boolean isScrollToBottom) {

	}

	@Override
	protected int getPullRefreshLayoutID() {
		// No pull-refresh layout id is given to the base class. Refreshing runs through
		// pullLoadMoreRecyclerView, whose listener was set to this fragment in initData.
		return 0;
	}

	@Override
	protected int getStateLayoutID() {
		return R.id.state_layout;
	}

	@Override
	protected void setListener() {

	}
}
