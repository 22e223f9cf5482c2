/*
 * Wraps a TestCaseProto.Annotation builder in a Kotlin DSL that fills in a class name and a
 * repeated list of AnnotationValue entries. The wrapped builder is the only state, and every
 * property and list operation writes straight through to it. _create wraps a builder and _build
 * turns it into a message, so all edits belong between those two calls.
 */
package com.google.testing.platform.proto.api.core

object AnnotationKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.core.TestCaseProto.Annotation.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.core.TestCaseProto.Annotation.Builder): Dsl = Dsl(builder)
    }

    /**
     * Edits made on this Dsl after _build still reach the same builder, so a later _build would
     * include them.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.core.TestCaseProto.Annotation = _builder.build()

    /**
     * `string class_name = 1;`
     */
    var className: kotlin.String
      /**
       * The JvmName annotations fix the accessor names that Java callers see.
       */
      @JvmName("getClassName")
      get() = _builder.getClassName()
      @JvmName("setClassName")
      set(value) {
        _builder.setClassName(value)
      }
    /**
     * `string class_name = 1;`
     */
    fun clearClassName() {
      _builder.clearClassName()
    }

    /**
     * ```
     * repeated
     * .ltc.api.core.AnnotationValue annotation_value = 2;
     * ```
     */
     val annotationValue: com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.AnnotationValue, AnnotationValueProxy>
      /**
       * Each read wraps the builder's current list, and changes go only through the extension
       * functions below, which call the builder rather than the list.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAnnotationValueList()
      )
    /**
     * ```
     * repeated
     * .ltc.api.core.AnnotationValue annotation_value = 2;
     * ```
     * @param value The annotationValue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAnnotationValue")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.AnnotationValue, AnnotationValueProxy>.add(value: com.google.testing.platform.proto.api.core.TestCaseProto.AnnotationValue) {
      // Appends at the end of the list; the receiver list is only used to pick this overload, and
      // the builder is the one changed.
      _builder.addAnnotationValue(value)
    }
    /**
     * ```
     * repeated
     * .ltc.api.core.AnnotationValue annotation_value = 2;
     * ```
     * @param value The annotationValue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAnnotationValue")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.AnnotationValue, AnnotationValueProxy>.plusAssign(value: com.google.testing.platform.proto.api.core.TestCaseProto.AnnotationValue) {
      // Delegates to add, so `annotationValue += v` has the same effect as
      // `annotationValue.add(v)`.
      add(value)
    }
    /**
     * ```
     * repeated
     * .ltc.api.core.AnnotationValue annotation_value = 2;
     * ```
     * @param values The annotationValue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllAnnotationValue")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.AnnotationValue, AnnotationValueProxy>.addAll(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestCaseProto.AnnotationValue>) {
      // Appends in iteration order, so an empty iterable leaves the list unchanged.
      _builder.addAllAnnotationValue(values)
    }
    /**
     * ```
     * repeated
     * .ltc.api.core.AnnotationValue annotation_value = 2;
     * ```
     * @param values The annotationValue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllAnnotationValue")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.AnnotationValue, AnnotationValueProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestCaseProto.AnnotationValue>) {
      addAll(values)
    }
    /**
     * ```
     * repeated
     * .ltc.api.core.AnnotationValue annotation_value = 2;
     * ```
     * @param index The index to set the value at.
     * @param value The annotationValue to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setAnnotationValue")
    operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.AnnotationValue, AnnotationValueProxy>.set(index: kotlin.Int, value: com.google.testing.platform.proto.api.core.TestCaseProto.AnnotationValue) {
      // Replaces an existing element, so the index must lie in 0 until size: with two entries,
      // index 1 replaces the second and index 2 fails in the builder.
      _builder.setAnnotationValue(index, value)
    }/**
     * ```
     * repeated
     * .ltc.api.core.AnnotationValue annotation_value = 2;
     * ```
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearAnnotationValue")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.AnnotationValue, AnnotationValueProxy>.clear() {
      // Empties only annotation_value and leaves className as it is.
      _builder.clearAnnotationValue()
    }
    /**
     * Has no members and cannot be built; it only serves as a type tag, so the add, set and clear
     * extensions here bind to this field's DslList.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    class AnnotationValueProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
