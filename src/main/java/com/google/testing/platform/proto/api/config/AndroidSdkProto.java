/*
 * Defines the AndroidSdk protocol buffer message: four optional nested Path fields named sdkPath,
 * aaptPath, adbPath and dexdumpPath, together with its Builder, a read-only interface both
 * implement, and the descriptor wiring that reflection relies on. The static block at the end
 * builds the file descriptor from serialized descriptor data and a field accessor table, which
 * both the message and the builder use for reflective access. Each message and builder keeps a bit
 * set, bitField0_, that records which fields are present. Serialization, equality, hashing and
 * merging all consult these bits rather than null checks. A Builder holds each field either as a
 * plain Path or through a lazily created nested field builder, and buildPartial copies only the
 * present fields into a new immutable message. All parsing funnels through one PARSER that fills a
 * fresh builder from a CodedInputStream.
 */
package com.google.testing.platform.proto.api.config;

/**
 * Outer holder for the message, its interface and the descriptors; the private constructor means
 * it only serves as a namespace for static members and nested types.
 */
public final class AndroidSdkProto {
  private AndroidSdkProto() {}

  /**
   * The file declares no extensions, so nothing is added to the registry; the ExtensionRegistry
   * overload below casts to the lite type and forwards here.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Immutable message whose fields are assigned only by Builder.buildPartial0 or left null;
   * getters map a null field to the default Path, so callers never see null.
   */
  public static final class AndroidSdk extends
      com.google.protobuf.GeneratedMessageV3 implements
      AndroidSdkOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Used by buildPartial; the superclass constructor takes over the builder's unknown fields,
     * while the four Path fields are copied in afterwards by buildPartial0.
     */
    private AndroidSdk(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Used for DEFAULT_INSTANCE and newInstance; every field stays null and bitField0_ stays 0, so
     * all has-methods return false.
     */
    private AndroidSdk() {
    }

    /**
     * Hook the protobuf runtime calls when it needs an empty instance of this type without going
     * through a builder.
     */
    @java.lang.Override
    @SuppressWarnings({"unused"})
    protected java.lang.Object newInstance(
        UnusedPrivateParameter unused) {
      return new AndroidSdk();
    }

    /**
     * Returns the message descriptor that the outer class's static block assigns, so it is valid
     * once AndroidSdkProto has been initialized.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.google.testing.platform.proto.api.config.AndroidSdkProto.internal_static_google_testing_platform_proto_api_config_AndroidSdk_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the reflective accessors to the message and builder
     * classes on first use, by the camel-case names listed in the static block.
     */
    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.google.testing.platform.proto.api.config.AndroidSdkProto.internal_static_google_testing_platform_proto_api_config_AndroidSdk_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk.class, com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk.Builder.class);
    }

    /**
     * Presence bits: 0x1 sdkPath, 0x2 aaptPath, 0x4 adbPath, 0x8 dexdumpPath. A field can be
     * present while equal to the default Path, which is why presence is tracked apart from the
     * value.
     */
    private int bitField0_;
    /**
     * Field number 1; a length-delimited field uses wire type 2, so its tag is (1 << 3) | 2 = 10,
     * the case Builder.mergeFrom matches.
     */
    public static final int SDK_PATH_FIELD_NUMBER = 1;
    /**
     * Null when absent; the getters substitute the default Path.
     */
    private com.google.testing.platform.proto.api.core.PathProto.Path sdkPath_;

    
    @java.lang.Override
    public boolean hasSdkPath() {
      // Presence comes from the bit alone, not from whether sdkPath_ is null.
      return ((bitField0_ & 0x00000001) != 0);
    }

    
    @java.lang.Override
    public com.google.testing.platform.proto.api.core.PathProto.Path getSdkPath() {
      // Never returns null; an absent field reads as the default Path, so use hasSdkPath to tell
      // unset apart from set-to-default.
      return sdkPath_ == null ? com.google.testing.platform.proto.api.core.PathProto.Path.getDefaultInstance() : sdkPath_;
    }

    
    @java.lang.Override
    public com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder getSdkPathOrBuilder() {
      // The message is immutable, so the stored Path itself serves as the read view.
      return sdkPath_ == null ? com.google.testing.platform.proto.api.core.PathProto.Path.getDefaultInstance() : sdkPath_;
    }

    /**
     * Field number 2, tag (2 << 3) | 2 = 18.
     */
    public static final int AAPT_PATH_FIELD_NUMBER = 2;
    private com.google.testing.platform.proto.api.core.PathProto.Path aaptPath_;

    
    @java.lang.Override
    public boolean hasAaptPath() {
      // Bit 0x2 marks aaptPath as present.
      return ((bitField0_ & 0x00000002) != 0);
    }

    
    @java.lang.Override
    public com.google.testing.platform.proto.api.core.PathProto.Path getAaptPath() {
      // Absent reads as the default Path, the same as getSdkPath.
      return aaptPath_ == null ? com.google.testing.platform.proto.api.core.PathProto.Path.getDefaultInstance() : aaptPath_;
    }

    
    @java.lang.Override
    public com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder getAaptPathOrBuilder() {
      return aaptPath_ == null ? com.google.testing.platform.proto.api.core.PathProto.Path.getDefaultInstance() : aaptPath_;
    }

    /**
     * Field number 3, tag (3 << 3) | 2 = 26.
     */
    public static final int ADB_PATH_FIELD_NUMBER = 3;
    private com.google.testing.platform.proto.api.core.PathProto.Path adbPath_;

    
    @java.lang.Override
    public boolean hasAdbPath() {
      // Bit 0x4 marks adbPath as present.
      return ((bitField0_ & 0x00000004) != 0);
    }

    
    @java.lang.Override
    public com.google.testing.platform.proto.api.core.PathProto.Path getAdbPath() {
      return adbPath_ == null ? com.google.testing.platform.proto.api.core.PathProto.Path.getDefaultInstance() : adbPath_;
    }

    
    @java.lang.Override
    public com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder getAdbPathOrBuilder() {
      return adbPath_ == null ? com.google.testing.platform.proto.api.core.PathProto.Path.getDefaultInstance() : adbPath_;
    }

    /**
     * Field number 4, tag (4 << 3) | 2 = 34.
     */
    public static final int DEXDUMP_PATH_FIELD_NUMBER = 4;
    private com.google.testing.platform.proto.api.core.PathProto.Path dexdumpPath_;

    
    @java.lang.Override
    public boolean hasDexdumpPath() {
      // Bit 0x8 marks dexdumpPath as present.
      return ((bitField0_ & 0x00000008) != 0);
    }

    
    @java.lang.Override
    public com.google.testing.platform.proto.api.core.PathProto.Path getDexdumpPath() {
      return dexdumpPath_ == null ? com.google.testing.platform.proto.api.core.PathProto.Path.getDefaultInstance() : dexdumpPath_;
    }

    
    @java.lang.Override
    public com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder getDexdumpPathOrBuilder() {
      return dexdumpPath_ == null ? com.google.testing.platform.proto.api.core.PathProto.Path.getDefaultInstance() : dexdumpPath_;
    }

    /**
     * Memo of the initialization check: -1 not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // With no required fields and no nested checks, reaching this point means the message is
      // initialized; storing 1 lets later calls return early.
      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes present fields in ascending field number, each as a tag, a length prefix and the
      // nested bytes; this order and these conditions must match getSerializedSize so the computed
      // lengths agree.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(1, getSdkPath());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeMessage(2, getAaptPath());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeMessage(3, getAdbPath());
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeMessage(4, getDexdumpPath());
      }
      // Fields unknown to this class, kept from parsing, are written last so they survive a
      // parse-and-write round trip.
      getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSize starts at -1 in the superclass; the result can be cached because the message
      // never changes.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // computeMessageSize counts the tag, the length varint and the nested bytes; an sdkPath
      // whose own size is 5 adds 1 + 1 + 5 = 7.
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getSdkPath());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getAaptPath());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getAdbPath());
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getDexdumpPath());
      }
      size += getUnknownFields().getSerializedSize();
      // The cached value must cover exactly what writeTo emits, unknown fields included.
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      // Same reference is trivially equal, which skips the field walk.
      if (obj == this) {
       return true;
      }
      // Other types are left to the superclass comparison.
      if (!(obj instanceof com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk)) {
        return super.equals(obj);
      }
      com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk other = (com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk) obj;

      // Presence is compared before value, so an unset field and one set to the default Path are
      // unequal even though both getters return the same default.
      if (hasSdkPath() != other.hasSdkPath()) return false;
      if (hasSdkPath()) {
        if (!getSdkPath()
            .equals(other.getSdkPath())) return false;
      }
      if (hasAaptPath() != other.hasAaptPath()) return false;
      if (hasAaptPath()) {
        if (!getAaptPath()
            .equals(other.getAaptPath())) return false;
      }
      if (hasAdbPath() != other.hasAdbPath()) return false;
      if (hasAdbPath()) {
        if (!getAdbPath()
            .equals(other.getAdbPath())) return false;
      }
      if (hasDexdumpPath() != other.hasDexdumpPath()) return false;
      if (hasDexdumpPath()) {
        if (!getDexdumpPath()
            .equals(other.getDexdumpPath())) return false;
      }
      // Two messages with equal known fields still differ if their preserved unknown fields
      // differ.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // 0 means not yet computed; a hash that really is 0 is recomputed on every call but comes
      // out the same.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts from the descriptor's hash, then for each present field mixes in the field number
      // before the value, so one Path stored in sdkPath and the same Path in aaptPath give
      // different hashes; absent fields add nothing, in line with equals.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasSdkPath()) {
        hash = (37 * hash) + SDK_PATH_FIELD_NUMBER;
        hash = (53 * hash) + getSdkPath().hashCode();
      }
      if (hasAaptPath()) {
        hash = (37 * hash) + AAPT_PATH_FIELD_NUMBER;
        hash = (53 * hash) + getAaptPath().hashCode();
      }
      if (hasAdbPath()) {
        hash = (37 * hash) + ADB_PATH_FIELD_NUMBER;
        hash = (53 * hash) + getAdbPath().hashCode();
      }
      if (hasDexdumpPath()) {
        hash = (37 * hash) + DEXDUMP_PATH_FIELD_NUMBER;
        hash = (53 * hash) + getDexdumpPath().hashCode();
      }
      // Unknown fields are mixed in last, just as equals compares them last.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER, which reports malformed input as
     * InvalidProtocolBufferException.
     */
    public static com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * parseWithIOException rethrows a stream's own IOException instead of leaving it wrapped in a
     * protobuf exception.
     */
    public static com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow each other on one stream.
     */
    public static com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from a CodedInputStream the caller already holds, with the same IOException unwrapping
     * as the stream overloads.
     */
    public static com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starting from DEFAULT_INSTANCE.toBuilder takes the branch that merges nothing.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's present fields and unknown fields into a fresh builder through
     * mergeFrom.
     */
    public static Builder newBuilder(com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // The default instance has nothing to merge, so a bare Builder is enough; any other message
      // is copied field by field.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder nested under a parent builder; its changes are reported to that parent
     * through onChanged.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    
    /**
     * Mutable counterpart of AndroidSdk. Each field lives either in the plain xPath_ reference or
     * in the field builder xPathBuilder_; once the field builder exists the plain reference is
     * nulled, and every read and write goes through the field builder until clear or clearX
     * disposes it.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdkOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.google.testing.platform.proto.api.config.AndroidSdkProto.internal_static_google_testing_platform_proto_api_config_AndroidSdk_descriptor;
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.google.testing.platform.proto.api.config.AndroidSdkProto.internal_static_google_testing_platform_proto_api_config_AndroidSdk_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk.class, com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk.Builder.class);
      }

      /**
       * Callers obtain builders through newBuilder or toBuilder rather than this constructor.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * super(parent) wires change notification to the enclosing builder.
       */
      private Builder(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the runtime's alwaysUseFieldBuilders flag is on, all four field builders are created
       * up front, so every access takes the field-builder path.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getSdkPathFieldBuilder();
          getAaptPathFieldBuilder();
          getAdbPathFieldBuilder();
          getDexdumpPathFieldBuilder();
        }
      }
      @java.lang.Override
      public Builder clear() {
        // super.clear resets unknown fields; zeroing bitField0_ marks all four fields absent
        // before their values are dropped.
        super.clear();
        bitField0_ = 0;
        sdkPath_ = null;
        // dispose detaches the nested builder, so later edits made through a previously returned
        // Path.Builder no longer reach this builder; nulling the reference returns the field to
        // the plain path.
        if (sdkPathBuilder_ != null) {
          sdkPathBuilder_.dispose();
          sdkPathBuilder_ = null;
        }
        aaptPath_ = null;
        if (aaptPathBuilder_ != null) {
          aaptPathBuilder_.dispose();
          aaptPathBuilder_ = null;
        }
        adbPath_ = null;
        if (adbPathBuilder_ != null) {
          adbPathBuilder_.dispose();
          adbPathBuilder_ = null;
        }
        dexdumpPath_ = null;
        if (dexdumpPathBuilder_ != null) {
          dexdumpPathBuilder_.dispose();
          dexdumpPathBuilder_ = null;
        }
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.google.testing.platform.proto.api.config.AndroidSdkProto.internal_static_google_testing_platform_proto_api_config_AndroidSdk_descriptor;
      }

      @java.lang.Override
      public com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk getDefaultInstanceForType() {
        return com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk.getDefaultInstance();
      }

      /**
       * Builds and then checks initialization; since isInitialized returns true for this type, the
       * result of buildPartial comes back unchanged.
       */
      @java.lang.Override
      public com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk build() {
        com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk buildPartial() {
        // The constructor carries over the unknown fields; buildPartial0 is skipped when no bit is
        // set, leaving every field null, which the message getters read as default Paths.
        com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk result = new com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        // onBuilt reports to the protobuf runtime that a message has been built from this
        // builder's state.
        onBuilt();
        return result;
      }

      private void buildPartial0(com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk result) {
        // from_bitField0_ is a snapshot of this builder's bits; to_bitField0_ collects the bits of
        // fields actually copied and is ORed into the result, whose bits start at 0.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          // When a field builder exists its build() yields the Path to store, otherwise the plain
          // reference is stored; either way the result holds an immutable Path.
          result.sdkPath_ = sdkPathBuilder_ == null
              ? sdkPath_
              : sdkPathBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.aaptPath_ = aaptPathBuilder_ == null
              ? aaptPath_
              : aaptPathBuilder_.build();
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.adbPath_ = adbPathBuilder_ == null
              ? adbPath_
              : adbPathBuilder_.build();
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.dexdumpPath_ = dexdumpPathBuilder_ == null
              ? dexdumpPath_
              : dexdumpPathBuilder_.build();
          to_bitField0_ |= 0x00000008;
        }
        // With all four fields set, from and to are both 0xF, so the result ends with bitField0_ =
        // 0xF.
        result.bitField0_ |= to_bitField0_;
      }

      /**
       * These overrides forward to the superclass only to narrow the return type to Builder, so
       * calls can be chained.
       */
      @java.lang.Override
      public Builder clone() {
        return super.clone();
      }
      @java.lang.Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.setField(field, value);
      }
      @java.lang.Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @java.lang.Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @java.lang.Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, java.lang.Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @java.lang.Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.addRepeatedField(field, value);
      }
      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // An AndroidSdk takes the typed merge below; any other Message goes through the
        // superclass's reflective merge.
        if (other instanceof com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk) {
          return mergeFrom((com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk other) {
        // The default instance has no present fields and no unknown fields, so returning early
        // also skips onChanged.
        if (other == com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk.getDefaultInstance()) return this;
        // Only present fields are merged, and each goes through mergeX, so a Path already held
        // here is combined with the incoming one rather than replaced.
        if (other.hasSdkPath()) {
          mergeSdkPath(other.getSdkPath());
        }
        if (other.hasAaptPath()) {
          mergeAaptPath(other.getAaptPath());
        }
        if (other.hasAdbPath()) {
          mergeAdbPath(other.getAdbPath());
        }
        if (other.hasDexdumpPath()) {
          mergeDexdumpPath(other.getDexdumpPath());
        }
        // Unknown fields from other are added to this builder's own.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      /**
       * No required fields, so a builder is always ready to build.
       */
      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of input or at the current length limit, which ends the
            // loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1, length-delimited; readMessage merges the bytes into the nested
              // builder, so if field 1 appears twice in the input the two values are merged rather
              // than the later replacing the earlier.
              case 10: {
                input.readMessage(
                    getSdkPathFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000001;
                break;
              } 
              // Tag 18 is field 2; merged into the aaptPath field builder, then marked present.
              case 18: {
                input.readMessage(
                    getAaptPathFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000002;
                break;
              } 
              // Tag 26 is field 3; merged into the adbPath field builder, then marked present.
              case 26: {
                input.readMessage(
                    getAdbPathFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000004;
                break;
              } 
              // Tag 34 is field 4; merged into the dexdumpPath field builder, then marked present.
              case 34: {
                input.readMessage(
                    getDexdumpPathFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000008;
                break;
              } 
              // Any other tag, including a known field number with an unexpected wire type such as
              // tag 8 (field 1 as varint), is kept as an unknown field; parseUnknownField returns
              // false only for an end-group tag, which stops the loop.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } 
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // If the exception wraps an IOException from the underlying stream, that original
          // exception is thrown instead.
          throw e.unwrapIOException();
        } finally {
          // onChanged runs even when parsing fails partway, because the builder may already have
          // been partly modified.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Same bit layout as the message: 0x1 sdkPath, 0x2 aaptPath, 0x4 adbPath, 0x8 dexdumpPath.
       */
      private int bitField0_;

      /**
       * Holds the value until sdkPathBuilder_ is created; null either when absent or when the
       * field builder owns the value.
       */
      private com.google.testing.platform.proto.api.core.PathProto.Path sdkPath_;
      private com.google.protobuf.SingleFieldBuilderV3<
          com.google.testing.platform.proto.api.core.PathProto.Path, com.google.testing.platform.proto.api.core.PathProto.Path.Builder, com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder> sdkPathBuilder_;
      
      public boolean hasSdkPath() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      
      /**
       * Once the field builder exists sdkPath_ is null, so the value has to be read through the
       * field builder.
       */
      public com.google.testing.platform.proto.api.core.PathProto.Path getSdkPath() {
        if (sdkPathBuilder_ == null) {
          return sdkPath_ == null ? com.google.testing.platform.proto.api.core.PathProto.Path.getDefaultInstance() : sdkPath_;
        } else {
          return sdkPathBuilder_.getMessage();
        }
      }
      
      /**
       * Replaces the whole value rather than merging; on the plain path null is rejected before
       * anything changes, so the bit is not set.
       */
      public Builder setSdkPath(com.google.testing.platform.proto.api.core.PathProto.Path value) {
        if (sdkPathBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          sdkPath_ = value;
        } else {
          sdkPathBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      
      /**
       * builderForValue is built right away, so later edits to it do not reach this builder.
       */
      public Builder setSdkPath(
          com.google.testing.platform.proto.api.core.PathProto.Path.Builder builderForValue) {
        if (sdkPathBuilder_ == null) {
          sdkPath_ = builderForValue.build();
        } else {
          sdkPathBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      
      /**
       * When the field is already present with a non-default plain value, the two are combined
       * through a nested builder, which moves the value into sdkPathBuilder_; otherwise value
       * simply replaces it, so merging into an unset field just stores value.
       */
      public Builder mergeSdkPath(com.google.testing.platform.proto.api.core.PathProto.Path value) {
        if (sdkPathBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0) &&
            sdkPath_ != null &&
            sdkPath_ != com.google.testing.platform.proto.api.core.PathProto.Path.getDefaultInstance()) {
            getSdkPathBuilder().mergeFrom(value);
          } else {
            sdkPath_ = value;
          }
        } else {
          sdkPathBuilder_.mergeFrom(value);
        }
        // On the direct-store path sdkPath_ now holds value, so the bit is raised here; the branch
        // through getSdkPathBuilder raises it inside that method.
        if (sdkPath_ != null) {
          bitField0_ |= 0x00000001;
          onChanged();
        }
        return this;
      }
      
      public Builder clearSdkPath() {
        // The mask clears only this field's bit: bits 0b1011 become 0b1010, and the other three
        // fields stay present.
        bitField0_ = (bitField0_ & ~0x00000001);
        sdkPath_ = null;
        if (sdkPathBuilder_ != null) {
          sdkPathBuilder_.dispose();
          sdkPathBuilder_ = null;
        }
        onChanged();
        return this;
      }
      
      /**
       * The field is marked present before the builder is returned, so merely asking for it makes
       * sdkPath appear in the built message, as a default Path if left untouched.
       */
      public com.google.testing.platform.proto.api.core.PathProto.Path.Builder getSdkPathBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getSdkPathFieldBuilder().getBuilder();
      }
      
      /**
       * Gives the field builder's live view when one exists, else the plain value or the default
       * Path.
       */
      public com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder getSdkPathOrBuilder() {
        if (sdkPathBuilder_ != null) {
          return sdkPathBuilder_.getMessageOrBuilder();
        } else {
          return sdkPath_ == null ?
              com.google.testing.platform.proto.api.core.PathProto.Path.getDefaultInstance() : sdkPath_;
        }
      }
      
      /**
       * Creates the field builder lazily, seeded with the current value (the default Path when
       * absent), then nulls sdkPath_ so the field builder is the single owner; getSdkPath has to
       * be read before that nulling. isClean is passed so the field builder knows whether changes
       * still need to be reported.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.google.testing.platform.proto.api.core.PathProto.Path, com.google.testing.platform.proto.api.core.PathProto.Path.Builder, com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder> 
          getSdkPathFieldBuilder() {
        if (sdkPathBuilder_ == null) {
          sdkPathBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.google.testing.platform.proto.api.core.PathProto.Path, com.google.testing.platform.proto.api.core.PathProto.Path.Builder, com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder>(
                  getSdkPath(),
                  getParentForChildren(),
                  isClean());
          sdkPath_ = null;
        }
        return sdkPathBuilder_;
      }

      /**
       * aaptPath uses the same plain-or-field-builder scheme as sdkPath, with presence bit 0x2.
       */
      private com.google.testing.platform.proto.api.core.PathProto.Path aaptPath_;
      private com.google.protobuf.SingleFieldBuilderV3<
          com.google.testing.platform.proto.api.core.PathProto.Path, com.google.testing.platform.proto.api.core.PathProto.Path.Builder, com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder> aaptPathBuilder_;
      
      public boolean hasAaptPath() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      
      /**
       * Reads through aaptPathBuilder_ once it exists, because aaptPath_ is null from then on.
       */
      public com.google.testing.platform.proto.api.core.PathProto.Path getAaptPath() {
        if (aaptPathBuilder_ == null) {
          return aaptPath_ == null ? com.google.testing.platform.proto.api.core.PathProto.Path.getDefaultInstance() : aaptPath_;
        } else {
          return aaptPathBuilder_.getMessage();
        }
      }
      
      /**
       * On the plain path null is rejected before the bit is touched.
       */
      public Builder setAaptPath(com.google.testing.platform.proto.api.core.PathProto.Path value) {
        if (aaptPathBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          aaptPath_ = value;
        } else {
          aaptPathBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      
      /**
       * builderForValue is built at call time, so later edits to it have no effect here.
       */
      public Builder setAaptPath(
          com.google.testing.platform.proto.api.core.PathProto.Path.Builder builderForValue) {
        if (aaptPathBuilder_ == null) {
          aaptPath_ = builderForValue.build();
        } else {
          aaptPathBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      
      /**
       * Merges into an existing non-default aaptPath through a nested builder; otherwise the
       * incoming value is stored as is.
       */
      public Builder mergeAaptPath(com.google.testing.platform.proto.api.core.PathProto.Path value) {
        if (aaptPathBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0) &&
            aaptPath_ != null &&
            aaptPath_ != com.google.testing.platform.proto.api.core.PathProto.Path.getDefaultInstance()) {
            getAaptPathBuilder().mergeFrom(value);
          } else {
            aaptPath_ = value;
          }
        } else {
          aaptPathBuilder_.mergeFrom(value);
        }
        if (aaptPath_ != null) {
          bitField0_ |= 0x00000002;
          onChanged();
        }
        return this;
      }
      
      public Builder clearAaptPath() {
        // Clears only bit 0x2: bits 0b0110 become 0b0100.
        bitField0_ = (bitField0_ & ~0x00000002);
        aaptPath_ = null;
        if (aaptPathBuilder_ != null) {
          aaptPathBuilder_.dispose();
          aaptPathBuilder_ = null;
        }
        onChanged();
        return this;
      }
      
      /**
       * Marks aaptPath present even if the returned builder is never modified.
       */
      public com.google.testing.platform.proto.api.core.PathProto.Path.Builder getAaptPathBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getAaptPathFieldBuilder().getBuilder();
      }
      
      public com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder getAaptPathOrBuilder() {
        if (aaptPathBuilder_ != null) {
          return aaptPathBuilder_.getMessageOrBuilder();
        } else {
          return aaptPath_ == null ?
              com.google.testing.platform.proto.api.core.PathProto.Path.getDefaultInstance() : aaptPath_;
        }
      }
      
      private com.google.protobuf.SingleFieldBuilderV3<
          com.google.testing.platform.proto.api.core.PathProto.Path, com.google.testing.platform.proto.api.core.PathProto.Path.Builder, com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder> 
          getAaptPathFieldBuilder() {
        if (aaptPathBuilder_ == null) {
          aaptPathBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.google.testing.platform.proto.api.core.PathProto.Path, com.google.testing.platform.proto.api.core.PathProto.Path.Builder, com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder>(
                  getAaptPath(),
                  getParentForChildren(),
                  isClean());
          aaptPath_ = null;
        }
        return aaptPathBuilder_;
      }

      /**
       * adbPath follows the same scheme, with presence bit 0x4.
       */
      private com.google.testing.platform.proto.api.core.PathProto.Path adbPath_;
      private com.google.protobuf.SingleFieldBuilderV3<
          com.google.testing.platform.proto.api.core.PathProto.Path, com.google.testing.platform.proto.api.core.PathProto.Path.Builder, com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder> adbPathBuilder_;
      
      public boolean hasAdbPath() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      
      /**
       * Reads through adbPathBuilder_ once it exists, because adbPath_ is null from then on.
       */
      public com.google.testing.platform.proto.api.core.PathProto.Path getAdbPath() {
        if (adbPathBuilder_ == null) {
          return adbPath_ == null ? com.google.testing.platform.proto.api.core.PathProto.Path.getDefaultInstance() : adbPath_;
        } else {
          return adbPathBuilder_.getMessage();
        }
      }
      
      /**
       * On the plain path null is rejected before the bit is touched.
       */
      public Builder setAdbPath(com.google.testing.platform.proto.api.core.PathProto.Path value) {
        if (adbPathBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          adbPath_ = value;
        } else {
          adbPathBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      
      public Builder setAdbPath(
          com.google.testing.platform.proto.api.core.PathProto.Path.Builder builderForValue) {
        if (adbPathBuilder_ == null) {
          adbPath_ = builderForValue.build();
        } else {
          adbPathBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      
      /**
       * Combines with an existing non-default adbPath through a nested builder; an absent or
       * default value is simply replaced.
       */
      public Builder mergeAdbPath(com.google.testing.platform.proto.api.core.PathProto.Path value) {
        if (adbPathBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0) &&
            adbPath_ != null &&
            adbPath_ != com.google.testing.platform.proto.api.core.PathProto.Path.getDefaultInstance()) {
            getAdbPathBuilder().mergeFrom(value);
          } else {
            adbPath_ = value;
          }
        } else {
          adbPathBuilder_.mergeFrom(value);
        }
        if (adbPath_ != null) {
          bitField0_ |= 0x00000004;
          onChanged();
        }
        return this;
      }
      
      public Builder clearAdbPath() {
        // Clears only bit 0x4: bits 0b1111 become 0b1011.
        bitField0_ = (bitField0_ & ~0x00000004);
        adbPath_ = null;
        if (adbPathBuilder_ != null) {
          adbPathBuilder_.dispose();
          adbPathBuilder_ = null;
        }
        onChanged();
        return this;
      }
      
      /**
       * Marks adbPath present as a side effect of handing out its builder.
       */
      public com.google.testing.platform.proto.api.core.PathProto.Path.Builder getAdbPathBuilder() {
        bitField0_ |= 0x00000004;
        onChanged();
        return getAdbPathFieldBuilder().getBuilder();
      }
      
      public com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder getAdbPathOrBuilder() {
        if (adbPathBuilder_ != null) {
          return adbPathBuilder_.getMessageOrBuilder();
        } else {
          return adbPath_ == null ?
              com.google.testing.platform.proto.api.core.PathProto.Path.getDefaultInstance() : adbPath_;
        }
      }
      
      private com.google.protobuf.SingleFieldBuilderV3<
          com.google.testing.platform.proto.api.core.PathProto.Path, com.google.testing.platform.proto.api.core.PathProto.Path.Builder, com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder> 
          getAdbPathFieldBuilder() {
        if (adbPathBuilder_ == null) {
          adbPathBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.google.testing.platform.proto.api.core.PathProto.Path, com.google.testing.platform.proto.api.core.PathProto.Path.Builder, com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder>(
                  getAdbPath(),
                  getParentForChildren(),
                  isClean());
          adbPath_ = null;
        }
        return adbPathBuilder_;
      }

      /**
       * dexdumpPath follows the same scheme, with presence bit 0x8.
       */
      private com.google.testing.platform.proto.api.core.PathProto.Path dexdumpPath_;
      private com.google.protobuf.SingleFieldBuilderV3<
          com.google.testing.platform.proto.api.core.PathProto.Path, com.google.testing.platform.proto.api.core.PathProto.Path.Builder, com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder> dexdumpPathBuilder_;
      
      public boolean hasDexdumpPath() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      
      /**
       * Reads through dexdumpPathBuilder_ once it exists, because dexdumpPath_ is null from then
       * on.
       */
      public com.google.testing.platform.proto.api.core.PathProto.Path getDexdumpPath() {
        if (dexdumpPathBuilder_ == null) {
          return dexdumpPath_ == null ? com.google.testing.platform.proto.api.core.PathProto.Path.getDefaultInstance() : dexdumpPath_;
        } else {
          return dexdumpPathBuilder_.getMessage();
        }
      }
      
      /**
       * On the plain path null is rejected before the bit is touched.
       */
      public Builder setDexdumpPath(com.google.testing.platform.proto.api.core.PathProto.Path value) {
        if (dexdumpPathBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          dexdumpPath_ = value;
        } else {
          dexdumpPathBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      
      public Builder setDexdumpPath(
          com.google.testing.platform.proto.api.core.PathProto.Path.Builder builderForValue) {
        if (dexdumpPathBuilder_ == null) {
          dexdumpPath_ = builderForValue.build();
        } else {
          dexdumpPathBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      
      /**
       * Combines with an existing non-default dexdumpPath through a nested builder; an absent or
       * default value is simply replaced.
       */
      public Builder mergeDexdumpPath(com.google.testing.platform.proto.api.core.PathProto.Path value) {
        if (dexdumpPathBuilder_ == null) {
          if (((bitField0_ & 0x00000008) != 0) &&
            dexdumpPath_ != null &&
            dexdumpPath_ != com.google.testing.platform.proto.api.core.PathProto.Path.getDefaultInstance()) {
            getDexdumpPathBuilder().mergeFrom(value);
          } else {
            dexdumpPath_ = value;
          }
        } else {
          dexdumpPathBuilder_.mergeFrom(value);
        }
        if (dexdumpPath_ != null) {
          bitField0_ |= 0x00000008;
          onChanged();
        }
        return this;
      }
      
      public Builder clearDexdumpPath() {
        // Clears only bit 0x8: bits 0b1000 become 0b0000.
        bitField0_ = (bitField0_ & ~0x00000008);
        dexdumpPath_ = null;
        if (dexdumpPathBuilder_ != null) {
          dexdumpPathBuilder_.dispose();
          dexdumpPathBuilder_ = null;
        }
        onChanged();
        return this;
      }
      
      /**
       * Marks dexdumpPath present as a side effect of handing out its builder.
       */
      public com.google.testing.platform.proto.api.core.PathProto.Path.Builder getDexdumpPathBuilder() {
        bitField0_ |= 0x00000008;
        onChanged();
        return getDexdumpPathFieldBuilder().getBuilder();
      }
      
      public com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder getDexdumpPathOrBuilder() {
        if (dexdumpPathBuilder_ != null) {
          return dexdumpPathBuilder_.getMessageOrBuilder();
        } else {
          return dexdumpPath_ == null ?
              com.google.testing.platform.proto.api.core.PathProto.Path.getDefaultInstance() : dexdumpPath_;
        }
      }
      
      private com.google.protobuf.SingleFieldBuilderV3<
          com.google.testing.platform.proto.api.core.PathProto.Path, com.google.testing.platform.proto.api.core.PathProto.Path.Builder, com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder> 
          getDexdumpPathFieldBuilder() {
        if (dexdumpPathBuilder_ == null) {
          dexdumpPathBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.google.testing.platform.proto.api.core.PathProto.Path, com.google.testing.platform.proto.api.core.PathProto.Path.Builder, com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder>(
                  getDexdumpPath(),
                  getParentForChildren(),
                  isClean());
          dexdumpPath_ = null;
        }
        return dexdumpPathBuilder_;
      }
      /**
       * Final overrides that forward to the superclass and return Builder, so calls can be
       * chained.
       */
      @java.lang.Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @java.lang.Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * Shared instance with every field absent; builders start from it, and mergeFrom compares
     * against it by reference to skip work.
     */
    private static final com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk();
    }

    public static com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parse fills a fresh builder; on any failure the partly filled message is attached to
     * the thrown exception, so callers can inspect what was read before the error.
     */
    private static final com.google.protobuf.Parser<AndroidSdk>
        PARSER = new com.google.protobuf.AbstractParser<AndroidSdk>() {
      @java.lang.Override
      public AndroidSdk parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          // An UninitializedMessageException is turned into an InvalidProtocolBufferException, so
          // callers see one exception type.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          // Any other IOException is wrapped in the same exception type, again with the partial
          // message attached.
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial skips the initialization check at this stage.
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<AndroidSdk> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<AndroidSdk> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view that both AndroidSdk and its Builder implement, so code can accept either
   * without copying.
   */
  public interface AndroidSdkOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    
    boolean hasSdkPath();
    
    com.google.testing.platform.proto.api.core.PathProto.Path getSdkPath();
    
    com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder getSdkPathOrBuilder();

    
    boolean hasAaptPath();
    
    com.google.testing.platform.proto.api.core.PathProto.Path getAaptPath();
    
    com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder getAaptPathOrBuilder();

    
    boolean hasAdbPath();
    
    com.google.testing.platform.proto.api.core.PathProto.Path getAdbPath();
    
    com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder getAdbPathOrBuilder();

    
    boolean hasDexdumpPath();
    
    com.google.testing.platform.proto.api.core.PathProto.Path getDexdumpPath();
    
    com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder getDexdumpPathOrBuilder();
  }
  /**
   * Assigned once in the static block below; AndroidSdk and its Builder read them through
   * getDescriptor and internalGetFieldAccessorTable.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_google_testing_platform_proto_api_config_AndroidSdk_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_google_testing_platform_proto_api_config_AndroidSdk_fieldAccessorTable;

  /**
   * Returns the file descriptor built in the static block below.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized descriptor of this file, split into concatenated string literals and passed
    // unchanged to the descriptor builder.
    java.lang.String[] descriptorData = {
      "\n\"proto/api/config/android_sdk.proto\022(g" +
      "oogle.testing.platform.proto.api.config\032" +
      "\031proto/api/core/path.proto\"\221\002\n\nAndroidSd" +
      "k\022>\n\010sdk_path\030\001 \001(\0132,.google.testing.pla" +
      "tform.proto.api.core.Path\022?\n\taapt_path\030\002" +
      " \001(\0132,.google.testing.platform.proto.api" +
      ".core.Path\022>\n\010adb_path\030\003 \001(\0132,.google.te" +
      "sting.platform.proto.api.core.Path\022B\n\014de" +
      "xdump_path\030\004 \001(\0132,.google.testing.platfo" +
      "rm.proto.api.core.PathB?\n,com.google.tes" +
      "ting.platform.proto.api.configB\017AndroidS" +
      "dkProtob\006proto3"
    };
    // PathProto's descriptor is listed as a dependency because the four fields refer to its Path
    // type, so it has to be available before this file's descriptor is built.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.testing.platform.proto.api.core.PathProto.getDescriptor(),
        });
    // The file's first message type is taken as AndroidSdk's descriptor.
    internal_static_google_testing_platform_proto_api_config_AndroidSdk_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The camel-case names follow field numbers 1 to 4 in order, and the accessor table derives
    // method names such as getSdkPath and hasSdkPath from them, so these names and the accessor
    // methods have to stay in step.
    internal_static_google_testing_platform_proto_api_config_AndroidSdk_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_google_testing_platform_proto_api_config_AndroidSdk_descriptor,
        new java.lang.String[] { "SdkPath", "AaptPath", "AdbPath", "DexdumpPath", });
    // Touching PathProto's descriptor makes sure that class has run its own static initialization.
    com.google.testing.platform.proto.api.core.PathProto.getDescriptor();
  }

}
