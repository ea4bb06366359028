/*
 * Stand-in for the WeChat OpenSDK (outside library, a sign-in service that can't be had here):
 * the command type of an authorization request.
 */
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
}
