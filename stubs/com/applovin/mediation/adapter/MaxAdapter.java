// Stand-in for the AppLovin MAX mediation adapter interface (its initialization states).
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    enum InitializationStatus { INITIALIZED_FAILURE, INITIALIZED_SUCCESS, INITIALIZING, NOT_INITIALIZED, DOES_NOT_APPLY, INITIALIZED_UNKNOWN }
}
