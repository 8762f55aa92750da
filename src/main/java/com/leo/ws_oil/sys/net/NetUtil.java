/*
 * Builds and caches the app's Retrofit service proxies and connects requests to observers. getApi
 * and getGsonApi each create their proxy on the first call, under a lock on the class, and then
 * return the same instance. subScribe passes the work to the shared helper. downloadAPK builds its
 * own client on each call, writes the response body to a file off the main thread, and delivers
 * the result on the main thread.
 */
package com.leo.ws_oil.sys.net;

import com.leo.sys.net.RetroFitUtil;
import com.leo.sys.net.loadInterceptor.ProgressListener;
import com.leo.sys.utils.FileUtils;
import com.leo.ws_oil.sys.base.AppConfig;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class NetUtil {
    /**
     * Shared by all callers and assigned only inside getApi's synchronized block.
     */
    static ApiService apiService;
    static ApiJsonService apiJsonService;

    /**
     * 获取 api  实例
     *
     * @return
     */
    public static ApiService getApi() {
        // Locking on the class means concurrent first calls build only one proxy, and both getters
        // share this lock.
        synchronized (NetUtil.class) {
            if (apiService == null) {
                apiService = RetroFitUtil.createService(AppConfig.BASE_URL).create(ApiService.class);
            }
            return apiService;
        }
    }

    /**
     * 获取 api  实例
     *
     * @return
     */
    public static ApiJsonService getGsonApi() {
        synchronized (NetUtil.class) {
            if (apiJsonService == null) {
                // Uses a fixed base URL and a Gson-based service instead of AppConfig.BASE_URL.
                apiJsonService = RetroFitUtil.createGsonService("http://203.0.113.10:8080/fcwapp/").create(ApiJsonService.class);
            }
            return apiJsonService;
        }
    }


    public static void subScribe(Observable observable, Observer observer) {
        RetroFitUtil.subScribe(observable, observer);
    }

    /**
     * 下载 并写入到硬盘
     *
     * @param downloadUrl
     * @param file
     * @param ListenerApi
     * @param observer
     */
    public static void downloadAPK(@NonNull String downloadUrl, File file, ProgressListener ListenerApi, Observer observer) {

        // This client is not cached, because each download needs a client that carries ListenerApi
        // for progress. The file write runs on the computation scheduler before onNext reaches the
        // observer on the main thread.
        RetroFitUtil.getDownLoad(AppConfig.BASE_URL, ListenerApi).create(ApiService.class)
                .downLoad(downloadUrl)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(responseBody -> responseBody.byteStream())
                .observeOn(Schedulers.computation())
                .doOnNext(inputStream ->
                        FileUtils.writeFileFromIS(file, inputStream, true)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
