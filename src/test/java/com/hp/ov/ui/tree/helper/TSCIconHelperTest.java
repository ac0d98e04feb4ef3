/*
 * Checks that TSCIconHelper loads the 4-pixel-wide red.png once and hands the same instance back.
 * It finds icons again by path, by id or by URL, and returns null for a missing resource.
 */
package com.hp.ov.ui.tree.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.net.URL;

import javax.swing.ImageIcon;

import org.junit.Test;

public class TSCIconHelperTest {

    /**
     * A class path resource name, with no leading slash.
     */
    private static final String PATH = "com/hp/ov/ui/tree/helper/red.png";

    @Test
    public void iconsLoadFromThePathOnceAndAreFoundAgainById() {
        ImageIcon icon = TSCIconHelper.loadIcon(PATH);
        assertEquals(4, icon.getIconWidth());
        // A second load of the same path returns the cached instance instead of reading the file
        // again.
        assertSame(icon, TSCIconHelper.loadIcon(PATH));
        assertNull(TSCIconHelper.loadIcon("com/hp/ov/ui/tree/helper/missing.png"));

        // Loading with an id returns the icon already cached for the path, and getIcon then finds
        // it by that id.
        assertSame(icon, TSCIconHelper.loadIcon(PATH, "red"));
        assertSame(icon, TSCIconHelper.getIcon("red"));
    }

    @Test
    public void iconsLoadedByUrlWithoutIdAreCachedUnderTheUrl() {
        URL url = getClass().getResource("red.png");
        // With a null id the icon is cached under its URL, so both getIcon(url) and a second load
        // return the same instance.
        ImageIcon icon = TSCIconHelper.loadIcon(url, null);
        assertEquals(4, icon.getIconWidth());
        assertSame(icon, TSCIconHelper.getIcon(url));
        assertSame(icon, TSCIconHelper.loadIcon(url, null));
    }
}
