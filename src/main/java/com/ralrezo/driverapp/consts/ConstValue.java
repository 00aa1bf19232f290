/*
 * Holds app-wide constants: a start wait time, preference keys, tracking intervals, an upload
 * limit and fixed codes the driver app sends to identify itself.
 */
package com.ralrezo.driverapp.consts;

/**
 * 项目常量
 */

public class ConstValue {

    public static final long START_WAIT_TIME = 2000;
    public static final String KEY_GT_CLIENTID = "KEY_GT_CLIENTID";// 个推
    public static final String PACKAGE_NAMES = "PACKAGE_NAMES"; // 包名标识(存入SP)
    public static final String PACKAGE_NAMES_GETTIME = "PACKAGE_NAMES_GETTIME";//以天为单位
    public static final long SERVICE_ID = 0L; //这里引入百度鹰眼SDK的service_id
    /**
     * Evaluates to 600000 (60 × 10 × 1000).
     */
    public static final int SPAN = 60 * 10 * 1000; //轨迹查询的间距时间
    public static final int gatherInterval = 3;
    /**
     * Three times gatherInterval (9 against 3).
     */
    public static final int packInterval = 9;
    public static final String PHONE = "4000000000"; //客服电话
    public static final String SP_NAME = "SP_NAME";
    public static final int MAXRESULT = 10; //上传图片最大个数
    public static final String VIDEO_DIR = "VIDEO"; //上传的视频文件名称
    public static final int APPTYPE = 2;//司机端apptype为2
    public static final int PHONETYPE = 0;//android 为0  苹果为1

}
