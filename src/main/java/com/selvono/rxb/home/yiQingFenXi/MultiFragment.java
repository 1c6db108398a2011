package com.selvono.rxb.home.yiQingFenXi;

import android.widget.EditText;

import com.selvono.rxb.R;

/**
 * The options of a multiple-choice question while it is written: SingleFragment's option rows, any
 * number of them default answers, and the least and most number of options a reply must choose.
 */
public class MultiFragment extends SingleFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_multi;
    }

    @Override
    boolean singleDefault() {
        return false;
    }

    private String text(int id) {
        if (rootView == null) {
            return null;
        }
        EditText editText = rootView.findViewById(id);
        return editText.getText().toString().trim();
    }

    /** The least number of options to choose, as typed. */
    public String getLeastNum() {
        return text(R.id.et_least_num);
    }

    /** The most number of options to choose, as typed. */
    public String getMostNum() {
        return text(R.id.et_most_num);
    }

    /** The indexes of the default answers joined by ",", or null. */
    public String isFirstSelect() {
        return defaults();
    }
}
