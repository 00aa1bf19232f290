/*
 * Holds URI constants: the Authorization header name and value prefix, plus external-storage paths
 * for the downloaded package and saved pictures.
 */
package com.ralrezo.driverapp.consts;

import android.os.Environment;

/**
 * uri 常量
 */

public class ConstUri {

    public static final String URI_ADDRESS_HEARD_TOKEN = "Authorization";
    /**
     * The trailing space lets a token be appended directly, giving "Bearer <token>".
     */
    public static final String URI_ADDRESS_HEARD_VALUE = "Bearer ";//注意空格
    /**
     * Both paths are resolved once, when the class loads.
     */
    public static final String FILE_NAME = Environment.getExternalStorageDirectory() + "/RalrezoDriver/driver.apk"; // apk保存路径
    public static final String FILE_PICTURE_SOURCE = Environment.getExternalStorageDirectory() + "/JwellDriver/Picture/Source1/"; // 图片保存路径

}
