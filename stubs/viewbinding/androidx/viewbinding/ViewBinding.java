// Stand-in for androidx.viewbinding (served only from Google's Maven repository): the interface
// that the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
