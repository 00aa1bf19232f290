/*
 * Reorders waybills by type so that type 4 comes first, then type 3, then all others, each group
 * keeping its input order.
 */
package com.ralrezo.driverapp.util;

import com.ralrezo.driverapp.bean.NewWaybillListBean;

import java.util.ArrayList;
import java.util.List;

public class SortWaybillBean {
    /**
     * Makes three passes over the input, each appending its matching items to a new list, so the
     * input list is not reordered; for example types [1, 3, 4, 3] give [4, 3, 3, 1]. A null input
     * returns null.
     */
    public static List<NewWaybillListBean> sort(List<NewWaybillListBean> newWaybillListBeans) {
        List<NewWaybillListBean> tempList = new ArrayList<>();
        if (newWaybillListBeans==null) {
            return null;
        }
            for (int i = 0; i < newWaybillListBeans.size(); i++) {
                if (newWaybillListBeans.get(i).getWaybillType()==4){
                    tempList.add(newWaybillListBeans.get(i));
                }
            }
            for (int i = 0; i < newWaybillListBeans.size(); i++) {
                if (newWaybillListBeans.get(i).getWaybillType()==3){
                    tempList.add(newWaybillListBeans.get(i));
                }
            }
            for (int i = 0; i < newWaybillListBeans.size(); i++) {
                if (newWaybillListBeans.get(i).getWaybillType()!=3&&newWaybillListBeans.get(i).getWaybillType()!=4){
                    tempList.add(newWaybillListBeans.get(i));
                }
            }
            return tempList;
    }
}
