/*
 * Checks that Utils.chat turns an ampersand before a formatting code into the section sign and
 * leaves other ampersands alone.
 */
package nl.ixlatra.peekaboo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void ampersandBeforeACodeBecomesAFormattingCode() {
        assertEquals("\u00A7aHi \u00A7lthere", Utils.chat("&aHi &lthere"));
        assertEquals("AT&T", Utils.chat("AT&T"));
    }

}
