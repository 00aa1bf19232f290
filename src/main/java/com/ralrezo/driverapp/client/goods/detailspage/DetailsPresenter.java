/*
 * Sends the bid-detail screen's server requests and hands each parsed answer to the view. Every
 * method puts its arguments into a map keyed by the server's field names and passes it to one
 * apiStrores call. The request runs on the RxJava io scheduler, and the reply arrives on the
 * Android main thread through a MySubscriber. Each onSuccefull reads the reply's success flag,
 * parses its result field with Gson into a BidDetailsBean or a Boolean, and calls the matching
 * view method only while a view is attached. The methods keep no state of their own and need no
 * call order.
 */
package com.ralrezo.driverapp.client.goods.detailspage;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrezo.driverapp.base.DataBasePresenter;
import com.ralrezo.driverapp.bean.BidDetailsBean;
import com.ralrezo.driverapp.bean.DriverIdBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * apiStrores, isViewAttached and getView come from DataBasePresenter. The seven methods share one
 * shape: build the map, subscribe, check success, parse result, notify the view.
 */
public class DetailsPresenter extends DataBasePresenter<DetailsConstract.View> implements DetailsConstract.Presenter {

    /**
     * 获取招标单详情
     *
     * @param id
     * @param sponsorId
     */
    @Override
    public void getBidDetailsInfo(int id, int sponsorId) {
        // An Integer map is enough here because both fields are ints. The key names are the
        // request field names sent to getBidDetails.
        Map<String, Integer> params = new HashMap<>();
        params.put("id",id);
        params.put("sponsorId",sponsorId);
        // subscribeOn and unsubscribeOn keep the network work and its teardown on the io
        // scheduler. observeOn moves the reply to the main thread, so the view method can touch
        // widgets.
        apiStrores.getBidDetails(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject t) {
                        // The whole raw reply is logged under the tag "TAG" before parsing.
                        Log.i("TAG", t.toString());
                        try {

                            // The reply is rebuilt as an org.json object from its text. A missing
                            // or non-boolean success field makes getBoolean throw JSONException,
                            // which the catch below takes.
                            JSONObject jsonObject = new JSONObject(t.toString());

                            if (jsonObject.getBoolean("success")) {
                                // result is read as a string and parsed by Gson. The TypeToken
                                // supplies the target type BidDetailsBean.
                                String result = jsonObject.getString("result");
                                Gson gson = new Gson();
                                java.lang.reflect.Type type = new TypeToken<BidDetailsBean>() {
                                }.getType();
                                BidDetailsBean bidDetailsBean = gson.fromJson(result, type);
                                // The view may have been detached while the request ran; in that
                                // case the parsed details are dropped.
                                if(isViewAttached()){
                                    getView().showBidDetails(bidDetailsBean);
                                }
                            }
                        } catch (JSONException e) {
                            // JSON errors are only printed. The view is not told, so no details
                            // appear and no error is shown.
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * 确定货源/招标
     *
     * @param bidId   货源/招标ID
     * @param driverPrice 报价金额
     * @param carId       车ID
     * @param driverId    操作者ID
     * @param bidRecordGroup 司机信息
     */
    @Override
    public void ensureBidOption(int bidId, Double driverPrice, int carId, int
            driverId, List<DriverIdBean> bidRecordGroup, String carNumber, String rowVersion) {
        // An Object map is needed because the values mix Integer, Double, a DriverIdBean list and
        // strings. HashMap also accepts a null carNumber or rowVersion.
        Map<String, Object> params = new HashMap<>();
        params.put("bidId",bidId);
        params.put("driverPrice",driverPrice);
        params.put("carId",carId);
        params.put("driverId",driverId);
        params.put("bidRecordGroup",bidRecordGroup);
        params.put("carNumber",carNumber);
        params.put("rowVersion",rowVersion);
        apiStrores.ensureGrabOrBid(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject t) {
                        Log.i("TAG", t.toString());
                        try {

                            JSONObject jsonObject = new JSONObject(t.toString());

                            // When success is false nothing reaches the view, so showBidState is
                            // called only for a successful reply.
                            if (jsonObject.getBoolean("success")) {
                                String result = jsonObject.getString("result");
                                Gson gson = new Gson();
                                java.lang.reflect.Type type = new TypeToken<Boolean>() {
                                }.getType();
                                // The Boolean result is unboxed into a primitive before it is
                                // passed to showBidState.
                                boolean bidDetailsBean = gson.fromJson(result, type);
                                if(isViewAttached()){
                                    getView().showBidState(bidDetailsBean);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });

    }

    /**
     * @param waybillId   订单ID
     * @param driverPrice 抢单/报价金额
     * @param carId       车ID
     */
    @Override
    public void recallBidOption(int waybillId,  Double driverPrice, int carId, String rowVersion) {
        // waybillId, the price, carId and rowVersion form the recallBid request body.
        Map<String, Object> params = new HashMap<>();
        params.put("waybillId",waybillId);
        params.put("driverPrice",driverPrice);
        params.put("carId",carId);
        params.put("rowVersion",rowVersion);
        apiStrores.recallBid(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject t) {


                        try {

                            JSONObject jsonObject = new JSONObject(t.toString());

                            if (jsonObject.getBoolean("success")) {
                                String result = jsonObject.getString("result");
                                Gson gson = new Gson();
                                java.lang.reflect.Type type = new TypeToken<Boolean>() {
                                }.getType();
                                boolean bidDetailsBean = gson.fromJson(result, type);
                                if(isViewAttached()){
                                    // The fixed success text is passed together with the parsed
                                    // boolean, whatever that boolean's value is.
                                    getView().showReCallBid(bidDetailsBean,"已成功报价！");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * 接受招标单！
     *
     * @param  bidRecordId   订单ID
     * @param carId       车ID
     */
    @Override
    public void acceptGroups(int bidRecordId, int carId, Integer driverId, String rowVersion) {
        // driverId is an Integer, so a null driver id goes into the map as null.
        Map<String,Object> params  = new HashMap<>();
        params.put("bidRecordId",bidRecordId);
        params.put("carId",carId);
        params.put("driverId",driverId);
        params.put("rowVersion",rowVersion);
        apiStrores.acceptGroup(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject t) {


                        try {

                            JSONObject jsonObject = new JSONObject(t.toString());

                            if (jsonObject.getBoolean("success")) {
                                String result = jsonObject.getString("result");
                                Gson gson = new Gson();
                                java.lang.reflect.Type type = new TypeToken<Boolean>() {
                                }.getType();
                                boolean bidDetailsBean = gson.fromJson(result, type);
                                if(isViewAttached()){
                                    // showState gets the parsed boolean and the acceptance text. A
                                    // reply with success false produces no view call.
                                    getView().showState(bidDetailsBean,"已接受！");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * 拒绝招标单！
     *
     * @param  bidRecordId   订单ID
     */
    @Override
    public void refuseGroups(int  bidRecordId, Integer driverId, String rowVersion) {

        // bidRecordId, driverId and rowVersion form the refuseGroup request body.
        Map<String,Object> params  = new HashMap<>();
        params.put("bidRecordId",bidRecordId);
        params.put("driverId",driverId);
        params.put("rowVersion",rowVersion);
        apiStrores.refuseGroup(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject t) {


                        try {

                            JSONObject jsonObject = new JSONObject(t.toString());

                            if (jsonObject.getBoolean("success")) {
                                String result = jsonObject.getString("result");
                                Gson gson = new Gson();
                                java.lang.reflect.Type type = new TypeToken<Boolean>() {
                                }.getType();
                                boolean bidDetailsBean = gson.fromJson(result, type);
                                if(isViewAttached()){
                                    getView().showState(bidDetailsBean,"已拒绝！");
                                }
                            }else {
                                if(isViewAttached()){
                                    getView().showState(false,"");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * 接受招标单的变更！
     *
     * @param  id   订单ID
     */
    @Override
    public void acceptChanges(int  id, int carId) {

        // Both values are ints, so an Integer map carries id and carId to acceptChange.
        Map<String,Integer> params  = new HashMap<>();
        params.put("id",id);
        params.put("carId",carId);
        apiStrores.acceptChange(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject t) {


                        try {

                            JSONObject jsonObject = new JSONObject(t.toString());

                            if (jsonObject.getBoolean("success")) {
                                String result = jsonObject.getString("result");
                                Gson gson = new Gson();
                                java.lang.reflect.Type type = new TypeToken<Boolean>() {
                                }.getType();
                                boolean bidDetailsBean = gson.fromJson(result, type);
                                if(isViewAttached()){
                                    getView().showState(bidDetailsBean,"变更成功！");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * 拒绝变更招标单！
     *
     * @param id   订单ID
     */
    @Override
    public void refuseChanges(int id) {

        Map<String,Integer> params  = new HashMap<>();
        params.put("id",id);
        // Only the id is sent. The reply is handled like acceptChanges, apart from the message
        // text.
        apiStrores.refuseChange(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void onSuccefull(JSONObject t) {


                        try {

                            JSONObject jsonObject = new JSONObject(t.toString());

                            if (jsonObject.getBoolean("success")) {
                                String result = jsonObject.getString("result");
                                Gson gson = new Gson();
                                java.lang.reflect.Type type = new TypeToken<Boolean>() {
                                }.getType();
                                boolean bidDetailsBean = gson.fromJson(result, type);
                                if(isViewAttached()){
                                    // The message is the same refusal text that refuseGroups uses.
                                    getView().showState(bidDetailsBean,"已拒绝！");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }
}
