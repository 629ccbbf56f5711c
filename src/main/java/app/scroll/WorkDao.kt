/*
 * Combines unrelated helpers that share two untyped fields, database and buffer, whose types
 * depend on the constructor used and are cast by each method. The no-arg constructor leaves both
 * null for callers to assign, for example a WorkDatabase_Impl with a WorkNameAdapter, a
 * TrimmingStrategy array with a FallbackStrategy, or a FloatArray with an IntArray. Kind 7 makes
 * database a lock object and buffer a map from WorkId to StartToken. Kind 6 makes database an
 * ObjectVector of 16 slots and buffer a ReferenceQueue. Any other kind pairs a 512-byte output
 * stream with a DataOutputStream over it. A call meant for another role fails at the cast.
 */
package app.scroll

import android.view.View
import androidx.compose.ui.platform.AndroidComposeView_androidKt
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.play.core.appupdate.d_2
import dbutil.Queries
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import matrix.MatrixOps
import sqlquery.SqlQuery
import support.FallbackStrategy
import tokens.StartToken
import transform.MatrixCalculator
import trimming.TrimmingStrategy
import vector.ObjectVector
import workdb.WorkId
import workdb.WorkNameAdapter
import workdb.WorkNameRecord
import workdb.WorkNameStore

class WorkDao : WorkNameStore, TrimmingStrategy, MatrixCalculator {

    constructor()

    var database: Any? = null

    var buffer: Any? = null

    /**
     * database.j() sits in finally, so it runs whether the insert succeeds or throws. m() is
     * reached only after a successful insert.
     */
    override fun insertRecord(r: WorkNameRecord) {
        val database = database as WorkDatabase_Impl
        database.b()
        database.c()
        try {
            (buffer as WorkNameAdapter).insert(r)
            database.m()
        } finally {
            database.j()
        }
    }

