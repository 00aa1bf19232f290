/*
 * Base presenter that creates the ApiStrores Retrofit service per instance and holds its view
 * through a weak reference. It keeps paging state, which fresh and freshIndex1 reset before
 * calling getData. Its three inner Subscriber classes parse each JsonObject response, which
 * carries a success flag and, on failure, an error object with code and message. Successes go to a
 * subclass's onSuccefull, code 10401 and HTTP 401 force the view back to login, and transport
 * errors become timeout, no-network or unknown-error prompts. attachView must run before callbacks
 * need the view; after detachView every callback skips view work.
 */
package com.ralrezo.driverapp.base;

import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralrezo.driverapp.retrofit.ApiStrores;
import com.ralrezo.driverapp.retrofit.AppClient;
import com.ralrezo.driverapp.util.LogUtil;
import com.ralrezo.driverapp.util.NetUtil;
import com.ralrezo.driverapp.util.ToastUtil;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.Retrofit;

public abstract class DataBasePresenter<V extends BaseView> implements BasePresenter {


    private static final String TAG="DataBasePresenter";

    /**
     * Weak, so a pending request does not keep a destroyed fragment alive; cleared in detachView.
     */
    protected Reference<V> mViewRef;

    protected Retrofit retrofit;
    protected ApiStrores apiStrores;

    protected int maxRuslt = 10;
    /**
     * index is the next page to request, set by attachView through initIndex and by fresh and
     * freshIndex1. While isFreshing is true, fresh calls no longer reach getData.
     */
    protected int index = 0;
    protected boolean isFreshing = false;

    /**
     * Anchor for the no-network Snackbar; when it is null, the subscribers show a toast instead.
     */
    protected View view;

    public DataBasePresenter() {
        this.retrofit = AppClient.getInstance().getRetrofit();
        this.apiStrores = this.retrofit.create(ApiStrores.class);
    }

    protected void attachView(V baseview) {
        this.mViewRef = new WeakReference(baseview);
        // index is reset through initIndex, which subclasses may override to begin paging at
        // another number.
        this.index = this.initIndex();
    }


    protected void setView(View view) {
        this.view = view;
    }

    /**
     * 有可能创建的同时，取出。
     *
     * @return
     */
    protected V getView() {
        // Returns null both after detachView and after the referent has been collected, so callers
        // check isViewAttached or null first.
        return isViewAttached() ? mViewRef.get() : null;
    }

