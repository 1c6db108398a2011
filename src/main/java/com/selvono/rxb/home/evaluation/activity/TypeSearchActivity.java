/*
 * Lets the user pick one offense entry, grouped by bonus/malus category, and hands it back to the
 * caller as an activity result. Data come from the injected TypeSearchPresenter. initData and the
 * search button call loadData with the school id and the typed name, and loadSuccess refills the
 * category ListView and, for the first category, the RecyclerView of entries. Tapping a category
 * swaps the entry list. Tapping an entry stores it in checkPersonBean and copies the category's id
 * and label onto it when that id is nonzero. Confirm returns the entry under the "resultBean"
 * extra; cancel closes with no result set.
 */
package com.selvono.rxb.home.evaluation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.MyApplication;
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.MyListAdapter;
import com.selvono.rxb.home.evaluation.bean.PunishTypeBean.OffenseInfo;
import com.selvono.rxb.home.evaluation.bean.PunishTypeBean.PunishTypeBean;
import com.selvono.rxb.home.evaluation.bean.PunishTypeBean.ReturnValue;
import com.selvono.rxb.home.evaluation.presenter.TypeSearchPresenter;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.flyn.Eyes;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class TypeSearchActivity extends BaseMVPActivity<IViewInterface.TypeSearchActivityIView, TypeSearchPresenter> implements IViewInterface.TypeSearchActivityIView {

    @Inject
    TypeSearchPresenter mPresenter;

    @BindView(R.id.listView)
    ListView personClassListView;


    @BindView(R.id.personEditSearch)
    EditText personEditSearch;
    @BindView(R.id.btn_to_search)
    Button btn_to_search;

    @BindView(R.id.text_cancle)
    TextView text_cancle;
    @BindView(R.id.text_confim)
    TextView text_confim;

    /**
     * Wraps personClasslist itself, so that list is changed in place and then notified, never
     * replaced.
     */
    private MyListAdapter<ReturnValue> personClassListAdapter;
    /**
     * Entries of the currently checked category. The recycler adapter holds this same list, which
     * is why it is only cleared and refilled.
     */
    private List<OffenseInfo> personRecyclerDatasList;
    private MyBaseRecyclerAdapter<OffenseInfo> personRecyclerAdpter;
    /**
     * Name filter sent with every load; empty on the first load, so that load is unfiltered by
     * name.
     */
    private String offenseName = "";
    /**
     * The tapped entry, or null until one is tapped; confirm returns this object.
     */
    private OffenseInfo checkPersonBean;
    private MyListAdapter personGradeListAdapter;
    private ArrayList<ReturnValue>personClasslist =new ArrayList<>();
    /**
     * Read once in initData from the stored user info and reused by every later search.
     */
    private String schoolId = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_type_search;
    }

    @Override
    public void loadError(String msg) {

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
    protected TypeSearchPresenter mPresenterCreate() {
        // Injection fills mPresenter, so the field can only be returned after inject(this)
        // completes.
        DaggerDaggerCompcoent.builder().appCompcoent(((MyApplication) getApplication()).getAppCompcoent())
                .build().inject(this);
        return mPresenter;
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //状态栏颜色
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary));
        // Must exist before initView, which passes this list to the recycler adapter's
        // constructor.
        personRecyclerDatasList = new ArrayList<>();
        initView();
         // The school id must be set before the first loadData call that uses it.
         schoolId = SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext()).getSchoolId();
        mPresenter.loadData(schoolId, offenseName);
    }

    @Override
    public void loadSuccess(PunishTypeBean msg) {
        // Both lists are cleared first, so a null response leaves both views empty.
        personClasslist.clear();
        personRecyclerDatasList.clear();
        if (msg!=null){
            personClasslist.addAll(msg.getReturnValue());
            if (personClasslist!=null&&personClasslist.size()>0) {
                // Checking row 0 keeps getCheckedItemPosition in step with the entries shown,
                // which the entry click handler relies on. For example, a response with categories
                // A and B shows A's entries with A checked.
                personClassListView.setItemChecked(0, true);
                personRecyclerDatasList.addAll(personClasslist.get(0).getOffenseInfos());
            }

        }

        personClassListAdapter.notifyDataSetChanged();
        personRecyclerAdpter.notifyDataSetChanged();
    }




    @Override
    protected void setListener() {


    }

    /**
     * The three buttons are told apart by view id.
     */
    @OnClick({R.id.btn_to_search, R.id.text_confim, R.id.text_cancle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_to_search:
               // The typed text is kept in offenseName, so it stays the filter until the next
               // search replaces it.
               offenseName= personEditSearch.getText().toString();
                mPresenter.loadData(schoolId,offenseName);
                break;
            case R.id.text_confim:
                Intent intent = new Intent();
                // Confirm needs a selection; without one it shows a prompt and the activity stays
                // open.
                if (checkPersonBean != null) {
                    intent.putExtra("resultBean", checkPersonBean);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showMessage("请选择奖惩信息");
                    return;
                }
                break;
            case R.id.text_cancle:
                finish();
                break;
        }
    }

    private void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        personClassListAdapter = new MyListAdapter<ReturnValue>(personClasslist, context) {

            @Override
            public void setText(CheckedTextView item, ReturnValue classVosbean) {
                // Each category row shows the category's bonus/malus label.
                item.setText(classVosbean.getBonusOrMalus());
            }
        };
        personClassListView.setAdapter(personClassListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));


        personRecyclerAdpter = new MyBaseRecyclerAdapter<OffenseInfo>(R.layout.item_type_search, this.personRecyclerDatasList) {

            @Override
            protected void convert(BaseViewHolder helper, OffenseInfo item) {
                // Shows the sub-type name, and the score with an explicit sign and one decimal.
                // For example, 2.0 becomes "+2.0" and -0.5 becomes "-0.5"; the decimal separator
                // follows the default locale. The name is checked only for the very object held in
                // checkPersonBean. The score view is checked for negative scores.
                helper.setText(R.id.check, item.getSubTypeName());
                Double score = item.getScore();
                helper.setText(R.id.checkImage, String.format(Locale.getDefault(),"%+.1f",score));
                helper.setChecked(R.id.check, item==checkPersonBean);
                helper.setChecked(R.id.checkImage,score<0);
            }
        };
        recyclerView.setAdapter(personRecyclerAdpter);
        personClassListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Replaces the entries with those of the tapped category; checkPersonBean is left
                // unchanged.
                personRecyclerDatasList.clear();
                personRecyclerDatasList.addAll(personClasslist.get(position).getOffenseInfos());
                personRecyclerAdpter.notifyDataSetChanged();
            }
        });
        personRecyclerAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stays -1 when nothing was selected before, so no previous row is refreshed.
                int oldPosition = -1;
                if (checkPersonBean != null) {
                    oldPosition = checkPersonBean.getPosition();
                }
                checkPersonBean = personRecyclerDatasList.get(position);
                // The index is stored on the entry itself so the next tap can refresh this row.
                checkPersonBean.setPosition(position);
                // Reads the category currently checked in the ListView. A zero id leaves the
                // entry's own bonus/malus fields as they were.
                if(personClasslist.get(personClassListView.getCheckedItemPosition()).getBonusMalusId()!=0){
                    checkPersonBean.setBonusOrMalus(personClasslist.get(personClassListView.getCheckedItemPosition()).getBonusOrMalus());
                    checkPersonBean.setBonusMalusId(personClasslist.get(personClassListView.getCheckedItemPosition()).getBonusMalusId());
                }
                // The range check skips the refresh when the previous entry came from a longer
                // list. For example, old index 5 after switching to a category with three entries.
                if (oldPosition >= 0&&oldPosition<adapter.getItemCount()) {
                    adapter.notifyItemChanged(oldPosition);
                }
                // Redraws the new row so its check state follows checkPersonBean.
                adapter.notifyItemChanged(position);
            }
        });



    }


}
