package com.ralrezo.driverapp.listener;

import com.ralrezo.driverapp.bean.RalrezoFileBean;

/**
 * 文件结果回调
 */
public interface CallBackLisetener {

    /**
     * 成功
     */
    void onSuccefull(RalrezoFileBean ralrezoFileBean);

    /**
     * 失败
     */
    void onFail();
}
