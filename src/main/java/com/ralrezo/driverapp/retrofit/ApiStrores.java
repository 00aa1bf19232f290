/*
 * Declares the driver app's HTTP calls as a Retrofit interface. Each abstract method pairs a POST
 * path and a url_name header with a request body, and Retrofit turns it into a Flowable that emits
 * the raw response as a Gson JsonObject. Bodies are mostly loose maps, so the callers who fill
 * them choose the field names and value types, and nothing here checks them. Paths without a
 * leading slash resolve under the base URL's path, and paths with one resolve from the host root.
 * All tms paths share one constant prefix, while the other groups spell their paths out in full.
 */
package com.ralrezo.driverapp.retrofit;

import com.google.gson.JsonObject;
import com.ralrezo.driverapp.bean.Notice;
import com.ralrezo.driverapp.bean.User;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit service for every driver app request. Each method returns a cold Flowable, so the POST
 * goes out only when something subscribes, and each new subscription sends it again. A retry or a
 * second subscriber on a write call such as register, bid, loading or unloading repeats that write
 * on the server. Each call carries a url_name header naming its group: ralrezo, tms, bxc, pan or
 * jtsm. When adding a call, copy the exact tag used by its neighbours, because paths in different
 * groups share no common prefix.
 */
public interface ApiStrores {
    /**
     * Annotation values must be compile-time constants, and an interface field is implicitly
     * static final, so each tms concatenation below is folded at compile time. The prefix has no
     * leading slash, so "api/driverapp/v1/Driver_Waybill/Loading" stays relative to the base URL's
     * path. Editing this one string moves every tms call at once.
     */
    String  BASE_TMS_HEARD = "api/driverapp/v1/";

    /**
     * The whole User object becomes the JSON body. The reply is left untyped, so callers read its
     * fields from the JsonObject by name.
     */
    @Headers("url_name:ralrezo")
    @POST("api/DriverAccount/Login")
    Flowable<JsonObject> login(@Body User user);

