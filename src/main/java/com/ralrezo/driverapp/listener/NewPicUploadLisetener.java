package com.ralrezo.driverapp.listener;

/**
 * 上传
 */
public interface NewPicUploadLisetener {

    /**
     * 成功
     */
    void onSuccefull(int position);

    /**
     * 失败
     */
    void onFail(String msg);
}
