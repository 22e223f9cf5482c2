/*
 * Holds a mutable base URL in a singleton, exposed to Java as a static property.
 */
package com.drabenex.xmediator.core.utils

object HostSupplier {
    @JvmStatic
    var host: String = "https://api.adserver.example/"
}
