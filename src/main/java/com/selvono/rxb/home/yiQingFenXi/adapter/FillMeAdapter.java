/*
 * Binds each questionnaire entry into item_fill_form_me. Each row shows the title, the creator
 * after a "发布人：" label (with "无" when the creator is empty) and the creation time reformatted for
 * display. The list starts empty and is filled through the base adapter.
 */
package com.selvono.rxb.home.yiQingFenXi.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.yiQingFenXi.activity.QuestionnaireListJsonReturnValue;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class FillMeAdapter extends MyBaseRecyclerAdapter<QuestionnaireListJsonReturnValue> {
    public FillMeAdapter() {
        super(R.layout.item_fill_form_me, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionnaireListJsonReturnValue item) {
        helper.setText(R.id.item_fill_form_title_tv, item.getQuestionnaireTitle());
        helper.setText(R.id.item_fill_form_name_tv, "发布人："+(TextUtils.isEmpty(item.getCreator())?"无":item.getCreator()));


        // Expects English month abbreviations and a 12-hour clock with an AM/PM marker.
        // Locale.ENGLISH keeps parsing of both independent of the device language.
        DateFormat df = new SimpleDateFormat("MMM dd,yyyy hh:mm:ss aa", Locale.ENGLISH);
        Date d1 = null;
        try {
            // An empty string skips parsing, and a malformed one is logged; either way d1 stays
            // null.
            d1 = TextUtils.isEmpty(item.getCreateDate()) ? null : df.parse(item.getCreateDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A null date shows as blank. Otherwise the time is rewritten on a 24-hour clock with
        // numeric month, so 02:30:00 PM becomes 14:30:00.
        helper.setText(R.id.item_fill_form_time_tv, d1 == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d1));
    }
}
