/*
 * Holds eight float beauty levels in a protobuf message, BeautyLevels, and converts it to and from
 * the protobuf wire format. The outer class builds one file descriptor from an embedded serialized
 * schema, takes its first message type, and pairs it with a field accessor table so library
 * reflection can reach the eight fields. Messages are made through Builder or read by the static
 * PARSER, whose parse constructor fills the fields tag by tag, while writeTo and getSerializedSize
 * emit only nonzero levels. Message and Builder share the BeautyLevelsOrBuilder getters, and
 * DEFAULT_INSTANCE, with all levels zero, is the common starting point for builders.
 */
package beauty.settings;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

/**
 *
 * 美颜参数
 *
 */
public final class BeautyParams {

  /**
   * Serialized schema turned into a descriptor with no dependencies; it must stay the first static
   * field, because descriptor and fieldAccessorTable below read it during class initialization in
   * textual order and would get null if it came later.
   */
  public static Descriptors.FileDescriptor fileDescriptor =
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {
      "\n\023beauty_params.proto\022\017beauty.settings\"\316" +
      "\001\n\014BeautyLevels\022\023\n\013WhitenLevel\030\001 \001(\002\022\021\n\t" +
      "BlurLevel\030\002 \001(\002\022\020\n\010RedLevel\030\003 \001(\002\022\024\n\014Sha" +
      "rpenLevel\030\004 \001(\002\022\026\n\016EyeBrightLevel\030\005 \001(\002\022" +
      "\030\n\020ToothWhitenLevel\030\006 \001(\002\022\030\n\020PouchReduce" +
      "Level\030\007 \001(\002\022\"\n\032NasolabialFoldsReduceLeve" +
      "l\030\010 \001(\002B\037\n\017beauty.settingsB\014BeautyParams" +
      "b\006proto3"
      }, new Descriptors.FileDescriptor[] {
      });
  /**
   * Index 0 takes the first message type declared in that schema; BeautyLevels and its Builder
   * both return this object from getDescriptor and getDescriptorForType.
   */
  public static final Descriptors.Descriptor descriptor =
    (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(0);
  /**
   * The names in this array are matched to accessor methods by name when
   * ensureFieldAccessorsInitialized runs, so each entry must keep its position and match a getter
   * and setter pair such as getWhitenLevel and setWhitenLevel, or reflective access to that field
   * fails.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
      fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      descriptor,
      new String[] { "WhitenLevel", "BlurLevel", "RedLevel", "SharpenLevel", "EyeBrightLevel", "ToothWhitenLevel", "PouchReduceLevel", "NasolabialFoldsReduceLevel", });

  /**
   * Message holding the eight levels; a level of zero is the same as absent, because writeTo skips
   * it and parsing leaves it at zero when its tag never appears.
   */
  public static final class BeautyLevels extends
      GeneratedMessageV3
  implements BeautyLevelsOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use BeautyLevels.newBuilder() to construct.
    public BeautyLevels(GeneratedMessageV3.Builder<?> builder) {
      // Used by Builder.buildPartial, which copies the level fields in after this call; the
      // superclass takes the builder's unknown fields.
      super(builder);
    }
      /**
       * Leaves every level at zero; DEFAULT_INSTANCE and the parse constructor both start from
       * this state.
       */
      public BeautyLevels() {
      }

    /**
     * Returns a new empty message with all levels zero; the parameter only selects this overload
     * for the library.
     */
    @Override
    public Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new BeautyLevels();
    }

    /**
     * Holds tags the parse loop did not match, so they are written back out by writeTo and
     * compared in equals.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
      /**
       * Reads tags until input ends or parseUnknownField meets an end-group tag and returns false.
       * Each tag is field number times 8 plus wire type, with type 5 for a 32-bit float, so field
       * 1 arrives as 13 and field 8 as 69. A field that appears twice is overwritten, so the last
       * value read wins.
       */
      public BeautyLevels(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any input is consumed.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at end of input, which ends the loop normally.
              case 0:
                done = true;
                break;
              // Case order does not matter in a Java switch; this default runs only for tags not
              // listed below, including a known field number sent with another wire type, e.g.
              // field 1 as a varint gives tag 8 and is kept as an unknown field instead of landing
              // in whitenLevel.
              default: {
                if (!parseUnknownField(input, unknownFields,
                    extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              // Example: 13 is 1 * 8 + 5, field 1 with the 32-bit wire type; readFloat then
              // consumes four little-endian bytes.
              case 13: {

                whitenLevel = input.readFloat();
                break;
              }
              // 21 is 2 * 8 + 5; each later case adds 8 for the next field number, up to 69 for
              // field 8.
              case 21: {

                blurLevel = input.readFloat();
                break;
              }
              case 29: {

                redLevel = input.readFloat();
                break;
              }
              case 37: {

                sharpenLevel = input.readFloat();
                break;
              }
              case 45: {

                eyeBrightLevel = input.readFloat();
                break;
              }
              case 53: {

                toothWhitenLevel = input.readFloat();
                break;
              }
              case 61: {

                pouchReduceLevel = input.readFloat();
                break;
              }
              case 69: {

                nasolabialFoldsReduceLevel = input.readFloat();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Attaching this partly filled message lets callers such as Builder.mergeFrom keep the
          // fields read before the failure.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          // Other I/O errors are wrapped so the constructor throws one exception type, still
          // carrying the partial message.
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
          // Runs on success and failure alike, so the unfinished message attached to an exception
          // already has its unknown fields set.
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
    /**
     * Static, so the schema is reachable without an instance; it is the same object as the outer
     * descriptor field.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return BeautyParams.getMessageDescriptor();
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the reflective accessors to this class and Builder on first use; later calls get the
      // already initialized table back.
      return BeautyParams.getFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              BeautyLevels.class, Builder.class);
    }

    /**
     * These field numbers match the tags read in the parse constructor and the numbers passed to
     * writeFloat, and hashCode mixes them in as well.
     */
    public static final int WHITENLEVEL_FIELD_NUMBER = 1;
      /**
       * Zero means unset: writeTo and getSerializedSize skip it and mergeFromMessage will not copy
       * it onto a builder.
       */
      public float whitenLevel;
    /**
     * <pre>
     *美白级别
     * </pre>
     *
     * <code>float WhitenLevel = 1;</code>
     * @return The whitenLevel.
     */
    @Override
    public float getWhitenLevel() {
      return whitenLevel;
    }

    public static final int BLURLEVEL_FIELD_NUMBER = 2;
      public float blurLevel;
    /**
     * <pre>
     *磨皮级别
     * </pre>
     *
     * <code>float BlurLevel = 2;</code>
     * @return The blurLevel.
     */
    @Override
    public float getBlurLevel() {
      return blurLevel;
    }

    public static final int REDLEVEL_FIELD_NUMBER = 3;
      public float redLevel;
    /**
     * <pre>
     *红润级别
     * </pre>
     *
     * <code>float RedLevel = 3;</code>
     * @return The redLevel.
     */
    @Override
    public float getRedLevel() {
      return redLevel;
    }

    public static final int SHARPENLEVEL_FIELD_NUMBER = 4;
      public float sharpenLevel;
    /**
     * <pre>
     *锐化级别
     * </pre>
     *
     * <code>float SharpenLevel = 4;</code>
     * @return The sharpenLevel.
     */
    @Override
    public float getSharpenLevel() {
      return sharpenLevel;
    }

    public static final int EYEBRIGHTLEVEL_FIELD_NUMBER = 5;
      public float eyeBrightLevel;
    /**
     * <pre>
     *亮眼级别
     * </pre>
     *
     * <code>float EyeBrightLevel = 5;</code>
     * @return The eyeBrightLevel.
     */
    @Override
    public float getEyeBrightLevel() {
      return eyeBrightLevel;
    }

    public static final int TOOTHWHITENLEVEL_FIELD_NUMBER = 6;
      public float toothWhitenLevel;
    /**
     * <pre>
     *美牙级别
     * </pre>
     *
     * <code>float ToothWhitenLevel = 6;</code>
     * @return The toothWhitenLevel.
     */
    @Override
    public float getToothWhitenLevel() {
      return toothWhitenLevel;
    }

    public static final int POUCHREDUCELEVEL_FIELD_NUMBER = 7;
      public float pouchReduceLevel;
    /**
     * <pre>
     *去眼袋级别
     * </pre>
     *
     * <code>float PouchReduceLevel = 7;</code>
     * @return The pouchReduceLevel.
     */
    @Override
    public float getPouchReduceLevel() {
      return pouchReduceLevel;
    }

    public static final int NASOLABIALFOLDSREDUCELEVEL_FIELD_NUMBER = 8;
      public float nasolabialFoldsReduceLevel;
    /**
     * <pre>
     *去法令纹级别
     * </pre>
     *
     * <code>float NasolabialFoldsReduceLevel = 8;</code>
     * @return The nasolabialFoldsReduceLevel.
     */
    @Override
    public float getNasolabialFoldsReduceLevel() {
      return nasolabialFoldsReduceLevel;
    }

    /**
     * -1 means not yet checked, 1 means initialized, 0 means not initialized.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field needs checking, so the first call stores 1 and later calls answer from the cache.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending field number, each only when nonzero, then the unknown fields;
     * -0.0F compares equal to 0F and is skipped too, while NaN is not equal to zero and is
     * written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (whitenLevel != 0F) {
        output.writeFloat(1, whitenLevel);
      }
      if (blurLevel != 0F) {
        output.writeFloat(2, blurLevel);
      }
      if (redLevel != 0F) {
        output.writeFloat(3, redLevel);
      }
      if (sharpenLevel != 0F) {
        output.writeFloat(4, sharpenLevel);
      }
      if (eyeBrightLevel != 0F) {
        output.writeFloat(5, eyeBrightLevel);
      }
      if (toothWhitenLevel != 0F) {
        output.writeFloat(6, toothWhitenLevel);
      }
      if (pouchReduceLevel != 0F) {
        output.writeFloat(7, pouchReduceLevel);
      }
      if (nasolabialFoldsReduceLevel != 0F) {
        output.writeFloat(8, nasolabialFoldsReduceLevel);
      }
      // Unknown fields go last, so data the parser did not recognise is carried through unchanged.
      unknownFields.writeTo(output);
    }

    /**
     * Each nonzero level costs five bytes: one tag byte, since field numbers up to 15 fit in one
     * byte together with the wire type, plus four for the float. Example: whitenLevel 0.5 and
     * blurLevel 0.3 with no unknown fields give 10.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      // -1 marks a size not yet computed; once stored, later calls return it without rereading the
      // fields.
      if (size != -1) return size;

      size = 0;
      if (whitenLevel != 0F) {
        size += CodedOutputStream
          .computeFloatSize(1, whitenLevel);
      }
      if (blurLevel != 0F) {
        size += CodedOutputStream
          .computeFloatSize(2, blurLevel);
      }
      if (redLevel != 0F) {
        size += CodedOutputStream
          .computeFloatSize(3, redLevel);
      }
      if (sharpenLevel != 0F) {
        size += CodedOutputStream
          .computeFloatSize(4, sharpenLevel);
      }
      if (eyeBrightLevel != 0F) {
        size += CodedOutputStream
          .computeFloatSize(5, eyeBrightLevel);
      }
      if (toothWhitenLevel != 0F) {
        size += CodedOutputStream
          .computeFloatSize(6, toothWhitenLevel);
      }
      if (pouchReduceLevel != 0F) {
        size += CodedOutputStream
          .computeFloatSize(7, pouchReduceLevel);
      }
      if (nasolabialFoldsReduceLevel != 0F) {
        size += CodedOutputStream
          .computeFloatSize(8, nasolabialFoldsReduceLevel);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares levels by bit pattern through floatToIntBits, so two NaN levels count as equal
     * while 0.0 and -0.0 do not; unknown fields must match as well.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof BeautyLevels)) {
        // Objects of any other type fall back to the superclass comparison.
        return super.equals(obj);
      }
      BeautyLevels other = (BeautyLevels) obj;

      if (Float.floatToIntBits(getWhitenLevel())
          != Float.floatToIntBits(
              other.getWhitenLevel())) return false;
      if (Float.floatToIntBits(getBlurLevel())
          != Float.floatToIntBits(
              other.getBlurLevel())) return false;
      if (Float.floatToIntBits(getRedLevel())
          != Float.floatToIntBits(
              other.getRedLevel())) return false;
      if (Float.floatToIntBits(getSharpenLevel())
          != Float.floatToIntBits(
              other.getSharpenLevel())) return false;
      if (Float.floatToIntBits(getEyeBrightLevel())
          != Float.floatToIntBits(
              other.getEyeBrightLevel())) return false;
      if (Float.floatToIntBits(getToothWhitenLevel())
          != Float.floatToIntBits(
              other.getToothWhitenLevel())) return false;
      if (Float.floatToIntBits(getPouchReduceLevel())
          != Float.floatToIntBits(
              other.getPouchReduceLevel())) return false;
      if (Float.floatToIntBits(getNasolabialFoldsReduceLevel())
          != Float.floatToIntBits(
              other.getNasolabialFoldsReduceLevel())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Starts at 41 and mixes in the descriptor; for each field the running hash is multiplied by
     * 37 before adding the field number and by 53 before adding the float bits, and finally by 29
     * before adding the unknown fields. It uses the same bit patterns as equals, so equal messages
     * hash alike.
     */
    @Override
    public int hashCode() {
      // 0 means not yet computed, so a hash that works out to exactly 0 is recomputed on every
      // call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + WHITENLEVEL_FIELD_NUMBER;
      hash = (53 * hash) + Float.floatToIntBits(
          getWhitenLevel());
      hash = (37 * hash) + BLURLEVEL_FIELD_NUMBER;
      hash = (53 * hash) + Float.floatToIntBits(
          getBlurLevel());
      hash = (37 * hash) + REDLEVEL_FIELD_NUMBER;
      hash = (53 * hash) + Float.floatToIntBits(
          getRedLevel());
      hash = (37 * hash) + SHARPENLEVEL_FIELD_NUMBER;
      hash = (53 * hash) + Float.floatToIntBits(
          getSharpenLevel());
      hash = (37 * hash) + EYEBRIGHTLEVEL_FIELD_NUMBER;
      hash = (53 * hash) + Float.floatToIntBits(
          getEyeBrightLevel());
      hash = (37 * hash) + TOOTHWHITENLEVEL_FIELD_NUMBER;
      hash = (53 * hash) + Float.floatToIntBits(
          getToothWhitenLevel());
      hash = (37 * hash) + POUCHREDUCELEVEL_FIELD_NUMBER;
      hash = (53 * hash) + Float.floatToIntBits(
          getPouchReduceLevel());
      hash = (37 * hash) + NASOLABIALFOLDSREDUCELEVEL_FIELD_NUMBER;
      hash = (53 * hash) + Float.floatToIntBits(
          getNasolabialFoldsReduceLevel());
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload goes through PARSER, which parses and then checks initialization;
     * byte-based forms throw InvalidProtocolBufferException on malformed input.
     */
    public static BeautyLevels parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BeautyLevels parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BeautyLevels parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BeautyLevels parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BeautyLevels parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BeautyLevels parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * parseWithIOException unwraps an IOException carried inside InvalidProtocolBufferException,
     * so stream failures surface as a plain IOException.
     */
    public static BeautyLevels parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static BeautyLevels parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream; returns null when the stream is already at its end.
     */
    public static BeautyLevels parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static BeautyLevels parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static BeautyLevels parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static BeautyLevels parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * DEFAULT_INSTANCE.toBuilder takes the identity branch and returns an empty Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(BeautyLevels prototype) {
      // Copies only the prototype's nonzero levels and its unknown fields into the new builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFromMessage(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFromMessage(this);
    }

    @Override
    public Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      // The parent is notified through onChanged whenever this nested builder's fields change.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable holder for the eight levels with chained setters; build and buildPartial copy the
     * current values into a new message, so the builder may keep changing afterwards without
     * affecting messages already built.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        BeautyLevelsOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return BeautyParams.getMessageDescriptor();
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return BeautyParams.getFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                BeautyLevels.class, Builder.class);
      }

      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // super.clear drops any unknown fields; resetting each level to zero then makes the
        // builder match a fresh one.
        super.clear();
        whitenLevel = 0F;

        blurLevel = 0F;

        redLevel = 0F;

        sharpenLevel = 0F;

        eyeBrightLevel = 0F;

        toothWhitenLevel = 0F;

        pouchReduceLevel = 0F;

        nasolabialFoldsReduceLevel = 0F;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return BeautyParams.getMessageDescriptor();
      }

      @Override
      public BeautyLevels getDefaultInstanceForType() {
        return BeautyLevels.getDefaultInstance();
      }

      @Override
      public BeautyLevels build() {
        BeautyLevels result = buildPartial();
        // The result from buildPartial is fresh, so isInitialized finds nothing to check and
        // returns true; for this type the exception path is not reached.
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public BeautyLevels buildPartial() {
        // The constructor takes the builder's unknown fields; the level copies follow.
        BeautyLevels result = new BeautyLevels(this);
        result.whitenLevel = whitenLevel;
        result.blurLevel = blurLevel;
        result.redLevel = redLevel;
        result.sharpenLevel = sharpenLevel;
        result.eyeBrightLevel = eyeBrightLevel;
        result.toothWhitenLevel = toothWhitenLevel;
        result.pouchReduceLevel = pouchReduceLevel;
        result.nasolabialFoldsReduceLevel = nasolabialFoldsReduceLevel;
        // onBuilt clears the builder's dirty mark so that the next change notifies a parent
        // builder again.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      /**
       * These overrides only narrow the return type to Builder so reflective calls chain without
       * casts; the superclass does the work through fieldAccessorTable.
       */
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

      /**
       * No level is required, so a builder is always ready to build.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole message from input, then merges it in; a zero level read from input leaves
       * the builder's current value in place.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        BeautyLevels parsedMessage = null;
        try {
          parsedMessage = BeautyLevels.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse failure the fields read so far are kept: the finally block merges the
          // unfinished message before the unwrapped exception propagates.
          parsedMessage = (BeautyLevels) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFromMessage(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Any other message type goes through the superclass, which copies fields by descriptor.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof BeautyLevels) {
          return mergeFromMessage((BeautyLevels)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies each nonzero level over this builder's value and appends the unknown fields.
       * Example: builder whitenLevel 0.5, other whitenLevel 0 and blurLevel 0.3 gives whitenLevel
       * 0.5 and blurLevel 0.3, since a zero never overwrites.
       */
      public Builder mergeFromMessage(BeautyLevels other) {
        // The default instance holds only zeros and no unknown fields, so merging it would change
        // nothing.
        if (other == DEFAULT_INSTANCE) return this;
        if (other.getWhitenLevel() != 0F) {
          setWhitenLevel(other.getWhitenLevel());
        }
        if (other.getBlurLevel() != 0F) {
          setBlurLevel(other.getBlurLevel());
        }
        if (other.getRedLevel() != 0F) {
          setRedLevel(other.getRedLevel());
        }
        if (other.getSharpenLevel() != 0F) {
          setSharpenLevel(other.getSharpenLevel());
        }
        if (other.getEyeBrightLevel() != 0F) {
          setEyeBrightLevel(other.getEyeBrightLevel());
        }
        if (other.getToothWhitenLevel() != 0F) {
          setToothWhitenLevel(other.getToothWhitenLevel());
        }
        if (other.getPouchReduceLevel() != 0F) {
          setPouchReduceLevel(other.getPouchReduceLevel());
        }
        if (other.getNasolabialFoldsReduceLevel() != 0F) {
          setNasolabialFoldsReduceLevel(other.getNasolabialFoldsReduceLevel());
        }
        this.mergeUnknownFields(other.unknownFields);
        // Called even when nothing was copied, so a parent builder is told of a possible change.
        onChanged();
        return this;
      }

      /**
       * Builder's working value; buildPartial copies it into the message, and zero is the unset
       * state.
       */
      public float whitenLevel ;
      /**
       * <pre>
       *美白级别
       * </pre>
       *
       * <code>float WhitenLevel = 1;</code>
       * @return The whitenLevel.
       */
      @Override
      public float getWhitenLevel() {
        return whitenLevel;
      }
      /**
       * <pre>
       *美白级别
       * </pre>
       *
       * <code>float WhitenLevel = 1;</code>
       * @param value The whitenLevel to set.
       * @return This builder for chaining.
       */
      public Builder setWhitenLevel(float value) {

        // Any float is accepted, including NaN and negatives; no range is checked.
        whitenLevel = value;
        // onChanged lets a parent builder know that a message it cached from this builder no
        // longer matches.
        onChanged();
        return this;
      }
      /**
       * <pre>
       *美白级别
       * </pre>
       *
       * <code>float WhitenLevel = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearWhitenLevel() {

        // Zero is the unset value, so after clearing this level is neither written nor merged.
        whitenLevel = 0F;
        onChanged();
        return this;
      }

      /**
       * Same pattern as whitenLevel: set stores any float, clear stores zero, and both call
       * onChanged.
       */
      public float blurLevel ;
      /**
       * <pre>
       *磨皮级别
       * </pre>
       *
       * <code>float BlurLevel = 2;</code>
       * @return The blurLevel.
       */
      @Override
      public float getBlurLevel() {
        return blurLevel;
      }
      /**
       * <pre>
       *磨皮级别
       * </pre>
       *
       * <code>float BlurLevel = 2;</code>
       * @param value The blurLevel to set.
       * @return This builder for chaining.
       */
      public Builder setBlurLevel(float value) {

        blurLevel = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *磨皮级别
       * </pre>
       *
       * <code>float BlurLevel = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearBlurLevel() {

        blurLevel = 0F;
        onChanged();
        return this;
      }

      public float redLevel ;
      /**
       * <pre>
       *红润级别
       * </pre>
       *
       * <code>float RedLevel = 3;</code>
       * @return The redLevel.
       */
      @Override
      public float getRedLevel() {
        return redLevel;
      }
      /**
       * <pre>
       *红润级别
       * </pre>
       *
       * <code>float RedLevel = 3;</code>
       * @param value The redLevel to set.
       * @return This builder for chaining.
       */
      public Builder setRedLevel(float value) {

        redLevel = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *红润级别
       * </pre>
       *
       * <code>float RedLevel = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearRedLevel() {

        redLevel = 0F;
        onChanged();
        return this;
      }

      public float sharpenLevel ;
      /**
       * <pre>
       *锐化级别
       * </pre>
       *
       * <code>float SharpenLevel = 4;</code>
       * @return The sharpenLevel.
       */
      @Override
      public float getSharpenLevel() {
        return sharpenLevel;
      }
      /**
       * <pre>
       *锐化级别
       * </pre>
       *
       * <code>float SharpenLevel = 4;</code>
       * @param value The sharpenLevel to set.
       * @return This builder for chaining.
       */
      public Builder setSharpenLevel(float value) {

        sharpenLevel = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *锐化级别
       * </pre>
       *
       * <code>float SharpenLevel = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearSharpenLevel() {

        sharpenLevel = 0F;
        onChanged();
        return this;
      }

      public float eyeBrightLevel ;
      /**
       * <pre>
       *亮眼级别
       * </pre>
       *
       * <code>float EyeBrightLevel = 5;</code>
       * @return The eyeBrightLevel.
       */
      @Override
      public float getEyeBrightLevel() {
        return eyeBrightLevel;
      }
      /**
       * <pre>
       *亮眼级别
       * </pre>
       *
       * <code>float EyeBrightLevel = 5;</code>
       * @param value The eyeBrightLevel to set.
       * @return This builder for chaining.
       */
      public Builder setEyeBrightLevel(float value) {

        eyeBrightLevel = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *亮眼级别
       * </pre>
       *
       * <code>float EyeBrightLevel = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearEyeBrightLevel() {

        eyeBrightLevel = 0F;
        onChanged();
        return this;
      }

      public float toothWhitenLevel ;
      /**
       * <pre>
       *美牙级别
       * </pre>
       *
       * <code>float ToothWhitenLevel = 6;</code>
       * @return The toothWhitenLevel.
       */
      @Override
      public float getToothWhitenLevel() {
        return toothWhitenLevel;
      }
      /**
       * <pre>
       *美牙级别
       * </pre>
       *
       * <code>float ToothWhitenLevel = 6;</code>
       * @param value The toothWhitenLevel to set.
       * @return This builder for chaining.
       */
      public Builder setToothWhitenLevel(float value) {

        toothWhitenLevel = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *美牙级别
       * </pre>
       *
       * <code>float ToothWhitenLevel = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearToothWhitenLevel() {

        toothWhitenLevel = 0F;
        onChanged();
        return this;
      }

      public float pouchReduceLevel ;
      /**
       * <pre>
       *去眼袋级别
       * </pre>
       *
       * <code>float PouchReduceLevel = 7;</code>
       * @return The pouchReduceLevel.
       */
      @Override
      public float getPouchReduceLevel() {
        return pouchReduceLevel;
      }
      /**
       * <pre>
       *去眼袋级别
       * </pre>
       *
       * <code>float PouchReduceLevel = 7;</code>
       * @param value The pouchReduceLevel to set.
       * @return This builder for chaining.
       */
      public Builder setPouchReduceLevel(float value) {

        pouchReduceLevel = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *去眼袋级别
       * </pre>
       *
       * <code>float PouchReduceLevel = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearPouchReduceLevel() {

        pouchReduceLevel = 0F;
        onChanged();
        return this;
      }

      public float nasolabialFoldsReduceLevel ;
      /**
       * <pre>
       *去法令纹级别
       * </pre>
       *
       * <code>float NasolabialFoldsReduceLevel = 8;</code>
       * @return The nasolabialFoldsReduceLevel.
       */
      @Override
      public float getNasolabialFoldsReduceLevel() {
        return nasolabialFoldsReduceLevel;
      }
      /**
       * <pre>
       *去法令纹级别
       * </pre>
       *
       * <code>float NasolabialFoldsReduceLevel = 8;</code>
       * @param value The nasolabialFoldsReduceLevel to set.
       * @return This builder for chaining.
       */
      public Builder setNasolabialFoldsReduceLevel(float value) {

        nasolabialFoldsReduceLevel = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *去法令纹级别
       * </pre>
       *
       * <code>float NasolabialFoldsReduceLevel = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearNasolabialFoldsReduceLevel() {

        nasolabialFoldsReduceLevel = 0F;
        onChanged();
        return this;
      }
      /**
       * Replaces the builder's unknown fields wholesale; buildPartial passes them on to the
       * message.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      /**
       * Unlike setUnknownFields, this combines the given fields with those already held;
       * mergeFromMessage relies on it.
       */
      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * Shared all-zero message; newBuilder and toBuilder compare against it by identity, and
     * parsing always creates a new instance even when the input carries no fields.
     */
    public static final BeautyLevels DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new BeautyLevels();
    }

    public static BeautyLevels getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom builds a message straight from the stream through the parse constructor;
     * AbstractParser's parseFrom methods wrap it with the initialization check.
     */
    public static final Parser<BeautyLevels>
        PARSER = new AbstractParser<BeautyLevels>() {
      @Override
      public BeautyLevels parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new BeautyLevels(input, extensionRegistry);
      }
    };

    /**
     * Same object as getParserForType returns, reachable without an instance.
     */
    public static Parser<BeautyLevels> parser() {
      return PARSER;
    }

    @Override
    public Parser<BeautyLevels> getParserForType() {
      return PARSER;
    }

    @Override
    public BeautyLevels getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by BeautyLevels and its Builder, so code that only reads levels can
   * accept either.
   */
  public interface BeautyLevelsOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     *美白级别
     * </pre>
     *
     * <code>float WhitenLevel = 1;</code>
     * @return The whitenLevel.
     */
    float getWhitenLevel();

    /**
     * <pre>
     *磨皮级别
     * </pre>
     *
     * <code>float BlurLevel = 2;</code>
     * @return The blurLevel.
     */
    float getBlurLevel();

    /**
     * <pre>
     *红润级别
     * </pre>
     *
     * <code>float RedLevel = 3;</code>
     * @return The redLevel.
     */
    float getRedLevel();

    /**
     * <pre>
     *锐化级别
     * </pre>
     *
     * <code>float SharpenLevel = 4;</code>
     * @return The sharpenLevel.
     */
    float getSharpenLevel();

    /**
     * <pre>
     *亮眼级别
     * </pre>
     *
     * <code>float EyeBrightLevel = 5;</code>
     * @return The eyeBrightLevel.
     */
    float getEyeBrightLevel();

    /**
     * <pre>
     *美牙级别
     * </pre>
     *
     * <code>float ToothWhitenLevel = 6;</code>
     * @return The toothWhitenLevel.
     */
    float getToothWhitenLevel();

    /**
     * <pre>
     *去眼袋级别
     * </pre>
     *
     * <code>float PouchReduceLevel = 7;</code>
     * @return The pouchReduceLevel.
     */
    float getPouchReduceLevel();

    /**
     * <pre>
     *去法令纹级别
     * </pre>
     *
     * <code>float NasolabialFoldsReduceLevel = 8;</code>
     * @return The nasolabialFoldsReduceLevel.
     */
    float getNasolabialFoldsReduceLevel();
  }

  /**
   * Static accessors used by the nested classes; they read the static fields set during class
   * initialization.
   */
  public static Descriptors.FileDescriptor
      getFileDescriptor() {
    return fileDescriptor;
  }
    public static Descriptors.Descriptor getMessageDescriptor(){
      return descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable(){
      return fieldAccessorTable;
    }

  /**
   * Casts to the lite registry and delegates, so both overloads share one body.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * The body is empty, so nothing is added to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
