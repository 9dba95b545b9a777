package ai.zile.app.base.ext.router

import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

/**
 * Opens a route from a Fragment, so that the result of the page comes back to the fragment's onActivityResult
 * (ARouter itself starts pages from the activity).
 */
object RouteNavigator {

    fun build(fragment: Fragment, path: String) = Builder(fragment, ARouter.getInstance().build(path))

    class Builder(private val fragment: Fragment, private val postcard: Postcard) {

        fun withString(key: String, value: String?) = apply { postcard.withString(key, value) }

        fun withInt(key: String, value: Int) = apply { postcard.withInt(key, value) }

        /** A Serializable goes in as it is (what a Serializable @Autowired field reads), anything else as JSON. */
        fun withObject(key: String, value: Any?) = apply {
            if (value is Serializable) postcard.withSerializable(key, value) else postcard.withObject(key, value)
        }

        /** Puts the value by its type. */
        fun with(key: String, value: Any?) = when (value) {
            is Int -> withInt(key, value)
            is Boolean -> apply { postcard.withBoolean(key, value) }
            is String -> withString(key, value)
            else -> withObject(key, value)
        }

        /** Starts the page for a result; other kinds of route and paths without one go to ARouter, which reports them. */
        fun navigation(requestCode: Int) {
            val page = try {
                LogisticsCenter.completion(postcard)
                postcard.type == RouteType.ACTIVITY
            } catch (e: NoRouteFoundException) {
                false
            }
            if (!page) {
                postcard.navigation(fragment.activity, requestCode)
                return
            }
            val intent = Intent(fragment.requireContext(), postcard.destination).putExtras(postcard.extras)
            if (postcard.flags != 0) intent.flags = postcard.flags
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
