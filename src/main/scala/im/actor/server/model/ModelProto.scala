/*
 * Builds the protobuf descriptor for the model schema at runtime by parsing a text-format
 * FileDescriptorProto. It declares SerializedUpdate (int32 header, bytes body) and UpdateMapping,
 * an optional default SerializedUpdate plus an int32-keyed map of them, carried on the wire as
 * repeated CustomEntry map-entry messages. Companions fetch message types by index, so their order
 * here matters.
 */
package im.actor.server.model

object ModelProto {
  /**
   * Lazy, so the text is parsed and linked once, on first access.
   */
  lazy val descriptor: com.google.protobuf.Descriptors.FileDescriptor = {
    val proto = com.google.protobuf.DescriptorProtos.FileDescriptorProto.newBuilder()
    com.google.protobuf.TextFormat.merge(
      """name: "model.proto"
        |package: "im.actor.server.model"
        |syntax: "proto3"
        |message_type {
        |  name: "SerializedUpdate"
        |  field { name: "header" number: 1 label: LABEL_OPTIONAL type: TYPE_INT32 }
        |  field { name: "body" number: 2 label: LABEL_OPTIONAL type: TYPE_BYTES }
        |}
        |message_type {
        |  name: "UpdateMapping"
        |  field { name: "default" number: 1 label: LABEL_OPTIONAL type: TYPE_MESSAGE type_name: ".im.actor.server.model.SerializedUpdate" }
        |  field { name: "custom" number: 2 label: LABEL_REPEATED type: TYPE_MESSAGE type_name: ".im.actor.server.model.UpdateMapping.CustomEntry" }
        |  nested_type {
        |    name: "CustomEntry"
        |    field { name: "key" number: 1 label: LABEL_OPTIONAL type: TYPE_INT32 }
        |    field { name: "value" number: 2 label: LABEL_OPTIONAL type: TYPE_MESSAGE type_name: ".im.actor.server.model.SerializedUpdate" }
        |    options { map_entry: true }
        |  }
        |}
        |""".stripMargin, proto)
    // The dependency array is empty; every type_name resolves within this file.
    com.google.protobuf.Descriptors.FileDescriptor.buildFrom(proto.build(), Array())
  }
}
