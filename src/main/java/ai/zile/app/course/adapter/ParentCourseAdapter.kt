/*
 * Shows course seasons with one view type: getViewType returns ITEM_CONTENT for any item, and the
 * init block registers that type to the season content layout used at inflation.
 */
package ai.zile.app.course.adapter

import ai.zile.app.course.R
import ai.zile.app.course.bean.ParentCourseSeason
import androidx.databinding.ObservableArrayList

class ParentCourseAdapter(context: android.content.Context, list: ObservableArrayList<ParentCourseSeason>)
    : ParentCourseBindingViewAdapter<ParentCourseSeason>(context, list) {
    init {
        addViewTypeToLayoutMap(ItemViewType.ITEM_CONTENT, R.layout.parent_course_season_item_content)
    }

    override fun getViewType(item: Any): Int {
        return ItemViewType.ITEM_CONTENT
    }

    companion object ItemViewType {
        const val ITEM_CONTENT = 1
    }
}
