package com.leo.ws_oil.sys.manager;

/**
 * 设备管理
 */
public class DeviceManager {

}
