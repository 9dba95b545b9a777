/*
 * Shows the device-choice screen as a banner of image pages and offers a jump to the bind-device
 * screen. Each entry in pageIds is a drawable resource id, and BannerHolder shows it on one page
 * built from login_item_select_device. jumpToBind opens the bind route first and closes this
 * screen one second later.
 */
package ai.zile.app.login.device.select;

import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.login.R;
import ai.zile.app.login.databinding.LoginActivitySelectDeviceBinding;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择使用设备.
 */
@Route(path = "/login/device/selectdevice")
public class SelectDeviceActivity extends BaseNoModelActivity<LoginActivitySelectDeviceBinding> implements OnPageChangeListener {

	int currentPage;
	/**
	 * Only one page is added, in initView; the banner gets this list together with the holder
	 * creator.
	 */
	List<Integer> pageIds = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.login_activity_select_device;
	}

	@Override
	protected void initView() {
		binding.setActivity(this);
		binding.setLifecycleOwner(this);
		pageIds.add(R.mipmap.login_pic_duyaya_introduce);
		// The creator builds one BannerHolder per page from the item layout that getLayoutId
		// names.
		binding.banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {

			public BannerHolder createHolder(View itemView) {
				return new BannerHolder(itemView);
			}

			@Override
			public int getLayoutId() {
				return R.layout.login_item_select_device;
			}
		}, pageIds).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT).setOnPageChangeListener(this);
	}

	@Override
	protected void initImmersionBar() {
		ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.public_transparent)
			.statusBarDarkFont(true, 0.2f).init();
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {

	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

	}

	@Override
	public void onPageSelected(int position) {
		currentPage = 0;
	}

	/**
	 * The delayed finish runs on a Handler tied to the calling thread's Looper. It fires 1000 ms
	 * after navigation, so the bind screen opens before this one closes.
	 */
	public void jumpToBind() {
		ARouter.getInstance().build("/login/device/binddevice").navigation();
		// 1s后关闭
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		}, 1000);
	}

	/**
	 * initView must find ivPost before updateUI runs, since updateUI sets the page image from the
	 * resource id it receives.
	 */
	class BannerHolder extends Holder<Integer> {

		ImageView imageView;

		public BannerHolder(View itemView) {
			super(itemView);
		}

		@Override
		protected void initView(View itemView) {
			imageView = itemView.findViewById(R.id.ivPost);
		}

		@Override
		public void updateUI(Integer data) {
			imageView.setImageResource(data);
		}
	}
}
