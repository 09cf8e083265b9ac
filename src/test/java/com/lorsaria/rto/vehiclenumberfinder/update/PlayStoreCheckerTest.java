/*
 * isNewer compares dotted versions number by number: 1.10 beats 1.9, an extra 1 makes 1.0.1 newer,
 * 1.0 is not newer than 1.0.0, and a lower first number loses.
 */
package com.lorsaria.rto.vehiclenumberfinder.update;

import org.junit.Test;

import static com.lorsaria.rto.vehiclenumberfinder.update.PlayStoreChecker.isNewer;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PlayStoreCheckerTest {

    @Test
    public void versionsCompareAsNumbersPartByPart() {
        assertTrue(isNewer("1.10", "1.9"));
        assertTrue(isNewer("1.0.1", "1.0"));
        assertFalse(isNewer("1.0", "1.0.0"));
        assertFalse(isNewer("0.9.5", "1.0"));
    }
}
