/*
 * Sends the typed reply as a new comment. If replyText is not empty and a user is signed in, it
 * builds a CommentFirebase from the formatted anime id, the global episode id and the user's uid,
 * name and photo URL. It then adds that to the view model's comments collection, and on success
 * CommentSavedListener loads the comment by its new id.
 */
package app.zenleren;

import android.util.Log;
import android.view.View;

import app.di.AnimeSettings;

import com.quaviro.pandora.data.models.social.CommentFirebase;
import com.quaviro.pandora.ui_fragments.video_player.ZenleRenFragment;
import com.quaviro.pandora.ui_fragments.video_player.ZenleRenViewModel;

import java.util.Objects;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;

import java.util.Collections;

public final
class SendCommentClickListener implements View.OnClickListener {
  public final ZenleRenFragment fragment;

  public SendCommentClickListener(ZenleRenFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public final void onClick(View view) {
    ZenleRenFragment zenleRenFragment = this.fragment;
    // Only send when some comment text has been typed
    String str = zenleRenFragment.replyText;
    // Null or empty text ends the click at once, and the form is not reset.
    if (!((str == null || str.length() == 0) ? true : false)) {
      Log.d(zenleRenFragment.getTAG(), "SENDING MESSAGE");
      ZenleRenViewModel viewModel =
              this.fragment.getCommentsViewModel();
      String str2 = this.fragment.replyText;
      if (str2 != null) {
        Objects.requireNonNull(viewModel);
        s.m.b.i.e(str2, "comment");
        if (!((str2.length() == 0) ? true : false)) {
          FirebaseUser currentUser =
                  viewModel.getCurrentUser();
          // With no signed-in user nothing is sent, but the form is still reset below.
          if (currentUser != null) {
            String formatAnimeId = AnimeSettings.INSTANCE.formatAnimeId(false);
            String str3 = AnimeSettings.episodeId;
            // An unset episode id throws before the reset, so the typed text stays in the form.
            if (str3 == null) {
              throw new IllegalStateException("Global EpisodeId is null, did you forget to set it?");
            }
            // String.valueOf turns a null display name or photo URL into the text "null".
            CommentFirebase commentFirebase = new CommentFirebase(null, null, formatAnimeId, str3, currentUser.getUid(), String.valueOf(currentUser.getDisplayName()), String.valueOf(currentUser.getPhotoUrl()), null, str2, null, 0, 0L, null, Collections.emptyList());
            CollectionReference cVar =
                    viewModel.commentsRef;
            Objects.requireNonNull(cVar);
            Task<DocumentReference> task = cVar.add(commentFirebase);
            CommentSavedListener commentSavedListener = new CommentSavedListener(viewModel);
            // The success listener runs on the main thread; no failure listener is attached here.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, commentSavedListener);
          }
        }
        // Runs whether or not the comment was sent, once the text check has passed.
        ZenleRenFragment.resetReplyForm(this.fragment);
      }
    }
  }
}
