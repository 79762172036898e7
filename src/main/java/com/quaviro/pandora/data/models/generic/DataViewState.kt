/*
 * Wraps an integer screen status that must be one of the ten codes defined in the companion.
 * Construction with any other value fails at once, so every instance holds a known state, and the
 * default is IDLE.
 */
package com.quaviro.pandora.data.models.generic

import androidx.annotation.Keep

@Keep
data class DataViewState(
    val status: Int = IDLE
) {
    init {
        // The message lambda runs only when the check fails: DataViewState(0) throws
        // IllegalArgumentException naming all ten states, while DataViewState(6) passes silently.
        require(status in legalValues) {
            "This class CANNOT be instantiated with a value that is not in this list, add new value if needed = " +
                    legalValues.map {
                        // Each entry of legalValues needs a branch here, or building the message
                        // throws a plain Throwable instead.
                        when (it) {
                            LOADING_NEW -> "LOADING NEW"
                            INITIAL_LOAD -> "INITIAL LOAD"
                            IDLE -> "IDLE"
                            LOADING -> "LOADING"
                            NET_UNREACHABLE -> "NET UNREACHABLE"
                            SUCCESS -> "SUCCESS"
                            EMPTY -> "EMPTY"
                            NO_AUTH_USER -> "NO AUTH USER"
                            CAN_LOAD_MORE -> "CAN LOAD MORE"
                            END_OF_LIST -> "END OF LIST"
                            else -> throw Throwable("THIS VIEW STATE IS NOT DEFINED, CODE IS = **$it**")
                        }
                    }
        }
    }

    companion object {
        const val LOADING_NEW = 1
        const val INITIAL_LOAD = 2
        const val IDLE = 3
        const val LOADING = 4
        const val NET_UNREACHABLE = 5
        const val SUCCESS = 6
        const val EMPTY = 7
        const val NO_AUTH_USER = 8
        const val CAN_LOAD_MORE = 9
        const val END_OF_LIST = 10

        /**
         * Shortcuts for four common states; the other states are built by passing the constant.
         */
        fun loading() = DataViewState(LOADING)
        fun responseError() = DataViewState(NET_UNREACHABLE)
        fun successResponse() = DataViewState(SUCCESS)
        fun noData() = DataViewState(EMPTY)

        private val legalValues = arrayOf(
            LOADING_NEW,
            INITIAL_LOAD,
            IDLE,
            LOADING,
            NET_UNREACHABLE,
            SUCCESS,
            EMPTY,
            NO_AUTH_USER,
            CAN_LOAD_MORE,
            END_OF_LIST
        )
    }
}
