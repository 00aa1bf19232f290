package com.ralrezo.driverapp.jump;

/**
 * 消息跳转适配器 接口
 */

public interface JumpAdapter {

    /**
     * 跳转
     */
    void dispatchJump(Object object);
}
