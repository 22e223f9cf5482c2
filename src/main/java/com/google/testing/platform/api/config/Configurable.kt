package com.google.testing.platform.api.config

/** A part the host configures (through [configure]) before it is used. */
interface Configurable {
  /** Gives the part its configuration; the default keeps none. */
  fun configure(config: ConfigBase) {}
}
