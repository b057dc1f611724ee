/*
 * Stores an optional default SerializedUpdate plus a map from Int keys to SerializedUpdate values,
 * in protobuf wire format: default is field 1 and the map is a repeated CustomEntry submessage in
 * field 2. serializedSize predicts the byte count, writeTo emits the fields in that order with
 * length prefixes, and mergeFrom parses tags back onto the receiver's current values. A private
 * TypeMapper in the companion turns each CustomEntry into a (key, value) pair and back, and
 * sizing, writing, parsing and reflection all go through it. The copy-based setters and lenses
 * return new instances and never mutate.
 */
package im.actor.server.model

import com.trueaccord.lenses.{ Lens, ObjectLens }
import scala.collection.JavaConversions._
import com.trueaccord.scalapb.Implicits._

@SerialVersionUID(0L)
final case class UpdateMapping(
  default:        Option[SerializedUpdate] = None,
  custom:         Map[Int, SerializedUpdate] = Map.empty
) extends com.trueaccord.scalapb.GeneratedMessage with com.trueaccord.scalapb.Message[UpdateMapping] with com.trueaccord.lenses.Updatable[UpdateMapping] {
  import UpdateMapping._typemapper_custom
  /**
   * Lazy and transient, so it is computed once per instance and left out of Java serialization.
   * Each tag costs one byte because field numbers below 16 with wire type 2 fit in a single varint
   * byte; e.g. a default of 5 bytes adds 1 + 1 + 5 = 7.
   */
  @transient
  lazy val serializedSize: Int = {
    var __size = 0
    if (default.isDefined) { __size += 1 + com.google.protobuf.CodedOutputStream.computeRawVarint32Size(default.get.serializedSize) + default.get.serializedSize }
    // Each pair is rebuilt as a CustomEntry to size it; e.g. (3, u) with u of 4 bytes gives an
    // entry of 2 + (1 + 1 + 4) = 8 bytes, so this adds 1 + 1 + 8 = 10.
    custom.foreach(__item => __size += 1 + com.google.protobuf.CodedOutputStream.computeRawVarint32Size(_typemapper_custom.toBase(__item).serializedSize) + _typemapper_custom.toBase(__item).serializedSize)
    __size
  }
  /**
   * The length prefixes come from serializedSize, so this method and serializedSize must cover the
   * same fields, or readers will misframe the following bytes.
   */
  def writeTo(output: com.google.protobuf.CodedOutputStream): Unit = {
    default.foreach { __v =>
      output.writeTag(1, 2)
      output.writeRawVarint32(__v.serializedSize)
      __v.writeTo(output)
    };
    custom.foreach { __v =>
      output.writeTag(2, 2)
      output.writeRawVarint32(_typemapper_custom.toBase(__v).serializedSize)
      _typemapper_custom.toBase(__v).writeTo(output)
    };
  }
  /**
   * Parsing starts from this instance's values, so merging into a non-empty message keeps its
   * data; a parsed key that is already present replaces the existing value in the builder.
   */
  def mergeFrom(__input: com.google.protobuf.CodedInputStream): im.actor.server.model.UpdateMapping = {
    var __default = this.default
    val __custom = (scala.collection.immutable.Map.newBuilder[Int, im.actor.server.model.SerializedUpdate] ++= this.custom)
    var _done__ = false
    while (!_done__) {
      // A tag of 0 means the end of input, which ends the loop.
      val _tag__ = __input.readTag()
      _tag__ match {
        case 0 => _done__ = true
        // Tag 10 is field 1 with wire type 2; a repeated occurrence is merged into the earlier
        // default instead of replacing it.
        case 10 =>
          __default = Some(_root_.com.trueaccord.scalapb.LiteParser.readMessage(__input, __default.getOrElse(im.actor.server.model.SerializedUpdate.defaultInstance)))
        // Tag 18 is field 2 with wire type 2; each entry is parsed from a fresh CustomEntry, so a
        // missing key becomes 0 and a missing value becomes SerializedUpdate.defaultInstance.
        case 18 =>
          __custom += _typemapper_custom.toCustom(_root_.com.trueaccord.scalapb.LiteParser.readMessage(__input, im.actor.server.model.UpdateMapping.CustomEntry.defaultInstance))
        // Unknown fields are skipped and not kept, so writing the result back drops them.
        case tag => __input.skipField(tag)
      }
    }
    im.actor.server.model.UpdateMapping(
      default = __default,
      custom = __custom.result()
    )
  }
  def getDefault: im.actor.server.model.SerializedUpdate = default.getOrElse(im.actor.server.model.SerializedUpdate.defaultInstance)
  def clearDefault = copy(default = None)
  def withDefault(__v: im.actor.server.model.SerializedUpdate): UpdateMapping = copy(default = Some(__v))
  def clearCustom = copy(custom = Map.empty)
  def addCustom(__vs: (Int, im.actor.server.model.SerializedUpdate)*): UpdateMapping = addAllCustom(__vs)
  /**
   * Because this is a map concatenation, a key that appears again takes the newest value.
   */
  def addAllCustom(__vs: TraversableOnce[(Int, im.actor.server.model.SerializedUpdate)]): UpdateMapping = copy(custom = custom ++ __vs)
  def withCustom(__v: scala.collection.immutable.Map[Int, im.actor.server.model.SerializedUpdate]): UpdateMapping = copy(custom = __v)
  /**
   * Field 2 is returned as CustomEntry messages, not pairs; any field number other than 1 or 2
   * throws MatchError.
   */
  def getField(__field: com.google.protobuf.Descriptors.FieldDescriptor): scala.Any = {
    __field.getNumber match {
      case 1 => default
      case 2 => custom.map(_typemapper_custom.toBase)
    }
  }
  def companion = im.actor.server.model.UpdateMapping
}

