// Stand-in for CityPicker (com.lljjcoder, citypickerview), which no registry serves: a dialog with wheels
// for province, city and district (as many levels as the config asks), starting on the config's place.
// Confirm hands the chosen beans to the listener (a level not shown comes as an empty bean); cancel calls
// onCancel.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityParseHelper;

import java.util.ArrayList;
import java.util.List;

public class CityPickerView {
    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private final CityParseHelper parseHelper = new CityParseHelper();
    private Dialog dialog;

    public CityPickerView() {
    }

    /** Loads the places; call before showCityPicker. */
    public void init(Context context) {
        this.context = context;
        if (parseHelper.getProvinceBeanArrayList().isEmpty()) parseHelper.initData(context);
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    private List<ProvinceBean> provinces() {
        List<ProvinceBean> all = new ArrayList<>(parseHelper.getProvinceBeanArrayList());
        if (!config.isShowGAT()) {
            List<ProvinceBean> kept = new ArrayList<>();
            for (ProvinceBean p : all) {
                String n = p.getName();
                if (!n.startsWith("台湾") && !n.startsWith("香港") && !n.startsWith("澳门")) kept.add(p);
            }
            all = kept;
        }
        return all;
    }

    private static int indexOfName(List<?> items, String name) {
        if (name == null || name.isEmpty()) return 0;
        for (int i = 0; i < items.size(); i++) {
            String n = items.get(i).toString();
            if (n.equals(name) || n.startsWith(name) || name.startsWith(n)) return i;
        }
        return 0;
    }

    private static String[] names(List<?> items) {
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) names[i] = items.get(i).toString();
        return names;
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        String[] values = names(items);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Math.min(values.length - 1, selected)));
    }

    public void showCityPicker() {
        if (context == null) return;
        if (parseHelper.getProvinceBeanArrayList().isEmpty()) parseHelper.initData(context);
        final List<ProvinceBean> provinces = provinces();
        if (provinces.isEmpty()) return;
        final CityConfig.WheelType type = config.getWheelType() == null ? CityConfig.WheelType.PRO_CITY_DIS : config.getWheelType();
        final boolean showCity = type != CityConfig.WheelType.PRO;
        final boolean showDistrict = type == CityConfig.WheelType.PRO_CITY_DIS;

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.rgb(245, 245, 245));
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView cancel = barText("取消", Color.rgb(5, 127, 255));
        cancel.setPadding(pad, pad, pad, pad);
        TextView title = barText(config.getTitle(), Color.BLACK);
        title.setGravity(Gravity.CENTER);
        TextView confirm = barText("确定", Color.rgb(5, 127, 255));
        confirm.setPadding(pad, pad, pad, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout wheels = new LinearLayout(context);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The config's visible item count is never applied here: a NumberPicker shows its own
        // fixed number of rows, while the library's wheels show as many rows as the config asks
        // for.
        final NumberPicker provinceWheel = wheel(wheels, config.isProvinceCyclic());
        final NumberPicker cityWheel = wheel(wheels, config.isCityCyclic());
        final NumberPicker districtWheel = wheel(wheels, config.isDistrictCyclic());
        if (!showCity) wheels.removeView(cityWheel);
        if (!showDistrict) wheels.removeView(districtWheel);

        int p = indexOfName(provinces, config.getDefaultProvinceName());
        fill(provinceWheel, provinces, p);
        List<CityBean> cities = provinces.get(p).getCityList();
        int c = indexOfName(cities, config.getDefaultCityName());
        fill(cityWheel, cities, c);
        List<DistrictBean> districts = cities.isEmpty() ? new ArrayList<DistrictBean>() : cities.get(c).getCityList();
        fill(districtWheel, districts, indexOfName(districts, config.getDefaultDistrict()));

        provinceWheel.setOnValueChangedListener((w, oldVal, newVal) -> {
            List<CityBean> cs = provinces.get(newVal).getCityList();
            fill(cityWheel, cs, 0);
            fill(districtWheel, cs.isEmpty() ? new ArrayList<DistrictBean>() : cs.get(0).getCityList(), 0);
        });
        cityWheel.setOnValueChangedListener((w, oldVal, newVal) -> {
            List<CityBean> cs = provinces.get(provinceWheel.getValue()).getCityList();
            fill(districtWheel, newVal < cs.size() ? cs.get(newVal).getCityList() : new ArrayList<DistrictBean>(), 0);
        });
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onCancel();
        });
        dialog.setOnCancelListener(d -> {
            if (listener != null) listener.onCancel();
        });
        confirm.setOnClickListener(v -> {
            ProvinceBean province = provinces.get(provinceWheel.getValue());
            CityBean city = new CityBean("", "");
            DistrictBean district = new DistrictBean("", "");
            List<CityBean> cs = province.getCityList();
            if (showCity && cityWheel.getValue() < cs.size()) {
                city = cs.get(cityWheel.getValue());
                List<DistrictBean> ds = city.getCityList();
                if (showDistrict && districtWheel.getValue() < ds.size()) district = ds.get(districtWheel.getValue());
            }
            dialog.dismiss();
            if (listener != null) listener.onSelected(province, city, district);
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private TextView barText(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return tv;
    }

    private NumberPicker wheel(LinearLayout parent, boolean cyclic) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(cyclic);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void hide() {
        if (dialog != null) dialog.dismiss();
    }
}
