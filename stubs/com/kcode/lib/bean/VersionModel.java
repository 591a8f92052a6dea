// Stand-in for the update-check module com.kcode.lib (a local module of the app, not served by a registry): the
// latest version as the update URL answers it (JSON: version, version_code, content, url).
package com.kcode.lib.bean;

public class VersionModel {

    private String version;
    private int version_code;
    private String content;
    private String url;

    public String getVersion() {
        return version;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
