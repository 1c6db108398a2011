// Stand-in for CityPicker (com.lljjcoder, citypickerview), which no registry serves: a city with its
// districts (cityList).
package com.lljjcoder.bean;

public class CityBean extends AreaListBean<DistrictBean> {
    public CityBean() {
    }

    public CityBean(String id, String name) {
        super(id, name);
    }
}
