/*
 * Loads the driver's cars page by page and deletes a car; each request runs on the io scheduler,
 * and its results reach the view on the Android main thread only while the view is attached. The
 * page counter index, the page size maxRuslt and the isFreshing flag are inherited state. index
 * starts at 1 through initIndex, each successful response advances it by one, and its value
 * decides whether the view replaces or appends. start and getData both fetch the page at the
 * current index.
 */
package com.ralrezo.driverapp.client.carmannge;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.NewCarBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CarMannagePresenter extends DataBasePresenter<CarMannageContract.View>
        implements CarMannageContract.Presenter {

    @Override
    public void start() {
        super.start();
        getDriver(maxRuslt, index);
    }


    @Override
    public void getData() {
        super.getData();
        getDriver(maxRuslt, index);
    }

    @Override
    public void getDriver(int maxResultCount, int skipCount) {
        Log.i("TAG", "maxResultCount" + maxResultCount);
        Log.i("TAG", "skipCount" + skipCount);
        Map<String, Object> params = new HashMap<>();
        // The second argument is sent as pageIndex; callers here pass index, which begins at 1.
        params.put("maxResultCount", maxResultCount);
        params.put("pageIndex", skipCount);
        apiStrores.getDriverByPageTms(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject data) {
                        try {

                            // A response whose success is false leaves index unchanged and sends
                            // no data to the view.
                            if (data.getBoolean("success")) {
                                JSONObject object = data.getJSONObject("result");
                                List<NewCarBean> carBeanList = new Gson().fromJson(object.getString("items"), new TypeToken<List<NewCarBean>>() {
                                }.getType());

                                // index is read when the response arrives. A value of 1 is the
                                // first page, so the view replaces its list with flag 1, and
                                // higher values append with flag 2. Example: index 1 gives flag 1
                                // and then becomes 2, so the next load appends.
                                if (index == 1) {
                                    if (isViewAttached())
                                        getView().showData(carBeanList, 1);
                                } else if (index > 1) {
                                    if (isViewAttached())
                                        getView().showData(carBeanList, 2);
                                }
                                // Advanced only after the items are read, so a page that fails is
                                // requested again with the same index.
                                index++;
                            }

                        } catch (JSONException e) {
                            // A malformed body is only logged and index does not advance.
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // An empty append still reaches showData, which attaches the footer and
                        // delete listener and, with fewer than 10 items, marks loading complete.
                        ArrayList<NewCarBean> carBeans = new ArrayList<>();
                        if (isViewAttached())
                            getView().showData(carBeans, 2);
                        // loadFail is shown only when the failed request was for the first page.
                        if (index == 1)
                            if (isViewAttached()) getView().loadFail();
                        if (isViewAttached()) getView().hideLoading();
                        if (isViewAttached()) getView().closeFresh(false);
                        if (isViewAttached()) getView().closLoad(false);
                        // Cleared on both outcomes so the inherited refresh flag does not stay
                        // set.
                        isFreshing = false;

                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) getView().hideLoading();
                        // true reports a successful finish to the refresh header and the load
                        // footer.
                        if (isViewAttached()) getView().closeFresh(true);
                        if (isViewAttached()) getView().closLoad(true);
                        isFreshing = false;

                    }
                });
    }

    @Override
    public void deleteCar(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        apiStrores.deleteCarTms(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    // Only success is handled here; the fragment removes the row at the
                    // deletePosition it remembered.
                    @Override
                    public void onSuccefull(JSONObject data) {
                        if (isViewAttached())
                            getView().showToast("删除成功！");
                        if (isViewAttached())
                            getView().deleteSuccefull();
                    }

                });
    }

    /**
     * The first page is 1, which matches the index == 1 check in getDriver.
     */
    @Override
    protected int initIndex() {
        return 1;
    }


}
