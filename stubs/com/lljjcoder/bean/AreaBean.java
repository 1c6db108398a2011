// Stand-in for CityPicker (com.lljjcoder, citypickerview), which no registry serves: what a province, a city
// and a district share, their code (id) and name; a place shows as its name.
package com.lljjcoder.bean;

public class AreaBean {
    private String id;
    private String name;

    public AreaBean() {
    }

    public AreaBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return getName();
    }
}
