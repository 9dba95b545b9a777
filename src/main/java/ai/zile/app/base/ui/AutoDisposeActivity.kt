/*
 * Base activity that applies immersive status-bar settings on creation and exposes an AutoDispose
 * scope provider that ends at ON_DESTROY.
 */
package ai.zile.app.base.ui

import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

abstract class AutoDisposeActivity : AppCompatActivity() {

    /**
     * Created on first use, so an activity that never subscribes builds no provider.
     */
    private val scopeProviderLazy = lazy {
        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate, and subclasses can override initImmersionBar to change the
        // bar setup.
        initImmersionBar()
    }

    /**
     * 沉浸式设置
     */
    protected open fun initImmersionBar() =
            ImmersionBar.with(this)
                    .keyboardEnable(true)
                    .statusBarDarkFont(true, 0.2f)
                    .init()

    protected val scopeProvider: AndroidLifecycleScopeProvider
        get() = scopeProviderLazy.value
}
