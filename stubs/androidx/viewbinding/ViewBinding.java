/*
 * Stand-in for androidx's view-binding runtime (not served on Maven Central): a binding gives
 * the root view of the layout that it binds.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
