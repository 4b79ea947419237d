// Thin class under the obfuscated name of the support library's ActionBar, as l.j() gives it.
package a.b.h.a;

import android.support.v7.app.ActionBar;

public class a {
    public final ActionBar actionBar;

    public a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void a(float elevation) {
        actionBar.setElevation(elevation);
    }

    public void c(boolean homeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void d(boolean showHome) {
        actionBar.setDisplayShowHomeEnabled(showHome);
    }
}