    /**
     * The map only takes String values, so numeric fields must be turned into text before they are
     * put in.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/driver/EditDriverPassword")
    Flowable<JsonObject> changePassword(@Body Map<String, String> map);
//基础信息和配置
    @Headers("url_name:ralrezo")
    @POST("api/services/app/addressBase/GetAllAndroid")
    Flowable<JsonObject> getAddress();

    @Headers("url_name:ralrezo")
    @POST("api/services/app/car/GetCarLoadType")
    Flowable<JsonObject> getGoodsType();

    /**
     * Like getGoodsType, this sends only the url_name header and an empty body.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/car/GetCarTypeAll")
    Flowable<JsonObject> getCarType();

    @Headers("url_name:ralrezo")
    @Multipart
    @POST("api/Upload/Process")
    Flowable<JsonObject> upLoadPic(@Part MultipartBody.Part part);

//登录注册
    @Headers("url_name:ralrezo")
    @POST("api/services/app/messageLog/SendRegMeassageApp")
    Flowable<JsonObject> getregsiterCode(@Body Map<String,String> map);

    /**
     * The map goes out as a flat JSON object of string values. A key the server expects but the
     * caller leaves out is simply absent from the JSON.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/driver/CreateDriverApp")
    Flowable<JsonObject> regsiter(@Body Map<String,String> map);

    @Headers("url_name:ralrezo")
    @POST("api/services/app/messageLog/SendRetakeMessage")
    Flowable<JsonObject> getForgetCode(@Body Map<String,String> map);

    /**
     * This resets a password through the ralrezo group. forgetPasswordTms is a separate call with
     * its own path under the tms group.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/driver/ForgetPassword")
    Flowable<JsonObject> forgetPassword(@Body Map<String,String> map);

    @Headers("url_name:ralrezo")
    @POST("api/services/app/driver/FistLoginSendMsg")
    Flowable<JsonObject> fistLoginSendMsg(@Body Map<String,String> map);

    /**
     * This shares the driver/ prefix with fistLoginSendMsg. The two are independent calls, and
     * nothing here links or orders them.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/driver/CheckFistLogin")
    Flowable<JsonObject> checkFistLogin(@Body Map<String,String> map);

//首页信息
    @Headers("url_name:ralrezo")
    @POST("api/services/app/message/GetBanners")
    Flowable<JsonObject> getBanner(@Body Map<String,Object> map);

    /**
     * Object values let callers mix numbers, strings and nested maps or lists. Each is written by
     * its runtime type, so an Integer id goes out as a JSON number and a String id as a JSON
     * string.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/externalWaybill/DriverGiveUpTransport")
    Flowable<JsonObject> giveUpETransport(@Body Map<String,Object> objectMap);

    /**
     * Although the path names photos, this is a plain JSON POST, not multipart. Photo data must
     * already sit in the map as ordinary JSON values, such as paths returned by upLoadPic.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/dispatch/UploadPhotos")
    Flowable<JsonObject> uploadData(@Body Map<String,Object> objectMap);

    /**
     * This sends an empty body and receives the home payload as an untyped JsonObject.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/driver/GetDriverAppHome")
    Flowable<JsonObject> getHomeData();

    @Headers("url_name:ralrezo")
    @POST("api/services/app/driver/GetDriverStates")
    Flowable<JsonObject> getDriverStates();

    /**
     * The method name says dispatch info, but the path is dispatch/GetPhotoCarPoints.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/dispatch/GetPhotoCarPoints")
    Flowable<JsonObject> getDispatchInfo(@Body Map<String,Object> objectMap);

//车辆信息

    @Headers("url_name:ralrezo")
    @POST("api/services/app/extSubscribeLine/Create")
    Flowable<JsonObject> addSubscribe(@Body Map<String,Object> map);

    /**
     * This takes no filter, so whatever the server returns for the session comes back as one
     * JsonObject.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/extSubscribeLine/GetAllList")
    Flowable<JsonObject> getAllSubscribe();

    /**
     * The Integer-only map means the id is written as a JSON number, never as a quoted string.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/extSubscribeLine/Delete")
    Flowable<JsonObject> deleteSubscribe(@Body Map<String,Integer> map);

    @Headers("url_name:ralrezo")
    @POST("api/services/app/extSubscribeLine/Update")
    Flowable<JsonObject> updateSubscribe(@Body Map<String,Object> map);

    /**
     * This shares the car/ controller with updateCar and deleteCar. The three differ only in path
     * and body.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/car/CreateCar")
    Flowable<JsonObject> creatCar(@Body Map<String,Object> objectMap);

    @Headers("url_name:ralrezo")
    @POST("api/services/app/car/UpdateCar")
    Flowable<JsonObject> updateCar(@Body Map<String,Object> objectMap);

    /**
     * This posts to DeleteCarByApp, not to a plain Delete path like the subscription calls use.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/car/DeleteCarByApp")
    Flowable<JsonObject> deleteCar(@Body Map<String,Object> objectMap);

    //车辆资源
    @Headers("url_name:ralrezo")
    @POST("api/services/app/carResource/GetPagesAPP")
    Flowable<JsonObject> getCarResourece(@Body Map<String,Object> objectMap);

    /**
     * One path, CreateOrUpdate, serves both saving cases. Whatever separates them has to be
     * carried in the map the caller builds.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/carResource/CreateOrUpdate")
    Flowable<JsonObject> creatCarResource(@Body Map<String,Object> objectMap);

    @Headers("url_name:ralrezo")
    @POST("api/services/app/carResource/Delete")
    Flowable<JsonObject> deleteCarResource(@Body Map<String,Object> objectMap);
//运单信息
    @Headers("url_name:ralrezo")
    @POST("api/services/app/externalWaybill/DriverGetWaybillList")
    Flowable<JsonObject> getDispatch(@Body Map<String,Object> objectMap);

    /**
     * This is the externalWaybill detail call. getDispatchInfoTms and jtsmWaybillInfo fetch
     * details from other groups with their own paths.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/externalWaybill/DriverGetWaybillDtlById")
    Flowable<JsonObject> getEDispatchInfo(@Body Map<String,Object> objectMap);

    /**
     * This is one of several loading calls: upELoading, loading, loadingTms and jtsmLoading. Each
     * posts to a different path and url_name header, so pick the one matching the waybill's group.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/externalWaybill/DriverConfirmLoading")
    Flowable<JsonObject> upELoading(@Body Map<String,Object> objectMap);

    /**
     * This goes to trackApplication/Loading, not the externalWaybill controller used by
     * upELoading.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/trackApplication/Loading")
    Flowable<JsonObject> loading(@Body Map<String,Object> objectMap);

    /**
     * This pairs with loading under the same trackApplication controller.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/trackApplication/Unloading")
    Flowable<JsonObject> unLoading(@Body Map<String,Object> objectMap);

    /**
     * The waybill/ controller appears only here. Other waybill calls use externalWaybill or
     * dispatch.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/waybill/StartTrans")
    Flowable<JsonObject> startTrans(@Body Map<String,Object> objectMap);

    /**
     * Values are Integer only, so every status or id field is sent as a JSON number.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/dispatch/UpdateDispatchNotifyStatus")
    Flowable<JsonObject> updateDispatchNotifyStatus(@Body Map<String,Integer> objectMap);
//运单日志
    @Headers("url_name:ralrezo")
    @POST("api/services/app/dispatch/GetDispatchUpdateDesLogs")
    Flowable<JsonObject> getWaybillLogs(@Body Map<String,Integer> objectMap);

//更换车辆/司机
    @Headers("url_name:ralrezo")
    @POST("api/services/app/externalWaybill/AppChangeDriver")
    Flowable<JsonObject> changeWabillDriver(@Body Map<String,Object> objectMap);
    /**
     * This pairs with changeWabillDriver. Both sit under externalWaybill and take a free-form map.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/externalWaybill/AppChangeCarrierCar")
    Flowable<JsonObject> changeWaybillCar(@Body Map<String,Object> objectMap);
//司机账号
    @Headers("url_name:ralrezo")
    @POST("api/services/app/driver/UpdateDriverPhone")
    Flowable<JsonObject> changeAcount(@Body Map<String,Object> objectMap);
    /**
     * This posts to messageLog, not driver/UpdateDriverPhone, which changeAcount uses.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/messageLog/AppUpdatePhoneMesssage")
    Flowable<JsonObject> changePhone(@Body Map<String,Object> objectMap);

    /**
     * authenDriverTms does the same kind of update for the tms group, at
     * Driver_Center/ImproveDriverInfo.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/driver/AuthenticationDriver")
    Flowable<JsonObject> authenDriver(@Body Map<String,Object> objectMap);
//轨迹经纬度
    @Headers("url_name:ralrezo")
    @POST("api/services/app/driver/UploadPoint")
    Flowable<JsonObject> upLoadPoints(@Body Map<String,List> objectMap);

    /**
     * This sends an empty body. getDriverInfoTms is the tms call of the same kind.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/driver/GetDriver")
    Flowable<JsonObject> getDriver();

    /**
     * Despite the method name, the path is externalWaybill/GetWaybill, not a bidding path.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/externalWaybill/GetWaybill")
    Flowable<JsonObject> driverBidding(@Body Map<String,Object> objectMap);

    /**
     * The path is externalWaybill/GetDetail, and the Integer map sends its ids as JSON numbers.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/externalWaybill/GetDetail")
    Flowable<JsonObject> getBidDetails(@Body Map<String,Integer> objectMap);

    @Headers("url_name:ralrezo")
    @POST("api/services/app/externalWaybill/GetWinBid")
    Flowable<JsonObject> getWinBid(@Body Map<String,Integer> objectMap);

    /**
     * A single extBid/Bid path backs this method, whichever action the caller means by it.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/extBid/Bid")
    Flowable<JsonObject> ensureGrabOrBid(@Body Map<String,Object> objectMap);
    /**
     * The path is extBid/AfreshQuote, and the method name does not match it.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/extBid/AfreshQuote")
    Flowable<JsonObject> recallBid(@Body Map<String,Object> objectMap);
    /**
     * This shares the extBid controller with refuseGroup. The two differ only in path.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/extBid/AcceptGroup")
    Flowable<JsonObject> acceptGroup(@Body Map<String,Object> objectMap);

    @Headers("url_name:ralrezo")
    @POST("api/services/app/extBid/RefusalGroup")
    Flowable<JsonObject> refuseGroup(@Body Map<String,Object> objectMap);

    /**
     * This lives under bidding/, a separate controller from the extBid calls above.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/bidding/DriverFindGrabs")
    Flowable<JsonObject> driverGrab(@Body Map<String,Integer> objectMap);

    /**
     * This takes no body, so the request carries only the header.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/externalWaybill/GetBidding")
    Flowable<JsonObject> driverInBid();

    /**
     * This pairs with refuseChange, and both send Integer-only maps as JSON numbers.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/externalWaybill/AcceptChangeCarrierPerson")
    Flowable<JsonObject> acceptChange(@Body Map<String,Integer> objectMap);

    @Headers("url_name:ralrezo")
    @POST("api/services/app/externalWaybill/RefusalChangeCarrierPerson")
    Flowable<JsonObject> refuseChange(@Body Map<String,Integer> objectMap);

    /**
     * The path is driver/ExtInvite, and the body is a free-form map.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/driver/ExtInvite")
    Flowable<JsonObject> getInvite(@Body Map<String,Object> objectMap);

    //搜索司机
    @Headers("url_name:ralrezo")
    @POST("api/services/app/bindCar/GetJwllDriverPage")
    Flowable<JsonObject> searchDriver(@Body Map<String,Object> objectMap);

    //申请绑定
    @Headers("url_name:ralrezo")
    @POST("api/services/app/bindCar/CreateBindCar")
    Flowable<JsonObject> createBindCar(@Body Map<String,Integer> objectMap);

    /**
     * The method name says main car, but the path is bindCar/GetBindCarById.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/bindCar/GetBindCarById")
    Flowable<JsonObject> getMainCarById(@Body Map<String,Integer> objectMap);

    /**
     * The path is GetExtShipper, under the shipper controller shared with getLabel and
     * checkLoginSign.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/shipper/GetExtShipper")
    Flowable<JsonObject> getShipper(@Body Map<String,Integer> objectMap);

    @Headers("url_name:ralrezo")
    @POST("api/services/app/shipper/GetTopLabel")
    Flowable<JsonObject> getLabel(@Body Map<String,Integer> objectMap);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * on the base URL is dropped. Every other ralrezo call here is relative and keeps that segment.
     */
    @Headers("url_name:ralrezo")
    @POST("/api/services/app/shipper/CheckLoginSign")
    Flowable<JsonObject> checkLoginSign();

