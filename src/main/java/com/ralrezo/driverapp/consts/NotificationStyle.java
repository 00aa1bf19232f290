package com.ralrezo.driverapp.consts;

/**
 * notification 样式类型
 */

public enum NotificationStyle {
    /**
     * 默认样式
     */
    DEFAULT,
    /**
     * 加进度条的样式
     */
    PROGRESS
}
