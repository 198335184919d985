/*
 * Load status of a request: in progress, finished or failed.
 */
package com.elrodex.common.model

enum class State {
    LOADING, DONE, ERROR
}
