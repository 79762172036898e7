/*
 * Click handler that clears the fragment's reply form through ZenleRenFragment.resetReplyForm each
 * time its view is tapped.
 */
package app.zenleren;

import android.view.View;

import com.quaviro.pandora.ui_fragments.video_player.ZenleRenFragment;

public final
class CloseRepliesClickListener implements View.OnClickListener {
  public final ZenleRenFragment fragment;

  public CloseRepliesClickListener(ZenleRenFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public final void onClick(View view) {
    ZenleRenFragment.resetReplyForm(fragment);
  }
}
