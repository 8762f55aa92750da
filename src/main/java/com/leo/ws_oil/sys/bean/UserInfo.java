/*
 * Holds a user's identity and organisation fields, and implements Serializable so the object can
 * go through Java serialization. Only getRoleId changes what it returns; every other accessor
 * passes its field through unchanged.
 */
package com.leo.ws_oil.sys.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class UserInfo extends Base implements Serializable {

    /**
     * The integer ids default to 0 when never set, so a 0 cannot be told apart from a missing
     * value.
     */
    private int UserId;
    private int UnitId;
    private int KeyId;

    /**
     * The codes and names here are Strings that default to null, and of them only RoleId is
     * guarded against null when read.
     */
    private String CompCode;
    private String RegionCode;
    private String StationId;
    private String RoleId;
    private String OrgName;
    private String LoginName;


    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getUnitId() {
        return UnitId;
    }

    public void setUnitId(int unitId) {
        UnitId = unitId;
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so this getter never
     * returns null; for example, a RoleId never set reads back as "".
     */
    public String getRoleId() {
        return TextUtils.isEmpty(RoleId) ? "" : RoleId;
    }

    public void setRoleId(String roleId) {
        RoleId = roleId;
    }

    public int getKeyId() {
        return KeyId;
    }

    public void setKeyId(int keyId) {
        KeyId = keyId;
    }

    public String getCompCode() {
        return CompCode;
    }

    public void setCompCode(String compCode) {
        CompCode = compCode;
    }

    public String getRegionCode() {
        return RegionCode;
    }

    public void setRegionCode(String regionCode) {
        RegionCode = regionCode;
    }

    public String getStationId() {
        return StationId;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }

    public String getOrgName() {
        return OrgName;
    }

    public void setOrgName(String orgName) {
        OrgName = orgName;
    }

    public void setLoginName(String loginName) {
        this.LoginName = loginName;
    }

    public String getLoginName() {
        return LoginName;
    }
}
