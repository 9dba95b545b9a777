/*
 * Collects a term number and a student number and hands them back to the calling screen as an
 * activity result. Both text fields share one kind of watcher, which switches the submit button's
 * background depending on whether both fields hold text, and submitInfo checks the same condition
 * again before finishing. Terms come from observeTermInfo: it builds the term dialog once,
 * observes getTermNo, and shows the dialog with each value it receives. Choosing a term in the
 * dialog writes it into the first field.
 */
package ai.zile.app.device.punchcard

import ai.zile.app.base.ui.BaseNoModelActivity
import ai.zile.app.base.utils.ToastUtils2
import ai.zile.app.device.R
import ai.zile.app.device.bean.BabyTermNo
import ai.zile.app.device.databinding.ScheduleActivityRemedyBabyInfoBinding
import ai.zile.app.device.dialog.TermDialog
import ai.zile.app.device.main.DeviceViewModel
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/device/activity/remedyinfo")
class RemedyBabyInfoActivity : BaseNoModelActivity<ScheduleActivityRemedyBabyInfoBinding>() {

    private var termDialog: TermDialog? = null

    /**
     * Immersion bar setup runs here as a side effect of supplying the layout id.
     */
    override fun getLayoutId(): Int {
        initImmersionBar()
        return R.layout.schedule_activity_remedy_baby_info
    }

    /**
     * Gives the layout a reference to this activity, then registers a watcher on both fields so
     * editing either one updates the button state.
     */
    override fun initView() {
        binding.setActivity(this)
        addTextWatcher(binding.tvNumber01)
        addTextWatcher(binding.tvNumber02)
    }


    /**
     * Both values are trimmed before the check and before they go into the intent, so
     * whitespace-only input counts as empty. On success the activity finishes with result code 111
     * and the extras "semesterNo" and "studentNo". Otherwise it shows a toast.
     */
    fun submitInfo() {
        if (binding.tvNumber01.text.trim().isNotEmpty() && binding.tvNumber02.text.trim().isNotEmpty()) {
            val intent = Intent()
            intent.putExtra("semesterNo", binding.tvNumber01.text.trim().toString())
            intent.putExtra("studentNo", binding.tvNumber02.text.trim().toString())
            setResult(111, intent)
            finish()
        } else {
            ToastUtils2.show("请完善信息喔~")
        }
    }

    fun getTermDialog(): TermDialog? {
        return termDialog
    }

    /**
     * The dialog is created only on the first call and reused after that. Every call builds a new
     * DeviceViewModel and adds another observer tied to this activity's lifecycle.
     */
    fun observeTermInfo() {
        if (termDialog == null) {
            termDialog = TermDialog.create(this, object : TermDialog.OnTermSelectedListener {
                override fun onSelected(term: String) {
                    binding.tvNumber01.setText(term)
                }
            })
        }

        DeviceViewModel(this.application)
            .getTermNo(this)
            .observe(this, Observer {
                showTermDialog(it)
            })
    }

    /**
     * If the dialog is already showing, nothing happens, so a value that arrives while it is open
     * is ignored. The method needs observeTermInfo to have created the dialog first.
     */
    private fun showTermDialog(babyTermNo: BabyTermNo) {
        if (!getTermDialog()!!.isShowing) {
            getTermDialog()!!.setTermNo(babyTermNo)
            getTermDialog()!!.show()
        }
    }

    private fun addTextWatcher(text: TextView) {
        text.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Checks both fields whichever one changed. For example, with only the first field
            // filled, the unclickable background stays on.
            override fun afterTextChanged(s: Editable) {
                if (binding.tvNumber01.text.trim()
                        .isNotEmpty() && binding.tvNumber02.text.trim().isNotEmpty()
                ) {
                    binding.btnSubmit
                        .setBackgroundResource(R.drawable.base_bg_orange_button)
                } else {
                    binding.btnSubmit
                        .setBackgroundResource(R.drawable.base_bg_orange_unclick_button)
                }
            }
        })
    }

}
