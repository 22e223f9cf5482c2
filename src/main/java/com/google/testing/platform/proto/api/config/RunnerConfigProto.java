/*
 * Holds the Java form of two protocol buffer messages, RunnerConfig and its nested Services, with
 * their builders, parsers and the file descriptor that describes them. A RunnerConfig is assembled
 * in RunnerConfig.Builder, or read from bytes by PARSER, which runs Builder.mergeFrom over a
 * CodedInputStream. buildPartial then freezes it into a message that is read through has/get
 * accessors and written back by writeTo. Singular message fields record presence in a bitField0_
 * word whose bit layout differs between builder and message, and the three executor variants share
 * one oneof slot keyed by executorCase_. The static block at the end fills the descriptor and
 * accessor-table fields that every getDescriptor and internalGetFieldAccessorTable reads, so it
 * must have run before reflection or parsing is used.
 */
package com.google.testing.platform.proto.api.config;

import com.google.testing.platform.core.telemetry.proto.DiagnosticsProto;
import com.google.testing.platform.proto.api.core.ExtensionProto;

/**
 * Holder for building the RunnerConfig proto descriptor.
 */
public final class RunnerConfigProto {
  /**
   * Everything here is reached through static members and nested types, and the constructor is
   * private and never called, so no holder instance exists.
   */
  private RunnerConfigProto() {

  }
  /**
   * The body is empty, so calling this with any registry leaves that registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // A full ExtensionRegistry is also an ExtensionRegistryLite, so this overload forwards to the
    // lite version and likewise adds nothing.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Read-only view implemented by both Services and Services.Builder, so code can inspect
   * port_picker on a finished message or on one still being built without caring which it has.
   */
  public interface ServicesOrBuilder extends
      // @@protoc_insertion_point(interface_extends:google.testing.platform.proto.api.config.Services)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>.google.testing.platform.proto.api.core.Extension port_picker = 1;</code>
     * @return Whether the portPicker field is set.
     */
    boolean hasPortPicker();
    /**
     * <code>.google.testing.platform.proto.api.core.Extension port_picker = 1;</code>
     * @return The portPicker.
     */
    ExtensionProto.Extension getPortPicker();
    /**
     * <code>.google.testing.platform.proto.api.core.Extension port_picker = 1;</code>
     */
    ExtensionProto.ExtensionOrBuilder getPortPickerOrBuilder();
  }
  /**
   * Protobuf type {@code google.testing.platform.proto.api.config.Services}
   */
  public static final class Services extends
      com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:google.testing.platform.proto.api.config.Services)
      ServicesOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use Services.newBuilder() to construct.
    private Services(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // Only superclass state is taken here. portPicker_ and bitField0_ keep their zero values
      // until Builder.buildPartial0 writes them, right after this constructor returns.
      super(builder);
    }
    /**
     * Used for DEFAULT_INSTANCE and newInstance. port_picker stays unset: the field is null and
     * bit 0x1 is clear.
     */
    private Services() {
    }

    @java.lang.Override
    @SuppressWarnings({"unused"})
    protected java.lang.Object newInstance(
        UnusedPrivateParameter unused) {
      // Gives the superclass's reflective machinery a fresh, empty Services whenever it needs a
      // new instance of this type.
      return new Services();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Reads a static field that the outer class's static initializer fills with message type
      // index 1 of the file descriptor. It is null if read before that initializer has finished.
      return RunnerConfigProto.internal_static_google_testing_platform_proto_api_config_Services_descriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the table to the message and builder classes on
      // first use. After that, reflective access by field descriptor reaches hasPortPicker,
      // getPortPicker and the setters through the name "PortPicker" listed in the static block.
      return RunnerConfigProto.internal_static_google_testing_platform_proto_api_config_Services_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RunnerConfigProto.Services.class, RunnerConfigProto.Services.Builder.class);
    }

    /**
     * Presence bits of the finished message. Bit 0x1 records that port_picker was set, even when
     * the stored value is an empty Extension.
     */
    private int bitField0_;
    public static final int PORT_PICKER_FIELD_NUMBER = 1;
    /**
     * Null when port_picker was never set. The getters substitute the Extension default instance
     * so callers never see null.
     */
    private ExtensionProto.Extension portPicker_;
    /**
     * <code>.google.testing.platform.proto.api.core.Extension port_picker = 1;</code>
     * @return Whether the portPicker field is set.
     */
    @java.lang.Override
    public boolean hasPortPicker() {
      // Presence comes from the bit, not from portPicker_ != null, so a port_picker explicitly set
      // to an empty Extension still reports true here.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.google.testing.platform.proto.api.core.Extension port_picker = 1;</code>
     * @return The portPicker.
     */
    @java.lang.Override
    public ExtensionProto.Extension getPortPicker() {
      // Never returns null. An unset field yields the shared default Extension, so getter chains
      // need no null checks, but only hasPortPicker tells "unset" apart from "set to empty".
      return portPicker_ == null ? ExtensionProto.Extension.getDefaultInstance() : portPicker_;
    }
    /**
     * <code>.google.testing.platform.proto.api.core.Extension port_picker = 1;</code>
     */
    @java.lang.Override
    public ExtensionProto.ExtensionOrBuilder getPortPickerOrBuilder() {
      // A finished message has no nested builder, so the OrBuilder view is the same object that
      // getPortPicker would return.
      return portPicker_ == null ? ExtensionProto.Extension.getDefaultInstance() : portPicker_;
    }

    /**
     * Cached outcome of isInitialized: -1 means not computed yet, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      // Reads the cache once, then answers from it when a value has already been recorded.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Services has no required fields to verify, so the first call stores 1 and this and every
      // later call return true.
      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Only a present field is written. An unset port_picker produces no bytes, so an empty
      // Services serializes to nothing but its unknown fields.
      if (((bitField0_ & 0x00000001) != 0)) {
        // writeMessage emits field number 1 with the length-delimited wire type, i.e. tag byte 10,
        // then the nested Extension's byte length and its bytes. Builder.mergeFrom matches exactly
        // that tag when reading back.
        output.writeMessage(1, getPortPicker());
      }
      // Fields captured as unknown during parsing are written after the known ones, so a
      // parse-then-write round trip keeps data this class does not recognize.
      getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSize starts at -1. Any other value is the byte count from an earlier call, which
      // stays valid because a built message's fields do not change afterwards.
      int size = memoizedSize;
      if (size != -1) return size;

      // Size is recomputed from zero and must match writeTo byte for byte, because enclosing
      // messages use it as the length prefix written before these bytes.
      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // Counts tag, length prefix and nested body. For example, an Extension whose own size is 5
        // bytes adds 1 tag byte + 1 length byte + 5 = 7.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getPortPicker());
      }
      // Unknown fields are counted too, matching their emission at the end of writeTo.
      size += getUnknownFields().getSerializedSize();
      // Stores the result so repeated size queries, such as those made while serializing an
      // enclosing message, do not walk the nested tree again.
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      // The identity check gives a quick true for comparing a message with itself.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof RunnerConfigProto.Services)) {
        // An object of another type is not rejected outright; the superclass comparison decides.
        return super.equals(obj);
      }
      RunnerConfigProto.Services other = (RunnerConfigProto.Services) obj;

      // Presence must match before values are compared. An unset field and one set to an empty
      // Extension are therefore unequal, even though both getters return an empty-looking value.
      if (hasPortPicker() != other.hasPortPicker()) return false;
      if (hasPortPicker()) {
        if (!getPortPicker()
            .equals(other.getPortPicker())) return false;
      }
      // Unknown fields take part in equality, so two messages that differ only in unrecognized
      // data are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // memoizedHashCode is 0 until computed, and a computed hash is stored and reused.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts at 41, mixes in the descriptor hash with factor 19, then for a present port_picker
      // adds its field number with factor 37 and its value hash with factor 53, and finally the
      // unknown fields with factor 29. With component hashes d, p and u and the field set, the
      // result is 29*(53*(37*(19*41+d)+1)+p)+u.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Absent fields are skipped, just as equals ignores them, so equal messages produce equal
      // hashes.
      if (hasPortPicker()) {
        hash = (37 * hash) + PORT_PICKER_FIELD_NUMBER;
        hash = (53 * hash) + getPortPicker().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Parses a whole ByteBuffer as one Services through PARSER. Malformed bytes raise
     * InvalidProtocolBufferException instead of returning a partial result.
     */
    public static RunnerConfigProto.Services parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * The registry is passed down so extensions inside nested messages can be recognized. Without
     * it they would be kept as unknown fields.
     */
    public static RunnerConfigProto.Services parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Same parse over a ByteString. The whole string must be one Services message.
     */
    public static RunnerConfigProto.Services parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RunnerConfigProto.Services parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Same parse over a byte array, with the same rule that the entire array is a single message.
     */
    public static RunnerConfigProto.Services parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RunnerConfigProto.Services parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream variants go through parseWithIOException, so read failures of the stream surface as
     * IOException rather than only as a protocol error.
     */
    public static RunnerConfigProto.Services parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static RunnerConfigProto.Services parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Delimited parsing reads a varint length first and then exactly that many bytes. This lets
     * several length-prefixed messages be read one after another from the same stream.
     */
    public static RunnerConfigProto.Services parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static RunnerConfigProto.Services parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Parses from an already positioned CodedInputStream, reading until its current limit or end.
     */
    public static RunnerConfigProto.Services parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static RunnerConfigProto.Services parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The instance method hands out the same empty builder as the static newBuilder.
     */
    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Every new builder comes from DEFAULT_INSTANCE.toBuilder(), which takes the short path of a
      // plain new Builder with nothing to merge.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RunnerConfigProto.Services prototype) {
      // Copies prototype into an empty builder through mergeFrom. Merging into an empty builder is
      // the same as copying every present field.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // An identity test against DEFAULT_INSTANCE skips a pointless merge. Any other message is
      // merged into a new builder, so edits to that builder never reach this immutable message.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // A builder created with a parent reports its changes to that parent. This is how a Services
      // builder obtained from RunnerConfig.Builder.getServicesBuilder keeps the outer builder
      // informed.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code google.testing.platform.proto.api.config.Services}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:google.testing.platform.proto.api.config.Services)
        RunnerConfigProto.ServicesOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        // Same static descriptor as the message class, read through the outer class's static
        // field.
        return RunnerConfigProto.internal_static_google_testing_platform_proto_api_config_Services_descriptor;
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Uses the same accessor table as the message, so reflective access works the same on
        // builder and message.
        return RunnerConfigProto.internal_static_google_testing_platform_proto_api_config_Services_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RunnerConfigProto.Services.class, RunnerConfigProto.Services.Builder.class);
      }

      // Construct using RunnerConfigProto.Services.newBuilder()
      private Builder() {
        // The port_picker field builder is normally created lazily, on first need. This call
        // creates it eagerly only under the library-wide switch below.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When alwaysUseFieldBuilders is on, the nested builder for port_picker is made up front,
        // so all later access takes the field-builder path instead of the plain portPicker_ field.
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getPortPickerFieldBuilder();
        }
      }
      @java.lang.Override
      public Builder clear() {
        // After the superclass reset, this drops the presence bit, the plain value and any nested
        // builder. The nested builder is disposed and set to null, so the next access starts again
        // from the default.
        super.clear();
        bitField0_ = 0;
        portPicker_ = null;
        if (portPickerBuilder_ != null) {
          portPickerBuilder_.dispose();
          portPickerBuilder_ = null;
        }
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return RunnerConfigProto.internal_static_google_testing_platform_proto_api_config_Services_descriptor;
      }

      @java.lang.Override
      public RunnerConfigProto.Services getDefaultInstanceForType() {
        return RunnerConfigProto.Services.getDefaultInstance();
      }

      @java.lang.Override
      public RunnerConfigProto.Services build() {
        // buildPartial never fails. build adds the isInitialized check, which for Services always
        // returns true, so build does not throw for this type.
        RunnerConfigProto.Services result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public RunnerConfigProto.Services buildPartial() {
        // The result takes superclass state in its constructor. Then port_picker is copied only
        // when some bit is set, and onBuilt runs as the superclass's post-build hook.
        RunnerConfigProto.Services result = new RunnerConfigProto.Services(this);
        // When bitField0_ is 0, the result keeps a null field and a clear bit, which is exactly
        // the unset state.
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartial0(RunnerConfigProto.Services result) {
        // For Services the builder and message both use bit 0x1 for port_picker, so the bit
        // carries over one to one. The new bits are ORed in, so bits already present on the result
        // are kept.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          // When a nested builder exists it owns the value, because portPicker_ was nulled when it
          // was created. The value must therefore come from portPickerBuilder_.build().
          result.portPicker_ = portPickerBuilder_ == null
              ? portPicker_
              : portPickerBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        result.bitField0_ |= to_bitField0_;
      }

      /**
       * clone and the reflective setters that follow exist only to narrow the return type to this
       * Builder for chaining. Each defers to the superclass, which works through the descriptor
       * and accessor table.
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
        // Uses the typed merge when other is a Services. Any other Message type goes through the
        // superclass's descriptor-driven merge.
        if (other instanceof RunnerConfigProto.Services) {
          return mergeFrom((RunnerConfigProto.Services)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(RunnerConfigProto.Services other) {
        // Merging the shared default instance would change nothing, so it returns at once without
        // calling onChanged.
        if (other == RunnerConfigProto.Services.getDefaultInstance()) return this;
        // Only a present port_picker is merged, so an unset field in other never clears a value
        // already set in this builder.
        if (other.hasPortPicker()) {
          mergePortPicker(other.getPortPicker());
        }
        // Unknown fields from other are merged with this builder's own rather than replacing them.
        this.mergeUnknownFields(other.getUnknownFields());
        // Notifies a parent builder, if any, that this builder's content may have changed.
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        // Services has no required fields, so a builder is always ready to build.
        return true;
      }

      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // A null registry is rejected before any byte is read. Callers with no extensions still
        // have to pass a registry object, for example an empty one.
        if (extensionRegistry == null) {
          throw new java.lang.NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of input, or at the end of the current length-limited
            // block, and that ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with wire type 2 ((1 << 3) | 2 = 10). The bytes go straight into
              // the nested builder, so a second occurrence of field 1 merges into the first
              // instead of replacing it.
              case 10: {
                input.readMessage(
                    getPortPickerFieldBuilder().getBuilder(),
                    extensionRegistry);
                // The presence bit is raised only after the nested message has been read without
                // error.
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              default: {
                // Unrecognized tags are stored as unknown fields. parseUnknownField returns false
                // only for an end-group tag, which ends this message when it was encoded as a
                // group.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // When the protocol exception merely wraps an IOException, unwrapIOException hands back
          // that original, so stream failures keep their real type.
          throw e.unwrapIOException();
        } finally {
          // Runs whether parsing succeeded or failed, so a parent builder also learns of partially
          // merged content.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Builder-side presence word. Bit 0x1 marks port_picker as set.
       */
      private int bitField0_;

      /**
       * Holds the value only while no nested builder exists. Once portPickerBuilder_ is created
       * this is null, and the nested builder is the only holder.
       */
      private ExtensionProto.Extension portPicker_;
      /**
       * Created on demand by getPortPickerFieldBuilder, and disposed and set back to null by clear
       * and clearPortPicker.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          ExtensionProto.Extension, ExtensionProto.Extension.Builder, ExtensionProto.ExtensionOrBuilder> portPickerBuilder_;
      /**
       * <code>.google.testing.platform.proto.api.core.Extension port_picker = 1;</code>
       * @return Whether the portPicker field is set.
       */
      public boolean hasPortPicker() {
        // Presence is read from the bit, not from which holder currently has the value.
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Extension port_picker = 1;</code>
       * @return The portPicker.
       */
      public ExtensionProto.Extension getPortPicker() {
        // Reads from whichever holder currently owns the value: the plain field, with the default
        // standing in for null, or the nested builder's current message.
        if (portPickerBuilder_ == null) {
          return portPicker_ == null ? ExtensionProto.Extension.getDefaultInstance() : portPicker_;
        } else {
          return portPickerBuilder_.getMessage();
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Extension port_picker = 1;</code>
       */
      public Builder setPortPicker(ExtensionProto.Extension value) {
        if (portPickerBuilder_ == null) {
          // On the plain path, null is rejected here so it can never be stored as if it were a
          // value.
          if (value == null) {
            throw new NullPointerException();
          }
          portPicker_ = value;
        } else {
          portPickerBuilder_.setMessage(value);
        }
        // Setting always marks the field present, even when value equals the default Extension.
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Extension port_picker = 1;</code>
       */
      public Builder setPortPicker(
          ExtensionProto.Extension.Builder builderForValue) {
        if (portPickerBuilder_ == null) {
          // builderForValue is built immediately, so changes made to it afterwards do not reach
          // this field. A null argument fails with NullPointerException at the build call.
          portPicker_ = builderForValue.build();
        } else {
          portPickerBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Extension port_picker = 1;</code>
       */
      public Builder mergePortPicker(ExtensionProto.Extension value) {
        // Three cases. With a nested builder, value is merged into it. With a present, non-default
        // plain value, getPortPickerBuilder switches to a nested builder and merges there.
        // Otherwise value simply replaces the field, because merging into nothing or into an empty
        // default gives value itself.
        if (portPickerBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0) &&
            portPicker_ != null &&
            portPicker_ != ExtensionProto.Extension.getDefaultInstance()) {
            getPortPickerBuilder().mergeFrom(value);
          } else {
            portPicker_ = value;
          }
        } else {
          portPickerBuilder_.mergeFrom(value);
        }
        // portPicker_ is non-null only after the replacement path, so the bit and onChanged are
        // applied here only in that case. The other plain-field path already raised the bit inside
        // getPortPickerBuilder.
        if (portPicker_ != null) {
          bitField0_ |= 0x00000001;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Extension port_picker = 1;</code>
       */
      public Builder clearPortPicker() {
        // Clears the bit, the plain value and any nested builder. Afterwards hasPortPicker is
        // false and getPortPicker returns the default.
        bitField0_ = (bitField0_ & ~0x00000001);
        portPicker_ = null;
        if (portPickerBuilder_ != null) {
          portPickerBuilder_.dispose();
          portPickerBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Extension port_picker = 1;</code>
       */
      public ExtensionProto.Extension.Builder getPortPickerBuilder() {
        // Asking for the mutable nested builder marks the field present at once, even if the
        // caller never edits it. Building then yields port_picker set to an empty Extension.
        bitField0_ |= 0x00000001;
        onChanged();
        return getPortPickerFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Extension port_picker = 1;</code>
       */
      public ExtensionProto.ExtensionOrBuilder getPortPickerOrBuilder() {
        // Prefers the nested builder when one exists, so callers see edits that have not been
        // built yet.
        if (portPickerBuilder_ != null) {
          return portPickerBuilder_.getMessageOrBuilder();
        } else {
          return portPicker_ == null ?
              ExtensionProto.Extension.getDefaultInstance() : portPicker_;
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Extension port_picker = 1;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          ExtensionProto.Extension, ExtensionProto.Extension.Builder, ExtensionProto.ExtensionOrBuilder>
          getPortPickerFieldBuilder() {
        // On first use, moves the current value, or the default when unset, into a
        // SingleFieldBuilderV3 whose parent is this builder and which receives this builder's
        // clean state. portPicker_ is then nulled so the two holders can never disagree.
        if (portPickerBuilder_ == null) {
          portPickerBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              ExtensionProto.Extension, ExtensionProto.Extension.Builder, ExtensionProto.ExtensionOrBuilder>(
                  getPortPicker(),
                  getParentForChildren(),
                  isClean());
          portPicker_ = null;
        }
        return portPickerBuilder_;
      }
      @java.lang.Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        // Both unknown-field overrides only narrow the return type and defer to the superclass.
        return super.setUnknownFields(unknownFields);
      }

      @java.lang.Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:google.testing.platform.proto.api.config.Services)
    }

    // @@protoc_insertion_point(class_scope:google.testing.platform.proto.api.config.Services)
    private static final RunnerConfigProto.Services DEFAULT_INSTANCE;
    static {
      // The shared default instance has port_picker unset. Getters return it in place of null, and
      // merge paths compare against it by identity to skip work.
      DEFAULT_INSTANCE = new RunnerConfigProto.Services();
    }

    public static RunnerConfigProto.Services getDefaultInstance() {
      // Always the same object, which makes the identity checks in mergeFrom and toBuilder
      // reliable.
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<Services>
        PARSER = new com.google.protobuf.AbstractParser<Services>() {
      @java.lang.Override
      public Services parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Parsing always fills a fresh builder, so a message cut short by an error can still be
        // built and attached to the exception.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Attaching buildPartial() lets a caller recover whatever fields were read before the
          // failure.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          // An UninitializedMessageException is converted so that every parse failure reaches
          // callers as InvalidProtocolBufferException, again carrying the partial message.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          // Any other IOException is wrapped the same way and also carries what was read so far.
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial is used here rather than build, so the initialization check is left to the
        // callers of parsePartialFrom.
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<Services> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<Services> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public RunnerConfigProto.Services getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view implemented by RunnerConfig and RunnerConfig.Builder. The executor members,
   * fields 4 to 6, are alternatives: at most one is set, and getExecutorCase reports which one.
   */
  public interface RunnerConfigOrBuilder extends
      // @@protoc_insertion_point(interface_extends:google.testing.platform.proto.api.config.RunnerConfig)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
     */
    java.util.List<DeviceProto.Device>
        getDeviceList();
    /**
     * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
     */
    DeviceProto.Device getDevice(int index);
    /**
     * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
     */
    int getDeviceCount();
    /**
     * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
     */
    java.util.List<? extends DeviceProto.DeviceOrBuilder>
        getDeviceOrBuilderList();
    /**
     * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
     */
    DeviceProto.DeviceOrBuilder getDeviceOrBuilder(
        int index);

    /**
     * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
     */
    java.util.List<FixtureProto.TestFixture>
        getTestFixtureList();
    /**
     * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
     */
    FixtureProto.TestFixture getTestFixture(int index);
    /**
     * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
     */
    int getTestFixtureCount();
    /**
     * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
     */
    java.util.List<? extends FixtureProto.TestFixtureOrBuilder>
        getTestFixtureOrBuilderList();
    /**
     * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
     */
    FixtureProto.TestFixtureOrBuilder getTestFixtureOrBuilder(
        int index);

    /**
     * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
     */
    java.util.List<ExtensionProto.Extension>
        getTestResultListenerList();
    /**
     * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
     */
    ExtensionProto.Extension getTestResultListener(int index);
    /**
     * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
     */
    int getTestResultListenerCount();
    /**
     * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
     */
    java.util.List<? extends ExtensionProto.ExtensionOrBuilder>
        getTestResultListenerOrBuilderList();
    /**
     * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
     */
    ExtensionProto.ExtensionOrBuilder getTestResultListenerOrBuilder(
        int index);

    /**
     * <code>.google.testing.platform.proto.api.config.SingleDeviceExecutor single_device_executor = 4;</code>
     * @return Whether the singleDeviceExecutor field is set.
     */
    boolean hasSingleDeviceExecutor();
    /**
     * <code>.google.testing.platform.proto.api.config.SingleDeviceExecutor single_device_executor = 4;</code>
     * @return The singleDeviceExecutor.
     */
    ExecutorProto.SingleDeviceExecutor getSingleDeviceExecutor();
    /**
     * <code>.google.testing.platform.proto.api.config.SingleDeviceExecutor single_device_executor = 4;</code>
     */
    ExecutorProto.SingleDeviceExecutorOrBuilder getSingleDeviceExecutorOrBuilder();

    /**
     * <code>.google.testing.platform.proto.api.config.MultiDeviceExecutor multi_device_executor = 5;</code>
     * @return Whether the multiDeviceExecutor field is set.
     */
    boolean hasMultiDeviceExecutor();
    /**
     * <code>.google.testing.platform.proto.api.config.MultiDeviceExecutor multi_device_executor = 5;</code>
     * @return The multiDeviceExecutor.
     */
    ExecutorProto.MultiDeviceExecutor getMultiDeviceExecutor();
    /**
     * <code>.google.testing.platform.proto.api.config.MultiDeviceExecutor multi_device_executor = 5;</code>
     */
    ExecutorProto.MultiDeviceExecutorOrBuilder getMultiDeviceExecutorOrBuilder();

    /**
     * <code>.google.testing.platform.proto.api.config.ParallelDeviceExecutor parallel_device_executor = 6;</code>
     * @return Whether the parallelDeviceExecutor field is set.
     */
    boolean hasParallelDeviceExecutor();
    /**
     * <code>.google.testing.platform.proto.api.config.ParallelDeviceExecutor parallel_device_executor = 6;</code>
     * @return The parallelDeviceExecutor.
     */
    ExecutorProto.ParallelDeviceExecutor getParallelDeviceExecutor();
    /**
     * <code>.google.testing.platform.proto.api.config.ParallelDeviceExecutor parallel_device_executor = 6;</code>
     */
    ExecutorProto.ParallelDeviceExecutorOrBuilder getParallelDeviceExecutorOrBuilder();

    /**
     * <code>.google.testing.platform.core.telemetry.proto.Diagnostics diagnostics = 7;</code>
     * @return Whether the diagnostics field is set.
     */
    boolean hasDiagnostics();
    /**
     * <code>.google.testing.platform.core.telemetry.proto.Diagnostics diagnostics = 7;</code>
     * @return The diagnostics.
     */
    DiagnosticsProto.Diagnostics getDiagnostics();
    /**
     * <code>.google.testing.platform.core.telemetry.proto.Diagnostics diagnostics = 7;</code>
     */
    DiagnosticsProto.DiagnosticsOrBuilder getDiagnosticsOrBuilder();

    /**
     * <code>.google.testing.platform.proto.api.config.PlatformFeatures features = 8;</code>
     * @return Whether the features field is set.
     */
    boolean hasFeatures();
    /**
     * <code>.google.testing.platform.proto.api.config.PlatformFeatures features = 8;</code>
     * @return The features.
     */
    PlatformFeaturesProto.PlatformFeatures getFeatures();
    /**
     * <code>.google.testing.platform.proto.api.config.PlatformFeatures features = 8;</code>
     */
    PlatformFeaturesProto.PlatformFeaturesOrBuilder getFeaturesOrBuilder();

    /**
     * <code>.google.testing.platform.proto.api.config.ErrorConfig error_config = 9;</code>
     * @return Whether the errorConfig field is set.
     */
    boolean hasErrorConfig();
    /**
     * <code>.google.testing.platform.proto.api.config.ErrorConfig error_config = 9;</code>
     * @return The errorConfig.
     */
    ErrorConfigProto.ErrorConfig getErrorConfig();
    /**
     * <code>.google.testing.platform.proto.api.config.ErrorConfig error_config = 9;</code>
     */
    ErrorConfigProto.ErrorConfigOrBuilder getErrorConfigOrBuilder();

    /**
     * <code>.google.testing.platform.proto.api.config.Services services = 10;</code>
     * @return Whether the services field is set.
     */
    boolean hasServices();
    /**
     * <code>.google.testing.platform.proto.api.config.Services services = 10;</code>
     * @return The services.
     */
    RunnerConfigProto.Services getServices();
    /**
     * <code>.google.testing.platform.proto.api.config.Services services = 10;</code>
     */
    RunnerConfigProto.ServicesOrBuilder getServicesOrBuilder();

    /**
     * <code>.google.testing.platform.proto.api.config.CancellationConfig cancellation_config = 11;</code>
     * @return Whether the cancellationConfig field is set.
     */
    boolean hasCancellationConfig();
    /**
     * <code>.google.testing.platform.proto.api.config.CancellationConfig cancellation_config = 11;</code>
     * @return The cancellationConfig.
     */
    CancellationConfigProto.CancellationConfig getCancellationConfig();
    /**
     * <code>.google.testing.platform.proto.api.config.CancellationConfig cancellation_config = 11;</code>
     */
    CancellationConfigProto.CancellationConfigOrBuilder getCancellationConfigOrBuilder();

    /**
     * Returns the selected executor member, or EXECUTOR_NOT_SET when none is selected.
     */
    public RunnerConfigProto.RunnerConfig.ExecutorCase getExecutorCase();
  }
  /**
   * Protobuf type {@code google.testing.platform.proto.api.config.RunnerConfig}
   */
  public static final class RunnerConfig extends
      com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:google.testing.platform.proto.api.config.RunnerConfig)
      RunnerConfigOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use RunnerConfig.newBuilder() to construct.
    private RunnerConfig(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // Takes only superclass state. Builder.buildPartial fills the lists, the presence bits and
      // the oneof right after this returns.
      super(builder);
    }
    private RunnerConfig() {
      // Each repeated field starts as the shared immutable empty list, never null, so size and
      // iteration work on the default instance.
      device_ = java.util.Collections.emptyList();
      testFixture_ = java.util.Collections.emptyList();
      testResultListener_ = java.util.Collections.emptyList();
    }

    @java.lang.Override
    @SuppressWarnings({"unused"})
    protected java.lang.Object newInstance(
        UnusedPrivateParameter unused) {
      // Gives the reflective machinery a fresh, empty RunnerConfig with the three empty lists.
      return new RunnerConfig();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Message type index 0 of the file descriptor, assigned in the outer class's static
      // initializer.
      return RunnerConfigProto.internal_static_google_testing_platform_proto_api_config_RunnerConfig_descriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds reflective accessors to the names listed in the static block: eleven field names
      // followed by the oneof name Executor.
      return RunnerConfigProto.internal_static_google_testing_platform_proto_api_config_RunnerConfig_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RunnerConfigProto.RunnerConfig.class, RunnerConfigProto.RunnerConfig.Builder.class);
    }

    /**
     * Presence bits of the finished message: 0x1 diagnostics, 0x2 features, 0x4 services, 0x8
     * error_config, 0x10 cancellation_config. The repeated fields and the oneof members do not use
     * this word.
     */
    private int bitField0_;
    /**
     * Field number of the executor member currently held (4, 5 or 6), or 0 when none is. executor_
     * holds the matching message.
     */
    private int executorCase_ = 0;
    @SuppressWarnings("serial")
    private java.lang.Object executor_;
    /**
     * Names the possible states of the executor oneof. Each constant's number is the field number
     * of its member, and 0 means none.
     */
    public enum ExecutorCase
        implements com.google.protobuf.Internal.EnumLite,
            com.google.protobuf.AbstractMessage.InternalOneOfEnum {
      SINGLE_DEVICE_EXECUTOR(4),
      MULTI_DEVICE_EXECUTOR(5),
      PARALLEL_DEVICE_EXECUTOR(6),
      EXECUTOR_NOT_SET(0);
      private final int value;
      private ExecutorCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static ExecutorCase valueOf(int value) {
        // Deprecated alias that returns exactly what forNumber returns.
        return forNumber(value);
      }

      /**
       * Unknown numbers give null rather than EXECUTOR_NOT_SET. For example, forNumber(7) returns
       * null while forNumber(0) returns EXECUTOR_NOT_SET.
       */
      public static ExecutorCase forNumber(int value) {
        switch (value) {
          case 4: return SINGLE_DEVICE_EXECUTOR;
          case 5: return MULTI_DEVICE_EXECUTOR;
          case 6: return PARALLEL_DEVICE_EXECUTOR;
          case 0: return EXECUTOR_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public ExecutorCase
    getExecutorCase() {
      // Worked out from executorCase_ on each call. The builder only ever stores 0, 4, 5 or 6
      // there, so a built message always maps to a constant.
      return ExecutorCase.forNumber(
          executorCase_);
    }

    public static final int DEVICE_FIELD_NUMBER = 1;
    @SuppressWarnings("serial")
    private java.util.List<DeviceProto.Device> device_;
    /**
     * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
     */
    @java.lang.Override
    public java.util.List<DeviceProto.Device> getDeviceList() {
      // Returns the stored list itself rather than a copy, so callers must treat it as read-only.
      return device_;
    }
    /**
     * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
     */
    @java.lang.Override
    public java.util.List<? extends DeviceProto.DeviceOrBuilder>
        getDeviceOrBuilderList() {
      return device_;
    }
    /**
     * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
     */
    @java.lang.Override
    public int getDeviceCount() {
      // Zero for the default instance, since the list starts empty.
      return device_.size();
    }
    /**
     * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
     */
    @java.lang.Override
    public DeviceProto.Device getDevice(int index) {
      // Follows List.get, so an index outside 0 to count-1 throws IndexOutOfBoundsException.
      return device_.get(index);
    }
    /**
     * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
     */
    @java.lang.Override
    public DeviceProto.DeviceOrBuilder getDeviceOrBuilder(
        int index) {
      return device_.get(index);
    }

    public static final int TEST_FIXTURE_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private java.util.List<FixtureProto.TestFixture> testFixture_;
    /**
     * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
     */
    @java.lang.Override
    public java.util.List<FixtureProto.TestFixture> getTestFixtureList() {
      return testFixture_;
    }
    /**
     * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
     */
    @java.lang.Override
    public java.util.List<? extends FixtureProto.TestFixtureOrBuilder>
        getTestFixtureOrBuilderList() {
      return testFixture_;
    }
    /**
     * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
     */
    @java.lang.Override
    public int getTestFixtureCount() {
      return testFixture_.size();
    }
    /**
     * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
     */
    @java.lang.Override
    public FixtureProto.TestFixture getTestFixture(int index) {
      return testFixture_.get(index);
    }
    /**
     * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
     */
    @java.lang.Override
    public FixtureProto.TestFixtureOrBuilder getTestFixtureOrBuilder(
        int index) {
      return testFixture_.get(index);
    }

    public static final int TEST_RESULT_LISTENER_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private java.util.List<ExtensionProto.Extension> testResultListener_;
    /**
     * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
     */
    @java.lang.Override
    public java.util.List<ExtensionProto.Extension> getTestResultListenerList() {
      return testResultListener_;
    }
    /**
     * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
     */
    @java.lang.Override
    public java.util.List<? extends ExtensionProto.ExtensionOrBuilder>
        getTestResultListenerOrBuilderList() {
      return testResultListener_;
    }
    /**
     * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
     */
    @java.lang.Override
    public int getTestResultListenerCount() {
      return testResultListener_.size();
    }
    /**
     * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
     */
    @java.lang.Override
    public ExtensionProto.Extension getTestResultListener(int index) {
      return testResultListener_.get(index);
    }
    /**
     * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
     */
    @java.lang.Override
    public ExtensionProto.ExtensionOrBuilder getTestResultListenerOrBuilder(
        int index) {
      return testResultListener_.get(index);
    }

    public static final int SINGLE_DEVICE_EXECUTOR_FIELD_NUMBER = 4;
    /**
     * <code>.google.testing.platform.proto.api.config.SingleDeviceExecutor single_device_executor = 4;</code>
     * @return Whether the singleDeviceExecutor field is set.
     */
    @java.lang.Override
    public boolean hasSingleDeviceExecutor() {
      // Presence of a oneof member is read from the case number alone. No bit in bitField0_ is
      // used.
      return executorCase_ == 4;
    }
    /**
     * <code>.google.testing.platform.proto.api.config.SingleDeviceExecutor single_device_executor = 4;</code>
     * @return The singleDeviceExecutor.
     */
    @java.lang.Override
    public ExecutorProto.SingleDeviceExecutor getSingleDeviceExecutor() {
      // The cast is sound because executor_ holds a SingleDeviceExecutor whenever the case is 4.
      // Any other case, including another member being selected, yields the default instance.
      if (executorCase_ == 4) {
         return (ExecutorProto.SingleDeviceExecutor) executor_;
      }
      return ExecutorProto.SingleDeviceExecutor.getDefaultInstance();
    }
    /**
     * <code>.google.testing.platform.proto.api.config.SingleDeviceExecutor single_device_executor = 4;</code>
     */
    @java.lang.Override
    public ExecutorProto.SingleDeviceExecutorOrBuilder getSingleDeviceExecutorOrBuilder() {
      // Same rule as the getter. A finished message keeps only built values in executor_, so the
      // OrBuilder is the message itself.
      if (executorCase_ == 4) {
         return (ExecutorProto.SingleDeviceExecutor) executor_;
      }
      return ExecutorProto.SingleDeviceExecutor.getDefaultInstance();
    }

    public static final int MULTI_DEVICE_EXECUTOR_FIELD_NUMBER = 5;
    /**
     * <code>.google.testing.platform.proto.api.config.MultiDeviceExecutor multi_device_executor = 5;</code>
     * @return Whether the multiDeviceExecutor field is set.
     */
    @java.lang.Override
    public boolean hasMultiDeviceExecutor() {
      // True only while member 5 is the selected one. Setting another member switches the case
      // away from 5.
      return executorCase_ == 5;
    }
    /**
     * <code>.google.testing.platform.proto.api.config.MultiDeviceExecutor multi_device_executor = 5;</code>
     * @return The multiDeviceExecutor.
     */
    @java.lang.Override
    public ExecutorProto.MultiDeviceExecutor getMultiDeviceExecutor() {
      // A MultiDeviceExecutor is returned only under case 5. Otherwise the default is returned,
      // even if some other member is set.
      if (executorCase_ == 5) {
         return (ExecutorProto.MultiDeviceExecutor) executor_;
      }
      return ExecutorProto.MultiDeviceExecutor.getDefaultInstance();
    }
    /**
     * <code>.google.testing.platform.proto.api.config.MultiDeviceExecutor multi_device_executor = 5;</code>
     */
    @java.lang.Override
    public ExecutorProto.MultiDeviceExecutorOrBuilder getMultiDeviceExecutorOrBuilder() {
      if (executorCase_ == 5) {
         return (ExecutorProto.MultiDeviceExecutor) executor_;
      }
      return ExecutorProto.MultiDeviceExecutor.getDefaultInstance();
    }

    public static final int PARALLEL_DEVICE_EXECUTOR_FIELD_NUMBER = 6;
    /**
     * <code>.google.testing.platform.proto.api.config.ParallelDeviceExecutor parallel_device_executor = 6;</code>
     * @return Whether the parallelDeviceExecutor field is set.
     */
    @java.lang.Override
    public boolean hasParallelDeviceExecutor() {
      // True only while case 6 is selected.
      return executorCase_ == 6;
    }
    /**
     * <code>.google.testing.platform.proto.api.config.ParallelDeviceExecutor parallel_device_executor = 6;</code>
     * @return The parallelDeviceExecutor.
     */
    @java.lang.Override
    public ExecutorProto.ParallelDeviceExecutor getParallelDeviceExecutor() {
      // The cast relies on executor_ holding a ParallelDeviceExecutor under case 6. Otherwise the
      // default is returned.
      if (executorCase_ == 6) {
         return (ExecutorProto.ParallelDeviceExecutor) executor_;
      }
      return ExecutorProto.ParallelDeviceExecutor.getDefaultInstance();
    }
    /**
     * <code>.google.testing.platform.proto.api.config.ParallelDeviceExecutor parallel_device_executor = 6;</code>
     */
    @java.lang.Override
    public ExecutorProto.ParallelDeviceExecutorOrBuilder getParallelDeviceExecutorOrBuilder() {
      if (executorCase_ == 6) {
         return (ExecutorProto.ParallelDeviceExecutor) executor_;
      }
      return ExecutorProto.ParallelDeviceExecutor.getDefaultInstance();
    }

    public static final int DIAGNOSTICS_FIELD_NUMBER = 7;
    /**
     * Null when unset. Builder bit 0x40 becomes message bit 0x1 in buildPartial0.
     */
    private DiagnosticsProto.Diagnostics diagnostics_;
    /**
     * <code>.google.testing.platform.core.telemetry.proto.Diagnostics diagnostics = 7;</code>
     * @return Whether the diagnostics field is set.
     */
    @java.lang.Override
    public boolean hasDiagnostics() {
      // Bit 0x1 in the message corresponds to bit 0x40 in the builder. buildPartial0 performs that
      // translation.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.google.testing.platform.core.telemetry.proto.Diagnostics diagnostics = 7;</code>
     * @return The diagnostics.
     */
    @java.lang.Override
    public DiagnosticsProto.Diagnostics getDiagnostics() {
      // Returns the default Diagnostics when unset, so only hasDiagnostics reveals whether the
      // field was set.
      return diagnostics_ == null ? DiagnosticsProto.Diagnostics.getDefaultInstance() : diagnostics_;
    }
    /**
     * <code>.google.testing.platform.core.telemetry.proto.Diagnostics diagnostics = 7;</code>
     */
    @java.lang.Override
    public DiagnosticsProto.DiagnosticsOrBuilder getDiagnosticsOrBuilder() {
      return diagnostics_ == null ? DiagnosticsProto.Diagnostics.getDefaultInstance() : diagnostics_;
    }

    public static final int FEATURES_FIELD_NUMBER = 8;
    /**
     * Null when unset. Builder bit 0x80 becomes message bit 0x2.
     */
    private PlatformFeaturesProto.PlatformFeatures features_;
    /**
     * <code>.google.testing.platform.proto.api.config.PlatformFeatures features = 8;</code>
     * @return Whether the features field is set.
     */
    @java.lang.Override
    public boolean hasFeatures() {
      // Bit 0x2 here corresponds to builder bit 0x80.
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.google.testing.platform.proto.api.config.PlatformFeatures features = 8;</code>
     * @return The features.
     */
    @java.lang.Override
    public PlatformFeaturesProto.PlatformFeatures getFeatures() {
      return features_ == null ? PlatformFeaturesProto.PlatformFeatures.getDefaultInstance() : features_;
    }
    /**
     * <code>.google.testing.platform.proto.api.config.PlatformFeatures features = 8;</code>
     */
    @java.lang.Override
    public PlatformFeaturesProto.PlatformFeaturesOrBuilder getFeaturesOrBuilder() {
      return features_ == null ? PlatformFeaturesProto.PlatformFeatures.getDefaultInstance() : features_;
    }

    /**
     * services, field 10, is declared before error_config and takes bit 0x4, while error_config,
     * field 9, takes 0x8. Bit order here follows declaration order, not field number.
     */
    public static final int SERVICES_FIELD_NUMBER = 10;
    private RunnerConfigProto.Services services_;
    /**
     * <code>.google.testing.platform.proto.api.config.Services services = 10;</code>
     * @return Whether the services field is set.
     */
    @java.lang.Override
    public boolean hasServices() {
      // Bit 0x4 here corresponds to builder bit 0x100.
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>.google.testing.platform.proto.api.config.Services services = 10;</code>
     * @return The services.
     */
    @java.lang.Override
    public RunnerConfigProto.Services getServices() {
      // Returns the default Services, whose port_picker is unset, when this field was never set.
      return services_ == null ? RunnerConfigProto.Services.getDefaultInstance() : services_;
    }
    /**
     * <code>.google.testing.platform.proto.api.config.Services services = 10;</code>
     */
    @java.lang.Override
    public RunnerConfigProto.ServicesOrBuilder getServicesOrBuilder() {
      return services_ == null ? RunnerConfigProto.Services.getDefaultInstance() : services_;
    }

    public static final int ERROR_CONFIG_FIELD_NUMBER = 9;
    private ErrorConfigProto.ErrorConfig errorConfig_;
    /**
     * <code>.google.testing.platform.proto.api.config.ErrorConfig error_config = 9;</code>
     * @return Whether the errorConfig field is set.
     */
    @java.lang.Override
    public boolean hasErrorConfig() {
      // Bit 0x8 here corresponds to builder bit 0x200.
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>.google.testing.platform.proto.api.config.ErrorConfig error_config = 9;</code>
     * @return The errorConfig.
     */
    @java.lang.Override
    public ErrorConfigProto.ErrorConfig getErrorConfig() {
      return errorConfig_ == null ? ErrorConfigProto.ErrorConfig.getDefaultInstance() : errorConfig_;
    }
    /**
     * <code>.google.testing.platform.proto.api.config.ErrorConfig error_config = 9;</code>
     */
    @java.lang.Override
    public ErrorConfigProto.ErrorConfigOrBuilder getErrorConfigOrBuilder() {
      return errorConfig_ == null ? ErrorConfigProto.ErrorConfig.getDefaultInstance() : errorConfig_;
    }

    public static final int CANCELLATION_CONFIG_FIELD_NUMBER = 11;
    private CancellationConfigProto.CancellationConfig cancellationConfig_;
    /**
     * <code>.google.testing.platform.proto.api.config.CancellationConfig cancellation_config = 11;</code>
     * @return Whether the cancellationConfig field is set.
     */
    @java.lang.Override
    public boolean hasCancellationConfig() {
      // Bit 0x10 here corresponds to builder bit 0x400.
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>.google.testing.platform.proto.api.config.CancellationConfig cancellation_config = 11;</code>
     * @return The cancellationConfig.
     */
    @java.lang.Override
    public CancellationConfigProto.CancellationConfig getCancellationConfig() {
      // Returns the default CancellationConfig when unset. Use hasCancellationConfig to tell
      // "unset" from "set to empty".
      return cancellationConfig_ == null ? CancellationConfigProto.CancellationConfig.getDefaultInstance() : cancellationConfig_;
    }
    /**
     * <code>.google.testing.platform.proto.api.config.CancellationConfig cancellation_config = 11;</code>
     */
    @java.lang.Override
    public CancellationConfigProto.CancellationConfigOrBuilder getCancellationConfigOrBuilder() {
      return cancellationConfig_ == null ? CancellationConfigProto.CancellationConfig.getDefaultInstance() : cancellationConfig_;
    }

    /**
     * Same caching scheme as in Services: -1 means not computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // RunnerConfig has no required fields to verify either, so the first call stores 1 and every
      // call returns true.
      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fields are written in ascending field-number order: the three lists, then the selected
      // executor, then fields 7 to 11. Each list element becomes its own tag-and-length record, so
      // three devices produce three field-1 records.
      for (int i = 0; i < device_.size(); i++) {
        output.writeMessage(1, device_.get(i));
      }
      for (int i = 0; i < testFixture_.size(); i++) {
        output.writeMessage(2, testFixture_.get(i));
      }
      for (int i = 0; i < testResultListener_.size(); i++) {
        output.writeMessage(3, testResultListener_.get(i));
      }
      // At most one of these three branches runs, because executorCase_ holds a single number.
      if (executorCase_ == 4) {
        output.writeMessage(4, (ExecutorProto.SingleDeviceExecutor) executor_);
      }
      if (executorCase_ == 5) {
        output.writeMessage(5, (ExecutorProto.MultiDeviceExecutor) executor_);
      }
      if (executorCase_ == 6) {
        output.writeMessage(6, (ExecutorProto.ParallelDeviceExecutor) executor_);
      }
      // Each singular field is written only when its presence bit is set. An explicitly empty
      // value still produces a tag and a zero length.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(7, getDiagnostics());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeMessage(8, getFeatures());
      }
      // Field 9 is written before field 10 even though its bit, 0x8, is higher than services' 0x4,
      // which keeps the output sorted by field number.
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeMessage(9, getErrorConfig());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeMessage(10, getServices());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeMessage(11, getCancellationConfig());
      }
      // Unknown fields are written last, matching the size computed in getSerializedSize.
      getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // The cached size is reused. The -1 check separates "not computed" from a real size of 0,
      // which an empty RunnerConfig has.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each list element adds tag, length prefix and body. For example, two devices of 20 bytes
      // each add 2 * (1 + 1 + 20) = 44 bytes.
      for (int i = 0; i < device_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, device_.get(i));
      }
      for (int i = 0; i < testFixture_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, testFixture_.get(i));
      }
      for (int i = 0; i < testResultListener_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, testResultListener_.get(i));
      }
      // Only the selected executor member contributes, in agreement with writeTo.
      if (executorCase_ == 4) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, (ExecutorProto.SingleDeviceExecutor) executor_);
      }
      if (executorCase_ == 5) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, (ExecutorProto.MultiDeviceExecutor) executor_);
      }
      if (executorCase_ == 6) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, (ExecutorProto.ParallelDeviceExecutor) executor_);
      }
      // The singular fields are counted under the same presence bits that writeTo tests, so the
      // size and the written bytes always agree.
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, getDiagnostics());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, getFeatures());
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, getErrorConfig());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(10, getServices());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(11, getCancellationConfig());
      }
      size += getUnknownFields().getSerializedSize();
      // The cached value must match writeTo. Both walk the same fields under the same conditions.
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      // An object of another type is passed to the superclass comparison instead of being rejected
      // outright.
      if (!(obj instanceof RunnerConfigProto.RunnerConfig)) {
        return super.equals(obj);
      }
      RunnerConfigProto.RunnerConfig other = (RunnerConfigProto.RunnerConfig) obj;

      // Lists compare element by element in order, so the same devices in a different order make
      // two messages unequal.
      if (!getDeviceList()
          .equals(other.getDeviceList())) return false;
      if (!getTestFixtureList()
          .equals(other.getTestFixtureList())) return false;
      if (!getTestResultListenerList()
          .equals(other.getTestResultListenerList())) return false;
      // For each singular field, presence must match before values are compared. Unset and
      // set-to-empty are therefore different.
      if (hasDiagnostics() != other.hasDiagnostics()) return false;
      if (hasDiagnostics()) {
        if (!getDiagnostics()
            .equals(other.getDiagnostics())) return false;
      }
      if (hasFeatures() != other.hasFeatures()) return false;
      if (hasFeatures()) {
        if (!getFeatures()
            .equals(other.getFeatures())) return false;
      }
      if (hasServices() != other.hasServices()) return false;
      if (hasServices()) {
        if (!getServices()
            .equals(other.getServices())) return false;
      }
      if (hasErrorConfig() != other.hasErrorConfig()) return false;
      if (hasErrorConfig()) {
        if (!getErrorConfig()
            .equals(other.getErrorConfig())) return false;
      }
      if (hasCancellationConfig() != other.hasCancellationConfig()) return false;
      if (hasCancellationConfig()) {
        if (!getCancellationConfig()
            .equals(other.getCancellationConfig())) return false;
      }
      // The oneof compares its case first. Only when both sides select the same member is that
      // member's value compared, and two messages with EXECUTOR_NOT_SET fall through the empty
      // cases.
      if (!getExecutorCase().equals(other.getExecutorCase())) return false;
      switch (executorCase_) {
        case 4:
          if (!getSingleDeviceExecutor()
              .equals(other.getSingleDeviceExecutor())) return false;
          break;
        case 5:
          if (!getMultiDeviceExecutor()
              .equals(other.getMultiDeviceExecutor())) return false;
          break;
        case 6:
          if (!getParallelDeviceExecutor()
              .equals(other.getParallelDeviceExecutor())) return false;
          break;
        case 0:
        default:
      }
      // Unknown fields must also match for two messages to be equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // memoizedHashCode is 0 until computed. The computed value is stored and reused.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Same mixing as in Services: seed 41, descriptor with factor 19, then for each contributing
      // field its number with factor 37 and its value hash with factor 53, and unknown fields with
      // factor 29 at the end.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Repeated fields count toward the hash only when non-empty, matching the treatment of an
      // empty list as the unset state.
      if (getDeviceCount() > 0) {
        hash = (37 * hash) + DEVICE_FIELD_NUMBER;
        hash = (53 * hash) + getDeviceList().hashCode();
      }
      if (getTestFixtureCount() > 0) {
        hash = (37 * hash) + TEST_FIXTURE_FIELD_NUMBER;
        hash = (53 * hash) + getTestFixtureList().hashCode();
      }
      if (getTestResultListenerCount() > 0) {
        hash = (37 * hash) + TEST_RESULT_LISTENER_FIELD_NUMBER;
        hash = (53 * hash) + getTestResultListenerList().hashCode();
      }
      // Singular fields contribute only when present, in the order diagnostics, features,
      // services, error_config, cancellation_config.
      if (hasDiagnostics()) {
        hash = (37 * hash) + DIAGNOSTICS_FIELD_NUMBER;
        hash = (53 * hash) + getDiagnostics().hashCode();
      }
      if (hasFeatures()) {
        hash = (37 * hash) + FEATURES_FIELD_NUMBER;
        hash = (53 * hash) + getFeatures().hashCode();
      }
      if (hasServices()) {
        hash = (37 * hash) + SERVICES_FIELD_NUMBER;
        hash = (53 * hash) + getServices().hashCode();
      }
      if (hasErrorConfig()) {
        hash = (37 * hash) + ERROR_CONFIG_FIELD_NUMBER;
        hash = (53 * hash) + getErrorConfig().hashCode();
      }
      if (hasCancellationConfig()) {
        hash = (37 * hash) + CANCELLATION_CONFIG_FIELD_NUMBER;
        hash = (53 * hash) + getCancellationConfig().hashCode();
      }
      // The executor contribution includes the selected member's field number, so the same content
      // under different members usually hashes differently.
      switch (executorCase_) {
        case 4:
          hash = (37 * hash) + SINGLE_DEVICE_EXECUTOR_FIELD_NUMBER;
          hash = (53 * hash) + getSingleDeviceExecutor().hashCode();
          break;
        case 5:
          hash = (37 * hash) + MULTI_DEVICE_EXECUTOR_FIELD_NUMBER;
          hash = (53 * hash) + getMultiDeviceExecutor().hashCode();
          break;
        case 6:
          hash = (37 * hash) + PARALLEL_DEVICE_EXECUTOR_FIELD_NUMBER;
          hash = (53 * hash) + getParallelDeviceExecutor().hashCode();
          break;
        case 0:
        default:
      }
      // Unknown fields are mixed in last, since they also take part in equals.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Parses one RunnerConfig from a ByteBuffer through PARSER. Malformed bytes raise
     * InvalidProtocolBufferException.
     */
    public static RunnerConfigProto.RunnerConfig parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * The registry lets extensions inside nested messages such as Device or Diagnostics be
     * recognized during parsing.
     */
    public static RunnerConfigProto.RunnerConfig parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Same parse over a ByteString. The whole string must be one RunnerConfig.
     */
    public static RunnerConfigProto.RunnerConfig parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RunnerConfigProto.RunnerConfig parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Same parse over a byte array.
     */
    public static RunnerConfigProto.RunnerConfig parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RunnerConfigProto.RunnerConfig parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream parse through parseWithIOException, so stream read failures surface as IOException.
     */
    public static RunnerConfigProto.RunnerConfig parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static RunnerConfigProto.RunnerConfig parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so consecutive
     * length-prefixed configs can be read from one stream.
     */
    public static RunnerConfigProto.RunnerConfig parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static RunnerConfigProto.RunnerConfig parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Parses from a CodedInputStream up to its current limit or end.
     */
    public static RunnerConfigProto.RunnerConfig parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static RunnerConfigProto.RunnerConfig parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // New builders start from the default instance, which takes the plain new Builder path in
      // toBuilder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RunnerConfigProto.RunnerConfig prototype) {
      // Copies every present field of prototype into an empty builder through the typed mergeFrom.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // An identity test skips merging for the default instance. Any other message is merged into
      // a new builder, so edits never reach this immutable message.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // A builder with a parent reports changes upward, for example when obtained as a nested
      // builder of an enclosing message.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code google.testing.platform.proto.api.config.RunnerConfig}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:google.testing.platform.proto.api.config.RunnerConfig)
        RunnerConfigProto.RunnerConfigOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        // Same static descriptor as the message class.
        return RunnerConfigProto.internal_static_google_testing_platform_proto_api_config_RunnerConfig_descriptor;
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Shares the message's accessor table, so reflective access behaves the same on builder
        // and message.
        return RunnerConfigProto.internal_static_google_testing_platform_proto_api_config_RunnerConfig_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RunnerConfigProto.RunnerConfig.class, RunnerConfigProto.RunnerConfig.Builder.class);
      }

      // Construct using RunnerConfigProto.RunnerConfig.newBuilder()
      private Builder() {
        // Field builders are created lazily unless alwaysUseFieldBuilders is on.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // Under alwaysUseFieldBuilders every list and singular message field gets its nested
        // builder at once. The executor builders are not created here, because creating one would
        // select that oneof member.
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getDeviceFieldBuilder();
          getTestFixtureFieldBuilder();
          getTestResultListenerFieldBuilder();
          getDiagnosticsFieldBuilder();
          getFeaturesFieldBuilder();
          getServicesFieldBuilder();
          getErrorConfigFieldBuilder();
          getCancellationConfigFieldBuilder();
        }
      }
      @java.lang.Override
      public Builder clear() {
        // Resets everything. Lists return to the empty list, or their field builder is emptied;
        // list ownership bits are cleared; singular builders are disposed and dropped; and the
        // oneof returns to case 0.
        super.clear();
        bitField0_ = 0;
        if (deviceBuilder_ == null) {
          device_ = java.util.Collections.emptyList();
        } else {
          // While a field builder is in charge, device_ stays null and the builder's own contents
          // are emptied instead.
          device_ = null;
          deviceBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (testFixtureBuilder_ == null) {
          testFixture_ = java.util.Collections.emptyList();
        } else {
          testFixture_ = null;
          testFixtureBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (testResultListenerBuilder_ == null) {
          testResultListener_ = java.util.Collections.emptyList();
        } else {
          testResultListener_ = null;
          testResultListenerBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        // Executor field builders are only emptied, not disposed, so they stay attached. The case
        // reset at the end is what makes the oneof read as unset.
        if (singleDeviceExecutorBuilder_ != null) {
          singleDeviceExecutorBuilder_.clear();
        }
        if (multiDeviceExecutorBuilder_ != null) {
          multiDeviceExecutorBuilder_.clear();
        }
        if (parallelDeviceExecutorBuilder_ != null) {
          parallelDeviceExecutorBuilder_.clear();
        }
        // Each singular field loses its plain value and its nested builder, so the next access
        // starts from the default.
        diagnostics_ = null;
        if (diagnosticsBuilder_ != null) {
          diagnosticsBuilder_.dispose();
          diagnosticsBuilder_ = null;
        }
        features_ = null;
        if (featuresBuilder_ != null) {
          featuresBuilder_.dispose();
          featuresBuilder_ = null;
        }
        services_ = null;
        if (servicesBuilder_ != null) {
          servicesBuilder_.dispose();
          servicesBuilder_ = null;
        }
        errorConfig_ = null;
        if (errorConfigBuilder_ != null) {
          errorConfigBuilder_.dispose();
          errorConfigBuilder_ = null;
        }
        cancellationConfig_ = null;
        if (cancellationConfigBuilder_ != null) {
          cancellationConfigBuilder_.dispose();
          cancellationConfigBuilder_ = null;
        }
        // Clearing the case together with executor_ leaves the oneof unset, whatever member was
        // selected before.
        executorCase_ = 0;
        executor_ = null;
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return RunnerConfigProto.internal_static_google_testing_platform_proto_api_config_RunnerConfig_descriptor;
      }

      @java.lang.Override
      public RunnerConfigProto.RunnerConfig getDefaultInstanceForType() {
        return RunnerConfigProto.RunnerConfig.getDefaultInstance();
      }

      @java.lang.Override
      public RunnerConfigProto.RunnerConfig build() {
        // buildPartial never fails, and isInitialized is always true for RunnerConfig, so build
        // does not throw here.
        RunnerConfigProto.RunnerConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public RunnerConfigProto.RunnerConfig buildPartial() {
        // Assembly order: lists first, then the presence-tracked singular fields, then the oneof.
        // onBuilt then runs as the superclass's post-build hook.
        RunnerConfigProto.RunnerConfig result = new RunnerConfigProto.RunnerConfig(this);
        buildPartialRepeatedFields(result);
        // buildPartial0 reads only bits 0x40 to 0x400. When the whole word is 0, no singular field
        // can be present and the call is skipped.
        if (bitField0_ != 0) { buildPartial0(result); }
        buildPartialOneofs(result);
        onBuilt();
        return result;
      }

      private void buildPartialRepeatedFields(RunnerConfigProto.RunnerConfig result) {
        // Hands the builder's list to the message without copying. If the builder owned a private
        // ArrayList (bit 0x1), it is wrapped unmodifiable and the bit cleared, so a later add on
        // this builder copies it first through ensureDeviceIsMutable rather than changing the list
        // now shared with the built message.
        if (deviceBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            device_ = java.util.Collections.unmodifiableList(device_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.device_ = device_;
        } else {
          // With a field builder, its build() yields the list made from its element builders and
          // messages.
          result.device_ = deviceBuilder_.build();
        }
        // Same hand-over for test fixtures, using ownership bit 0x2.
        if (testFixtureBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0)) {
            testFixture_ = java.util.Collections.unmodifiableList(testFixture_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.testFixture_ = testFixture_;
        } else {
          result.testFixture_ = testFixtureBuilder_.build();
        }
        // Same hand-over for result listeners, using ownership bit 0x4.
        if (testResultListenerBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0)) {
            testResultListener_ = java.util.Collections.unmodifiableList(testResultListener_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.testResultListener_ = testResultListener_;
        } else {
          result.testResultListener_ = testResultListenerBuilder_.build();
        }
      }

      private void buildPartial0(RunnerConfigProto.RunnerConfig result) {
        // Translates builder bits to message bits: 0x40 to 0x1 (diagnostics), 0x80 to 0x2
        // (features), 0x100 to 0x4 (services), 0x200 to 0x8 (error_config) and 0x400 to 0x10
        // (cancellation_config). For example, builder bits 0x240 become message bits 0x9.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000040) != 0)) {
          // Each value comes from the nested builder when one exists, because the plain field was
          // nulled when that builder was created.
          result.diagnostics_ = diagnosticsBuilder_ == null
              ? diagnostics_
              : diagnosticsBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.features_ = featuresBuilder_ == null
              ? features_
              : featuresBuilder_.build();
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.services_ = servicesBuilder_ == null
              ? services_
              : servicesBuilder_.build();
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.errorConfig_ = errorConfigBuilder_ == null
              ? errorConfig_
              : errorConfigBuilder_.build();
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          result.cancellationConfig_ = cancellationConfigBuilder_ == null
              ? cancellationConfig_
              : cancellationConfigBuilder_.build();
          to_bitField0_ |= 0x00000010;
        }
        // New bits are ORed in, so bits the result already has are kept.
        result.bitField0_ |= to_bitField0_;
      }

      private void buildPartialOneofs(RunnerConfigProto.RunnerConfig result) {
        // Case and object are copied first. If the selected member has a field builder, the copied
        // executor_, which is null in that situation, is then replaced by that builder's built
        // message.
        result.executorCase_ = executorCase_;
        result.executor_ = this.executor_;
        // Only the builder of the selected member is used. Builders of unselected members keep
        // their contents, but those contents do not reach the result.
        if (executorCase_ == 4 &&
            singleDeviceExecutorBuilder_ != null) {
          result.executor_ = singleDeviceExecutorBuilder_.build();
        }
        if (executorCase_ == 5 &&
            multiDeviceExecutorBuilder_ != null) {
          result.executor_ = multiDeviceExecutorBuilder_.build();
        }
        if (executorCase_ == 6 &&
            parallelDeviceExecutorBuilder_ != null) {
          result.executor_ = parallelDeviceExecutorBuilder_.build();
        }
      }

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
        // Uses the typed merge for a RunnerConfig. Other Message types go through the superclass's
        // descriptor-driven merge.
        if (other instanceof RunnerConfigProto.RunnerConfig) {
          return mergeFrom((RunnerConfigProto.RunnerConfig)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(RunnerConfigProto.RunnerConfig other) {
        // Merging the shared default instance changes nothing, so it returns without calling
        // onChanged.
        if (other == RunnerConfigProto.RunnerConfig.getDefaultInstance()) return this;
        // Other's devices are appended after this builder's own. With no local elements, other's
        // immutable list is adopted as it is and the ownership bit cleared, so a later add copies
        // the list first.
        if (deviceBuilder_ == null) {
          if (!other.device_.isEmpty()) {
            if (device_.isEmpty()) {
              device_ = other.device_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureDeviceIsMutable();
              device_.addAll(other.device_);
            }
            onChanged();
          }
        } else {
          if (!other.device_.isEmpty()) {
            // An empty field builder is dropped in favour of adopting other's list directly, and
            // is recreated only when alwaysUseFieldBuilders requires one. A non-empty field
            // builder gets other's messages appended.
            if (deviceBuilder_.isEmpty()) {
              deviceBuilder_.dispose();
              deviceBuilder_ = null;
              device_ = other.device_;
              bitField0_ = (bitField0_ & ~0x00000001);
              deviceBuilder_ = 
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getDeviceFieldBuilder() : null;
            } else {
              deviceBuilder_.addAllMessages(other.device_);
            }
          }
        }
        // Test fixtures follow the same append-or-adopt rule, using ownership bit 0x2.
        if (testFixtureBuilder_ == null) {
          if (!other.testFixture_.isEmpty()) {
            if (testFixture_.isEmpty()) {
              testFixture_ = other.testFixture_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureTestFixtureIsMutable();
              testFixture_.addAll(other.testFixture_);
            }
            onChanged();
          }
        } else {
          if (!other.testFixture_.isEmpty()) {
            if (testFixtureBuilder_.isEmpty()) {
              testFixtureBuilder_.dispose();
              testFixtureBuilder_ = null;
              testFixture_ = other.testFixture_;
              bitField0_ = (bitField0_ & ~0x00000002);
              testFixtureBuilder_ = 
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getTestFixtureFieldBuilder() : null;
            } else {
              testFixtureBuilder_.addAllMessages(other.testFixture_);
            }
          }
        }
        // Result listeners follow the same rule, using ownership bit 0x4.
        if (testResultListenerBuilder_ == null) {
          if (!other.testResultListener_.isEmpty()) {
            if (testResultListener_.isEmpty()) {
              testResultListener_ = other.testResultListener_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureTestResultListenerIsMutable();
              testResultListener_.addAll(other.testResultListener_);
            }
            onChanged();
          }
        } else {
          if (!other.testResultListener_.isEmpty()) {
            if (testResultListenerBuilder_.isEmpty()) {
              testResultListenerBuilder_.dispose();
              testResultListenerBuilder_ = null;
              testResultListener_ = other.testResultListener_;
              bitField0_ = (bitField0_ & ~0x00000004);
              testResultListenerBuilder_ = 
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getTestResultListenerFieldBuilder() : null;
            } else {
              testResultListenerBuilder_.addAllMessages(other.testResultListener_);
            }
          }
        }
        // Singular fields are merged recursively through the merge methods, and only when other
        // has them set, so nothing set here is ever cleared.
        if (other.hasDiagnostics()) {
          mergeDiagnostics(other.getDiagnostics());
        }
        if (other.hasFeatures()) {
          mergeFeatures(other.getFeatures());
        }
        if (other.hasServices()) {
          mergeServices(other.getServices());
        }
        if (other.hasErrorConfig()) {
          mergeErrorConfig(other.getErrorConfig());
        }
        if (other.hasCancellationConfig()) {
          mergeCancellationConfig(other.getCancellationConfig());
        }
        // Other's selected executor is merged in. If this builder had a different member selected,
        // that member is replaced, because each merge method sets its own case.
        switch (other.getExecutorCase()) {
          case SINGLE_DEVICE_EXECUTOR: {
            mergeSingleDeviceExecutor(other.getSingleDeviceExecutor());
            break;
          }
          case MULTI_DEVICE_EXECUTOR: {
            mergeMultiDeviceExecutor(other.getMultiDeviceExecutor());
            break;
          }
          case PARALLEL_DEVICE_EXECUTOR: {
            mergeParallelDeviceExecutor(other.getParallelDeviceExecutor());
            break;
          }
          case EXECUTOR_NOT_SET: {
            break;
          }
        }
        // Unknown fields are merged, not replaced.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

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
          throw new java.lang.NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // A tag of 0 means end of input or end of the current limit. Every other tag is
            // dispatched below.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1, wire type 2. Each occurrence is parsed as a complete Device and
              // appended, so n occurrences give n entries.
              case 10: {
                DeviceProto.Device m =
                    input.readMessage(
                        DeviceProto.Device.parser(),
                        extensionRegistry);
                if (deviceBuilder_ == null) {
                  ensureDeviceIsMutable();
                  device_.add(m);
                } else {
                  deviceBuilder_.addMessage(m);
                }
                break;
              } // case 10
              // Tag 18, (2 << 3) | 2, is one test_fixture element, appended the same way.
              case 18: {
                FixtureProto.TestFixture m =
                    input.readMessage(
                        FixtureProto.TestFixture.parser(),
                        extensionRegistry);
                if (testFixtureBuilder_ == null) {
                  ensureTestFixtureIsMutable();
                  testFixture_.add(m);
                } else {
                  testFixtureBuilder_.addMessage(m);
                }
                break;
              } // case 18
              // Tag 26, (3 << 3) | 2, is one test_result_listener element.
              case 26: {
                ExtensionProto.Extension m =
                    input.readMessage(
                        ExtensionProto.Extension.parser(),
                        extensionRegistry);
                if (testResultListenerBuilder_ == null) {
                  ensureTestResultListenerIsMutable();
                  testResultListener_.add(m);
                } else {
                  testResultListenerBuilder_.addMessage(m);
                }
                break;
              } // case 26
              // Tag 34 is field 4. The bytes are read into the member-4 field builder. That
              // builder's getter creates it on first use, starting from the default when another
              // member was selected, and switches the case to 4. Later occurrences of field 4
              // merge into it.
              case 34: {
                input.readMessage(
                    getSingleDeviceExecutorFieldBuilder().getBuilder(),
                    extensionRegistry);
                executorCase_ = 4;
                break;
              } // case 34
              // Tag 42 is field 5. Reading goes into the member-5 field builder, which also
              // selects case 5.
              case 42: {
                input.readMessage(
                    getMultiDeviceExecutorFieldBuilder().getBuilder(),
                    extensionRegistry);
                executorCase_ = 5;
                break;
              } // case 42
              // Tag 50 is field 6. Reading goes into the member-6 field builder, which also
              // selects case 6.
              case 50: {
                input.readMessage(
                    getParallelDeviceExecutorFieldBuilder().getBuilder(),
                    extensionRegistry);
                executorCase_ = 6;
                break;
              } // case 50
              // Tag 58 is field 7. The bytes are parsed into the nested diagnostics builder, so
              // repeated occurrences merge, and builder bit 0x40 marks presence.
              case 58: {
                input.readMessage(
                    getDiagnosticsFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000040;
                break;
              } // case 58
              // Tag 66 is field 8, features, marked with builder bit 0x80.
              case 66: {
                input.readMessage(
                    getFeaturesFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000080;
                break;
              } // case 66
              // Tag 74 is field 9, error_config, which sets bit 0x200, while tag 82 below (field
              // 10, services) sets 0x100. The bits follow declaration order and the switch follows
              // wire tags.
              case 74: {
                input.readMessage(
                    getErrorConfigFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000200;
                break;
              } // case 74
              case 82: {
                input.readMessage(
                    getServicesFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000100;
                break;
              } // case 82
              // Tag 90 is field 11, cancellation_config, marked with bit 0x400.
              case 90: {
                input.readMessage(
                    getCancellationConfigFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000400;
                break;
              } // case 90
              default: {
                // Unrecognized fields are kept as unknown fields. A false result means an
                // end-group tag was read, which ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Returns the original IOException when the protocol exception only wraps one.
          throw e.unwrapIOException();
        } finally {
          // Runs even on failure, so a parent builder also learns of partially merged content.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Builder copy of the oneof state. While the selected member has a field builder, executor_
       * is null and the value lives in that builder.
       */
      private int executorCase_ = 0;
      private java.lang.Object executor_;
      public ExecutorCase
          getExecutorCase() {
        return ExecutorCase.forNumber(
            executorCase_);
      }

      /**
       * Deselects the member without touching any executor field builder. The getters then return
       * defaults because they test the case first.
       */
      public Builder clearExecutor() {
        executorCase_ = 0;
        executor_ = null;
        onChanged();
        return this;
      }

      /**
       * The builder's own presence word. Bits 0x1, 0x2 and 0x4 mean this builder privately owns a
       * mutable ArrayList for devices, fixtures or listeners; bits 0x40 to 0x400 mark singular
       * fields 7 to 11 as present.
       */
      private int bitField0_;

      /**
       * Starts as the shared immutable empty list and is copied into an ArrayList on first change.
       */
      private java.util.List<DeviceProto.Device> device_ =
        java.util.Collections.emptyList();
      private void ensureDeviceIsMutable() {
        // Copy-on-write. When bit 0x1 is clear, device_ may be the immutable empty list or a list
        // shared with a built or merged message, so it is copied into a new ArrayList before any
        // change and the bit is set to record ownership.
        if (!((bitField0_ & 0x00000001) != 0)) {
          device_ = new java.util.ArrayList<DeviceProto.Device>(device_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Once created, this replaces device_, which becomes null, and every device accessor routes
       * through it.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          DeviceProto.Device, DeviceProto.Device.Builder, DeviceProto.DeviceOrBuilder> deviceBuilder_;

      /**
       * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
       */
      public java.util.List<DeviceProto.Device> getDeviceList() {
        if (deviceBuilder_ == null) {
          // Returns an unmodifiable view, so callers cannot change the list behind
          // ensureDeviceIsMutable, and possibly a list shared with a built message.
          return java.util.Collections.unmodifiableList(device_);
        } else {
          return deviceBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
       */
      public int getDeviceCount() {
        if (deviceBuilder_ == null) {
          // Reads whichever holder is active: the plain list or the field builder.
          return device_.size();
        } else {
          return deviceBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
       */
      public DeviceProto.Device getDevice(int index) {
        if (deviceBuilder_ == null) {
          return device_.get(index);
        } else {
          return deviceBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
       */
      public Builder setDevice(
          int index, DeviceProto.Device value) {
        if (deviceBuilder_ == null) {
          // On the plain path, null elements are refused before they reach the list.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDeviceIsMutable();
          // The list is made private first, then set. An index outside 0 to count-1 throws
          // IndexOutOfBoundsException.
          device_.set(index, value);
          onChanged();
        } else {
          deviceBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
       */
      public Builder setDevice(
          int index, DeviceProto.Device.Builder builderForValue) {
        if (deviceBuilder_ == null) {
          ensureDeviceIsMutable();
          // builderForValue is built once, right now, so later edits to it are not seen here.
          device_.set(index, builderForValue.build());
          onChanged();
        } else {
          deviceBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
       */
      public Builder addDevice(DeviceProto.Device value) {
        if (deviceBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDeviceIsMutable();
          // Appends after a possible copy-on-write, then notifies any parent.
          device_.add(value);
          onChanged();
        } else {
          deviceBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
       */
      public Builder addDevice(
          int index, DeviceProto.Device value) {
        if (deviceBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDeviceIsMutable();
          // Inserts at index and shifts later devices up. An index equal to the count appends.
          device_.add(index, value);
          onChanged();
        } else {
          deviceBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
       */
      public Builder addDevice(
          DeviceProto.Device.Builder builderForValue) {
        if (deviceBuilder_ == null) {
          ensureDeviceIsMutable();
          device_.add(builderForValue.build());
          onChanged();
        } else {
          deviceBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
       */
      public Builder addDevice(
          int index, DeviceProto.Device.Builder builderForValue) {
        if (deviceBuilder_ == null) {
          ensureDeviceIsMutable();
          device_.add(index, builderForValue.build());
          onChanged();
        } else {
          deviceBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
       */
      public Builder addAllDevice(
          java.lang.Iterable<? extends DeviceProto.Device> values) {
        if (deviceBuilder_ == null) {
          ensureDeviceIsMutable();
          // Adds every element of values in iteration order to the privately owned list.
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, device_);
          onChanged();
        } else {
          deviceBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
       */
      public Builder clearDevice() {
        if (deviceBuilder_ == null) {
          // Replaces the list with the shared empty list and drops ownership, so a list already
          // handed to a built message is left untouched.
          device_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          deviceBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
       */
      public Builder removeDevice(int index) {
        if (deviceBuilder_ == null) {
          ensureDeviceIsMutable();
          // Copies first if the list is shared, then removes the element at index, shifting later
          // devices down by one.
          device_.remove(index);
          onChanged();
        } else {
          deviceBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
       */
      public DeviceProto.Device.Builder getDeviceBuilder(
          int index) {
        // Switches this field to field-builder mode and returns a mutable builder for the element
        // at index. Edits to it appear in later builds.
        return getDeviceFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
       */
      public DeviceProto.DeviceOrBuilder getDeviceOrBuilder(
          int index) {
        if (deviceBuilder_ == null) {
          // Without a field builder the stored Device itself serves as the read-only view.
          return device_.get(index);  } else {
          return deviceBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
       */
      public java.util.List<? extends DeviceProto.DeviceOrBuilder>
           getDeviceOrBuilderList() {
        if (deviceBuilder_ != null) {
          // In field-builder mode the list mixes built messages and live builders, so unbuilt
          // edits are visible.
          return deviceBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(device_);
        }
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
       */
      public DeviceProto.Device.Builder addDeviceBuilder() {
        // Appends a new element that starts as the default Device and returns its builder. This
        // also switches the field to field-builder mode.
        return getDeviceFieldBuilder().addBuilder(
            DeviceProto.Device.getDefaultInstance());
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
       */
      public DeviceProto.Device.Builder addDeviceBuilder(
          int index) {
        // Like addDeviceBuilder, but inserts at index and shifts later elements up.
        return getDeviceFieldBuilder().addBuilder(
            index, DeviceProto.Device.getDefaultInstance());
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.Device device = 1;</code>
       */
      public java.util.List<DeviceProto.Device.Builder>
           getDeviceBuilderList() {
        // Returns mutable builders for every element, which forces each element into builder form.
        return getDeviceFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilderV3<
          DeviceProto.Device, DeviceProto.Device.Builder, DeviceProto.DeviceOrBuilder>
          getDeviceFieldBuilder() {
        // Moves the current list into a RepeatedFieldBuilderV3. The ownership bit tells it whether
        // the list may be changed in place, and device_ is then nulled so the field builder is the
        // only holder.
        if (deviceBuilder_ == null) {
          deviceBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              DeviceProto.Device, DeviceProto.Device.Builder, DeviceProto.DeviceOrBuilder>(
                  device_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          device_ = null;
        }
        return deviceBuilder_;
      }

      /**
       * Test fixtures are stored the same way as devices, using ownership bit 0x2.
       */
      private java.util.List<FixtureProto.TestFixture> testFixture_ =
        java.util.Collections.emptyList();
      private void ensureTestFixtureIsMutable() {
        // Copy-on-write for fixtures: copies into a new ArrayList unless bit 0x2 says this builder
        // already owns the list.
        if (!((bitField0_ & 0x00000002) != 0)) {
          testFixture_ = new java.util.ArrayList<FixtureProto.TestFixture>(testFixture_);
          bitField0_ |= 0x00000002;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilderV3<
          FixtureProto.TestFixture, FixtureProto.TestFixture.Builder, FixtureProto.TestFixtureOrBuilder> testFixtureBuilder_;

      /**
       * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
       */
      public java.util.List<FixtureProto.TestFixture> getTestFixtureList() {
        if (testFixtureBuilder_ == null) {
          // An unmodifiable view keeps callers from bypassing copy-on-write.
          return java.util.Collections.unmodifiableList(testFixture_);
        } else {
          return testFixtureBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
       */
      public int getTestFixtureCount() {
        if (testFixtureBuilder_ == null) {
          return testFixture_.size();
        } else {
          return testFixtureBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
       */
      public FixtureProto.TestFixture getTestFixture(int index) {
        if (testFixtureBuilder_ == null) {
          return testFixture_.get(index);
        } else {
          return testFixtureBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
       */
      public Builder setTestFixture(
          int index, FixtureProto.TestFixture value) {
        if (testFixtureBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTestFixtureIsMutable();
          // The list is made private before the element at index is replaced. A bad index throws
          // IndexOutOfBoundsException.
          testFixture_.set(index, value);
          onChanged();
        } else {
          testFixtureBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
       */
      public Builder setTestFixture(
          int index, FixtureProto.TestFixture.Builder builderForValue) {
        if (testFixtureBuilder_ == null) {
          ensureTestFixtureIsMutable();
          testFixture_.set(index, builderForValue.build());
          onChanged();
        } else {
          testFixtureBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
       */
      public Builder addTestFixture(FixtureProto.TestFixture value) {
        if (testFixtureBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTestFixtureIsMutable();
          // Appends a fixture after a possible copy-on-write.
          testFixture_.add(value);
          onChanged();
        } else {
          testFixtureBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
       */
      public Builder addTestFixture(
          int index, FixtureProto.TestFixture value) {
        if (testFixtureBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTestFixtureIsMutable();
          testFixture_.add(index, value);
          onChanged();
        } else {
          testFixtureBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
       */
      public Builder addTestFixture(
          FixtureProto.TestFixture.Builder builderForValue) {
        if (testFixtureBuilder_ == null) {
          ensureTestFixtureIsMutable();
          testFixture_.add(builderForValue.build());
          onChanged();
        } else {
          testFixtureBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
       */
      public Builder addTestFixture(
          int index, FixtureProto.TestFixture.Builder builderForValue) {
        if (testFixtureBuilder_ == null) {
          ensureTestFixtureIsMutable();
          testFixture_.add(index, builderForValue.build());
          onChanged();
        } else {
          testFixtureBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
       */
      public Builder addAllTestFixture(
          java.lang.Iterable<? extends FixtureProto.TestFixture> values) {
        if (testFixtureBuilder_ == null) {
          ensureTestFixtureIsMutable();
          // Adds each element of values in order to the privately owned fixture list.
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, testFixture_);
          onChanged();
        } else {
          testFixtureBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
       */
      public Builder clearTestFixture() {
        if (testFixtureBuilder_ == null) {
          // Resets to the shared empty list and clears bit 0x2, leaving any list shared with a
          // built message untouched.
          testFixture_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          testFixtureBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
       */
      public Builder removeTestFixture(int index) {
        if (testFixtureBuilder_ == null) {
          ensureTestFixtureIsMutable();
          // Removal shifts later fixtures down by one.
          testFixture_.remove(index);
          onChanged();
        } else {
          testFixtureBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
       */
      public FixtureProto.TestFixture.Builder getTestFixtureBuilder(
          int index) {
        // Puts fixtures into field-builder mode and returns a live builder for the element at
        // index.
        return getTestFixtureFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
       */
      public FixtureProto.TestFixtureOrBuilder getTestFixtureOrBuilder(
          int index) {
        if (testFixtureBuilder_ == null) {
          return testFixture_.get(index);  } else {
          return testFixtureBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
       */
      public java.util.List<? extends FixtureProto.TestFixtureOrBuilder>
           getTestFixtureOrBuilderList() {
        if (testFixtureBuilder_ != null) {
          return testFixtureBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(testFixture_);
        }
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
       */
      public FixtureProto.TestFixture.Builder addTestFixtureBuilder() {
        // Appends a fixture that starts as the default TestFixture and returns its builder.
        return getTestFixtureFieldBuilder().addBuilder(
            FixtureProto.TestFixture.getDefaultInstance());
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
       */
      public FixtureProto.TestFixture.Builder addTestFixtureBuilder(
          int index) {
        return getTestFixtureFieldBuilder().addBuilder(
            index, FixtureProto.TestFixture.getDefaultInstance());
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.config.TestFixture test_fixture = 2;</code>
       */
      public java.util.List<FixtureProto.TestFixture.Builder>
           getTestFixtureBuilderList() {
        return getTestFixtureFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilderV3<
          FixtureProto.TestFixture, FixtureProto.TestFixture.Builder, FixtureProto.TestFixtureOrBuilder>
          getTestFixtureFieldBuilder() {
        if (testFixtureBuilder_ == null) {
          // Moves the fixture list into a RepeatedFieldBuilderV3. Bit 0x2 tells it whether the
          // list may be changed in place, and testFixture_ is then nulled.
          testFixtureBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              FixtureProto.TestFixture, FixtureProto.TestFixture.Builder, FixtureProto.TestFixtureOrBuilder>(
                  testFixture_,
                  ((bitField0_ & 0x00000002) != 0),
                  getParentForChildren(),
                  isClean());
          testFixture_ = null;
        }
        return testFixtureBuilder_;
      }

      /**
       * Result listeners are stored the same way, using ownership bit 0x4.
       */
      private java.util.List<ExtensionProto.Extension> testResultListener_ =
        java.util.Collections.emptyList();
      private void ensureTestResultListenerIsMutable() {
        // Copy-on-write for listeners, keyed on bit 0x4.
        if (!((bitField0_ & 0x00000004) != 0)) {
          testResultListener_ = new java.util.ArrayList<ExtensionProto.Extension>(testResultListener_);
          bitField0_ |= 0x00000004;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilderV3<
          ExtensionProto.Extension, ExtensionProto.Extension.Builder, ExtensionProto.ExtensionOrBuilder> testResultListenerBuilder_;

      /**
       * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
       */
      public java.util.List<ExtensionProto.Extension> getTestResultListenerList() {
        if (testResultListenerBuilder_ == null) {
          // An unmodifiable view, so changes must go through the builder's methods.
          return java.util.Collections.unmodifiableList(testResultListener_);
        } else {
          return testResultListenerBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
       */
      public int getTestResultListenerCount() {
        if (testResultListenerBuilder_ == null) {
          return testResultListener_.size();
        } else {
          return testResultListenerBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
       */
      public ExtensionProto.Extension getTestResultListener(int index) {
        if (testResultListenerBuilder_ == null) {
          return testResultListener_.get(index);
        } else {
          return testResultListenerBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
       */
      public Builder setTestResultListener(
          int index, ExtensionProto.Extension value) {
        if (testResultListenerBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTestResultListenerIsMutable();
          // Makes the list private, then replaces the listener at index.
          testResultListener_.set(index, value);
          onChanged();
        } else {
          testResultListenerBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
       */
      public Builder setTestResultListener(
          int index, ExtensionProto.Extension.Builder builderForValue) {
        if (testResultListenerBuilder_ == null) {
          ensureTestResultListenerIsMutable();
          testResultListener_.set(index, builderForValue.build());
          onChanged();
        } else {
          testResultListenerBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
       */
      public Builder addTestResultListener(ExtensionProto.Extension value) {
        if (testResultListenerBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTestResultListenerIsMutable();
          // Appends a listener after a possible copy-on-write.
          testResultListener_.add(value);
          onChanged();
        } else {
          testResultListenerBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
       */
      public Builder addTestResultListener(
          int index, ExtensionProto.Extension value) {
        if (testResultListenerBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTestResultListenerIsMutable();
          testResultListener_.add(index, value);
          onChanged();
        } else {
          testResultListenerBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
       */
      public Builder addTestResultListener(
          ExtensionProto.Extension.Builder builderForValue) {
        if (testResultListenerBuilder_ == null) {
          ensureTestResultListenerIsMutable();
          testResultListener_.add(builderForValue.build());
          onChanged();
        } else {
          testResultListenerBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
       */
      public Builder addTestResultListener(
          int index, ExtensionProto.Extension.Builder builderForValue) {
        if (testResultListenerBuilder_ == null) {
          ensureTestResultListenerIsMutable();
          testResultListener_.add(index, builderForValue.build());
          onChanged();
        } else {
          testResultListenerBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
       */
      public Builder addAllTestResultListener(
          java.lang.Iterable<? extends ExtensionProto.Extension> values) {
        if (testResultListenerBuilder_ == null) {
          ensureTestResultListenerIsMutable();
          // Adds each Extension from values in order.
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, testResultListener_);
          onChanged();
        } else {
          testResultListenerBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
       */
      public Builder clearTestResultListener() {
        if (testResultListenerBuilder_ == null) {
          // Resets to the shared empty list and drops ownership bit 0x4.
          testResultListener_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          testResultListenerBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
       */
      public Builder removeTestResultListener(int index) {
        if (testResultListenerBuilder_ == null) {
          ensureTestResultListenerIsMutable();
          // Removes the listener at index, shifting later ones down by one.
          testResultListener_.remove(index);
          onChanged();
        } else {
          testResultListenerBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
       */
      public ExtensionProto.Extension.Builder getTestResultListenerBuilder(
          int index) {
        // Puts listeners into field-builder mode and returns a live builder for the element at
        // index.
        return getTestResultListenerFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
       */
      public ExtensionProto.ExtensionOrBuilder getTestResultListenerOrBuilder(
          int index) {
        if (testResultListenerBuilder_ == null) {
          return testResultListener_.get(index);  } else {
          return testResultListenerBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
       */
      public java.util.List<? extends ExtensionProto.ExtensionOrBuilder>
           getTestResultListenerOrBuilderList() {
        if (testResultListenerBuilder_ != null) {
          return testResultListenerBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(testResultListener_);
        }
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
       */
      public ExtensionProto.Extension.Builder addTestResultListenerBuilder() {
        // Appends a listener that starts as the default Extension and returns its builder.
        return getTestResultListenerFieldBuilder().addBuilder(
            ExtensionProto.Extension.getDefaultInstance());
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
       */
      public ExtensionProto.Extension.Builder addTestResultListenerBuilder(
          int index) {
        return getTestResultListenerFieldBuilder().addBuilder(
            index, ExtensionProto.Extension.getDefaultInstance());
      }
      /**
       * <code>repeated .google.testing.platform.proto.api.core.Extension test_result_listener = 3;</code>
       */
      public java.util.List<ExtensionProto.Extension.Builder>
           getTestResultListenerBuilderList() {
        return getTestResultListenerFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilderV3<
          ExtensionProto.Extension, ExtensionProto.Extension.Builder, ExtensionProto.ExtensionOrBuilder>
          getTestResultListenerFieldBuilder() {
        if (testResultListenerBuilder_ == null) {
          // Moves the listener list into a RepeatedFieldBuilderV3. Bit 0x4 tells it whether the
          // list may be changed in place, and testResultListener_ is then nulled.
          testResultListenerBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              ExtensionProto.Extension, ExtensionProto.Extension.Builder, ExtensionProto.ExtensionOrBuilder>(
                  testResultListener_,
                  ((bitField0_ & 0x00000004) != 0),
                  getParentForChildren(),
                  isClean());
          testResultListener_ = null;
        }
        return testResultListenerBuilder_;
      }

      /**
       * Holds member 4 once created. It may keep stale contents after another member is selected,
       * which is why every reader checks the case first.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          ExecutorProto.SingleDeviceExecutor, ExecutorProto.SingleDeviceExecutor.Builder, ExecutorProto.SingleDeviceExecutorOrBuilder> singleDeviceExecutorBuilder_;
      /**
       * <code>.google.testing.platform.proto.api.config.SingleDeviceExecutor single_device_executor = 4;</code>
       * @return Whether the singleDeviceExecutor field is set.
       */
      @java.lang.Override
      public boolean hasSingleDeviceExecutor() {
        return executorCase_ == 4;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.SingleDeviceExecutor single_device_executor = 4;</code>
       * @return The singleDeviceExecutor.
       */
      @java.lang.Override
      public ExecutorProto.SingleDeviceExecutor getSingleDeviceExecutor() {
        // Both paths check the case first, so a builder left over from an earlier selection of
        // member 4 is never read while another member is selected.
        if (singleDeviceExecutorBuilder_ == null) {
          if (executorCase_ == 4) {
            return (ExecutorProto.SingleDeviceExecutor) executor_;
          }
          return ExecutorProto.SingleDeviceExecutor.getDefaultInstance();
        } else {
          if (executorCase_ == 4) {
            return singleDeviceExecutorBuilder_.getMessage();
          }
          return ExecutorProto.SingleDeviceExecutor.getDefaultInstance();
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.config.SingleDeviceExecutor single_device_executor = 4;</code>
       */
      public Builder setSingleDeviceExecutor(ExecutorProto.SingleDeviceExecutor value) {
        // Replaces whichever member was selected: the case becomes 4 at the end, whatever it was
        // before.
        if (singleDeviceExecutorBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          executor_ = value;
          onChanged();
        } else {
          singleDeviceExecutorBuilder_.setMessage(value);
        }
        executorCase_ = 4;
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.SingleDeviceExecutor single_device_executor = 4;</code>
       */
      public Builder setSingleDeviceExecutor(
          ExecutorProto.SingleDeviceExecutor.Builder builderForValue) {
        if (singleDeviceExecutorBuilder_ == null) {
          // builderForValue is built immediately, and that snapshot becomes the stored member.
          executor_ = builderForValue.build();
          onChanged();
        } else {
          singleDeviceExecutorBuilder_.setMessage(builderForValue.build());
        }
        executorCase_ = 4;
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.SingleDeviceExecutor single_device_executor = 4;</code>
       */
      public Builder mergeSingleDeviceExecutor(ExecutorProto.SingleDeviceExecutor value) {
        // Without a field builder, a non-default member 4 that is already selected is merged with
        // value into a new message; otherwise value is taken as it is. With a field builder, it
        // merges only while case 4 is selected and overwrites otherwise, so stale contents are
        // never merged in.
        if (singleDeviceExecutorBuilder_ == null) {
          if (executorCase_ == 4 &&
              executor_ != ExecutorProto.SingleDeviceExecutor.getDefaultInstance()) {
            // Fields set in value override or add to those of the current executor, and
            // buildPartial produces the new immutable member.
            executor_ = ExecutorProto.SingleDeviceExecutor.newBuilder((ExecutorProto.SingleDeviceExecutor) executor_)
                .mergeFrom(value).buildPartial();
          } else {
            executor_ = value;
          }
          onChanged();
        } else {
          if (executorCase_ == 4) {
            singleDeviceExecutorBuilder_.mergeFrom(value);
          } else {
            singleDeviceExecutorBuilder_.setMessage(value);
          }
        }
        executorCase_ = 4;
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.SingleDeviceExecutor single_device_executor = 4;</code>
       */
      public Builder clearSingleDeviceExecutor() {
        // Clears only when member 4 is the selected one, so another selected member stays
        // untouched. An existing field builder is emptied in either case.
        if (singleDeviceExecutorBuilder_ == null) {
          if (executorCase_ == 4) {
            executorCase_ = 0;
            executor_ = null;
            onChanged();
          }
        } else {
          if (executorCase_ == 4) {
            executorCase_ = 0;
            executor_ = null;
          }
          singleDeviceExecutorBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.SingleDeviceExecutor single_device_executor = 4;</code>
       */
      public ExecutorProto.SingleDeviceExecutor.Builder getSingleDeviceExecutorBuilder() {
        // Returns a mutable builder and, through the field-builder getter, selects member 4 even
        // if the caller never edits it.
        return getSingleDeviceExecutorFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.testing.platform.proto.api.config.SingleDeviceExecutor single_device_executor = 4;</code>
       */
      @java.lang.Override
      public ExecutorProto.SingleDeviceExecutorOrBuilder getSingleDeviceExecutorOrBuilder() {
        // Prefers the live field builder while member 4 is selected, so unbuilt edits are visible.
        if ((executorCase_ == 4) && (singleDeviceExecutorBuilder_ != null)) {
          return singleDeviceExecutorBuilder_.getMessageOrBuilder();
        } else {
          if (executorCase_ == 4) {
            return (ExecutorProto.SingleDeviceExecutor) executor_;
          }
          return ExecutorProto.SingleDeviceExecutor.getDefaultInstance();
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.config.SingleDeviceExecutor single_device_executor = 4;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          ExecutorProto.SingleDeviceExecutor, ExecutorProto.SingleDeviceExecutor.Builder, ExecutorProto.SingleDeviceExecutorOrBuilder>
          getSingleDeviceExecutorFieldBuilder() {
        // On first use, seeds the field builder with the current member-4 value, or with the
        // default when another member or none is selected, then nulls executor_ because the field
        // builder now owns the value. Every call, not only the first, selects case 4 and calls
        // onChanged.
        if (singleDeviceExecutorBuilder_ == null) {
          if (!(executorCase_ == 4)) {
            executor_ = ExecutorProto.SingleDeviceExecutor.getDefaultInstance();
          }
          singleDeviceExecutorBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              ExecutorProto.SingleDeviceExecutor, ExecutorProto.SingleDeviceExecutor.Builder, ExecutorProto.SingleDeviceExecutorOrBuilder>(
                  (ExecutorProto.SingleDeviceExecutor) executor_,
                  getParentForChildren(),
                  isClean());
          executor_ = null;
        }
        executorCase_ = 4;
        onChanged();
        return singleDeviceExecutorBuilder_;
      }

      /**
       * Field builder for member 5, with the same stale-content caveat as for member 4.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          ExecutorProto.MultiDeviceExecutor, ExecutorProto.MultiDeviceExecutor.Builder, ExecutorProto.MultiDeviceExecutorOrBuilder> multiDeviceExecutorBuilder_;
      /**
       * <code>.google.testing.platform.proto.api.config.MultiDeviceExecutor multi_device_executor = 5;</code>
       * @return Whether the multiDeviceExecutor field is set.
       */
      @java.lang.Override
      public boolean hasMultiDeviceExecutor() {
        return executorCase_ == 5;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.MultiDeviceExecutor multi_device_executor = 5;</code>
       * @return The multiDeviceExecutor.
       */
      @java.lang.Override
      public ExecutorProto.MultiDeviceExecutor getMultiDeviceExecutor() {
        // Checks the case on both paths, so member-5 contents are returned only while case 5 is
        // selected.
        if (multiDeviceExecutorBuilder_ == null) {
          if (executorCase_ == 5) {
            return (ExecutorProto.MultiDeviceExecutor) executor_;
          }
          return ExecutorProto.MultiDeviceExecutor.getDefaultInstance();
        } else {
          if (executorCase_ == 5) {
            return multiDeviceExecutorBuilder_.getMessage();
          }
          return ExecutorProto.MultiDeviceExecutor.getDefaultInstance();
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.config.MultiDeviceExecutor multi_device_executor = 5;</code>
       */
      public Builder setMultiDeviceExecutor(ExecutorProto.MultiDeviceExecutor value) {
        // Null is refused on the plain path. Either way the case becomes 5, deselecting any other
        // member.
        if (multiDeviceExecutorBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          executor_ = value;
          onChanged();
        } else {
          multiDeviceExecutorBuilder_.setMessage(value);
        }
        executorCase_ = 5;
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.MultiDeviceExecutor multi_device_executor = 5;</code>
       */
      public Builder setMultiDeviceExecutor(
          ExecutorProto.MultiDeviceExecutor.Builder builderForValue) {
        if (multiDeviceExecutorBuilder_ == null) {
          executor_ = builderForValue.build();
          onChanged();
        } else {
          multiDeviceExecutorBuilder_.setMessage(builderForValue.build());
        }
        executorCase_ = 5;
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.MultiDeviceExecutor multi_device_executor = 5;</code>
       */
      public Builder mergeMultiDeviceExecutor(ExecutorProto.MultiDeviceExecutor value) {
        // Same merge rules as for member 4: it merges only into a selected, non-default member 5
        // or into an active field builder, and replaces otherwise.
        if (multiDeviceExecutorBuilder_ == null) {
          if (executorCase_ == 5 &&
              executor_ != ExecutorProto.MultiDeviceExecutor.getDefaultInstance()) {
            executor_ = ExecutorProto.MultiDeviceExecutor.newBuilder((ExecutorProto.MultiDeviceExecutor) executor_)
                .mergeFrom(value).buildPartial();
          } else {
            executor_ = value;
          }
          onChanged();
        } else {
          if (executorCase_ == 5) {
            multiDeviceExecutorBuilder_.mergeFrom(value);
          } else {
            multiDeviceExecutorBuilder_.setMessage(value);
          }
        }
        executorCase_ = 5;
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.MultiDeviceExecutor multi_device_executor = 5;</code>
       */
      public Builder clearMultiDeviceExecutor() {
        // Clears only when member 5 is selected. An existing field builder is emptied regardless.
        if (multiDeviceExecutorBuilder_ == null) {
          if (executorCase_ == 5) {
            executorCase_ = 0;
            executor_ = null;
            onChanged();
          }
        } else {
          if (executorCase_ == 5) {
            executorCase_ = 0;
            executor_ = null;
          }
          multiDeviceExecutorBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.MultiDeviceExecutor multi_device_executor = 5;</code>
       */
      public ExecutorProto.MultiDeviceExecutor.Builder getMultiDeviceExecutorBuilder() {
        // Selects member 5 as a side effect of returning its builder.
        return getMultiDeviceExecutorFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.testing.platform.proto.api.config.MultiDeviceExecutor multi_device_executor = 5;</code>
       */
      @java.lang.Override
      public ExecutorProto.MultiDeviceExecutorOrBuilder getMultiDeviceExecutorOrBuilder() {
        if ((executorCase_ == 5) && (multiDeviceExecutorBuilder_ != null)) {
          return multiDeviceExecutorBuilder_.getMessageOrBuilder();
        } else {
          if (executorCase_ == 5) {
            return (ExecutorProto.MultiDeviceExecutor) executor_;
          }
          return ExecutorProto.MultiDeviceExecutor.getDefaultInstance();
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.config.MultiDeviceExecutor multi_device_executor = 5;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          ExecutorProto.MultiDeviceExecutor, ExecutorProto.MultiDeviceExecutor.Builder, ExecutorProto.MultiDeviceExecutorOrBuilder>
          getMultiDeviceExecutorFieldBuilder() {
        // Seeds from the default unless member 5 is already selected, hands ownership to the field
        // builder and selects case 5 on every call.
        if (multiDeviceExecutorBuilder_ == null) {
          if (!(executorCase_ == 5)) {
            executor_ = ExecutorProto.MultiDeviceExecutor.getDefaultInstance();
          }
          multiDeviceExecutorBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              ExecutorProto.MultiDeviceExecutor, ExecutorProto.MultiDeviceExecutor.Builder, ExecutorProto.MultiDeviceExecutorOrBuilder>(
                  (ExecutorProto.MultiDeviceExecutor) executor_,
                  getParentForChildren(),
                  isClean());
          executor_ = null;
        }
        executorCase_ = 5;
        onChanged();
        return multiDeviceExecutorBuilder_;
      }

      /**
       * Field builder for member 6, managed in the same way as the other two.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          ExecutorProto.ParallelDeviceExecutor, ExecutorProto.ParallelDeviceExecutor.Builder, ExecutorProto.ParallelDeviceExecutorOrBuilder> parallelDeviceExecutorBuilder_;
      /**
       * <code>.google.testing.platform.proto.api.config.ParallelDeviceExecutor parallel_device_executor = 6;</code>
       * @return Whether the parallelDeviceExecutor field is set.
       */
      @java.lang.Override
      public boolean hasParallelDeviceExecutor() {
        return executorCase_ == 6;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.ParallelDeviceExecutor parallel_device_executor = 6;</code>
       * @return The parallelDeviceExecutor.
       */
      @java.lang.Override
      public ExecutorProto.ParallelDeviceExecutor getParallelDeviceExecutor() {
        // Member-6 contents are returned only while case 6 is selected.
        if (parallelDeviceExecutorBuilder_ == null) {
          if (executorCase_ == 6) {
            return (ExecutorProto.ParallelDeviceExecutor) executor_;
          }
          return ExecutorProto.ParallelDeviceExecutor.getDefaultInstance();
        } else {
          if (executorCase_ == 6) {
            return parallelDeviceExecutorBuilder_.getMessage();
          }
          return ExecutorProto.ParallelDeviceExecutor.getDefaultInstance();
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.config.ParallelDeviceExecutor parallel_device_executor = 6;</code>
       */
      public Builder setParallelDeviceExecutor(ExecutorProto.ParallelDeviceExecutor value) {
        // Stores value as member 6 and selects case 6, replacing any other member.
        if (parallelDeviceExecutorBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          executor_ = value;
          onChanged();
        } else {
          parallelDeviceExecutorBuilder_.setMessage(value);
        }
        executorCase_ = 6;
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.ParallelDeviceExecutor parallel_device_executor = 6;</code>
       */
      public Builder setParallelDeviceExecutor(
          ExecutorProto.ParallelDeviceExecutor.Builder builderForValue) {
        if (parallelDeviceExecutorBuilder_ == null) {
          executor_ = builderForValue.build();
          onChanged();
        } else {
          parallelDeviceExecutorBuilder_.setMessage(builderForValue.build());
        }
        executorCase_ = 6;
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.ParallelDeviceExecutor parallel_device_executor = 6;</code>
       */
      public Builder mergeParallelDeviceExecutor(ExecutorProto.ParallelDeviceExecutor value) {
        // Merges into a selected, non-default member 6 or into an active field builder, and
        // replaces otherwise.
        if (parallelDeviceExecutorBuilder_ == null) {
          if (executorCase_ == 6 &&
              executor_ != ExecutorProto.ParallelDeviceExecutor.getDefaultInstance()) {
            executor_ = ExecutorProto.ParallelDeviceExecutor.newBuilder((ExecutorProto.ParallelDeviceExecutor) executor_)
                .mergeFrom(value).buildPartial();
          } else {
            executor_ = value;
          }
          onChanged();
        } else {
          if (executorCase_ == 6) {
            parallelDeviceExecutorBuilder_.mergeFrom(value);
          } else {
            parallelDeviceExecutorBuilder_.setMessage(value);
          }
        }
        executorCase_ = 6;
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.ParallelDeviceExecutor parallel_device_executor = 6;</code>
       */
      public Builder clearParallelDeviceExecutor() {
        // Clears only when member 6 is selected, and empties any existing field builder
        // regardless.
        if (parallelDeviceExecutorBuilder_ == null) {
          if (executorCase_ == 6) {
            executorCase_ = 0;
            executor_ = null;
            onChanged();
          }
        } else {
          if (executorCase_ == 6) {
            executorCase_ = 0;
            executor_ = null;
          }
          parallelDeviceExecutorBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.ParallelDeviceExecutor parallel_device_executor = 6;</code>
       */
      public ExecutorProto.ParallelDeviceExecutor.Builder getParallelDeviceExecutorBuilder() {
        // Returning this builder selects member 6 even if it is never edited.
        return getParallelDeviceExecutorFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.testing.platform.proto.api.config.ParallelDeviceExecutor parallel_device_executor = 6;</code>
       */
      @java.lang.Override
      public ExecutorProto.ParallelDeviceExecutorOrBuilder getParallelDeviceExecutorOrBuilder() {
        if ((executorCase_ == 6) && (parallelDeviceExecutorBuilder_ != null)) {
          return parallelDeviceExecutorBuilder_.getMessageOrBuilder();
        } else {
          if (executorCase_ == 6) {
            return (ExecutorProto.ParallelDeviceExecutor) executor_;
          }
          return ExecutorProto.ParallelDeviceExecutor.getDefaultInstance();
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.config.ParallelDeviceExecutor parallel_device_executor = 6;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          ExecutorProto.ParallelDeviceExecutor, ExecutorProto.ParallelDeviceExecutor.Builder, ExecutorProto.ParallelDeviceExecutorOrBuilder>
          getParallelDeviceExecutorFieldBuilder() {
        // Seeds from the default unless member 6 is already selected, nulls executor_ after
        // handing the value over, and selects case 6 on every call.
        if (parallelDeviceExecutorBuilder_ == null) {
          if (!(executorCase_ == 6)) {
            executor_ = ExecutorProto.ParallelDeviceExecutor.getDefaultInstance();
          }
          parallelDeviceExecutorBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              ExecutorProto.ParallelDeviceExecutor, ExecutorProto.ParallelDeviceExecutor.Builder, ExecutorProto.ParallelDeviceExecutorOrBuilder>(
                  (ExecutorProto.ParallelDeviceExecutor) executor_,
                  getParentForChildren(),
                  isClean());
          executor_ = null;
        }
        executorCase_ = 6;
        onChanged();
        return parallelDeviceExecutorBuilder_;
      }

      /**
       * Plain holder for diagnostics while no nested builder exists. It becomes null once
       * diagnosticsBuilder_ is created.
       */
      private DiagnosticsProto.Diagnostics diagnostics_;
      private com.google.protobuf.SingleFieldBuilderV3<
          DiagnosticsProto.Diagnostics, DiagnosticsProto.Diagnostics.Builder, DiagnosticsProto.DiagnosticsOrBuilder> diagnosticsBuilder_;
      /**
       * <code>.google.testing.platform.core.telemetry.proto.Diagnostics diagnostics = 7;</code>
       * @return Whether the diagnostics field is set.
       */
      public boolean hasDiagnostics() {
        // Presence is read from builder bit 0x40, which buildPartial0 turns into message bit 0x1.
        return ((bitField0_ & 0x00000040) != 0);
      }
      /**
       * <code>.google.testing.platform.core.telemetry.proto.Diagnostics diagnostics = 7;</code>
       * @return The diagnostics.
       */
      public DiagnosticsProto.Diagnostics getDiagnostics() {
        // Reads whichever holder is active, with the default standing in for an unset plain field.
        if (diagnosticsBuilder_ == null) {
          return diagnostics_ == null ? DiagnosticsProto.Diagnostics.getDefaultInstance() : diagnostics_;
        } else {
          return diagnosticsBuilder_.getMessage();
        }
      }
      /**
       * <code>.google.testing.platform.core.telemetry.proto.Diagnostics diagnostics = 7;</code>
       */
      public Builder setDiagnostics(DiagnosticsProto.Diagnostics value) {
        // On the plain path null is refused before it can be stored. Either way the field is
        // marked present, even for an empty Diagnostics.
        if (diagnosticsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          diagnostics_ = value;
        } else {
          diagnosticsBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.core.telemetry.proto.Diagnostics diagnostics = 7;</code>
       */
      public Builder setDiagnostics(
          DiagnosticsProto.Diagnostics.Builder builderForValue) {
        if (diagnosticsBuilder_ == null) {
          // builderForValue is built at once, so its later edits are not seen.
          diagnostics_ = builderForValue.build();
        } else {
          diagnosticsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.core.telemetry.proto.Diagnostics diagnostics = 7;</code>
       */
      public Builder mergeDiagnostics(DiagnosticsProto.Diagnostics value) {
        // Merges into the nested builder if one exists. A present, non-default plain value is
        // first moved into a nested builder by getDiagnosticsBuilder. Otherwise value replaces the
        // field, since merging into nothing gives value.
        if (diagnosticsBuilder_ == null) {
          if (((bitField0_ & 0x00000040) != 0) &&
            diagnostics_ != null &&
            diagnostics_ != DiagnosticsProto.Diagnostics.getDefaultInstance()) {
            getDiagnosticsBuilder().mergeFrom(value);
          } else {
            diagnostics_ = value;
          }
        } else {
          diagnosticsBuilder_.mergeFrom(value);
        }
        // The bit is raised here only after the plain replacement path. The other plain-field path
        // raised it inside getDiagnosticsBuilder.
        if (diagnostics_ != null) {
          bitField0_ |= 0x00000040;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.google.testing.platform.core.telemetry.proto.Diagnostics diagnostics = 7;</code>
       */
      public Builder clearDiagnostics() {
        // Clears the bit, the plain value and any nested builder, so hasDiagnostics turns false.
        bitField0_ = (bitField0_ & ~0x00000040);
        diagnostics_ = null;
        if (diagnosticsBuilder_ != null) {
          diagnosticsBuilder_.dispose();
          diagnosticsBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.core.telemetry.proto.Diagnostics diagnostics = 7;</code>
       */
      public DiagnosticsProto.Diagnostics.Builder getDiagnosticsBuilder() {
        // Marks diagnostics present as soon as the mutable builder is requested, even without
        // edits.
        bitField0_ |= 0x00000040;
        onChanged();
        return getDiagnosticsFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.testing.platform.core.telemetry.proto.Diagnostics diagnostics = 7;</code>
       */
      public DiagnosticsProto.DiagnosticsOrBuilder getDiagnosticsOrBuilder() {
        // Prefers the live nested builder so unbuilt edits are visible.
        if (diagnosticsBuilder_ != null) {
          return diagnosticsBuilder_.getMessageOrBuilder();
        } else {
          return diagnostics_ == null ?
              DiagnosticsProto.Diagnostics.getDefaultInstance() : diagnostics_;
        }
      }
      /**
       * <code>.google.testing.platform.core.telemetry.proto.Diagnostics diagnostics = 7;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          DiagnosticsProto.Diagnostics, DiagnosticsProto.Diagnostics.Builder, DiagnosticsProto.DiagnosticsOrBuilder>
          getDiagnosticsFieldBuilder() {
        // On first use, moves the current value, or the default, into a SingleFieldBuilderV3 whose
        // parent is this builder, then nulls the plain field so only one holder remains.
        if (diagnosticsBuilder_ == null) {
          diagnosticsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              DiagnosticsProto.Diagnostics, DiagnosticsProto.Diagnostics.Builder, DiagnosticsProto.DiagnosticsOrBuilder>(
                  getDiagnostics(),
                  getParentForChildren(),
                  isClean());
          diagnostics_ = null;
        }
        return diagnosticsBuilder_;
      }

      /**
       * Plain holder for features, replaced by featuresBuilder_ once that exists.
       */
      private PlatformFeaturesProto.PlatformFeatures features_;
      private com.google.protobuf.SingleFieldBuilderV3<
          PlatformFeaturesProto.PlatformFeatures, PlatformFeaturesProto.PlatformFeatures.Builder, PlatformFeaturesProto.PlatformFeaturesOrBuilder> featuresBuilder_;
      /**
       * <code>.google.testing.platform.proto.api.config.PlatformFeatures features = 8;</code>
       * @return Whether the features field is set.
       */
      public boolean hasFeatures() {
        // Presence is read from builder bit 0x80.
        return ((bitField0_ & 0x00000080) != 0);
      }
      /**
       * <code>.google.testing.platform.proto.api.config.PlatformFeatures features = 8;</code>
       * @return The features.
       */
      public PlatformFeaturesProto.PlatformFeatures getFeatures() {
        if (featuresBuilder_ == null) {
          return features_ == null ? PlatformFeaturesProto.PlatformFeatures.getDefaultInstance() : features_;
        } else {
          return featuresBuilder_.getMessage();
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.config.PlatformFeatures features = 8;</code>
       */
      public Builder setFeatures(PlatformFeaturesProto.PlatformFeatures value) {
        // Stores value, refusing null on the plain path, and marks features present.
        if (featuresBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          features_ = value;
        } else {
          featuresBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.PlatformFeatures features = 8;</code>
       */
      public Builder setFeatures(
          PlatformFeaturesProto.PlatformFeatures.Builder builderForValue) {
        if (featuresBuilder_ == null) {
          features_ = builderForValue.build();
        } else {
          featuresBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.PlatformFeatures features = 8;</code>
       */
      public Builder mergeFeatures(PlatformFeaturesProto.PlatformFeatures value) {
        // Merges into an existing nested builder or into a present, non-default value; otherwise
        // it replaces the field.
        if (featuresBuilder_ == null) {
          if (((bitField0_ & 0x00000080) != 0) &&
            features_ != null &&
            features_ != PlatformFeaturesProto.PlatformFeatures.getDefaultInstance()) {
            getFeaturesBuilder().mergeFrom(value);
          } else {
            features_ = value;
          }
        } else {
          featuresBuilder_.mergeFrom(value);
        }
        // Only the replacement path leaves features_ non-null, so the bit is raised here only in
        // that case.
        if (features_ != null) {
          bitField0_ |= 0x00000080;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.PlatformFeatures features = 8;</code>
       */
      public Builder clearFeatures() {
        // Drops the bit, the value and any nested builder for features.
        bitField0_ = (bitField0_ & ~0x00000080);
        features_ = null;
        if (featuresBuilder_ != null) {
          featuresBuilder_.dispose();
          featuresBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.PlatformFeatures features = 8;</code>
       */
      public PlatformFeaturesProto.PlatformFeatures.Builder getFeaturesBuilder() {
        // Requesting the builder marks features present immediately.
        bitField0_ |= 0x00000080;
        onChanged();
        return getFeaturesFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.testing.platform.proto.api.config.PlatformFeatures features = 8;</code>
       */
      public PlatformFeaturesProto.PlatformFeaturesOrBuilder getFeaturesOrBuilder() {
        if (featuresBuilder_ != null) {
          return featuresBuilder_.getMessageOrBuilder();
        } else {
          return features_ == null ?
              PlatformFeaturesProto.PlatformFeatures.getDefaultInstance() : features_;
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.config.PlatformFeatures features = 8;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          PlatformFeaturesProto.PlatformFeatures, PlatformFeaturesProto.PlatformFeatures.Builder, PlatformFeaturesProto.PlatformFeaturesOrBuilder>
          getFeaturesFieldBuilder() {
        // Moves the current features value, or the default, into a lazily created field builder
        // and nulls features_.
        if (featuresBuilder_ == null) {
          featuresBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              PlatformFeaturesProto.PlatformFeatures, PlatformFeaturesProto.PlatformFeatures.Builder, PlatformFeaturesProto.PlatformFeaturesOrBuilder>(
                  getFeatures(),
                  getParentForChildren(),
                  isClean());
          features_ = null;
        }
        return featuresBuilder_;
      }

      /**
       * Plain holder for the nested Services message, replaced by servicesBuilder_ once that
       * exists.
       */
      private RunnerConfigProto.Services services_;
      private com.google.protobuf.SingleFieldBuilderV3<
          RunnerConfigProto.Services, RunnerConfigProto.Services.Builder, RunnerConfigProto.ServicesOrBuilder> servicesBuilder_;
      /**
       * <code>.google.testing.platform.proto.api.config.Services services = 10;</code>
       * @return Whether the services field is set.
       */
      public boolean hasServices() {
        // Presence is read from builder bit 0x100, which becomes message bit 0x4.
        return ((bitField0_ & 0x00000100) != 0);
      }
      /**
       * <code>.google.testing.platform.proto.api.config.Services services = 10;</code>
       * @return The services.
       */
      public RunnerConfigProto.Services getServices() {
        if (servicesBuilder_ == null) {
          return services_ == null ? RunnerConfigProto.Services.getDefaultInstance() : services_;
        } else {
          return servicesBuilder_.getMessage();
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.config.Services services = 10;</code>
       */
      public Builder setServices(RunnerConfigProto.Services value) {
        // Stores value, refusing null on the plain path, and marks services present.
        if (servicesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          services_ = value;
        } else {
          servicesBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.Services services = 10;</code>
       */
      public Builder setServices(
          RunnerConfigProto.Services.Builder builderForValue) {
        if (servicesBuilder_ == null) {
          services_ = builderForValue.build();
        } else {
          servicesBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.Services services = 10;</code>
       */
      public Builder mergeServices(RunnerConfigProto.Services value) {
        // Merges into an existing nested builder or into a present, non-default value. Merging
        // Services combines port_picker values as Services.Builder.mergeFrom does.
        if (servicesBuilder_ == null) {
          if (((bitField0_ & 0x00000100) != 0) &&
            services_ != null &&
            services_ != RunnerConfigProto.Services.getDefaultInstance()) {
            getServicesBuilder().mergeFrom(value);
          } else {
            services_ = value;
          }
        } else {
          servicesBuilder_.mergeFrom(value);
        }
        // The bit is raised here only when the value stayed in the plain field.
        if (services_ != null) {
          bitField0_ |= 0x00000100;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.Services services = 10;</code>
       */
      public Builder clearServices() {
        // Drops the bit, the value and any nested builder for services.
        bitField0_ = (bitField0_ & ~0x00000100);
        services_ = null;
        if (servicesBuilder_ != null) {
          servicesBuilder_.dispose();
          servicesBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.Services services = 10;</code>
       */
      public RunnerConfigProto.Services.Builder getServicesBuilder() {
        // Marks services present and returns a Services.Builder whose changes propagate to this
        // builder as its parent.
        bitField0_ |= 0x00000100;
        onChanged();
        return getServicesFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.testing.platform.proto.api.config.Services services = 10;</code>
       */
      public RunnerConfigProto.ServicesOrBuilder getServicesOrBuilder() {
        if (servicesBuilder_ != null) {
          return servicesBuilder_.getMessageOrBuilder();
        } else {
          return services_ == null ?
              RunnerConfigProto.Services.getDefaultInstance() : services_;
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.config.Services services = 10;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          RunnerConfigProto.Services, RunnerConfigProto.Services.Builder, RunnerConfigProto.ServicesOrBuilder>
          getServicesFieldBuilder() {
        // Moves the current services value, or the default, into a lazily created field builder
        // and nulls services_.
        if (servicesBuilder_ == null) {
          servicesBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              RunnerConfigProto.Services, RunnerConfigProto.Services.Builder, RunnerConfigProto.ServicesOrBuilder>(
                  getServices(),
                  getParentForChildren(),
                  isClean());
          services_ = null;
        }
        return servicesBuilder_;
      }

      /**
       * Plain holder for error_config, replaced by errorConfigBuilder_ once that exists.
       */
      private ErrorConfigProto.ErrorConfig errorConfig_;
      private com.google.protobuf.SingleFieldBuilderV3<
          ErrorConfigProto.ErrorConfig, ErrorConfigProto.ErrorConfig.Builder, ErrorConfigProto.ErrorConfigOrBuilder> errorConfigBuilder_;
      /**
       * <code>.google.testing.platform.proto.api.config.ErrorConfig error_config = 9;</code>
       * @return Whether the errorConfig field is set.
       */
      public boolean hasErrorConfig() {
        // Presence is read from builder bit 0x200, which becomes message bit 0x8.
        return ((bitField0_ & 0x00000200) != 0);
      }
      /**
       * <code>.google.testing.platform.proto.api.config.ErrorConfig error_config = 9;</code>
       * @return The errorConfig.
       */
      public ErrorConfigProto.ErrorConfig getErrorConfig() {
        if (errorConfigBuilder_ == null) {
          return errorConfig_ == null ? ErrorConfigProto.ErrorConfig.getDefaultInstance() : errorConfig_;
        } else {
          return errorConfigBuilder_.getMessage();
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.config.ErrorConfig error_config = 9;</code>
       */
      public Builder setErrorConfig(ErrorConfigProto.ErrorConfig value) {
        // Stores value, refusing null on the plain path, and marks error_config present.
        if (errorConfigBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          errorConfig_ = value;
        } else {
          errorConfigBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.ErrorConfig error_config = 9;</code>
       */
      public Builder setErrorConfig(
          ErrorConfigProto.ErrorConfig.Builder builderForValue) {
        if (errorConfigBuilder_ == null) {
          errorConfig_ = builderForValue.build();
        } else {
          errorConfigBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.ErrorConfig error_config = 9;</code>
       */
      public Builder mergeErrorConfig(ErrorConfigProto.ErrorConfig value) {
        // Merges into an existing nested builder or into a present, non-default value; otherwise
        // it replaces the field.
        if (errorConfigBuilder_ == null) {
          if (((bitField0_ & 0x00000200) != 0) &&
            errorConfig_ != null &&
            errorConfig_ != ErrorConfigProto.ErrorConfig.getDefaultInstance()) {
            getErrorConfigBuilder().mergeFrom(value);
          } else {
            errorConfig_ = value;
          }
        } else {
          errorConfigBuilder_.mergeFrom(value);
        }
        // The bit is raised here only after the plain replacement path.
        if (errorConfig_ != null) {
          bitField0_ |= 0x00000200;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.ErrorConfig error_config = 9;</code>
       */
      public Builder clearErrorConfig() {
        // Drops the bit, the value and any nested builder for error_config.
        bitField0_ = (bitField0_ & ~0x00000200);
        errorConfig_ = null;
        if (errorConfigBuilder_ != null) {
          errorConfigBuilder_.dispose();
          errorConfigBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.ErrorConfig error_config = 9;</code>
       */
      public ErrorConfigProto.ErrorConfig.Builder getErrorConfigBuilder() {
        // Requesting the builder marks error_config present immediately.
        bitField0_ |= 0x00000200;
        onChanged();
        return getErrorConfigFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.testing.platform.proto.api.config.ErrorConfig error_config = 9;</code>
       */
      public ErrorConfigProto.ErrorConfigOrBuilder getErrorConfigOrBuilder() {
        if (errorConfigBuilder_ != null) {
          return errorConfigBuilder_.getMessageOrBuilder();
        } else {
          return errorConfig_ == null ?
              ErrorConfigProto.ErrorConfig.getDefaultInstance() : errorConfig_;
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.config.ErrorConfig error_config = 9;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          ErrorConfigProto.ErrorConfig, ErrorConfigProto.ErrorConfig.Builder, ErrorConfigProto.ErrorConfigOrBuilder>
          getErrorConfigFieldBuilder() {
        // Moves the current error_config, or the default, into a lazily created field builder and
        // nulls errorConfig_.
        if (errorConfigBuilder_ == null) {
          errorConfigBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              ErrorConfigProto.ErrorConfig, ErrorConfigProto.ErrorConfig.Builder, ErrorConfigProto.ErrorConfigOrBuilder>(
                  getErrorConfig(),
                  getParentForChildren(),
                  isClean());
          errorConfig_ = null;
        }
        return errorConfigBuilder_;
      }

      /**
       * Plain holder for cancellation_config, replaced by cancellationConfigBuilder_ once that
       * exists.
       */
      private CancellationConfigProto.CancellationConfig cancellationConfig_;
      private com.google.protobuf.SingleFieldBuilderV3<
          CancellationConfigProto.CancellationConfig, CancellationConfigProto.CancellationConfig.Builder, CancellationConfigProto.CancellationConfigOrBuilder> cancellationConfigBuilder_;
      /**
       * <code>.google.testing.platform.proto.api.config.CancellationConfig cancellation_config = 11;</code>
       * @return Whether the cancellationConfig field is set.
       */
      public boolean hasCancellationConfig() {
        // Presence is read from builder bit 0x400, which becomes message bit 0x10.
        return ((bitField0_ & 0x00000400) != 0);
      }
      /**
       * <code>.google.testing.platform.proto.api.config.CancellationConfig cancellation_config = 11;</code>
       * @return The cancellationConfig.
       */
      public CancellationConfigProto.CancellationConfig getCancellationConfig() {
        if (cancellationConfigBuilder_ == null) {
          return cancellationConfig_ == null ? CancellationConfigProto.CancellationConfig.getDefaultInstance() : cancellationConfig_;
        } else {
          return cancellationConfigBuilder_.getMessage();
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.config.CancellationConfig cancellation_config = 11;</code>
       */
      public Builder setCancellationConfig(CancellationConfigProto.CancellationConfig value) {
        // Stores value, refusing null on the plain path, and marks cancellation_config present.
        if (cancellationConfigBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          cancellationConfig_ = value;
        } else {
          cancellationConfigBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.CancellationConfig cancellation_config = 11;</code>
       */
      public Builder setCancellationConfig(
          CancellationConfigProto.CancellationConfig.Builder builderForValue) {
        if (cancellationConfigBuilder_ == null) {
          cancellationConfig_ = builderForValue.build();
        } else {
          cancellationConfigBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.CancellationConfig cancellation_config = 11;</code>
       */
      public Builder mergeCancellationConfig(CancellationConfigProto.CancellationConfig value) {
        // Merges into an existing nested builder or into a present, non-default value; otherwise
        // it replaces the field.
        if (cancellationConfigBuilder_ == null) {
          if (((bitField0_ & 0x00000400) != 0) &&
            cancellationConfig_ != null &&
            cancellationConfig_ != CancellationConfigProto.CancellationConfig.getDefaultInstance()) {
            getCancellationConfigBuilder().mergeFrom(value);
          } else {
            cancellationConfig_ = value;
          }
        } else {
          cancellationConfigBuilder_.mergeFrom(value);
        }
        // The bit is raised here only when the value stayed in the plain field.
        if (cancellationConfig_ != null) {
          bitField0_ |= 0x00000400;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.CancellationConfig cancellation_config = 11;</code>
       */
      public Builder clearCancellationConfig() {
        // Drops the bit, the value and any nested builder for cancellation_config.
        bitField0_ = (bitField0_ & ~0x00000400);
        cancellationConfig_ = null;
        if (cancellationConfigBuilder_ != null) {
          cancellationConfigBuilder_.dispose();
          cancellationConfigBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.CancellationConfig cancellation_config = 11;</code>
       */
      public CancellationConfigProto.CancellationConfig.Builder getCancellationConfigBuilder() {
        // Requesting the builder marks cancellation_config present immediately.
        bitField0_ |= 0x00000400;
        onChanged();
        return getCancellationConfigFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.testing.platform.proto.api.config.CancellationConfig cancellation_config = 11;</code>
       */
      public CancellationConfigProto.CancellationConfigOrBuilder getCancellationConfigOrBuilder() {
        if (cancellationConfigBuilder_ != null) {
          return cancellationConfigBuilder_.getMessageOrBuilder();
        } else {
          return cancellationConfig_ == null ?
              CancellationConfigProto.CancellationConfig.getDefaultInstance() : cancellationConfig_;
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.config.CancellationConfig cancellation_config = 11;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          CancellationConfigProto.CancellationConfig, CancellationConfigProto.CancellationConfig.Builder, CancellationConfigProto.CancellationConfigOrBuilder>
          getCancellationConfigFieldBuilder() {
        // Moves the current cancellation_config, or the default, into a lazily created field
        // builder and nulls the plain field.
        if (cancellationConfigBuilder_ == null) {
          cancellationConfigBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              CancellationConfigProto.CancellationConfig, CancellationConfigProto.CancellationConfig.Builder, CancellationConfigProto.CancellationConfigOrBuilder>(
                  getCancellationConfig(),
                  getParentForChildren(),
                  isClean());
          cancellationConfig_ = null;
        }
        return cancellationConfigBuilder_;
      }
      /**
       * Both unknown-field overrides narrow the return type and defer to the superclass.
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


      // @@protoc_insertion_point(builder_scope:google.testing.platform.proto.api.config.RunnerConfig)
    }

    // @@protoc_insertion_point(class_scope:google.testing.platform.proto.api.config.RunnerConfig)
    private static final RunnerConfigProto.RunnerConfig DEFAULT_INSTANCE;
    static {
      // The shared default has empty lists, no executor and every singular field unset. Getters
      // return defaults like it in place of null, and merges compare against it by identity.
      DEFAULT_INSTANCE = new RunnerConfigProto.RunnerConfig();
    }

    public static RunnerConfigProto.RunnerConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<RunnerConfig>
        PARSER = new com.google.protobuf.AbstractParser<RunnerConfig>() {
      @java.lang.Override
      public RunnerConfig parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Always parses into a fresh builder, so a failed parse can still attach whatever was
        // read.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Attaches the partial message, so callers can inspect the fields read before the error.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          // Converts a missing-required-field failure into the common
          // InvalidProtocolBufferException type.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          // Wraps any other IOException, again carrying the partial message.
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial leaves the initialization check to the Parser methods that call
        // parsePartialFrom.
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<RunnerConfig> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<RunnerConfig> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public RunnerConfigProto.RunnerConfig getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Descriptor and accessor table for RunnerConfig. Both are assigned once in the static block
   * below and read by the nested classes.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_google_testing_platform_proto_api_config_RunnerConfig_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_google_testing_platform_proto_api_config_RunnerConfig_fieldAccessorTable;
  /**
   * Descriptor and accessor table for Services, assigned in the same static block.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_google_testing_platform_proto_api_config_Services_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_google_testing_platform_proto_api_config_Services_fieldAccessorTable;

  /**
   * Returns the file-level descriptor built in the static block. Other files that import this one
   * pass it as a dependency.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized description of the .proto file, split over several string literals. It is handed
    // unchanged to the protobuf library together with the descriptors of the files it imports.
    java.lang.String[] descriptorData = {
      "\n$proto/api/config/runner_config.proto\022" +
      "(google.testing.platform.proto.api.config" +
      "\032Gjava/com/google/testing/platform/core/" +
      "telemetry/proto/diagnostics.proto\032*proto" +
      "/api/config/cancellation_config.proto\032\035p" +
      "roto/api/config/device.proto\032#proto/api/" +
      "config/error_config.proto\032\037proto/api/con" +
      "fig/executor.proto\032\036proto/api/config/fix" +
      "ture.proto\032(proto/api/config/platform_fe" +
      "atures.proto\032\036proto/api/core/extension.p" +
      "roto\"\256\007\n\014RunnerConfig\022@\n\006device\030\001 \003(\0132" +
      "0.google.testing.platform.proto.api.conf" +
      "ig.Device\022K\n\014test_fixture\030\002 \003(\01325.google" +
      ".testing.platform.proto.api.config.TestF" +
      "ixture\022O\n\024test_result_listener\030\003 \003(\01321.g" +
      "oogle.testing.platform.proto.api.core.Ex" +
      "tension\022`\n\026single_device_executor\030\004 \001(\0132" +
      ">.google.testing.platform.proto.api.conf" +
      "ig.SingleDeviceExecutorH\000\022^\n\025multi_devic" +
      "e_executor\030\005 \001(\0132=.google.testing.platfo" +
      "rm.proto.api.config.MultiDeviceExecutorH" +
      "\000\022d\n\030parallel_device_executor\030\006 \001(\0132@.go" +
      "ogle.testing.platform.proto.api.config.P" +
      "arallelDeviceExecutorH\000\022N\n\013diagnostics\030\007" +
      " \001(\01329.google.testing.platform.core.tele" +
      "metry.proto.Diagnostics\022L\n\010features\030\010 \001(" +
      "\0132:.google.testing.platform.proto.api.co" +
      "nfig.PlatformFeatures\022D\n\010services\030\n \001(\0132" +
      "2.google.testing.platform.proto.api.conf" +
      "ig.Services\022K\n\014error_config\030\t \001(\01325.googl" +
      "e.testing.platform.proto.api.config.Erro" +
      "rConfig\022Y\n\023cancellation_config\030\013 \001(\0132<.g" +
      "oogle.testing.platform.proto.api.config." +
      "CancellationConfigB\n\n\010executor\"R\n\010Servic" +
      "es\022F\n\013port_picker\030\001 \001(\01321.google.testing" +
      ".platform.proto.api.core.ExtensionBA\n," +
      "com.google.testing.platform.proto.api.co" +
      "nfigB\021RunnerConfigProtob\006proto3"
    };
    // internalBuildGeneratedFileFrom parses descriptorData and resolves its references to Device,
    // TestFixture, Extension and the other imported types against the eight dependency descriptors
    // listed here.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.testing.platform.core.telemetry.proto.DiagnosticsProto.getDescriptor(),
          CancellationConfigProto.getDescriptor(),
          DeviceProto.getDescriptor(),
          ErrorConfigProto.getDescriptor(),
          ExecutorProto.getDescriptor(),
          FixtureProto.getDescriptor(),
          PlatformFeaturesProto.getDescriptor(),
          ExtensionProto.getDescriptor(),
        });
    // Message type index 0 is RunnerConfig and index 1 is Services. Swapping the indexes would
    // bind each class to the other's descriptor.
    internal_static_google_testing_platform_proto_api_config_RunnerConfig_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names must follow the descriptor's field order, with the oneof name Executor last. The
    // table uses them to find methods such as getDevice and hasDiagnostics by reflection.
    internal_static_google_testing_platform_proto_api_config_RunnerConfig_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_google_testing_platform_proto_api_config_RunnerConfig_descriptor,
        new java.lang.String[] { "Device", "TestFixture", "TestResultListener", "SingleDeviceExecutor", "MultiDeviceExecutor", "ParallelDeviceExecutor", "Diagnostics", "Features", "Services", "ErrorConfig", "CancellationConfig", "Executor", });
    // Services is message type index 1, looked up only after the file descriptor above has been
    // built.
    internal_static_google_testing_platform_proto_api_config_Services_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // A single name, PortPicker, matches Services' only field and its accessor methods.
    internal_static_google_testing_platform_proto_api_config_Services_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_google_testing_platform_proto_api_config_Services_descriptor,
        new java.lang.String[] { "PortPicker", });
    // The results are discarded. These calls only make sure each imported descriptor class has
    // finished its own static initialization.
    com.google.testing.platform.core.telemetry.proto.DiagnosticsProto.getDescriptor();
    CancellationConfigProto.getDescriptor();
    DeviceProto.getDescriptor();
    ErrorConfigProto.getDescriptor();
    ExecutorProto.getDescriptor();
    FixtureProto.getDescriptor();
    PlatformFeaturesProto.getDescriptor();
    ExtensionProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
