package com.weldedor.android.xmediator.core.internal

/** The callback of [ApiClient.request]. */
interface RequestCallback

/** A task that [ApiClient.execute] runs. */
interface ApiTask
