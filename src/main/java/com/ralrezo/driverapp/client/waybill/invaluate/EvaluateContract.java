package com.ralrezo.driverapp.client.waybill.invaluate;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;

import java.util.List;

/**
 * Pairs the evaluate screen with its presenter.
 */
public interface EvaluateContract {

    interface Presenter extends BasePresenter {
        void evaluate(int waybillId, int score, List<String> labels, String content);
    }

    interface View extends BaseView {
        /**
         * Called after the server accepts the evaluation.
         */
        void evaluateSuccess();
    }
}
