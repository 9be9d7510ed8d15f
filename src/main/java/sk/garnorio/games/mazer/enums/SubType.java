/*
 * Describes placement variants looked up by an integer index. Each variant holds four fractions,
 * two shifts and two size reductions. Only the SECONDARY variants set hasSecond and carry a second
 * set of four. getByIndex turns a stored integer into a variant, and the getters return either the
 * raw fraction or, for obstacles, one lowered by a fixed amount.
 */
package sk.garnorio.games.mazer.enums;

import com.badlogic.gdx.math.MathUtils;

public enum SubType {

    NOT_DEFINED(0, 0f, 0f, 0f, 0f),
    
    PRIMARY_TOP_LEFT(1, 0.5f, 0f, 0.5f, 0.5f),
    PRIMARY_TOP_CENTER(2, 0f, 0f, 0f, 0.5f),
    PRIMARY_TOP_RIGHT(3, 0f, 0f, 0.5f, 0.5f),
    PRIMARY_MIDDLE_LEFT(11, 0.5f, 0f, 0.5f, 0f),
    PRIMARY_MIDDLE_CENTER(12, 0f, 0f, 0f, 0f),
    PRIMARY_MIDDLE_RIGHT(13, 0f, 0f, 0.5f, 0f),
    PRIMARY_BOTTOM_LEFT(21, 0.5f, 0.5f, 0.5f, 0.5f),
    PRIMARY_BOTTOM_CENTER(22, 0f, 0.5f, 0f, 0.5f),
    PRIMARY_BOTTOM_RIGHT(23, 0f, 0.5f, 0.5f, 0.5f),
    
    SECONDARY_TOP_LEFT(4, 0f, 0.5f, 0f, 0.5f, true, 0f, 0f, 0.5f, 0.5f),
    SECONDARY_TOP_RIGHT(5, 0f, 0.5f, 0f, 0.5f, true, 0.5f, 0f, 0.5f, 0.5f),
    SECONDARY_BOTTOM_LEFT(14, 0f, 0f, 0f, 0.5f, true, 0f, 0.5f, 0.5f, 0.5f),
    SECONDARY_BOTTOM_RIGHT(15, 0f, 0f, 0f, 0.5f, true, 0.5f, 0.5f, 0.5f, 0.5f)
    ;
    
    /**
     * Amount taken off each fraction when a getter is called with obstacle set to true.
     */
    private final static float obstacleMinus = 0.1f;
    
    /**
     * Cached once because values() builds a new array on every call; getByIndex scans this copy.
     */
    private static SubType[] allValues = SubType.values();
    
    private int index;
    public float shiftx, shifty, minusWidth, minusHeight;
    public boolean hasSecond;
    public float shiftx2, shifty2, minusWidth2, minusHeight2;

    /**
     * Used by NOT_DEFINED and the PRIMARY variants: hasSecond is false and all four second-set
     * fractions are 0.
     */
    private SubType(int index, float shiftx, float shifty, float minusWidth, float minusHeight) {
        this(index, shiftx, shifty, minusWidth, minusHeight, false, 0f, 0f, 0f, 0f);
    }
    private SubType(int index, float shiftx, float shifty, float minusWidth, float minusHeight, 
            boolean hasSecond, float shiftx2, float shifty2, float minusWidth2, float minusHeight2) {
        this.index = index;
        this.shiftx = shiftx;
        this.shifty = shifty;
        this.minusWidth = minusWidth;
        this.minusHeight = minusHeight;
        this.hasSecond = hasSecond;
        this.shiftx2 = shiftx2;
        this.shifty2 = shifty2;
        this.minusWidth2 = minusWidth2;
        this.minusHeight2 = minusHeight2;
    }
    
    /**
     * Linear search in which any index of 230 or more is also matched after subtracting 230. So
     * 231 and 1 both give PRIMARY_TOP_LEFT. 250 reduces to 20, which no variant uses, so it falls
     * back to NOT_DEFINED like any other unknown index; the method never returns null.
     */
    public static SubType getByIndex(int i) {
        for (SubType subType : allValues) {
            if (subType.index==i || (i>=230 && subType.index == (i-230) )) {
                return subType;
            }
        }
        return NOT_DEFINED;
    }

    
    /**
     * With obstacle set, the value drops by 0.1 but is clamped to the range 0 to the original
     * value: 0.5 gives 0.4, and 0 stays 0 instead of becoming -0.1.
     */
    public float getShiftx(boolean obstacle) {
        return !obstacle ? shiftx : MathUtils.clamp(shiftx-obstacleMinus,0f,shiftx);
    }
    public float getShifty(boolean obstacle) {
        return !obstacle ? shifty : MathUtils.clamp(shifty-obstacleMinus,0f,shifty);
    }
    public float getMinusWidth(boolean obstacle) {
        return !obstacle ? minusWidth : MathUtils.clamp(minusWidth-obstacleMinus,0f,minusWidth);
    }
    public float getMinusHeight(boolean obstacle) {
        return !obstacle ? minusHeight : MathUtils.clamp(minusHeight-obstacleMinus,0f,minusHeight);
    }
    
    /**
     * The second-set getters apply the same 0.1 reduction; for variants without a second set they
     * return 0 either way.
     */
    public float getShiftx2(boolean obstacle) {
        return !obstacle ? shiftx2 : MathUtils.clamp(shiftx2-obstacleMinus,0f,shiftx2);
    }
    public float getShifty2(boolean obstacle) {
        return !obstacle ? shifty2 : MathUtils.clamp(shifty2-obstacleMinus,0f,shifty2);
    }
    public float getMinusWidth2(boolean obstacle) {
        return !obstacle ? minusWidth2 : MathUtils.clamp(minusWidth2-obstacleMinus,0f,minusWidth2);
    }
    public float getMinusHeight2(boolean obstacle) {
        return !obstacle ? minusHeight2 : MathUtils.clamp(minusHeight2-obstacleMinus,0f,minusHeight2);
    }
}
