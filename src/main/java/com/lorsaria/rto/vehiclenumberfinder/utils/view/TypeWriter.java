/*
 * Reveals text one character per step on the main looper. animateText stores the text and
 * schedules a runnable. The runnable grows the shown prefix by one and reschedules itself until
 * the whole text is out. A new animateText call cancels any pending step, so typing starts over
 * from the first character.
 */
package com.lorsaria.rto.vehiclenumberfinder.utils.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view that types its text one character at a time.
 */
public class TypeWriter extends AppCompatTextView {

    private CharSequence text = "";
    private int index;
    /**
     * The default gap between characters, in milliseconds.
     */
    private long delay = 150;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // index is raised before it is used, so the first step shows one character. For
            // example, "ab" shows "a" after one delay and "ab" after two.
            setText(text.subSequence(0, ++index));
            if (index < text.length()) {
                handler.postDelayed(characterAdder, delay);
            }
        }
    };

    public TypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateText(CharSequence text) {
        this.text = text;
        index = 0;
        setText("");
        // Removing the pending step stops an earlier animation from interleaving with the new one.
        handler.removeCallbacks(characterAdder);
        // The first character appears one delay after the call, not at once.
        handler.postDelayed(characterAdder, delay);
    }

    public void setCharacterDelay(long millis) {
        // A new delay takes effect from the next scheduled step.
        delay = millis;
    }
}
