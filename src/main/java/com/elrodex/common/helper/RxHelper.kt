package com.elrodex.common.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/**
 * Ends the stream (disposing the upstream) when the owner is destroyed. Subscribe on the main thread.
 */
fun <T : Any> Observable<T>.bindLifeCycle(owner: LifecycleOwner): Observable<T> =
    takeUntil(Observable.create<Unit> { emitter ->
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(Unit)
        }
        owner.lifecycle.addObserver(observer)
        emitter.setCancellable {
            AndroidSchedulers.mainThread().scheduleDirect { owner.lifecycle.removeObserver(observer) }
        }
    })
