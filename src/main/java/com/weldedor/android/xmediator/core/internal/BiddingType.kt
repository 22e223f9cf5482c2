package com.weldedor.android.xmediator.core.internal

/** How a partner takes part in the auction; [value] is its "mode" in the init configuration. */
internal enum class BiddingType(val value: String) {
    CLIENT_BIDDING("client_bidding"),
    SERVER_BIDDING("server_bidding"),
    WATERFALL("waterfall"),
}
