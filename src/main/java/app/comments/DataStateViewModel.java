/*
 * Tracks a screen's data state and pushes it to observers through stateLiveData. The static
 * updateState sets currentState, can keep the current state in savedState before switching to a
 * temporary one, and can later bring the saved state back. Each change goes through postState,
 * which rejects null. The static updateState checks the flag combination and throws
 * IllegalStateException for requests that don't fit together, such as restoring while also passing
 * a new state.
 */
package app.comments;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.quaviro.pandora.data.models.generic.DataViewState;

import java.util.Objects;

public abstract class DataStateViewModel
{
  public DocumentSnapshot listenerRegistration;
  public final CollectionReference collectionReference;
  public final MutableLiveData<DataViewState> stateLiveData;
  public DataViewState currentState;
  public DataViewState savedState;
  
  public DataStateViewModel(CollectionReference collectionReference)
  {
    this.collectionReference = collectionReference;
    stateLiveData = new MutableLiveData<>(null);
  }
  
  // Bits 2, 4 and 8 of the mask reset the matching flags to false.
  public static void updateState(DataStateViewModel viewModel, DataViewState newState, boolean repostCurrent, boolean saveCurrent, boolean restoreSaved, int mask, Object ob)
  {
    String msg1 = " RESTORE OLD CANNOT POSSIBLY BE TRUE";
    String msg2 = "ILLEGAL STATE, SAVE OLD CANNOT POSSIBLY BE TRUE";
    String str = "ILLEGAL STATE, RESTORE OLD CANNOT POSSIBLY BE TRUE";
    String msg3 = "ILLEGAL CURRENT STATUS IS NULL, THIS WONT SUCCEED AS SELF STATUS";
    String msg4 = "CURRENT STATUS IS NULL, THIS COULDN'T HAVE POSSIBLY BEEN SAVED BEFORE";
    // The mask is applied before any other step, so a set bit overrides whatever the caller
    // passed; for example, mask 6 (2 and 4) clears repostCurrent and saveCurrent and leaves
    // restoreSaved as passed.
    if ((mask & 0x2) != 0) {
      repostCurrent = false;
    }
    if ((mask & 0x4) != 0) {
      saveCurrent = false;
    }
    if ((mask & 0x8) != 0) {
      restoreSaved = false;
    }
    Objects.requireNonNull(viewModel);

    if (saveCurrent)
    {
      DataViewState state = viewModel.currentState;
      // Saving is refused while the current status code is 1, which the message names LOADING_NEW.
      if ((state.getStatus() != 1) != true) {
        throw new IllegalStateException("YOU CANNOT SAVE CURRENT STATUS WHILE IT IS LOADING_NEW".toString());
      }
      state = viewModel.currentState;
      if (state == null) {
        throw new IllegalStateException("YOU CANNOT SAVE CURRENT STATUS".toString());
      }
      // The old state is kept before the swap so a later restore can bring it back, and the
      // replacement must be non-null.
      viewModel.savedState = state;
      if (newState == null) {
        throw new IllegalStateException("YOU NEED TO PASS A NOT NULL STATUS, WHILE SAVING CURRENT STATUS".toString());
      }
      viewModel.currentState = newState;
      viewModel.postState(newState);
    }
    if (restoreSaved)
    {
      // mask is reused here as a flag that is 1 only when no new state was passed, the one case in
      // which restoring goes ahead.
      if (newState == null) {
        mask = 1;
      } else {
        mask = 0;
      }
      if (mask != 0)
      {
        DataViewState restoredState = viewModel.savedState;
        if (restoredState == null) {
          throw new IllegalStateException("CANNOT RESTORE NULL STATUS".toString());
        }
        else if (viewModel.currentState != null)
        {
          // A saved state with status 7 is not brought back as it is; a new DataViewState with
          // status 10 is posted instead.
          if (restoredState.getStatus() == 7) {
            restoredState = new DataViewState(10);
          }
          viewModel.currentState = restoredState;
          viewModel.postState(restoredState);
        }
        else
        {
          throw new IllegalStateException(msg4.toString());
        }
      }
      else
      {
        throw new IllegalStateException("CANNOT RESTORE STATUS, AND AT THE SAME TIME PASS NEW STATUS AS WELL".toString());
      }
    }
    // With saveCurrent set, the new state was already posted above, so this branch covers a plain
    // update.
    if ((newState != null) && (!saveCurrent))
    {
      if (!(restoreSaved ^ true)) {
        throw new IllegalStateException(msg1.toString());
      }
      viewModel.currentState = newState;
      viewModel.postState(newState);
    }
    // Reposting sends the unchanged currentState to observers again, and it cannot be combined
    // with save or restore.
    if (repostCurrent)
    {
      if (!(restoreSaved ^ true)) {
        throw new IllegalStateException(str.toString());
      }
      if (!(saveCurrent ^ true)) {
        throw new IllegalStateException(msg2.toString());
      }
      newState = viewModel.currentState;
      if (newState == null) {
        throw new IllegalStateException(msg3.toString());
      }
      viewModel.postState(newState);
    }
  }
  
  /** Sets a new state, or with saveCurrent first keeps the current one to restore later. */
  public final void updateState(DataViewState newState, boolean saveCurrent)
  {
    // Uses a zero mask with repost and restore off, so only the new state and the save choice take
    // effect.
    updateState(this, newState, false, saveCurrent, false, 0, null);
  }

  public final void updateState(DataViewState newState)
  {
    updateState(newState, false);
  }

  public final FirebaseUser currentUser()
  {
    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    // Reads the user afresh on each call; the result is null when nobody is signed in.
    return firebaseAuth.getCurrentUser();
  }
 
  public final void postState(DataViewState state)
  {
    if (state != null)
    {
      // postValue hands the value to the main thread, so callers can post from any thread; posts
      // made in quick succession may be merged so that only the last one is delivered.
      stateLiveData.postValue(state);
      return;
    }
    throw new IllegalStateException("YOU CANNOT POST A NULL VALUE".toString());
  }
}
