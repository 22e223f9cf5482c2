package com.google.testing.platform.proto.api.config

object AndroidEnvironmentKt {
  /**
   * This wraps a mutable builder, and each operation writes straight into it. The message is
   * produced only by _build.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.config.EnvironmentProto.AndroidEnvironment.Builder
  ) {
    companion object {
      /**
       * The constructor is private, so instances come only from _create with a caller-supplied
       * builder.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.config.EnvironmentProto.AndroidEnvironment.Builder): Dsl = Dsl(builder)
    }

    /**
     * The result reflects every mutation made on the wrapped builder before this call.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.config.EnvironmentProto.AndroidEnvironment = _builder.build()

     /**
     * <pre>
     * Configuration for the Android execution environment.
     * </pre>
     */
    var androidSdk: com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk
      /**
       * When unset, this returns a default instance rather than null; use hasAndroidSdk to tell
       * the two apart.
       */
      @JvmName("getAndroidSdk")
      get() = _builder.getAndroidSdk()
      @JvmName("setAndroidSdk")
      set(value) {
        // Setting a default instance still marks the field as present.
        _builder.setAndroidSdk(value)
      }
    /**
     * <pre>
     * Configuration for the Android execution environment.
     * </pre>
     */
    fun clearAndroidSdk() {
      // After clearing, hasAndroidSdk is false and reads return the default instance.
      _builder.clearAndroidSdk()
    }
    /**
     * <pre>
     * Configuration for the Android execution environment.
     * </pre>
     *
     * @return Whether the androidSdk field is set.
     */
    fun hasAndroidSdk(): kotlin.Boolean {
      return _builder.hasAndroidSdk()
    }

     /**
     * <pre>
     * The log dir of the test environment.
     * </pre>
     */
    var testLogDir: com.google.testing.platform.proto.api.core.PathProto.Path
      /**
       * When unset, this returns a default Path rather than null; check hasTestLogDir first.
       */
      @JvmName("getTestLogDir")
      get() = _builder.getTestLogDir()
      @JvmName("setTestLogDir")
      set(value) {
        _builder.setTestLogDir(value)
      }
    /**
     * <pre>
     * The log dir of the test environment.
     * </pre>
     */
    fun clearTestLogDir() {
      // After clearing, hasTestLogDir is false.
      _builder.clearTestLogDir()
    }
    /**
     * <pre>
     * The log dir of the test environment.
     * </pre>
     *
     * @return Whether the testLogDir field is set.
     */
    fun hasTestLogDir(): kotlin.Boolean {
      return _builder.hasTestLogDir()
    }

     /**
     * <pre>
     * The test run log of the test environment.
     * </pre>
     */
    var testRunLog: com.google.testing.platform.proto.api.core.PathProto.Path
      /**
       * When unset, this returns a default Path, so hasTestRunLog is the only presence test.
       */
      @JvmName("getTestRunLog")
      get() = _builder.getTestRunLog()
      @JvmName("setTestRunLog")
      set(value) {
        _builder.setTestRunLog(value)
      }
    /**
     * <pre>
     * The test run log of the test environment.
     * </pre>
     */
    fun clearTestRunLog() {
      _builder.clearTestRunLog()
    }
    /**
     * <pre>
     * The test run log of the test environment.
     * </pre>
     *
     * @return Whether the testRunLog field is set.
     */
    fun hasTestRunLog(): kotlin.Boolean {
      return _builder.hasTestRunLog()
    }

     /**
     * <pre>
     * The Code Coverage report path of the test environment.
     * </pre>
     */
    var coverageReportPath: com.google.testing.platform.proto.api.core.PathProto.Path
      /**
       * When unset, this returns a default Path rather than null.
       */
      @JvmName("getCoverageReportPath")
      get() = _builder.getCoverageReportPath()
      @JvmName("setCoverageReportPath")
      set(value) {
        _builder.setCoverageReportPath(value)
      }
    /**
     * <pre>
     * The Code Coverage report path of the test environment.
     * </pre>
     */
    fun clearCoverageReportPath() {
      _builder.clearCoverageReportPath()
    }
    /**
     * <pre>
     * The Code Coverage report path of the test environment.
     * </pre>
     *
     * @return Whether the coverageReportPath field is set.
     */
    fun hasCoverageReportPath(): kotlin.Boolean {
      // Presence is tracked separately from the value, so a set default Path reports true.
      return _builder.hasCoverageReportPath()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class LogcatOptionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
     * <pre>
     * Logcat options.
     * </pre>
     */
     val logcatOptions: com.google.protobuf.kotlin.DslList<kotlin.String, LogcatOptionsProxy>
      /**
       * Each read wraps the builder's current list, so appends made afterwards show through.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("getLogcatOptions")
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getLogcatOptionsList()
      )
    /**
     * <pre>
     * Logcat options.
     * </pre>
     *
     * @param value The logcatOptions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addLogcatOptions")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, LogcatOptionsProxy>.add(value: kotlin.String) {
      /**
       * Options keep their insertion order in the built message.
       */
      _builder.addLogcatOptions(value)
    }
    /**
     * <pre>
     * Logcat options.
     * </pre>
     *
     * @param value The logcatOptions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignLogcatOptions")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, LogcatOptionsProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * <pre>
     * Logcat options.
     * </pre>
     *
     * @param values The logcatOptions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllLogcatOptions")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, LogcatOptionsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // This appends to any existing options rather than replacing them.
      _builder.addAllLogcatOptions(values)
    }
    /**
     * <pre>
     * Logcat options.
     * </pre>
     *
     * @param values The logcatOptions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllLogcatOptions")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, LogcatOptionsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * <pre>
     * Logcat options.
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The logcatOptions to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setLogcatOptions")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, LogcatOptionsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // The index must already exist; this never grows the list.
      _builder.setLogcatOptions(index, value)
    }
    /**
     * <pre>
     * Logcat options.
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearLogcatOptions")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, LogcatOptionsProxy>.clear() {
      // This removes every option, leaving an empty list.
      _builder.clearLogcatOptions()
    }
  }
}
