/*
 * Shows theme-course levels with a single row kind.
 */
package ai.zile.app.course.adapter

import ai.zile.app.course.R
import ai.zile.app.course.bean.ThemeClassBean
import android.content.Context
import androidx.databinding.ObservableArrayList

/** The theme-course levels: one row kind. */
class ThemeClassAdapter(context: Context, list: ObservableArrayList<ThemeClassBean>)
    : HaiNiManCourseBindingViewAdapter<ThemeClassBean>(context, list) {
    init {
        addViewTypeToLayoutMap(ITEM, R.layout.theme_class_course_item_content)
    }

    /**
     * The item is ignored: whatever its class, it gets the one layout registered in init.
     */
    override fun getViewType(item: Any) = ITEM

    companion object {
        const val ITEM = 1
    }
}
