/*
 * Lerp animation that drives the pointer arrow: each step sets its alpha to the current value and
 * its scale to (1 - current) * 0.75 + 1, so alpha 0 shows at scale 1.75 and alpha 1 at scale 1.
 */
package com.mitevik.help;

import com.game.anima.commons.LerpAnimation;
import com.mitevik.fishing.help.ui.HintSprite;

/**
 * 引导指针的渐变动画
 */
public final class HelpTween extends LerpAnimation {
    private HintSprite arrow;

    public HelpTween(float start, float end, HintSprite arrow) {
        super(start, end, 6F);
        this.arrow = arrow;
    }

    @Override
    public final void applyProgress(float progress) {
        super.applyProgress(progress);
        float inverse = 1F - current;
        arrow.setAlpha(current); // 透明度
        arrow.setScaleUniform(inverse * 0.75F + 1.0F); // 缩放
    }
}
