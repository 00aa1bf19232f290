/*
 * Process-wide event bus. One serialized PublishSubject receives objects from send, and subscribe
 * filters them by class and delivers matches to a consumer on the Android main thread. A single
 * RxBus instance comes from a lazily loaded holder class, and it keeps one disposable at a time,
 * which unSubcribe releases.
 */
package com.ralrezo.driverapp.client.goods;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 用来发送rxbus事件总线,给实现类
 */
public class RxBus {

    private RxBus() {
    }

    public static RxBus getInstance() {
        return RxBusHolder.NEWINSTANCE;
    }


    /**
     * Serialized so send may be called from several threads. As a PublishSubject, it gives each
     * subscriber only the items sent after it subscribed.
     */
    private static final Subject<Object> subject = PublishSubject.create().<Object>toSerialized();

    public void send(Object o) {
        subject.onNext(o);
    }

    private static Observable observable;

    public static <T> Observable<T> toObservale(Class<T> tClass) {
        observable = subject.ofType(tClass);
        return observable;
    }

    private Disposable dispoable;

    public void subscribe(Class tClass, Consumer consumer) {
        if (dispoable != null) {
            dispoable = null;
        }
        observable = null;
        // ofType drops items that are not instances of tClass. Subscription and disposal run on
        // the io scheduler, and the consumer runs on the main thread.
        dispoable = toObservale(tClass).onTerminateDetach()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    public void unSubcribe() {
        if (dispoable != null && !dispoable.isDisposed()) {
            dispoable.dispose();
            dispoable = null;
        }
        if (observable != null) {
            observable.onTerminateDetach();
            observable = null;
        }
    }

    private static class RxBusHolder {
        private static final RxBus NEWINSTANCE = new RxBus();
    }
}