    /**
     * This takes no body and returns its count inside an untyped JsonObject.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/car/GetCarDispatchCount")
    Flowable<JsonObject> getCarDispatchCount();

    /**
     * This pages bound drivers through an Integer-only map, so any paging fields must be whole
     * numbers.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/bindCar/GetBindDriverPage")
    Flowable<JsonObject> getBindDriverPage(@Body Map<String,Integer> objectMap);
    /**
     * The raw List type lets any element type through. Each element is written by its runtime
     * type, so a list of Integer ids becomes a JSON array of numbers.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/bindCar/DeleteBindCar")
    Flowable<JsonObject> deleteBindCar(@Body Map<String,List> objectMap);
    @Headers("url_name:ralrezo")
    @POST("api/services/app/bindCar/Agree")
    Flowable<JsonObject> agreeBind(@Body Map<String,Object> objectMap);

    /**
     * The method name says driver, but the path is car/GetCarPageByDriver.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/car/GetCarPageByDriver")
    Flowable<JsonObject> getDriverByPage(@Body Map<String,Object> objectMap);

    /**
     * This pages through bindCar/GetDriverPage, which is a different path from getBindDriverPage.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/bindCar/GetDriverPage")
    Flowable<JsonObject> getDriverApply(@Body Map<String,Object> objectMap);
    //    司机评价
    @Headers("url_name:ralrezo")
    @POST("api/services/app/externalWaybill/DriverEvaluation")
    Flowable<JsonObject> evaluateCarrier(@Body Map<String,Object> objectMap);
    //智能配载
    @Headers("url_name:ralrezo")
    @POST("api/services/app/matchModel/AppGetMatchModelList")
    Flowable<JsonObject> getMatchModelList(@Body Map<String,Object> objectMap);

    /**
     * This pairs with getMatchModelList under the matchModel controller.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/matchModel/AppGetMatchModelById")
    Flowable<JsonObject> getMatchModelById(@Body Map<String,Object> objectMap);

    /**
     * The path is externalWaybill/GetRecord, whatever the method name suggests.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/externalWaybill/GetRecord")
    Flowable<JsonObject> findHistorySource(@Body Map<String,Integer> objectMap);

    /**
     * The body is a Notice bean, not a map, even though the parameter is named objectMap. Its
     * fields are written as the JSON object.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/message/GetPagesApp")
    Flowable<JsonObject> getNotice(@Body Notice objectMap);

    @Headers("url_name:ralrezo")
    @POST("api/services/app/dictionary/GetDictionaryByCode")
    Flowable<JsonObject> getDictionaryByCode(@Body Map<String,String> objectMap);

    /**
     * This posts to version/GetNewest, and the Integer map sends its values as JSON numbers.
     */
    @Headers("url_name:ralrezo")
    @POST("api/services/app/version/GetNewest")
    Flowable<JsonObject> getVerison(@Body Map<String,Integer> objectMap);


