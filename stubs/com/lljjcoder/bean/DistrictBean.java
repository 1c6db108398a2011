// Stand-in for CityPicker (com.lljjcoder, citypickerview), which no registry serves: a district.
package com.lljjcoder.bean;

public class DistrictBean extends AreaBean {
    public DistrictBean() {
    }

    public DistrictBean(String id, String name) {
        super(id, name);
    }
}
