/*
 * Checks that selecting the second main menu entry, sent as the list's select command, leaves
 * MicroEmulator with another MIDlet as its current one.
 */
package com.bf.midlet;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.List;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.GameTestSupport;

public class ExitTest extends GameTestSupport {

    @Test
    public void exitInTheMenuEndsTheMidlet() throws Exception {
        assertSame(midlet, MIDletBridge.getCurrentMIDlet());
        List menu = awaitMenu();
        menu.setSelectedIndex(1, true);
        midlet.commandAction(List.SELECT_COMMAND, menu);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