    //     新版tms对接
    //tms基础信息和配置
    @Headers("url_name:tms")
    @POST(BASE_TMS_HEARD + "RalrezoData/GetAddressTree")
    Flowable<JsonObject> getAddressTms();

    /**
     * Uses the same User body as the ralrezo login, so a field added to User for one backend is also
     * sent to the other.
     */
    @Headers("url_name:tms")
    @POST(BASE_TMS_HEARD + "Driver_Account/loginasync")
    Flowable<JsonObject> loginTms(@Body User user);

    /**
     * The method name says driver, but the path is Driver_Center/GetCarList.
     */
    @Headers("url_name:tms")
    @POST(BASE_TMS_HEARD + "Driver_Center/GetCarList")
    Flowable<JsonObject> getDriverByPageTms(@Body Map<String,Object> objectMap);

    @Headers("url_name:tms")
    @POST(BASE_TMS_HEARD + "Driver_Account/ForgetPassword")
    Flowable<JsonObject> forgetPasswordTms(@Body Map<String,String> map);

    /**
     * This posts to Driver_Account/GetSMSVerificationCode with a string-only map.
     */
    @Headers("url_name:tms")
    @POST(BASE_TMS_HEARD + "Driver_Account/GetSMSVerificationCode")
    Flowable<JsonObject> getregsiterCodeTms(@Body Map<String,String> map);

