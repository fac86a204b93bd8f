/*
 * Runs as a WorkManager worker that creates a new ApolloClientCT and calls its updateData with the
 * application context.
 */
package valtefen.com.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import valtefen.com.graphql.ApolloClientCT

class NetworkWorkerApollo(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        val apolloClient = ApolloClientCT()
        apolloClient.updateData(applicationContext)

        // Success is reported as soon as updateData returns, so this worker never asks WorkManager
        // for a retry.
        return Result.success()
    }
}
