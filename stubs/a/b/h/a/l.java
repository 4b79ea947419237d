// Thin class under the obfuscated name the app's activities extend: hands on to the real
// support library's AppCompatActivity.
package a.b.h.a;

import a.b.g.a.i;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class l extends AppCompatActivity {

    /** Sets the toolbar as the support action bar. */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** The support action bar. */
    public a j() {
        return new a(getSupportActionBar());
    }

    /** The support fragment manager. */
    public i d() {
        return new i(getSupportFragmentManager());
    }
}
