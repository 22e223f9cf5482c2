// Stand-in for AdColony's reward (opaque here).
package com.adcolony.sdk;

public class AdColonyReward {
    AdColonyReward() { }
}
