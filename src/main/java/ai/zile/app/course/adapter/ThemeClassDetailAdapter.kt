/*
 * Maps each item of a mixed list to one of three row layouts by its runtime class, registered in
 * init under HEADER, LESSON and ERROR.
 */
package ai.zile.app.course.adapter

import ai.zile.app.course.R
import ai.zile.app.course.bean.ThemeClassDetailCourseHeaderBean
import ai.zile.app.course.bean.ThemeClassErrorBean
import android.content.Context
import androidx.databinding.ObservableArrayList

/** A theme-course level's page: the header row, then its lessons, or the error row when it has none. */
class ThemeClassDetailAdapter(context: Context, list: ObservableArrayList<Any>)
    : HaiNiManCourseBindingViewAdapter<Any>(context, list) {
    init {
        addViewTypeToLayoutMap(HEADER, R.layout.theme_class_course_detail_item_header)
        addViewTypeToLayoutMap(LESSON, R.layout.theme_class_course_detail_item_content)
        addViewTypeToLayoutMap(ERROR, R.layout.theme_class_course_detail_item_error)
    }

    /**
     * A header bean gives 1 and an error bean gives 3. Anything else, including a class this
     * adapter does not know, falls to LESSON (2), so lessons need no marker class.
     */
    override fun getViewType(item: Any) = when (item) {
        is ThemeClassDetailCourseHeaderBean -> HEADER
        is ThemeClassErrorBean -> ERROR
        else -> LESSON
    }

    /**
     * Each id must have a layout registered in init; a new kind needs both a branch above and a
     * mapping there.
     */
    companion object {
        const val HEADER = 1
        const val LESSON = 2
        const val ERROR = 3
    }
}
