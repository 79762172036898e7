/*
 * Stand-in for room-ktx's CoroutinesRoom, which Maven Central does not serve: the two entry points
 * that the generated DAOs call, a suspend query or write on Room's executors and a Flow that
 * runs the query again each time one of its tables changes.
 */
package androidx.room

import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class CoroutinesRoom private constructor() {
    companion object {
        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
            if (db.isOpen && db.inTransaction()) return callable.call()
            val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
            return withContext(executor.asCoroutineDispatcher()) { callable.call() }
        }

        @JvmStatic
        fun <R> createFlow(
            db: RoomDatabase,
            inTransaction: Boolean,
            tableNames: Array<String>,
            callable: Callable<R>
        ): Flow<R> = flow {
            val changes = Channel<Unit>(Channel.CONFLATED)
            val observer = object : InvalidationTracker.Observer(tableNames) {
                override fun onInvalidated(tables: MutableSet<String>) {
                    changes.offer(Unit)
                }
            }
            changes.offer(Unit)
            db.invalidationTracker.addObserver(observer)
            try {
                for (change in changes) emit(execute(db, inTransaction, callable))
            } finally {
                db.invalidationTracker.removeObserver(observer)
            }
        }
    }
}
