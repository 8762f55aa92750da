package com.leo.ws_oil.sys.beanjson;

/**
 * 处置事件接受对象
 */
public class DisposeEvents {
}
