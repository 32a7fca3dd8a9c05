/*
 * Fills an int array with 1s at the button slots a screen type shows and never writes 0s.
 * fillFlags marks slot 14, then the base set of type 0, then the set for the given type. The array
 * must be zeroed by the caller, and it needs at least 44 entries because the base set writes index
 * 43.
 */
package com.mitevik.adapter;

public final class ButtonFlagTable {

    // Marks the button slots shown on a screen of the given type; the set of type 0 is always included.
    public static void fillFlags(int screenType, int[] flags) {
        // Slot 14 is not in the base set of case 0, so it is marked here for every type.
        flags[14] = 1;
        setFlagsFor(0, flags);
        // With screenType 0 the base set is written twice, which changes nothing because only 1s
        // are written.
        setFlagsFor(screenType, flags);
    }

    /**
     * Adds the slots of one type on top of what the array already holds, so sets from earlier
     * calls stay marked.
     */
    private static void setFlagsFor(int screenType, int[] flags) {
        switch ( screenType ) {
            case 0: {
                flags[0] = 1;
                flags[2] = 1;
                flags[4] = 1;
                flags[5] = 1;
                flags[6] = 1;
                flags[9] = 1;
                flags[10] = 1;
                flags[18] = 1;
                flags[19] = 1;
                flags[20] = 1;
                flags[21] = 1;
                flags[22] = 1;
                flags[23] = 1;
                flags[24] = 1;
                flags[25] = 1;
                flags[26] = 1;
                flags[27] = 1;
                flags[28] = 1;
                flags[31] = 1;
                flags[33] = 1;
                flags[34] = 1;
                flags[38] = 1;
                flags[39] = 1;
                flags[41] = 1;
                flags[42] = 1;
                flags[43] = 1;
            } break;
            case 1: {
                flags[3] = 1;
                flags[12] = 1;
                flags[13] = 1;
                flags[11] = 1;
            } break;
            case 2: {
                flags[29] = 1;
            } break;
            case 6: {
                flags[35] = 1;
                flags[36] = 1;
                flags[30] = 1;
            } break;
            case 8: {
                flags[35] = 1;
                flags[7] = 1;
                flags[8] = 1;
            } break;
            case 9: {
                flags[35] = 1;
                flags[37] = 1;
                flags[7] = 1;
            } break;
            case 10: {
                flags[16] = 1;
                flags[15] = 1;
            } break;
            case 11: {
                flags[40] = 1;
            } break;
            case 12: {
                flags[1] = 1;
            } break;
            case 13: {
                flags[35] = 1;
                flags[32] = 1;
            } break;
            // Any unlisted type adds nothing, so such a screen gets only slot 14 and the base set.
            default: {
            } break;
        }
    }
}
