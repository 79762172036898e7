/*
 * Hands each emitted comment list to the fragment's comments controller through setComments.
 */
package app.zenleren;

import com.quaviro.pandora.ui_fragments.video_player.ZenleRenFragment;

import java.util.List;

import l.r.z;

public final
class CommentsObserver<T> implements z {
  public final ZenleRenFragment fragment;

  public CommentsObserver(ZenleRenFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public void d(Object o) {
    List list2 = (List) o;
    ZenleRenFragment zenleRenFragment = this.fragment;
    int i = ZenleRenFragment.UNUSED_STATE;
    zenleRenFragment.getCommentsController().setComments(list2);
  }
}
