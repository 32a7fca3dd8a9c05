/*
 * Runs a board of three item slots. A press on a slot followed by a drag past a distance threshold
 * turns into a tool that spawns where the drag is dropped. Spawned tools live in activeItems,
 * which is guarded by its own lock. Each idle frame, updateItems copies them into pendingItems,
 * checks them against fish, and draw() paints them from that copy. update() pulls slot counts from
 * the store when its timestamp changes and drives a hide/show phase machine. Touch input and hit
 * checks act only in the idle phase. handleTouchWith is a tutorial path that builds mock tools
 * bound to a help target instead of consuming store items.
 */
package com.ralvolin.tools;

import android.view.MotionEvent;

import com.brarozo.fishing.FishVisitor;
import com.brarozo.fishing.GameSession;
import com.mitevik.adapter.GameScreen;
import com.game.anima.commons.BounceMotion;
import com.mitevik.fishing.fishes.Fish;
import com.brarozo.fishing.game.cache.ArrayCache;
import com.brarozo.fishing.game.commons.ArrayPair;
import com.brarozo.fishing.game.drawable.Drawable;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;
import com.app.game.drawable.frames.NumberSprite;
import com.app.game.drawable.shapes.PolygonShape;
import com.app.fishing.game.model.ModelHost;
import com.brarozo.fishing.game.textures.Texture;
import com.brarozo.fishing.game.utils.Collisions;
import com.brarozo.fishing.game.utils.Geometry;
import com.app.fishing.game.view.frames.Animation;
import com.mitevik.help.BaseHelp;
import com.mitevik.fishing.layer.ProjectileLayer;
import com.example.fishing.store.ShopState;
import com.brarozo.vyjqhrbc.tools.mock.BiteHitHandler;
import com.brarozo.vyjqhrbc.tools.mock.ShockHitHandler;
import com.brarozo.vyjqhrbc.tools.mock.NetHitHandler;

import java.util.Comparator;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

/**
 * As a Comparator it ranks tools by kind: kind 0 first, then kind 2, and every other kind ties. As
 * a FishVisitor it steps each fish according to its targetId.
 */
