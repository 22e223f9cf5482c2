/*
 * Builds SigningConfiguration messages from Kotlin: the Dsl wraps one builder, and its properties
 * write the keystore path, alias and passwords into it. The top-level functions create or clone
 * that builder, run the caller's block on it and return the built message.
 */
package com.google.testing.platform.proto.api.config

import com.google.testing.platform.proto.api.core.PathProto

object SigningConfigurationKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.config.AndroidInstallableProto.SigningConfiguration.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.config.AndroidInstallableProto.SigningConfiguration.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.config.AndroidInstallableProto.SigningConfiguration = _builder.build()

    /**
     * Because this field holds a message, reading it while unset gives the default Path rather
     * than null; use hasKeystorePath or keystorePathOrNull to tell the two cases apart.
     */
    public var keystorePath: com.google.testing.platform.proto.api.core.PathProto.Path
      @JvmName("getKeystorePath")
      get() = _builder.getKeystorePath()
      @JvmName("setKeystorePath")
      set(value) {
        _builder.setKeystorePath(value)
      }
    public fun clearKeystorePath() {
      _builder.clearKeystorePath()
    }
    /**
     * @return Whether the keystorePath field is set.
     */
    public fun hasKeystorePath(): Boolean {
      return _builder.hasKeystorePath()
    }

    /**
     * key_alias is required only when there is more than 1 key in the keystore
     *
     * `string key_alias = 2;`
     */
    public var keyAlias: kotlin.String
      @JvmName("getKeyAlias")
      get() = _builder.getKeyAlias()
      @JvmName("setKeyAlias")
      set(value) {
        _builder.setKeyAlias(value)
      }
    /**
     * key_alias is required only when there is more than 1 key in the keystore
     *
     * `string key_alias = 2;`
     */
    public fun clearKeyAlias() {
      // String fields have no has-method, so clearing puts the proto3 default back, and that reads
      // the same as never set.
      _builder.clearKeyAlias()
    }

    /**
     * `string keystore_password = 3;`
     */
    public var keystorePassword: kotlin.String
      @JvmName("getKeystorePassword")
      get() = _builder.getKeystorePassword()
      @JvmName("setKeystorePassword")
      set(value) {
        _builder.setKeystorePassword(value)
      }
    /**
     * `string keystore_password = 3;`
     */
    public fun clearKeystorePassword() {
      _builder.clearKeystorePassword()
    }

    /**
     * key_password might be necessary for some older keystores
     *
     * `string key_password = 4;`
     */
    public var keyPassword: kotlin.String
      @JvmName("getKeyPassword")
      get() = _builder.getKeyPassword()
      @JvmName("setKeyPassword")
      set(value) {
        _builder.setKeyPassword(value)
      }
    /**
     * key_password might be necessary for some older keystores
     *
     * `string key_password = 4;`
     */
    public fun clearKeyPassword() {
      _builder.clearKeyPassword()
    }
  }
}

/**
 * The JVM name starts with a hyphen, which is not a legal Java identifier, so Java sources cannot
 * call this directly; Kotlin callers use signingConfiguration.
 */
@kotlin.jvm.JvmName("-initializesigningConfiguration")
inline fun signingConfiguration(block: SigningConfigurationKt.Dsl.() -> Unit): AndroidInstallableProto.SigningConfiguration =
  SigningConfigurationKt.Dsl._create(AndroidInstallableProto.SigningConfiguration.newBuilder()).apply { block() }._build()

/**
 * Starts from toBuilder, so every field of the receiver carries over and only what the block
 * assigns changes; the receiver stays as it was.
 */
inline fun AndroidInstallableProto.SigningConfiguration.copy(block: SigningConfigurationKt.Dsl.() -> Unit): AndroidInstallableProto.SigningConfiguration =
  SigningConfigurationKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Declared on the OrBuilder interface, so it works on both messages and builders, and it gives
 * null when hasKeystorePath is false.
 */
val AndroidInstallableProto.SigningConfigurationOrBuilder.keystorePathOrNull: PathProto.Path?
  get() = if (hasKeystorePath()) getKeystorePath() else null
