package com.ralrezo.driverapp.bean;

public class JtsmInCarInfo {

    /**
     * id : int
     * weight : 装载量
     */

    public int id;
    /**
     * Load weight as a double; it reads 0.0 until assigned.
     */
    public double weight;

}
