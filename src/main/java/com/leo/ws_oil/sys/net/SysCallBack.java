/*
 * Turns RxJava observer events for XML-wrapped responses into two simpler hooks. onNext unwraps
 * the string value and passes it to onSuccess, and onError maps the failure to a code and message
 * for onFail. Subscriptions go into a list that the caller supplies, so the owner can dispose them
 * together.
 */
package com.leo.ws_oil.sys.net;

import com.leo.sys.net.CallBack;
import com.leo.sys.utils.ExceptionUtil;
import com.leo.sys.utils.LogUtil;
import com.leo.ws_oil.sys.bean.StringXml;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 最基本的 回调 ，收到数据时调用 onSuccess
 * 出错时会回调 onFail方法
 *
 */
public abstract class SysCallBack implements CallBack<StringXml> {

    protected abstract void onSuccess(String stringXml);

    protected abstract void onFail(String code, String msg);


    List<Disposable> mDisposables;

    public SysCallBack(List<Disposable> disposables) {
        this.mDisposables = disposables;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // A null list is allowed, and the disposable is then simply not tracked.
        if (mDisposables != null)
            mDisposables.add(d);
    }

    @Override
    public void onNext(@NonNull StringXml stringXml) {
        String mValue = stringXml.getValue();
        LogUtil.e(mValue);
        onSuccess(mValue);

    }

    @Override
    public void onError(Throwable e) {
        // Any code that matches none of the four known categories keeps the generic message. The
        // code reaches onFail as its decimal string.
        int code = ExceptionUtil.getExceptionCode(e);
        String msg = "未知错误";
        if (code == ExceptionUtil.HTTP_ERROR) {
            msg = "服务器错误";
        } else if (code == ExceptionUtil.PARSE_ERROR) {
            msg = "解析错误";
        } else if (code == ExceptionUtil.NETWORK_ERROR) {
            msg = "网络连接错误";
        } else if (code == ExceptionUtil.TIMEOUT_ERROR) {
            msg = "网络连接超时";
        }
        onFail(code + "", msg);
    }

    @Override
    public void onComplete() {

    }
}
