/*
 * Provides a shared yyyy-MM-dd date format, formats Firestore timestamps, and adds View extensions
 * that hide or show the soft keyboard through InputMethodManager.
 */
@file:JvmName("ViewAndDateUtilsKt")

package app.base

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.firebase.Timestamp
import java.text.SimpleDateFormat
import v.a.a.b
import v.a.a.g.h

/**
 * Date and time formatting
 * */
internal val dateFormat = SimpleDateFormat("yyyy-MM-dd")
/**
 * Converts the Timestamp to a Date first and builds a new formatter on each call.
 */
internal fun formatTimestamp(timestamp: Timestamp): String =
    b().apply { c(h(), DurationFormatter()) }
        .b(timestamp.toDate())

/**
 * View extensions
 * */
internal fun View.hideKeyboard() {
    (context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

internal fun View.showKeyboard() {
    // Focus is requested first so that this view is the one the keyboard is shown for.
    requestFocus()
    (context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
