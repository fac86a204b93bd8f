/*
 * Declares a one-method callback that receives an Android Context when invoked.
 */
package valtefen.com.utils

import android.content.Context

interface DataUpdateListener {
    fun onUpdateData(context: Context)
}
