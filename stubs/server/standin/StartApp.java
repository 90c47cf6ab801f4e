/*
 * The start command (see README): starts the stand-in server, launches the app from its launcher
 * screen under Robolectric, lets it settle, prints the screen it lands on and saves a PNG of it.
 */
package standin;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        System.out.println("Stand-in server: " + server.baseUrl());
        Activity screen = AppHost.launchApp();
        System.out.println("Screen: " + AppHost.describe(screen));
        File png = new File(System.getProperty("startApp.png", "target/start-screen.png"));
        AppHost.savePng(screen, png);
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
