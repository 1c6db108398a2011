package com.selvono.rxb.home.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.R;
import com.selvono.rxb.home.beans.MailBean;
import com.selvono.rxb.home.message.Adapter.BaseViewHolder;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.util.SharePareUtil;

import java.util.ArrayList;

public class MailBoxDeleteAdater extends RecyclerView.Adapter {


    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Appends to the same list passed to the constructor, since the adapter keeps that list rather
     * than a copy, then redraws every row.
     */
    public void addAllData(ArrayList<MailBean> mList) {
        dataList.addAll(mList);
        notifyDataSetChanged();
    }

    private ArrayList<MailBean> dataList;
    private int mobiledId;
    private int powerId;

    public void clearData() {

        dataList.clear();

    }

    /**
     * mobiledId and powerId stay 0 when no user info is stored.
     */
    public MailBoxDeleteAdater(Context context, ArrayList<MailBean> dataList) {
        mContext = context;
        mInflater = LayoutInflater.from(context.getApplicationContext());
        this.dataList = dataList;
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context);
        if (userInfo != null) {
            powerId = SharePareUtil.INSTANCE.getMaxPower(context.getApplicationContext()).getPowerId();
            mobiledId = userInfo.getMobileId();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mInflater.inflate(R.layout.item_my_mail, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        MailBean mailBean = dataList.get(position);
        baseViewHolder.setText(R.id.text_content, mailBean.getContent());
        String sendName = mailBean.getSendName();
        // Mail sent by the current user shows "我". Other senders are shown as "匿名" for anonymous
        // mail unless powerId is 2, which always sees the real name.
        if (mobiledId == mailBean.getSendId()) {
            sendName = "我";

        } else {
            if (powerId != 2) {
                if (mailBean.getAnonymous() == 0) {
                    //0 匿名 1 不是匿名
                    sendName = "匿名";
                }

            }
        }
        baseViewHolder.setText(R.id.text_person, sendName);
        baseViewHolder.setText(R.id.text_time, mailBean.getCreateDate());
        baseViewHolder.setText(R.id.text_issuerange, mailBean.getTitle());
        //收件箱未读
        if (mailBean.getHasRead() == 0) {
            if (mobiledId != mailBean.getSendId()) {
                baseViewHolder.getView(R.id.image_is_read).setVisibility(View.VISIBLE);

            }

        } else {
            baseViewHolder.getView(R.id.image_is_read).setVisibility(View.GONE);

        }


    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * position must be a valid index in dataList; only that row is animated out.
     */
    public void removeItem(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
    }
}
