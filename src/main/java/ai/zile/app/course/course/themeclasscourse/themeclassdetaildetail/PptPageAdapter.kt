package ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail

import ai.zile.app.course.adapter.HaiNiManCourseBindingViewAdapter
import ai.zile.app.course.bean.ThemeDetailDetailPPT.PptDataBean.PageListBean
import android.content.Context
import androidx.databinding.ObservableArrayList

/** The pages of a lesson's PPT, each in the given row layout, bound with the page as item and the presenter. */
class PptPageAdapter(context: Context, list: ObservableArrayList<PageListBean>, layoutRes: Int)
    : HaiNiManCourseBindingViewAdapter<PageListBean>(context, list) {
    init {
        addViewTypeToLayoutMap(PAGE, layoutRes)
    }

    override fun getViewType(item: Any): Int = PAGE

    companion object {
        const val PAGE = 1
    }
}
