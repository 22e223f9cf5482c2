package com.google.testing.platform.api.diagnostics

import com.google.testing.platform.api.config.ConfigBase

/** The configuration of a diagnostics exporter. */
interface DiagnosticsConfig : ConfigBase
