package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

import java.util.List;

/**
 * Province level of the address tree (result.provinces of GetAllAndroid), saved as a list under
 * "Address". The city pickers add a "全国" entry with id 0 and no cities.
 */
public class ProvinceBean extends BaseBean {

    private int id;
    private String provinceName;
    private List<CitiesBean> cities;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public List<CitiesBean> getCities() {
        return cities;
    }

    public void setCities(List<CitiesBean> cities) {
        this.cities = cities;
    }
}
