/*
 * Application subclass holding one process-wide mutable flag, initially true.
 */
package ir.elviro.rozbarg;

import android.app.Application;

public class G extends Application {

    public static boolean canClickPodcasts = true;
}
