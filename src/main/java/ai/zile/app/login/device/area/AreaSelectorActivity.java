/*
 * Shows a searchable list of countries and regions, grouped by letter with a side index bar, and
 * returns the picked calling code to the caller. initView sets up the search box and observes the
 * view model's area list. Each non-empty list goes through setupList, which sorts it, derives the
 * group letters and builds the adapter, both item decorations and the index bar from those same
 * letters. Typing feeds the adapter's filter, whose results come back through filterCallback to
 * replace the shown data and decide whether group headers apply. Tapping an item closes the screen
 * with the code as its result.
 */
package ai.zile.app.login.device.area;

import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.login.R;
import ai.zile.app.login.bean.AreaInfo;
import ai.zile.app.login.databinding.LoginActivityAreaBinding;
import ai.zile.app.login.device.area.adapter.AreaFilter;
import ai.zile.app.login.device.area.adapter.AreaGroupAdapter;
import ai.zile.app.login.view.grouplist.util.DensityUtils;
import ai.zile.app.login.view.grouplist.util.GroupNameExtractor;
import ai.zile.app.login.view.grouplist.listener.IndexTouchListener;
import ai.zile.app.login.view.grouplist.decoration.DivideItemDecoration;
import ai.zile.app.login.view.grouplist.decoration.GroupHeaderItemDecoration;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * 国家区域选择列表
 */
@Route(path = "/login/device/area")
public class AreaSelectorActivity extends BaseActivity<AreaSelectorModel, LoginActivityAreaBinding> {
    /**
     * Stays null until the first non-empty list arrives; the text watcher and onDestroy check for
     * that.
     */
    private AreaGroupAdapter mAdapter;
    /**
     * Created in setupList; filterCallback relies on both decorations existing, which holds
     * because the filter listener is also only set there.
     */
    private GroupHeaderItemDecoration mGroupHeaderItemDecoration;
    private DivideItemDecoration mItemDecoration;

