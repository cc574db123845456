/*
 * Stand-in for the Meldelix basic SDK's package model: the app's version as the PackageManager
 * gives it.
 */
package com.meldelix.basic.model;

public class MeldelixPackage {
    private final int versionCode;
    private final String versionText;

    public MeldelixPackage(int versionCode, String versionText) {
        this.versionCode = versionCode;
        this.versionText = versionText;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionText() {
        return versionText;
    }
}
