package com.weldedor.android.xmediator.core.internal

/** The init configuration the server answers with (no member is read yet). */
internal class ConfigResponse
