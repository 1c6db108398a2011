// Stand-in for CityPicker (com.lljjcoder, citypickerview), which no registry serves: a province with its
// cities (cityList).
package com.lljjcoder.bean;

public class ProvinceBean extends AreaListBean<CityBean> {
    public ProvinceBean() {
    }

    public ProvinceBean(String id, String name) {
        super(id, name);
    }
}
