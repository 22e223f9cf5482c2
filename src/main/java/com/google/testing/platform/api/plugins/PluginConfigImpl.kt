/*
 * Builds a plugin configuration from the environment, test setup and Android SDK protos, plus
 * optional extension config, by delegating every ConfigBase member to a ConfigBase made from those
 * same arguments.
 */
package com.google.testing.platform.api.plugins

import com.google.protobuf.Any
import com.google.testing.platform.api.config.ConfigBase
import com.google.testing.platform.proto.api.config.AndroidSdkProto
import com.google.testing.platform.proto.api.config.EnvironmentProto
import com.google.testing.platform.proto.api.config.SetupProto
import com.google.testing.platform.proto.api.core.ExtensionProto

/**
 * Both optional inputs default to null, so callers without plugin-specific config or a config
 * resource can omit them.
 */
internal class PluginConfigImpl(
  environmentProto: EnvironmentProto.Environment,
  testSetupProto: SetupProto.TestSetup,
  androidSdkProto: AndroidSdkProto.AndroidSdk,
  configProto: Any? = null,
  configResource: ExtensionProto.ConfigResource? = null
) :
  ConfigBase by ConfigBase(
    environmentProto,
    testSetupProto,
    androidSdkProto,
    configProto,
    configResource
  )
