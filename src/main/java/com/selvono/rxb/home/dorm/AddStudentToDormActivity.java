/*
 * Lets the user add students to one dormitory room, whose id and name arrive as intent extras. It
 * shows a paged two-column grid of students for the chosen class and, in search mode, a second
 * paged grid of keyword results. Both grids are filled from the presenter's loadSuccess callbacks,
 * which branch on a result code. A popup lists grades and then classes; picking a class resets
 * paging and reloads the student grid. Tapping an item's option button asks the presenter to add
 * that student, after a confirm dialog when the student already has a room, and a success removes
 * the item from the list it came from.
 */
package com.selvono.rxb.home.dorm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.mvp.layout.BaseActivity;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.attendance.adapter.AllResultAddAdapter;
import com.selvono.rxb.home.attendance.adapter.StuResultAddAdapter;
import com.selvono.rxb.home.attendance.bean.GradeListDataResp;
import com.selvono.rxb.home.attendance.dormitory.RemoveFromRoomDialog;
import com.selvono.rxb.home.contact.SearchEditText;
import com.selvono.rxb.home.evaluation.bean.search_student.ListVobean;
import com.selvono.rxb.home.evaluation.bean.search_student.SearchStudentBean;
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreMessageData;
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreReturnValue;
import com.selvono.rxb.util.GlideUtils;
import com.selvono.rxb.util.MMKVUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.view.StaticTextView.DisplayUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

/********************
 *
 * 为宿舍添加学生
 ********************
 */
public class AddStudentToDormActivity extends BaseActivity implements IViewInterface.IStudentCheckInView {

    @BindView(R.id.text_id)
    TextView                                         textId;
    @BindView(R.id.et_search_text)
    SearchEditText                                   mSearchEditText;
    @BindView(R.id.text_publish)
    TextView                                         textPublish;
    @BindView(R.id.btn_filter_class)
    TextView                                         mBtnFilterClass;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout                            mPtrClassicFrameLayout;
    @BindView(R.id.all_result_recyclerview)
    RecyclerView                                     mAllResultRecyclerview;
    @BindView(R.id.search_result_recyclerview)
    RecyclerView                                     mSearchResultRecyclerview;
    // 选择班级的弹窗
    private PopupWindow                              choosePopupWindow;
    // 显示所有学生的列表adapter
    private AllResultAddAdapter mAllResultAddAdapter;

    // 搜索结果列表
    private StuResultAddAdapter                      mSearchResultAdapter;
    /**
     * Flipped by the search/cancel button; it decides whether the search box and the search grid
     * are visible.
     */
    private boolean                                  isSearchMode;

    // 所有学生列表界面显示的数据
    private List<ListVobean>                         mAllStuBeanList    = new ArrayList<>();
    // 搜索学生列表界面显示的数据
    private List<ListVobean>                         mSearchStuBeanList = new ArrayList<>();
    // 年级列表adapter
    private MyBaseRecyclerAdapter<GradeListDataResp.GradeData> mGradeListAdapter;
    // 年级数据
    private List<GradeListDataResp.GradeData>                  mGradeDataList = new ArrayList<>();
    // 班级列表adapter
    private MyBaseRecyclerAdapter<PClassMoreReturnValue>                mClassListAdapter;
    // 班级数据
    private List<PClassMoreReturnValue>                                 mClassDataList = new ArrayList<>();
    // 用户选中的年级对应的列表索引
    private int                                                         mCheckedGradePosition;
    // 班级id
    private String mClassId = "0";
    /**
     * Read from the stored user info in initData and passed to every student and grade request.
     */
    private String                                                      mSchoolId;
    // 此dialog用来提示该学生已住在其它宿舍
    private RemoveFromRoomDialog                                        mRemoveFromRoomDialog;
    // 点击的 item 的索引值
    private int                                                         operateIndex       = -1;
    // 标志操作添加的是 搜索结果 还是全部结果
    private boolean                                                     operateSearch;   // 操作添加的是搜索结果
    private String                                                      mNewRoomName;    //点击的新的房间的名字
    private int                                                         mDormitoryId;    //宿舍id
    // 数据页码 从0开始
    private int page;
    /**
     * Page number of the next search request. It is reset to 0 for each new keyword and advances
     * only after a full page arrives.
     */
    private int searchPage;
    // 是否可以上拉加载更多数据
    private boolean shouldLoadMore = true;
    /**
     * False while a search page is on its way, and for good once a search page brings nine items
     * or fewer. The search scroll listener asks for more only while it is true.
     */
    private boolean shouldLoadSearch = true;
    // 搜索关键字
    private String mKeyWord;
    /**
     * Created in initData before any request is made; each request passes this activity as the
     * callback view.
     */
    private DormManagerPresenter mPresenter;
    private RecyclerView.OnScrollListener mOnScrollListener;

