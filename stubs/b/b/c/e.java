package b.b.c;

import android.app.Activity;

/**
 * Stand-in for AppCompat's activity base class, which no registry here serves. All that the
 * screens call on it comes from Activity.
 */
public class e extends Activity {
}
