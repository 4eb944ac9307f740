package com.business.cn.medicalbusiness.callback;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Delivers events on the main thread: at once when posted from the main thread, otherwise through
 * the main Looper.
 */
public class SchedulerTransformer<T> implements Observable.Transformer<T, T> {

    private static final Scheduler MAIN = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                new Handler(Looper.getMainLooper()).post(command);
            }
        }
    });

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.observeOn(MAIN);
    }
}
