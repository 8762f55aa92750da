package com.leo.ws_oil.sys.bean;

import java.io.Serializable;

/**
 * 封装bean的基类，实现序列化接口
 */
public class Base implements Serializable {
}