    override fun getNamesForWorkSpec(
        workSpecId: String?
    ): ArrayList<String?> {
        val _sql = "SELECT name FROM workname WHERE work_spec_id=?"
        val buffer = SqlQuery.acquire(1, _sql)
        // A null id binds SQL NULL. Since "work_spec_id = NULL" matches no row under SQL rules,
        // the result is then an empty list.
        if (workSpecId == null) {
            buffer.bindNull(1)
        } else {
            buffer.bindString(1, workSpecId)
        }
        val database = database as WorkDatabase_Impl
        database.b()
        val cursor = Queries.query(database, buffer, false)
        try {
            // Presizes from the cursor count. NULL names are kept as null entries, in cursor
            // order.
            val result = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                var item: String?
                if (cursor.isNull(0)) {
                    item = null
                } else {
                    item = cursor.getString(0)
                }
                result.add(item)
            }
            return result
        } finally {
            // The cursor is closed and the query released in finally, even when reading fails.
            cursor.close()
            buffer.release()
        }
    }

    override fun transformMatrix(view: View, fs: FloatArray) {
        // Resets fs first so the accumulated transform covers only this view's path to the window.
        MatrixOps.reset(fs)
        mapRectToWindow(view, fs)
    }

    /**
     * Drops both fields. Later calls that cast them fail until the fields are set again.
     */
    fun clear() {
        database = null
        buffer = null
    }

    constructor(kind: Int) {
        when (kind) {
            7 -> {
                buffer = LinkedHashMap<Any, Any>()
                database = Any()
            }

            6 -> {
                database = ObjectVector(arrayOfNulls<Reference<*>>(16))
                buffer = ReferenceQueue<Any>()
            }

            else -> {
                val stream = ByteArrayOutputStream(512)
                val dataOutputStream = DataOutputStream(stream)
                database = stream
                buffer = dataOutputStream
            }
        }
    }

    /**
     * All map access synchronizes on the database object, so containsKey, removeEntry,
     * getOrCreateEntry and removeByWorkSpecId never interleave. A null database throws at the !!.
     */
    fun containsKey(name: WorkId): Boolean =
        synchronized(database!!) { (buffer as LinkedHashMap<WorkId, StartToken>).containsKey(name) }

    override fun trimStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // A trace of 1024 frames or fewer is returned as is. A 2000-frame trace goes to
        // strategies[0], and if that result is still longer than 1024, to the FallbackStrategy in
        // buffer.
        if (stackTrace.size <= 1024) return stackTrace
        var current = stackTrace
        val strategies = database as Array<TrimmingStrategy>
        // Only the first strategy is consulted, and it is given the original trace.
        for (i in 0 until 1) {
            val strategy = strategies[i]
            if (current.size <= 1024) break
            current = strategy.trimStackTrace(stackTrace)
        }
        if (current.size <= 1024) return current
        //fallback
        return (buffer as FallbackStrategy).trimStackTrace(current)
    }

    /**
     * Writes, in order: a string and a zero byte, the optional string (empty when null) and a zero
     * byte, two longs, and finally the raw bytes of f. writeBytes keeps only the low eight bits of
     * each char.
     */
    fun encodeEventMessage(
        eventMessage: EventMessage
    ): ByteArray {
        val output = database as ByteArrayOutputStream
        // Resetting makes each call return only this message's bytes. Because stream and writer
        // are shared fields, concurrent calls would mix their output.
        output.reset()
        val dataOutputStream = buffer as DataOutputStream
        try {
            dataOutputStream.writeBytes(eventMessage.b)
            dataOutputStream.writeByte(0)
            val value = eventMessage.c ?: ""
            dataOutputStream.writeBytes(value)
            dataOutputStream.writeByte(0)
            dataOutputStream.writeLong(eventMessage.d)
            dataOutputStream.writeLong(eventMessage.e)
            dataOutputStream.write(eventMessage.f)
            dataOutputStream.flush()
            return output.toByteArray()
        } catch (exception: IOException) {
            // An IOException is rethrown unchecked as a RuntimeException.
            throw RuntimeException(exception)
        }
    }

    fun removeByWorkSpecId(
        workSpecId: String
    ): List<StartToken> {
        synchronized(database!!) {
            val runs = buffer as LinkedHashMap<WorkId, StartToken>
            // Matches are copied to a separate map before being removed, so the map is never
            // changed while it is iterated. The removed tokens come back in insertion order, or as
            // an empty list when nothing matches.
            val linkedHashMap = LinkedHashMap<WorkId, StartToken>()
            runs.entries.forEach {
                if (it.key.workSpecId == workSpecId) {
                    linkedHashMap[it.key] = it.value
                }
            }
            linkedHashMap.keys.forEach {
                (buffer as LinkedHashMap<WorkId, StartToken>).remove(it)
            }
            return linkedHashMap.values.toList()
        }
    }

    fun removeEntry(state: WorkId): StartToken? {
        synchronized(database!!) {
            return (buffer as LinkedHashMap<WorkId, StartToken>).remove(state)
        }
    }

    fun getOrCreateEntry(id: WorkId): StartToken {
        synchronized(database!!) {
            val entries = buffer as LinkedHashMap<WorkId, StartToken>
            // Returns the existing token for id, or creates, stores and returns StartToken(id), so
            // repeated calls with the same id get the same token.
            return entries.getOrPut(id) { StartToken(id) }
        }
    }

    fun mapRectToWindow(view: View, fs: FloatArray) {
        // Recurses to the root first, so the outermost view's offsets are applied before this
        // view's. Each view adds its negated scroll. A view with a View parent then adds its left
        // and top, while the root adds its window location.
        val parentView = view.parent
        val tmpMatrix = database as FloatArray
        if (parentView is View) {
            mapRectToWindow(parentView, fs)
            AndroidComposeView_androidKt.a(fs, (-view.scrollX).toFloat(), (-view.scrollY).toFloat(), tmpMatrix)
            AndroidComposeView_androidKt.a(fs, view.left.toFloat(), view.top.toFloat(), tmpMatrix)
        } else {
            val location = buffer as IntArray
            view.getLocationInWindow(location)
            AndroidComposeView_androidKt.a(fs, (-view.scrollX).toFloat(), (-view.scrollY).toFloat(), tmpMatrix)
            AndroidComposeView_androidKt.a(fs, location[0].toFloat(), location[1].toFloat(), tmpMatrix)
        }
        val matrix = view.matrix
        // Only a non-identity view matrix is passed to d_2.M with tmpMatrix and then applied to fs
        // through AndroidComposeView_androidKt.c.
        if (!matrix.isIdentity) {
            d_2.M(tmpMatrix, matrix)
            AndroidComposeView_androidKt.c(fs, tmpMatrix)
        }
    }
}
