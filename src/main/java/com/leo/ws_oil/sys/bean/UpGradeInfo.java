/*
 * Carries update details: an integer update number, a company code, a version string, update text
 * and an APK download URL, all stored without validation.
 */
package com.leo.ws_oil.sys.bean;

public class UpGradeInfo extends Base {

    /**
     * UpdateNo is an int and compares numerically, whereas VersionNo is a String whose text order
     * may not match numeric order; for example "10" sorts before "9".
     */
    private int UpdateNo;
    private String CompCode;
    private String VersionNo;
    private String UpdateContent;
    private String ApkURL;

    public int getUpdateNo() {
        return UpdateNo;
    }

    public void setUpdateNo(int updateNo) {
        UpdateNo = updateNo;
    }

    public String getCompCode() {
        return CompCode;
    }

    public void setCompCode(String compCode) {
        CompCode = compCode;
    }

    public String getVersionNo() {
        return VersionNo;
    }

    public void setVersionNo(String versionNo) {
        VersionNo = versionNo;
    }

    public String getUpdateContent() {
        return UpdateContent;
    }

    public void setUpdateContent(String updateContent) {
        UpdateContent = updateContent;
    }

    public String getApkURL() {
        return ApkURL;
    }

    public void setApkURL(String apkURL) {
        ApkURL = apkURL;
    }
}
