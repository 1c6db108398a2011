/*
 * Shows a full-height dialog with one dormitory room's score summary in the header and a list of
 * per-student score rows below it. The constructor fills the header from the clicked ranking entry
 * and copies the given rows into mRoomRankData. The adapter reads that same list, so
 * notifyDataChanged and dismiss change what the dialog holds by editing that one list. Picking a
 * date in the header popup loads nothing itself: it passes the date to the fragment's
 * getDormDetailRank, and notifyDataChanged is how new rows are put into the open dialog.
 */
package com.selvono.rxb.home.attendance.dormitory;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.kit.StatusBarCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.attendance.bean.DormRanksResp;
import com.selvono.rxb.home.attendance.bean.RoomRankDataResp;
import com.selvono.rxb.home.attendance.fragment.DormitoryRankFragment;
import com.selvono.rxb.presidenthome.view.DatePopWindow;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.GlideUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DormRoomRankingDetailDialog extends Dialog {
    /**
     * The dialog's own copy of the rows. The adapter is built over this same list object, so it
     * must be edited in place with clear and addAll rather than reassigned, or the adapter would
     * keep showing the old list.
     */
    private List<RoomRankDataResp.RoomRankData> mRoomRankData = new ArrayList<>();
    private MyBaseRecyclerAdapter<RoomRankDataResp.RoomRankData> mAdapter;

    public DormRoomRankingDetailDialog(Context context, List<RoomRankDataResp.RoomRankData> dat, DormRanksResp.RankData clickedItemEntity, DormitoryRankFragment fragment) {
        super(context, R.style.SingleDialog);
        setContentView(R.layout.dialog_layout_room_rank_detail);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        TextView dialog_title = findViewById(R.id.dialog_title);
        TextView tvDate = findViewById(R.id.tvDate);
        TextView tvLocation = findViewById(R.id.item_room_location);
        TextView fine = findViewById(R.id.item_room_point_deducted);
        TextView award = findViewById(R.id.item_room_point_added);
        // Location is building, floor and room joined by hyphens: building "A", floor "3" and room
        // "301" give "A-3-301".
        tvLocation.setText(clickedItemEntity.getDormitoryBuildingName() + "-" + clickedItemEntity.getDormitoryFloorName() + "-" + clickedItemEntity.getDormitoryRoomName());

        // colour only the score that follows the three-character label
        String fineString = "扣分：" + clickedItemEntity.getMinuScore();
        SpannableString spannableString = new SpannableString(fineString);
        // A deduction equal to the string "0" is grey and anything else is red. For minuScore "2"
        // the text is 4 characters long, so the span covers index 3 to 4, just the digit.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor("0".equals(clickedItemEntity.getMinuScore()) ? R.color.gray7 : R.color.redcf3a3e)), 3, fineString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        fine.setText(spannableString);

        String fineString2 = "加分：" + clickedItemEntity.getAddScore();
        SpannableString spannableString2 = new SpannableString(fineString2);
        // Same rule for the added score, with green instead of red when it is not "0".
        spannableString2.setSpan(new ForegroundColorSpan(context.getResources().getColor("0".equals(clickedItemEntity.getAddScore()) ? R.color.gray7 : R.color.green_4DC0A4)), 3, fineString2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        award.setText(spannableString2);

        dialog_title.setText("宿舍评分详情");
        // Starts on today's date in the month-day format; the picker below replaces it with
        // whatever string it returns.
        tvDate.setText(DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(new Date()));
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
        tvDate.setOnClickListener(v -> {
            // The picker is limited to 2000-01-01 through 2040-01-01. On confirm it shows a toast
            // naming the date, updates the header date and asks the fragment to query that date.
            DatePopWindow datePopWindow = new DatePopWindow(context, "2000-01-01 00:00", "2040-01-01 00:00", new DatePopWindow.ConfimListener() {
                @Override
                public void confim(String time) {
                    fragment.ToToast("查询" + time);
                    tvDate.setText(time);
                    fragment.getDormDetailRank(time);
                }
            }, true);
            datePopWindow.showAsDropDown(tvDate);
        });
        try {
            mRoomRankData.clear();
            // addAll copies the element references, so later clears of mRoomRankData leave the
            // caller's list untouched.
            mRoomRankData.addAll(dat);

            mAdapter = new MyBaseRecyclerAdapter<RoomRankDataResp.RoomRankData>(R.layout.item_rank_room_detail, mRoomRankData) {
                @Override
                protected void convert(BaseViewHolder helper, RoomRankDataResp.RoomRankData item) {
                    // Each row applies the header's colour rule to its own deduction and addition,
                    // and also shows avatar, student name and class.
                    GlideUtils.loadAvatar(context,item.getHeadImageUrl(),helper.getView(R.id.item_rank_detail_image));
                    String fineString = "扣分：" + item.getMinuScore();
                    SpannableString spannableString = new SpannableString(fineString);
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor("0".equals(item.getMinuScore()) ? R.color.gray7 : R.color.redcf3a3e)), 3, fineString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.item_room_point_deducted, spannableString);

                    String fineString2 = "加分：" + item.getAddScore();
                    SpannableString spannableString2 = new SpannableString(fineString2);
                    spannableString2.setSpan(new ForegroundColorSpan(context.getResources().getColor("0".equals(item.getAddScore()) ? R.color.gray7 : R.color.green_4DC0A4)), 3, fineString2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    helper.setText(R.id.item_room_point_added, spannableString2);
                    helper.setText(R.id.item_rank_detail_name, item.getStudentName());
                    helper.setText(R.id.item_rank_detail_class, item.getClassName());
                }
            };
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Shows the empty layout when there are no rows, for example when dat is empty.
            mAdapter.setEmptyView(R.layout.empty, recyclerView);
            recyclerView.setAdapter(mAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void show() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth(getContext());
        // The window fills the screen width and the screen height minus the status bar, for
        // example 2340 - 80 = 2260 px. The attributes are applied before super.show() so the first
        // layout already uses them.
        lp.height = ScreenUtils.getScreenHeight(getContext()) - StatusBarCompat.getStatusBarHeight(getContext());
        getWindow().setAttributes(lp);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the shared row list once the window is closed, so old rows are not kept with the
        // dialog.
        mRoomRankData.clear();
    }

    public void notifyDataChanged(List<RoomRankDataResp.RoomRankData> dataList) {
        mRoomRankData.clear();
        mRoomRankData.addAll(dataList);
        // Replaces the rows in place and redraws the whole list. dataList must not be null, since
        // addAll reads it.
        mAdapter.notifyDataSetChanged();
    }
}
