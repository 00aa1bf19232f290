/*
 * Holds a count and an item list in public fields; count is never derived from items.
 */
package com.ralrezo.driverapp.bean;

import java.util.List;

public class StuffOutInfoBean {

    public int count;
    public List<StuffOutInfo> items;

    public class StuffOutInfo {
        public String stuffCode;
        public String shopSign;
        public double weight;
        public double length;
        public double pachy;

    }
}
