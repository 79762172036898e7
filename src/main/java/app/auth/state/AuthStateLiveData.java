package app.auth.state;

import androidx.lifecycle.LiveData;

import com.google.firebase.auth.FirebaseAuth;

import n.e.d.i.a0.y;
import n.e.d.i.i;
import n.e.d.i.k0;

public final class AuthStateLiveData
  extends LiveData<i>
{
  public final FirebaseAuth auth;
  public final FirebaseAuth.a authListener;
  
  public AuthStateLiveData()
  {
    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    auth = firebaseAuth;
    authListener = new FirebaseAuth.a()
    {
      @Override
      public final void a(FirebaseAuth changedAuth)
      {
        i user = changedAuth.f;
        AuthStateLiveData.this.l(user);
      }
    };
  }
  
  @Override
  public void onActive()
  {
    FirebaseAuth firebaseAuth = auth;
    FirebaseAuth.a listener = authListener;
    // Register the listener and post an initial notification on the auth handler
    firebaseAuth.d.add(listener);
    y handlerHolder = firebaseAuth.o;
    k0 notifyTask = new k0(firebaseAuth, listener);
    handlerHolder.g.post(notifyTask);
  }
  
  @Override
  public void onInactive()
  {
    FirebaseAuth firebaseAuth = auth;
    FirebaseAuth.a listener = authListener;
    // Removing the listener while inactive stops updates until onActive registers it again and
    // posts the user once more.
    firebaseAuth.d.remove(listener);
  }
}
