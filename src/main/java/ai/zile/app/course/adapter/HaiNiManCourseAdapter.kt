/*
 * Shows lessons with a single view type: getViewType ignores the item and returns ITEM, which the
 * init block registers to the lesson content layout before any view holder is inflated.
 */
package ai.zile.app.course.adapter

import ai.zile.app.course.R
import ai.zile.app.course.bean.HaiNiManLessonBean
import android.content.Context
import androidx.databinding.ObservableArrayList

class HaiNiManCourseAdapter(
        context: Context,
        list: ObservableArrayList<HaiNiManLessonBean>)
    : HaiNiManCourseBindingViewAdapter<HaiNiManLessonBean>(context, list) {
    init {
        addViewTypeToLayoutMap(ItemViewType.ITEM, R.layout.hainiman_course_item_content)
    }

    override fun getViewType(item: Any): Int {
        return ItemViewType.ITEM
    }

    companion object ItemViewType {
        const val ITEM = 1
    }
}
