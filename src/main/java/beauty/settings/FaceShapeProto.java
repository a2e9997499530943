/*
 * Defines a protobuf message of eighteen float settings, with its builder, binary parser and
 * writer, all bound to one file descriptor that is built when the class loads. The outer class's
 * static state (file descriptor, message descriptor and field accessor table) is created once, and
 * both FaceShape and FaceShapeBuilder use it for reflective field access. Data comes in through
 * the parsing constructor behind PARSER or through builder setters. buildPartial copies the
 * builder's values into a FaceShape, and writeTo serializes them using the byte count that
 * getSerializedSize caches. Every field defaults to 0.0f, and a field holding 0.0f is neither
 * written nor merged.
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

/**
 * Holds the static descriptor state shared by the message and builder classes; the nested types
 * reach it only through the static getters below.
 */
public final class FaceShapeProto {
    /**
     * Java runs static initializers in textual order, so this must stay above the static block
     * that reads it through getFileDescriptor(); moved below, that block would see null. The empty
     * array means the descriptor is resolved with no dependency files.
     */
    public static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
      "\n\020face_shape.proto\022\017beauty.settings\"\372\003\n\t" +
      "FaceShape\022\034\n\024cheek_thinning_level\030\001 \001(\002\022" +
      "\032\n\022cheek_narrow_level\030\002 \001(\002\022\025\n\rcheek_v_l" +
      "evel\030\003 \001(\002\022\031\n\021cheek_small_level\030\004 \001(\002\022!\n" +
      "\031cheek_bone_thinning_level\030\005 \001(\002\022\036\n\026low_" +
      "jaw_thinning_level\030\006 \001(\002\022\031\n\021eye_enlarge_" +
      "level\030\007 \001(\002\022\027\n\017eye_round_level\030\010 \001(\002\022\030\n\020" +
      "chin_alter_level\030\t \001(\002\022\034\n\024forehead_alter" +
      "_level\030\n \001(\002\022\033\n\023nose_thinning_level\030\013 \001(" +
      "\002\022\031\n\021mouse_alter_level\030\014 \001(\002\022\033\n\023canthus_" +
      "alter_level\030\r \001(\002\022\022\n\neyes_space\030\016 \001(\002\022\023\n" +
      "\013eyes_rotate\030\017 \001(\002\022\033\n\023nose_lengthen_leve" +
      "l\030\020 \001(\002\022\034\n\024philtrum_alter_level\030\021 \001(\002\022\031\n" +
      "\021smile_alter_level\030\022 \001(\002B!\n\017beauty.setti" +
      "ngsB\016FaceShapeProtob\006proto3"}, new Descriptors.FileDescriptor[0]);

    /**
     * Returns the shared table without preparing it; both internalGetFieldAccessorTable overrides
     * call ensureFieldAccessorsInitialized with the message and builder classes before the table
     * is used.
     */
    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    /**
     * The cast is what routes this call to the lite overload; without it, overload resolution
     * would pick this same method, because ExtensionRegistry is the more specific type, and it
     * would recurse forever.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    static {
        // Index 0 selects the first message type in the file descriptor; getDescriptor,
        // getDescriptorForType and the accessor table all hand out this one object.
        messageDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(0);
        // The names are paired with the descriptor's fields by position, so their order must
        // follow field numbers 1 to 18; the table uses each name to find the matching getter and
        // setter by reflection. The class-qualified reference is needed because reading a static
        // field by simple name before its declaration does not compile.
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(FaceShapeProto.messageDescriptor, new String[]{"CheekThinningLevel", "CheekNarrowLevel", "CheekVLevel", "CheekSmallLevel", "CheekBoneThinningLevel", "LowJawThinningLevel", "EyeEnlargeLevel", "EyeRoundLevel", "ChinAlterLevel", "ForeheadAlterLevel", "NoseThinningLevel", "MouseAlterLevel", "CanthusAlterLevel", "EyesSpace", "EyesRotate", "NoseLengthenLevel", "PhiltrumAlterLevel", "SmileAlterLevel"});
    }

    /**
     * The body is empty, so both overloads leave the registry as it was.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * Assigned exactly once, in the static block above; both are final, so that block is their
     * only writer.
     */
    public static final Descriptors.Descriptor messageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    public static Descriptors.Descriptor getMessageDescriptor() {
        return messageDescriptor;
    }

    /**
     * The message value type: eighteen public float fields with getters, equality and hashing by
     * bit pattern, and wire encoding that leaves out zeros. It is filled in either by the parsing
     * constructor or by the builder through the static field writers.
     */
    public static final class FaceShape extends GeneratedMessageV3 implements FaceShapeOrBuilder {
        public static final long serialVersionUID = 0L;

        /**
         * Each getter returns its field as stored; a field that was never parsed or set reads
         * 0.0f, the Java default for float.
         */
        @Override
        public float getCheekVLevel() {
            return this.cheekVLevel;
        }

        @Override
        public float getEyesRotate() {
            return this.eyesRotate;
        }

        @Override
        public float getEyesSpace() {
            return this.eyesSpace;
        }

        @Override
        public float getSmileAlterLevel() {
            return this.smileAlterLevel;
        }

        @Override
        public float getNoseLengthenLevel() {
            return this.noseLengthenLevel;
        }

        @Override
        public float getCanthusAlterLevel() {
            return this.canthusAlterLevel;
        }

        @Override
        public float getCheekBoneThinningLevel() {
            return this.cheekBoneThinningLevel;
        }

        @Override
        public float getMouseAlterLevel() {
            return this.mouseAlterLevel;
        }

        @Override
        public float getChinAlterLevel() {
            return this.chinAlterLevel;
        }

        /**
         * Compares all eighteen fields and then the unknown fields; any other object type goes to
         * the base class's reflective comparison.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FaceShape)) {
                return super.equals(obj);
            }
            FaceShape faceShape = (FaceShape) obj;
            // floatToIntBits compares bit patterns instead of using ==, so two NaN values of the
            // same form are equal, while 0.0f and -0.0f differ. hashCode uses the same conversion,
            // so equal messages hash alike.
            if (Float.floatToIntBits(getCheekThinningLevel()) != Float.floatToIntBits(faceShape.getCheekThinningLevel())) {
                return false;
            } else if (Float.floatToIntBits(getCheekNarrowLevel()) != Float.floatToIntBits(faceShape.getCheekNarrowLevel())) {
                return false;
            } else if (Float.floatToIntBits(getCheekVLevel()) != Float.floatToIntBits(faceShape.getCheekVLevel())) {
                return false;
            } else if (Float.floatToIntBits(getCheekSmallLevel()) != Float.floatToIntBits(faceShape.getCheekSmallLevel())) {
                return false;
            } else if (Float.floatToIntBits(getCheekBoneThinningLevel()) != Float.floatToIntBits(faceShape.getCheekBoneThinningLevel())) {
                return false;
            } else if (Float.floatToIntBits(getLowJawThinningLevel()) != Float.floatToIntBits(faceShape.getLowJawThinningLevel())) {
                return false;
            } else if (Float.floatToIntBits(getEyeEnlargeLevel()) != Float.floatToIntBits(faceShape.getEyeEnlargeLevel())) {
                return false;
            } else if (Float.floatToIntBits(getEyeRoundLevel()) != Float.floatToIntBits(faceShape.getEyeRoundLevel())) {
                return false;
            } else if (Float.floatToIntBits(getChinAlterLevel()) != Float.floatToIntBits(faceShape.getChinAlterLevel())) {
                return false;
            } else if (Float.floatToIntBits(getForeheadAlterLevel()) != Float.floatToIntBits(faceShape.getForeheadAlterLevel())) {
                return false;
            } else if (Float.floatToIntBits(getNoseThinningLevel()) != Float.floatToIntBits(faceShape.getNoseThinningLevel())) {
                return false;
            } else if (Float.floatToIntBits(getMouseAlterLevel()) != Float.floatToIntBits(faceShape.getMouseAlterLevel())) {
                return false;
            } else if (Float.floatToIntBits(getCanthusAlterLevel()) != Float.floatToIntBits(faceShape.getCanthusAlterLevel())) {
                return false;
            } else if (Float.floatToIntBits(getEyesSpace()) != Float.floatToIntBits(faceShape.getEyesSpace())) {
                return false;
            } else if (Float.floatToIntBits(getEyesRotate()) != Float.floatToIntBits(faceShape.getEyesRotate())) {
                return false;
            } else if (Float.floatToIntBits(getNoseLengthenLevel()) != Float.floatToIntBits(faceShape.getNoseLengthenLevel())) {
                return false;
            } else if (Float.floatToIntBits(getPhiltrumAlterLevel()) != Float.floatToIntBits(faceShape.getPhiltrumAlterLevel())) {
                return false;
            } else if (Float.floatToIntBits(getSmileAlterLevel()) != Float.floatToIntBits(faceShape.getSmileAlterLevel())) {
                return false;
            } else if (!this.unknownFields.equals(faceShape.unknownFields)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public Parser<FaceShape> getParserForType() {
            return PARSER;
        }

        /**
         * Starts from an empty builder and copies in the nonzero fields and the unknown fields of
         * the given message, so the builder begins as a copy of it.
         */
        public static FaceShapeBuilder newBuilder(FaceShape faceShape) {
            return DEFAULT_INSTANCE.toBuilder().mergeFaceShape(faceShape);
        }

        @Override
        public float getEyeRoundLevel() {
            return this.eyeRoundLevel;
        }

        @Override
        public FaceShapeBuilder toBuilder() {
            // The default instance has every field at zero and no unknown fields, so a fresh
            // builder already matches it and the merge is skipped.
            return this == DEFAULT_INSTANCE ? new FaceShapeBuilder() : new FaceShapeBuilder().mergeFaceShape(this);
        }

        @Override
        public float getPhiltrumAlterLevel() {
            return this.philtrumAlterLevel;
        }

        @Override
        public float getEyeEnlargeLevel() {
            return this.eyeEnlargeLevel;
        }

        @Override
        public float getCheekThinningLevel() {
            return this.cheekThinningLevel;
        }

        /**
         * Returns a new, empty FaceShape each time; the argument carries nothing and is not read.
         */
        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedParam) {
            return new FaceShape();
        }

        @Override
        public float getNoseThinningLevel() {
            return this.noseThinningLevel;
        }

        @Override
        public float getLowJawThinningLevel() {
            return this.lowJawThinningLevel;
        }

        /**
         * Reads one FaceShape from the stream until the end of input or an end-group tag. A field
         * number that appears more than once keeps its last value, because each case simply
         * overwrites the field. Unrecognized fields are gathered in fieldsBuilder and kept with
         * the message.
         */
        public FaceShape(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected here, before any input is read.
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            // Collects every field that no case below handles; it becomes unknownFields both on
            // success and on failure.
            UnknownFieldSet.Builder fieldsBuilder = UnknownFieldSet.newBuilder();

            boolean done = false;
            while (!done) {
                try {
                    try {
                        // readTag returns 0 at the end of input, which reaches case 0 and ends the
                        // loop.
                        int tag = codedInputStream.readTag();
                        switch (tag) {
                            case 0:
                                break;
                            // Each tag is fieldNumber shifted left three bits, OR wire type 5
                            // (32-bit fixed) for a float: field 1 gives 8 | 5 = 13, field 2 gives
                            // 16 | 5 = 21, and so on in steps of 8. A float sent under another
                            // wire type gets a different tag and goes to the default branch.
                            case 13:
                                this.cheekThinningLevel = codedInputStream.readFloat();
                                continue;
                            case 21:
                                this.cheekNarrowLevel = codedInputStream.readFloat();
                                continue;
                            case 29:
                                this.cheekVLevel = codedInputStream.readFloat();
                                continue;
                            case 37:
                                this.cheekSmallLevel = codedInputStream.readFloat();
                                continue;
                            case 45:
                                this.cheekBoneThinningLevel = codedInputStream.readFloat();
                                continue;
                            case 53:
                                this.lowJawThinningLevel = codedInputStream.readFloat();
                                continue;
                            case 61:
                                this.eyeEnlargeLevel = codedInputStream.readFloat();
                                continue;
                            case 69:
                                this.eyeRoundLevel = codedInputStream.readFloat();
                                continue;
                            case 77:
                                this.chinAlterLevel = codedInputStream.readFloat();
                                continue;
                            case 85:
                                this.foreheadAlterLevel = codedInputStream.readFloat();
                                continue;
                            case 93:
                                this.noseThinningLevel = codedInputStream.readFloat();
                                continue;
                            case 101:
                                this.mouseAlterLevel = codedInputStream.readFloat();
                                continue;
                            case 109:
                                this.canthusAlterLevel = codedInputStream.readFloat();
                                continue;
                            case 117:
                                this.eyesSpace = codedInputStream.readFloat();
                                continue;
                            case 125:
                                this.eyesRotate = codedInputStream.readFloat();
                                continue;
                            // Field 16 gives 128 | 5 = 133, the first tag at or above 128, so from
                            // here on the tag takes two varint bytes on the wire.
                            case 133:
                                this.noseLengthenLevel = codedInputStream.readFloat();
                                continue;
                            case 141:
                                this.philtrumAlterLevel = codedInputStream.readFloat();
                                continue;
                            case 149:
                                this.smileAlterLevel = codedInputStream.readFloat();
                                continue;
                            default:
                                // parseUnknownField stores the field and returns true, or returns
                                // false on an end-group tag; false breaks out of the switch and
                                // stops parsing.
                                if (!parseUnknownField(codedInputStream, fieldsBuilder, extensionRegistryLite, tag)) {
                                    break;
                                }
                                continue;
                        }
                        // Reached only through a break, from case 0 or from a false
                        // parseUnknownField, since every handled field uses continue.
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches this partly filled object to the exception, so callers such as
                        // the builder's mergeFrom can recover the fields read so far.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Any other I/O failure is wrapped as a protocol exception carrying the
                        // same partial message.
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    // Runs on every failure path, so the partial message handed out with the
                    // exception still has its unknown fields set and its extensions fixed in
                    // place.
                    this.unknownFields = fieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            this.unknownFields = fieldsBuilder.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FaceShapeProto.getMessageDescriptor();
        }

        /**
         * Used by buildPartial; the base constructor receives the builder, and the eighteen values
         * are copied in afterwards by the static writers.
         */
        public FaceShape(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Leaves every float at 0.0f; DEFAULT_INSTANCE and newInstance are built this way.
         */
        public FaceShape() {
        }

        /**
         * Each parseFrom and parseDelimitedFrom overload hands its input to PARSER, whose
         * parsePartialFrom runs the parsing constructor; the variants differ only in input type
         * and in whether an extension registry is passed.
         */
        public static FaceShape parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        /**
         * Mutable counterpart of FaceShape. Setters and clear methods change its own copies of the
         * fields, mergeFaceShape overlays nonzero values from a message, and buildPartial copies
         * everything into a new FaceShape.
         */
        public static final class FaceShapeBuilder extends GeneratedMessageV3.Builder<FaceShapeBuilder> implements FaceShapeOrBuilder {
            /**
             * These fields mirror the message's and start at 0.0f, so a new builder builds a
             * message equal in field values to the default instance.
             */
            public float cheekThinningLevel;
            public float cheekNarrowLevel;
            public float cheekVLevel;
            public float cheekSmallLevel;
            public float cheekBoneThinningLevel;
            public float lowJawThinningLevel;
            public float eyeEnlargeLevel;
            public float eyeRoundLevel;
            public float chinAlterLevel;
            public float foreheadAlterLevel;
            public float noseThinningLevel;
            public float mouseAlterLevel;
            public float canthusAlterLevel;
            public float eyesSpace;
            public float eyesRotate;
            public float noseLengthenLevel;
            public float philtrumAlterLevel;
            public float smileAlterLevel;

            @Override
            public float getCheekVLevel() {
                return this.cheekVLevel;
            }

            @Override
            public float getEyesRotate() {
                return this.eyesRotate;
            }

            @Override
            public float getEyesSpace() {
                return this.eyesSpace;
            }

            @Override
            public float getSmileAlterLevel() {
                return this.smileAlterLevel;
            }

            @Override
            public float getNoseLengthenLevel() {
                return this.noseLengthenLevel;
            }

            @Override
            public float getCanthusAlterLevel() {
                return this.canthusAlterLevel;
            }

            @Override
            public float getCheekBoneThinningLevel() {
                return this.cheekBoneThinningLevel;
            }

            @Override
            public float getMouseAlterLevel() {
                return this.mouseAlterLevel;
            }

            @Override
            public float getChinAlterLevel() {
                return this.chinAlterLevel;
            }

            /**
             * Each setter stores the value, calls onChanged so that a parent builder, if one was
             * given, learns of the change, and returns this so calls can be chained.
             */
            public FaceShapeBuilder setCanthusAlterLevel(float f) {
                this.canthusAlterLevel = f;
                onChanged();
                return this;
            }

            @Override
            public float getEyeRoundLevel() {
                return this.eyeRoundLevel;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                // Makes sure the shared table has resolved its reflective accessors for these two
                // classes before it is returned.
                return FaceShapeProto.getFieldAccessorTable().ensureFieldAccessorsInitialized(FaceShape.class, FaceShapeBuilder.class);
            }

            /**
             * This override and the similar ones below only call the base method and narrow the
             * return type to FaceShapeBuilder, so chained calls keep the concrete type.
             */
            @Override
            public FaceShapeBuilder setField(Descriptors.FieldDescriptor field, Object obj) {
                return super.setField(field, obj);
            }

            @Override
            public float getPhiltrumAlterLevel() {
                return this.philtrumAlterLevel;
            }

            @Override
            public float getEyeEnlargeLevel() {
                return this.eyeEnlargeLevel;
            }

            @Override
            public float getCheekThinningLevel() {
                return this.cheekThinningLevel;
            }

            public FaceShapeBuilder setEyeEnlargeLevel(float f) {
                this.eyeEnlargeLevel = f;
                onChanged();
                return this;
            }

            @Override
            public float getNoseThinningLevel() {
                return this.noseThinningLevel;
            }

            @Override
            public float getLowJawThinningLevel() {
                return this.lowJawThinningLevel;
            }

            /**
             * Creates a builder nested under a parent; onChanged calls on this builder are then
             * reported to that parent.
             */
            public FaceShapeBuilder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            /**
             * Each clear method resets one field to 0.0f, the value writeTo leaves out, and calls
             * onChanged like the setters do.
             */
            public FaceShapeBuilder clearCheekBoneThinningLevel() {
                this.cheekBoneThinningLevel = 0.0f;
                onChanged();
                return this;
            }

            /**
             * Reads the library-wide alwaysUseFieldBuilders flag and ignores it; with only float
             * fields there are no nested field builders to create.
             */
            private void maybeForceBuilderInitialization() {
                FaceShape.isAlwaysUseFieldBuilders();
            }

            public FaceShapeBuilder setEyesSpace(float f) {
                this.eyesSpace = f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder setNoseThinningLevel(float f) {
                this.noseThinningLevel = f;
                onChanged();
                return this;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return FaceShapeProto.getMessageDescriptor();
            }

            @Override
            public float getForeheadAlterLevel() {
                return this.foreheadAlterLevel;
            }

            public FaceShapeBuilder setPhiltrumAlterLevel(float f) {
                this.philtrumAlterLevel = f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder setCheekThinningLevel(float f) {
                this.cheekThinningLevel = f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder setChinAlterLevel(float f) {
                this.chinAlterLevel = f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder clearEyeRoundLevel() {
                this.eyeRoundLevel = 0.0f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder clearPhiltrumAlterLevel() {
                this.philtrumAlterLevel = 0.0f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder clearForeheadAlterLevel() {
                this.foreheadAlterLevel = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public final FaceShapeBuilder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            public FaceShapeBuilder setSmileAlterLevel(float f) {
                this.smileAlterLevel = f;
                onChanged();
                return this;
            }

            @Override
            public FaceShapeBuilder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            /**
             * Copies every builder field into a new message, with no initialization check; build
             * calls this and then checks. Later builder changes do not reach the returned message,
             * because floats are copied by value.
             */
            @Override
            public FaceShape buildPartial() {
                // The message's unknown fields come from the builder through this base
                // constructor; only the eighteen floats are copied by the lines that follow.
                FaceShape faceShape = new FaceShape(this);
                FaceShape.setCheekThinningLevel(faceShape, this.cheekThinningLevel);
                FaceShape.setCheekNarrowLevel(faceShape, this.cheekNarrowLevel);
                FaceShape.setCheekVLevel(faceShape, this.cheekVLevel);
                FaceShape.setCheekSmallLevel(faceShape, this.cheekSmallLevel);
                FaceShape.setCheekBoneThinningLevel(faceShape, this.cheekBoneThinningLevel);
                FaceShape.setLowJawThinningLevel(faceShape, this.lowJawThinningLevel);
                FaceShape.setEyeEnlargeLevel(faceShape, this.eyeEnlargeLevel);
                FaceShape.setEyeRoundLevel(faceShape, this.eyeRoundLevel);
                FaceShape.setChinAlterLevel(faceShape, this.chinAlterLevel);
                FaceShape.setForeheadAlterLevel(faceShape, this.foreheadAlterLevel);
                FaceShape.setNoseThinningLevel(faceShape, this.noseThinningLevel);
                FaceShape.setMouseAlterLevel(faceShape, this.mouseAlterLevel);
                FaceShape.setCanthusAlterLevel(faceShape, this.canthusAlterLevel);
                FaceShape.setEyesSpace(faceShape, this.eyesSpace);
                FaceShape.setEyesRotate(faceShape, this.eyesRotate);
                FaceShape.setNoseLengthenLevel(faceShape, this.noseLengthenLevel);
                FaceShape.setPhiltrumAlterLevel(faceShape, this.philtrumAlterLevel);
                FaceShape.setSmileAlterLevel(faceShape, this.smileAlterLevel);
                // Tells the base builder that a message has been built from it.
                onBuilt();
                return faceShape;
            }

            @Override
            public float getCheekNarrowLevel() {
                return this.cheekNarrowLevel;
            }

            @Override
            public float getCheekSmallLevel() {
                return this.cheekSmallLevel;
            }

            /**
             * Overlays the other message onto this builder: only nonzero fields are copied, and
             * unknown fields are merged. For example, if the builder holds eyesSpace 0.3 and the
             * message has eyesSpace 0 and eyesRotate 2.0, the result keeps eyesSpace 0.3 and sets
             * eyesRotate 2.0.
             */
            public FaceShapeBuilder mergeFaceShape(FaceShape faceShape) {
                // Merging the default instance would change nothing, so it returns at once without
                // calling onChanged.
                if (faceShape == FaceShape.getDefaultInstance()) {
                    return this;
                }
                // A zero in the source is treated as unset, so it never overwrites a value already
                // in the builder; to reset a field, use its clear method instead.
                if (faceShape.getCheekThinningLevel() != 0.0f) {
                    setCheekThinningLevel(faceShape.getCheekThinningLevel());
                }
                if (faceShape.getCheekNarrowLevel() != 0.0f) {
                    setCheekNarrowLevel(faceShape.getCheekNarrowLevel());
                }
                if (faceShape.getCheekVLevel() != 0.0f) {
                    setCheekVLevel(faceShape.getCheekVLevel());
                }
                if (faceShape.getCheekSmallLevel() != 0.0f) {
                    setCheekSmallLevel(faceShape.getCheekSmallLevel());
                }
                if (faceShape.getCheekBoneThinningLevel() != 0.0f) {
                    setCheekBoneThinningLevel(faceShape.getCheekBoneThinningLevel());
                }
                if (faceShape.getLowJawThinningLevel() != 0.0f) {
                    setLowJawThinningLevel(faceShape.getLowJawThinningLevel());
                }
                if (faceShape.getEyeEnlargeLevel() != 0.0f) {
                    setEyeEnlargeLevel(faceShape.getEyeEnlargeLevel());
                }
                if (faceShape.getEyeRoundLevel() != 0.0f) {
                    setEyeRoundLevel(faceShape.getEyeRoundLevel());
                }
                if (faceShape.getChinAlterLevel() != 0.0f) {
                    setChinAlterLevel(faceShape.getChinAlterLevel());
                }
                if (faceShape.getForeheadAlterLevel() != 0.0f) {
                    setForeheadAlterLevel(faceShape.getForeheadAlterLevel());
                }
                if (faceShape.getNoseThinningLevel() != 0.0f) {
                    setNoseThinningLevel(faceShape.getNoseThinningLevel());
                }
                if (faceShape.getMouseAlterLevel() != 0.0f) {
                    setMouseAlterLevel(faceShape.getMouseAlterLevel());
                }
                if (faceShape.getCanthusAlterLevel() != 0.0f) {
                    setCanthusAlterLevel(faceShape.getCanthusAlterLevel());
                }
                if (faceShape.getEyesSpace() != 0.0f) {
                    setEyesSpace(faceShape.getEyesSpace());
                }
                if (faceShape.getEyesRotate() != 0.0f) {
                    setEyesRotate(faceShape.getEyesRotate());
                }
                if (faceShape.getNoseLengthenLevel() != 0.0f) {
                    setNoseLengthenLevel(faceShape.getNoseLengthenLevel());
                }
                if (faceShape.getPhiltrumAlterLevel() != 0.0f) {
                    setPhiltrumAlterLevel(faceShape.getPhiltrumAlterLevel());
                }
                if (faceShape.getSmileAlterLevel() != 0.0f) {
                    setSmileAlterLevel(faceShape.getSmileAlterLevel());
                }
                // Reads the source's unknown fields through the static helper and merges them into
                // the builder's own, then reports one change for the whole merge.
                mergeUnknownFields(FaceShape.getUnknownFieldsOf(faceShape));
                onChanged();
                return this;
            }

            public FaceShapeBuilder setCheekNarrowLevel(float f) {
                this.cheekNarrowLevel = f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder setCheekVLevel(float f) {
                this.cheekVLevel = f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder setCheekSmallLevel(float f) {
                this.cheekSmallLevel = f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder clearEyeEnlargeLevel() {
                this.eyeEnlargeLevel = 0.0f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder clearEyesRotate() {
                this.eyesRotate = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public final FaceShapeBuilder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            public FaceShapeBuilder clearNoseThinningLevel() {
                this.noseThinningLevel = 0.0f;
                onChanged();
                return this;
            }

            /**
             * Delegates to the base clone; the override only narrows the return type.
             */
            @Override
            public FaceShapeBuilder clone() {
                return super.clone();
            }

            /**
             * Resets the builder to the default state: the base clear runs first, then each of the
             * eighteen floats is set back to 0.0f.
             */
            @Override
            public FaceShapeBuilder clear() {
                super.clear();
                this.cheekThinningLevel = 0.0f;
                this.cheekNarrowLevel = 0.0f;
                this.cheekVLevel = 0.0f;
                this.cheekSmallLevel = 0.0f;
                this.cheekBoneThinningLevel = 0.0f;
                this.lowJawThinningLevel = 0.0f;
                this.eyeEnlargeLevel = 0.0f;
                this.eyeRoundLevel = 0.0f;
                this.chinAlterLevel = 0.0f;
                this.foreheadAlterLevel = 0.0f;
                this.noseThinningLevel = 0.0f;
                this.mouseAlterLevel = 0.0f;
                this.canthusAlterLevel = 0.0f;
                this.eyesSpace = 0.0f;
                this.eyesRotate = 0.0f;
                this.noseLengthenLevel = 0.0f;
                this.philtrumAlterLevel = 0.0f;
                this.smileAlterLevel = 0.0f;
                return this;
            }

            public FaceShapeBuilder clearSmileAlterLevel() {
                this.smileAlterLevel = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return FaceShapeProto.getMessageDescriptor();
            }

            public FaceShapeBuilder clearCheekThinningLevel() {
                this.cheekThinningLevel = 0.0f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder setMouseAlterLevel(float f) {
                this.mouseAlterLevel = f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder clearChinAlterLevel() {
                this.chinAlterLevel = 0.0f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder clearLowJawThinningLevel() {
                this.lowJawThinningLevel = 0.0f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder clearCheekSmallLevel() {
                this.cheekSmallLevel = 0.0f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder clearCheekNarrowLevel() {
                this.cheekNarrowLevel = 0.0f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder clearEyesSpace() {
                this.eyesSpace = 0.0f;
                onChanged();
                return this;
            }

            /**
             * Always returns true; this builder tracks no required fields, so every state counts
             * as complete.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            public FaceShapeBuilder setEyeRoundLevel(float f) {
                this.eyeRoundLevel = f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder clearCheekVLevel() {
                this.cheekVLevel = 0.0f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder setCheekBoneThinningLevel(float f) {
                this.cheekBoneThinningLevel = f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder() {
                maybeForceBuilderInitialization();
            }

            /**
             * A FaceShape takes the direct field-by-field merge; any other message type goes to
             * the base class's reflective merge.
             */
            @Override
            public FaceShapeBuilder mergeFrom(Message other) {
                if (other instanceof FaceShape) {
                    return mergeFaceShape((FaceShape) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public FaceShapeBuilder setLowJawThinningLevel(float f) {
                this.lowJawThinningLevel = f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder setEyesRotate(float f) {
                this.eyesRotate = f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder setForeheadAlterLevel(float f) {
                this.foreheadAlterLevel = f;
                onChanged();
                return this;
            }

            /**
             * Parses one message from the stream and overlays it onto this builder with
             * mergeFaceShape, so zeros in the input leave existing builder values alone.
             */
            @Override
            public FaceShapeBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                FaceShape unfinished = null;
                FaceShape parsed;
                try {
                    try {
                        // parsePartialFrom runs the parsing constructor without checking
                        // initialization; that check is left to build.
                        parsed = (FaceShape) FaceShape.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (FaceShape) e.getUnfinishedMessage();
                        // Saves the partly read message first, then rethrows; unwrapIOException
                        // gives back the original IOException when one caused the failure.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // keep whatever was read before the failure
                    if (unfinished != null) {
                        mergeFaceShape(unfinished);
                    }
                    throw e;
                }
                if (parsed != null) {
                    mergeFaceShape(parsed);
                }
                return this;
            }

            public FaceShapeBuilder clearMouseAlterLevel() {
                this.mouseAlterLevel = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public FaceShape getDefaultInstanceForType() {
                return FaceShape.getDefaultInstance();
            }

            @Override
            public FaceShapeBuilder setRepeatedField(Descriptors.FieldDescriptor field, int i, Object obj) {
                return super.setRepeatedField(field, i, obj);
            }

            /**
             * Returns the partial message when isInitialized holds; otherwise it throws the
             * library's uninitialized-message exception.
             */
            @Override
            public FaceShape build() {
                FaceShape buildPartial = buildPartial();
                // Because memoizedIsInitialized starts at -1, this first call sets it to 1 and
                // returns true; nothing in this class sets it to 0, so the throw below is not
                // reached here.
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public FaceShapeBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public FaceShapeBuilder clearCanthusAlterLevel() {
                this.canthusAlterLevel = 0.0f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder clearNoseLengthenLevel() {
                this.noseLengthenLevel = 0.0f;
                onChanged();
                return this;
            }

            public FaceShapeBuilder setNoseLengthenLevel(float f) {
                this.noseLengthenLevel = f;
                onChanged();
                return this;
            }

            @Override
            public FaceShapeBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object obj) {
                return super.addRepeatedField(field, obj);
            }
        }

        /**
         * Returns a builder that does not copy this message's values: newBuilder starts from the
         * default instance.
         */
        @Override
        public FaceShapeBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public float getCheekSmallLevel() {
            return this.cheekSmallLevel;
        }

        /**
         * Writes fields in ascending field-number order, each only when nonzero, and then the
         * unknown fields. The output is ordered and sized to match getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Each value is read into a local once, and that local is both tested and written.
            float cheekThinningLevel = this.cheekThinningLevel;
            if (cheekThinningLevel != 0.0f) {
                codedOutputStream.writeFloat(1, cheekThinningLevel);
            }
            float cheekNarrowLevel = this.cheekNarrowLevel;
            if (cheekNarrowLevel != 0.0f) {
                codedOutputStream.writeFloat(2, cheekNarrowLevel);
            }
            float cheekVLevel = this.cheekVLevel;
            if (cheekVLevel != 0.0f) {
                codedOutputStream.writeFloat(3, cheekVLevel);
            }
            float cheekSmallLevel = this.cheekSmallLevel;
            if (cheekSmallLevel != 0.0f) {
                codedOutputStream.writeFloat(4, cheekSmallLevel);
            }
            float cheekBoneThinningLevel = this.cheekBoneThinningLevel;
            if (cheekBoneThinningLevel != 0.0f) {
                codedOutputStream.writeFloat(5, cheekBoneThinningLevel);
            }
            float lowJawThinningLevel = this.lowJawThinningLevel;
            if (lowJawThinningLevel != 0.0f) {
                codedOutputStream.writeFloat(6, lowJawThinningLevel);
            }
            float eyeEnlargeLevel = this.eyeEnlargeLevel;
            if (eyeEnlargeLevel != 0.0f) {
                codedOutputStream.writeFloat(7, eyeEnlargeLevel);
            }
            float eyeRoundLevel = this.eyeRoundLevel;
            if (eyeRoundLevel != 0.0f) {
                codedOutputStream.writeFloat(8, eyeRoundLevel);
            }
            float chinAlterLevel = this.chinAlterLevel;
            if (chinAlterLevel != 0.0f) {
                codedOutputStream.writeFloat(9, chinAlterLevel);
            }
            float foreheadAlterLevel = this.foreheadAlterLevel;
            if (foreheadAlterLevel != 0.0f) {
                codedOutputStream.writeFloat(10, foreheadAlterLevel);
            }
            float noseThinningLevel = this.noseThinningLevel;
            if (noseThinningLevel != 0.0f) {
                codedOutputStream.writeFloat(11, noseThinningLevel);
            }
            float mouseAlterLevel = this.mouseAlterLevel;
            if (mouseAlterLevel != 0.0f) {
                codedOutputStream.writeFloat(12, mouseAlterLevel);
            }
            float canthusAlterLevel = this.canthusAlterLevel;
            if (canthusAlterLevel != 0.0f) {
                codedOutputStream.writeFloat(13, canthusAlterLevel);
            }
            float eyesSpace = this.eyesSpace;
            if (eyesSpace != 0.0f) {
                codedOutputStream.writeFloat(14, eyesSpace);
            }
            float eyesRotate = this.eyesRotate;
            if (eyesRotate != 0.0f) {
                codedOutputStream.writeFloat(15, eyesRotate);
            }
            float noseLengthenLevel = this.noseLengthenLevel;
            if (noseLengthenLevel != 0.0f) {
                codedOutputStream.writeFloat(16, noseLengthenLevel);
            }
            float philtrumAlterLevel = this.philtrumAlterLevel;
            if (philtrumAlterLevel != 0.0f) {
                codedOutputStream.writeFloat(17, philtrumAlterLevel);
            }
            float smileAlterLevel = this.smileAlterLevel;
            if (smileAlterLevel != 0.0f) {
                codedOutputStream.writeFloat(18, smileAlterLevel);
            }
            // Unknown fields are written last, so data this class did not recognize when parsing
            // is written out again.
            this.unknownFields.writeTo(codedOutputStream);
        }

        /**
         * Shared empty instance with all fields 0.0f; toBuilder and mergeFaceShape test for it by
         * identity.
         */
        public static FaceShape getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * DEFAULT_INSTANCE.toBuilder() returns a fresh builder, so every call gets an independent,
         * empty builder.
         */
        public static FaceShapeBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static FaceShape parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes as one message, so several
         * messages can share one stream.
         */
        public static FaceShape parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        /**
         * Computes the encoded byte count that writeTo will produce and caches it after the first
         * call.
         */
        @Override
        public int getSerializedSize() {
            int total;
            int cached = this.memoizedSize;
            // -1 marks the size as not yet computed; any other value is returned as is.
            if (cached != -1) {
                return cached;
            }
            // computeFloatSize adds the tag size and 4 value bytes: 5 bytes for fields 1 to 15,
            // whose tags fit in one byte, and 6 for fields 16 to 18. For example,
            // cheekThinningLevel 0.5 with smileAlterLevel 1.0 and no other data gives 5 + 6 = 11.
            int size = this.cheekThinningLevel != 0.0f ? 0 + CodedOutputStream.computeFloatSize(1, this.cheekThinningLevel) : 0;
            if (this.cheekNarrowLevel != 0.0f) {
                size += CodedOutputStream.computeFloatSize(2, this.cheekNarrowLevel);
            }
            if (this.cheekVLevel != 0.0f) {
                size += CodedOutputStream.computeFloatSize(3, this.cheekVLevel);
            }
            if (this.cheekSmallLevel != 0.0f) {
                size += CodedOutputStream.computeFloatSize(4, this.cheekSmallLevel);
            }
            if (this.cheekBoneThinningLevel != 0.0f) {
                size += CodedOutputStream.computeFloatSize(5, this.cheekBoneThinningLevel);
            }
            if (this.lowJawThinningLevel != 0.0f) {
                size += CodedOutputStream.computeFloatSize(6, this.lowJawThinningLevel);
            }
            if (this.eyeEnlargeLevel != 0.0f) {
                size += CodedOutputStream.computeFloatSize(7, this.eyeEnlargeLevel);
            }
            if (this.eyeRoundLevel != 0.0f) {
                size += CodedOutputStream.computeFloatSize(8, this.eyeRoundLevel);
            }
            if (this.chinAlterLevel != 0.0f) {
                size += CodedOutputStream.computeFloatSize(9, this.chinAlterLevel);
            }
            if (this.foreheadAlterLevel != 0.0f) {
                size += CodedOutputStream.computeFloatSize(10, this.foreheadAlterLevel);
            }
            if (this.noseThinningLevel != 0.0f) {
                size += CodedOutputStream.computeFloatSize(11, this.noseThinningLevel);
            }
            if (this.mouseAlterLevel != 0.0f) {
                size += CodedOutputStream.computeFloatSize(12, this.mouseAlterLevel);
            }
            if (this.canthusAlterLevel != 0.0f) {
                size += CodedOutputStream.computeFloatSize(13, this.canthusAlterLevel);
            }
            if (this.eyesSpace != 0.0f) {
                size += CodedOutputStream.computeFloatSize(14, this.eyesSpace);
            }
            if (this.eyesRotate != 0.0f) {
                size += CodedOutputStream.computeFloatSize(15, this.eyesRotate);
            }
            if (this.noseLengthenLevel != 0.0f) {
                size += CodedOutputStream.computeFloatSize(16, this.noseLengthenLevel);
            }
            if (this.philtrumAlterLevel != 0.0f) {
                size += CodedOutputStream.computeFloatSize(17, this.philtrumAlterLevel);
            }
            if (this.smileAlterLevel != 0.0f) {
                // The last field adds its size into total instead of size; either branch leaves
                // total as the sum of all nonzero fields.
                total = size + CodedOutputStream.computeFloatSize(18, this.smileAlterLevel);
            } else {
                total = size;
            }
            // Unknown fields add their own encoded length, which matches what writeTo emits after
            // the known fields.
            int serializedSize = total + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public FaceShapeBuilder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            // Builds a builder attached to the given parent; used when this message is edited
            // inside a parent builder.
            return new FaceShapeBuilder(builderParent);
        }

        /**
         * Mixes the descriptor and each field's bit pattern into one int and caches it; 0 means
         * not yet computed, so a result that happens to be 0 is recomputed on every call.
         */
        @Override
        public int hashCode() {
            int cached = this.memoizedHashCode;
            if (cached != 0) {
                return cached;
            }
            // 779 is the starting constant; adding the descriptor's hash keeps messages of
            // different types apart even when their values match.
            int hash = 779 + getDescriptor().hashCode();
            // Each step multiplies in the field number and then the value bits, with int overflow
            // wrapping. For cheekThinningLevel 1.0f, floatToIntBits gives 1065353216, so hash
            // becomes (hash * 37 + 1) * 53 + 1065353216. A 0.0f field adds only the
            // multiplication.
            hash = (hash * 37 + 1) * 53 + Float.floatToIntBits(getCheekThinningLevel());
            hash = (hash * 37 + 2) * 53 + Float.floatToIntBits(getCheekNarrowLevel());
            hash = (hash * 37 + 3) * 53 + Float.floatToIntBits(getCheekVLevel());
            hash = (hash * 37 + 4) * 53 + Float.floatToIntBits(getCheekSmallLevel());
            hash = (hash * 37 + 5) * 53 + Float.floatToIntBits(getCheekBoneThinningLevel());
            hash = (hash * 37 + 6) * 53 + Float.floatToIntBits(getLowJawThinningLevel());
            hash = (hash * 37 + 7) * 53 + Float.floatToIntBits(getEyeEnlargeLevel());
            hash = (hash * 37 + 8) * 53 + Float.floatToIntBits(getEyeRoundLevel());
            hash = (hash * 37 + 9) * 53 + Float.floatToIntBits(getChinAlterLevel());
            hash = (hash * 37 + 10) * 53 + Float.floatToIntBits(getForeheadAlterLevel());
            hash = (hash * 37 + 11) * 53 + Float.floatToIntBits(getNoseThinningLevel());
            hash = (hash * 37 + 12) * 53 + Float.floatToIntBits(getMouseAlterLevel());
            hash = (hash * 37 + 13) * 53 + Float.floatToIntBits(getCanthusAlterLevel());
            hash = (hash * 37 + 14) * 53 + Float.floatToIntBits(getEyesSpace());
            hash = (hash * 37 + 15) * 53 + Float.floatToIntBits(getEyesRotate());
            hash = (hash * 37 + 16) * 53 + Float.floatToIntBits(getNoseLengthenLevel());
            hash = (hash * 37 + 17) * 53 + Float.floatToIntBits(getPhiltrumAlterLevel());
            hash = (hash * 37 + 18) * 53 + Float.floatToIntBits(getSmileAlterLevel());
            // Unknown fields take part, in line with equals.
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        public float getCheekNarrowLevel() {
            return this.cheekNarrowLevel;
        }

        /**
         * Writes straight into the message field, without onChanged or any cache reset;
         * buildPartial calls it on a message that has just been constructed and not yet returned.
         */
        public static float setCheekNarrowLevel(FaceShape faceShape, float f) {
            faceShape.cheekNarrowLevel = f;
            return f;
        }

        public static Parser<FaceShape> parser() {
            return PARSER;
        }

        /**
         * Static access to a message's unknown fields; mergeFaceShape uses it to merge them into
         * the builder.
         */
        public static UnknownFieldSet getUnknownFieldsOf(FaceShape faceShape) {
            return faceShape.unknownFields;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static FaceShape parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        /**
         * parseWithIOException unwraps protocol exceptions caused by the underlying stream, so
         * callers see the original IOException.
         */
        public static FaceShape parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return FaceShapeProto.getFieldAccessorTable().ensureFieldAccessorsInitialized(FaceShape.class, FaceShapeBuilder.class);
        }

        @Override
        public FaceShape getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static FaceShape parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        @Override
        public float getForeheadAlterLevel() {
            return this.foreheadAlterLevel;
        }

        public static FaceShape parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FaceShape parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        /**
         * Parses from an already framed CodedInputStream; like the other I/O overloads, it lets
         * stream failures surface as IOException.
         */
        public static FaceShape parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static FaceShape parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static FaceShape parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static FaceShape parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        // Field writers used by the builder; each returns the value it stored.
        public static float setCheekThinningLevel(FaceShape faceShape, float f) {
            faceShape.cheekThinningLevel = f;
            return f;
        }

        public static float setCheekVLevel(FaceShape faceShape, float f) {
            faceShape.cheekVLevel = f;
            return f;
        }

        public static float setCheekSmallLevel(FaceShape faceShape, float f) {
            faceShape.cheekSmallLevel = f;
            return f;
        }

        public static float setCheekBoneThinningLevel(FaceShape faceShape, float f) {
            faceShape.cheekBoneThinningLevel = f;
            return f;
        }

        public static float setLowJawThinningLevel(FaceShape faceShape, float f) {
            faceShape.lowJawThinningLevel = f;
            return f;
        }

        public static float setEyeEnlargeLevel(FaceShape faceShape, float f) {
            faceShape.eyeEnlargeLevel = f;
            return f;
        }

        public static float setEyeRoundLevel(FaceShape faceShape, float f) {
            faceShape.eyeRoundLevel = f;
            return f;
        }

        public static float setChinAlterLevel(FaceShape faceShape, float f) {
            faceShape.chinAlterLevel = f;
            return f;
        }

        public static float setForeheadAlterLevel(FaceShape faceShape, float f) {
            faceShape.foreheadAlterLevel = f;
            return f;
        }

        public static float setNoseThinningLevel(FaceShape faceShape, float f) {
            faceShape.noseThinningLevel = f;
            return f;
        }

        public static float setMouseAlterLevel(FaceShape faceShape, float f) {
            faceShape.mouseAlterLevel = f;
            return f;
        }

        public static float setCanthusAlterLevel(FaceShape faceShape, float f) {
            faceShape.canthusAlterLevel = f;
            return f;
        }

        public static float setEyesSpace(FaceShape faceShape, float f) {
            faceShape.eyesSpace = f;
            return f;
        }

        public static float setEyesRotate(FaceShape faceShape, float f) {
            faceShape.eyesRotate = f;
            return f;
        }

        public static float setNoseLengthenLevel(FaceShape faceShape, float f) {
            faceShape.noseLengthenLevel = f;
            return f;
        }

        public static float setPhiltrumAlterLevel(FaceShape faceShape, float f) {
            faceShape.philtrumAlterLevel = f;
            return f;
        }

        public static float setSmileAlterLevel(FaceShape faceShape, float f) {
            faceShape.smileAlterLevel = f;
            return f;
        }

        /**
         * Exposes the library-wide flag to the builder's maybeForceBuilderInitialization.
         */
        public static boolean isAlwaysUseFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        /**
         * Uses memoizedIsInitialized as a cache with three states: 1 means known true, 0 known
         * false, and -1 not yet checked.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            // Stores 1 before returning, so later calls take the fast path; there are no required
            // fields that could fail.
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Public storage for the eighteen values; besides the parsing constructor, only the static
         * writers assign them, and writeTo, getSerializedSize, equals and hashCode all read them.
         */
        public float cheekBoneThinningLevel;
        public float cheekNarrowLevel;
        public float cheekSmallLevel;
        public float cheekThinningLevel;
        public float cheekVLevel;
        public float eyeEnlargeLevel;
        public float eyeRoundLevel;
        public float eyesRotate;
        public float eyesSpace;
        public float foreheadAlterLevel;
        public float lowJawThinningLevel;
        public float mouseAlterLevel;
        public float noseThinningLevel;
        public float philtrumAlterLevel;
        public float canthusAlterLevel;
        public float chinAlterLevel;
        public float noseLengthenLevel;
        /**
         * These numbers are the ones writeTo and getSerializedSize pass to CodedOutputStream, and
         * the source of the parse tags: number shifted left 3, OR 5.
         */
        public static final int CHEEK_THINNING_LEVEL_FIELD_NUMBER = 1;
        public static final int CHEEK_NARROW_LEVEL_FIELD_NUMBER = 2;
        public static final int CHEEK_V_LEVEL_FIELD_NUMBER = 3;
        public static final int CHEEK_SMALL_LEVEL_FIELD_NUMBER = 4;
        public static final int CHEEK_BONE_THINNING_LEVEL_FIELD_NUMBER = 5;
        public static final int LOW_JAW_THINNING_LEVEL_FIELD_NUMBER = 6;
        public static final int EYE_ENLARGE_LEVEL_FIELD_NUMBER = 7;
        public static final int EYE_ROUND_LEVEL_FIELD_NUMBER = 8;
        public static final int CHIN_ALTER_LEVEL_FIELD_NUMBER = 9;
        public static final int FOREHEAD_ALTER_LEVEL_FIELD_NUMBER = 10;
        public static final int NOSE_THINNING_LEVEL_FIELD_NUMBER = 11;
        public static final int MOUSE_ALTER_LEVEL_FIELD_NUMBER = 12;
        public static final int CANTHUS_ALTER_LEVEL_FIELD_NUMBER = 13;
        public static final int EYES_SPACE_FIELD_NUMBER = 14;
        public static final int EYES_ROTATE_FIELD_NUMBER = 15;
        public static final int NOSE_LENGTHEN_LEVEL_FIELD_NUMBER = 16;
        public static final int PHILTRUM_ALTER_LEVEL_FIELD_NUMBER = 17;
        public static final int SMILE_ALTER_LEVEL_FIELD_NUMBER = 18;
        public float smileAlterLevel;

        static  {
            // Set before PARSER; toBuilder and mergeFaceShape compare against this instance by
            // identity.
            DEFAULT_INSTANCE = new FaceShape();
            // The only parser behind every parseFrom overload: parsePartialFrom runs the parsing
            // constructor, and the library's parse methods add the initialization check and the
            // byte-source handling.
            PARSER = new AbstractParser<FaceShape>() {
                @Override
                public FaceShape parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return new FaceShape(codedInputStream, extensionRegistryLite);
                }
            };
        }

        public static final FaceShape DEFAULT_INSTANCE;
        /**
         * Starts at -1 (not checked); isInitialized sets it to 1 on the first call.
         */
        public byte memoizedIsInitialized = -1;
        public static final Parser<FaceShape> PARSER;
    }

    /**
     * Read-only view shared by FaceShape and FaceShapeBuilder, so code that only reads the
     * eighteen values can take either.
     */
    public interface FaceShapeOrBuilder extends MessageOrBuilder {
        float getCanthusAlterLevel();

        float getChinAlterLevel();

        float getCheekBoneThinningLevel();

        float getCheekNarrowLevel();

        float getCheekSmallLevel();

        float getCheekThinningLevel();

        float getCheekVLevel();

        float getEyeEnlargeLevel();

        float getEyeRoundLevel();

        float getEyesRotate();

        float getEyesSpace();

        float getForeheadAlterLevel();

        float getLowJawThinningLevel();

        float getMouseAlterLevel();

        float getNoseLengthenLevel();

        float getNoseThinningLevel();

        float getPhiltrumAlterLevel();

        float getSmileAlterLevel();
    }
}
