package com.weldedor.android.xmediator.core.internal

/** How failed loads are retried, as the init response sets it. */
class RetryLoadConfiguration
