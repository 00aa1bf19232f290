/*
 * Keeps the driver app's session state and cached server data behind one shared instance, and
 * reads and writes every value through SharedPreferencesUtils under a fixed string key. Objects
 * and lists go through save/get and come back cast to their type, while strings and booleans use
 * the typed put/get pairs. A getter only sees what its matching save wrote under the same key
 * string, and clear drops that key. The class has no fields, so all state lives in the preferences
 * store.
 */
package com.ralrezo.driverapp.client;

import android.util.Log;

import com.ralrezo.driverapp.bean.Account;
import com.ralrezo.driverapp.bean.CarTypeBean;
import com.ralrezo.driverapp.bean.HomeBean;
import com.ralrezo.driverapp.bean.HomeDriverBean;
import com.ralrezo.driverapp.bean.NewPersonCenterBean;
import com.ralrezo.driverapp.bean.Point;
import com.ralrezo.driverapp.bean.ProvinceBean;
import com.ralrezo.driverapp.bean.VersionBean;
import com.ralrezo.driverapp.consts.UserState;
import com.ralrezo.driverapp.util.SharedPreferencesUtils;

import java.util.List;

/**
 * 数据缓冲类
 */
public class DataModel{

    /**
     * Private so the only instance is the one built by DataModelHolder.
     */
    private DataModel(){

    }

    public static DataModel getInstance(){
        // The holder class is initialized on this first call, and JVM class initialization runs
        // once, so concurrent first callers all get the same instance.
        return DataModelHolder.DATA_MODEL;
    }

    //获取状态
    public UserState getUserState(){
        // The cast throws ClassCastException if something other than a UserState was saved under
        // "UserState".
        UserState userStatus = (UserState) SharedPreferencesUtils.get("UserState");
        Log.i("TAG","获取的状态啊:"+userStatus);
        // With nothing stored yet, callers get FIRESTUSE instead of null, so user-state checks
        // never have to handle null.
        if(userStatus == null){
            return UserState.FIRESTUSE;
        }
        return userStatus;
    }

    //设置状态
    public void setUserState(UserState userState){
        SharedPreferencesUtils.save("UserState", userState);
    }

    public void setAccount(Account account){
        SharedPreferencesUtils.save("Account", account);
    }

    public void saveDriverIdForPan(int driverid){
        SharedPreferencesUtils.save("DriverId",driverid);
    }

    public int getDriverIdForPan(){
        // The cast unboxes to int, so if get returns null because nothing was saved under
        // "DriverId", this line throws NullPointerException. Call saveDriverIdForPan first.
        return (Integer) SharedPreferencesUtils.get("DriverId");
    }
    public VersionBean getVersionBean() {

        return  (VersionBean) SharedPreferencesUtils.get("VersionBean");
    }

    public void saveVersionBean(VersionBean versionBean) {

        SharedPreferencesUtils.save("VersionBean",versionBean);
    }

    public void saveAddress(List<ProvinceBean> addresses){
        SharedPreferencesUtils.save("Address", addresses);
    }

    public List<ProvinceBean> getAddressList(){
        // The cast is unchecked: the element type is not verified here. A list holding other types
        // fails only when an element is read as a ProvinceBean.
        return  (List<ProvinceBean>) SharedPreferencesUtils.get("Address");
    }

    public Account getAccount(){
        return (Account) SharedPreferencesUtils.get("Account");
    }

    public void removeAccount() {
        // Only the "Account" key is removed. The token is stored separately and needs removeToken.
        SharedPreferencesUtils.clear("Account");
    }

    public String getToken(){
        return SharedPreferencesUtils.getString("token");
    }

    public void saveToken(String token){
        // Stored with the string API, not save, so it must be read back with getString as getToken
        // does, not with get.
        SharedPreferencesUtils.putString("token", token);
    }

    public void removeToken(){
        SharedPreferencesUtils.clear("token");
    }

    /**
     * 运输类型
     */

    public void saveCarType(List<CarTypeBean> typeBeanList){
        SharedPreferencesUtils.save("CarType", typeBeanList);
    }

    public List<CarTypeBean> getCarType(){
        return  (List<CarTypeBean>) SharedPreferencesUtils.get("CarType");
    }

    /**
     * 货物类型
     *
     */

    public void saveGoodsTypeType(List<CarTypeBean> goodsTypes){
        SharedPreferencesUtils.save("GoodsType", goodsTypes);
    }

    public List<CarTypeBean> getGoodsTypeType(){
        return  (List<CarTypeBean>) SharedPreferencesUtils.get("GoodsType");
    }

    //储存不在提示的状态
    public void saveNomoreNotice(boolean nomorenotice){
        SharedPreferencesUtils.putBoolean("NomoreNotice", nomorenotice);
    }

    //获取不在提示的状态
    public boolean getNomoreNotice(){
        // Read with the typed boolean API, paired with putBoolean in saveNomoreNotice.
        // cleartNomoreNotice removes the key.
        boolean bool = SharedPreferencesUtils.getBoolean("NomoreNotice");
        return bool;
    }

    //清除不在提示的状态
    public void cleartNomoreNotice(){
        SharedPreferencesUtils.clear("NomoreNotice");
    }

    //储存个人信息
    public void savePersonalInfo(NewPersonCenterBean driverBean){
        SharedPreferencesUtils.save("NewPersonCenterBean",driverBean);
    }