    /**
     * This shares the RalrezoFile/Upload path with upLoadVideoTms. This variant sends only the one
     * file part.
     */
    @Headers("url_name:tms")
    @Multipart
    @POST(BASE_TMS_HEARD + "RalrezoFile/Upload")
    Flowable<JsonObject> upLoadPicTms(@Part MultipartBody.Part part);

    /**
     * This is the tms registration. regsiter is the ralrezo one, with its own path and map.
     */
    @Headers("url_name:tms")
    @POST(BASE_TMS_HEARD +"Driver_Account/Register")
    Flowable<JsonObject> regsiterTms(@Body Map<String,String> map);

    /**
     * Parts are written in parameter order, so the text part named description goes before the
     * file part in the multipart body.
     */
    @Headers("url_name:tms")
    @Multipart
    @POST(BASE_TMS_HEARD + "RalrezoFile/Upload")
    Flowable<JsonObject> upLoadVideoTms(@Part("description") RequestBody description,
                                        @Part MultipartBody.Part part);

    @Headers("url_name:tms")
    @POST(BASE_TMS_HEARD +"Driver_Center/DeleteCar")
    Flowable<JsonObject> deleteCarTms(@Body Map<String,Object> objectMap);

    @Headers("url_name:tms")
    @POST(BASE_TMS_HEARD +"Driver_Center/AddCar")
    Flowable<JsonObject> creatCarTms(@Body Map<String,Object> objectMap);

    /**
     * This posts to Driver_Center/EditCar. creatCarTms and deleteCarTms use AddCar and DeleteCar
     * under the same controller.
     */
    @Headers("url_name:tms")
    @POST(BASE_TMS_HEARD +"Driver_Center/EditCar")
    Flowable<JsonObject> editCarTms(@Body Map<String,Object> objectMap);

    /**
     * This posts to Driver_Center/EditPhto, spelled as the server path expects.
     */
    @Headers("url_name:tms")
    @POST(BASE_TMS_HEARD +"Driver_Center/EditPhto")
    Flowable<JsonObject> editPhtoTms(@Body Map<String,Object> objectMap);

    @Headers("url_name:tms")
    @POST(BASE_TMS_HEARD +"Driver_Account/ChangePassword")
    Flowable<JsonObject> changePasswordTms(@Body Map<String,String> map);

    /**
     * Despite the method name, the path is Driver_Center/ImproveDriverInfo.
     */
    @Headers("url_name:tms")
    @POST(BASE_TMS_HEARD +"Driver_Center/ImproveDriverInfo")
    Flowable<JsonObject> authenDriverTms(@Body Map<String,Object> objectMap);

    @Headers("url_name:tms")
    @POST(BASE_TMS_HEARD +"Driver_Center/GetCarDetail")
    Flowable<JsonObject> getCarInfoTms(@Body Map<String,Object> objectMap);

