/*
 * Routes a push message to a handler chosen by its push type; only "AddDispatch" is handled, via a
 * new WayBillJump, and any other type does nothing.
 */
package com.ralrezo.driverapp.jump;

import com.ralrezo.driverapp.bean.GtPushBean;

/**
 * 消息跳转管理类
 */
public class JumpManager {

    private static JumpManager mJumpManager;

    /**
     * Creates the instance on first call and returns that same one afterwards.
     */
    public static JumpManager getInstance() {
        if (null == mJumpManager) {
            mJumpManager = new JumpManager();
        }
        return mJumpManager;
    }

    public void jumpActivity(GtPushBean gtPushBean){

        // The null check comes first so beans without a push type skip equals.
        if (gtPushBean.getPushType()!=null&&gtPushBean.getPushType().equals("AddDispatch")){
            //司机端派单
            WayBillJump wayBillJump = new WayBillJump();
            wayBillJump.dispatchJump(gtPushBean);
        }

    }
}
