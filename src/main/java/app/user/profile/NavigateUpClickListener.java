/*
 * Provides one shared click listener, with no state, that navigates up using the NavController
 * that owns the clicked view.
 */
package app.user.profile;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public final class NavigateUpClickListener implements View.OnClickListener {
  /**
   * Holds no per-click state, so one instance can serve every button that just goes back.
   */
  public static final NavigateUpClickListener INSTANCE;

  @Override()
  public final void onClick(View it) {
    // Throws if the clicked view is not inside a navigation host.
    NavController navController = Navigation.findNavController(it);
    navController.navigateUp();
  }

  static {
    NavigateUpClickListener instance = new NavigateUpClickListener();
    INSTANCE = instance;
  }
}
