/*
 * Lets Kotlin code build a ShardingConfig message through a DSL: _create wraps a builder, the
 * caller's block sets shardCount and shardIndex through properties that write straight into it,
 * and _build returns the immutable message.
 */
package com.google.testing.platform.proto.api.config

object ShardingConfigKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.config.ShardingConfigProto.ShardingConfig.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.config.ShardingConfigProto.ShardingConfig.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.config.ShardingConfigProto.ShardingConfig = _builder.build()

    /**
     * `int32 shard_count = 1;`
     */
    public var shardCount: kotlin.Int
      @JvmName("getShardCount")
      get() = _builder.getShardCount()
      @JvmName("setShardCount")
      set(value) {
        _builder.setShardCount(value)
      }
    /**
     * `int32 shard_count = 1;`
     */
    public fun clearShardCount() {
      _builder.clearShardCount()
    }

    /**
     * `int32 shard_index = 2;`
     */
    public var shardIndex: kotlin.Int
      @JvmName("getShardIndex")
      get() = _builder.getShardIndex()
      @JvmName("setShardIndex")
      set(value) {
        // Nothing here checks shardIndex against shardCount; for example, shardCount 4 with
        // shardIndex 7 or -1 is stored and built without error.
        _builder.setShardIndex(value)
      }
    /**
     * `int32 shard_index = 2;`
     */
    public fun clearShardIndex() {
      // Resets to 0, which is also what an unset index reads as, so an explicit index 0 cannot be
      // told apart from a cleared one.
      _builder.clearShardIndex()
    }
  }
}
