/*
 * Success callback for adding a comment to Firestore: it takes the new DocumentReference, reads
 * its generated id and asks the view model to load the added comment by that id, passing true.
 */
package app.zenleren;

import com.quaviro.pandora.ui_fragments.video_player.ZenleRenViewModel;

import app.anime.viewmodels.CommentViewModelBase;
import com.google.firebase.firestore.DocumentReference;

// CommentFirebase sent listener
public final
class CommentSavedListener<TResult> implements n.e.b.c.l.f {
  public final ZenleRenViewModel model;

  public CommentSavedListener(ZenleRenViewModel viewModel) {
    this.model = viewModel;
  }
  @Override
  public void b(Object o) {
    DocumentReference hVar2 = (DocumentReference) o;
    CommentViewModelBase viewModelBase = this.model;
    s.m.b.i.d(hVar2, "it");
    String id = hVar2.getId();
    s.m.b.i.d(id, "it.id");
    // The id is the one Firestore generated when the document was added.
    viewModelBase.getAddedComment(id, true);
  }
}