object UpdateMapping extends com.trueaccord.scalapb.GeneratedMessageCompanion[im.actor.server.model.UpdateMapping] {
  implicit def messageCompanion: com.trueaccord.scalapb.GeneratedMessageCompanion[im.actor.server.model.UpdateMapping] = this
  /**
   * Fields missing from the map fall back to None and an empty map; field 2 must hold a Seq of
   * CustomEntry, and breakOut builds the Map directly while mapping. The indices 0 and 1 follow
   * declaration order in the descriptor.
   */
  def fromFieldsMap(__fieldsMap: Map[com.google.protobuf.Descriptors.FieldDescriptor, scala.Any]): im.actor.server.model.UpdateMapping = {
    require(__fieldsMap.keys.forall(_.getContainingType() == descriptor), "FieldDescriptor does not match message type.")
    val __fields = descriptor.getFields()
    im.actor.server.model.UpdateMapping(
      __fieldsMap.getOrElse(__fields.get(0), None).asInstanceOf[scala.Option[im.actor.server.model.SerializedUpdate]],
      __fieldsMap.getOrElse(__fields.get(1), Nil).asInstanceOf[Seq[im.actor.server.model.UpdateMapping.CustomEntry]].map(_typemapper_custom.toCustom)(scala.collection.breakOut)
    )
  }
  /**
   * Index 1 selects this message among the message types declared in ModelProto's file descriptor.
   */
  def descriptor: com.google.protobuf.Descriptors.Descriptor = ModelProto.descriptor.getMessageTypes().get(1)
  /**
   * Both fields are message-typed, so each one has a companion; other numbers throw MatchError.
   */
  def messageCompanionForField(__field: com.google.protobuf.Descriptors.FieldDescriptor): com.trueaccord.scalapb.GeneratedMessageCompanion[_] = {
    require(__field.getContainingType() == descriptor, "FieldDescriptor does not match message type.")
    var __out: com.trueaccord.scalapb.GeneratedMessageCompanion[_] = null
    __field.getNumber match {
      case 1 => __out = im.actor.server.model.SerializedUpdate
      case 2 => __out = im.actor.server.model.UpdateMapping.CustomEntry
    }
    __out
  }
  /**
   * The message has no enum fields, so every call throws.
   */
  def enumCompanionForField(__field: com.google.protobuf.Descriptors.FieldDescriptor): com.trueaccord.scalapb.GeneratedEnumCompanion[_] = throw new MatchError(__field)
  /**
   * No default and an empty map; every field has its default value.
   */
  lazy val defaultInstance = im.actor.server.model.UpdateMapping(
  )
  /**
   * The wire form of one map pair: key is field 1 (int32) and value is field 2 (message).
   */
  @SerialVersionUID(0L)
  final case class CustomEntry(
    key:            Int = 0,
    value:          Option[im.actor.server.model.SerializedUpdate] = None
  ) extends com.trueaccord.scalapb.GeneratedMessage with com.trueaccord.scalapb.Message[CustomEntry] with com.trueaccord.lenses.Updatable[CustomEntry] {
    @transient
    lazy val serializedSize: Int = {
      var __size = 0
      // A key of 0 is left out entirely; computeInt32Size includes the tag byte, so key 3 costs 2
      // bytes, while a negative key is sign-extended to a 10-byte varint and costs 11.
      if (key != 0) { __size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, key) }
      if (value.isDefined) { __size += 1 + com.google.protobuf.CodedOutputStream.computeRawVarint32Size(value.get.serializedSize) + value.get.serializedSize }
      __size
    }
    def writeTo(output: com.google.protobuf.CodedOutputStream): Unit = {
      {
        val __v = key
        // Skipping zero here matches the size rule above.
        if (__v != 0) {
          output.writeInt32(1, __v)
        }
      };
      value.foreach { __v =>
        output.writeTag(2, 2)
        output.writeRawVarint32(__v.serializedSize)
        __v.writeTo(output)
      };
    }
    def mergeFrom(__input: com.google.protobuf.CodedInputStream): im.actor.server.model.UpdateMapping.CustomEntry = {
      var __key = this.key
      var __value = this.value
      var _done__ = false
      while (!_done__) {
        val _tag__ = __input.readTag()
        _tag__ match {
          case 0 => _done__ = true
          // Tag 8 is field 1 with varint wire type.
          case 8 =>
            __key = __input.readInt32()
          case 18 =>
            __value = Some(_root_.com.trueaccord.scalapb.LiteParser.readMessage(__input, __value.getOrElse(im.actor.server.model.SerializedUpdate.defaultInstance)))
          case tag => __input.skipField(tag)
        }
      }
      im.actor.server.model.UpdateMapping.CustomEntry(
        key = __key,
        value = __value
      )
    }
    def withKey(__v: Int): CustomEntry = copy(key = __v)
    def getValue: im.actor.server.model.SerializedUpdate = value.getOrElse(im.actor.server.model.SerializedUpdate.defaultInstance)
    def clearValue = copy(value = None)
    def withValue(__v: im.actor.server.model.SerializedUpdate): CustomEntry = copy(value = Some(__v))
    def getField(__field: com.google.protobuf.Descriptors.FieldDescriptor): scala.Any = {
      __field.getNumber match {
        case 1 => key
        case 2 => value
      }
    }
    def companion = im.actor.server.model.UpdateMapping.CustomEntry
  }

  object CustomEntry extends com.trueaccord.scalapb.GeneratedMessageCompanion[im.actor.server.model.UpdateMapping.CustomEntry] {
    implicit def messageCompanion: com.trueaccord.scalapb.GeneratedMessageCompanion[im.actor.server.model.UpdateMapping.CustomEntry] = this
    def fromFieldsMap(__fieldsMap: Map[com.google.protobuf.Descriptors.FieldDescriptor, scala.Any]): im.actor.server.model.UpdateMapping.CustomEntry = {
      require(__fieldsMap.keys.forall(_.getContainingType() == descriptor), "FieldDescriptor does not match message type.")
      val __fields = descriptor.getFields()
      im.actor.server.model.UpdateMapping.CustomEntry(
        __fieldsMap.getOrElse(__fields.get(0), 0).asInstanceOf[Int],
        __fieldsMap.getOrElse(__fields.get(1), None).asInstanceOf[scala.Option[im.actor.server.model.SerializedUpdate]]
      )
    }
    /**
     * Index 0 selects the first nested type declared inside UpdateMapping's descriptor.
     */
    def descriptor: com.google.protobuf.Descriptors.Descriptor = im.actor.server.model.UpdateMapping.descriptor.getNestedTypes().get(0)
    def messageCompanionForField(__field: com.google.protobuf.Descriptors.FieldDescriptor): com.trueaccord.scalapb.GeneratedMessageCompanion[_] = {
      require(__field.getContainingType() == descriptor, "FieldDescriptor does not match message type.")
      var __out: com.trueaccord.scalapb.GeneratedMessageCompanion[_] = null
      __field.getNumber match {
        // Only field 2 is a message; asking for field 1 throws MatchError.
        case 2 => __out = im.actor.server.model.SerializedUpdate
      }
      __out
    }
    def enumCompanionForField(__field: com.google.protobuf.Descriptors.FieldDescriptor): com.trueaccord.scalapb.GeneratedEnumCompanion[_] = throw new MatchError(__field)
    lazy val defaultInstance = im.actor.server.model.UpdateMapping.CustomEntry(
    )
    /**
     * The value lens reads through getValue, so an absent value looks like the default instance,
     * and setting through it always stores Some.
     */
    implicit class CustomEntryLens[UpperPB](_l: Lens[UpperPB, im.actor.server.model.UpdateMapping.CustomEntry]) extends ObjectLens[UpperPB, im.actor.server.model.UpdateMapping.CustomEntry](_l) {
      def key: Lens[UpperPB, Int] = field(_.key)((c_, f_) => c_.copy(key = f_))
      def value: Lens[UpperPB, im.actor.server.model.SerializedUpdate] = field(_.getValue)((c_, f_) => c_.copy(value = Some(f_)))
      def optionalValue: Lens[UpperPB, Option[im.actor.server.model.SerializedUpdate]] = field(_.value)((c_, f_) => c_.copy(value = f_))
    }
    final val KEY_FIELD_NUMBER = 1
    final val VALUE_FIELD_NUMBER = 2
    /**
     * Converting an entry to a pair goes through getValue, so an entry without a value maps to
     * SerializedUpdate.defaultInstance; converting a pair always stores Some, so a pair with key 0
     * is written with only its value field.
     */
    implicit val keyValueMapper: _root_.com.trueaccord.scalapb.TypeMapper[im.actor.server.model.UpdateMapping.CustomEntry, (Int, im.actor.server.model.SerializedUpdate)] =
      _root_.com.trueaccord.scalapb.TypeMapper[im.actor.server.model.UpdateMapping.CustomEntry, (Int, im.actor.server.model.SerializedUpdate)](__m => (__m.key, __m.getValue))(__p => im.actor.server.model.UpdateMapping.CustomEntry(__p._1, Some(__p._2)))
  }

  /**
   * default reads through getDefault and always stores Some; optionalDefault is the one that can
   * clear the field.
   */
  implicit class UpdateMappingLens[UpperPB](_l: Lens[UpperPB, im.actor.server.model.UpdateMapping]) extends ObjectLens[UpperPB, im.actor.server.model.UpdateMapping](_l) {
    def default: Lens[UpperPB, im.actor.server.model.SerializedUpdate] = field(_.getDefault)((c_, f_) => c_.copy(default = Some(f_)))
    def optionalDefault: Lens[UpperPB, Option[im.actor.server.model.SerializedUpdate]] = field(_.default)((c_, f_) => c_.copy(default = f_))
    def custom: Lens[UpperPB, Map[Int, im.actor.server.model.SerializedUpdate]] = field(_.custom)((c_, f_) => c_.copy(custom = f_))
  }
  /**
   * These numbers match the tags used in writeTo and mergeFrom (10 and 18 are these numbers
   * shifted left by 3, plus 2).
   */
  final val DEFAULT_FIELD_NUMBER = 1
  final val CUSTOM_FIELD_NUMBER = 2
  /**
   * Found through implicit search, which reaches keyValueMapper in the CustomEntry companion.
   */
  private val _typemapper_custom: _root_.com.trueaccord.scalapb.TypeMapper[im.actor.server.model.UpdateMapping.CustomEntry, (Int, im.actor.server.model.SerializedUpdate)] = implicitly[_root_.com.trueaccord.scalapb.TypeMapper[im.actor.server.model.UpdateMapping.CustomEntry, (Int, im.actor.server.model.SerializedUpdate)]]
}
