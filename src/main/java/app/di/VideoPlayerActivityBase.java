/*
 * A base for VideoPlayerActivity that works like MainActivityBase: it lazily creates an
 * ActivityComponentManager, injects once in onCreate and uses the CoroutineUtils ViewModel
 * factory. Here the component is cast to ActivityBinder, and bindTo receives the activity.
 */
package app.di;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.util.CoroutineUtils;

import com.quaviro.pandora.VideoPlayerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class VideoPlayerActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Field represents if it was injected.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // This uses the same double-checked locking as MainActivityBase, and componentManager must
    // stay volatile for the first read, which is not locked.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * If injected is false, set it true and inject the activity
   * @param savedInstanceState the saved instance state
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Binding happens before super.onCreate, so dependencies are in place while the superclass
    // restores state.
    if (!injected) {
      injected = true;
      ((ActivityBinder) generatedComponent()).bindTo(
          (VideoPlayerActivity) this);
    }
    super.onCreate(savedInstanceState);
  }

  public VideoPlayerActivityBase() {
  }

  /**
   * Passes the layout id to AppCompatActivity, which inflates it as the content view during
   * onCreate.
   */
  public VideoPlayerActivityBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return CoroutineUtils.viewModelFactory(this);
  }
}
