/*
 * Checks that MsgHandler.getString(42, ...) hands back the supplied default text.
 */
package com.hp.ov.ui.tree;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MsgHandlerTest {

    @Test
    public void missingMessageGivesTheDefault() {
        assertEquals("No nodes", MsgHandler.getString(42, "No nodes"));
    }
}
