package com.google.testing.platform.proto.api.config

/**
 * Builds a new ShardingConfig from the given field values.
 * @see com.google.testing.platform.proto.api.config.ShardingConfigKt.Dsl
 */
@kotlin.jvm.JvmName("_initializeshardingConfig")
public inline fun shardingConfig(block: com.google.testing.platform.proto.api.config.ShardingConfigKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.ShardingConfigProto.ShardingConfig =
  com.google.testing.platform.proto.api.config.ShardingConfigKt.Dsl._create(com.google.testing.platform.proto.api.config.ShardingConfigProto.ShardingConfig.newBuilder()).apply { block() }._build()

/**
 * Returns a copy of this with the given field values.
 * @see com.google.testing.platform.proto.api.config.ShardingConfigKt.Dsl
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.google.testing.platform.proto.api.config.ShardingConfigProto.ShardingConfig.copy(block: com.google.testing.platform.proto.api.config.ShardingConfigKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.ShardingConfigProto.ShardingConfig =
  com.google.testing.platform.proto.api.config.ShardingConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
