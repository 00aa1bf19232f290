/*
 * Presenter for the copilot screen, adding nothing to DataBasePresenter.
 */
package com.ralrezo.driverapp.client.mycopilot;

import com.ralrezo.driverapp.base.DataBasePresenter;

public class MyCopilotPresenter extends DataBasePresenter<MyCopilotContract.View> implements MyCopilotContract.Presenter {
}
