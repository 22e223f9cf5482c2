/*
 * Defines the DeviceExecution protocol buffer message, which pairs an optional device id with an
 * optional test fixture id. It comes with a mutable Builder, a read-only interface shared by both,
 * and the file descriptor that backs reflective access. Messages are built through the Builder, or
 * parsed by PARSER, which itself fills a Builder, and they do not change once built. Presence of
 * each field is kept in a bit mask: bit 1 for the device id and bit 2 for the fixture id.
 * buildPartial0 copies that mask from builder to message, and writing, sizing, equality and
 * hashing look only at fields whose bit is set, plus unknown fields.
 */
package com.google.testing.platform.proto.api.config;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExecutionProto {
  /**
   * Not instantiable; the outer class only groups static members and nested types.
   */
  private ExecutionProto() {}

  /**
   * The body is empty, so nothing is added to the registry.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  /**
   * Casts to the lite registry so both overloads share the one body above.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  /**
   * Immutable message; every field is assigned only from a Builder in buildPartial0, and getters
   * never return null.
   */
  public static final class DeviceExecution extends GeneratedMessageV3
      implements
      DeviceExecutionOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * The builder passes its unknown fields through the superclass; message fields are copied in
     * afterwards by Builder.buildPartial0.
     */
    private DeviceExecution(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Leaves both fields null and the bit mask zero; it is used for DEFAULT_INSTANCE and for
     * reflective instance creation.
     */
    private DeviceExecution() {}

    /**
     * Called by the protobuf library when it needs a fresh empty instance; the parameter only
     * selects this overload.
     */
    @SuppressWarnings({"unused"})
    protected Object newInstance(UnusedPrivateParameter unused) {
      return new DeviceExecution();
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return internal_static_google_testing_platform_proto_api_config_DeviceExecution_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the reflective accessors to the message and builder
      // classes on first use and returns the same table afterwards.
      return internal_static_google_testing_platform_proto_api_config_DeviceExecution_fieldAccessorTable
          .ensureFieldAccessorsInitialized(DeviceExecution.class, DeviceExecution.Builder.class);
    }

    /**
     * Bit 1 means deviceId_ was set and bit 2 means testFixtureId_ was set; a field can be present
     * even when its value equals the default instance.
     */
    private int bitField0_;
    public static final int DEVICE_ID_FIELD_NUMBER = 1;
    /**
     * Null while unset; the getters below substitute the default instance, so callers always get a
     * usable object.
     */
    private DeviceProto.DeviceId deviceId_;

    @Override
    public boolean hasDeviceId() {
      // Presence is read from the bit, not from a null check on the field.
      return ((bitField0_ & 1) != 0);
    }

    @Override
    public DeviceProto.DeviceId getDeviceId() {
      return deviceId_ == null ? DeviceProto.DeviceId.getDefaultInstance() : deviceId_;
    }

    @Override
    public DeviceProto.DeviceIdOrBuilder getDeviceIdOrBuilder() {
      return deviceId_ == null ? DeviceProto.DeviceId.getDefaultInstance() : deviceId_;
    }

    public static final int TEST_FIXTURE_ID_FIELD_NUMBER = 2;
    private FixtureProto.TestFixtureId testFixtureId_;

    @Override
    public boolean hasTestFixtureId() {
      return ((bitField0_ & 2) != 0);
    }

    @Override
    public FixtureProto.TestFixtureId getTestFixtureId() {
      return testFixtureId_ == null
          ? FixtureProto.TestFixtureId.getDefaultInstance()
          : testFixtureId_;
    }

    @Override
    public FixtureProto.TestFixtureIdOrBuilder getTestFixtureIdOrBuilder() {
      return testFixtureId_ == null
          ? FixtureProto.TestFixtureId.getDefaultInstance()
          : testFixtureId_;
    }

    /**
     * Tri-state cache: -1 not yet computed, 1 initialized, 0 not initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field is checked here, so the first call stores 1 and every later call returns true
      // from the cache.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws java.io.IOException {
      // Only present fields are written, in ascending field number order, followed by unknown
      // fields so that data this type doesn't know about round-trips unchanged.
      if (((bitField0_ & 1) != 0)) {
        output.writeMessage(1, getDeviceId());
      }
      if (((bitField0_ & 2) != 0)) {
        output.writeMessage(2, getTestFixtureId());
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize is inherited and -1 means not computed yet; caching holds because a built
      // message never changes.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 1) != 0)) {
        // computeMessageSize counts the tag, the length prefix and the nested message body.
        size += CodedOutputStream.computeMessageSize(1, getDeviceId());
      }
      if (((bitField0_ & 2) != 0)) {
        size += CodedOutputStream.computeMessageSize(2, getTestFixtureId());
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
      // Any other type is handed to the superclass comparison instead of being rejected outright.
      if (!(obj instanceof DeviceExecution)) {
        return super.equals(obj);
      }
      DeviceExecution other = (DeviceExecution) obj;

      // Presence is compared before values, so a field set to its default instance is not equal to
      // the same field left unset.
      if (hasDeviceId() != other.hasDeviceId()) return false;
      if (hasDeviceId()) {
        if (!getDeviceId().equals(other.getDeviceId())) return false;
      }
      if (hasTestFixtureId() != other.hasTestFixtureId()) return false;
      if (hasTestFixtureId()) {
        if (!getTestFixtureId().equals(other.getTestFixtureId())) return false;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Zero means not computed; a hash that really comes out as 0 is recomputed on each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts from the descriptor hash, then mixes in each present field's number and value hash
      // using separate multipliers, then the unknown fields; equal messages hash the same because
      // equals compares exactly these parts.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasDeviceId()) {
        hash = (37 * hash) + DEVICE_ID_FIELD_NUMBER;
        hash = (53 * hash) + getDeviceId().hashCode();
      }
      if (hasTestFixtureId()) {
        hash = (37 * hash) + TEST_FIXTURE_ID_FIELD_NUMBER;
        hash = (53 * hash) + getTestFixtureId().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER; malformed bytes raise
     * InvalidProtocolBufferException with the partly parsed message attached.
     */
    public static DeviceExecution parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static DeviceExecution parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeviceExecution parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static DeviceExecution parseFrom(
        ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeviceExecution parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static DeviceExecution parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants go through parseWithIOException so that plain I/O failures surface as
     * IOException rather than being wrapped.
     */
    public static DeviceExecution parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DeviceExecution parseFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can be
     * read one after another from one stream.
     */
    public static DeviceExecution parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static DeviceExecution parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static DeviceExecution parseFrom(
        CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DeviceExecution parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }

    public static Builder newBuilder() {
      // toBuilder on the default instance returns a fresh empty Builder without merging anything.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DeviceExecution prototype) {
      // Copies only the prototype's present fields and its unknown fields, through mergeFrom.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so the merge is skipped for it.
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Each message field is held either as a plain value (deviceId_) or, once a nested builder has
     * been requested, in a SingleFieldBuilderV3, with the plain value then nulled; the bit mask
     * records presence separately from both.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
        implements
        DeviceExecutionOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return internal_static_google_testing_platform_proto_api_config_DeviceExecution_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_google_testing_platform_proto_api_config_DeviceExecution_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                DeviceExecution.class, DeviceExecution.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * alwaysUseFieldBuilders is a library flag; when it is true the nested field builders are
       * created up front instead of on demand.
       */
      private void maybeForceBuilderInitialization() {
        if (DeviceExecution.alwaysUseFieldBuilders) {
          getDeviceIdFieldBuilder();
          getTestFixtureIdFieldBuilder();
        }
      }

      @Override
      public Builder clear() {
        // Resets the presence bits and drops both values; nested builders are disposed so they
        // stop notifying this builder.
        super.clear();
        bitField0_ = 0;
        deviceId_ = null;
        if (deviceIdBuilder_ != null) {
          deviceIdBuilder_.dispose();
          deviceIdBuilder_ = null;
        }
        testFixtureId_ = null;
        if (testFixtureIdBuilder_ != null) {
          testFixtureIdBuilder_.dispose();
          testFixtureIdBuilder_ = null;
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return internal_static_google_testing_platform_proto_api_config_DeviceExecution_descriptor;
      }

      @Override
      public DeviceExecution getDefaultInstanceForType() {
        return DeviceExecution.getDefaultInstance();
      }

      @Override
      public DeviceExecution build() {
        // isInitialized always returns true for this type, so in practice this never throws and
        // returns the same as buildPartial.
        DeviceExecution result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public DeviceExecution buildPartial() {
        DeviceExecution result = new DeviceExecution(this);
        // With no bit set the copy step is skipped, leaving the result with null fields and a zero
        // mask.
        if (bitField0_ != 0) {
          buildPartial0(result);
        }
        onBuilt();
        return result;
      }

      private void buildPartial0(DeviceExecution result) {
        // to_bitField0_ gathers only the bits whose values were copied and is ORed into the
        // result, so the result's mask matches what it holds.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 1) != 0)) {
          // A nested builder, if one exists, holds the current value, so it is built here;
          // otherwise the plain value is used.
          result.deviceId_ = deviceIdBuilder_ == null
              ? deviceId_
              : deviceIdBuilder_.build();
          to_bitField0_ |= 1;
        }
        if (((from_bitField0_ & 2) != 0)) {
          result.testFixtureId_ = testFixtureIdBuilder_ == null
              ? testFixtureId_
              : testFixtureIdBuilder_.build();
          to_bitField0_ |= 2;
        }
        result.bitField0_ |= to_bitField0_;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }

      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // DeviceExecution takes the typed path below; any other Message is merged reflectively by
        // the superclass.
        if (other instanceof DeviceExecution) {
          return mergeFrom((DeviceExecution)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(DeviceExecution other) {
        // Merging the shared default instance changes nothing, so the identity check returns
        // early.
        if (other == DeviceExecution.getDefaultInstance()) return this;
        // Only fields set in other are merged; fields unset there leave this builder's values as
        // they are.
        if (other.hasDeviceId()) {
          mergeDeviceId(other.getDeviceId());
        }
        if (other.hasTestFixtureId()) {
          mergeTestFixtureId(other.getTestFixtureId());
        }
        // Unknown fields from other are added to this builder's unknown fields.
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
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of input. A tag is the field number shifted left by
            // three, ORed with the wire type: field 1 as length-delimited (type 2) is 1<<3|2 = 10,
            // and field 2 is 2<<3|2 = 18.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // Reads into the existing nested builder, so when field 1 appears more than once
                // in the input, the occurrences are merged rather than the last one replacing the
                // earlier ones.
                input.readMessage(
                    getDeviceIdFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 1;
                break;
              } // case 10
              case 18: {
                input.readMessage(
                    getTestFixtureIdFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 2;
                break;
              } // case 18
              default: {
                // Unrecognised fields are kept as unknown fields; a false return means an
                // end-group tag was read, which ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // When the parse error wraps an IOException, that underlying exception is rethrown
          // instead.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails part way, so a parent builder still learns about the
          // fields already merged.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Same bit layout as the message's mask: 1 for device id, 2 for test fixture id.
       */
      private int bitField0_;

      private DeviceProto.DeviceId deviceId_;
      /**
       * When non-null this is the only holder of the value and deviceId_ stays null.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          DeviceProto.DeviceId, DeviceProto.DeviceId.Builder, DeviceProto.DeviceIdOrBuilder> deviceIdBuilder_;

      @Override
      public boolean hasDeviceId() {
        return ((bitField0_ & 1) != 0);
      }

      @Override
      public DeviceProto.DeviceId getDeviceId() {
        if (deviceIdBuilder_ == null) {
          return deviceId_ == null ? DeviceProto.DeviceId.getDefaultInstance() : deviceId_;
        } else {
          // The value comes from the nested builder, which builds a message from its current
          // state.
          return deviceIdBuilder_.getMessage();
        }
      }

      public Builder setDeviceId(DeviceProto.DeviceId value) {
        if (deviceIdBuilder_ == null) {
          // Null is rejected here only on the plain-value path; when a nested builder exists the
          // value goes straight to setMessage.
          if (value == null) {
            throw new NullPointerException();
          }
          deviceId_ = value;
        } else {
          deviceIdBuilder_.setMessage(value);
        }
        bitField0_ |= 1;
        onChanged();
        return this;
      }

      public Builder setDeviceId(
          DeviceProto.DeviceId.Builder builderForValue) {
        if (deviceIdBuilder_ == null) {
          // The passed builder is built at this point, so later changes to it do not reach this
          // builder.
          deviceId_ = builderForValue.build();
        } else {
          deviceIdBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 1;
        onChanged();
        return this;
      }

      public Builder mergeDeviceId(DeviceProto.DeviceId value) {
        if (deviceIdBuilder_ == null) {
          // A present value that is neither null nor the default instance is merged field by
          // field; otherwise value simply replaces it, so merging into an unset field just stores
          // value.
          if (((bitField0_ & 1) != 0) &&
              deviceId_ != null &&
              deviceId_ != DeviceProto.DeviceId.getDefaultInstance()) {
            getDeviceIdBuilder().mergeFrom(value);
          } else {
            deviceId_ = value;
          }
        } else {
          deviceIdBuilder_.mergeFrom(value);
        }
        if (deviceId_ != null) {
          bitField0_ |= 1;
          onChanged();
        }
        return this;
      }

      public Builder clearDeviceId() {
        // Clearing removes the bit and both storage forms, so hasDeviceId turns false and
        // getDeviceId returns the default instance.
        bitField0_ = (bitField0_ & ~1);
        deviceId_ = null;
        if (deviceIdBuilder_ != null) {
          deviceIdBuilder_.dispose();
          deviceIdBuilder_ = null;
        }
        onChanged();
        return this;
      }

      public DeviceProto.DeviceId.Builder getDeviceIdBuilder() {
        // Asking for the nested builder marks the field present even if nothing is ever written to
        // it.
        bitField0_ |= 1;
        onChanged();
        return getDeviceIdFieldBuilder().getBuilder();
      }

      @Override
      public DeviceProto.DeviceIdOrBuilder getDeviceIdOrBuilder() {
        // May return the live nested builder, which can still change after the call.
        if (deviceIdBuilder_ != null) {
          return deviceIdBuilder_.getMessageOrBuilder();
        } else {
          return deviceId_ == null ?
              DeviceProto.DeviceId.getDefaultInstance() : deviceId_;
        }
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          DeviceProto.DeviceId, DeviceProto.DeviceId.Builder, DeviceProto.DeviceIdOrBuilder>
          getDeviceIdFieldBuilder() {
        if (deviceIdBuilder_ == null) {
          // Seeds the nested builder with the current value (the default instance if unset), links
          // it to this builder's parent for change notices, and then nulls the plain field so that
          // the builder alone holds the value.
          deviceIdBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              DeviceProto.DeviceId, DeviceProto.DeviceId.Builder, DeviceProto.DeviceIdOrBuilder>(
              getDeviceId(),
              getParentForChildren(),
              isClean());
          deviceId_ = null;
        }
        return deviceIdBuilder_;
      }

      private FixtureProto.TestFixtureId testFixtureId_;
      private com.google.protobuf.SingleFieldBuilderV3<
          FixtureProto.TestFixtureId, FixtureProto.TestFixtureId.Builder, FixtureProto.TestFixtureIdOrBuilder> testFixtureIdBuilder_;

      @Override
      public boolean hasTestFixtureId() {
        // Same presence rule as the device id, using bit 2.
        return ((bitField0_ & 2) != 0);
      }

      @Override
      public FixtureProto.TestFixtureId getTestFixtureId() {
        if (testFixtureIdBuilder_ == null) {
          return testFixtureId_ == null
              ? FixtureProto.TestFixtureId.getDefaultInstance()
              : testFixtureId_;
        } else {
          return testFixtureIdBuilder_.getMessage();
        }
      }

      /**
       * Mirrors setDeviceId: null is rejected on the plain path, and bit 2 is set either way.
       */
      public Builder setTestFixtureId(FixtureProto.TestFixtureId value) {
        if (testFixtureIdBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          testFixtureId_ = value;
        } else {
          testFixtureIdBuilder_.setMessage(value);
        }
        bitField0_ |= 2;
        onChanged();
        return this;
      }

      public Builder setTestFixtureId(
          FixtureProto.TestFixtureId.Builder builderForValue) {
        if (testFixtureIdBuilder_ == null) {
          testFixtureId_ = builderForValue.build();
        } else {
          testFixtureIdBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 2;
        onChanged();
        return this;
      }

      /**
       * Mirrors mergeDeviceId: a present non-default value is merged into, otherwise value
       * replaces it.
       */
      public Builder mergeTestFixtureId(FixtureProto.TestFixtureId value) {
        if (testFixtureIdBuilder_ == null) {
          if (((bitField0_ & 2) != 0) &&
              testFixtureId_ != null &&
              testFixtureId_ != FixtureProto.TestFixtureId.getDefaultInstance()) {
            getTestFixtureIdBuilder().mergeFrom(value);
          } else {
            testFixtureId_ = value;
          }
        } else {
          testFixtureIdBuilder_.mergeFrom(value);
        }
        if (testFixtureId_ != null) {
          bitField0_ |= 2;
          onChanged();
        }
        return this;
      }

      public Builder clearTestFixtureId() {
        // Clears bit 2 and both storage forms for the fixture id.
        bitField0_ = (bitField0_ & ~2);
        testFixtureId_ = null;
        if (testFixtureIdBuilder_ != null) {
          testFixtureIdBuilder_.dispose();
          testFixtureIdBuilder_ = null;
        }
        onChanged();
        return this;
      }

      /**
       * Marks the fixture id present before handing out its nested builder.
       */
      public FixtureProto.TestFixtureId.Builder getTestFixtureIdBuilder() {
        bitField0_ |= 2;
        onChanged();
        return getTestFixtureIdFieldBuilder().getBuilder();
      }

      @Override
      public FixtureProto.TestFixtureIdOrBuilder getTestFixtureIdOrBuilder() {
        if (testFixtureIdBuilder_ != null) {
          return testFixtureIdBuilder_.getMessageOrBuilder();
        } else {
          return testFixtureId_ == null ?
              FixtureProto.TestFixtureId.getDefaultInstance() : testFixtureId_;
        }
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          FixtureProto.TestFixtureId, FixtureProto.TestFixtureId.Builder, FixtureProto.TestFixtureIdOrBuilder>
          getTestFixtureIdFieldBuilder() {
        if (testFixtureIdBuilder_ == null) {
          // Seeds from getTestFixtureId, then nulls the plain field so the nested builder is the
          // only holder of the value.
          testFixtureIdBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              FixtureProto.TestFixtureId, FixtureProto.TestFixtureId.Builder, FixtureProto.TestFixtureIdOrBuilder>(
              getTestFixtureId(),
              getParentForChildren(),
              isClean());
          testFixtureId_ = null;
        }
        return testFixtureIdBuilder_;
      }

      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Final override that only delegates, so subclasses can't change how unknown fields are
        // replaced.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      // @@protoc_insertion_point(builder_scope:google.testing.platform.proto.api.config.DeviceExecution)
    }

    // @@protoc_insertion_point(class_scope:google.testing.platform.proto.api.config.DeviceExecution)
    private static final DeviceExecution DEFAULT_INSTANCE;
    static {
      // The shared empty message: both fields unset and the mask zero; it is also what the
      // getters' fallbacks return for this type.
      DEFAULT_INSTANCE = new DeviceExecution();
    }

    public static DeviceExecution getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom fills a fresh Builder; on any failure the exception carries whatever was
     * parsed up to that point, via buildPartial.
     */
    private static final Parser<DeviceExecution>
        PARSER = new AbstractParser<DeviceExecution>() {
      @Override
      public DeviceExecution parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // A missing required field is reported as a parse error, with the partial message
          // attached.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Other I/O failures are wrapped the same way, so callers of PARSER only see
          // InvalidProtocolBufferException.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial skips the initialization check that build would run.
        return builder.buildPartial();
      }
    };

    /**
     * Gives the same shared parser instance as getParserForType.
     */
    public static Parser<DeviceExecution> parser() {
      return PARSER;
    }

    @Override
    public Parser<DeviceExecution> getParserForType() {
      return PARSER;
    }

    @Override
    public DeviceExecution getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Implemented by both the message and its Builder, so code that only reads can accept either
   * one.
   */
  public interface DeviceExecutionOrBuilder extends
      // @@protoc_insertion_point(interface_extends:google.testing.platform.proto.api.config.DeviceExecution)
      MessageOrBuilder {

    boolean hasDeviceId();
    DeviceProto.DeviceId getDeviceId();
    DeviceProto.DeviceIdOrBuilder getDeviceIdOrBuilder();

    boolean hasTestFixtureId();
    FixtureProto.TestFixtureId getTestFixtureId();
    FixtureProto.TestFixtureIdOrBuilder getTestFixtureIdOrBuilder();
  }

  /**
   * Both statics are assigned once, in the static block at the end of the class.
   */
  private static final Descriptors.Descriptor
    internal_static_google_testing_platform_proto_api_config_DeviceExecution_descriptor;
  private static final
      GeneratedMessageV3.FieldAccessorTable
        internal_static_google_testing_platform_proto_api_config_DeviceExecution_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final because it is assigned inside the static block, after the descriptor data is
   * assembled.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized description of this file's messages, read only by the protobuf library.
    String[] descriptorData = {
      "\n proto/api/config/execution.proto\022(goog" +
      "le.testing.platform.proto.api.config\032\035pr" +
      "oto/api/config/device.proto\032\036proto/api/c" +
      "onfig/fixture.proto\"\252\001\n\017DeviceExecution\022" +
      "E\n\tdevice_id\030\001 \001(\01322.google.testing.plat" +
      "form.proto.api.config.DeviceId\022P\n\017test_f" +
      "ixture_id\030\002 \001(\01327.google.testing.platfor" +
      "m.proto.api.config.TestFixtureIdB>\n,com." +
      "google.testing.platform.proto.api.config" +
      "B\016ExecutionProtob\006proto3"
    };
    // Built from the serialized data plus the descriptors of the two files it depends on; calling
    // their getDescriptor here makes sure those classes are initialized first.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          DeviceProto.getDescriptor(),
          FixtureProto.getDescriptor(),
        });
    // Index 0 takes the first message type of the file as the DeviceExecution descriptor.
    internal_static_google_testing_platform_proto_api_config_DeviceExecution_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The camel-case names are used to find the accessor methods, such as hasDeviceId and
    // getDeviceId, for reflective field access.
    internal_static_google_testing_platform_proto_api_config_DeviceExecution_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_google_testing_platform_proto_api_config_DeviceExecution_descriptor,
        new String[] { "DeviceId", "TestFixtureId", });
    // These calls force the dependency classes' static initialization once this file's descriptor
    // is complete.
    DeviceProto.getDescriptor();
    FixtureProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
