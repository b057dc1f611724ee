/*
 * Command-line demo that folds its arguments into an UpdateMapping, prints the encoded bytes in
 * hex, then decodes them and prints the result. "key=header:body" adds a custom entry, and an
 * argument without "=" sets the default, with later arguments overriding earlier ones.
 */
package im.actor.server.model

import com.google.protobuf.ByteString

object UpdateMappingExample {
  private def update(s: String): SerializedUpdate = {
    // Limit 2 keeps any further colons in the body; an argument with no colon fails this pattern
    // with MatchError.
    val Array(header, body) = s.split(":", 2)
    SerializedUpdate(header.toInt, ByteString.copyFromUtf8(body))
  }

  private def show(u: SerializedUpdate): String = s"header ${u.header}, body ${u.body.toStringUtf8}"

  def main(args: Array[String]): Unit = {
    val mapping = args.foldLeft(UpdateMapping.defaultInstance) { (m, arg) =>
      arg.split("=", 2) match {
        case Array(key, u) => m.addCustom(key.toInt -> update(u))
        case Array(u)      => m.withDefault(update(u))
      }
    }
    val bytes = mapping.toByteArray
    println(s"${bytes.length} bytes: ${bytes.map("%02x".format(_)).mkString(" ")}")
    val decoded = UpdateMapping.parseFrom(bytes)
    decoded.default.foreach(u => println(s"default: ${show(u)}"))
    decoded.custom.foreach { case (key, u) => println(s"custom $key: ${show(u)}") }
  }
}
