package com.leo.sys.net;

import io.reactivex.Observer;

/**
 * Observer of one server reply.
 */
public interface CallBack<T> extends Observer<T> {
}
