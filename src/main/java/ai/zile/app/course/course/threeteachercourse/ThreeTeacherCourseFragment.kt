package ai.zile.app.course.course.threeteachercourse

import ai.zile.app.base.repository.BaseRepository
import ai.zile.app.base.ui.BaseFragment
import ai.zile.app.base.viewmodel.BaseViewModel
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route

/** The three-teacher course page: no lessons of it reach the app, so it shows the empty state. */
@Route(path = "/course/fragment/threeteacher")
class ThreeTeacherCourseFragment : BaseFragment<BaseViewModel<BaseRepository>, ViewDataBinding>() {

    override fun getLayoutId() = 0

    override fun initView() = showEmpty()
}
