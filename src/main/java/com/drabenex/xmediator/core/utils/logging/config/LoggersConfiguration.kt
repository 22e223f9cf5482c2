package com.drabenex.xmediator.core.utils.logging.config

/** The loggers part of the init configuration (no member is read yet). */
class LoggersConfiguration
