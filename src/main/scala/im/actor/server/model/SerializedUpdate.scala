/*
 * A proto3 message with an int32 header and a bytes body, encoded and decoded by hand through
 * CodedOutputStream and CodedInputStream. Fields at their defaults (0 or empty bytes) are left out
 * of both serializedSize and writeTo, and the two must skip the same fields, or a length prefix
 * written by an enclosing message would disagree with the bytes that follow. mergeFrom starts from
 * the current values and lets each later occurrence overwrite them. The companion ties the class
 * to the first message type in ModelProto.descriptor.
 */
package im.actor.server.model

@SerialVersionUID(0L)
final case class SerializedUpdate(
  header:         Int = 0,
  body:           com.google.protobuf.ByteString = com.google.protobuf.ByteString.EMPTY
) extends com.trueaccord.scalapb.GeneratedMessage with com.trueaccord.scalapb.Message[SerializedUpdate] with com.trueaccord.lenses.Updatable[SerializedUpdate] {
  @transient
  lazy val serializedSize: Int = {
    var __size = 0
    if (header != 0) { __size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, header) }
    if (!body.isEmpty) { __size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, body) }
    __size
  }
  def writeTo(output: com.google.protobuf.CodedOutputStream): Unit = {
    {
      val __v = header
      if (__v != 0) {
        output.writeInt32(1, __v)
      }
    };
    {
      val __v = body
      if (!__v.isEmpty) {
        output.writeBytes(2, __v)
      }
    };
  }
  def mergeFrom(__input: com.google.protobuf.CodedInputStream): im.actor.server.model.SerializedUpdate = {
    var __header = this.header
    var __body = this.body
    var _done__ = false
    while (!_done__) {
      // A tag is the field number shifted left 3, or-ed with the wire type: 8 is field 1 as a
      // varint, and 18 is field 2 length-delimited. 0 marks the end of input.
      val _tag__ = __input.readTag()
      _tag__ match {
        case 0 => _done__ = true
        case 8 =>
          __header = __input.readInt32()
        case 18 =>
          __body = __input.readBytes()
        // Unknown fields are skipped and not kept, so re-encoding drops them.
        case tag => __input.skipField(tag)
      }
    }
    im.actor.server.model.SerializedUpdate(
      header = __header,
      body = __body
    )
  }
  def getField(__field: com.google.protobuf.Descriptors.FieldDescriptor): scala.Any = {
    // Only numbers 1 and 2 match; any other field throws MatchError.
    __field.getNumber match {
      case 1 => header
      case 2 => body
    }
  }
  def companion = im.actor.server.model.SerializedUpdate
}

object SerializedUpdate extends com.trueaccord.scalapb.GeneratedMessageCompanion[im.actor.server.model.SerializedUpdate] {
  def fromFieldsMap(__fieldsMap: Map[com.google.protobuf.Descriptors.FieldDescriptor, scala.Any]): im.actor.server.model.SerializedUpdate = {
    // Throws IllegalArgumentException if any key belongs to another message type.
    require(__fieldsMap.keys.forall(_.getContainingType() == descriptor), "FieldDescriptor does not match message type.")
    val __fields = descriptor.getFields()
    // The fields are picked by position (0 is header, 1 is body); absent entries fall back to the
    // proto3 defaults.
    im.actor.server.model.SerializedUpdate(
      __fieldsMap.getOrElse(__fields.get(0), 0).asInstanceOf[Int],
      __fieldsMap.getOrElse(__fields.get(1), com.google.protobuf.ByteString.EMPTY).asInstanceOf[com.google.protobuf.ByteString]
    )
  }
  /**
   * Index 0 because SerializedUpdate is declared first in the text schema.
   */
  def descriptor: com.google.protobuf.Descriptors.Descriptor = ModelProto.descriptor.getMessageTypes().get(0)
  /**
   * No field here is message- or enum-typed, so every call throws.
   */
  def messageCompanionForField(__field: com.google.protobuf.Descriptors.FieldDescriptor): com.trueaccord.scalapb.GeneratedMessageCompanion[_] = throw new MatchError(__field)
  def enumCompanionForField(__field: com.google.protobuf.Descriptors.FieldDescriptor): com.trueaccord.scalapb.GeneratedEnumCompanion[_] = throw new MatchError(__field)
  lazy val defaultInstance = im.actor.server.model.SerializedUpdate(
  )
}
