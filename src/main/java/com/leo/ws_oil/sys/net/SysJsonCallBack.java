/*
 * Turns RxJava observer events for Gson-parsed beans into onSuccess and onFail calls by checking
 * the bean's RESULT field against a success code. Transport and parse errors use the same
 * code-to-message mapping as the XML callback. Subscriptions are gathered into an optional list
 * that the caller owns, for later disposal.
 */
package com.leo.ws_oil.sys.net;

import com.leo.sys.net.CallBack;
import com.leo.sys.utils.ExceptionUtil;
import com.leo.ws_oil.sys.beanjson.BaseBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 最基本的 回调 ，里面已做了 RESULT 判断 如果为成功码 则调用 onSuccess
 * 否则会回调 onFail方法
 *
 */
public abstract class SysJsonCallBack<T extends BaseBean> implements CallBack<T> {

    protected abstract void onSuccess(T bean);

    protected abstract void onFail(String code, String msg);


    List<Disposable> mDisposables;

    /**
     * The check uses equals, so the server's RESULT must match this string exactly.
     */
    public static final String SUCCESS_CODE = "10000";

    public SysJsonCallBack(List<Disposable> disposables) {
        this.mDisposables = disposables;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        if (mDisposables != null)
            mDisposables.add(d);
    }

    @Override
    public void onNext(@NonNull T bean) {
        String result = bean.getRESULT();
        // A bean with no RESULT reaches onSuccess as null rather than as the bean, so subclasses
        // must accept a null argument.
        if (result == null) {
            onSuccess( null);
        } else {
            // For example, RESULT "10000" passes the bean on, while any other value, such as
            // "20001", calls onFail with that value and the bean's MSG.
            if (result.equals(SUCCESS_CODE)) {//成功
                onSuccess(bean);
            } else {
                onFail(result + "", bean.getMSG());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Any unmatched code keeps the generic unknown-error message.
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