    private AreaFilter.FilterListener filterCallback = new AreaFilter.FilterListener() {
        @Override
        public void onFiltered(List<AreaInfo> results) {
            // A null result is treated as an empty list, so the adapter is cleared instead of
            // receiving null.
            if (null == results) {
                results = new ArrayList<>();
            }

            // The size of the whole list: an equal count means the full list is shown.
            int total = mAdapter.getDataCount();

            // Group headers only make sense for the unfiltered list; both are removed first, so
            // neither is added twice.
            if (total == results.size()) {
                binding.recyclerView.removeItemDecoration(mItemDecoration);
                binding.recyclerView.removeItemDecoration(mGroupHeaderItemDecoration);
                binding.recyclerView.addItemDecoration(mItemDecoration);
                binding.recyclerView.addItemDecoration(mGroupHeaderItemDecoration);
            } else {
                // For a partial match, such as 30 of 200 areas, only the headers go and the
                // divider stays; clearing the search back to 200 re-adds both.
                binding.recyclerView.removeItemDecoration(mGroupHeaderItemDecoration);
            }

            mAdapter.setData(results);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_area;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.setLifecycleOwner(this);

        // The box starts unfocused with no cursor, so the hint shows until the user touches it.
        binding.searchEdit.clearFocus();
        binding.searchEdit.setCursorVisible(false);

        // Each emission runs showResults; a non-empty list rebuilds the adapter, decorations and
        // index bar through setupList.
        viewModel.getAreaList(this).observe(
                this,
                areas -> showResults(areas));

        binding.searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                binding.searchEdit.setCursorVisible(true);
                binding.searchHint.setVisibility(View.GONE);
                // Returning false leaves the touch unconsumed, so the EditText still handles it
                // normally and takes focus.
                return false;
            }
        });

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The filter runs on every change, including when the text is cleared to empty,
                // once the list has loaded.
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    // INVISIBLE rather than GONE keeps the button's space in the layout while the
                    // box is empty.
                    binding.clearButton.setVisibility(View.INVISIBLE);
                } else {
                    binding.clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showResults(List<AreaInfo> areas) {
        // Content is shown before the empty check, so the loading state ends even when no areas
        // come back.
        showContent();

        if (areas == null || areas.size() == 0) {
            ToastUtils2.show("未查询到国家区域列表！");
            // With nothing to show, the list is left unset and mAdapter keeps its previous value,
            // null on first load.
            return;
        }

        LogUtils.debug("AreaSelectorUI", "find results:" + areas);
        setupList(areas);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mAdapter) {
            // Dropping the click listener stops the adapter from holding a callback that refers to
            // this destroyed activity.
            mAdapter.setItemClickListener(null);
        }
    }

    // setup list with both header and divider decoration.
    private void setupList(List<AreaInfo> data) {
        GroupNameExtractor<AreaInfo> nameExtractor = new GroupNameExtractor<AreaInfo>() {
            @Override
            public String getName(AreaInfo area) {
                // Groups and sorting are based on the Chinese name of each area.
                return area.getChinese();
            }
        };

        // Sorting happens before the letters are taken and the adapter is built, so all of them
        // see the list in the order sortList leaves it.
        nameExtractor.sortList(data);
        List<String> letters = nameExtractor.getLetters(data);
        mAdapter = new AreaGroupAdapter(this, data);
        AreaFilter filter = (AreaFilter) mAdapter.getFilter();
        // Routes filter results to filterCallback, which is where decorations are toggled and data
        // replaced.
        filter.setFilterListener(filterCallback);

        mAdapter.setItemClickListener(new AreaGroupAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String code) {
                Intent intent = new Intent();
                intent.putExtra("code", code);
                // The selected calling code comes back in the "code" extra, with result code
                // 101.
                setResult(101, intent);
                finish();
            }
        });
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.recyclerView.setLayoutManager(manager);

        mGroupHeaderItemDecoration = new GroupHeaderItemDecoration(this)
                .setTags(letters)
                .setTextSize(20)
                .setGroupHeight(40)
                .setGroupBackground("#FEE77A")
                .setTextColor("#2B2D2E")
                .setTextPadding(DensityUtils.dpToPx(getApplication(), 16.0F));
        binding.recyclerView.addItemDecoration(mGroupHeaderItemDecoration);
        mItemDecoration = new DivideItemDecoration(getApplication())
                .setTags(letters);
        binding.recyclerView.addItemDecoration(mItemDecoration);
        binding.recyclerView.setAdapter(mAdapter);

        binding.indexBar.setIndexList(letters, new IndexTouchListener() {
            @Override
            public void onIndexTouched(String indexText, int firstItemPos) {
                binding.indexOverlay.setVisibility(View.VISIBLE);
                binding.indexOverlay.setText(indexText);
                try {
                    // The first index entry always jumps to the top at offset 0, whatever
                    // firstItemPos says.
                    if (TextUtils.equals(indexText, binding.indexBar.getIndexArray()[0])) {
                        manager.scrollToPositionWithOffset(0, 0);
                        return;
                    } else {
                        // -1 means the letter has no matching item, so the list stays where it is.
                        if (firstItemPos == -1) {
                            return;
                        }
                    }
                    // Puts the group's first item at the top edge; for example, firstItemPos 57
                    // scrolls to position 57 with offset 0.
                    manager.scrollToPositionWithOffset(firstItemPos, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.error("AreaSelectorUI", "onTouch error:" + e.getMessage());
                }
            }

            @Override
            public void onTouchEnd() {
                // The overlay showing the touched letter is hidden once the finger lifts.
                binding.indexOverlay.setVisibility(View.GONE);
            }
        });
    }

    public void clearSearch() {
        // Setting empty text triggers the text watcher, which re-runs the filter with no query and
        // hides the clear button.
        binding.searchEdit.setText("");
    }

    public void resetSearchState() {
        // Puts the box into the same state a touch on it produces: hint hidden and cursor shown.
        binding.searchHint.setVisibility(View.GONE);
        binding.searchEdit.setCursorVisible(true);
    }
}
