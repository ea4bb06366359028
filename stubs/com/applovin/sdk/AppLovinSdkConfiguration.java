// Stand-in for the AppLovin SDK's configuration handed to SdkInitializationListener (no members are read).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
