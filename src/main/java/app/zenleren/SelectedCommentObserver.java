/*
 * Applies an edited comment: when a non-null comment arrives and the fragment has a selected
 * comment, the view model's applyChanges gets the selected comment and the new one. The shared
 * updatedComment value is then reset to null.
 */
package app.zenleren;

import com.quaviro.pandora.data.models.ui.CommentBase;
import com.quaviro.pandora.ui_fragments.video_player.ZenleRenFragment;

import java.util.Objects;

import l.r.z;

import app.anime.viewmodels.CommentLiveDataHolder;

public final
class SelectedCommentObserver<T> implements z {
  public final ZenleRenFragment fragment;

  public SelectedCommentObserver(ZenleRenFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public void d(Object o) {
    CommentBase commentBase2 = (CommentBase) o;
    // Null values are skipped, so only a real update triggers applyChanges and the reset.
    if (commentBase2 != null) {
      ZenleRenFragment zenleRenFragment = this.fragment;
      CommentBase commentBase3 = zenleRenFragment.selectedComment;
      if (commentBase3 != null) {
        zenleRenFragment.getCommentsViewModel().applyChanges(commentBase3, commentBase2);
      }
      // Clear the shared selected comment
      Objects.requireNonNull(this.fragment.commentEvents);
      // updatedComment is a static field on CommentLiveDataHolder, so this reset is seen through
      // that holder, not only by this fragment.
      CommentLiveDataHolder.updatedComment.setValue(null);
    }
  }
}
