package app.zenleren;

import com.quaviro.pandora.ui_fragments.video_player.ZenleRenViewModel;

import app.anime.viewmodels.CommentViewModelBase;

// CommentFirebase sent listener
public final
class CommentSavedListener<TResult> implements n.e.b.c.l.f {
  public final ZenleRenViewModel model;

  public CommentSavedListener(ZenleRenViewModel viewModel) {
    this.model = viewModel;
  }
  @Override
  public void b(Object o) {
    n.e.d.q.h hVar2 = (n.e.d.q.h) o;
    CommentViewModelBase viewModelBase = this.model;
    s.m.b.i.d(hVar2, "it");
    String id = hVar2.a_4.g.r();
    s.m.b.i.d(id, "it.id");
    // The true flag is passed along with the id of the comment just saved.
    viewModelBase.getAddedComment(id, true);
  }
}
