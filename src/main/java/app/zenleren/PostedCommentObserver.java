/*
 * For each non-null comment id emitted, removes that comment from the view model and then clears
 * the stored deleted id; null values are ignored.
 */
package app.zenleren;

import com.quaviro.pandora.ui_fragments.video_player.ZenleRenFragment;

import l.r.z;

public final
class PostedCommentObserver<T> implements z {
  public final ZenleRenFragment fragment;

  public PostedCommentObserver(ZenleRenFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public void d(Object o) {
    String s = (String) o;
    if (s != null) {
      final ZenleRenFragment zenleRenFragment = this.fragment;
      int i = ZenleRenFragment.UNUSED_STATE;
      zenleRenFragment.getCommentsViewModel().removeComment(s);
      // Clearing runs only after the removal, so the id stays stored until it has been handled.
      this.fragment.commentEvents.clearDeletedCommentId();
    }
  }
}