    protected boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    protected void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }

    }


    public void fresh() {
        // index goes back to 0 on every call, even when a refresh is in progress. This class never
        // clears isFreshing, so after the first call getData runs from here only once a subclass
        // sets the flag to false again.
        this.index = 0;
        if(!this.isFreshing) {
            this.isFreshing = true;
            this.getData();
        }
    }

    public void freshIndex1() {
        // Same as fresh, but index restarts at 1 for lists whose first page is numbered 1.
        this.index = 1;
        if(!this.isFreshing) {
            this.isFreshing = true;
            this.getData();
        }

    }

    public void loadData() {
        // Calls getData with no index reset and no isFreshing check, as used for loading further
        // pages.
        this.getData();
    }

    @Override
    public void start() {

    }

    @Override
    public void getData() {

    }

    protected int initIndex() {
        return 0;
    }

    /**
     * 回调的Subscriber
     */

    public abstract class CustomSubscriber implements Subscriber<JsonObject> {
        /**
         * Subclasses supply both onSuccefull and onFaild; server failure messages reach onFaild
         * rather than the view.
         */
        protected CustomSubscriber() {
        }

        public void onSubscribe(Subscription s) {
            // Requests Long.MAX_VALUE, meaning unbounded demand, so the source may emit every item
            // without further request calls.
            s.request(Long.MAX_VALUE);
        }

        public void onNext(JsonObject jsonObject) {
            try {
                // Round-trips the Gson tree through its JSON text into org.json. A missing success
                // key, or a failure without an error object, throws JSONException and lands in the
                // catch.
                JSONObject response = new JSONObject(jsonObject.toString());

                Log.i(TAG, "jsonObject" + response.toString());//{"success":false,"error":{"code":10401,"message":"Session无效。$Current user did not login to the application!"}}

                if(response.getBoolean("success")) {
                    if(DataBasePresenter.this.isViewAttached()) {
                        this.onSuccefull(response);// 这里回调子类的onSuccefull()
                    }
                } else{
                    // getString returns the error object's JSON text, which is parsed again into
                    // an object.
                    JSONObject error = new JSONObject(response.getString("error"));

                    // Code 10401 means the session is gone: the view shows a toast, then
                    // skipToLogin(true) wipes the session and closes the current activity.
                    if (error.getInt("code") == 10401) {
                        if(DataBasePresenter.this.isViewAttached()) {
                            DataBasePresenter.this.getView().showToast("登录失效，请重新登录");
                        }

                        if(DataBasePresenter.this.isViewAttached()) {
                            DataBasePresenter.this.getView().skipToLogin(true); // 这里调用BaseView里面的skipToLogin()
                        }

                    }
                    else if(error.getString("message") != null && !error.getString("message").isEmpty()
                        && (!error.getString("message").equals("Current user did not login to the application!"))) {
                        // A null or empty message is dropped silently, as is one exactly equal to
                        // "Current user did not login to the application!". Any other text goes to
                        // onFaild; for example, code 1 with message "x" calls onFaild("x").
                        if(DataBasePresenter.this.isViewAttached()) {
                            this.onFaild(error.getString("message"));// 这里回调子类的onFaild()
                        }

                    }
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
                // Parse failures also hide the loading dialog, and the timeout toast appears even
                // when no view is attached.
                if(DataBasePresenter.this.isViewAttached()) {
                    DataBasePresenter.this.getView().hideLoading();// 这里调用BaseView里面的hideLoading()
                }
                ToastUtil.showDesignToast("连接超时,请检查网络!", 1000);

            }

        }

        public void onError(Throwable t) {
            t.printStackTrace();
            // The dialog is hidden before classifying the error, so every branch below leaves no
            // spinner on screen.
            if(DataBasePresenter.this.isViewAttached()) {
                //先隐藏掉对话框
                DataBasePresenter.this.getView().hideLoading();
            }
            // Matched by substring, so any message containing "HTTP 401 Unauthorized" triggers
            // re-login. TimeSubsrcriber requires an exact match instead.
            if (t != null && t.getMessage() !=null && t.getMessage().contains("HTTP 401 Unauthorized")) {//HTTP 401 Unauthorized说明登录已经失效
                if(DataBasePresenter.this.isViewAttached()) {
                    DataBasePresenter.this.getView().showToast("登录失效，请重新登录");
                    DataBasePresenter.this.getView().skipToLogin(true);
                }
            }
            else if (DataBasePresenter.this.isViewAttached() && "java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                // Matches only when toString is exactly that text; a timeout exception with any
                // other message falls through to the later branches.
                ToastUtil.showDesignToast("连接超时,请检查网络!", 1000);
                DataBasePresenter.this.getView().hideLoading();
            }else if (DataBasePresenter.this.isViewAttached() && !NetUtil.isConnected(DataBasePresenter.this.getView().getAcivityyy())){//网络不可用时提示网络错误
                // setDuration overrides LENGTH_SHORT, so the Snackbar stays 4000 ms; its "go"
                // action opens network settings. A null anchor, or any exception while building
                // the Snackbar, falls back to a toast.
                if (view != null){
                    try{
                        Snackbar.make(view,"网络连接不可用,请检查网络!", Snackbar.LENGTH_SHORT).setDuration(4000).setAction("go", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NetUtil.openSetting(getView().getAcivityyy());
                            }
                        }).show();


                    }catch (Exception e){
                        ToastUtil.showDesignToast("网络连接不可用,请检查网络!", 1000);
                    }
                }else{
                    ToastUtil.showDesignToast("网络连接不可用,请检查网络!", 1000);
                }


            }else if (DataBasePresenter.this.isViewAttached()){//其他错误提示未知错误
                // Reached only when attached and connected; when detached, onError does nothing
                // beyond printing the stack trace.
                ToastUtil.showDesignToast("未知错误!", 1000);
            }



        }

        public void onComplete() {
            // A stream that completes normally ends with the dialog hidden, whichever branch
            // onNext took, as long as the view is still attached.
            if(DataBasePresenter.this.isViewAttached()) {
                DataBasePresenter.this.getView().hideLoading();//调用BaseView里面的hideLoading()
            }

        }


        public abstract void onSuccefull(JSONObject json) ;//抽象方法，由子类自己实现

        public abstract void onFaild(String msg);
    }
    /**
     * 回调的Subscriber
     */

    public abstract class MySubscriber implements Subscriber<JsonObject> {
        /**
         * Same flow as CustomSubscriber, except a server failure message goes straight to the
         * view's showError, so subclasses implement only onSuccefull.
         */
        protected MySubscriber() {
        }

        public void onSubscribe(Subscription s) {
            s.request(Long.MAX_VALUE);
        }

        public void onNext(JsonObject jsonObject) {
            try {
                JSONObject response = new JSONObject(jsonObject.toString());

                Log.i(TAG, "jsonObject" + response.toString());//{"success":false,"error":{"code":10401,"message":"Session无效。$Current user did not login to the application!"}}

                if(response.getBoolean("success")) {
                    if(DataBasePresenter.this.isViewAttached()) {
                        this.onSuccefull(response);// 这里回调子类的onSuccefull()
                    }
                } else{
                    JSONObject error = new JSONObject(response.getString("error"));

                    if (error.getInt("code") == 10401) {
                        if(DataBasePresenter.this.isViewAttached()) {
                            DataBasePresenter.this.getView().showToast("登录失效，请重新登录");
                        }

                        if(DataBasePresenter.this.isViewAttached()) {
                            DataBasePresenter.this.getView().skipToLogin(true); // 这里调用BaseView里面的skipToLogin()
                        }

                    }
                    else if(error.getString("message") != null && !error.getString("message").isEmpty()
                            && (!error.getString("message").equals("Current user did not login to the application!"))) {
                        if(DataBasePresenter.this.isViewAttached()) {
                            DataBasePresenter.this.getView().showError(error.getString("message")); // 调用BaseView的showError()
                        }

                    }
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
                if(DataBasePresenter.this.isViewAttached()) {
                    DataBasePresenter.this.getView().hideLoading();// 这里调用BaseView里面的hideLoading()
                }
                ToastUtil.showDesignToast("连接超时,请检查网络!", 1000);

            }

        }

        public void onError(Throwable t) {
            t.printStackTrace();
            if(DataBasePresenter.this.isViewAttached()) {
                //先隐藏掉对话框
                DataBasePresenter.this.getView().hideLoading();
            }
            if (t != null && t.getMessage() !=null && t.getMessage().contains("HTTP 401 Unauthorized")) {//HTTP 401 Unauthorized说明登录已经失效
                if(DataBasePresenter.this.isViewAttached()) {
                    DataBasePresenter.this.getView().showToast("登录失效，请重新登录");
                    DataBasePresenter.this.getView().skipToLogin(true);
                }
            }
            else if (DataBasePresenter.this.isViewAttached() && "java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                ToastUtil.showDesignToast("连接超时,请检查网络!", 1000);
                DataBasePresenter.this.getView().hideLoading();
            }else if (DataBasePresenter.this.isViewAttached() && !NetUtil.isConnected(DataBasePresenter.this.getView().getAcivityyy())){//网络不可用时提示网络错误
                if (view != null){
                    try{
                        Snackbar.make(view,"网络连接不可用,请检查网络!", Snackbar.LENGTH_SHORT).setDuration(4000).setAction("go", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NetUtil.openSetting(getView().getAcivityyy());
                            }
                        }).show();


                    }catch (Exception e){
                        ToastUtil.showDesignToast("网络连接不可用,请检查网络!", 1000);
                    }
                }else{
                    ToastUtil.showDesignToast("网络连接不可用,请检查网络!", 1000);
                }


            }else if (DataBasePresenter.this.isViewAttached()){//其他错误提示未知错误
                ToastUtil.showDesignToast("未知错误!", 1000);
            }



        }

        public void onComplete() {
            if(DataBasePresenter.this.isViewAttached()) {
                DataBasePresenter.this.getView().hideLoading();//调用BaseView里面的hideLoading()
            }

        }


        public abstract void onSuccefull(JSONObject json) ;//抽象方法，由子类自己实现

    }

    public abstract class TimeSubsrcriber implements Subscriber<JsonObject> {
        /**
         * Only logs each response and dispatches nothing. It defines no onComplete, so concrete
         * subclasses must supply one.
         */
        protected TimeSubsrcriber() {
        }

        public void onSubscribe(Subscription s) {
            s.request(Long.MAX_VALUE);
        }

        public void onNext(JsonObject jsonObject) {
            try {
                JSONObject response = new JSONObject(jsonObject.toString());

                Log.i(TAG, "jsonObject" + response.toString());

            } catch (JSONException exception) {
                exception.printStackTrace();
            }

        }

        public void onError(Throwable t) {
            t.printStackTrace();

            LogUtil.d("onError-1-" + t.getMessage());
            // Needs the message to equal "HTTP 401 Unauthorized" exactly, and then toasts and
            // forces re-login. Unlike the other subscribers, it never hides the loading dialog,
            // and any other error is only logged.
            if (t != null && t.getMessage() !=null && t.getMessage().equals("HTTP 401 Unauthorized")) {//HTTP 401 Unauthorized说明登录已经失效
                LogUtil.d("onError-2-" + t.getMessage());
                if(DataBasePresenter.this.isViewAttached()) {
                    DataBasePresenter.this.getView().showToast("登录失效，请重新登录");
                }

                if(DataBasePresenter.this.isViewAttached()) {
                    DataBasePresenter.this.getView().skipToLogin(true);
                }
            }
        }

    }
}
