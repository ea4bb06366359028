/*
 * The two request methods the core client supports; GET is the Builder's default.
 */
package com.wx.core.http;

public enum HttpMethod {
    GET, POST
}
