/*
 * Stores records as three consecutive longs: two packed int pairs and a metadata word. The
 * metadata word holds flags, a back-link distance capped at 511, a meta id and the record's own
 * id. add appends a record and writes its distance into the nearest earlier record whose own id
 * equals the new meta. entries and extras must be assigned before the first add.
 */
package app.buffer

import functions.RectCallback

class PackedEntryBuffer {
    @JvmField
    var size = 0
    lateinit var entries: LongArray
    lateinit var extras: LongArray

    fun add(
        c0: Int,
        c1: Int,
        c2: Int,
        e1: Int,
        e2: Int,
        meta: Int,
        fIn: Boolean,
        pIn: Boolean
    ) {
        val entries = entries

        val pos = size
        size = pos + 3

        // The arrays grow once the new size reaches capacity, to at least double, and extras is
        // kept the same length. For example, length 3 with size going from 0 to 3 grows to 6.
        if (entries.size <= size) {
            val newSize = maxOf(
                entries.size * 2,
                size
            )

            this.entries = entries.copyOf(newSize)
            this.extras = extras.copyOf(newSize)
        }

        val entriesF = this.entries

        // Masking the low int stops a negative c2 from sign-extending over c1 in the upper half.
        entriesF[pos] =
            (c1.toLong() shl 32) or (c2.toLong() and 0xffffffffL)

        entriesF[pos + 1] =
            (e1.toLong() shl 32) or (e2.toLong() and 0xffffffffL)

        val latency = 0.coerceAtMost(511)

        // Flags in bits 63..61, back-link distance in bits 60..52, meta id in bits 51..26, own id in bits 25..0.
        val metaField =
            ((if (pIn) 1L else 0L) shl 63) or
                    ((if (fIn) 1L else 0L) shl 62) or
                    (1L shl 61) or
                    (latency.toLong() shl 52) or
                    ((meta and 0x3ffffff).toLong() shl 26) or
                    (c0.toLong() and 0x3ffffff)

        entriesF[pos + 2] = metaField

        val mb = meta and 0x3ffffff

        if (meta >= 0) {
            var j = pos - 3

            // Store in the nearest earlier entry whose own id equals meta its distance to this entry.
            while (j >= 0) {
                val e = entriesF[j + 2]

                val bb = e.toInt() and 0x3ffffff

                if (bb == mb) {
                    val latency2 = (pos - j).coerceAtMost(511)

                    // The mask keeps bits 63..61 and 51..0 and clears the old distance before the
                    // new one is ORed in. For example, a match at 3 for a record at 9 stores 6.
                    entriesF[j + 2] =
                        (e and 0xe00fffffffffffffUL.toLong()) or
                                (latency2.toLong() shl 52)

                    return
                }

                j -= 3
            }
        }
    }

    /**
     * Scans from the start and reports only the first record whose own id matches in its low 26
     * bits; if none matches, the sink is never called.
     */
    fun replay(meta: Int, sink: RectCallback) {
        val mi = meta and 0x3ffffff

        val entries = entries
        val sz = size

        var i = 0

        while (i < entries.size - 2 && i < sz) {
            if ((entries[i + 2].toInt() and 0x3ffffff) == mi) {
                val a = entries[i]
                val b = entries[i + 1]

                sink.onRect(
                    (a shr 32).toInt(),
                    a.toInt(),
                    (b shr 32).toInt(),
                    b.toInt(),
                )

                return
            }

            i += 3
        }
    }
}
