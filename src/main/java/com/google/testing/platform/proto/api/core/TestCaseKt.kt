package com.google.testing.platform.proto.api.core

/**
 * Builder DSL for TestCaseProto.TestCase. Every write goes straight to the wrapped builder.
 */
object TestCaseKt {
  /**
   * The DSL marker keeps nested blocks from resolving members of an outer DSL receiver by
   * accident.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.core.TestCaseProto.TestCase.Builder
  ) {
    /**
     * PublishedApi lets inline builder functions call this while it stays internal. JvmSynthetic
     * hides it from Java.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.core.TestCaseProto.TestCase.Builder): Dsl = Dsl(builder)
    }

    /**
     * Produces an immutable message. Writes made to the builder afterwards do not affect it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.core.TestCaseProto.TestCase = _builder.build()

    /**
     * The test class of this test case.
     *
     * `string test_class = 1;`
     */
    var testClass: kotlin.String
      /**
       * When cleared, this reads as the default string, never null. It cannot be told apart from a
       * value that was never set.
       */
      @JvmName("getTestClass")
      get() = _builder.getTestClass()
      @JvmName("setTestClass")
      set(value) {
        _builder.setTestClass(value)
      }
    /**
     * The test class of this test case.
     *
     * `string test_class = 1;`
     */
    fun clearTestClass() {
      _builder.clearTestClass()
    }

    /**
     * The java package of `test_class`.
     *
     * `string test_package = 6;`
     */
    var testPackage: kotlin.String
      /**
       * The wire format keys this field by number 6, not by where it sits in this class. Moving it
       * here changes nothing on the wire.
       */
      @JvmName("getTestPackage")
      get() = _builder.getTestPackage()
      @JvmName("setTestPackage")
      set(value) {
        _builder.setTestPackage(value)
      }
    /**
     * The java package of `test_class`.
     *
     * `string test_package = 6;`
     */
    fun clearTestPackage() {
      _builder.clearTestPackage()
    }

    /**
     * The test method of this test case.
     *
     * `string test_method = 2;`
     */
    var testMethod: kotlin.String
      /**
       * No check ties testMethod to testClass. Either one may be set alone.
       */
      @JvmName("getTestMethod")
      get() = _builder.getTestMethod()
      @JvmName("setTestMethod")
      set(value) {
        _builder.setTestMethod(value)
      }
    /**
     * The test method of this test case.
     *
     * `string test_method = 2;`
     */
    fun clearTestMethod() {
      _builder.clearTestMethod()
    }

