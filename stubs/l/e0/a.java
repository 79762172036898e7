/*
 * Stand-in: the minified name under which the app's binding classes implement the view-binding
 * interface (androidx.viewbinding.ViewBinding, itself a stand-in here).
 */
package l.e0;

import androidx.viewbinding.ViewBinding;

public interface a extends ViewBinding {
}
