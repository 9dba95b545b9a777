/*
 * Binds the base module's single layout. getDataBinder builds the web page binding only when both
 * the layout id and the root's tag match, and getLayoutId maps that tag back to the id. Everything
 * else gives null or 0, so the other mappers can take the layout.
 */
package ai.zile.app.base;

import ai.zile.app.base.databinding.BaseActivityWebViewBindingImpl;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The base module's mapper: its one binding layout is the web page's.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A wrong or missing tag gives null here, where the app module's mapper throws.
    if (layoutId == R.layout.base_activity_web_view && "layout/base_activity_web_view_0".equals(view.getTag())) {
      return new BaseActivityWebViewBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/base_activity_web_view_0".equals(tag) ? R.layout.base_activity_web_view : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids are named by this mapper.
    return null;
  }
}
