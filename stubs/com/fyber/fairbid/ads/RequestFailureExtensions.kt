// Stand-in for the FairBid SDK's Kotlin extension that describes a request failure.
package com.fyber.fairbid.ads

fun RequestFailure.toErrorMessage(): String = name.lowercase().replace('_', ' ')
