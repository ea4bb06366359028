// Stand-in for an ad of AppLovin MAX, handed to MaxRewardedAdListener (no members are read).
package com.applovin.mediation;

public interface MaxAd {
}
