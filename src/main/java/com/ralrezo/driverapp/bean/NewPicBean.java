/*
 * Holds a picture's url, name and id as public fields with no accessors, and toString quotes url
 * and name.
 */
package com.ralrezo.driverapp.bean;

import java.io.Serializable;

public class NewPicBean implements Serializable{

    public String url;
    public String name;
    public int id;

    @Override
    public String toString() {
        return "NewPicBean{" +
                "url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", id=" + id +
                '}';
    }
}
