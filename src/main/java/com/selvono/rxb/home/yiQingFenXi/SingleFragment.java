package com.selvono.rxb.home.yiQingFenXi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.MyApplication;
import cn.droidlover.xdroidmvp.mvp.CommenView;
import cn.droidlover.xdroidmvp.mvp.CommonPresenter;
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment;

import com.selvono.rxb.R;
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The options of a single-choice or drop-down question while it is written (AddReportItemActivity,
 * UpdateReportItemActivity): one row per option with its text, its care mark (chosen in
 * ChooseChareTypeActivity) and whether it is the default answer; "添加选项" adds a row and "删除"
 * removes one. The host reads the options with getCareType() and the default with getIsDefult().
 */
public class SingleFragment extends BaseMVPFragment<CommenView, CommonPresenter> {

    @Inject
    CommonPresenter mPresenter;

    /** The options as entered, kept apart from the views so that the host may set them before they are shown. */
    final List<Option> options = new ArrayList<>();

    static class Option {
        String value = "";
        String careType = "";
        boolean isDefault;
    }

    @Override
    protected CommonPresenter mPresenterCreate() {
        DaggerDaggerCompcoent.builder()
                .appCompcoent(((MyApplication) context.getApplication()).getAppCompcoent())
                .build()
                .inject(this);
        return mPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_single;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (options.isEmpty()) {
            options.add(new Option());
        }
        showOptions();
    }

    @Override
    protected void setListener() {
        rootView.findViewById(R.id.tv_add_option).setOnClickListener(v -> {
            options.add(new Option());
            showOptions();
        });
    }

    /** A single-choice question has one default answer; MultiFragment allows several. */
    boolean singleDefault() {
        return true;
    }

    /** Draws one row per option into the options list (if the view exists yet). */
    void showOptions() {
        if (rootView == null) {
            return;
        }
        LinearLayout list = rootView.findViewById(R.id.ll_options);
        list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(list.getContext());
        for (int i = 0; i < options.size(); i++) {
            final int position = i;
            final Option option = options.get(i);
            View row = inflater.inflate(R.layout.item_report_option, list, false);
            EditText value = row.findViewById(R.id.et_option_value);
            value.setText(option.value);
            value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    option.value = s.toString();
                }
            });
            TextView care = row.findViewById(R.id.tv_option_care);
            care.setText(TextUtils.isEmpty(option.careType) ? "选择标识" : option.careType);
            care.setOnClickListener(v -> ChooseChareTypeActivity.Companion.intentFromFragmentInto(this, position));
            CheckBox isDefault = row.findViewById(R.id.cb_option_default);
            isDefault.setChecked(option.isDefault);
            isDefault.setOnCheckedChangeListener((button, checked) -> {
                if (checked && singleDefault()) {
                    for (Option other : options) {
                        other.isDefault = false;
                    }
                }
                option.isDefault = checked;
                if (checked && singleDefault()) {
                    showOptions();
                }
            });
            row.findViewById(R.id.tv_option_delete).setOnClickListener(v -> {
                options.remove(option);
                showOptions();
            });
            list.addView(row);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            int position = data.getIntExtra("position", -1);
            if (position >= 0 && position < options.size()) {
                String careType = data.getStringExtra("careTypeName");
                options.get(position).careType = careType == null ? "" : careType;
                showOptions();
            }
        }
    }

    /**
     * The options with text: [0] their texts, [1] their care marks (empty where none), each joined
     * by "," in the same order; null when no option has text.
     */
    public String[] getCareType() {
        StringBuilder values = new StringBuilder();
        StringBuilder careTypes = new StringBuilder();
        for (Option option : options) {
            if (TextUtils.isEmpty(option.value.trim())) {
                continue;
            }
            if (values.length() > 0) {
                values.append(',');
                careTypes.append(',');
            }
            values.append(option.value.trim());
            careTypes.append(option.careType);
        }
        return values.length() == 0 ? null : new String[]{values.toString(), careTypes.toString()};
    }

    /** The indexes (among the options with text) of the default answers joined by ","; null when there is none. */
    String defaults() {
        StringBuilder indexes = new StringBuilder();
        int index = 0;
        for (Option option : options) {
            if (TextUtils.isEmpty(option.value.trim())) {
                continue;
            }
            if (option.isDefault) {
                if (indexes.length() > 0) {
                    indexes.append(',');
                }
                indexes.append(index);
            }
            index++;
        }
        return indexes.length() == 0 ? null : indexes.toString();
    }

    /** The index of the default answer among the options with text, or null. */
    public String getIsDefult() {
        return defaults();
    }

    /** Shows the options of a saved question in place of those entered. */
    public void setOldData(List<ReportItemDetailSelect> selectList) {
        options.clear();
        if (selectList != null) {
            for (ReportItemDetailSelect select : selectList) {
                Option option = new Option();
                option.value = select.getSelectValue() == null ? "" : select.getSelectValue();
                option.careType = select.getCareType() == null ? "" : select.getCareType();
                option.isDefault = select.isDefault() == 1;
                options.add(option);
            }
        }
        showOptions();
    }
}
