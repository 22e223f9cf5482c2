package com.google.testing.platform.proto.api.config;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class TestDiscoveryProto {
  private TestDiscoveryProto() {}

  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public interface TestDiscoveryOrBuilder extends MessageOrBuilder {

    /**
     * <code>repeated string additional_packages_to_scan = 1;</code>
     *
     * @return A list containing the additionalPackagesToScan.
     */
    List<String> getAdditionalPackagesToScanList();
    /**
     * <code>repeated string additional_packages_to_scan = 1;</code>
     *
     * @return The count of additionalPackagesToScan.
     */
    int getAdditionalPackagesToScanCount();
    /**
     * <code>repeated string additional_packages_to_scan = 1;</code>
     *
     * @param index The index of the element to return.
     * @return The additionalPackagesToScan at the given index.
     */
    String getAdditionalPackagesToScan(int index);
    /**
     * <code>repeated string additional_packages_to_scan = 1;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the additionalPackagesToScan at the given index.
     */
    ByteString getAdditionalPackagesToScanBytes(int index);

    /**
     * <code>repeated string ignore_test_packages = 2;</code>
     *
     * @return A list containing the ignoreTestPackages.
     */
    List<String> getIgnoreTestPackagesList();
    /**
     * <code>repeated string ignore_test_packages = 2;</code>
     *
     * @return The count of ignoreTestPackages.
     */
    int getIgnoreTestPackagesCount();
    /**
     * <code>repeated string ignore_test_packages = 2;</code>
     *
     * @param index The index of the element to return.
     * @return The ignoreTestPackages at the given index.
     */
    String getIgnoreTestPackages(int index);
    /**
     * <code>repeated string ignore_test_packages = 2;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the ignoreTestPackages at the given index.
     */
    ByteString getIgnoreTestPackagesBytes(int index);

    /**
     * <code>bool scan_target_package = 3;</code>
     *
     * @return The scanTargetPackage.
     */
    boolean getScanTargetPackage();

    /**
     * <code>.google.testing.platform.proto.api.config.TestFilter test_filters = 4;</code>
     *
     * @return Whether the testFilters field is set.
     */
    boolean hasTestFilters();
    /**
     * <code>.google.testing.platform.proto.api.config.TestFilter test_filters = 4;</code>
     *
     * @return The testFilters.
     */
    TestFilterProto.TestFilter getTestFilters();
    /**
     * <code>.google.testing.platform.proto.api.config.TestFilter test_filters = 4;</code>
     */
    TestFilterProto.TestFilterOrBuilder getTestFiltersOrBuilder();
  }
  /** Protobuf type {@code google.testing.platform.proto.api.config.TestDiscovery} */
  public static final class TestDiscovery extends GeneratedMessageV3
      implements
      TestDiscoveryOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use TestDiscovery.newBuilder() to construct.
    private TestDiscovery(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private TestDiscovery() {
      additionalPackagesToScan_ = LazyStringArrayList.emptyList();
      ignoreTestPackages_ = LazyStringArrayList.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(UnusedPrivateParameter unused) {
      return new TestDiscovery();
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return TestDiscoveryProto.internal_static_google_testing_platform_proto_api_config_TestDiscovery_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return TestDiscoveryProto.internal_static_google_testing_platform_proto_api_config_TestDiscovery_fieldAccessorTable
          .ensureFieldAccessorsInitialized(TestDiscovery.class, Builder.class);
    }

    private int bitField0_;
    public static final int ADDITIONAL_PACKAGES_TO_SCAN_FIELD_NUMBER = 1;

    @SuppressWarnings("serial")
    private LazyStringArrayList additionalPackagesToScan_ = LazyStringArrayList.emptyList();
    /**
     * <code>repeated string additional_packages_to_scan = 1;</code>
     *
     * @return A list containing the additionalPackagesToScan.
     */
    public ProtocolStringList getAdditionalPackagesToScanList() {
      return additionalPackagesToScan_;
    }
    /**
     * <code>repeated string additional_packages_to_scan = 1;</code>
     *
     * @return The count of additionalPackagesToScan.
     */
    public int getAdditionalPackagesToScanCount() {
      return additionalPackagesToScan_.size();
    }
    /**
     * <code>repeated string additional_packages_to_scan = 1;</code>
     *
     * @param index The index of the element to return.
     * @return The additionalPackagesToScan at the given index.
     */
    public String getAdditionalPackagesToScan(int index) {
      return additionalPackagesToScan_.get(index);
    }
    /**
     * <code>repeated string additional_packages_to_scan = 1;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the additionalPackagesToScan at the given index.
     */
    public ByteString getAdditionalPackagesToScanBytes(int index) {
      return additionalPackagesToScan_.getByteString(index);
    }

    public static final int IGNORE_TEST_PACKAGES_FIELD_NUMBER = 2;

    @SuppressWarnings("serial")
    private LazyStringArrayList ignoreTestPackages_ = LazyStringArrayList.emptyList();
    /**
     * <code>repeated string ignore_test_packages = 2;</code>
     *
     * @return A list containing the ignoreTestPackages.
     */
    public ProtocolStringList getIgnoreTestPackagesList() {
      return ignoreTestPackages_;
    }
    /**
     * <code>repeated string ignore_test_packages = 2;</code>
     *
     * @return The count of ignoreTestPackages.
     */
    public int getIgnoreTestPackagesCount() {
      return ignoreTestPackages_.size();
    }
    /**
     * <code>repeated string ignore_test_packages = 2;</code>
     *
     * @param index The index of the element to return.
     * @return The ignoreTestPackages at the given index.
     */
    public String getIgnoreTestPackages(int index) {
      return ignoreTestPackages_.get(index);
    }
    /**
     * <code>repeated string ignore_test_packages = 2;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the ignoreTestPackages at the given index.
     */
    public ByteString getIgnoreTestPackagesBytes(int index) {
      return ignoreTestPackages_.getByteString(index);
    }

    public static final int SCAN_TARGET_PACKAGE_FIELD_NUMBER = 3;
    private boolean scanTargetPackage_ = false;
    /**
     * <code>bool scan_target_package = 3;</code>
     *
     * @return The scanTargetPackage.
     */
    @Override
    public boolean getScanTargetPackage() {
      return scanTargetPackage_;
    }

    public static final int TEST_FILTERS_FIELD_NUMBER = 4;
    private TestFilterProto.TestFilter testFilters_;
    /**
     * <code>.google.testing.platform.proto.api.config.TestFilter test_filters = 4;</code>
     *
     * @return Whether the testFilters field is set.
     */
    @Override
    public boolean hasTestFilters() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.google.testing.platform.proto.api.config.TestFilter test_filters = 4;</code>
     *
     * @return The testFilters.
     */
    @Override
    public TestFilterProto.TestFilter getTestFilters() {
      return testFilters_ == null
          ? TestFilterProto.TestFilter.getDefaultInstance()
          : testFilters_;
    }
    /**
     * <code>.google.testing.platform.proto.api.config.TestFilter test_filters = 4;</code>
     */
    @Override
    public TestFilterProto.TestFilterOrBuilder getTestFiltersOrBuilder() {
      return testFilters_ == null
          ? TestFilterProto.TestFilter.getDefaultInstance()
          : testFilters_;
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      for (int i = 0; i < additionalPackagesToScan_.size(); i++) {
        GeneratedMessageV3.writeString(output, 1, additionalPackagesToScan_.getRaw(i));
      }
      for (int i = 0; i < ignoreTestPackages_.size(); i++) {
        GeneratedMessageV3.writeString(output, 2, ignoreTestPackages_.getRaw(i));
      }
      if (scanTargetPackage_ != false) {
        output.writeBool(3, scanTargetPackage_);
      }
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(4, getTestFilters());
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < additionalPackagesToScan_.size(); i++) {
          dataSize += computeStringSizeNoTag(additionalPackagesToScan_.getRaw(i));
        }
        size += dataSize;
        size += 1 * getAdditionalPackagesToScanList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < ignoreTestPackages_.size(); i++) {
          dataSize += computeStringSizeNoTag(ignoreTestPackages_.getRaw(i));
        }
        size += dataSize;
        size += 1 * getIgnoreTestPackagesList().size();
      }
      if (scanTargetPackage_ != false) {
        size += CodedOutputStream.computeBoolSize(3, scanTargetPackage_);
      }
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream.computeMessageSize(4, getTestFilters());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof TestDiscovery)) {
        return super.equals(obj);
      }
      TestDiscovery other = (TestDiscovery) obj;

      if (!getAdditionalPackagesToScanList().equals(other.getAdditionalPackagesToScanList())) {
        return false;
      }
      if (!getIgnoreTestPackagesList().equals(other.getIgnoreTestPackagesList())) {
        return false;
      }
      if (getScanTargetPackage() != other.getScanTargetPackage()) {
        return false;
      }
      if (hasTestFilters() != other.hasTestFilters()) {
        return false;
      }
      if (hasTestFilters()) {
        if (!getTestFilters().equals(other.getTestFilters())) {
          return false;
        }
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getAdditionalPackagesToScanCount() > 0) {
        hash = (37 * hash) + ADDITIONAL_PACKAGES_TO_SCAN_FIELD_NUMBER;
        hash = (53 * hash) + getAdditionalPackagesToScanList().hashCode();
      }
      if (getIgnoreTestPackagesCount() > 0) {
        hash = (37 * hash) + IGNORE_TEST_PACKAGES_FIELD_NUMBER;
        hash = (53 * hash) + getIgnoreTestPackagesList().hashCode();
      }
      hash = (37 * hash) + SCAN_TARGET_PACKAGE_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(getScanTargetPackage());
      if (hasTestFilters()) {
        hash = (37 * hash) + TEST_FILTERS_FIELD_NUMBER;
        hash = (53 * hash) + getTestFilters().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static TestDiscovery parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static TestDiscovery parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TestDiscovery parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static TestDiscovery parseFrom(
        ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TestDiscovery parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static TestDiscovery parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TestDiscovery parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TestDiscovery parseFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TestDiscovery parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static TestDiscovery parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TestDiscovery parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TestDiscovery parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TestDiscovery prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /** Protobuf type {@code google.testing.platform.proto.api.config.TestDiscovery} */
    @SuppressWarnings({"ComplexBooleanConstant", "DefaultCharset"})
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
        implements
        TestDiscoveryOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return TestDiscoveryProto.internal_static_google_testing_platform_proto_api_config_TestDiscovery_descriptor;
      }

      @Override
      protected FieldAccessorTable internalGetFieldAccessorTable() {
        return TestDiscoveryProto
            .internal_static_google_testing_platform_proto_api_config_TestDiscovery_fieldAccessorTable
            .ensureFieldAccessorsInitialized(TestDiscovery.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (TestDiscovery.alwaysUseFieldBuilders) {
          getTestFiltersFieldBuilder();
        }
      }

      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        additionalPackagesToScan_ = LazyStringArrayList.emptyList();
        ignoreTestPackages_ = LazyStringArrayList.emptyList();
        scanTargetPackage_ = false;
        testFilters_ = null;
        if (testFiltersBuilder_ != null) {
          testFiltersBuilder_.dispose();
          testFiltersBuilder_ = null;
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return TestDiscoveryProto.internal_static_google_testing_platform_proto_api_config_TestDiscovery_descriptor;
      }

      @Override
      public TestDiscovery getDefaultInstanceForType() {
        return TestDiscovery.getDefaultInstance();
      }

      @Override
      public TestDiscovery build() {
        TestDiscovery result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public TestDiscovery buildPartial() {
        TestDiscovery result = new TestDiscovery(this);
        if (bitField0_ != 0) {
          buildPartial0(result);
        }
        onBuilt();
        return result;
      }

      private void buildPartial0(TestDiscovery result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          additionalPackagesToScan_.makeImmutable();
          result.additionalPackagesToScan_ = additionalPackagesToScan_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          ignoreTestPackages_.makeImmutable();
          result.ignoreTestPackages_ = ignoreTestPackages_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.scanTargetPackage_ = scanTargetPackage_;
        }
        // The builder's test_filters bit maps to bit 0 of the message.
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.testFilters_ = testFiltersBuilder_ == null ? testFilters_ : testFiltersBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        result.bitField0_ |= to_bitField0_;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }

      @Override
      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      @Override
      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof TestDiscovery) {
          return mergeFrom((TestDiscovery) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(TestDiscovery other) {
        if (other == TestDiscovery.getDefaultInstance()) return this;
        if (!other.additionalPackagesToScan_.isEmpty()) {
          if (additionalPackagesToScan_.isEmpty()) {
            additionalPackagesToScan_ = other.additionalPackagesToScan_;
            bitField0_ |= 0x00000001;
          } else {
            ensureAdditionalPackagesToScanIsMutable();
            additionalPackagesToScan_.addAll(other.additionalPackagesToScan_);
          }
          onChanged();
        }
        if (!other.ignoreTestPackages_.isEmpty()) {
          if (ignoreTestPackages_.isEmpty()) {
            ignoreTestPackages_ = other.ignoreTestPackages_;
            bitField0_ |= 0x00000002;
          } else {
            ensureIgnoreTestPackagesIsMutable();
            ignoreTestPackages_.addAll(other.ignoreTestPackages_);
          }
          onChanged();
        }
        if (other.getScanTargetPackage() != false) {
          setScanTargetPackage(other.getScanTargetPackage());
        }
        if (other.hasTestFilters()) {
          mergeTestFilters(other.getTestFilters());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        extensionRegistry.getClass();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                {
                  String s = input.readStringRequireUtf8();
                  ensureAdditionalPackagesToScanIsMutable();
                  additionalPackagesToScan_.add(s);
                  break;
                } // case 10
              case 18:
                {
                  String s = input.readStringRequireUtf8();
                  ensureIgnoreTestPackagesIsMutable();
                  ignoreTestPackages_.add(s);
                  break;
                } // case 18
              case 24:
                {
                  scanTargetPackage_ = input.readBool();
                  bitField0_ |= 0x00000004;
                  break;
                } // case 24
              case 34:
                {
                  input.readMessage(
                      getTestFiltersFieldBuilder().getBuilder(),
                      extensionRegistry);
                  bitField0_ |= 0x00000008;
                  break;
                } // case 34
              default:
                {
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true; // was an endgroup tag
                  }
                  break;
                } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }

      private int bitField0_;

      private LazyStringArrayList additionalPackagesToScan_ =
          LazyStringArrayList.emptyList();
      private void ensureAdditionalPackagesToScanIsMutable() {
        if (!additionalPackagesToScan_.isModifiable()) {
          additionalPackagesToScan_ = new LazyStringArrayList(additionalPackagesToScan_);
        }
        bitField0_ |= 0x00000001;
      }
      /**
       * <code>repeated string additional_packages_to_scan = 1;</code>
       *
       * @return A list containing the additionalPackagesToScan.
       */
      public ProtocolStringList getAdditionalPackagesToScanList() {
        additionalPackagesToScan_.makeImmutable();
        return additionalPackagesToScan_;
      }
      /**
       * <code>repeated string additional_packages_to_scan = 1;</code>
       *
       * @return The count of additionalPackagesToScan.
       */
      public int getAdditionalPackagesToScanCount() {
        return additionalPackagesToScan_.size();
      }
      /**
       * <code>repeated string additional_packages_to_scan = 1;</code>
       *
       * @param index The index of the element to return.
       * @return The additionalPackagesToScan at the given index.
       */
      public String getAdditionalPackagesToScan(int index) {
        return additionalPackagesToScan_.get(index);
      }
      /**
       * <code>repeated string additional_packages_to_scan = 1;</code>
       *
       * @param index The index of the value to return.
       * @return The bytes of the additionalPackagesToScan at the given index.
       */
      public ByteString getAdditionalPackagesToScanBytes(int index) {
        return additionalPackagesToScan_.getByteString(index);
      }
      /**
       * <code>repeated string additional_packages_to_scan = 1;</code>
       *
       * @param index The index to set the value at.
       * @param value The additionalPackagesToScan to set.
       * @return This builder for chaining.
       */
      public Builder setAdditionalPackagesToScan(int index, String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAdditionalPackagesToScanIsMutable();
        additionalPackagesToScan_.set(index, value);
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>repeated string additional_packages_to_scan = 1;</code>
       *
       * @param value The additionalPackagesToScan to add.
       * @return This builder for chaining.
       */
      public Builder addAdditionalPackagesToScan(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAdditionalPackagesToScanIsMutable();
        additionalPackagesToScan_.add(value);
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>repeated string additional_packages_to_scan = 1;</code>
       *
       * @param values The additionalPackagesToScan to add.
       * @return This builder for chaining.
       */
      public Builder addAllAdditionalPackagesToScan(Iterable<String> values) {
        ensureAdditionalPackagesToScanIsMutable();
        AbstractMessageLite.Builder.addAll(values, additionalPackagesToScan_);
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>repeated string additional_packages_to_scan = 1;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearAdditionalPackagesToScan() {
        additionalPackagesToScan_ = LazyStringArrayList.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string additional_packages_to_scan = 1;</code>
       *
       * @param value The bytes of the additionalPackagesToScan to add.
       * @return This builder for chaining.
       */
      public Builder addAdditionalPackagesToScanBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        ensureAdditionalPackagesToScanIsMutable();
        additionalPackagesToScan_.add(value);
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      private LazyStringArrayList ignoreTestPackages_ =
          LazyStringArrayList.emptyList();
      private void ensureIgnoreTestPackagesIsMutable() {
        if (!ignoreTestPackages_.isModifiable()) {
          ignoreTestPackages_ = new LazyStringArrayList(ignoreTestPackages_);
        }
        bitField0_ |= 0x00000002;
      }
      /**
       * <code>repeated string ignore_test_packages = 2;</code>
       *
       * @return A list containing the ignoreTestPackages.
       */
      public ProtocolStringList getIgnoreTestPackagesList() {
        ignoreTestPackages_.makeImmutable();
        return ignoreTestPackages_;
      }
      /**
       * <code>repeated string ignore_test_packages = 2;</code>
       *
       * @return The count of ignoreTestPackages.
       */
      public int getIgnoreTestPackagesCount() {
        return ignoreTestPackages_.size();
      }
      /**
       * <code>repeated string ignore_test_packages = 2;</code>
       *
       * @param index The index of the element to return.
       * @return The ignoreTestPackages at the given index.
       */
      public String getIgnoreTestPackages(int index) {
        return ignoreTestPackages_.get(index);
      }
      /**
       * <code>repeated string ignore_test_packages = 2;</code>
       *
       * @param index The index of the value to return.
       * @return The bytes of the ignoreTestPackages at the given index.
       */
      public ByteString getIgnoreTestPackagesBytes(int index) {
        return ignoreTestPackages_.getByteString(index);
      }
      /**
       * <code>repeated string ignore_test_packages = 2;</code>
       *
       * @param index The index to set the value at.
       * @param value The ignoreTestPackages to set.
       * @return This builder for chaining.
       */
      public Builder setIgnoreTestPackages(int index, String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureIgnoreTestPackagesIsMutable();
        ignoreTestPackages_.set(index, value);
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>repeated string ignore_test_packages = 2;</code>
       *
       * @param value The ignoreTestPackages to add.
       * @return This builder for chaining.
       */
      public Builder addIgnoreTestPackages(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureIgnoreTestPackagesIsMutable();
        ignoreTestPackages_.add(value);
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>repeated string ignore_test_packages = 2;</code>
       *
       * @param values The ignoreTestPackages to add.
       * @return This builder for chaining.
       */
      public Builder addAllIgnoreTestPackages(Iterable<String> values) {
        ensureIgnoreTestPackagesIsMutable();
        AbstractMessageLite.Builder.addAll(values, ignoreTestPackages_);
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>repeated string ignore_test_packages = 2;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearIgnoreTestPackages() {
        ignoreTestPackages_ = LazyStringArrayList.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string ignore_test_packages = 2;</code>
       *
       * @param value The bytes of the ignoreTestPackages to add.
       * @return This builder for chaining.
       */
      public Builder addIgnoreTestPackagesBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        ensureIgnoreTestPackagesIsMutable();
        ignoreTestPackages_.add(value);
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      private boolean scanTargetPackage_;
      /**
       * <code>bool scan_target_package = 3;</code>
       *
       * @return The scanTargetPackage.
       */
      @Override
      public boolean getScanTargetPackage() {
        return scanTargetPackage_;
      }
      /**
       * <code>bool scan_target_package = 3;</code>
       *
       * @param value The scanTargetPackage to set.
       * @return This builder for chaining.
       */
      public Builder setScanTargetPackage(boolean value) {

        scanTargetPackage_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>bool scan_target_package = 3;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearScanTargetPackage() {
        bitField0_ = (bitField0_ & ~0x00000004);
        scanTargetPackage_ = false;
        onChanged();
        return this;
      }

      private TestFilterProto.TestFilter testFilters_;
      private SingleFieldBuilderV3<
              TestFilterProto.TestFilter,
              TestFilterProto.TestFilter.Builder,
              TestFilterProto.TestFilterOrBuilder>
          testFiltersBuilder_;
      /**
       * <code>.google.testing.platform.proto.api.config.TestFilter test_filters = 4;</code>
       *
       * @return Whether the testFilters field is set.
       */
      public boolean hasTestFilters() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>.google.testing.platform.proto.api.config.TestFilter test_filters = 4;</code>
       *
       * @return The testFilters.
       */
      public TestFilterProto.TestFilter getTestFilters() {
        if (testFiltersBuilder_ == null) {
          return testFilters_ == null
              ? TestFilterProto.TestFilter.getDefaultInstance()
              : testFilters_;
        } else {
          return testFiltersBuilder_.getMessage();
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.config.TestFilter test_filters = 4;</code>
       */
      public Builder setTestFilters(TestFilterProto.TestFilter value) {
        if (testFiltersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          testFilters_ = value;
        } else {
          testFiltersBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.TestFilter test_filters = 4;</code>
       */
      public Builder setTestFilters(TestFilterProto.TestFilter.Builder builderForValue) {
        if (testFiltersBuilder_ == null) {
          testFilters_ = builderForValue.build();
        } else {
          testFiltersBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.TestFilter test_filters = 4;</code>
       */
      public Builder mergeTestFilters(TestFilterProto.TestFilter value) {
        if (testFiltersBuilder_ == null) {
          if (((bitField0_ & 0x00000008) != 0)
              && testFilters_ != null
              && testFilters_ != TestFilterProto.TestFilter.getDefaultInstance()) {
            getTestFiltersBuilder().mergeFrom(value);
          } else {
            testFilters_ = value;
          }
        } else {
          testFiltersBuilder_.mergeFrom(value);
        }
        if (testFilters_ != null) {
          bitField0_ |= 0x00000008;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.TestFilter test_filters = 4;</code>
       */
      public Builder clearTestFilters() {
        bitField0_ = (bitField0_ & ~0x00000008);
        testFilters_ = null;
        if (testFiltersBuilder_ != null) {
          testFiltersBuilder_.dispose();
          testFiltersBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.TestFilter test_filters = 4;</code>
       */
      public TestFilterProto.TestFilter.Builder getTestFiltersBuilder() {
        bitField0_ |= 0x00000008;
        onChanged();
        return getTestFiltersFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.testing.platform.proto.api.config.TestFilter test_filters = 4;</code>
       */
      public TestFilterProto.TestFilterOrBuilder getTestFiltersOrBuilder() {
        if (testFiltersBuilder_ != null) {
          return testFiltersBuilder_.getMessageOrBuilder();
        } else {
          return testFilters_ == null
              ? TestFilterProto.TestFilter.getDefaultInstance()
              : testFilters_;
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.config.TestFilter test_filters = 4;</code>
       */
      private SingleFieldBuilderV3<
              TestFilterProto.TestFilter,
              TestFilterProto.TestFilter.Builder,
              TestFilterProto.TestFilterOrBuilder>
          getTestFiltersFieldBuilder() {
        if (testFiltersBuilder_ == null) {
          testFiltersBuilder_ =
              new SingleFieldBuilderV3<>(
                  getTestFilters(), getParentForChildren(), isClean());
          testFilters_ = null;
        }
        return testFiltersBuilder_;
      }

      @Override
      public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    private static final TestDiscovery DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new TestDiscovery();
    }

    public static TestDiscovery getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<TestDiscovery> PARSER =
        new AbstractParser<TestDiscovery>() {
          @Override
          public TestDiscovery parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
              builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
              throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
              throw new InvalidProtocolBufferException(e)
                  .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
          }
        };

    public static Parser<TestDiscovery> parser() {
      return PARSER;
    }

    @Override
    public Parser<TestDiscovery> getParserForType() {
      return PARSER;
    }

    @Override
    public TestDiscovery getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }

  private static final Descriptors.Descriptor
      internal_static_google_testing_platform_proto_api_config_TestDiscovery_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable
      internal_static_google_testing_platform_proto_api_config_TestDiscovery_fieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  private static Descriptors.FileDescriptor descriptor;

  static {
    String[] descriptorData =
        new String[] {
          "\n%proto/api/config/test_discovery.proto\u0012(google.testing."
              + "platform.proto.api.config\u001a\"proto/api"
              + "/config/test_filter.proto\"\u00bb\u0001\n\rTestDis"
              + "covery\u0012#\n\u001badditional_packages_to_sca"
              + "n\u0018\u0001 \u0003(\t\u0012\u001c\n\u0014ignore_test_pack"
              + "ages\u0018\u0002 \u0003(\t\u0012\u001b\n\u0013scan_target_p"
              + "ackage\u0018\u0003 \u0001(\b\u0012J\n\ftest_filters"
              + "\u0018\u0004 \u0001(\u000b24.google.testing.platform."
              + "proto.api.config.TestFilterBB\n,com.googl"
              + "e.testing.platform.proto.api.configB\u0012"
              + "TestDiscoveryProtob\u0006proto3"
        };
    descriptor =
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            descriptorData,
            new Descriptors.FileDescriptor[] {TestFilterProto.getDescriptor()});
    internal_static_google_testing_platform_proto_api_config_TestDiscovery_descriptor =
        getDescriptor().getMessageTypes().get(0);
    internal_static_google_testing_platform_proto_api_config_TestDiscovery_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_google_testing_platform_proto_api_config_TestDiscovery_descriptor,
            new String[] {
              "AdditionalPackagesToScan", "IgnoreTestPackages", "ScanTargetPackage", "TestFilters",
            });
    TestFilterProto.getDescriptor();
  }
}
