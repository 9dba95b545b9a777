package ai.zile.app.base.retrofit

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The two schedulers every request uses: work on io, results on the main thread. */
object RxSchedulers {
    val ui: Scheduler get() = AndroidSchedulers.mainThread()
    val io: Scheduler get() = Schedulers.io()
}
