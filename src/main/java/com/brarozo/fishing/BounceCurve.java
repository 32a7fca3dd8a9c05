/*
 * Eases a height from 0 up to maxHeight as the input time runs to turnPoint, then holds it there.
 * Only the byte constructor gives the curve a shape. There, peakHeight = 1 + 0.5 * 49 * 4 = 99,
 * and the speed reaches that value at time 2, the midpoint.
 */
package com.brarozo.fishing;

public final class BounceCurve
{

    private float maxHeight ;
    private float currentInput;
    private float startOffset;
    private float turnPoint;
    private float acceleration;
    private float peakHeight;
    private boolean reachedTop;
    private float height;

    public BounceCurve()
    {
        maxHeight = 0;
    }

    public BounceCurve(byte model)
    {
        reachedTop = false;
        height = 0;
        maxHeight = 200;
        startOffset = 1.0F;
        turnPoint = 4F;
        acceleration = 49F;
        peakHeight = startOffset + 0.5F * (acceleration * turnPoint);
    }

    public final float computeHeight(float time)
    {
        boolean returning = false;
        currentInput = time;
        float displacement;
        if(currentInput >= turnPoint)
        {
            reachedTop = true;
            height = maxHeight;
        } else
        {
            displacement = startOffset + currentInput * acceleration;
            float result;
            if(displacement > peakHeight)
            {
                // Past the midpoint the speed is mirrored about peakHeight and the height is
                // measured down from the top. At time 3, 198 - 148 = 50, so the height is 200 -
                // 25.5 = 174.5.
                result = 2.0F * peakHeight - displacement;
                returning = true;
            } else
            {
                result = displacement;
            }
            // (v² - v0²) / 2a gives the distance covered; at time 2 this is (9801 - 1) / 98 = 100,
            // half of maxHeight.
            result = 0.5F * (result * result - startOffset * startOffset) / acceleration;
            height = returning ? maxHeight - result : result;
        }
        return height;
    }
}
