package com.weldedor.android.xmediator.core.internal

/** The param keys of the network provider; each is sent lowercased. */
enum class Key {
    CONNECTION_TYPE,
    DOWNSTREAM,
    UPSTREAM,
    VPN_ACTIVE,
    DNS_SERVERS,
    PRIVATE_DNS_ACTIVE,
    PRIVATE_DNS_SERVER,
}
