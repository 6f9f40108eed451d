// Stand-in for androidx.viewbinding's ViewBinding (the AAR is not served by the registry here):
// the type that every generated binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
