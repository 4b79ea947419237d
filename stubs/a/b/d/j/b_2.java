// Thin class under the obfuscated name of the support library's ImageViewCompat.
package a.b.d.j;

import android.content.res.ColorStateList;
import android.support.v4.widget.ImageViewCompat;
import android.widget.ImageView;

public class b_2 {

    public static void a(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }
}
