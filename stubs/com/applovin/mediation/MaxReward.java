// Stand-in for the reward of an AppLovin MAX rewarded ad, handed to MaxRewardedAdListener (no members are read).
package com.applovin.mediation;

public interface MaxReward {
}
