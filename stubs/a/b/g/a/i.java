// Thin class under the obfuscated name of the support library's FragmentManager.
package a.b.g.a;

import android.support.v4.app.FragmentManager;

public class i {
    public final FragmentManager manager;

    public i(FragmentManager manager) {
        this.manager = manager;
    }
}
