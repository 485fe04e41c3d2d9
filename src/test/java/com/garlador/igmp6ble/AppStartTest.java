/*
 * Launches the app's launcher activity through Person and checks that it is ActivityMainHgm6110,
 * with a five-item grid and sixteen action bar navigation entries. The screen text must contain
 * the menu and the label_mkpz tile. Clicking that tile must then open ActivityConfigMain.
 */
package com.garlador.igmp6ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.garlador.igmp6ble.hgm6100.ActivityMainHgm6110;
import com.garlador.igmp6ble.hgm6100.config.ActivityConfigMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The start: the launcher shows the HGM6110N grid and the model list; a tile opens its screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherShowsGridAndModelListAndOpensATile() {
        Person p = Person.launcher();
        assertTrue(p.activity() instanceof ActivityMainHgm6110);
        assertEquals(5, ((GridView) p.find("gview")).getAdapter().getCount());
        assertEquals(16, p.activity().getActionBar().getNavigationItemCount());
        String screen = p.screen();
        assertTrue(screen, screen.contains("[menu] "));
        assertTrue(screen, screen.contains(p.activity().getString(R.string.label_mkpz)));
        // The screenshot is written under target/screenshots; a file of more than 2000 bytes is
        // taken as proof that something was drawn, which NATIVE graphics mode allows.
        assertTrue(p.shot(new File("target/screenshots/launcher.png")).length() > 2000);

        p.step("click:" + p.activity().getString(R.string.label_mkpz));
        assertTrue(p.activity() instanceof ActivityConfigMain);
    }
}
