/*
 * Shows one student's sign-in addresses and, when a student record comes in the intent, lets the
 * user add, amend or delete them. initData fills the header, asks DormManagerPresenter for the
 * list and binds the adapter, and every reply comes back through loadSuccess keyed by a type code.
 * Add and amend first open ChooseAddressActivity for a result, and onActivityResult turns the
 * returned address and coordinates into a presenter call. Each successful add, delete or amend
 * clears the list and fetches it again. Without a student record the page is read-only and is
 * keyed only by a mobileId extra.
 */
package com.selvono.rxb.home.sxpq;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.layout.BaseActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.beans.StudentAllSignResp;
import com.selvono.rxb.home.beans.WorkedStuResp;
import com.selvono.rxb.home.dorm.DormManagerPresenter;
import com.selvono.rxb.new_pages.utils.Toast;
import com.selvono.rxb.util.GlideUtils;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.sxpq.home.company_manager.activity.ChooseAddressActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生就业界面
 */
public class StudentCompanyAddressActivity extends BaseActivity implements IViewInterface.IStudentCheckInView {
    @BindView(R.id.user_head)
    CircleImageView mUserHead;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.user_job)
    TextView mUserJob;
    @BindView(R.id.user_company)
    TextView mUserCompany;
    @BindView(R.id.tv_common_title)
    TextView mPageName;
    @BindView(R.id.btn_add)
    TextView mBtnAdd;
    @BindView(R.id.user_address_list)
    RecyclerView mRecyclerView;

    /**
     * Rows shown by mAddressAdapter, which is notified after each change. Every refetch path
     * clears this list before asking again, because the list-reply branch only appends with
     * addAll; without the clear, rows would be duplicated.
     */
    private List<StudentAllSignResp.SignAddressData> mSignAddressDataList = new ArrayList<>();
    private MyBaseRecyclerAdapter<StudentAllSignResp.SignAddressData> mAddressAdapter;

    /**
     * Taken from the intent, or in read-only mode a bare record holding only the mobileId, so it
     * is non-null once initData has run. Its mobileId keys every list request.
     */
    private WorkedStuResp.WorkedStuData mStuData;
    private DormManagerPresenter mPresenter;
    /**
     * Id of the row whose delete or amend button was tapped last. It is set before the picker
     * opens, so the 10001 branch of onActivityResult knows which address to amend.
     */
    private int curCheckSignAddressId;
    /**
     * True only when a student record was passed in. False hides the row buttons and makes each
     * list reply send the notify_get_success broadcast.
     */
    private boolean showShowEdit = true;
    /**
     * Forwarded to the add and amend calls; null when the intent has no classId extra.
     */
    private String classId;

    @Override
    public void startRefresh(boolean mIsLoadMore) {

    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_company_address;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter gets this activity as its view, so replies arrive in loadSuccess and
        // loadError.
        mPresenter = new DormManagerPresenter(this);

        // Same key that WorkedStudentsDialog uses when it opens this page.
        mStuData = (WorkedStuResp.WorkedStuData) getIntent().getSerializableExtra("student_info");
        classId = getIntent().getStringExtra("classId");
        if (mStuData != null) {
            mUserJob.setText(mStuData.getJobName());
            mPageName.setText(mStuData.getStudentName());
            mUserName.setText(mStuData.getStudentName());
            mUserCompany.setText(mStuData.getCompanyName());
            GlideUtils.loadAvatar(context, mStuData.getHeadImageUrl(), mUserHead);
            mBtnAdd.setText("新增地址");
        } else {
            //没有学生信息时只显示签到地址列表，不可编辑
            showShowEdit = false;

            mBtnAdd.setText("");
            mPageName.setText("签到地址");
            mUserName.setVisibility(View.GONE);
            mUserJob.setVisibility(View.GONE);
            mUserCompany.setVisibility(View.GONE);
            mUserHead.setVisibility(View.GONE);
            // Bare record so that later getMobileId calls need no null checks.
            mStuData = new WorkedStuResp.WorkedStuData();
            // mobileId arrives as text and must be present and numeric, otherwise parseInt throws.
            int mobileId = Integer.parseInt(getIntent().getStringExtra("mobileId"));
            mStuData.setMobileId(mobileId);
        }

        // First fetch; the list is still empty, so the reply's addAll fills it from zero.
        mPresenter.getStudentAllSignList(mStuData.getMobileId(), this);

        mAddressAdapter = new MyBaseRecyclerAdapter<StudentAllSignResp.SignAddressData>(R.layout.item_company_address, mSignAddressDataList) {
            @Override
            protected void convert(BaseViewHolder holder, StudentAllSignResp.SignAddressData item) {
                // Row title is the fixed label followed by the holder's layout position.
                holder.setText(R.id.item_address_1, "签到地址" + holder.getLayoutPosition());
                holder.setText(R.id.item_address_detail, item.getSignAddress());
                // Both buttons are registered as child clicks so the listener below receives them;
                // read-only mode hides them instead of unregistering them.
                holder.addOnClickListener(R.id.item_btn_delete);
                holder.addOnClickListener(R.id.item_btn_amend);
                if (!showShowEdit) {
                    holder.setVisible(R.id.item_btn_delete, false);
                    holder.setVisible(R.id.item_btn_amend, false);
                }
            }
        };

        // The id is stored for any child click before the branch, because the amend path only
        // reads it later, when the picker result arrives.
        mAddressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            curCheckSignAddressId = mSignAddressDataList.get(position).getSignAddressId();
            switch (view.getId()) {
                case R.id.item_btn_delete:
                    // Nothing is sent until the positive button is pressed; the negative button
                    // just closes the dialog.
                    new AlertDialog.Builder(context).setMessage("删除" + mStuData.getStudentName() + "的实习地址\n" + mSignAddressDataList.get(position).getSignAddress())
                            .setTitle("删除提示").setNegativeButton("取消", null)
                            .setPositiveButton("确定删除", (di, which) -> {
                                di.dismiss();
                                mPresenter.deleteCompanyAddress(mSignAddressDataList.get(position).getSignAddressId(), this);
                            }).create().show();
                    break;
                case R.id.item_btn_amend:
                    // Request code 10001 tells onActivityResult to treat the picked place as an
                    // amendment of curCheckSignAddressId.
                    Router.newIntent(this).to(ChooseAddressActivity.class).requestCode(10001).launch();
                    break;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAddressAdapter);
    }

    @OnClick({R.id.tv_common_title, R.id.btn_add})
    public void onClick(View view) {
        // The title view acts as a back button; btn_add opens the picker under request code 10000,
        // which onActivityResult treats as an add.
        switch (view.getId()) {
            case R.id.tv_common_title:
                finish();
                break;
            case R.id.btn_add:
                Router.newIntent(this).to(ChooseAddressActivity.class).requestCode(10000).launch();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadSuccess(Object o, int type) {
        // 80021 carries the StudentAllSignResp list; 80022, 80023 and 80024 each show a toast,
        // clear the list and refetch, so the 80021 branch rebuilds it. Example: after deleting one
        // of three addresses, the list drops to zero rows and is refilled with the two rows
        // returned.
        if (type == 80022) {
            Toast.show("成功添加签到地址");
            mSignAddressDataList.clear();
            mPresenter.getStudentAllSignList(mStuData.getMobileId(), this);
        } else if (type == 80021) {
            StudentAllSignResp resp = (StudentAllSignResp) o;
            List<StudentAllSignResp.SignAddressData> signAddressData = resp.getReturnValue().getListVo();
            // An empty or null reply still notifies the adapter, so rows cleared before the
            // refetch vanish from the screen.
            if (signAddressData == null || signAddressData.isEmpty()) {
                Toast.show("当前公司没有签到地址");
                mAddressAdapter.notifyDataSetChanged();
            } else {
                mSignAddressDataList.addAll(signAddressData);
                mAddressAdapter.notifyDataSetChanged();
            }
            // In read-only mode the broadcast goes out after every list reply, including an empty
            // one.
            if (!showShowEdit) {
                Intent intent = new Intent("notify_get_success");
                context.sendBroadcast(intent);
            }

        } else if (type == 80023) {
            Toast.show("成功删除签到地址");
            mSignAddressDataList.clear();
            mPresenter.getStudentAllSignList(mStuData.getMobileId(), this);
        } else if (type == 80024) {
            Toast.show("成功修改签到地址");
            mSignAddressDataList.clear();
            mPresenter.getStudentAllSignList(mStuData.getMobileId(), this);
        }
    }

    @Override
    public void loadError(int type, String errorMsg) {
        // Any failure only shows the message; the list keeps whatever it held.
        Toast.show(errorMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only a missing data intent stops the call. Missing
        // coordinates default to 0.0, and the user id comes from the stored user info.
        if (requestCode == 10000) { //添加新的地址
            if (data == null || mStuData == null) {
                return;
            }
            String address = data.getStringExtra("companyAddress");
            double longitude = data.getDoubleExtra("longitude", 0.0);
            double latitude = data.getDoubleExtra("latitude", 0.0);
            int userId = SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext()).getSchoolUserId();

            mPresenter.addNewCompanyAddress(classId, mStuData.getMobileId(), userId, latitude, longitude,
                    address, this);

        } else if (requestCode == 10001) { //修改地址
            if (data == null || mStuData == null) {
                return;
            }
            String address = data.getStringExtra("companyAddress");
            double longitude = data.getDoubleExtra("longitude", 0.0);
            double latitude = data.getDoubleExtra("latitude", 0.0);
            int userId = SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext()).getSchoolUserId();
            // Uses the id saved by the last row-button tap, not anything from the picker result.
            mPresenter.amendCompanyAddress(classId, mStuData.getMobileId(), userId, curCheckSignAddressId, latitude, longitude,
                    address, this);
        }
    }
}
