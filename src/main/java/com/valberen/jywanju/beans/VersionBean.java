/*
 * Carries an update check result with its codes, the latest version, a description, the download
 * location and a download switch.
 */
package com.valberen.jywanju.beans;

/**
 * 检查更新数据返回实体bean
 */
public class VersionBean {

    /**
     * CheckResultName：返回检查更新名称 （已经是最新版Sucess；有最新版Return；链接错误、失败Error）
     * CheckResult：返回结果码 （1=已经是最新版；2=有最新版；0=链接错误或失败）
     * LatesVersion：最新版本号
     * VersionDescription：最新版本描述
     * DownloadUrl：APK下载完成路径
     * DownloadSwitch：下载开关(1=是可以下载；2=不可以下载)
     */

    public String CheckResultName;
    /**
     * An int that defaults to 0, the code listed above for a failure. An instance that was never
     * filled in reads as a failed check.
     */
    public int CheckResult;
    public String LatesVersion;

    public String VersionDescription;
    public String DownloadUrl;
    /**
     * A string, so compare it against "1" or "2" instead of numbers.
     */
    public String DownloadSwitch;

    public int getCheckResult() {
        return CheckResult;
    }

    public void setCheckResult(int checkResult) {
        CheckResult = checkResult;
    }

    public String getCheckResultName() {
        return CheckResultName;
    }

    public void setCheckResultName(String checkResultName) {
        CheckResultName = checkResultName;
    }

    public String getLatesVersion() {
        return LatesVersion;
    }

    public void setLatesVersion(String latesVersion) {
        LatesVersion = latesVersion;
    }

    public String getVersionDescription() {
        return VersionDescription;
    }

    public void setVersionDescription(String versionDescription) {
        VersionDescription = versionDescription;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        DownloadUrl = downloadUrl;
    }

    public String getDownloadSwitch() {
        return DownloadSwitch;
    }

    public void setDownloadSwitch(String downloadSwitch) {
        DownloadSwitch = downloadSwitch;
    }
}
