// Stand-in for the FairBid SDK's request-failure reasons.
package com.fyber.fairbid.ads;

public enum RequestFailure { NO_FILL, TIMEOUT, NETWORK_ERROR, UNKNOWN }
