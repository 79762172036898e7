/*
 * Publishes the signed-in Firebase user as LiveData: while the LiveData has an active observer, a
 * listener on the shared FirebaseAuth instance copies the current user into the value, and the
 * listener is removed once no observer is active.
 */
package app.auth.state;

import androidx.lifecycle.LiveData;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class AuthStateLiveData
  extends LiveData<FirebaseUser>
{
  public final FirebaseAuth auth;
  public final FirebaseAuth.AuthStateListener authListener;
  
  public AuthStateLiveData()
  {
    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    auth = firebaseAuth;
    authListener = new FirebaseAuth.AuthStateListener()
    {
      @Override
      public final void onAuthStateChanged(FirebaseAuth changedAuth)
      {
        FirebaseUser user = changedAuth.getCurrentUser();
        // A null value means nobody is signed in; setValue needs the main thread, where the
        // registration below says notifications arrive.
        AuthStateLiveData.this.setValue(user);
      }
    };
  }
  
  @Override
  public void onActive()
  {
    FirebaseAuth firebaseAuth = auth;
    FirebaseAuth.AuthStateListener listener = authListener;
    // Register the listener, which posts an initial notification on the main thread
    firebaseAuth.addAuthStateListener(listener);
  }
  
  @Override
  public void onInactive()
  {
    FirebaseAuth firebaseAuth = auth;
    FirebaseAuth.AuthStateListener listener = authListener;
    // After this, the last user stays as the value until onActive registers again and gets a fresh
    // notification.
    firebaseAuth.removeAuthStateListener(listener);
  }
}
