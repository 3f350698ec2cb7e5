/*
 * Checks ColorUtils.nearestColor against a six-colour palette in three cases: one where perceived
 * colour difference and plain RGB distance disagree, a tie between two equal candidates, and an
 * empty candidate list.
 */
package app.colorutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import color.RgbColor;

public class ColorUtilsTest {
    /**
     * The same six values, in the same order, as the default palette that the camera tests seed.
     */
    private final List<RgbColor> palette = Arrays.asList(new RgbColor(0, 170, 0), new RgbColor(255, 102, 0),
            new RgbColor(0, 97, 255), new RgbColor(255, 0, 0), new RgbColor(238, 221, 0), new RgbColor(238, 238, 238));

    @Test
    public void nearestColorMatchesByPerceivedDifference() {
        // Plain RGB distance would call this grey orange; CIEDE2000 calls it white.
        assertEquals(new RgbColor(238, 238, 238), ColorUtils.nearestColor(new RgbColor(128, 128, 128), palette));
    }

    @Test
    public void nearestColorKeepsTheFirstOfEqualCandidatesAndGivesNullForNone() {
        // first and the next candidate are equal in value but are separate objects, so assertSame
        // shows that the earlier one wins the tie. The query differs from both only by 2 in red.
        RgbColor first = new RgbColor(10, 20, 30);
        assertSame(first, ColorUtils.nearestColor(new RgbColor(12, 20, 30), Arrays.asList(first, new RgbColor(10, 20, 30))));
        // With no candidates the result is null rather than an exception.
        assertNull(ColorUtils.nearestColor(new RgbColor(1, 2, 3), new ArrayList<>()));
    }
}
