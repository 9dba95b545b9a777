/*
 * Lists available bilingual content of the type given by the route and returns whichever item the
 * user taps to the caller. initView attaches the adapter to contentList and makes this activity
 * both click handler and row decorator. initData loads the list with loadContentList(type),
 * appends the result and shows it. A tap puts the chosen BilingualContentListsBean under "data",
 * sets RESULT_OK and finishes, so the caller gets it in onActivityResult.
 */
package ai.zile.app.schedule.change.select;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.bean.BilingualContent.BilingualContentListsBean;
import ai.zile.app.schedule.databinding.ScheduleActivitySelectScheduleContentBinding;
import ai.zile.app.schedule.databinding.ScheduleItemScheduleSelectContentBinding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 添加新内容
 */
@Route(path = "/schedule/bilingual/select/list")
public class SelectScheduleContentActivity extends BaseActivity<SelectScheduleContentModel, ScheduleActivitySelectScheduleContentBinding> implements ItemPresenter, ItemDecorator {
    /**
     * Route parameter passed unchanged to loadContentList to choose which content is listed.
     */
    @Autowired
    String type;

    private SelectScheduleContentAdapter adapter;
    /**
     * Holds the most recently loaded content object; in this class it is only assigned.
     */
    private Object bilingualContent;

    @Override
    public void onItemClick(View view, Object item) {
        // The tapped item is cast without a check, so every item the adapter reports must be a
        // BilingualContentListsBean.
        returnSelection(view, (BilingualContentListsBean) item);

    }

    /**
     * The view argument is not read. The result is set before finish so the caller receives the
     * chosen item together with RESULT_OK.
     */
    public void returnSelection(View view, BilingualContentListsBean schedule) {
        Intent intent = new Intent();
        intent.putExtra("data", schedule);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_activity_select_schedule_content;
    }

    /**
     * Raw observable list shared with the adapter. decorator indexes it by adapter position.
     */
    ObservableArrayList contentList = new ObservableArrayList();

    @Override
    protected void initView() {
        binding.setPresenter(this);
        binding.setLifecycleOwner(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Cleared before the adapter is built, so the list starts empty.
        contentList.clear();
        adapter = new SelectScheduleContentAdapter(activity, contentList);
        adapter.setItemDecorator((holder, position, itemViewType) -> decorator(holder, position, itemViewType));
        adapter.setItemPresenter(this);
        binding.recyclerView.setAdapter(adapter);

        //设置标题
        binding.tvTitle.setText("选择内容");

    }

    @Override
    protected void initData() {
        contentList.clear();
        // Each emission appends the content lists to what is already shown and then calls
        // showContent.
        viewModel.loadContentList(this, type).observe(this, new Observer<BilingualContent>() {
            @Override
            public void onChanged(BilingualContent bilingualContent) {
                loadContent(bilingualContent);
            }

            public void loadContent(BilingualContent content) {
                contentList.addAll(content.getBilingualContentLists());
                SelectScheduleContentActivity.this.bilingualContent = content;
                showContent();
            }
        });
    }

    @Override
    protected void initImmersionBar() {

        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }


    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int viewType) {
        ViewDataBinding viewDataBinding = holder.getBinding();
        if (viewDataBinding instanceof ScheduleItemScheduleSelectContentBinding) {
            // The item is cast without a check whenever the binding is a content-row binding.
            BilingualContentListsBean contentListsBean = (BilingualContentListsBean) contentList.get(position);
            ScheduleItemScheduleSelectContentBinding contentBinding = (ScheduleItemScheduleSelectContentBinding) viewDataBinding;
            contentBinding.tvTitle.setText(contentListsBean.getTitle());
            // Loads the cover with Glide, cropped to rounded corners of radius 10.
            Glide.with(activity).load(contentListsBean.getCoverUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(contentBinding.ivCover);

            // Only the exact string "audio" gets the "音频" label. Any other type, including null,
            // gets "视频", because "audio".equals(null) is false.
            contentBinding.tvType.setText("audio".equals(contentListsBean.getType()) ? "音频" : "视频");
            contentBinding.tvDescription.setText(contentListsBean.getDescription());
        }
    }
}
