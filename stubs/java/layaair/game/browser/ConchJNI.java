/*
 * Stand-in for the LayaAir engine's bridge (a game engine, not rebuilt): the script the shell
 * sends to the game is logged under the tag ConchJNI.
 */
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
