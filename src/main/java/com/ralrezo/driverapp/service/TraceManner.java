/*
 * Wraps the Baidu Trace SDK client as a lazily built singleton. startTrace sets the entity name
 * and calls init to create or update the Trace, the client and the LocRequest, then starts the
 * trace service. When the start callback reports an accepted code, the trace listener starts
 * gathering and asks once for the current location. getCurrentLocation asks the server for the
 * latest point when the network is up, and makes a real-time location query otherwise. stopTrace
 * stops both the trace and gathering, and request tags come from an atomic counter.
 */
package com.ralrezo.driverapp.service;

import android.util.Log;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.PushMessage;
import com.baidu.trace.model.TraceLocation;
import com.ralrezo.driverapp.client.DriverApp;
import com.ralrezo.driverapp.consts.ConstValue;
import com.ralrezo.driverapp.util.NetUtil;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 描述: 鹰眼轨迹管理
 */
public class TraceManner {
     /**
      * serviceId and entityName are passed to Trace and to the latest-point request; in this class
      * entityName changes only through startTrace.
      */
     private long serviceId = ConstValue.SERVICE_ID;
     private String entityName = "";
     private boolean isNeedObjectStorage = false;

     private Trace mTrace;
     private LBSTraceClient mTraceClient;
     private AtomicInteger mSequenceGenerator;
     /**
      * Created in init together with mTraceClient, so whenever the client exists this is non-null
      * as well.
      */
     private  LocRequest locRequest = null;
     private static class TraceMannerHolder {
          private static final TraceManner TRACE_MANNER = new TraceManner();
     }

     private TraceManner() {
          mSequenceGenerator = new AtomicInteger();
     }

     public static TraceManner getInstance() {
          return TraceManner.TraceMannerHolder.TRACE_MANNER;
     }

     /**
      * Init is idempotent. Each object is built only once, while the current entity name and the
      * interval are applied on every call.
      */
     public void init() {
          if (mTrace == null) {
               mTrace = new Trace(serviceId, entityName, isNeedObjectStorage);
          } else {
               mTrace.setEntityName(entityName);
          }
          if (mTraceClient == null) {
               mTraceClient = new LBSTraceClient(DriverApp.getInstance());
          }
          if (locRequest == null) {
               locRequest = new LocRequest(serviceId);
          }
          int gatherInterval = ConstValue.gatherInterval;
          int packInterval = ConstValue.packInterval;
          // The intervals are read from ConstValue on each init, so a changed value takes effect
          // at the next startTrace.
          mTraceClient.setInterval(gatherInterval, packInterval);
     }

     public void startTrace(String put_entityName) {
          // A null name keeps the previous one, so a restart can reuse the last entity.
          if (put_entityName != null) {
               this.entityName = put_entityName;
          }
          init();
          Log.i("TAG","上传鹰眼轨迹entityName"+put_entityName);
          // Gathering does not start here; it begins in onStartTraceCallback once the SDK reports
          // the start result.
          mTraceClient.startTrace(mTrace, mTraceListener);
     }

     public void stopTrace() {
          // Does nothing if init never ran; otherwise the trace is stopped before gathering.
          if (mTraceClient != null) {

               mTraceClient.stopTrace(mTrace, mTraceListener);
               mTraceClient.stopGather(mTraceListener);

          }
     }
     public void getCurrentLocation(OnEntityListener entityListener, OnTrackListener trackListener) {

          // Online, the latest point is requested with denoising and a radius threshold of 100
          // under a fresh tag. Offline, the real-time query uses the LocRequest built in init.
          // Either path skips the call if the client does not exist.
          if (NetUtil.isConnected(DriverApp.getInstance())) {
               LatestPointRequest request = new LatestPointRequest(getTag(), serviceId, entityName);
               ProcessOption processOption = new ProcessOption();
               processOption.setNeedDenoise(true);
               processOption.setRadiusThreshold(100);
               request.setProcessOption(processOption);
               if (mTraceClient != null) {
                    mTraceClient.queryLatestPoint(request, trackListener);
               }
          } else {
               if (mTraceClient != null) {
                    mTraceClient.queryRealTimeLoc(locRequest, entityListener);
               }
          }
     }
     private OnTrackListener trackListener = new OnTrackListener() {
          @Override
          public void onLatestPointCallback(LatestPointResponse latestPointResponse) {
               Log.i("TAG111","onLatestPointCallback()+location"+latestPointResponse.toString());
               // Any status other than 0 ends the callback before the point is read.
               if (latestPointResponse.getStatus() != 0) {
                    return;
               }
               latestPointResponse.getLatestPoint();
          }
     };
     private OnEntityListener entityListener = new OnEntityListener() {
          @Override
          public void onReceiveLocation(TraceLocation location){
               Log.i("TAG111","onReceiveLocation()+location"+location.toString());
          }
     };
     /**
      * Shared by startTrace and stopTrace, and passed again to startGather from its own start
      * callback.
      */
     OnTraceListener mTraceListener = new OnTraceListener() {
          /**
           * 绑定服务回调接口
           *
           * @param i       状态码
           * @param message 信息
           */
          @Override
          public void onBindServiceCallback(int i, String message) {
               Log.i("TAG111", String.format("onBindServiceCallback, errorNo:%d, message:%s ", i, message));
          }

          /**
           * 开启服务回调接口
           *
           * @param i       状态码
           * @param message 信息
           */
          @Override
          public void onStartTraceCallback(int i, String message) {
               // Code 0 and every code from 10003 up start gathering; for example 10003 or 10005
               // start it, while 1 or 10002 do not.
               if (i == 0 || (10003 <= i)) {
                    Log.i("TAG","开始采集");

                    // mTraceClient is set here because startTrace ran init before starting the
                    // trace whose callback this is.
                    mTraceClient.startGather(mTraceListener);
                   getCurrentLocation(entityListener, trackListener);
               }
               Log.i("TAG111", String.format("onStartTraceCallback, errorNo:%d, message:%s ", i, message));
          }

          /**
           * 停止服务回调接口
           *
           * @param i       状态码
           * @param message 信息
           */
          @Override
          public void onStopTraceCallback(int i, String message) {
               Log.i("TAG111", String.format("onStopTraceCallback, errorNo:%d, message:%s ", i, message));
          }

          @Override
          public void onStartGatherCallback(int i, String message) {
               Log.i("TAG111", String.format("onStartGatherCallback, errorNo:%d, message:%s ", i, message));
          }

          @Override
          public void onStopGatherCallback(int i, String message) {
               Log.i("TAG111", String.format("onStopGatherCallback, errorNo:%d, message:%s ", i, message));
          }

          /**
           * 推送回调接口
           */
          @Override
          public void onPushCallback(byte messageNo, PushMessage message) {
               Log.i("TAG111","pushMessage"+message);
          }

          @Override
          public void onInitBOSCallback(int i, String s) {
               Log.i("TAG111", String.format("onInitBOSCallback, errorNo:%d, message:%s ", i, s));
          }
     };
     public int getTag() {
          // incrementAndGet makes the first tag 1 and keeps tags distinct across threads until the
          // int wraps around.
          return mSequenceGenerator.incrementAndGet();
     }
}
