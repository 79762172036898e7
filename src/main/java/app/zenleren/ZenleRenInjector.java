package app.zenleren;

import com.quaviro.pandora.ui_fragments.video_player.ZenleRenFragment;

/**
 * Hook for Hilt to inject an ZenleRenFragment's dependencies.
 */
public interface ZenleRenInjector {
  void injectFragment(ZenleRenFragment fragment);
}
