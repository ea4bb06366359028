/*
 * Public fields with no logic; status is numeric while is_force is text.
 */
package com.wx.sdk.model;

/**
 * Version check: status 1 means a newer package at download_url ("1" in is_force forces it).
 */
public class DownLoadAPK {
    public int status;
    public String download_url;
    public String is_force;
    public String version_name;
}
