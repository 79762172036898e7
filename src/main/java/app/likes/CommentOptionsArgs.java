/*
 * Holds the one required navigation argument, comment, for the comment options screen, and
 * rebuilds it from a Bundle in fromBundle. equals, hashCode and toString depend on the comment
 * alone, so two instances are equal exactly when their comments are equal.
 */
package app.likes;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaviro.pandora.data.models.ui.CommentBase;

import java.io.Serializable;

import s.m.b.i;

public final class CommentOptionsArgs implements NavArgs {
    public final CommentBase comment;

    public CommentOptionsArgs(CommentBase commentBase) {
        i.e(commentBase, "comment");
        this.comment = commentBase;
    }

    public static final CommentOptionsArgs fromBundle(Bundle bundle) {
        CommentBase commentBase;
        i.e(bundle, "bundle");
        // Setting the class loader lets the Bundle unparcel CommentBase, an app class that the
        // framework's loader may not find.
        bundle.setClassLoader(CommentOptionsArgs.class.getClassLoader());
        // A missing key fails at once, since the argument has no default value to fall back on.
        if (!bundle.containsKey("comment")) {
            throw new IllegalArgumentException("Required argument \"comment\" is missing and does not have an android:defaultValue");
        }
        // This test depends only on the CommentBase class, so for a given build it always takes
        // the same branch; if CommentBase were neither Parcelable nor Serializable, every call
        // would throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(CommentBase.class) || Serializable.class.isAssignableFrom(CommentBase.class)) {
            commentBase = (CommentBase)bundle.get("comment");
            // A key that is present but holds null is rejected separately from a missing key.
            if (commentBase == null) {
                throw new IllegalArgumentException("Argument \"comment\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(CommentBase.class.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.");
        }
        return new CommentOptionsArgs(commentBase);
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof CommentOptionsArgs) {
                CommentOptionsArgs commentOptionsArgs = (CommentOptionsArgs) object;
                // Comments are compared with i.a rather than by reference.
                if (i.a(this.comment, commentOptionsArgs.comment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        CommentBase commentBase = this.comment;
        // Uses only the comment, which keeps it consistent with equals.
        return commentBase != null ? commentBase.hashCode() : 0;
    }

    public String toString() {
        // For a comment whose toString gives X, this yields CommentOptionsArgs(comment=X).
        StringBuilder builder = new StringBuilder("CommentOptionsArgs(comment=");
        builder.append(this.comment);
        builder.append(")");
        return builder.toString();
    }
}