    /**
     * Annotations for the test class.
     *
     * `repeated .ltc.api.core.Annotation test_class_annotation = 3;`
     */
     val testClassAnnotation: com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation, TestClassAnnotationProxy>
      /**
       * A read view of the builder's class-annotation list. Changes go through the extensions
       * below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTestClassAnnotationList()
      )
    /**
     * Annotations for the test class.
     *
     * `repeated .ltc.api.core.Annotation test_class_annotation = 3;`
     * @param value The testClassAnnotation to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTestClassAnnotation")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation, TestClassAnnotationProxy>.add(value: com.google.testing.platform.proto.api.core.TestCaseProto.Annotation) {
      // Appends to the end. Duplicate annotations are kept as separate entries.
      _builder.addTestClassAnnotation(value)
    }
    /**
     * Annotations for the test class.
     *
     * `repeated .ltc.api.core.Annotation test_class_annotation = 3;`
     * @param value The testClassAnnotation to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTestClassAnnotation")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation, TestClassAnnotationProxy>.plusAssign(value: com.google.testing.platform.proto.api.core.TestCaseProto.Annotation) {
      // Makes `testClassAnnotation += a` the same call as add(a).
      add(value)
    }
    /**
     * Annotations for the test class.
     *
     * `repeated .ltc.api.core.Annotation test_class_annotation = 3;`
     * @param values The testClassAnnotation to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTestClassAnnotation")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation, TestClassAnnotationProxy>.addAll(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation>) {
      // Appends in iteration order. A null element makes the builder throw.
      _builder.addAllTestClassAnnotation(values)
    }
    /**
     * Annotations for the test class.
     *
     * `repeated .ltc.api.core.Annotation test_class_annotation = 3;`
     * @param values The testClassAnnotation to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTestClassAnnotation")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation, TestClassAnnotationProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation>) {
      addAll(values)
    }
    /**
     * Annotations for the test class.
     *
     * `repeated .ltc.api.core.Annotation test_class_annotation = 3;`
     * @param index The index to set the value at.
     * @param value The testClassAnnotation to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTestClassAnnotation")
    operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation, TestClassAnnotationProxy>.set(index: kotlin.Int, value: com.google.testing.platform.proto.api.core.TestCaseProto.Annotation) {
      // The index must be in 0 until size, or the builder throws IndexOutOfBoundsException.
      _builder.setTestClassAnnotation(index, value)
    }/**
     * Annotations for the test class.
     *
     * `repeated .ltc.api.core.Annotation test_class_annotation = 3;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTestClassAnnotation")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation, TestClassAnnotationProxy>.clear() {
      // Empties only the class annotations. The method annotations are left as they are.
      _builder.clearTestClassAnnotation()
    }
    /**
     * Annotations for the test method.
     *
     * `repeated .ltc.api.core.Annotation test_method_annotation = 4;`
     */
     val testMethodAnnotation: com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation, TestMethodAnnotationProxy>
      /**
       * This list is separate from testClassAnnotation. Its own proxy type keeps the add, set and
       * clear overloads from matching the other list.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTestMethodAnnotationList()
      )
    /**
     * Annotations for the test method.
     *
     * `repeated .ltc.api.core.Annotation test_method_annotation = 4;`
     * @param value The testMethodAnnotation to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTestMethodAnnotation")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation, TestMethodAnnotationProxy>.add(value: com.google.testing.platform.proto.api.core.TestCaseProto.Annotation) {
      // Appends to the method annotations only. Duplicates are kept.
      _builder.addTestMethodAnnotation(value)
    }
    /**
     * Annotations for the test method.
     *
     * `repeated .ltc.api.core.Annotation test_method_annotation = 4;`
     * @param value The testMethodAnnotation to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTestMethodAnnotation")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation, TestMethodAnnotationProxy>.plusAssign(value: com.google.testing.platform.proto.api.core.TestCaseProto.Annotation) {
      // Makes `testMethodAnnotation += a` the same call as add(a).
      add(value)
    }
    /**
     * Annotations for the test method.
     *
     * `repeated .ltc.api.core.Annotation test_method_annotation = 4;`
     * @param values The testMethodAnnotation to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTestMethodAnnotation")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation, TestMethodAnnotationProxy>.addAll(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation>) {
      // Appends in iteration order. A null element makes the builder throw.
      _builder.addAllTestMethodAnnotation(values)
    }
    /**
     * Annotations for the test method.
     *
     * `repeated .ltc.api.core.Annotation test_method_annotation = 4;`
     * @param values The testMethodAnnotation to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTestMethodAnnotation")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation, TestMethodAnnotationProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation>) {
      addAll(values)
    }
    /**
     * Annotations for the test method.
     *
     * `repeated .ltc.api.core.Annotation test_method_annotation = 4;`
     * @param index The index to set the value at.
     * @param value The testMethodAnnotation to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTestMethodAnnotation")
    operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation, TestMethodAnnotationProxy>.set(index: kotlin.Int, value: com.google.testing.platform.proto.api.core.TestCaseProto.Annotation) {
      // The index must be in 0 until size, or the builder throws IndexOutOfBoundsException.
      _builder.setTestMethodAnnotation(index, value)
    }/**
     * Annotations for the test method.
     *
     * `repeated .ltc.api.core.Annotation test_method_annotation = 4;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTestMethodAnnotation")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestCaseProto.Annotation, TestMethodAnnotationProxy>.clear() {
      // Empties only the method annotations. The class annotations are left as they are.
      _builder.clearTestMethodAnnotation()
    }
    /**
     * Test case start time in UTC.
     *
     * `.google.protobuf.Timestamp start_time = 7;`
     */
    var startTime: com.google.protobuf.Timestamp
      /**
       * When unset, this reads as a zero Timestamp, never null. Use hasStartTime before treating
       * it as a real time.
       */
      @JvmName("getStartTime")
      get() = _builder.getStartTime()
      @JvmName("setStartTime")
      set(value) {
        _builder.setStartTime(value)
      }
    /**
     * Test case start time in UTC.
     *
     * `.google.protobuf.Timestamp start_time = 7;`
     */
    fun clearStartTime() {
      _builder.clearStartTime()
    }
    /**
     * Test case start time in UTC.
     *
     * `.google.protobuf.Timestamp start_time = 7;`
     * @return Whether the startTime field is set.
     */
    fun hasStartTime(): kotlin.Boolean {
      // Tells an unset start time from one set to the zero Timestamp.
      return _builder.hasStartTime()
    }

    /**
     * Test case end time in UTC.
     *
     * `.google.protobuf.Timestamp end_time = 8;`
     */
    var endTime: com.google.protobuf.Timestamp
      /**
       * Nothing here checks that endTime is not before startTime.
       */
      @JvmName("getEndTime")
      get() = _builder.getEndTime()
      @JvmName("setEndTime")
      set(value) {
        _builder.setEndTime(value)
      }
    /**
     * Test case end time in UTC.
     *
     * `.google.protobuf.Timestamp end_time = 8;`
     */
    fun clearEndTime() {
      _builder.clearEndTime()
    }
    /**
     * Test case end time in UTC.
     *
     * `.google.protobuf.Timestamp end_time = 8;`
     * @return Whether the endTime field is set.
     */
    fun hasEndTime(): kotlin.Boolean {
      // Tells an unset end time from one set to the zero Timestamp.
      return _builder.hasEndTime()
    }

    /**
     * The device on which this test ran.
     *
     * `.ltc.api.config.DeviceId device = 5;`
     */
    var device: com.google.testing.platform.proto.api.config.DeviceProto.DeviceId
      /**
       * When unset, this reads as the default DeviceId instance, never null.
       */
      @JvmName("getDevice")
      get() = _builder.getDevice()
      @JvmName("setDevice")
      set(value) {
        _builder.setDevice(value)
      }
    /**
     * The device on which this test ran.
     *
     * `.ltc.api.config.DeviceId device = 5;`
     */
    fun clearDevice() {
      _builder.clearDevice()
    }
    /**
     * The device on which this test ran.
     *
     * `.ltc.api.config.DeviceId device = 5;`
     * @return Whether the device field is set.
     */
    fun hasDevice(): kotlin.Boolean {
      // The only way inside the DSL to know whether a device was recorded.
      return _builder.hasDevice()
    }
    /**
     * This proxy only tags the DslList type for class annotations. Its private constructor means
     * it is never instantiated.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    class TestClassAnnotationProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * This proxy tags method annotations, so its extensions cannot be applied to the
     * class-annotation list.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    class TestMethodAnnotationProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
