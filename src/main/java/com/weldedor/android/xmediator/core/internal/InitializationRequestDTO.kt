package com.weldedor.android.xmediator.core.internal

/** The body of the init request (no member is read yet). */
internal class InitializationRequestDTO
