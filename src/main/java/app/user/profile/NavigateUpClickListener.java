package app.user.profile;

import android.view.View;

import androidx.navigation.NavController;

/**
 * Stateless, so one shared INSTANCE serves every view it is set on.
 */
public final class NavigateUpClickListener implements View.OnClickListener {
  public static final NavigateUpClickListener INSTANCE;

  @Override()
  public final void onClick(View it) {
    NavController navController = l.i.b.e.t(it);
    navController.i();
  }

  static {
    NavigateUpClickListener instance = new NavigateUpClickListener();
    INSTANCE = instance;
  }
}
