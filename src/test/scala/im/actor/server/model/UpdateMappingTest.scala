/*
 * JUnit checks of the hand-written encoding: exact wire bytes, round trips, how decoding merges
 * repeats and skips unknown fields, edit helpers, lenses, descriptor-based field access, and
 * agreement with protobuf's DynamicMessage reading the same bytes. The shared fixture has a
 * default and two custom entries. The entry for key 8 has header 0, which is omitted on the wire.
 */
package im.actor.server.model

import com.google.protobuf.{ ByteString, DynamicMessage }
import org.junit.Assert._
import org.junit.Test
import scala.collection.JavaConverters._

class UpdateMappingTest {
  private def update(header: Int, body: String = "") = SerializedUpdate(header, ByteString.copyFromUtf8(body))
  private def bytes(bs: Int*): Array[Byte] = bs.map(_.toByte).toArray
  private val mapping = UpdateMapping(Some(update(1, "hi")), Map(7 -> update(2), 8 -> update(0, "x")))

  @Test def encodesToProtobufBytes(): Unit = {
    // 0x0a is field 1 (default) with length 6. Each 0x12 group is one CustomEntry: 0x08 key, then
    // 0x12 value. The key-8 value is only 0x12 1 'x' because its zero header is skipped.
    assertArrayEquals(bytes(
      0x0a, 6, 0x08, 1, 0x12, 2, 'h', 'i',
      0x12, 6, 0x08, 7, 0x12, 2, 0x08, 2,
      0x12, 7, 0x08, 8, 0x12, 3, 0x12, 1, 'x'), mapping.toByteArray)
    // The inner message is 1 tag + 2 length bytes (200 needs two varint bytes) + 200 = 203. The
    // outer message is 1 + 2 + 203 = 206.
    val big = UpdateMapping(Some(SerializedUpdate(body = ByteString.copyFrom(new Array[Byte](200)))))
    assertEquals(206, big.serializedSize)
    assertEquals(big.serializedSize, big.toByteArray.length)
  }

  @Test def decodesWhatItEncodes(): Unit = {
    assertEquals(mapping, UpdateMapping.parseFrom(mapping.toByteArray))
    // A negative int32 goes out as a 10-byte sign-extended varint and must read back unchanged.
    val negative = update(-1, "n")
    assertEquals(negative, SerializedUpdate.parseFrom(negative.toByteArray))
  }

  @Test def decodingMergesRepeatsAndSkipsUnknownFields(): Unit = {
    // The default appears twice, first with header 5 and then with body "x". The test expects both
    // to merge into one message.
    val twoDefaults = bytes(0x0a, 2, 0x08, 5, 0x0a, 3, 0x12, 1, 'x')
    assertEquals(Some(update(5, "x")), UpdateMapping.parseFrom(twoDefaults).default)
    // Key 7 appears twice; the test expects the later value to win.
    val keyTwice = bytes(0x12, 6, 0x08, 7, 0x12, 2, 0x08, 1, 0x12, 6, 0x08, 7, 0x12, 2, 0x08, 2)
    assertEquals(Map(7 -> update(2)), UpdateMapping.parseFrom(keyTwice).custom)
    // 0x18 is an unknown field 3 varint. The test expects it to be dropped, so re-encoding
    // reproduces the original bytes.
    val withUnknown = UpdateMapping.parseFrom(mapping.toByteArray ++ bytes(0x18, 1))
    assertArrayEquals(mapping.toByteArray, withUnknown.toByteArray)
    // Dropping the last byte truncates the final entry, so validation must fail.
    assertTrue(UpdateMapping.validate(mapping.toByteArray.init).isFailure)
  }

  @Test def editHelpers(): Unit = {
    assertEquals(SerializedUpdate.defaultInstance, mapping.clearDefault.getDefault)
    // Adding an existing key replaces its value, while withCustom replaces the whole map.
    assertEquals(update(9), mapping.addCustom(7 -> update(9)).custom(7))
    assertEquals(Map(1 -> update(1)), mapping.withCustom(Map(1 -> update(1))).custom)
    assertTrue(mapping.clearCustom.custom.isEmpty)
  }

  @Test def lenses(): Unit = {
    val edited = UpdateMapping.defaultInstance.update(_.default := update(3), _.custom := Map(1 -> update(4)))
    assertEquals(UpdateMapping(Some(update(3)), Map(1 -> update(4))), edited)
    // optionalDefault works on the Option itself, so it can clear the field, which default cannot.
    assertEquals(None, edited.update(_.optionalDefault := None).default)
  }

  @Test def fieldAccessByDescriptor(): Unit = {
    assertEquals(mapping, UpdateMapping.fromFieldsMap(mapping.getAllFields))
    val headerField = SerializedUpdate.descriptor.findFieldByNumber(1)
    // The field belongs to SerializedUpdate, so the require check in fromFieldsMap rejects it.
    try { UpdateMapping.fromFieldsMap(Map(headerField -> 1)); fail() } catch { case _: IllegalArgumentException => }
    val entry = UpdateMapping.CustomEntry.descriptor
    // Only the value is supplied; the key falls back to 0.
    assertEquals(UpdateMapping.CustomEntry(0, Some(update(1))),
      UpdateMapping.CustomEntry.fromFieldsMap(Map(entry.findFieldByNumber(2) -> Some(update(1)))))
    assertEquals(SerializedUpdate, UpdateMapping.messageCompanionForField(UpdateMapping.descriptor.findFieldByNumber(1)))
    assertEquals(UpdateMapping.CustomEntry, UpdateMapping.messageCompanionForField(UpdateMapping.descriptor.findFieldByNumber(2)))
    // An entry with no value maps to the default SerializedUpdate.
    assertEquals((3, SerializedUpdate.defaultInstance), UpdateMapping.CustomEntry.keyValueMapper.toCustom(UpdateMapping.CustomEntry(3)))
  }

  @Test def descriptorAgreesWithEncoding(): Unit = {
    // The bytes are read with only the runtime descriptor, with no generated code involved. This
    // checks that the schema text and the hand-written encoding agree.
    val dynamic = DynamicMessage.parseFrom(UpdateMapping.descriptor, mapping.toByteArray)
    val fields = UpdateMapping.descriptor.getFields.asScala
    def read(m: DynamicMessage): SerializedUpdate = update(
      m.getField(SerializedUpdate.descriptor.findFieldByNumber(1)).asInstanceOf[Int],
      m.getField(SerializedUpdate.descriptor.findFieldByNumber(2)).asInstanceOf[ByteString].toStringUtf8)
    assertEquals(update(1, "hi"), read(dynamic.getField(fields(0)).asInstanceOf[DynamicMessage]))
    val entry = UpdateMapping.CustomEntry.descriptor
    // The map field is seen here as a repeated list of entry messages with key and value fields.
    val custom = dynamic.getField(fields(1)).asInstanceOf[java.util.List[DynamicMessage]].asScala.map { e =>
      e.getField(entry.findFieldByNumber(1)).asInstanceOf[Int] -> read(e.getField(entry.findFieldByNumber(2)).asInstanceOf[DynamicMessage])
    }.toMap
    assertEquals(mapping.custom, custom)
  }
}
