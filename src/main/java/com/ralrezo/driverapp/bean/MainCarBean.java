/*
 * Main driver's profile: name, phone, creation time and head picture, plus his cars. The nested
 * CarsBean keeps only the audit state, plate and photo, a subset of the fields CarBean holds.
 */
package com.ralrezo.driverapp.bean;

import com.ralrezo.driverapp.base.BaseBean;

import java.util.List;

/**
 * Main driver of a co-pilot, with his cars.
 */
public class MainCarBean extends BaseBean {

    private String driverName;
    private String driverPhone;
    private String createTime;
    /**
     * A file descriptor, not a URL. Combine domain, path and suName to show it, and expect null
     * when never set.
     */
    private CreateJFileDtoBean headPic;
    /**
     * Null when never set; check before iterating.
     */
    private List<CarsBean> cars;

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public CreateJFileDtoBean getHeadPic() {
        return headPic;
    }

    public List<CarsBean> getCars() {
        return cars;
    }

    /**
     * Static nested class, so its instances hold no reference to an enclosing MainCarBean.
     */
    public static class CarsBean {

        private int auditState;
        private String carNum;
        private CreateJFileDtoBean carPic;

        public int getAuditState() {
            return auditState;
        }

        public String getCarNum() {
            return carNum;
        }

        public CreateJFileDtoBean getCarPic() {
            return carPic;
        }
    }
}
