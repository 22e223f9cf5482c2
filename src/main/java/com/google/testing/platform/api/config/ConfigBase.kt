/*
 * Declares the configuration a host hands to configurable parts, plus a factory function named
 * like the interface. The factory builds a configuration from the given protos and returns a
 * private data class. Callers therefore see only the interface, while equality and hashCode still
 * follow the five values it holds.
 */
package com.google.testing.platform.api.config

import com.google.protobuf.Any
import com.google.testing.platform.proto.api.config.AndroidSdkProto
import com.google.testing.platform.proto.api.config.EnvironmentProto
import com.google.testing.platform.proto.api.config.SetupProto
import com.google.testing.platform.proto.api.core.ExtensionProto

/** The configuration a host hands to a [Configurable] part. */
interface ConfigBase {
  val environment: EnvironmentProto.Environment
  val testSetup: SetupProto.TestSetup
  val androidSdk: AndroidSdkProto.AndroidSdk
  /**
   * Both configProto and configResource are nullable, so a configuration can be built without
   * either of them.
   */
  val configProto: Any?
  val configResource: ExtensionProto.ConfigResource?
}

/** A [ConfigBase] holding the given protos. */
fun ConfigBase(
  environment: EnvironmentProto.Environment,
  testSetup: SetupProto.TestSetup,
  androidSdk: AndroidSdkProto.AndroidSdk,
  configProto: Any?,
  configResource: ExtensionProto.ConfigResource?,
): ConfigBase = ConfigBaseImpl(environment, testSetup, androidSdk, configProto, configResource)

/**
 * Being a data class, two configurations built from equal protos compare equal.
 */
private data class ConfigBaseImpl(
  override val environment: EnvironmentProto.Environment,
  override val testSetup: SetupProto.TestSetup,
  override val androidSdk: AndroidSdkProto.AndroidSdk,
  override val configProto: Any?,
  override val configResource: ExtensionProto.ConfigResource?,
) : ConfigBase
