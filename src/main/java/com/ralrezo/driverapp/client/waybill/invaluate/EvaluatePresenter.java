/*
 * Sends one evaluation to evaluateCarrier and tells the view once the reply arrives on the main
 * thread. The four arguments become map entries, and the reply body is not read.
 */
package com.ralrezo.driverapp.client.waybill.invaluate;

import com.ralrezo.driverapp.base.DataBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Posts the driver's evaluation of the shipper for one waybill.
 */
public class EvaluatePresenter extends DataBasePresenter<EvaluateContract.View>
        implements EvaluateContract.Presenter {

    @Override
    public void evaluate(int waybillId, int score, List<String> labels, String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("waybillId", waybillId);
        map.put("score", score);
        // labels holds the values of the checked labels and is empty when none were checked.
        map.put("labels", labels);
        map.put("content", content);
        apiStrores.evaluateCarrier(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber() {
            @Override
            public void onSuccefull(JSONObject object) {
                // Reaching onSuccefull alone counts as accepted, since the reply contents are
                // ignored; the view is told only while it is still attached.
                if (isViewAttached()) {
                    getView().evaluateSuccess();
                }
            }
        });
    }
}
