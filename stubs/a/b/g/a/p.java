// Thin class under the obfuscated name of the support library's FragmentPagerAdapter; a() is
// its page count.
package a.b.g.a;

import android.support.v4.app.FragmentPagerAdapter;

public abstract class p extends FragmentPagerAdapter {

    public p(i fragmentManager) {
        super(fragmentManager.manager);
    }

    public abstract int a();

    @Override
    public int getCount() {
        return a();
    }
}
