// Stand-in for CityPicker (com.lljjcoder, citypickerview), which no registry serves: loads the places
// the pickers offer. The library reads a national list from its assets; this stand-in holds a small
// built-in set of provinces, cities and districts, with Taiwan, Hong Kong and Macao as the last three.
package com.lljjcoder.citywheel;

import android.content.Context;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;

public class CityParseHelper {

    /** province|id|city:id:district,district;city:id:district,... */
    private static final String[] DATA = {
            "北京|110000|北京:110100:东城区,西城区,朝阳区,海淀区,丰台区",
            "上海|310000|上海:310100:黄浦区,徐汇区,长宁区,静安区,浦东新区",
            "浙江|330000|杭州:330100:上城区,拱墅区,西湖区,滨江区,萧山区;宁波:330200:海曙区,江北区,北仑区,镇海区,鄞州区",
            "湖南|430000|长沙:430100:芙蓉区,天心区,岳麓区,开福区,雨花区;株洲:430200:荷塘区,芦淞区,石峰区,天元区",
            "广东|440000|广州:440100:越秀区,海珠区,天河区,白云区,番禺区;深圳:440300:福田区,罗湖区,南山区,宝安区,龙岗区,龙华区;"
                    + "珠海:440400:香洲区,斗门区,金湾区;东莞:441900:莞城街道,南城街道,东城街道,虎门镇",
            "四川|510000|成都:510100:锦江区,青羊区,金牛区,武侯区,成华区;绵阳:510700:涪城区,游仙区,安州区",
            "台湾|710000|台北:710100:中正区,大同区,中山区,大安区",
            "香港|810000|香港:810100:中西区,湾仔区,东区,油尖旺区",
            "澳门|820000|澳门:820100:花地玛堂区,大堂区,风顺堂区",
    };

    private ArrayList<ProvinceBean> mProvinceBeanArrayList = new ArrayList<>();
    private ProvinceBean[] mProvinceBeenArray = new ProvinceBean[0];

    public CityParseHelper() {
    }

    public ArrayList<ProvinceBean> getProvinceBeanArrayList() {
        return mProvinceBeanArrayList;
    }

    public ProvinceBean[] getProvinceBeenArray() {
        return mProvinceBeenArray;
    }

    /** Loads the places. */
    public void initData(Context context) {
        mProvinceBeanArrayList = parse();
        mProvinceBeenArray = mProvinceBeanArrayList.toArray(new ProvinceBean[0]);
    }

    static ArrayList<ProvinceBean> parse() {
        ArrayList<ProvinceBean> provinces = new ArrayList<>();
        for (String line : DATA) {
            String[] parts = line.split("\\|");
            ProvinceBean province = new ProvinceBean(parts[1], parts[0]);
            for (String cityPart : parts[2].split(";")) {
                String[] c = cityPart.split(":");
                CityBean city = new CityBean(c[1], c[0]);
                String[] districts = c[2].split(",");
                for (int i = 0; i < districts.length; i++) {
                    // District codes are made up here from the first four digits of the city code
                    // and the district's place in its list, so the third district of city 330100
                    // gets 330103, while the library takes each code from its data file.
                    city.getCityList().add(new DistrictBean(c[1].substring(0, 4) + String.format("%02d", i + 1), districts[i]));
                }
                province.getCityList().add(city);
            }
            provinces.add(province);
        }
        return provinces;
    }
}
