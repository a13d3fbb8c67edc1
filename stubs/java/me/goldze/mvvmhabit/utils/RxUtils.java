// Stand-in for MVVMHabit's RxUtils (thread switching and error mapping for Observables).
package me.goldze.mvvmhabit.utils;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

public class RxUtils {
    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static ObservableTransformer schedulersTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Replaces an error by one whose message says what went wrong (the original is its cause).
     */
    public static ObservableTransformer exceptionTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.onErrorResumeNext(new Function<Throwable, Observable>() {
                    @Override
                    public Observable apply(Throwable throwable) {
                        // MVVMHabit converts errors via ExceptionHandle into a ResponseThrowable
                        // carrying an error code; this stub emits a plain Exception with just a
                        // message and the cause.
                        return Observable.error(new Exception(describe(throwable), throwable));
                    }
                });
            }
        };
    }

    private static String describe(Throwable e) {
        if (e instanceof HttpException) {
            return "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof SocketTimeoutException) {
            return "连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "连接失败";
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return "解析错误";
        }
        return e.getMessage() != null ? e.getMessage() : "未知错误";
    }
}
