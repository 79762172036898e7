/*
 * Wraps a single anime ID as a value object. Two instances are equal when their IDs are equal,
 * including when both are null, and the hash and text form come from that ID alone.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;

public final class UserSubscription
{
  public final String animeId;
  
  public UserSubscription(String animeId)
  {
    this.animeId = animeId;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this != other)
    {
      if ((other instanceof UserSubscription))
      {
        UserSubscription subscription = (UserSubscription)other;
        if (Intrinsics.areEqual(animeId, subscription.animeId)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    String str = animeId;
    int hash;
    if (str != null) {
      hash = str.hashCode();
    } else {
      hash = 0;
    }
    // The hash is the ID's string hash, or 0 for a null ID, which keeps it consistent with equals.
    return hash;
  }
  
  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder("UserSubscription(animeId=");
    builder.append(animeId);
    builder.append(")");
    return builder.toString();
  }
}
