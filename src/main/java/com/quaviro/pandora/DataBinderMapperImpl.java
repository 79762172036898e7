/*
 * Maps layout resource ids to the generated data-binding classes for this module's three layouts.
 * layoutIdMap turns an R.layout id into a local number from 1 to 3. getDataBinder switches on that
 * number, checks the root view's tag and builds the matching binding. Layouts it does not know
 * return null. collectDependencies adds the base-adapters mapper so the data-binding library can
 * look up layouts there too.
 */
package com.quaviro.pandora;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quaviro.pandora.databinding.ActivityMainBindingImpl;
import com.quaviro.pandora.databinding.FragmentContentHostBindingImpl;
import com.quaviro.pandora.databinding.ViewholderSpaceBindingImpl;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray layoutIdMap = new SparseIntArray(3);

  static {
    layoutIdMap.put(R.layout.activity_main, 1);
    layoutIdMap.put(R.layout.fragment_content_host, 2);
    layoutIdMap.put(R.layout.viewholder_space, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any layout outside these three fails the
    // > 0 test and returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root must carry a tag. A null tag throws before the switch is reached.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must be exactly "layout/<name>_0", for example "layout/activity_main_0". Any
          // other tag throws IllegalArgumentException instead of binding a class to the wrong
          // layout.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_content_host_0".equals(tag)) {
            return new FragmentContentHostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_host is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/viewholder_space_0".equals(tag)) {
            return new ViewholderSpaceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_space is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
