/*
 * Wraps EditText's TextWatcher so a caller passes only a lambda, which gets the current text as a
 * String on every change; the before and after callbacks do nothing.
 */
package valtefen.com.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

inline fun EditText.onTextChanged(crossinline changed: (newText: String?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            changed(s?.toString())
        }
    })
}
