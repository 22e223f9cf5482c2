/*
 * Wraps an ErrorDetailProto.ErrorDetail builder in a Kotlin DSL, so a block can set the summary, a
 * nested cause and a list of suppressed details. Every property and function forwards straight to
 * the one builder held by Dsl, and the message only comes out when _build runs after the block.
 * The suppressed list is read as a DslList, and writes go through extension functions on that list
 * type that call the builder.
 */
package com.google.testing.platform.proto.api.core

/**
 * Details about an error within the system.
 */
public object ErrorDetailKt {
  /**
   * Dsl can only be made through _create, so each instance is bound to the builder it is given and
   * changes that builder in place.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ErrorDetailProto.ErrorDetail.Builder
  ) {
    public companion object {
      /**
       * Construct a [Dsl] object.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ErrorDetailProto.ErrorDetail.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ErrorDetailProto.ErrorDetail = _builder.build()

    /**
     * Assigning a summary replaces the whole stored message; it does not merge its fields into the
     * old one.
     */
    public var summary: ErrorDetailProto.ErrorSummary
      @JvmName("getSummary")
      get() = _builder.getSummary()
      @JvmName("setSummary")
      set(value) {
        _builder.setSummary(value)
      }
    public fun clearSummary() {
      _builder.clearSummary()
    }
    /**
     * @return Whether the summary field is set.
     */
    public fun hasSummary(): kotlin.Boolean {
      return _builder.hasSummary()
    }

    /**
     * cause holds another ErrorDetail, so details nest into a chain; reading it while hasCause is
     * false gives a default instance, not null.
     */
    public var cause: ErrorDetailProto.ErrorDetail
      @JvmName("getCause")
      get() = _builder.getCause()
      @JvmName("setCause")
      set(value) {
        _builder.setCause(value)
      }
    public fun clearCause() {
      _builder.clearCause()
    }
    /**
     * @return Whether the cause field is set.
     */
    public fun hasCause(): kotlin.Boolean {
      return _builder.hasCause()
    }

     /**
      * Each read wraps the builder's current list in a new DslList that can only be read; adding,
      * setting and clearing go through the extension functions below.
      */
     public val suppressed: com.google.protobuf.kotlin.DslList<ErrorDetailProto.ErrorDetail, SuppressedProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSuppressedList()
      )
    /**
     * @param value The suppressed to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addSuppressed")
    public fun com.google.protobuf.kotlin.DslList<ErrorDetailProto.ErrorDetail, SuppressedProxy>.add(value: ErrorDetailProto.ErrorDetail) {
      _builder.addSuppressed(value)
    }
    /**
     * @param value The suppressed to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignSuppressed")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<ErrorDetailProto.ErrorDetail, SuppressedProxy>.plusAssign(value: ErrorDetailProto.ErrorDetail) {
      add(value)
    }
    /**
     * @param values The suppressed to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllSuppressed")
    public fun com.google.protobuf.kotlin.DslList<ErrorDetailProto.ErrorDetail, SuppressedProxy>.addAll(values: kotlin.collections.Iterable<ErrorDetailProto.ErrorDetail>) {
      _builder.addAllSuppressed(values)
    }
    /**
     * @param values The suppressed to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllSuppressed")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<ErrorDetailProto.ErrorDetail, SuppressedProxy>.plusAssign(values: kotlin.collections.Iterable<ErrorDetailProto.ErrorDetail>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The suppressed to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setSuppressed")
    public operator fun com.google.protobuf.kotlin.DslList<ErrorDetailProto.ErrorDetail, SuppressedProxy>.set(index: kotlin.Int, value: ErrorDetailProto.ErrorDetail) {
      // index must point at an existing entry, because this replaces rather than appends: with two
      // suppressed details only 0 and 1 are valid.
      _builder.setSuppressed(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearSuppressed")
    public fun com.google.protobuf.kotlin.DslList<ErrorDetailProto.ErrorDetail, SuppressedProxy>.clear() {
      _builder.clearSuppressed()
    }
    /**
     * The proxy only tags the list type: with a private constructor it is never created, and it
     * stops these extension functions from applying to other DslLists of ErrorDetail.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class SuppressedProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
