// Part of the stand-in for the app's REST backend: the files behind the URLs it hands out, all
// generated on request and served without a token: images (small solid-colour PNGs), media
// instances (HLS playlists with short MPEG-TS segments, progressive MP4s of silent audio padded to
// the instance's size) and documents (one-page PDFs).
package com.dorrator.stub.api

import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

private const val SEGMENTS = 3
private const val M3U8 = "application/vnd.apple.mpegurl"

/** The media's instance whose URL ends in /instances/[name], or null. */
fun instance(media: JsonObject, name: String): JsonObject? =
    media["instances"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["url"].asString.endsWith("/instances/$name") }

fun fileRoutes(api: ApiStandIn, c: Content) {
    api.route("GET", "files/{name}", open = true) { call ->
        val name = call.params[0]
        if (name.endsWith(".png")) file(png(name.removeSuffix(".png").removeSuffix("-small")), "image/png") else error(404, "No such file")
    }

    api.route("GET", "files/documents/{name}", open = true) { call ->
        val name = call.params[0]
        val media = name.removeSuffix(".pdf").toLongOrNull()?.let { c.media(it) }
        if (name.endsWith(".pdf") && media?.get("type")?.asString == "document") file(pdf(media["title"].asString), "application/pdf")
        else error(404, "No such document")
    }

    api.route("GET", "files/media/{id}/{name}", open = true) { call ->
        val name = call.params[1]
        val instance = call.params[0].toLongOrNull()?.let { c.media(it) }?.let { instance(it, name.removeSuffix(".mp4")) }
        if (name.endsWith(".mp4") && instance?.get("format")?.asString == "mp4") file(mp4(instance["size"].asInt), "video/mp4")
        else error(404, "No such file")
    }

    api.route("GET", "files/media/{id}/hls/{name}", open = true) { call ->
        val media = call.params[0].toLongOrNull()?.let { c.media(it) }?.takeIf { instance(it, "hls") != null }
            ?: return@route error(404, "No such stream")
        // one variant per progressive instance, named like it; a live stream has a single 720p one
        val variants = media["instances"].asJsonArray.map { it.asJsonObject }.filter { it["format"].asString == "mp4" }
            .associate { it["url"].asString.substringAfterLast("/") to it["resolution"].asString }.ifEmpty { mapOf("720p" to "720p") }
        val name = call.params[1]
        val variant = name.substringBeforeLast("-").removeSuffix(".m3u8")
        val segment = name.removeSuffix(".ts").substringAfterLast("-").toIntOrNull()
        when {
            name == "master.m3u8" -> file(masterPlaylist(variants).toByteArray(), M3U8)
            name.endsWith(".m3u8") && variant in variants -> file(mediaPlaylist(variant).toByteArray(), M3U8)
            name.endsWith(".ts") && variant in variants && segment in 0 until SEGMENTS -> file(tsSegment(), "video/mp2t")
            else -> error(404, "No such file")
        }
    }
}

/** A file reply; the length is also set by hand so that a HEAD request gets it. */
private fun file(bytes: ByteArray, type: String) =
    Reply(200, bytes = bytes, contentType = type, headers = mapOf("Content-Length" to bytes.size.toString()))

private fun masterPlaylist(variants: Map<String, String>) = buildString {
    append("#EXTM3U\n#EXT-X-VERSION:3\n")
    variants.forEach { (name, resolution) ->
        val height = resolution.removeSuffix("p").toIntOrNull()
        append("#EXT-X-STREAM-INF:BANDWIDTH=${height?.let { it * 4000 } ?: 128000}")
        height?.let { append(",RESOLUTION=${it * 16 / 9 / 2 * 2}x$it") }
        append("\n$name.m3u8\n")
    }
}

private fun mediaPlaylist(variant: String) = buildString {
    append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n")
    repeat(SEGMENTS) { append("#EXTINF:4.0,\n$variant-$it.ts\n") }
    append("#EXT-X-ENDLIST\n")
}

private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

/**
 * An MPEG-TS segment: a program association and a program map table (one AAC stream), then one PES
 * packet of silent ADTS frames, then padding.
 */
private fun tsSegment(): ByteArray {
    val out = ByteArrayOutputStream()
    fun packet(pid: Int, start: Boolean, payload: ByteArray?) {
        val packet = ByteArray(188) { 0xFF.toByte() }
        bytes(0x47, (if (start) 0x40 else 0) or (pid shr 8), pid and 0xFF, 0x10).copyInto(packet)
        payload?.copyInto(packet, 4)
        out.write(packet)
    }
    packet(0, true, byteArrayOf(0) + section(0x00, bytes(0, 1, 0xC1, 0, 0, 0, 1, 0xE1, 0x00)))
    packet(0x100, true, byteArrayOf(0) + section(0x02, bytes(0, 1, 0xC1, 0, 0, 0xE1, 0x01, 0xF0, 0, 0x0F, 0xE1, 0x01, 0xF0, 0)))
    // five ADTS frames of 34 bytes (AAC LC, 44.1 kHz, stereo), in a PES packet with a zero PTS
    val frame = bytes(0xFF, 0xF1, 0x50, 0x80, 34 shr 3, ((34 and 7) shl 5) or 0x1F, 0xFC) + ByteArray(27)
    val frames = (1..5).fold(ByteArray(0)) { all, _ -> all + frame }
    packet(0x101, true, bytes(0, 0, 1, 0xC0, 0, 8 + frames.size, 0x80, 0x80, 5, 0x21, 0, 1, 0, 1) + frames)
    repeat(29) { packet(0x1FFF, false, null) }
    return out.toByteArray()
}

