package com.drabenex.xmediator.core.utils.logging.config

/** The loggers setup from the init response. */
class LoggersConfiguration