    //获取个人信息
    public NewPersonCenterBean getDriverBean(){
        return (NewPersonCenterBean) SharedPreferencesUtils.get("NewPersonCenterBean");
    }

    //清除个人信息的保存
    public void clearDriverBean(){
        SharedPreferencesUtils.clear("NewPersonCenterBean");
    }

    /***
     * 保存司机状态
     * @param driverState
     */
    public void saveDriverState(Integer driverState) {
        SharedPreferencesUtils.save("driverState",driverState);
    }

    /***
     * 获取司机状态
     * @return
     */
    public Integer getDriverState() {
        // Returns the boxed Integer unchanged, so callers must handle null when no driver state
        // has been saved.
        return (Integer) SharedPreferencesUtils.get("driverState");
    }

    /***
     * 清除司机状态
     */
    public void clearDriverState() {
        SharedPreferencesUtils.clear("driverState");
    }

    /***
     * 根据车辆认证设置绑车状态
     * @param carSt 是否认证
     */
    public void saveCarState(int carSt) {
        // The int is boxed on save. getCarState casts it back to Integer without unboxing.
        SharedPreferencesUtils.save("hasCertiCar",carSt);
    }

    /***
     * 获取车辆认证的状态
     * @return
     */
    public Integer getCarState() {
        return (Integer) SharedPreferencesUtils.get("hasCertiCar");
    }

    /***
     * 清除车辆认证状态
     */
    public void clearCarState() {
        SharedPreferencesUtils.clear("hasCertiCar");
    }

    /***
     * 保存首页司机接口返回bean
     * @param homeDriverBean
     */
    public void saveHomeDriver(HomeDriverBean homeDriverBean) {
        SharedPreferencesUtils.save("homeDriverBean",homeDriverBean);
    }

    /***
     * 获取首页司机接口返回bean
     * @return
     */
    public HomeDriverBean getHomeDriverBean() {
        return (HomeDriverBean) SharedPreferencesUtils.get("homeDriverBean");
    }

    /***
     * 清除首页司机接口bean
     */
    public void clearHomeDriverBean() {
        SharedPreferencesUtils.clear("homeDriverBean");
    }

    /***
     * 保存首页初始化接口bean
     * @param homeBean
     */
    public void saveHome(HomeBean homeBean) {
        SharedPreferencesUtils.save("homeBean",homeBean);
    }

    /***
     * 获取首页初始化接口bean
     * @return
     */
    public HomeBean getHome() {
        return (HomeBean) SharedPreferencesUtils.get("homeBean");
    }

    /***
     * 清除首页初始化接口bean
     */
    public void clearHome() {
        SharedPreferencesUtils.clear("homeBean");
    }

    public void savePoint(Point point){
        // Stored under "point". cleanPoint removes the same key, so getPoint afterwards returns
        // whatever get gives for an absent key.
        SharedPreferencesUtils.save("point",point);
    }

    public Point getPoint(){
        return (Point) SharedPreferencesUtils.get("point");
    }

    public void cleanPoint(){
        SharedPreferencesUtils.clear("point");
    }

    /***
     * 地图定位成功界面保存
     */
    public void saveLoacation(Boolean position){
        // The key is spelled "isLoaction", and getLoacation reads that exact spelling. Changing
        // one side alone breaks the pair.
        SharedPreferencesUtils.save("isLoaction",position);
    }

    public Boolean getLoacation(){
        return (Boolean) SharedPreferencesUtils.get("isLoaction");
    }

    /***
     * 系统弹窗
     * @param isAllow
     */
    public void saveAllowOrNot(boolean isAllow){
        SharedPreferencesUtils.putBoolean("isAllow", isAllow);
    }

    public Boolean isAllowSystemAlert(){
      // getBoolean's result is returned as a Boolean, and the value is written by saveAllowOrNot
      // under "isAllow".
      return   SharedPreferencesUtils.getBoolean("isAllow");
    }

    /***
     * 保存是否第一次进入
     * @param isFirstToMain
     */
    public void saveFirstState(boolean isFirstToMain){
        SharedPreferencesUtils.putBoolean("firstToMain",isFirstToMain);
    }

    public Boolean getFirstToMain(){
        // Reads the "firstToMain" flag written by saveFirstState through the same boolean API.
        return  SharedPreferencesUtils.getBoolean("firstToMain");
    }


    /***
     * 保存uuid
     */
    public void saveUUid(String uuid){
        SharedPreferencesUtils.putString("uuid",uuid);
    }

    public String getUUid(){
        // Paired with saveUUid through the string API under "uuid".
        return  SharedPreferencesUtils.getString("uuid");
    }

    /***
     * 保存运单id
     * @param WaybillId
     */
    public void saveWaybillId(String WaybillId){
        SharedPreferencesUtils.putString("WaybillId",WaybillId);
    }

    /***
     * 获取运单id
     * @return
     */
    public String getWaybillId(){
        // Reads "WaybillId" as written by saveWaybillId. The key is case-sensitive and must match
        // the save exactly.
        return  SharedPreferencesUtils.getString("WaybillId");
    }

    /**
     * The nested holder delays creating DataModel until getInstance first touches DATA_MODEL.
     */
    private static class DataModelHolder{
        private static final DataModel DATA_MODEL = new DataModel();
    }

}