    @Override
    protected int getPullRefreshLayoutID() {
        // Points the base activity at the pull-to-refresh frame in this layout.
        return R.id.ptrClassicFrameLayout;
    }

    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    @Override
    protected void setListener() {
        // A new keyword starts over: old results are dropped, paging goes back to page 0 and
        // loading more is allowed again. The adapter is redrawn when the page 0 results reach
        // loadSuccess.
        mSearchEditText.setOnSearchClickListener((v, key) -> {
            mSearchStuBeanList.clear();
            searchPage = 0;
            shouldLoadSearch = true;
            mKeyWord = key;
            mPresenter.searchStudentByKey(mSchoolId,key,searchPage+"",this);
        });
        mSearchResultAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ListVobean listVobean = mSearchStuBeanList.get(position);
            if (view.getId() == R.id.tv_option) {
                // Records which list and which position were tapped, so the add result in
                // loadSuccess removes the right item.
                operateSearch = true;
                operateIndex=position;
                // A stored value of 1 skips the confirmation. A student with no room name is
                // always added directly.
                int showPlaceDialog = MMKVUtil.Companion.getDefault().getInt("is_show_place_dialog", 0);
                int shouldRemove = MMKVUtil.Companion.getDefault().getInt("is_show_remove_dialog", 0);
                // The current location is joined with dashes, so building "A", floor "3" and room
                // "302" show as "A-3-302" beside the new room name.
                if (!TextUtils.isEmpty(listVobean.getDormitoryRoomName()) && showPlaceDialog != 1) {
                    mRemoveFromRoomDialog = new RemoveFromRoomDialog(
                            context, listVobean.getStudentName(),
                            listVobean.getDormitoryBuildingName() + "-" +
                                    listVobean.getDormitoryFloorName() + "-" +
                                    listVobean.getDormitoryRoomName(), mNewRoomName, true);
                    mRemoveFromRoomDialog.show();
                    // On this path the add request is sent from the dialog's confirm callback
                    // rather than right away.
                    mRemoveFromRoomDialog.setOnSureListener(
                            () ->
                                    mPresenter.addStudent2Dorm(mDormitoryId+"", listVobean.getStudentId()+"",this)
                    );
                } else {
                    mPresenter.addStudent2Dorm(mDormitoryId+"", listVobean.getStudentId()+"",this);
                }


            }
        });
        // Same flow as the search grid, but operateSearch is false, so a successful add removes
        // the item from mAllStuBeanList.
        mAllResultAddAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ListVobean listVobean = mAllStuBeanList.get(position);
            if (view.getId() == R.id.tv_option) {
                operateSearch = false;
                operateIndex=position;
                int showPlaceDialog = MMKVUtil.Companion.getDefault().getInt("is_show_place_dialog", 0);
                if (!TextUtils.isEmpty(listVobean.getDormitoryRoomName()) && showPlaceDialog != 1) {
                    mRemoveFromRoomDialog = new RemoveFromRoomDialog(
                              context, listVobean.getStudentName(),
                            listVobean.getDormitoryBuildingName() + "-" +
                                    listVobean.getDormitoryFloorName() + "-" +
                                    listVobean.getDormitoryRoomName(), mNewRoomName, true);
                    mRemoveFromRoomDialog.show();
                    mRemoveFromRoomDialog.setOnSureListener(
                            () -> {
                                    mPresenter.addStudent2Dorm(mDormitoryId+"", listVobean.getStudentId()+"",this);
                            }
                    );
                } else {
                    mPresenter.addStudent2Dorm(
                            mDormitoryId+"", listVobean.getStudentId()+"",this);
                }
            }
        });
        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == manager.getItemCount() - 1) {
                    XLog.d("load more data! page=" + page);
                    refreshAllResult();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        // 上拉加载
        mAllResultRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Set from the sign of dx in onScrolled: true only while the last scroll step moved
            // right.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast holds because the GridLayoutManager set in initData is a
                // LinearLayoutManager.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                // Ask for the next page only when scrolling stops with the last item fully visible
                // and the previous response was a full page, not while that page is on its way.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == manager.getItemCount() - 1 && shouldLoadMore) {
                    XLog.d("load more data! page=" + page);
                    // Cleared before the request so that repeated idle events cannot ask for the
                    // same page twice. loadSuccess or loadError sets it back.
                    shouldLoadMore = false;
                    refreshAllResult();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx > 0) {
                    //大于0表示，正在向右滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0 表示停止或向左滚动
                    isSlidingToLast = false;
                }
            }
        });
        mSearchResultRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                // Same check for the search grid, using the last keyword and searchPage, and
                // guarded by shouldLoadSearch.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == manager.getItemCount() - 1 && shouldLoadSearch) {
                    XLog.d("load more data! page=" + searchPage);
                    shouldLoadSearch = false;
                    mPresenter.searchStudentByKey(mSchoolId,mKeyWord,searchPage+"",AddStudentToDormActivity.this);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    @Override
    public void startRefresh(boolean animation) {
        XLog.d("下拉刷新");
        // Pull-to-refresh restarts from page 0. The list is cleared and redrawn first so that the
        // grid is empty before page 0 is appended to it.
        page = 0;
        shouldLoadMore = true;
        mAllStuBeanList.clear();
        mAllResultAddAdapter.notifyDataSetChanged();
        refreshAllResult();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showStatusBar();
        textId.setText("添加学生");
        textPublish.setText("搜索");
        mPresenter = new DormManagerPresenter(this);
        // The extras are optional. Without them the room name stays null and the dormitory id
        // stays 0.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            mNewRoomName = bundle.getString("new_room_name");
            mDormitoryId = bundle.getInt("dormitoryId");
            XLog.d("mNewRoomName = " + mNewRoomName);
        }

        // 显示所有的学生列表
        mAllResultAddAdapter = new AllResultAddAdapter(R.layout.item_chenge_student, mAllStuBeanList);
        // Two columns. The scroll listeners find the last item through this manager.
        mAllResultRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        mAllResultRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mAllResultRecyclerview.setAdapter(mAllResultAddAdapter);
        mAllResultAddAdapter.setEmptyView(R.layout.empty, mAllResultRecyclerview);
        // 展示搜索结果
        mSearchResultAdapter = new StuResultAddAdapter(R.layout.item_chenge_student, mSearchStuBeanList);
        mSearchResultRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        mSearchResultRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mSearchResultAdapter.setEmptyView(R.layout.empty, mSearchResultRecyclerview);
        mSearchResultRecyclerview.setAdapter(mSearchResultAdapter);
        initPopupChooseView();
        // The school id must be set before refreshAllResult and getGradeList below send it.
        mSchoolId = SharePareUtil.INSTANCE.getUserInfo(this).getSchoolId();
        refreshAllResult();
        mPresenter.getGradeList(mSchoolId,this);

    }

    /******
     * 初始化PopupWindow
     *****/
    private void initPopupChooseView() {
        // Built once here and reused each time the filter button drops it down.
        choosePopupWindow = new PopupWindow(context);
        @SuppressLint("InflateParams")
        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_dialog_select_class, null);
        RecyclerView mClassListView = popupView.findViewById(R.id.mClassListView);
        RecyclerView mGradeListView = popupView.findViewById(R.id.mGradeListView);
        // 自定义view添加到 popupWindow
        choosePopupWindow.setContentView(popupView);
        choosePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        choosePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        choosePopupWindow.setAnimationStyle(R.style.WindowStyle);
        choosePopupWindow.setOutsideTouchable(true);
        // This later width call replaces MATCH_PARENT, so the popup takes the display width.
        choosePopupWindow.setWidth(DisplayUtils.getDisplayWidth());
        mGradeListView.setLayoutManager(new LinearLayoutManager(this));
        mGradeListView.setItemAnimator(new DefaultItemAnimator());
        mClassListView.setLayoutManager(new LinearLayoutManager(this));
        mClassListView.setItemAnimator(new DefaultItemAnimator());

        // 设置适配器
        mGradeListAdapter =
                new MyBaseRecyclerAdapter<GradeListDataResp.GradeData>(R.layout.item_new_type_layout, mGradeDataList) {
                    @Override
                    protected void convert(BaseViewHolder helper, GradeListDataResp.GradeData item) {
                        helper.setText(R.id.radio2, item.getGradeName());
                        // mCheckedGradePosition starts at 0, so the first grade shows as checked.
                        // That matches the class list fetched for grade 0 when the grades arrive.
                        helper.setChecked(R.id.radio2, mCheckedGradePosition == helper.getAdapterPosition());
                    }
                };
        // 监听点击事件
        mGradeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the grade that is already checked does nothing. Otherwise the old and new
            // rows are redrawn, the class list is emptied, and the new grade's classes are
            // requested and appended under code 80016.
            if (mCheckedGradePosition != position) {
                int tempoposition = mCheckedGradePosition;
                mCheckedGradePosition = position;
                adapter.notifyItemChanged(tempoposition);
                adapter.notifyItemChanged(mCheckedGradePosition);
                mClassDataList.clear();
                mClassListAdapter.notifyDataSetChanged();
                mPresenter.getClassListByGradeId(mGradeDataList.get(position).getGradeId(),this);
            }
        });
        mGradeListView.setAdapter(mGradeListAdapter);

        // 设置班级数据适配器
        mClassListAdapter = new MyBaseRecyclerAdapter<PClassMoreReturnValue>(R.layout.item_dorm_add_student_class, mClassDataList) {
            @Override
            protected void convert(BaseViewHolder helper, PClassMoreReturnValue item) {
                helper.setText(R.id.textStu, item.getClassName());
                helper.setText(R.id.textClass, "学生"+item.getStudentNum()+"人");
                helper.setGone(R.id.btnApply,false);
                GlideUtils.loadAvatar(context, item.getClassUrl(), helper.getView(R.id.imgStu));
            }
        };
        // 监听点击事件
        mClassListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Picking a class closes the popup, empties both grids, resets the student paging and
            // stores the class id. mClassId is "0" until a class has been picked.
            XLog.d("点击班级：" + mClassDataList.get(position).getClassName());
            mBtnFilterClass.setText(mClassDataList.get(position).getClassName());
            choosePopupWindow.dismiss();
            mSearchStuBeanList.clear();
            mSearchResultAdapter.notifyDataSetChanged();
            mAllStuBeanList.clear();
            mAllResultAddAdapter.notifyDataSetChanged();
            page=0;
            shouldLoadMore = true;
            mClassId= mClassDataList.get(position).getClassId()+"";
            refreshAllResult();
        });
        mClassListView.setAdapter(mClassListAdapter);
    }

    /**
     * 搜索所有学生数据
     **/
    private void refreshAllResult() {
        // Requests page `page` of students for the school and class. The response comes back as
        // code 80013 and is appended in loadSuccess.
        mPresenter.searchAllStudent(mSchoolId, mClassId, page, this);
    }

    @OnClick({R.id.text_publish,R.id.btn_filter_class,R.id.text_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_filter_class:
                if (choosePopupWindow != null) {
                    choosePopupWindow.showAsDropDown(mBtnFilterClass);
                }
                break;
            case R.id.text_id:
                finish();
                break;
            case R.id.text_publish:
                // Each click flips the mode. Leaving search hides the keyboard and clears the
                // results, but mKeyWord and searchPage stay as they are until the next search.
                isSearchMode = !isSearchMode;
                mSearchEditText.setVisibility(isSearchMode?View.VISIBLE:View.GONE);
                mSearchResultRecyclerview.setVisibility(isSearchMode?View.VISIBLE:View.GONE);
                textId.setVisibility(isSearchMode?View.GONE:View.VISIBLE);
                textPublish.setText(isSearchMode?"取消":"搜索");
                if (!isSearchMode) {
                    hidekeyboard();
                    mSearchStuBeanList.clear();
                    mSearchResultAdapter.notifyDataSetChanged();
                }
                break;
            default:break;
        }
    }

    @Override
    public void loadError(int url, String e) {
        // The page that failed may be asked for again.
        if (url == 80013) shouldLoadMore = true;
        if (url == 80012) shouldLoadSearch = true;
        ToToast(e);
    }
    @Override
    public void loadSuccess(Object result, int url) {
        if (url == 80012) {// 刷新搜索结果
            final SearchStudentBean searchStudentBean = (SearchStudentBean) result;
            List<ListVobean> list = searchStudentBean.getReturnValue().getListVo();
            XLog.d("更新搜索的list=" + list.size());
            mSearchStuBeanList.addAll(list);
            // More than nine items counts as a full page. With 10 items searchPage goes from 0 to
            // 1 and another request is allowed; with 9 or fewer, loading stops and a toast says
            // all data is loaded.
            if (9 < list.size()) {
                mSearchResultAdapter.loadMoreComplete();
                searchPage++;
                shouldLoadSearch = true;
            } else {
                shouldLoadSearch=false;
                mSearchResultAdapter.setEnableLoadMore(false);
                mSearchResultAdapter.loadMoreEnd();
                ToToast("数据已加载全部");
            }
            mSearchResultAdapter.notifyDataSetChanged();
        } else if (url == 80013) {// 全部学生数据
            final SearchStudentBean searchStudentBean = (SearchStudentBean) result;
            final List<ListVobean> list = searchStudentBean.getReturnValue().getListVo();
            mAllStuBeanList.addAll(list);
            XLog.d("size=" + list.size());
            // Same rule for the student grid: 10 items move page from 0 to 1 and re-enable
            // shouldLoadMore, while 9 or fewer stop loading more.
            if (9 < list.size()) {
                // 加载下一页的内容
                mAllResultAddAdapter.loadMoreComplete();
                page++;
                shouldLoadMore = true;
            } else {
                ToToast("数据已加载全部");
                shouldLoadMore = false;
                mAllResultAddAdapter.setEnableLoadMore(false);
                mAllResultAddAdapter.loadMoreEnd();
            }
            hideDiaLogView();
            mAllResultAddAdapter.notifyDataSetChanged();
        } else if (url == 80014) {// 学生已添加到宿舍
            ToToast("添加成功");
            // operateSearch and operateIndex were set when the option button was tapped, and they
            // pick the list and row to drop.
            if (operateSearch) {
                mSearchStuBeanList.remove(operateIndex);
                mSearchResultAdapter.notifyDataSetChanged();
            } else {
                mAllStuBeanList.remove(operateIndex);
                mAllResultAddAdapter.notifyDataSetChanged();
            }
        }else if (url == 80015) {// 获取年级
            XLog.d("年级数据:"+result.toString());
            GradeListDataResp gradeListDataResp = (GradeListDataResp) result;
            mGradeDataList.addAll(gradeListDataResp.getReturnValue());
            mGradeListAdapter.notifyDataSetChanged();
            // With grades present, the classes of the first grade are requested so the popup's
            // class list matches the checked grade at position 0.
            if (!mGradeDataList.isEmpty()) {
                mPresenter.getClassListByGradeId(mGradeDataList.get(0).getGradeId(),this);
            }
        }else if (url == 80016) {// 获取班级
            XLog.d("班级数据:"+result.toString());
            PClassMoreMessageData moreMessageData = (PClassMoreMessageData) result;
            // An empty or null class list leaves the shown classes unchanged.
            if(CollectionUtils.isNotEmpty(moreMessageData.getReturnValue())){
                mClassDataList.addAll(moreMessageData.getReturnValue());
                mClassListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRemoveFromRoomDialog != null) {
            mRemoveFromRoomDialog.dismiss();
        }
        // choosePopupWindow is built in initData, so it exists by the time the activity is
        // destroyed.
        if (choosePopupWindow.isShowing()) {
            choosePopupWindow.dismiss();
        }
        mSearchStuBeanList.clear();
        mAllStuBeanList.clear();
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this activity; its views are bound by the ViewBinding class.
        return R.layout.acivity_add_stu_to_dorm;
    }
}
