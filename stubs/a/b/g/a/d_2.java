// Thin class under the obfuscated name of the support library's Fragment: a(LayoutInflater,
// ViewGroup, Bundle) is its onCreateView and a(Bundle) its onCreate.
package a.b.g.a;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class d_2 extends Fragment {

    public FragmentActivity e() {
        return getActivity();
    }

    public void a(Intent intent, Bundle options) {
        startActivity(intent, options);
    }

    public String a(int resId) {
        return getString(resId);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void a(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        a(savedInstanceState);
    }
}
