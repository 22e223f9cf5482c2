/*
 * Wraps a LogMessage builder so that Kotlin code can set its fields with property syntax inside a
 * builder block. Dsl holds the single builder it was created with, and every getter, setter, clear
 * and has call reads or writes that builder directly. _build then turns the builder's current
 * state into the finished message. Instances come only from _create, which the inline entry
 * functions in LogMessageKtKt call before they run the caller's block.
 */
package com.google.testing.platform.proto.api.core

public object LogMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.core.LogMessageProto.LogMessage.Builder
  ) {
    public companion object {
      /**
       * _create and _build are published so that the public inline builder functions can call them
       * from other modules, and JvmSynthetic keeps both out of Java's view.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.core.LogMessageProto.LogMessage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.core.LogMessageProto.LogMessage = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class TagsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    public var pid: kotlin.Int
      @JvmName("getPid")
      get() = _builder.getPid()

      @JvmName("setPid")
      set(value) {
        _builder.setPid(value)
      }

    public fun clearPid() {
      _builder.clearPid()
    }

    public var tid: kotlin.Int
      @JvmName("getTid")
      get() = _builder.getTid()

      @JvmName("setTid")
      set(value) {
        _builder.setTid(value)
      }

    public fun clearTid() {
      _builder.clearTid()
    }

    /**
     * Reading date while it is unset gives the default Date rather than null, so use hasDate or
     * dateOrNull to tell the two apart.
     */
    public var date: com.google.type.Date
      @JvmName("getDate")
      get() = _builder.getDate()

      @JvmName("setDate")
      set(value) {
        _builder.setDate(value)
      }

    public fun clearDate() {
      _builder.clearDate()
    }

    public fun hasDate(): kotlin.Boolean {
      return _builder.hasDate()
    }

    public var time: com.google.type.TimeOfDay
      @JvmName("getTime")
      get() = _builder.getTime()

      @JvmName("setTime")
      set(value) {
        _builder.setTime(value)
      }

    public fun clearTime() {
      _builder.clearTime()
    }

    public fun hasTime(): kotlin.Boolean {
      return _builder.hasTime()
    }

    /**
     * Each read wraps the builder's current tag list in a new DslList. That list is only a view,
     * and changes go through the extension functions below, which call the builder.
     */
    public val tags: com.google.protobuf.kotlin.DslList<kotlin.String, TagsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTagsList()
      )

    /**
     * Adds a tag to the list.
     *
     * @param value The tags to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTags")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, TagsProxy>.add(value: kotlin.String) {
      // Appends to the builder's list, not to the DslList receiver, which only selects the field
      // being changed.
      _builder.addTags(value)
    }
    /**
     * Adds a tag to the list.
     *
     * @param value The tags to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTags")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, TagsProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }

    /**
     * Adds all given tags to the list.
     *
     * @param values The tags to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTags")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, TagsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllTags(values)
    }

    /**
     * Adds all given tags to the list.
     *
     * @param values The tags to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTags")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, TagsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }

    /**
     * Replaces the tag at the given position.
     *
     * @param index The index to set the value at.
     * @param value The tags to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTags")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, TagsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces an existing entry only, so index must lie within 0 until the current tag count.
      _builder.setTags(index, value)
    }  
    /**
     * Removes all tags from the list.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTags")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, TagsProxy>.clear() {
      // Empties the tag list held in the builder.
      _builder.clearTags()
    }


    /**
     * level and levelValue read the same stored number. level maps that number to an enum
     * constant, and a number with no matching constant reads back as UNRECOGNIZED, while
     * levelValue gets and sets the raw number.
     */
    public var level: com.google.testing.platform.proto.api.core.LogMessageProto.LogMessage.Level
      @JvmName("getLevel")
      get() = _builder.getLevel()

      @JvmName("setLevel")
      set(value) {
        _builder.setLevel(value)
      }

    public var levelValue: kotlin.Int
      @JvmName("getLevelValue")
      get() = _builder.getLevelValue()

      @JvmName("setLevelValue")
      set(value) {
        _builder.setLevelValue(value)
      }

    /**
     * Resets the field behind both level and levelValue to zero.
     */
    public fun clearLevel() {
      _builder.clearLevel()
    }

    public var message: kotlin.String
      @JvmName("getMessage")
      get() = _builder.getMessage()

      @JvmName("setMessage")
      set(value) {
        _builder.setMessage(value)
      }

    public fun clearMessage() {
      _builder.clearMessage()
    }
  }
}
