package com.google.testing.platform.core.telemetry

import com.google.testing.platform.proto.api.core.PhaseProto

/**
 * The "Phase" attribute key.
 *
 * This attribute should be used to name the phase when starting a span. Its value is the class
 * name of [PhaseProto.TestPhase].
 */
val PHASE_ATTRIBUTE_KEY = PhaseProto.TestPhase::class.java.name

/**
 * The "DisplayName" attribute key.
 *
 * This attribute can be used to reference the phase when pretty printing the phase.
 */
const val DISPLAY_NAME_ATTRIBUTE_KEY = "DisplayName"