public final class SlotBoard extends DrawableGroup
        implements ModelHost<GameSession>,
        FishVisitor, Comparator {

    /**
     * Board-local center of the pressed slot. A move has to get at least 20 units away from both
     * this point and the touch start before a drag begins.
     */
    private float anchorX;
    private float anchorY;
    /**
     * Store timestamp seen by the last refresh that found a change. It starts at 0, so the first
     * store change after construction is picked up.
     */
    protected long lastCheckTime;
    /**
     * Slot currently dragged, or -1. It is set only once the drag threshold is passed, and in
     * handleTouch only after consumeItem succeeds.
     */
    private int dragIndex;
    /**
     * Slot whose selection overlay drawChildren paints at dragX, dragY, or -1 for no overlay.
     */
    private int hoverIndex;
    private float dragX;
    private float dragY;
    /**
     * Slot hit by the last ACTION_DOWN, or -1 when the touch missed every slot or the hit slot was
     * not available.
     */
    private int pressedIndex;
    /**
     * Board-local point of the last ACTION_DOWN, used for the 20-unit drag threshold.
     */
    private float touchStartX;
    private float touchStartY;

    private GameSession context;

    private ShopState store;
    /**
     * One count per slot, in slot order, mirrored into the slotFrames badges.
     */
    private int[] itemCounts;

    /**
     * Ten drawables shared by every ProjectileTool from shockPool and by every NetHitHandler.
     */
    private Drawable[] shockSprites;
    private TextureQuad[] bubbleSprites;

    private Drawable[] bombSprites;
    private TextureQuad[] baitFrames;
    private TextureQuad[] baitIdleFrames;
    private TextureQuad background;

    /**
     * Live tools. Access goes through a lock on this object, and its capacity of 16 matches the
     * spawn cap in spawnItem.
     */
    private ArrayCache<BaseTool> activeItems;
    /**
     * Copy of activeItems taken under the lock. Hit checks and draw() then read it without holding
     * the lock.
     */
    private ArrayCache<BaseTool> pendingItems;

    private org.anddev.andengine.util.pool.b<GeometryTool> bombPool;
    private org.anddev.andengine.util.pool.b<ProjectileTool> shockPool;
    private org.anddev.andengine.util.pool.b<AnimatedTool> baitPool;
    private org.anddev.andengine.util.pool.b<SeekTarget> seekTargetPool;
    private org.anddev.andengine.util.pool.b<TimerTarget> timerTargetPool;

    /**
     * Vertical offset for the slots while they hide or show. drawChildren subtracts getPosition()
     * from each slot's y.
     */
    private BounceMotion swapAnimation;

    /**
     * Phases run IDLE to HIDING (beginPhase), HIDING to HIDDEN (motion landed), then HIDDEN or
     * HIDING to SHOWING (endPhase), and SHOWING to IDLE (motion idle).
     */
    private static final int PHASE_IDLE = 0;
    private static final int PHASE_HIDING = 1;
    private static final int PHASE_HIDDEN = 2;
    private static final int PHASE_SHOWING = 3;
    private int phase;

    private PolygonShape selectionShape;
    /**
     * Per-slot tool radius handed to setRadius. Dividing it by the selection shape's radius also
     * gives the overlay scale.
     */
    private float[] slotSizes;
    private float[] slotScales;
    /**
     * Interleaved slot centers: slot i sits at [2i] for x and [2i + 1] for y.
     */
    private float[] slotPositions;
    private TextureQuad[] slotSprites;
    private NumberSprite[] slotFrames;

    /**
     * 2 when the last down hit an available slot, 3 otherwise. On release it picks result 4 or 5.
     */
    private int touchMode;

    /**
     * Records where the overlay for slot index is drawn, in board-local coordinates.
     */
    private void setHover(int index, float touchX, float touchY) {
        dragX = touchX;
        dragY = touchY;
        hoverIndex = index;
    }

    /**
     * Builds every sprite set, the tool pools and the slot layout. It then loads the starting
     * counts from the store.
     */
    public SlotBoard(GameSession session) {
        context = session;

        store = context.getStoreState();
        itemCounts = new int[3];

        {
            Drawable[] sprites = new Drawable[10];

            // Alternates tilt over five copies of the same frame: copies 0, 2 and 4 get +5
            // degrees, copies 1 and 3 get -5.
            boolean isLeft = true;
            for (int i = 0; i < 5; i++) {
                TextureQuad baseFrame = session.getFrame(364);
                if (isLeft) {
                    baseFrame.rotation = 5.0f;
                } else {
                    baseFrame.rotation = -5.0f;
                }
                sprites[i] = baseFrame;
                isLeft = !isLeft;
            }

            // After five toggles isLeft is false, so this sixth copy gets -5 degrees and keeps the
            // alternation going before it is combined with a second frame.
            TextureQuad baseFrame = session.getFrame(364);
            if (isLeft) {
                baseFrame.rotation = 5.0f;
            } else {
                baseFrame.rotation = -5.0f;
            }

            sprites[5] = DrawableGroup.combine(
                    baseFrame,
                    session.getFrame(645));

            sprites[6] = session.getFrame(646);
            sprites[7] = new PolygonShape(
                    session.getTexture(647), 8);
            sprites[8] = new PolygonShape(
                    session.getTexture(648), 8);
            sprites[9] = new PolygonShape(
                    session.getTexture(649), 10);

            shockSprites = sprites;
        }

        bubbleSprites = session.loadQuads(650, 3);

        {
            // Five drawables, each pairing a polygon shape with a frame. Each GeometryTool
            // receives this array.
            bombSprites = new Drawable[] {
                    DrawableGroup.combine(
                            new PolygonShape(
                                    session.getTexture(77), 7),
                            session.getFrame(82)),
                    DrawableGroup.combine(
                            new PolygonShape(
                                    session.getTexture(78), 8),
                            session.getFrame(83)),
                    DrawableGroup.combine(
                            new PolygonShape(
                                    session.getTexture(79), 8),
                            session.getFrame(84)),
                    DrawableGroup.combine(
                            new PolygonShape(
                                    session.getTexture(80), 10),
                            session.getFrame(85)),
                    DrawableGroup.combine(
                            new PolygonShape(
                                    session.getTexture(81), 10),
                            session.getFrame(86))
            };
        }

        {
            // Scales across the five frames run 1.0, 1.1, 1.3, 1.3 and 1.1, with tilts of -10 and
            // -5 on frames 2 and 3.
            TextureQuad[] comboFrames = new TextureQuad[5];
            comboFrames[0] = session.getFrame(30);
            comboFrames[1] = session.getFrame(30);
            comboFrames[1].setScaleUniform(1.1f);
            comboFrames[2] = session.getFrame(30);
            comboFrames[2].setScaleUniform(1.3f);
            comboFrames[2].rotation = -10.0f;
            comboFrames[3] = session.getFrame(30);
            comboFrames[3].setScaleUniform(1.3f);
            comboFrames[3].rotation = -5.0f;
            // Index 4 holds the same object as index 1, so any change to one shows in the other.
            comboFrames[4] = comboFrames[1];

            baitFrames = comboFrames;
        }
        baitIdleFrames = session.loadQuads(638, 5);
        background = session.getFrame(643);

        // Both caches get fixed 16-slot arrays, the same bound spawnItem enforces.
        activeItems = new ArrayCache<BaseTool>(new BaseTool[16]);
        pendingItems = new ArrayCache<BaseTool>(new BaseTool[16]);

        // Each pool's a() builds a fresh tool over this board's shared sprite arrays, so all tools
        // of one type share the same drawables.
        bombPool = new org.anddev.andengine.util.pool.b() {

            @Override
            protected final Object a() {
                return new GeometryTool(SlotBoard.this.bombSprites);
            }
        };
        shockPool = new org.anddev.andengine.util.pool.b() {

            @Override
            protected final Object a() {
                return new ProjectileTool(SlotBoard.this.shockSprites);
            }
        };
        baitPool = new org.anddev.andengine.util.pool.b() {

            @Override
            protected final Object a() {
                return new AnimatedTool(SlotBoard.this.context, SlotBoard.this.baitFrames, SlotBoard.this.baitIdleFrames);
            }
        };
        seekTargetPool = new org.anddev.andengine.util.pool.b() {

            @Override
            protected final Object a() {
                return new SeekTarget();
            }
        };
        timerTargetPool = new org.anddev.andengine.util.pool.b() {

            @Override
            protected final Object a() {
                return new TimerTarget();
            }
        };
        swapAnimation = new BounceMotion(100.0f);
        phase = PHASE_IDLE;

        {
            selectionShape = new PolygonShape(session.getTexture(637), 32);
            // Tool radii per slot. With a selection shape radius of 60, the scales would be 2.0,
            // 2.5 and 2.5.
            slotSizes = new float[]{120.0f, 150.0f, 150.0f};
            slotScales = new float[slotSizes.length];
            for (int i = 0; i < slotSizes.length; i++) {
                slotScales[i] = slotSizes[i] / selectionShape.getRadius();
            }
            slotPositions = new float[6];
            slotSprites = new TextureQuad[3];
            slotFrames = new NumberSprite[3];
            slotSprites[0] = createSlotSprite(644);
            slotSprites[1] = createSlotSprite(30);
            slotSprites[2] = createSlotSprite(364);
            Texture texture = session.getTexture(653);

            // Places slot centers at x = 40, 120 and 200, all at y = 40. Each badge sits 22 right
            // and 22 off in y from its slot center.
            float pos = 40.0f;
            for (int i = 0; i < slotSprites.length; i++) {
                slotPositions[i << 1] = pos;
                slotPositions[(i << 1) + 1] = 40.0f;
                slotFrames[i] = new NumberSprite(texture, -5.0f, 10);
                slotFrames[i].setPivot(0.5f, 0.5f);
                slotFrames[i].setPosition(22.0f, -22.0f);
                pos += 80.0f;
            }
        }
        dragIndex = -1;
        hoverIndex = -1;
        // The board spans 240 by 80, the extent handleTouch uses for its bounds test.
        growthX = 80.0f * slotSprites.length;
        growthY = 80.0f;
        // itemCounts receives one count per slot. The badges show them until refresh sees a
        // newer store change.
        store.getItemCounts(itemCounts);
        for (int i = 0; i < 3; i++) {
            slotFrames[i].setIntValue(itemCounts[i]);
        }
        pressedIndex = -1;
        dragIndex = -1;
    }

    /**
     * Shifts the sprite by half its size so it centers on the slot origin, then nudges it by +1 in
     * x and -4 in y.
     */
    private TextureQuad createSlotSprite(int resId) {
        TextureQuad sprite = context.getFrame(resId);
        sprite.setTranslate(
                1.0f + -sprite.getGrowthX() * 0.5f,
                -sprite.getGrowthY() * 0.5f - 4.0f);
        return sprite;
    }

    /**
     * Type 0 takes a tool from bombPool and starts track 14, type 1 from baitPool with track 16,
     * and type 2 from shockPool with track 15. Any other type adds nothing. When 16 tools are
     * live, the request is dropped. x and y are stored as given, so callers pass the coordinates
     * they want the tool placed at.
     */
    private void spawnItem(float x, float y, int type) {
        synchronized (activeItems) {
            if (activeItems.size() < 16) {
                BaseTool tool = null;
                switch (type) {
                    case 0:
                        tool = bombPool.e();
                        context.onTrackStart(14);
                        break;
                    case 1:
                        tool = baitPool.e();
                        context.onTrackStart(16);
                        break;
                    case 2:
                        tool = shockPool.e();
                        context.onTrackStart(15);
                        break;
                    default:
                        break;
                }
                if (tool != null) {
                    tool.setRadius(slotSizes[type]);
                    tool.setPosition(x, y);
                    activeItems.add(tool);
                }
            }
        }
    }

    private boolean isIdle() {
        return phase == PHASE_IDLE;
    }

    /**
     * Returns 0 when the board is not idle, or when the touch lies outside the board and no press
     * or drag is under way. While handling the touch it returns 2. On release it returns 5 after a
     * down that hit no available slot, and 4 after a press that never became a drag.
     */
    public final int handleTouch(float rawX, float rawY, int action) {
        if (isIdle()) {
            float x;
            float y;

            x = screenToLocalX(rawX);
            y = screenToLocalY(rawY);

            // A press or drag in progress keeps receiving events even outside the board. Otherwise
            // x must lie in 0..growthX and y must be at least 0, with no upper y bound: local
            // (130, 200) counts as near.
            boolean isNear = (dragIndex != -1)
                    || (pressedIndex != -1)
                    || (!(x < 0.0f) && !(x > growthX) && !(y < 0.0f));

            if (isNear) {
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartX = x;
                        touchStartY = y;
                        hoverIndex = -1;
                        int index = -1;
                        // The loop stops at the first slot whose box contains the touch, even if
                        // the store reports no count for it. In that case pressedIndex stays -1.
                        for (int j = 0; j < slotSprites.length; j++) {
                            if (Collisions.isWithinBox(
                                    slotPositions[j << 1], slotPositions[(j << 1) + 1],
                                    x, y,
                                    40.0f, 40.0f)) {
                                if (store.hasItemCount(j)) {
                                    index = j;
                                    anchorX = slotPositions[index << 1];
                                    anchorY = slotPositions[(index << 1) + 1];
                                }
                                break;
                            }
                        }
                        pressedIndex = index;
                        if (pressedIndex == -1) {
                            touchMode = 3;
                        } else {
                            touchMode = 2;
                        }
                        return touchMode;
                    // Up and cancel are handled alike. Both finish the gesture.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        int result = 2;
                        // The drop uses raw screen coordinates, not the board-local x and y.
                        if (dragIndex != -1) {
                            spawnItem(rawX, rawY, dragIndex);
                            dragIndex = -1;
                            pressedIndex = -1;
                        } else if (touchMode == 3) {
                            result = 5;
                        } else {
                            result = 4;
                        }
                        hoverIndex = -1;
                        return result;
                    case MotionEvent.ACTION_MOVE:
                        // The drag starts only when both distances reach 20 and consumeItem
                        // succeeds, so the item leaves the store before the drop. Example: from a
                        // down at slot 0 (40, 40), a move to (55, 50) is about 18 away and does
                        // nothing; a move to (70, 40) is 30 away and starts the drag.
                        if (dragIndex != -1) {
                            setHover(dragIndex, x, y);
                        } else if ((pressedIndex != -1)
                                && !(Geometry.distance(x, y, touchStartX, touchStartY) < 20.0f)
                                && !(Geometry.distance(x, y, anchorX, anchorY) < 20.0f)
                                && store.consumeItem(pressedIndex)) {
                            dragIndex = pressedIndex;
                            setHover(dragIndex, x, y);
                        }
                        return 2;
                    default:
                        return 2;
                }
            }
        }

        return 0;
    }

    public final SeekTarget obtainSeekTarget() {
        return seekTargetPool.e();
    }

    public final void addItem(int index) {
        store.addItem(index);
    }

    /**
     * Outside the idle phase, tools only update and finished ones are removed, without hit checks
     * or a new snapshot. In the idle phase, a finished tool that still reports isInitial stays in
     * the list. The snapshot is copied under the lock, and hits are then resolved outside it.
     */
    public final void updateItems(final GameScreen screen, final GameSession session,
            final ArrayCache<Fish> targets) {
        BaseTool tool;
        Iterator<BaseTool> iterator;
        if (!isIdle()) {
            synchronized (activeItems) {
                iterator = activeItems.iterator();
                while (iterator.hasNext()) {
                    tool = iterator.next();
                    tool.update(session);
                    if (tool.isFinished()) {
                        iterator.remove();
                        tool.f_();
                    }
                }
            }
        } else {
            synchronized (activeItems) {
                iterator = activeItems.iterator();
                while (iterator.hasNext()) {
                    tool = iterator.next();
                    tool.update(session);
                    if (tool.isFinished()) {
                        if (!tool.isInitial()) {
                            iterator.remove();
                            tool.f_();
                        }
                    }
                }
                activeItems.copyTo(pendingItems);
            }

            // Resolve contacts of active tools with fish; kind 0 outranks kind 2, which outranks the rest.
            iterator = pendingItems.iterator();
            while (iterator.hasNext()) {
                tool = iterator.next();
                if (tool.isActive()) {
                    Iterator<Fish> targetIterator = targets.iterator();
                    while (targetIterator.hasNext()) {
                        Fish fish = targetIterator.next();
                        if (tool.isTargetable(fish)) {
                            if (fish.targetId == -1) {
                                tool.onFishHit(screen, context.sceneState, this, fish);
                            } else {
                                // Relation of tool kind to fish targetId. Negative means hit, zero
                                // means leave, positive means nothing. Example: a kind 2 tool on a
                                // fish held by 1 gives -1 and hits; a kind 1 tool on a fish held
                                // by 2 gives 1 and neither call runs.
                                int priorityRelation;
                                if (tool.kind == fish.targetId) {
                                    priorityRelation = 0;
                                } else if (tool.kind == 0) {
                                    priorityRelation = -1;
                                } else if (fish.targetId == 0) {
                                    priorityRelation = 1;
                                } else if (tool.kind == 2) {
                                    priorityRelation = -1;
                                } else if (fish.targetId == 2) {
                                    priorityRelation = 1;
                                } else {
                                    priorityRelation = 0;
                                }

                                if (priorityRelation < 0) {
                                    tool.onFishHit(screen, context.sceneState, this, fish);
                                } else if (priorityRelation == 0) {
                                    tool.onFishLeave(screen, context.sceneState, this, fish);
                                }
                            }
                        }
                    }

                    // Runs once per active tool, after all fish have been checked.
                    tool.advance();
                }
            }
        }
    }

    /**
     * A fish with targetId -1 is reset. Otherwise targetId 1 updates its position and targetId 2
     * updates its animation and advances its velocity by the time scale. Then a fish that has
     * reached its target end with state 0 or 2 is reset. Any other kind-2 fish advances its
     * velocity a second time, so it advances twice in one visit.
     */
    @Override
    public final void visit(Fish fish, GameSession session) {
        float time = session.getTimeScale();
        if (fish.targetId == -1) {
            fish.resetState();
        } else {
            switch (fish.targetId) {
                case 1:
                    fish.updatePosition(session);
                    break;
                case 2:
                    fish.updateAnimation(session);
                    Animation.advanceWrapped(fish.velocity, time);
                    break;
                default:
                    break;
            }
            int state = fish.getState();
            if (fish.hasTargetEnd() && ((state == 0) || (state == 2))) {
                fish.resetState();
                return;
            }
            switch (fish.targetId) {
                case 2:
                    Animation.advanceWrapped(fish.velocity, time);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only slot 2 draws anything. It picks one of the three bubble quads by pair.modes[0], so that
     * value has to fit the loaded count.
     */
    public final void drawSlot(ArrayPair pair, int index, GL10 gl) {
        if (index != -1) {
            switch (index) {
                case 2:
                    bubbleSprites[pair.modes[0]].draw(gl);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Help phase 3 points at slot 1 and phase 4 at slot 2; any other phase points at slot 0. Board
     * x and y are added to get the target, so phase 3 targets (120 + x, 40 + y).
     */
    public final void applyPosition(BaseHelp help) {
        switch (help.phase - 2) {
            case 1:
                help.setTarget(slotPositions[2] + x, slotPositions[3] + y);
                return;
            case 2:
                help.setTarget(slotPositions[4] + x, slotPositions[5] + y);
                return;
            default:
                help.setTarget(slotPositions[0] + x, slotPositions[1] + y);
                return;
        }
    }

    /**
     * refresh runs every frame in every phase. When the hiding motion lands, resetDrag spawns any
     * open drag before the board counts as hidden.
     */
    public final void update(GameSession session) {
        refresh();
        switch (phase) {
            case PHASE_HIDING:
                swapAnimation.step(session.getTimeScale());
                if (swapAnimation.isLanded()) {
                    resetDrag();
                    phase = PHASE_HIDDEN;
                }
                break;
            case PHASE_SHOWING:
                swapAnimation.step(session.getTimeScale());
                if (swapAnimation.isIdle()) {
                    phase = PHASE_IDLE;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Slots are skipped only while hidden. During hiding and showing they shift by the motion
     * position. For each pair offset i, i >> 1 is the slot drawn.
     */
    @Override
    protected final void drawChildren(GL10 gl) {
        int i = 0;
        if (phase != PHASE_HIDDEN) {
            for (; i < slotPositions.length; i += 2) {
                gl.glPushMatrix();
                if (isIdle()) {
                    gl.glTranslatef(slotPositions[i], slotPositions[i + 1], 0.0f);
                } else {
                    gl.glTranslatef(slotPositions[i], slotPositions[i + 1] - swapAnimation.getPosition(), 0.0f);
                }
                background.draw(gl);
                gl.glPushMatrix();
                // The slot sprite is drawn at 0.8 scale inside its own push, so the badge after it
                // is drawn unscaled.
                gl.glScalef(0.8f, 0.8f, 1.0f);
                slotSprites[i >> 1].draw(gl);
                gl.glPopMatrix();
                slotFrames[i >> 1].draw(gl);
                gl.glPopMatrix();
            }
        }
        // The overlay is drawn even while the slots are hidden. beginPhase and resetDrag clear
        // hoverIndex, which stops it.
        int index = hoverIndex;
        if (index != -1) {
            gl.glPushMatrix();
            gl.glTranslatef(dragX, dragY, 0.0f);
            gl.glPushMatrix();
            // Scaling by slotScales makes the overlay's radius match the radius the spawned tool
            // will get.
            gl.glScalef(slotScales[index], slotScales[index], 1.0f);
            selectionShape.draw(gl);
            gl.glPopMatrix();
            gl.glPushMatrix();
            slotSprites[index].draw(gl);
            gl.glPopMatrix();
            gl.glPopMatrix();
        }
    }

    /**
     * Same gesture rules as handleTouch. A slot counts only if target.matchesStep accepts it, and
     * nothing is consumed from the store. Returns true while a drag is open after this event, so
     * the event that drops the tool returns false.
     */
    public final boolean handleTouchWith(float rawX, float rawY, int action, BaseHelp target) {
        boolean dragging = false;
        if (isIdle()) {
            float x = screenToLocalX(rawX);
            float y = screenToLocalY(rawY);
            if ((dragIndex != -1)
                    || (pressedIndex != -1)
                    || (!(x < 0.0f) && !(x > growthX) && !(y < 0.0f))) {
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartX = x;
                        touchStartY = y;
                        hoverIndex = -1;
                        int index = -1;
                        for (int j = 0; j < slotSprites.length; j++) {
                            if (Collisions.isWithinBox(
                                    slotPositions[j << 1], slotPositions[(j << 1) + 1],
                                    x, y,
                                    40.0f, 40.0f)) {
                                if (target.matchesStep(j)) {
                                    index = j;
                                    anchorX = slotPositions[index << 1];
                                    anchorY = slotPositions[(index << 1) + 1];
                                }
                                break;
                            }
                        }
                        pressedIndex = index;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Slot 0 pairs the bomb sprites with ShockHitHandler, slot 1 the bait
                        // frames with BiteHitHandler, and slot 2 the shock sprites with
                        // NetHitHandler. The same 16-tool cap applies.
                        if (dragIndex != -1) {
                            int type = dragIndex;
                            // Tutorial variant of spawnItem: builds mock tools bound to the help target.
                            synchronized (activeItems) {
                                if (activeItems.size() < 16) {
                                    BaseTool tool = null;
                                    switch (type) {
                                        case 0:
                                            tool = new ShockHitHandler(bombSprites, target);
                                            context.onTrackStart(14);
                                            break;
                                        case 1:
                                            tool = new BiteHitHandler(context, baitFrames, baitIdleFrames, target);
                                            context.onTrackStart(16);
                                            break;
                                        case 2:
                                            tool = new NetHitHandler(shockSprites, target);
                                            context.onTrackStart(15);
                                            break;
                                        default:
                                            break;
                                    }
                                    if (tool != null) {
                                        tool.setRadius(slotSizes[type]);
                                        tool.setPosition(rawX, rawY);
                                        activeItems.add(tool);
                                    }
                                }
                            }
                            dragIndex = -1;
                            pressedIndex = -1;
                        }
                        hoverIndex = -1;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (dragIndex != -1) {
                            setHover(dragIndex, x, y);
                        } else if ((pressedIndex != -1)
                                && !(Geometry.distance(x, y, touchStartX, touchStartY) < 20.0f)
                                && !(Geometry.distance(x, y, anchorX, anchorY) < 20.0f)
                                && pressedIndex >= 0
                                && pressedIndex < 3) {
                            dragIndex = pressedIndex;
                            setHover(dragIndex, x, y);
                        }
                        break;
                    default:
                        break;
                }
                if (dragIndex != -1) {
                    dragging = true;
                }
            }
        }
        return dragging;
    }

    public final boolean tryLaunch(int itemId, float startX, float startY,
            ProjectileLayer layer) {
        // The fish carry ids 0..2 (FishSpawnLayer), the store's items. While the store has room
        // for one more, the item flies to its slot and is added there for free
        // (GameScreen.setLevel). Ids outside 0..3 return true without launching anything.
        if (itemId >= 0 && itemId <= 3) {
            if (store.canAddItem(itemId)) {
                // Item 3 reaches the default branch, so it flies to slot 0 with beam 0. Targets
                // are slot centers shifted by the board position: item 1 aims at (120 + x, 40 +
                // y).
                switch (itemId) {
                    case 1:
                        layer.launchBeam(1, startX, startY, slotPositions[2] + x, slotPositions[3] + y);
                        return true;
                    case 2:
                        layer.launchBeam(2, startX, startY, slotPositions[4] + x, slotPositions[5] + y);
                        return true;
                    default:
                        layer.launchBeam(0, startX, startY, slotPositions[0] + x, slotPositions[1] + y);
                        return true;
                }
            }
            // Returns false when store.canAddItem rejects an id in 0..3, and no beam is launched.
            return false;
        }
        return true;
    }

    /**
     * Tools come from the last snapshot and are painted before the board's own children, so the
     * slots cover them. The snapshot is read without the activeItems lock.
     */
    @Override
    public final void draw(GL10 gl) {
        Iterator<BaseTool> iterator = pendingItems.iterator();
        while (iterator.hasNext()) {
            iterator.next().draw(gl);
        }
        super.draw(gl);
    }

    public final TimerTarget obtainTimerTarget() {
        return timerTargetPool.e();
    }

    /**
     * Does nothing once hidden. From idle or showing it starts the fall, and an open drag spawns
     * at once instead of being lost.
     */
    public final void beginPhase() {
        if (phase != PHASE_HIDDEN) {
            phase = PHASE_HIDING;
            swapAnimation.startFall();
            resetDrag();
        }
    }

    /**
     * Example: kinds (1, 2) return 1 because b has kind 2. Kinds (0, 2) return -1. Kinds (1, 3)
     * return 0.
     */
    @Override
    public final int compare(Object obj1, Object obj2) {
        BaseTool a = (BaseTool) obj1;
        BaseTool b = (BaseTool) obj2;
        if (a.kind != b.kind) {
            if (a.kind == 0) {
                return -1;
            }
            if (b.kind == 0) {
                return 1;
            }
            if (a.kind == 2) {
                return -1;
            }
            if (b.kind == 2) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Counts and badges change only when the store reports a timestamp that differs from the last
     * one seen.
     */
    public final void refresh() {
        if (store.isDifferent(lastCheckTime)) {
            lastCheckTime = store.getTimestamp();
            store.getItemCounts(itemCounts);
            for (int i = 0; i < 3; i++) {
                slotFrames[i].setIntValue(itemCounts[i]);
            }
        }
    }

    /**
     * Does nothing while idle. From hiding, hidden or showing it starts the rebound, and update
     * returns to idle once the motion is idle.
     */
    public final void endPhase() {
        if (phase != PHASE_IDLE) {
            phase = PHASE_SHOWING;
            swapAnimation.startRebound();
        }
    }

    /**
     * With no open drag, this only clears the overlay.
     */
    public final void resetDrag() {
        int index = dragIndex;
        if (index != -1) {
            // A drag that is still open is not discarded. The tool spawns at the last hover
            // position, turned from board-local into screen coordinates as other drops use.
            spawnItem(x + scaledX(dragX), y + scaledY(dragY), index);
            dragIndex = -1;
        }
        hoverIndex = -1;
    }
}
