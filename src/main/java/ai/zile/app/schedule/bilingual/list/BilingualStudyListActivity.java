/*
 * Lists the day-by-day progress of one bilingual content list and lets the user move the progress
 * to a tapped day. initView sets up the adapter and uses scheduleName as the title. initData
 * fetches the progress for contentListId, appends its items and keeps the progress object for
 * decorator to read. Confirming a tapped day calls changeProgress, then returns the item as a
 * RESULT_OK result and finishes.
 */
package ai.zile.app.schedule.bilingual.list;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.base.dialog.ConfirmDialog;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.bean.BilingualContentProgress;
import ai.zile.app.schedule.databinding.ScheduleActivityBilingualstudylistBinding;
import ai.zile.app.schedule.databinding.ScheduleItemScheduleProgressBinding;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/schedule/bilingual/study/list")
public class BilingualStudyListActivity extends BaseActivity<BilingualStudyListModel, ScheduleActivityBilingualstudylistBinding> implements ItemPresenter<Object>, ItemDecorator {


    /**
     * Filled from the intent; stays 0 when the extra is missing, and is sent to getProgress as a
     * string.
     */
    @Autowired
    int contentListId;
    @Autowired
    String scheduleName;
    @Autowired
    String type;
    private BilingualStudyListAdapter adapter;
    ObservableArrayList items = new ObservableArrayList<>();

    /**
     * Typed as Object and cast back to BilingualContentProgress in decorator; it is set in
     * showProgress right after items are added.
     */
    private Object progress;

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_activity_bilingualstudylist;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.setLifecycleOwner(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Cleared here and again in initData, so rows appear only once a progress response
        // arrives.
        items.clear();
        adapter = new BilingualStudyListAdapter(activity, items);
        adapter.setItemDecorator(this::decorator);
        adapter.setItemPresenter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.tvTitle.setText(scheduleName);
    }

    @Override
    protected void initData() {

        items.clear();

        viewModel.getProgress(this, contentListId + "").observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showProgress((BilingualContentProgress) o);
            }

            public void showProgress(BilingualContentProgress contentProgress) {
                // getContentListItems must return a non-null list, since its items are appended
                // directly.
                items.addAll(contentProgress.getContentListItems());
                progress = contentProgress;
                showContent();
            }
        });

    }

    @Override
    protected void initImmersionBar() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void onItemClick(View view, Object data) {

        if (data instanceof BilingualContentProgress.ContentListItemsBean) {
            BilingualContentProgress.ContentListItemsBean item = (BilingualContentProgress.ContentListItemsBean) data;
            // The tapped item's album name is passed to the dialog as its second line.
            ConfirmDialog.show(activity, "确定", "取消", "切换进度至", item.getAlbumName(), new ConfirmDialog.ButtonCallback() {
                @Override
                public void onConfirm() {
                    // Sends the tapped item's day number. returnSelectedItem does not check the
                    // Boolean, so any emission returns the item and finishes.
                    viewModel.changeProgress(BilingualStudyListActivity.this, contentListId, item.getDayNo()).observe(BilingualStudyListActivity.this, this::returnSelectedItem);
                }

                private void returnSelectedItem(Boolean result) {
                    Intent intent = new Intent();
                    intent.putExtra("data", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            // Any other row is cast to BilingualContentListsBean and set as the result, but the
            // activity stays open.
            Intent intent = new Intent();
            intent.putExtra("data", (BilingualContent.BilingualContentListsBean) data);
            setResult(RESULT_OK, intent);
        }

    }

    // the marker follows the current progress each time a row is bound
    private boolean currentDayShown;

    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int viewType) {
        ViewDataBinding binding = holder.getBinding();
        // Only progress rows whose item is a ContentListItemsBean are filled; other rows are left
        // untouched.
        if (binding instanceof ScheduleItemScheduleProgressBinding && items.get(position) instanceof BilingualContentProgress.ContentListItemsBean) {
            BilingualContentProgress.ContentListItemsBean data = (BilingualContentProgress.ContentListItemsBean) items.get(position);
            ((ScheduleItemScheduleProgressBinding) binding).tvDay.setText("第" + data.getDayNo() + "天");
            ((ScheduleItemScheduleProgressBinding) binding).tvContentName.setText(data.getContentName());
            ((ScheduleItemScheduleProgressBinding) binding).tvAlbumName.setText(data.getAlbumName());
            // The completed mark shows only when completeAt is non-empty.
            if (TextUtils.isEmpty(data.getCompleteAt())) {
                ((ScheduleItemScheduleProgressBinding) binding).ivCompleted.setVisibility(View.GONE);
            } else {
                ((ScheduleItemScheduleProgressBinding) binding).ivCompleted.setVisibility(View.VISIBLE);
            }
            if (!currentDayShown) {
                // For example, with currentProgress 4, only the day-4 row shows the marker.
                // INVISIBLE keeps the marker's space so rows stay aligned.
                if (((BilingualContentProgress) progress).getCurrentProgress() == data.getDayNo()) {
                    ((ScheduleItemScheduleProgressBinding) binding).ivCurrent.setVisibility(View.VISIBLE);
                } else {
                    ((ScheduleItemScheduleProgressBinding) binding).ivCurrent.setVisibility(View.INVISIBLE);
                }

            } else {
                ((ScheduleItemScheduleProgressBinding) binding).ivCurrent.setVisibility(View.INVISIBLE);
            }
        }

    }

}
