/*
 * Runs a request Observable on the io scheduler and delivers its results to the subscriber on the
 * Android main thread.
 */
package com.cyrirex.equipment.http;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发送请求：在 io 线程请求，回到主线程回调
 */
public class RxHttp<T> {

    /**
     * R is the type of the call itself; the class parameter T plays no part in sending.
     */
    public <R> void send(Observable<R> observable, Subscriber<? super R> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
