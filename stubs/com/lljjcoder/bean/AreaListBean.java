// Stand-in for CityPicker (com.lljjcoder, citypickerview), which no registry serves: a place with the places
// below it (a province's cities, a city's districts) in cityList.
package com.lljjcoder.bean;

import java.util.ArrayList;

public class AreaListBean<C> extends AreaBean {
    private ArrayList<C> cityList = new ArrayList<>();

    public AreaListBean() {
    }

    public AreaListBean(String id, String name) {
        super(id, name);
    }

    public ArrayList<C> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<C> cityList) {
        this.cityList = cityList;
    }
}