    /**
     * This takes no body. getDriverTms also sends an empty body, to Driver_Center/Home.
     */
    @Headers("url_name:tms")
    @POST(BASE_TMS_HEARD +"Driver_Center/GetDriverInfo")
    Flowable<JsonObject> getDriverInfoTms();

    @Headers("url_name:tms")
    @POST(BASE_TMS_HEARD + "Driver_Waybill/GetWaybillList")
    Flowable<JsonObject> getDispatchTms(@Body Map<String,Object> objectMap);

    /**
     * This pairs with getDispatchTms under Driver_Waybill, and both take a free-form map.
     */
    @Headers("url_name:tms")
    @POST(BASE_TMS_HEARD + "Driver_Waybill/GetWaybillDetail")
    Flowable<JsonObject> getDispatchInfoTms(@Body Map<String,Object> objectMap);

    /**
     * The tms loading call takes its own map and path; it is not routed through the ralrezo loading
     * endpoint.
     */
    @Headers("url_name:tms")
    @POST(BASE_TMS_HEARD + "Driver_Waybill/Loading")
    Flowable<JsonObject> loadingTms(@Body Map<String,Object> objectMap);

    /**
     * This pairs with loadingTms under Driver_Waybill.
     */
    @Headers("url_name:tms")
    @POST(BASE_TMS_HEARD + "Driver_Waybill/Unloading")
    Flowable<JsonObject> unLoadingTms(@Body Map<String,Object> objectMap);

    /**
     * The method name says upload again, but the path is Driver_Waybill/ResetPhto.
     */
    @Headers("url_name:tms")
    @POST(BASE_TMS_HEARD + "Driver_Waybill/ResetPhto")
    Flowable<JsonObject> uploadAginTms(@Body Map<String,Object> objectMap);


    /**
     * The method name says driver, but the path is Driver_Center/Home.
     */
    @Headers("url_name:tms")
    @POST(BASE_TMS_HEARD + "Driver_Center/Home")
    Flowable<JsonObject> getDriverTms();

    /**
     * This uses the Driver_Shipment controller, which no other tms call here uses.
     */
    @Headers("url_name:tms")
    @POST(BASE_TMS_HEARD + "Driver_Shipment/RunTask")
    Flowable<JsonObject> startMultipleTask(@Body Map<String,Object> objectMap);

    //    新版接口
    @Headers("url_name:bxc")
    @POST("/api/KCBWaybillInfo/ApplyQueuing")
    Flowable<JsonObject> applyQueuing(@Body Map<String,Object> objectMap);

    /**
     * Like every bxc path, this starts with a slash, so it resolves from the host root. It ignores
     * any path segment on the base URL.
     */
    @Headers("url_name:bxc")
    @POST("/api/KCBWaybillInfo/GetWaybillDetailByCode")
    Flowable<JsonObject> getWaybillDetailByCode(@Body Map<String,Object> objectMap);

    /**
     * This posts to KCBWaybill, not KCBWaybillInfo like the other bxc calls.
     */
    @Headers("url_name:bxc")
    @POST("/api/KCBWaybill/SignFor")
    Flowable<JsonObject> bxcSignFor(@Body Map<String,Object> objectMap);

    /**
     * getFinishWaybillByPhoneNum is its counterpart. The two differ only in path.
     */
    @Headers("url_name:bxc")
    @POST("/api/KCBWaybillInfo/GetUnFinishWaybillByPhoneNum")
    Flowable<JsonObject> getUnFinishWaybillByPhoneNum(@Body Map<String,Object> objectMap);

    @Headers("url_name:bxc")
    @POST("/api/KCBWaybillInfo/GetStuffByWaybillProductId")
    Flowable<JsonObject> getStuffByWaybillProductId(@Body Map<String,Object> objectMap);

    @Headers("url_name:bxc")
    @POST("/api/KCBWaybillInfo/GetFinishWaybillByPhoneNum")
    Flowable<JsonObject> getFinishWaybillByPhoneNum(@Body Map<String,Object> objectMap);

    /**
     * Unlike the bxc calls, every pan path is relative, so it keeps the base URL's path segment.
     */
    @Headers("url_name:pan")
    @POST("api/services/app/queuingSystems/AppCreateForExportWaybill")
    Flowable<JsonObject> appCreateForExportWaybill(@Body Map<String,Object> objectMap);

