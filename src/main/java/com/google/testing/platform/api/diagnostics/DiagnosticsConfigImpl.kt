package com.google.testing.platform.api.diagnostics

import com.google.protobuf.Any
import com.google.testing.platform.api.config.ConfigBase
import com.google.testing.platform.proto.api.config.AndroidSdkProto
import com.google.testing.platform.proto.api.config.EnvironmentProto
import com.google.testing.platform.proto.api.config.SetupProto
import com.google.testing.platform.proto.api.core.ExtensionProto

/**
 * An implementation of DiagnosticsConfig interface
 */
class DiagnosticsConfigImpl(
  environmentProto: EnvironmentProto.Environment,
  testSetupProto: SetupProto.TestSetup,
  androidSdkProto: AndroidSdkProto.AndroidSdk,
  configProto: Any? = null,
  configResource: ExtensionProto.ConfigResource? = null
) : DiagnosticsConfig,
  ConfigBase by ConfigBase(environmentProto, testSetupProto, androidSdkProto, configProto, configResource)
