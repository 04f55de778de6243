/*
 * Stand-in for AndroidX AppCompat (served only as an AAR, which Maven puts on no class path):
 * the app uses AppCompatActivity as a plain Activity.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
