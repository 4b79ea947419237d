/*
 * Finds the single view whose text contains word and clicks the nearest clickable view from it
 * upward.
 */
package com.ralvevik.ckermanager.about;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

/** Clicks the control that shows a word, as a user would. */
class Screens {

    static void click(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // The word is the failure message, and zero or two matches fail here instead of clicking
        // the wrong control.
        assertEquals(word, 1, found.size());
        View control = found.get(0);
        // The text often sits in a plain label inside a card, so climbing through parents reaches
        // the control that takes the tap; some ancestor must be clickable.
        while (!control.isClickable()) {
            control = (View) control.getParent();
        }
        control.performClick();
    }
}
