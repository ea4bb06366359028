// Stand-in for an error of AppLovin MAX, handed to MaxRewardedAdListener (no members are read).
package com.applovin.mediation;

public interface MaxError {
}