    //    司机端接口 - 出口运单发布新增接口
    @Headers("url_name:pan")
    @POST("api/services/app/queuingSystems/AppGetForExportWaybillPage")
    Flowable<JsonObject> appGetForExportWaybillPage(@Body Map<String,Object> objectMap);

    //    司机端接口 - 出口运单详情接口
    @Headers("url_name:pan")
    @POST("api/services/app/queuingSystems/GetForExportWaybillById")
    Flowable<JsonObject> getForExportWaybillById(@Body Map<String,Object> objectMap);

    //    电子围栏接口-按车牌查询电子围栏单据
    @Headers("url_name:pan")
    @POST("api/services/app/queuingSystems/GetElectronicByDriver")
    Flowable<JsonObject> getElectronicByDriver(@Body Map<String,Object> objectMap);

    //    电子围栏接口 - 出口运单单点排号
    @Headers("url_name:pan")
    @POST("api/services/app/queuingSystems/RowNumber")
    Flowable<JsonObject> rowNumber(@Body Map<String,Object> objectMap);

    //    电子围栏接口 - 出口运单单点重新排号
    @Headers("url_name:pan")
    @POST("api/services/app/queuingSystems/AgainRowNumber")
    Flowable<JsonObject> againRowNumber(@Body Map<String,Object> objectMap);

    //    电子围栏接口 - 出口运单申请延时
    @Headers("url_name:pan")
    @POST("api/services/app/queuingSystems/ApplyDelay")
    Flowable<JsonObject> applyDelay(@Body Map<String,Object> objectMap);

    //    电子围栏接口 - 出口运单司机撤销运单
    @Headers("url_name:pan")
    @POST("api/services/app/queuingSystems/DriverRevokeBill")
    Flowable<JsonObject> driverRevokeBill(@Body Map<String,Object> objectMap);

    //    电子围栏接口 - 根据品类名称获取电子围栏计划号
    @Headers("url_name:pan")
    @POST("api/services/app/queuingSystems/GetPackageNames")
    Flowable<JsonObject> getPackageNames();

    //    电子围栏接口 - 码垛来厂规划接口
    @Headers("url_name:pan")
    @POST("api/services/app/queuingSystems/GetMklcData")
    Flowable<JsonObject> getMklcData(@Body Map<String,Object> objectMap);

    //    电子围栏接口 - 录入的品类实时排队情况
    @Headers("url_name:pan")
    @POST("api/services/app/queuingSystems/GetLineUpData")
    Flowable<JsonObject> getLineUpData(@Body Map<String,Object> objectMap);

    //    ch厂规接口
    @Headers("url_name:pan")
    @POST("api/services/app/queuingSystems/AppGetUnitInformationList")
    Flowable<JsonObject> getUnitInformationList(@Body Map<String,String> objectMap);

    //    ch品类接口
    @Headers("url_name:pan")
    @POST("api/services/app/queuingSystems/AppGetProList")
    Flowable<JsonObject> getProList(@Body Map<String,String> objectMap);

    //    ch协议接口
    @Headers("url_name:pan")
    @POST("api/services/app/chumen/SearchChumenContract")
    Flowable<JsonObject> getChumenAgreementList(@Body Map<String,Object> objectMap);

    //    运单列表:分页
    @Headers("url_name:jtsm")
    @POST("/api/driver/v1/Driver_JTWaybill/WaybillPaging")
    Flowable<JsonObject> jtsmWaybillList(@Body  Map<String,Object> map);

    //    运单详情:
    @Headers("url_name:jtsm")
    @POST("/api/driver/v1/Driver_JTWaybill/WaybillDetail")
    Flowable<JsonObject> jtsmWaybillInfo(@Body  Map<String,Object> map);

    //    补传照片:
    @Headers("url_name:jtsm")
    @POST("/api/driver/v1/Driver_JTWaybill/ResetPhoto")
    Flowable<JsonObject> jtsmResetPhoto(@Body  Map<String,Object> map);

    //    确认装货:
    @Headers("url_name:jtsm")
    @POST("/api/driver/v1/Driver_JTWaybill/Loading")
    Flowable<JsonObject> jtsmLoading(@Body  Map<String,Object> map);

    //    确认卸货:
    @Headers("url_name:jtsm")
    @POST("/api/driver/v1/Driver_JTWaybill/Unloading")
    Flowable<JsonObject> jtsmUnloading(@Body  Map<String,Object> map);

}
