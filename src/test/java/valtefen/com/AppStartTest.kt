/*
 * Confirms that creating the application, with no test step at all, leaves exactly one unique work
 * named NetworkWorkerApollo in WorkManager, constrained to an unmetered network.
 */
package valtefen.com

import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startEnqueuesThePeriodicDataLoadOnUnmeteredNetwork() {
        val app = RuntimeEnvironment.getApplication()

        val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("NetworkWorkerApollo").get()

        assertEquals(1, infos.size)
        // Either state passes, since the work may already have started by the time it is read.
        assertTrue(infos[0].state == WorkInfo.State.ENQUEUED || infos[0].state == WorkInfo.State.RUNNING)
        // Room refuses the main thread; the constraints are read where WorkManager itself reads them.
        val spec = Executors.newSingleThreadExecutor().submit(Callable {
            WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(infos[0].id.toString())
        }).get()
        // The spec comes from WorkManager's own database, so the check covers the constraint as
        // stored.
        assertEquals(NetworkType.UNMETERED, spec!!.constraints.requiredNetworkType)
    }
}
