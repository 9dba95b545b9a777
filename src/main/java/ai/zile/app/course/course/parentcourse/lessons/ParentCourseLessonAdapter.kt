/*
 * Adapter for lesson rows that maps every item to the single LESSON_CONTENT type, laid out with
 * parent_course_item_content.
 */
package ai.zile.app.course.course.parentcourse.lessons

import ai.zile.app.course.R
import ai.zile.app.course.adapter.ParentCourseBindingViewAdapter
import ai.zile.app.course.bean.OompLesson
import android.content.Context
import androidx.databinding.ObservableArrayList

class ParentCourseLessonAdapter(context: Context, list: ObservableArrayList<OompLesson>) : ParentCourseBindingViewAdapter<OompLesson>(context, list) {

    companion object {
        const val LESSON_CONTENT = 1
    }

    /**
     * Registered at construction so the type has a layout before any row view is created.
     */
    init {
        addViewTypeToLayoutMap(LESSON_CONTENT, R.layout.parent_course_item_content)
    }

    override fun getViewType(item: Any) = LESSON_CONTENT
}
