/*
 * Shows staff in a grid grouped by initial, where the first staff of each uppercase first letter
 * is drawn as a full-width letter header in place of that person's cell. A position counts as a
 * header when getPositionForName finds no earlier staff with the same letter; the same test
 * chooses the view type, the span size and the branch in the payload bind. Only the first
 * occurrence of a letter is a header, so a letter that reappears further down gets no new header.
 * Staff cells show name, avatar and a selected or unselected background from isCheck, and taps go
 * to the OnItemClickListener.
 */
package com.quadanix.attendance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadanix.attendance.R;
import com.quadanix.attendance.bean.Staff;
import com.quadanix.attendance.callback.OnItemClickListener;
import com.quadanix.common.utils.ImageLoad;

import java.util.List;

public class StaffAdapterGroup extends RecyclerView.Adapter<StaffAdapterGroup.ViewHolder> {
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    List<Staff> staffs;
    OnItemClickListener<Staff> onItemClickListener;
    /**
     * Scratch field that holds whichever item was looked up last.
     */
    private Staff staff;
    /**
     * Number of grid columns a header row spans.
     */
    private int columnNum;
    private Context mContext;
    private LayoutInflater mInflater;

    public void setOnItemClickListener(OnItemClickListener<Staff> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public StaffAdapterGroup(Context context, List<Staff> staffs, int ColumnNum) {
        this.mContext = context;
        this.staffs = staffs;
        this.columnNum = ColumnNum;
    }

    @Override
    public int getItemViewType(int position) {
        // With letters a, A, b the positions give header, item, header, since case is ignored.
        staff = staffs.get(position);
        int letter = getNameForPosition(position);
        int letterPosition = getPositionForName(letter);
        if (letterPosition == position) {
            return VIEW_TYPE_TITLE;
        }
        return VIEW_TYPE_ITEM;
    }

    /**
     * Holds no binding; RecyclerView calls the payload overload below, which does the work.
     */
    @Override
    public void onBindViewHolder(StaffAdapterGroup.ViewHolder holder, int position) {
        staff = staffs.get(position);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, List<Object> payloads) {
        staff = staffs.get(position);

        int letter = getNameForPosition(position);
        int letterPosition = getPositionForName(letter);
        if (letterPosition == position) {
            // Header shows only the uppercase first letter of that staff's letter field.
            holder.tv_item_staff_letter_title.setText(String.valueOf(staff.getLetter().toUpperCase().charAt(0)));
        } else {
            holder.tv_item_staff_name_content.setText(staff.getUserName());
            ImageLoad.glideLoad(mContext, staff.getHeadImageUrl(), holder.iv_item_staff_pic_content, true);

            // Background and name colour follow the model's selected flag, so recycled cells are
            // restyled on every bind.
            if (staff.isCheck()) {
                holder.ll_item_staff_bg.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_cal_4db5ff_r10));//选中状态
                holder.tv_item_staff_name_content.setTextColor(Color.WHITE);
            } else {
                holder.ll_item_staff_bg.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_cal_f7f8fa_r10));//不选状态
                holder.tv_item_staff_name_content.setTextColor(Color.BLACK);
            }
            holder.ll_item_staff_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The staff is read from the list at click time by the position captured at
                    // bind time.
                    onItemClickListener.onItemClickListener(v, staffs.get(position), position);
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {//设置标题占整行
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int letter = getNameForPosition(position);
                int letterPosition = getPositionForName(letter);
                // A header takes all columnNum spans, e.g. 4 in a four-column grid, and a staff
                // cell takes 1.
                return letterPosition == position ? columnNum : 1;
            }
        });
    }

    /**
     * Linear scan from the start, so each view-type and span lookup costs a pass over the list;
     * gives -1 when no staff has that letter, which cannot happen for a letter taken from the list
     * itself.
     */
    public int getPositionForName(int letter) {//获取首字母第一次出现的位置
        for (int i = 0; i < staffs.size(); i++) {
            if ((staffs.get(i).getLetter()).toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the uppercase first character widened to int; an empty letter string makes charAt
     * throw.
     */
    private int getNameForPosition(int position) {
        return (staffs.get(position).getLetter().toUpperCase().charAt(0));
    }


    @Override
    public StaffAdapterGroup.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new inflater is fetched on each call.
        mInflater = LayoutInflater.from(mContext);

        switch (viewType) {
            case VIEW_TYPE_TITLE:
                return new ViewHolderTitle(mInflater.inflate(R.layout.item_staff_title, parent, false));
            case VIEW_TYPE_ITEM:
                return new ViewHolderContent(mInflater.inflate(R.layout.item_staff_content, parent, false));
        }
        // Reached only for a view type other than the two constants, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public int getItemCount() {
        return staffs.size();
    }

    /**
     * Shared holder type whose fields cover both layouts; each subclass fills in only its own
     * views and leaves the rest null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout ll_item_staff_bg;
        public TextView tv_item_staff_letter_title;
        public ImageView iv_item_staff_pic_content;
        public TextView tv_item_staff_name_content;

        public ViewHolder(View view) {
            super(view);

        }
    }

    public class ViewHolderContent extends ViewHolder {
        public ViewHolderContent(View view) {
            super(view);
            ll_item_staff_bg = view.findViewById(R.id.ll_item_staff_bg);
            iv_item_staff_pic_content = view.findViewById(R.id.iv_item_staff_pic_content);
            tv_item_staff_name_content = view.findViewById(R.id.tv_item_staff_name_content);
        }
    }

    public class ViewHolderTitle extends ViewHolder {

        public ViewHolderTitle(View view) {
            super(view);
            tv_item_staff_letter_title = view.findViewById(R.id.tv_item_staff_letter_title);

        }

    }
}
