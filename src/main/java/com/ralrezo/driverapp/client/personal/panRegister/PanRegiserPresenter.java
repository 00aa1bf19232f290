/*
 * Sends the pre-registration form to the server and reports success to the attached view. register
 * copies every argument into a map keyed by field name and passes it to
 * apiStrores.appCreateForExportWaybill. The request is subscribed on the io scheduler, and its
 * result is observed on the Android main thread. As a result, the success callback can update the
 * UI directly.
 */
package com.ralrezo.driverapp.client.personal.panRegister;

import android.util.Log;

import com.ralrezo.driverapp.base.DataBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PanRegiserPresenter extends DataBasePresenter<PanRegisterContract.View> implements PanRegisterContract.Presenter {
    @Override
    public void register(String materialCode, String materialName, String receivingUnit, String forwardingUnit, String carNum, String driverPhone, int driverId, String driverName, int measurementMethod, int measurementType,String remark, String orderNo, int motorcycleType) {
        // The map keys are the parameter names, so the key spelling is the request's field naming.
        // The int arguments are autoboxed into the raw map.
        Map map = new HashMap();
        map.put("materialName",materialName);
        map.put("receivingUnit",receivingUnit);
        map.put("forwardingUnit",forwardingUnit);
        map.put("carNum",carNum);
        map.put("driverPhone",driverPhone);
        map.put("driverId",driverId);
        map.put("driverName",driverName);
        map.put("measurementMethod",measurementMethod);
        map.put("measurementType",measurementType);
        map.put("materialCode",materialCode);
        map.put("remark",remark);
        map.put("orderNo",orderNo);
        map.put("motorcycleType",motorcycleType);
        // Logs the whole request map, including the driver's name and phone, under the tag "TAG".
        Log.i("TAG", "预登记"+map.toString());
        apiStrores.appCreateForExportWaybill(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    // Only the success callback is overridden here, so this method has no code of
                    // its own for a failed request.
                    @Override
                    public void onSuccefull(JSONObject jsonObject) {
                        // The user may leave the screen while the request is in flight, so each
                        // view call first checks that a view is still attached.
                        if (isViewAttached()){
                            getView().showToast("预登记成功");
                        }

                        if (isViewAttached()){
                            // Passing true is how the view learns the registration went through.
                            getView().sucessfull(true);
                        }
                    }
                });

    }
}
