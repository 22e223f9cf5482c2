/*
 * Wraps a TestCaseProto.AnnotationValue.Builder in a Kotlin DSL so a block can set an annotation
 * value's name, string values, type, array flag and nested Annotation values. Every property and
 * function forwards straight to the one private builder, which is the only state the DSL holds.
 * The companion's _create wraps a builder first, the caller's block then mutates it, and _build is
 * called last to produce the immutable message. Repeated fields are reached through DslList
 * properties whose proxy type parameter selects which add, set and clear extensions apply.
 */
package com.google.testing.platform.proto.api.core

public object AnnotationValueKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.core.TestCaseProto.AnnotationValue.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.core.TestCaseProto.AnnotationValue.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns a message holding the builder's current field values; because protobuf messages are
     * immutable, later writes to the builder do not change a message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.core.TestCaseProto.AnnotationValue = _builder.build()

    /**
     * Reads give the field's default when nothing was set, and clearFieldName restores that
     * default; this field has no has-method, so a cleared value and a never-set value look the
     * same.
     */
    public var fieldName: kotlin.String
      @JvmName("getFieldName")
      get() = _builder.getFieldName()
      @JvmName("setFieldName")
      set(value) {
        _builder.setFieldName(value)
      }
    public fun clearFieldName() {
      _builder.clearFieldName()
    }

    /**
     * @return A list containing the fieldValue.
     */
     public val fieldValue: com.google.protobuf.kotlin.DslList<kotlin.String, FieldValueProxy>
      /**
       * Each access wraps the builder's current string list in a new DslList that is only read;
       * all writes go through the extension functions below, which ignore the receiver and call
       * the builder directly. For example, fieldValue += "a" followed by fieldValue += listOf("b",
       * "c") leaves the values a, b, c in that order.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getFieldValueList()
      )
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class FieldValueProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * @param value The fieldValue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addFieldValue")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, FieldValueProxy>.add(value: kotlin.String) {
      // Appends one string after the existing values; duplicates are kept, since a repeated field
      // is a plain ordered list.
      _builder.addFieldValue(value)
    }
    /**
     * @param value The fieldValue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignFieldValue")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, FieldValueProxy>.plusAssign(value: kotlin.String) {
      // Inlines to add, so fieldValue += x and fieldValue.add(x) make the same builder call.
      add(value)
    }
    /**
     * @param values The fieldValue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllFieldValue")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, FieldValueProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends the items in iteration order after the current values; an empty iterable leaves
      // the field unchanged.
      _builder.addAllFieldValue(values)
    }
    /**
     * @param values The fieldValue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllFieldValue")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, FieldValueProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The fieldValue to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setFieldValue")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, FieldValueProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // The index must already exist in the current list, as with any list set; this replaces an
      // entry and cannot grow the list.
      _builder.setFieldValue(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearFieldValue")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, FieldValueProxy>.clear() {
      // Empties the whole repeated field on the builder, so fieldValue read afterwards wraps an
      // empty list.
      _builder.clearFieldValue()
    }

    /**
     * Takes a TestCaseProto.Type constant; reading an unset field yields the enum's default
     * constant.
     */
    public var fieldType: com.google.testing.platform.proto.api.core.TestCaseProto.Type
      @JvmName("getFieldType")
      get() = _builder.getFieldType()
      @JvmName("setFieldType")
      set(value) {
        _builder.setFieldType(value)
      }
    @JvmName("getFieldTypeValue")
    public
      fun `get`(): kotlin.Int = _builder.getFieldTypeValue()
    @JvmName("setFieldTypeValue")
    public
      fun `set`(value: kotlin.Int) {
        _builder.setFieldTypeValue(value)
      }
    /**
     * Resets the enum to its default, so a later read cannot tell a cleared field from one never
     * set.
     */
    public fun clearFieldType() {
      _builder.clearFieldType()
    }

    /**
     * Reads false until set to true, and clearIsArray sets it back to false; the builder keeps no
     * separate unset state for it.
     */
    public var isArray: kotlin.Boolean
      @JvmName("getIsArray")
      get() = _builder.getIsArray()
      @JvmName("setIsArray")
      set(value) {
        _builder.setIsArray(value)
      }
    public fun clearIsArray() {
      _builder.clearIsArray()
    }

     public val fieldAnnotationValue: com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation, FieldAnnotationValueProxy>
      /**
       * Holds nested TestCaseProto.Annotation messages, so an annotation value can carry
       * annotations of its own; its add, set and clear extensions mirror those of fieldValue and
       * likewise write only to the builder.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getFieldAnnotationValueList()
      )
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class FieldAnnotationValueProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * @param value The fieldAnnotationValue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addFieldAnnotationValue")
    public fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation, FieldAnnotationValueProxy>.add(value: com.google.testing.platform.proto.api.core.TestCaseProto.Annotation) {
      // Stores the given Annotation; a nested one can be built inline, as in fieldAnnotationValue
      // += annotation { }.
      _builder.addFieldAnnotationValue(value)
    }
    /**
     * @param value The fieldAnnotationValue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignFieldAnnotationValue")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation, FieldAnnotationValueProxy>.plusAssign(value: com.google.testing.platform.proto.api.core.TestCaseProto.Annotation) {
      add(value)
    }
    /**
     * @param values The fieldAnnotationValue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllFieldAnnotationValue")
    public fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation, FieldAnnotationValueProxy>.addAll(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation>) {
      // Appends in iteration order; the FieldAnnotationValueProxy type keeps these overloads from
      // being picked for the string list, and the string overloads from taking Annotation lists.
      _builder.addAllFieldAnnotationValue(values)
    }
    /**
     * @param values The fieldAnnotationValue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllFieldAnnotationValue")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation, FieldAnnotationValueProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The fieldAnnotationValue to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setFieldAnnotationValue")
    public operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation, FieldAnnotationValueProxy>.set(index: kotlin.Int, value: com.google.testing.platform.proto.api.core.TestCaseProto.Annotation) {
      // Replaces the entry at index, which must already exist.
      _builder.setFieldAnnotationValue(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearFieldAnnotationValue")
    public fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation, FieldAnnotationValueProxy>.clear() {
      // Removes every nested annotation at once.
      _builder.clearFieldAnnotationValue()
    }
  }
}
