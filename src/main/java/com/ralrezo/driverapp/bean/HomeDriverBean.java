/*
 * Holds two Integer values, hasCertiCar and driverState, each set and read directly through its
 * accessors.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

public class HomeDriverBean extends BaseBean {

    /**
     * Both fields are Integer and stay null until set. Unboxing either one before a value arrives
     * throws NullPointerException.
     */
    private Integer hasCertiCar;

    public Integer getDriverState() {
        return driverState;
    }

    public void setDriverState(Integer driverState) {
        this.driverState = driverState;
    }

    private Integer driverState;

    public Integer getHasCertiCar() {
        return hasCertiCar;
    }

    public void setHasCertiCar(Integer hasCertiCar) {
        this.hasCertiCar = hasCertiCar;
    }

}
