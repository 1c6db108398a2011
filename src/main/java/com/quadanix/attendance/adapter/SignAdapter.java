/*
 * Binds sign-in tasks into list rows showing the time, remark, location names, a styled status
 * badge and, for status 10, a make-up request label. A user passed to the first constructor
 * decides whether the initiated-by-me tag shows, by comparing the task's user id with the user's
 * mobile id. refresh records the current time in thisTime before passing the new data to
 * BaseRecyclerAdapter. Taps on the make-up label, on the status badge (only while the status is 0)
 * and on the address all go to one OnItemClickListener, which must be set before those views are
 * tapped.
 */
package com.quadanix.attendance.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.quadanix.attendance.R;
import com.quadanix.attendance.bean.Sign;
import com.quadanix.attendance.callback.OnItemClickListener;
import com.quadanix.common.adapter.BaseRecyclerAdapter;
import com.quadanix.common.adapter.SmartViewHolder;
import com.quadanix.common.bean.UserInfoReturnValue;
import com.quadanix.common.utils.DateTimeUtils;

import java.util.Collection;

public class SignAdapter extends BaseRecyclerAdapter<Sign> {

    String thisTime;
    public UserInfoReturnValue user;
    private OnItemClickListener<Sign> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<Sign> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setUser(UserInfoReturnValue user) {
    }


    /**
     * With this constructor the initiated-by-me tag is driven by user; the collection constructor
     * leaves user null.
     */
    public SignAdapter(int layoutResId, UserInfoReturnValue user) {
        super(layoutResId);
        this.user = user;
    }

    public SignAdapter(Collection<Sign> beans, int layoutId) {
        super(beans, layoutId);
    }


    @Override
    public BaseRecyclerAdapter<Sign> refresh(Collection<Sign> beans) {
        // Stamped before super.refresh so the value is current when the new rows are bound.
        thisTime = DateTimeUtils.yyyyMMddHHMM();
        return super.refresh(beans);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, Sign model, int position) {
        TextView tv_item_sign_sign_title = (TextView) holder.findViewById(R.id.tv_item_sign_sign_title);
        TextView tv_item_sign_sign_me_initiate_sign = (TextView) holder.findViewById(R.id.tv_item_sign_sign_me_initiate_sign);
        TextView tv_item_sign_sign_state = (TextView) holder.findViewById(R.id.tv_item_sign_sign_state);
        TextView tv_item_sign_retroactive = (TextView) holder.findViewById(R.id.tv_item_sign_retroactive);
        TextView tv_item_sign_sign_address = (TextView) holder.findViewById(R.id.tv_item_sign_sign_address);
        TextView tv_item_sign_sign_content = (TextView) holder.findViewById(R.id.tv_item_sign_sign_content);
        // When user is null the tag's visibility is not touched and stays as the layout or an
        // earlier bind left it.
        if (user!=null){
            if (model.getUser_id()==user.getMobileId().intValue()){
                tv_item_sign_sign_me_initiate_sign.setVisibility(View.VISIBLE);
            }else tv_item_sign_sign_me_initiate_sign.setVisibility(View.GONE);
        }

        // Reformats the full timestamp to hours and minutes, e.g. a value ending in 08:30:00
        // becomes "08:30".
        String average = DateTimeUtils.stringDateFormat(model.getAtd_sign_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm");//时间转化
        holder.text(R.id.tv_item_sign_time, average);
        tv_item_sign_sign_title.setText(model.getAtd_sign_remark());

        // Splitting and rejoining drops trailing empty parts: "A,B," splits to A and B, builds
        // "A,B," and the substring cuts the last comma to give "A,B"; an empty name yields "".
        String[] split = model.getAtd_local_name().split(",");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < split.length; i++) {
            sb.append(split[i] + ",");
        }
        tv_item_sign_sign_address.setText(sb.toString().substring(0, sb.length() - 1));


        int atd_sign_status = model.getAtd_sign_status();//签到状态
        setSignState(tv_item_sign_sign_state, model);
        // Only status 10 shows the make-up label; every other status hides it with INVISIBLE,
        // which keeps its space in the row.
        if (atd_sign_status == 10) {
            tv_item_sign_retroactive.setVisibility(View.VISIBLE);
            // atd_repair is a numeric string; when it is null the label keeps whatever text it
            // already had.
            if (model.getAtd_repair() != null) {
                setRepair(tv_item_sign_retroactive, Integer.parseInt(model.getAtd_repair()));
            }

        } else
            tv_item_sign_retroactive.setVisibility(View.INVISIBLE);
        tv_item_sign_retroactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClickListener(tv_item_sign_retroactive, model, position);
            }
        });

        tv_item_sign_sign_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Badge taps are forwarded only for status 0, the state that keeps the default
                // label in setSignState.
                if (model.getAtd_sign_status()==0)
                onItemClickListener.onItemClickListener(tv_item_sign_sign_state, model, position);
            }
        });

        tv_item_sign_sign_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClickListener(tv_item_sign_sign_address, model, position);
            }
        });

    }

    /**
     * Writes the label for repair codes 0 to 4 into the view and returns it; any other code gives
     * an empty label.
     */
    public String setRepair(TextView tv_item_sign_repair, int repair) {
        //0 未申请补签 1 补签申请中 2 补签失败 3 补签成功 4 可申请补签
        String content = "";
        if (repair == 0) {
            content = "未申请补签";
        } else if (repair == 1) {
            content = "补签申请中";
        } else if (repair == 2) {
            content = "补签失败";
        } else if (repair == 3) {
            content = "补签成功";
        } else if (repair == 4) {
            content = "可申请补签";
        }
        tv_item_sign_repair.setText(content);
        return content;
    }

    /**
     * 设置签到状态
     */

    public String setSignState(TextView tv_item_sign_state, Sign model) {
        // Statuses 0, 1 and 2 each set their own text colour and background, and 10 uses the same
        // pair as 2; status 3 and unknown codes leave colour and background as they were, which on
        // a recycled row is the previous item's style.
        Resources resources = tv_item_sign_state.getContext().getResources();
        int state = model.getAtd_sign_status();
        // Default label, kept for status 0 and for any unrecognised status.
        String text = "签到";
        if (state == 0) {
            tv_item_sign_state.setTextColor(resources.getColor(R.color.colorTextWhite));
            tv_item_sign_state.setBackground(resources.getDrawable(R.drawable.layout_bg_4db5ff_r100));

        } else if (state == 1) {
            tv_item_sign_state.setTextColor(resources.getColor(R.color.color_text_4db5ff));
            tv_item_sign_state.setBackground(resources.getDrawable(R.drawable.layout_bg_f2f3ff_r100));
            text = "已签到";

        } else if (state == 2) {
            tv_item_sign_state.setTextColor(resources.getColor(R.color.color_text_E14444));
            tv_item_sign_state.setBackground(resources.getDrawable(R.drawable.layout_bg_ffe2e2_r100));
            text = "迟到";

        } else if (state == 3) {
            text = "已取消";

        } else if (state == 10) {
            tv_item_sign_state.setTextColor(resources.getColor(R.color.color_text_E14444));
            tv_item_sign_state.setBackground(resources.getDrawable(R.drawable.layout_bg_ffe2e2_r100));
            text = "旷签";
        }
        tv_item_sign_state.setText(text);
        return text;
    }

}
