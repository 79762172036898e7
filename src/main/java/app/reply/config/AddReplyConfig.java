/*
 * Immutable value describing the reply input: a user photo URL, which may be null, and a size
 * flag. Equality, hash and text form all use both fields.
 */
package app.reply.config;

import kotlin.jvm.internal.Intrinsics;

public final class AddReplyConfig
{
  public final boolean bigSize;
  public final String userPhotoUrl;
  
  public AddReplyConfig(String userPhotoUrl, boolean bigSize)
  {
    this.userPhotoUrl = userPhotoUrl;
    this.bigSize = bigSize;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this != other)
    {
      if ((other instanceof AddReplyConfig))
      {
        AddReplyConfig config = (AddReplyConfig)other;
        // Intrinsics.areEqual treats two nulls as equal, so configs with no photo URL still match
        // when bigSize agrees.
        if ((Intrinsics.areEqual(userPhotoUrl, config.userPhotoUrl)) && (bigSize == config.bigSize)) {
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
    String photoUrl = userPhotoUrl;
    int hash;
    if (photoUrl != null) {
      hash = photoUrl.hashCode();
    } else {
      hash = 0;
    }
    // Uses the usual multiply-by-31 combination; a null URL counts as 0, so (null, true) hashes to
    // 0 * 31 + 1 = 1.
    int result = hash * 31;
    int flag = bigSize ? 1 : 0;
    hash = flag;
    if (flag != 0) {
      hash = 1;
    }
    return result + hash;
  }
  
  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder("AddReplyConfig(userPhotoUrl=");
    builder.append(userPhotoUrl);
    builder.append(", bigSize=");
    builder.append(bigSize);
    builder.append(")");
    return builder.toString();
  }
}
