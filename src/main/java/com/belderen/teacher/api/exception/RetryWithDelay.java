/*
 * Retry policy in the form RxJava's retryWhen takes. For each incoming error it either emits after
 * a delay, which causes a resubscribe, or re-emits the error to stop retrying.
 */
package com.belderen.teacher.api.exception;

import rx.Observable;
import rx.functions.Func1;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

/**
 * <br>实现重连拦截器
 */
public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    //重试次数
    private int retryCount;
    //重试等待时间 1s
    private long delay = 1;
    //最大重试次数
    private int maxRetries = 2;
    //是否递增
    private boolean progressiveIncrease;

    /**
     * The delay is in seconds, and retryTime becomes the retry limit.
     */
    public RetryWithDelay(final long delay, boolean progressiveIncrease, final int retryTime) {
        this.delay = delay;
        this.maxRetries = retryTime;
        this.progressiveIncrease = progressiveIncrease;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts
                .flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable throwable) {
                        //如果是网络异常，则不需要重试。
                        if(throwable instanceof UnknownHostException){
                            // A missing-host error fails at once and does not use up a retry.
                            return Observable.error(throwable);
                        }
                        // retryCount lives in the instance and is shared by every error this
                        // object sees. Example: delay 2, progressive, limit 3 waits 2, 4, then 8
                        // seconds and passes on the fourth error. Without progressive, every wait
                        // is 2 seconds.
                        if (++retryCount <= maxRetries) {
                            //延时后重试，递增时等待时间为 delay 的 retryCount 次方秒
                            return Observable.timer(progressiveIncrease ? (long)Math.pow(delay,retryCount) : delay,
                                    TimeUnit.SECONDS);
                        } else {
                            return Observable.error(throwable);
                        }
                    }
                });
    }
}
