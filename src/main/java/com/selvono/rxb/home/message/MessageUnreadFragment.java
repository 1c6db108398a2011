package com.selvono.rxb.home.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.selvono.rxb.R;

/**
 * The "not yet read / confirmed" tab of a sent notice (MessageFragment): the read tab's list
 * (MessageReadedFragment: schoolFamily/queryUnReadListNew, page by page) asked for the recipients
 * who have not read it (isRead 0), a tap on a phone number dialling it. After each page the tab
 * counts are updated: the unread ones listed so far and the notice's read count.
 */
public class MessageUnreadFragment extends MessageReadedFragment {

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.text_tel && position < mStudentDatas.size()) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mStudentDatas.get(position).getUserPhone())));
            }
        });
    }

    @Override
    protected String readFlag() {
        return "0";//查询未读
    }

    /** Adds the page's rows (as the read tab does), then updates the tab counts. */
    @Override
    public void setList(String result) {
        super.setList(result);
        if (mCountListener != null) {
            mCountListener.updateCount(mStudentDatas.size(), messageBean.getReadCount());
        }
    }
}
