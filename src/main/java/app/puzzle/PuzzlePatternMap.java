/*
 * Builds a lookup of 25 named puzzle patterns, filled once by the constructor argument. Both
 * filled variants use the same 25 names as keys. Because the map is a raw HashMap, get returns a
 * plain Object, so callers cast to String for variant 1 and to Integer for variant 2. Looking up
 * an unknown name, or any name in an empty map, returns null.
 */
package app.puzzle;

import java.util.HashMap;

// Variant 1 maps each pattern name to its facelet string, variant 2 to its index; any other variant stays empty.
public final class PuzzlePatternMap extends HashMap {

    /**
     * Only 1 and 2 fill the map; zero, negative or any other value leaves it empty without an
     * error.
     */
    public PuzzlePatternMap(int variant) {
        if(variant == 1) {
            // This string has 54 characters, which split into six runs of nine.
            put("Checkerboard", "gogogogogoyoyoyoyobrbrbrbrbrwrwrwrwrygygygygywbwbwbwbw");
            put("CheckerboardII", "gbgbgbgbgororororobgbgbgbgbrororororywywywywywywywywyw");
            put("FacingCheckerboards", "gggggggggororororobbbbbbbbbrororororyyyyyyyyywwwwwwwww");
            put("Wire", "bbgggggbborrooorroggbbbbbggroorrrooryyyyyyyyywwwwwwwww");
            put("Spiral", "oogoggoooooyyoyyyyrrrrbbrrbwwwwrwrrwggygyygggwbbwwbbbb");
            put("Stripes", "rgorgorgobogbogbogobrobrobrgrbgrbgrbyyyyyyyyywwwwwwwww");
            put("Cross", "ogogggogogogooogogrbrbbbrbrbrbrrrbrbwywyyywywywywwwywy");
            put("CrossII", "ygygggygygogooogogwbwbbbwbwbrbrrrbrboyoyyyoyorwrwwwrwr");
            put("CubeInCube", "oggoggoooooyooyyyyrrrrbbrbbwwwrrwrrwgyygyygggwwbwwbbbb");
            put("CubeInCubeInCube", "ygoyggyyyyogooggggwwwwbbwbrbbbrrbwrboygoyyooobwrwwrrrr");
            put("Anaconda", "oooggoogoyyyyooyoyrbrbbrrrrwrwwrrwwwgggyyggygbbbbwwbwb");
            put("Python", "ogoggooooggggoogogrbrbbrrrrbbbbrrbrbwwwyyywwwywyywyywy");
            put("FourSpots", "bbbbgbbbbrrrrorrrrggggbggggoooorooooyyyyyyyyywwwwwwwww");
            put("SixSpots", "oooogooooyyyyoyyyyrrrrbrrrrwwwwrwwwwggggyggggbbbbwbbbb");
            put("Twister", "ygggggyyyoogooggogwbwwbbwbbbbbrrrrrboyyyyyooowwrwwrrwr");
            put("Tetris", "orrogroorywwyowyywroorborroywwyrwyywbbbgybgggbbbgwbggg");
            put("BlackMamba", "wwwgggwwwbbbooobbbybyybyybygrggrrgggoooyyooyorwrwwrrrr");
            put("GreenMamba", "wwwgggwwwbbbooobbbyyybbyybygrggrrgggoyooyooyorwrwwrrrr");
            put("SixTs", "gggbgbbgborroooorrgbggbgbbbroorrrrooyyywywwywwwwywyywy");
            put("TwistedPeaks", "googgogggyyoyooooobbbbbrbrrrrrwrrwwryggyygyyybbwbwwwww");
            put("ExchangedPeaks", "grrggrgggbbobooooobbbbboboorrrgrrggrywwyywyyyyywywwwww");
            put("ChickenFeet", "yygygyyyyogggoggggwwwwbwwwbbbbbrbrbbooyoyoooowrrrwrrrr");
            put("DuckFeet", "yygggyygyogggoogogwbwbbwwwbbrbbrrrbbooyyyooyowrrrwwrwr");
            put("Pillars", "bgobgobgogobgobgobobgobgobgyyyrrrwwwwwwyyyrrrrrrwwwyyy");
            // A put with an equal key would overwrite the earlier value; here each of the 25 names
            // is distinct.
            put("TheSuperflip", "gygrgogwgoyogobowobybobrbwbryrbrgrwryoybygyrywrwbwgwow");
        }
        else if(variant == 2){
            // Indices follow the order of the variant 1 entries, so Checkerboard is 0 and Wire,
            // the fourth name, is 3.
            put("Checkerboard", 0);
            put("CheckerboardII", 1);
            put("FacingCheckerboards", 2);
            put("Wire", 3);
            put("Spiral", 4);
            put("Stripes", 5);
            put("Cross", 6);
            put("CrossII", 7);
            put("CubeInCube", 8);
            put("CubeInCubeInCube", 9);
            put("Anaconda", 10);
            put("Python", 11);
            put("FourSpots", 12);
            put("SixSpots", 13);
            put("Twister", 14);
            put("Tetris", 15);
            put("BlackMamba", 16);
            put("GreenMamba", 17);
            put("SixTs", 18);
            put("TwistedPeaks", 19);
            put("ExchangedPeaks", 20);
            put("ChickenFeet", 21);
            put("DuckFeet", 22);
            put("Pillars", 23);
            // The last index is 24, so the 25 entries are numbered from 0 with no gaps or repeats.
            put("TheSuperflip", 24);
        }
    }
}
