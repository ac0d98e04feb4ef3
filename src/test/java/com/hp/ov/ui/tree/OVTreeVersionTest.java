/*
 * Checks that OVTreeVersion.main is exactly public static and writes exactly four lines to
 * standard error.
 */
package com.hp.ov.ui.tree;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Modifier;

import org.junit.Test;

public class OVTreeVersionTest {

    @Test
    public void mainPrintsTheVersionBlockOnStandardError() throws Exception {
        // getModifiers must equal PUBLIC | STATIC with no other bits, so adding final or
        // synchronized fails the test.
        assertEquals(Modifier.PUBLIC | Modifier.STATIC,
                OVTreeVersion.class.getMethod("main", String[].class).getModifiers());
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The capturing stream flushes automatically, so out is complete when main returns.
        System.setErr(new PrintStream(out, true));
        try {
            OVTreeVersion.main(new String[0]);
        } finally {
            System.setErr(err);
        }
        // Each expected line ends with the platform separator, matching what println writes.
        String n = System.lineSeparator();
        assertEquals("Copy Right: @COPYRIGHT@" + n + "Release: @RELEASENAME@" + n
                + "Version: @VERSION@" + n + "@DATE@" + n, out.toString());
    }
}