private fun section(tableId: Int, body: ByteArray): ByteArray {
    val length = body.size + 4
    val head = bytes(tableId, 0xB0 or (length shr 8), length and 0xFF) + body
    var crc = -1
    head.forEach { b ->
        crc = crc xor ((b.toInt() and 0xFF) shl 24)
        repeat(8) { crc = if (crc < 0) (crc shl 1) xor 0x04C11DB7 else crc shl 1 }
    }
    return head + ByteBuffer.allocate(4).putInt(crc).array()
}

/** A box of an MP4 file: its size, its type and its body. */
private fun box(type: String, vararg body: ByteArray): ByteArray {
    val content = body.fold(ByteArray(0)) { all, part -> all + part }
    return ByteBuffer.allocate(8 + content.size).putInt(8 + content.size).put(type.toByteArray()).put(content).array()
}

private fun ints(vararg values: Int): ByteArray = ByteBuffer.allocate(4 * values.size).apply { values.forEach { putInt(it) } }.array()

/**
 * A progressive MP4 of [size] bytes: one track of 12 s of silent AAC (LC, 44.1 kHz, stereo, the
 * frames the HLS segments carry), then a free box filling the rest.
 */
private fun mp4(size: Int): ByteArray {
    val (frames, frameSize, millis) = Triple(517, 27, 517 * 1024 * 1000 / 44100)
    val matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
    val esds = box("esds", ints(0), bytes(3, 25, 0, 1, 0, 4, 17, 0x40, 0x15, 0, 0, 0), ints(0, 0), bytes(5, 2, 0x12, 0x10, 6, 1, 2))
    val mp4a = box("mp4a", ByteArray(6), bytes(0, 1), ByteArray(8), bytes(0, 2, 0, 16, 0, 0, 0, 0), ints(44100 shl 16), esds)
    // the samples follow the header boxes, whose size does not depend on their offset
    fun moov(offset: Int) = box("moov",
        box("mvhd", ints(0, 0, 0, 1000, millis, 0x10000), bytes(1, 0), ByteArray(10), matrix, ByteArray(24), ints(2)),
        box("trak",
            box("tkhd", ints(7, 0, 0, 1, 0, millis, 0, 0), bytes(0, 0, 0, 0, 1, 0, 0, 0), matrix, ints(0, 0)),
            box("mdia",
                box("mdhd", ints(0, 0, 0, 44100, frames * 1024), bytes(0x55, 0xC4, 0, 0)),
                box("hdlr", ints(0, 0), "soun".toByteArray(), ByteArray(13)),
                box("minf",
                    box("smhd", ints(0, 0)),
                    box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))),
                    box("stbl", box("stsd", ints(0, 1), mp4a), box("stts", ints(0, 1, frames, 1024)),
                        box("stsc", ints(0, 1, 1, frames, 1)), box("stsz", ints(0, frameSize, frames)), box("stco", ints(0, 1, offset)))))))
    val ftyp = box("ftyp", "isom".toByteArray(), ints(0x200), "isommp41".toByteArray())
    val head = ftyp + moov(ftyp.size + moov(0).size + 8)
    val mdat = box("mdat", ByteArray(frames * frameSize))
    return head + mdat + box("free", ByteArray(size - head.size - mdat.size - 8))
}

/** A 16x9 PNG of one colour, which follows from [name]. */
private fun png(name: String): ByteArray {
    val (width, height) = 16 to 9
    val hash = name.hashCode()
    val rgb = bytes(0x60 + (hash shr 16 and 0x7F), 0x60 + (hash shr 8 and 0x7F), 0x60 + (hash and 0x7F))
    val rows = ByteArrayOutputStream().apply { repeat(height) { write(0); repeat(width) { write(rgb) } } }.toByteArray()
    val out = ByteArrayOutputStream()
    val data = DataOutputStream(out)
    fun chunk(type: String, body: ByteArray) {
        val crc = CRC32().apply { update(type.toByteArray()); update(body) }
        data.writeInt(body.size); data.write(type.toByteArray()); data.write(body); data.writeInt(crc.value.toInt())
    }
    data.write(bytes(0x89, 'P'.code, 'N'.code, 'G'.code, 13, 10, 26, 10))
    chunk("IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(bytes(8, 2, 0, 0, 0)).array())
    chunk("IDAT", ByteArrayOutputStream().also { DeflaterOutputStream(it).use { z -> z.write(rows) } }.toByteArray())
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}

/** A one-page PDF that shows [title]. */
private fun pdf(title: String): ByteArray {
    val text = "BT /F1 24 Tf 72 720 Td (${title.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}
