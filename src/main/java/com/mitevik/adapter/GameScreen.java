/*
 * Runs the main fishing scene frame by frame. Each update spends coins through the weapon layer
 * and advances level progress and wallet timers. It then updates fish, flocks and behaviors,
 * settles finished fish into score, coins and play time, and queues special-catch effects that the
 * host opens one per frame. updateFishes rebuilds activeFishes from fishCache every frame, and the
 * renderer, weapon layer and behavior manager then read only that list. HelpScreen drives the same
 * parts through updateHelp and onHelpTouch, which run a phase-dependent subset of a normal frame.
 * onSave and onResume record coin, shell, item and elapsed-time baselines around saved state.
 */
package com.mitevik.adapter;

import android.view.MotionEvent;

import com.brarozo.fishing.FrameRateCounter;
import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.GameSurface;
import com.mitevik.app.HelpOverlay;
import com.brarozo.fishing.MainMenuScreen;
import com.mitevik.behavior.BehaviorManager;
import com.mitevik.fishing.fishes.Fish;
import com.mitevik.fishing.fishes.FishFlock;
import com.mitevik.fishing.fishes.FishSpawner;
import com.mitevik.fishing.game.Prefs;
import com.brarozo.fishing.game.cache.ArrayCache;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.brarozo.fishing.game.ui.Widget;
import com.app.fishing.game.widget.ButtonGroup;
import com.mitevik.help.BaseHelp;
import com.mitevik.fishing.layer.FishingLayer;
import com.mitevik.fishing.layer.ProjectileLayer;
import com.example.fishing.store.Wallet;
import com.brarozo.fishing.task.TaskGroup;
import com.ralvolin.tools.SlotBoard;
import com.mitevik.fishing.view.FishView;
import com.mitevik.fishing.view.PanelSprite;
import com.mitevik.fishing.view.ScorePopup;
import com.mitevik.fishing.view.TimedBadge;

import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

public final class GameScreen extends SceneAdapter {

    /**
     * Help phase codes, compared against the phase given to showHelp, updateHelp and onHelpTouch.
     */
    private static final int HELP_PHASE_FEED = 0;
    private static final int HELP_PHASE_TAP = 1;
    private static final int HELP_PHASE_AIM = 2;
    private static final int HELP_PHASE_SHOOT = 3;

    /**
     * Values of performanceState: unknown until the frame counter has filled, then fixed at fast
     * or slow by isSlowDevice.
     */
    private static final int PERF_UNKNOWN = 0;
    private static final int PERF_FAST = 1;
    private static final int PERF_SLOW = -1;

    /**
     * Capacity of effectQueue; releaseFish drops any special catch that arrives while this many
     * effects are already pending.
     */
    private static final int MAX_PENDING_EFFECTS = 8;

    private HelpOverlay overlay;
    private TaskScene listener;

    private FrameRateCounter frameCounter;
    private SlotBoard fishRenderer;
    private TimedBadge alertView;
    private ScorePopup dialog;
    private TouchButton freeCoinsPopup;
    private Wallet storeData;
    private BehaviorManager behaviorManager;
    private FishSpawner fishFactory;
    /**
     * Fully qualified because it shares this class's simple name; it receives fishCache and
     * flockCache every frame and draws the scene and its effects.
     */
    private com.brarozo.fishing.GameScreen spawner;
    private ProjectileLayer effectLayer;
    /**
     * Per-frame tally of live fish, rebuilt in updateFishes and passed to spawner.update.
     */
    private CatchStatistics fishBuckets;
    /**
     * Live fish kept by this frame's updateFishes; cleared and refilled every frame.
     */
    private ArrayCache<Fish> activeFishes;
    private FishingLayer weaponLayer;
    /**
     * Every fish in the scene, including leaving ones; updateFishes removes finished fish, and
     * onDrawFrame draws attachments from it.
     */
    private ArrayCache<Fish> fishCache;
    private ArrayCache<FishFlock> flockCache;
    /**
     * Two x,y points, in slots 0-1 and 2-3.
     */
    private float[] tmpPos;
    private ProgressTimer progress;
    private MainMenuScreen mainMenu;
    private FishSortedCache fishPool;
    private PanelSprite rewardView;
    /**
     * Points added by addScore; onSave sets it back to 0.
     */
    private int score;
    private int coinsBeforeSave;
    private int lastCoins;
    private int lastShells;
    private int shellsBeforeSave;
    private long lastTimestamp;
    private int performanceState;
    private int effectCount;
    /**
     * Pending host effects in arrival order: code 8 opens the wheel and 9 the shuffle. The first
     * effectCount entries from index 0 are valid.
     */
    private int[] effectQueue;
    private int[] lastItemCounts;
    private int[] itemCountsBeforeSave;

    public GameScreen(GameSession session) {
        super(session, 0);

        overlay = session.getHelpOverlay();

        frameCounter = new FrameRateCounter();

        fishRenderer = new SlotBoard(session);

        alertView = new TimedBadge(session);
        // The alert and the score popup start hidden; onResume shows the alert only when offline
        // coins are pending.
        alertView.dismiss();

        dialog = new ScorePopup(model);
        dialog.finish();

        freeCoinsPopup = new TouchButton(session);

        storeData = session.getCoinWallet();

        behaviorManager = new BehaviorManager();
        fishFactory = new FishSpawner(session);
        spawner = new com.brarozo.fishing.GameScreen(session, fishFactory, behaviorManager,
                this);
        effectLayer = new ProjectileLayer(session, this);
        fishBuckets = new CatchStatistics();
        fishBuckets.reset();
        activeFishes = new ArrayCache<Fish>(new Fish[256]);

        weaponLayer = new FishingLayer(session, this);
        fishCache = new ArrayCache<Fish>(new Fish[128]);
        flockCache = new ArrayCache<FishFlock>(new FishFlock[128]);

        tmpPos = new float[4];

        progress = session.getUpgradeState();
        mainMenu = new MainMenuScreen(session, this, progress);

        fishPool = new FishSortedCache(model);

        rewardView = new PanelSprite(session);

        effectQueue = new int[MAX_PENDING_EFFECTS];
        effectCount = 0;

        lastItemCounts = new int[3];
        itemCountsBeforeSave = new int[3];

        // This must come last: it positions mainMenu, dialog, alertView and fishRenderer and calls
        // spawner and overlay, so all of them must already exist.
        resize(GameSurface.width, GameSurface.height);
    }

    /**
     * Runs before the renderer and weapon layer read activeFishes. Each fish in fishCache is
     * updated, then either finished, or tallied and added to activeFishes if alive. A fish that is
     * neither stays in fishCache but is skipped by the other per-frame steps.
     */
    private void updateFishes(GameSession session) {
        fishBuckets.reset();
        activeFishes.clear();

        Iterator<Fish> it = fishCache.iterator();
        while (it.hasNext()) {
            Fish fish = it.next();
            fish.update(session);

            boolean finished;
            // A fish finishes when it is outside the tmpPos area, stopped and without a target
            // (targetId -1), and checkFinished agrees. checkFinished is only called once the first
            // three hold. A fish reporting isDone finishes wherever it is.
            if (!fish.isInBounds(tmpPos) && !fish.isMoving() && fish.targetId == -1
                    && fish.checkFinished()) {

                releaseFish(fish);
                finished = true;
            } else if (fish.isDone()) {

                releaseFish(fish);
                finished = true;
            } else {
                finished = false;
                if (fish.isAlive()) {
                    fishBuckets.record(fish);
                    activeFishes.add(fish);
                }
            }
            if (finished) {
                // Finished fish are settled by releaseFish first, then f_ is called and the fish
                // is removed through the iterator.
                fish.f_();
                it.remove();
            }
        }
    }

    /**
     * Settles a caught fish once; inactive fish are ignored. Kinds 9 and 11 queue a host effect
     * instead of paying out. Every other kind pays its configured value into score, credited coins
     * and play time.
     */
    private void releaseFish(Fish fish) {
        if (!fish.isActive()) {
            return;
        }
        int kind = fish.getConfig().typeId;

        // idx starts at the fill count. When the queue already holds MAX_PENDING_EFFECTS entries,
        // nothing is stored and effectCount is unchanged.
        int idx = effectCount;
        switch (kind) {

            case 9:
                if (idx < effectQueue.length) {
                    effectQueue[idx] = 9;
                    idx++;
                }
                effectCount = idx;
                break;

            case 11:
                if (idx < effectQueue.length) {
                    // Kind 11 is queued as code 8, which update() maps to the wheel.
                    effectQueue[idx] = 8;
                    idx++;
                }
                effectCount = idx;
                break;

            default:
                model.vibrate(4);
                // The payout is the config's lives value. For example, lives 20 adds 20 to score,
                // credits 20 coins, adds 20 play time and launches a bubble at the fish with that
                // amount.
                int reward = fish.getConfig().lives;
                effectLayer.launchBubble(fish.x, fish.y, reward);
                addScore(reward);
                storeData.creditCoins(reward);
                progress.addPlayTime(reward);
                break;
        }

        // Separately from the payout switch, an edible kind-9 fish also plays effect 2.
        if (fish.getConfig().isEdible) {
            switch (fish.getConfig().typeId) {
                case 9:
                    model.playEffect(2);
                    break;
            }
        }
    }

    /**
     * Each flock whose updateLeader returns true has f_ called and is removed; the others stay for
     * the next frame.
     */
    private void updateFlocks(GameSession session) {
        Iterator<FishFlock> it = flockCache.iterator();
        while (it.hasNext()) {
            FishFlock flock = it.next();
            if (flock.updateLeader(behaviorManager)) {
                flock.f_();
                it.remove();
            }
        }
    }

    /**
     * Only fish kept in activeFishes this frame get a behavior update, so finished and dead fish
     * are skipped.
     */
    private void updateBehaviors() {
        Iterator<Fish> it = activeFishes.iterator();
        while (it.hasNext()) {
            Fish fish = it.next();
            behaviorManager.updateState(fish);
        }
    }

    private void updateFishLayers() {
        fishRenderer.updateItems(this, model, activeFishes);
    }

    private void updateWeaponLayer() {
        weaponLayer.collect(model, activeFishes);
    }

    @Override
    public final void onStart() {
        super.onStart();
        state = 1;
        mainMenu.resetWidgets();
        spawner.refresh();
    }

    /**
     * Recomputes every screen-relative placement for width and height. tmpPos receives the
     * points for 0,0 and 1,1, which is the area updateFishes tests fish against.
     */
    public final void resize(float width, float height) {
        mainMenu.layoutWidgets();

        model.placeWithOffset(dialog, 0.5f, 1.0f, 0.5f, 1.0f, 0.0f,
                -8.0f);

        // The vertical offset is half the height less 93, so a height of 800 gives 307.
        DrawableUtils.alignPoint(alertView, 0.5f, 1.0f, 0.0f,
                height * 0.5f - 93.0f);

        model.writePoint(tmpPos, 0, 0.0f, 0.0f);
        model.writePoint(tmpPos, 2, 1.0f, 1.0f);

        model.placeAt(fishRenderer, 1.0f, 0.5f, 1.0f);

        spawner.onScroll(width, height);
        overlay.onStart();
    }

    public final void setLevel(int gunLevel) {
        fishRenderer.addItem(gunLevel);
    }

    @Override
    public final void onTick(long l) {
        super.onTick(l);
        frameCounter.addSample(l);
    }

    public final void setHelpPage(HelpScreen helpScreen) {
        spawner.showHelp(helpScreen);
    }

    public final void setListener(TaskScene taskScene) {
        listener = taskScene;
    }

    /**
     * Starts the escape and launches any item attached at attachIndex from the fish's position.
     * attachIndex is then set to -1 so the item cannot be launched again. Finally the fish's type
     * is reported to the model.
     */
    public final void dropFish(Fish fish) {
        fish.startEscape();

        if (fish.attachIndex >= 0) {
            fishRenderer.tryLaunch(fish.attachIndex, fish.x, fish.y,
                    effectLayer);
            fish.attachIndex = -1;
        }
        model.onFishCaught(fish.getConfig().typeId);
    }

    public final void steerFish(Fish fish, FishView fishView) {
        behaviorManager.moveFish(fishView.x, fishView.y, fish);
    }

    @Override
    public final void onPressed(Widget widget) {
        // Indices 0 and 1 step the weapon selection back and forward, and 2 to 4 open share, store
        // and rank through the host; other indices are ignored.
        switch (widget.getIndex()) {
            case 0:
                weaponLayer.selectPrevious();
                break;
            case 1:
                weaponLayer.selectNext();
                break;
            case 2:
                model.getHost().showShareAdapter();
                break;
            case 3:
                model.getHost().openStore();
                break;
            case 4:
                model.getHost().openRank();
                break;
        }
    }

    public final void onButtonGroup(ButtonGroup buttongroup) {
        mainMenu.handleGroup(buttongroup);
    }

    public final void showHelp(BaseHelp help) {
        // FEED and TAP go to the main menu; AIM, SHOOT and any higher phase go to the renderer.
        if (help.phase <= HELP_PHASE_TAP) {
            mainMenu.handleHelp(help);
        } else {
            fishRenderer.applyPosition(help);
        }
    }

    @Override
    public final void update(GameSession session) {
        // Read before any progress changes so the level-up check near the end can compare against
        // it.
        int prevLevel = progress.getLevel();
        int coins = storeData.getShownCoins();
        overlay.onIndex(coins);
        // Coins are spent, and the counter advanced, only by the amount the weapon layer actually
        // consumed.
        int consumed = weaponLayer.reel(coins, overlay);
        if (consumed > 0) {
            model.onCoinsSpent(consumed);
            storeData.spendCoins(consumed);
            progress.addCounter(consumed);
        }

        // When progress syncs, the level segment is recomputed. A completed counter starts a
        // weapon reload, and clearing the flag keeps it to one reload per completion.
        if (progress.syncTo(this)) {
            progress.updateSegment();
            if (progress.isCompleted()) {
                weaponLayer.beginReload();
                progress.clearCompleted();
            }
        }

        // The wallet timer advances by the frame delta only when its sync succeeds.
        if (storeData.syncTo(this)) {
            storeData.tick(session.getFrameDelta());
        }

        // Fishes are updated, and activeFishes rebuilt, before the renderer and weapon layer read
        // the list; flocks and behaviors follow.
        weaponLayer.update(session);
        fishRenderer.update(session);
        updateFishes(session);
        updateFishLayers();

        updateWeaponLayer();
        updateFlocks(session);
        updateBehaviors();

        // setListener must have been called before the first update, since listener is used
        // without a null check. When a task completes and its group exists, looping groups show
        // their index and others their slot.
        if (listener.completeCurrentTask(dialog)) {

            TaskGroup group = dialog.getOnFinished();

            if (group != null) {
                model.flush();
                dialog.show(model, group.isLooping() ? group.getIndex()
                        : group.getSlot(), group.isLooping());
            }
        }
        dialog.update(session);

        // isOnRight decides whether the expired popup launches a bubble or a dart from its label
        // position before fading out.
        if (dialog.isExpired()) {
            if (dialog.isOnRight()) {

                effectLayer.launchBubble(dialog.getLabelX(),
                        dialog.getLabelY(), dialog.getLeftScore());
            } else {

                effectLayer.launchDart(dialog.getRightScore(),
                        dialog.getLabelX(), dialog.getLabelY());
            }
            dialog.startFadeOut();
        }

        alertView.update(session);

        // The pending amount is read before it is collected, so the bubble that rises from the
        // alert's centre carries the collected coins.
        if (alertView.consumeExited()) {
            float x = alertView.getAbsoluteX(0.5f);
            float y = alertView.getAbsoluteY(0.5f);
            int offlineCoins = storeData.getPendingCoins();
            storeData.collectPendingCoins();

            effectLayer.launchBubble(x, y, offlineCoins);

            model.queueTexture(18);
        }

        // The help overlay is updated only while the alert is hidden, matching onDrawFrame, which
        // draws one or the other.
        if (!alertView.isShown()) {
            overlay.onSession(session);
        }
        effectLayer.update(session);
        spawner.update(session, fishBuckets, fishCache, flockCache);

        mainMenu.refreshLayout();

        // A level-up credits 3 shells and restarts the reward animation. When that animation
        // finishes, its result is counted up on the shell counter.
        if (progress.getLevel() > prevLevel) {
            GameSession.onLevelUp();
            rewardView.restart();

            storeData.creditShells(3);
        }

        rewardView.update(session);

        if (rewardView.consumeFinished()) {
            storeData.countUpShells(rewardView.getResult());

            rewardView.skipToEnd();
        }

        // Show one queued special-catch effect per frame.
        int i = effectCount;
        if (i > 0 && i <= effectQueue.length) {
            switch (effectQueue[0]) {
                case 8:
                    model.getHost().openWheel();
                    break;

                case 9:
                    model.getHost().openShuffle();
                    break;
            }

            // The head is handled, the count drops by one and the rest shift down a slot. For
            // example, a queue of 9, 8 opens the shuffle this frame and leaves 8 for the next.
            // Codes other than 8 and 9 are removed with no effect.
            i--;
            effectCount = i;
            if (i > 0) {

                System.arraycopy(effectQueue, 1, effectQueue, 0, i);
            }
        }
    }

    /**
     * Does the same progress and wallet syncing as update, but no coin spending, task popup,
     * alert, level-up reward or effect queue. The phase decides whether the renderer and weapon
     * layer see activeFishes; in phase SHOOT neither is updated with it.
     */
    public final void updateHelp(GameSession session, int phase, BaseHelp help) {
        switch (phase) {

            // FEED and TAP spawn the page's help items, and AIM resets the weapon path.
            case GameScreen.HELP_PHASE_FEED:
            case GameScreen.HELP_PHASE_TAP:
                weaponLayer.spawnHelpItems(help);
                break;

            case GameScreen.HELP_PHASE_AIM:

                weaponLayer.resetPath();
                break;
        }
        if (progress.syncTo(this)) {
            progress.updateSegment();
            if (progress.isCompleted()) {
                weaponLayer.beginReload();
                progress.clearCompleted();
            }
        }

        if (storeData.syncTo(this)) {
            storeData.tick(session.getFrameDelta());
        }
        weaponLayer.update(session);
        fishRenderer.update(session);
        updateFishes(session);

        switch (phase) {
            case GameScreen.HELP_PHASE_FEED:
                // The renderer sees an empty list: the size is saved, set to 0 and restored, so
                // the weapon layer still gets every live fish.
                int off = activeFishes.size();
                activeFishes.setSize(0);
                fishRenderer.updateItems(this, model, activeFishes);
                activeFishes.setSize(off);

                weaponLayer.updateWith(session, activeFishes);
                break;

            case GameScreen.HELP_PHASE_TAP:
                updateFishLayers();
                updateWeaponLayer();
                break;

            case GameScreen.HELP_PHASE_AIM:

                // The renderer sees the fish, but the list is emptied before collect, so the
                // weapon layer gets none, and updateBehaviors below also sees no fish this frame.
                fishRenderer.updateItems(this, model, activeFishes);
                activeFishes.setSize(0);
                weaponLayer.collect(session, activeFishes);
                break;
        }
        updateFlocks(session);
        updateBehaviors();
        effectLayer.update(session);
        spawner.update(session, fishBuckets, fishCache, flockCache);
        mainMenu.refreshLayout();
    }

    /**
     * Drops the first filterFishes entries of the pool, skipping nulls, and stores their summed
     * value under view.hits.
     */
    public final void collectFish(FishView view) {
        // slot counts the leading pool entries to drop. For example, slot 3 with entries of lives
        // 10, null and 5 drops two fish and records 15 under view.hits.
        int slot = fishPool.filterFishes(progress.getLevel(), view);
        int bucketIdx = view.hits;
        int totalReward = 0;

        for (int i = 0; i < slot; i++) {
            Fish cached = (Fish) fishPool.get(i);
            if (cached != null) {
                dropFish(cached);
                totalReward += cached.getConfig().lives;
            }
        }
        fishPool.addSample(bucketIdx, totalReward);
    }

    @Override
    public final boolean onTouch(float x, float y, MotionEvent event) {
        // An open free-coins popup takes every touch. Result 0 closes it, result 1 sends message 12
        // and then closes it, and any other result keeps it open.
        if (freeCoinsPopup.visible) {
            int result = freeCoinsPopup.onTouch(x, y, event.getAction());
            switch (result) {
                case 0:
                    freeCoinsPopup.visible = false;
                    model.queueTexture(17);
                    break;
                case 1:
                    model.sendMessage(12);
                    freeCoinsPopup.visible = false;
                    model.queueTexture(17);
                    break;
            }
        } else if (alertView.isShown()) {

            // The alert fades out when the finger is lifted.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                alertView.fadeOut();
            }
        } else if (!overlay.onTouch(event) && !mainMenu.onTouch(x, y, event)) {

            // Only touches that neither the overlay nor the main menu takes reach the renderer.
            // Results 0 and 3 pass the real action to the weapon layer, 4 passes ACTION_DOWN
            // whatever the action was, and other results stop here. The method returns true in
            // every case.
            switch (fishRenderer.handleTouch(x, y, event.getAction())) {
                case 0:
                    weaponLayer.onTouchDown(x, y, event.getAction());
                    break;
                case 3:
                    weaponLayer.onTouchDown(x, y, event.getAction());
                    break;
                case 4:
                    weaponLayer.onTouchDown(x, y, MotionEvent.ACTION_DOWN);
                    break;
            }
        }
        return true;
    }

    public final boolean onHelpTouch(float x, float y, MotionEvent event, int phase,
                                     BaseHelp help) {
        // The FEED phase takes no touches. TAP lets the main menu handle a touch first, AIM sends
        // it to the renderer with the page, and SHOOT sends it straight to the weapon layer.
        switch (phase) {
            case GameScreen.HELP_PHASE_TAP:
                if (!mainMenu.onTouch(x, y, event)) {
                    weaponLayer.onTouchDown(x, y, event.getAction());
                }
                break;

            case GameScreen.HELP_PHASE_AIM:
                fishRenderer.handleTouchWith(x, y, event.getAction(), help);
                break;

            case GameScreen.HELP_PHASE_SHOOT:
                weaponLayer.onTouchDown(x, y, event.getAction());
                break;
        }
        return true;
    }

    public final void pauseAll() {
        fishRenderer.beginPhase();
    }

    public final void addScore(int points) {
        score += points;
    }

    public final void recordFish(Fish fish) {
        fishPool.copyTo(fish);
    }

    public final void drawBack(GL10 gl10) {
        spawner.releaseTextures(gl10);
    }

    public final void setGunLevel(int level) {
        weaponLayer.setMode(level);
    }

    @Override
    public final void onDrawFrame(GL10 gl10) {
        // Drawing runs back to front, so later calls cover earlier ones. The free-coins popup is
        // drawn last and sits over everything.
        spawner.releaseTextures(gl10);
        spawner.drawScene(gl10);

        // Attachments are drawn from fishCache, so fish left out of activeFishes this frame still
        // draw theirs.
        Iterator<Fish> it = fishCache.iterator();
        while (it.hasNext()) {
            Fish fish = it.next();
            fish.drawAttached(fishRenderer, gl10);
        }

        spawner.drawEffects(gl10);
        effectLayer.draw(gl10);
        mainMenu.drawOverlay(gl10);
        weaponLayer.draw(gl10);
        mainMenu.drawBase(gl10);
        fishRenderer.draw(gl10);
        rewardView.draw(gl10);
        // The popup is skipped once finished, and the alert takes the help overlay's place while
        // shown.
        if (!dialog.isFinished()) {
            dialog.draw(gl10);
        }
        if (alertView.isShown()) {
            alertView.draw(gl10);
        } else {
            overlay.onDraw(gl10);
        }

        if (freeCoinsPopup.visible) {
            freeCoinsPopup.draw(gl10);
        }
    }

    // True once the frame counter has judged the device too slow.
    public final boolean isSlowDevice() {
        // The verdict is taken the first time the counter is full and then kept; until then the
        // device counts as not slow.
        if (performanceState == PERF_UNKNOWN) {
            if (frameCounter.isFilled()) {
                performanceState = frameCounter.isFastEnough() ? PERF_FAST
                        : PERF_SLOW;
            } else {
                return false;
            }
        }
        return performanceState < 0;
    }

    @Override
    public final void onSave() {
        // Nothing is saved or recorded until the model reports ready.
        if (!model.isReady()) {
            return;
        }

        // itemCountsBeforeSave, coinsBeforeSave and shellsBeforeSave capture the values before
        // saveGunPreference. lastItemCounts, lastCoins and lastShells capture the values after it,
        // and onResume refreshes those three.
        model.getStore().getItemCounts(itemCountsBeforeSave);

        coinsBeforeSave = storeData.getCoins();
        shellsBeforeSave = storeData.getShells();

        progress.getElapsedTime();

        // saveGunPreference runs between beginFrame and endFrame, and score restarts at 0.
        GameSession.beginFrame();
        score = 0;

        saveGunPreference();

        GameSession.endFrame();

        // These after-save baselines are the same values onResume records.
        lastTimestamp = progress.getElapsedTime();

        model.getStore().getItemCounts(lastItemCounts);

        lastCoins = storeData.getCoins();
        lastShells = storeData.getShells();
    }

    public final void resetBonus() {
        mainMenu.onSession();
    }

    @Override
    public final void onResume() {
        // The weapon slots and renderer are reloaded before the baselines are taken.
        weaponLayer.reloadSlots();
        fishRenderer.refresh();

        lastTimestamp = progress.getElapsedTime();

        model.getStore().getItemCounts(lastItemCounts);

        lastCoins = storeData.getCoins();
        lastShells = storeData.getShells();

        // Offline coins are only shown here; update collects and pays them out once the alert has
        // exited.
        int offlineCoins = storeData.getPendingCoins();
        if (offlineCoins > 0) {
            alertView.setNumber(offlineCoins);
            alertView.reset();
        } else {
            alertView.dismiss();
        }
    }

    public final void resetFishPool() {
        fishPool.clear();
    }

    public final void finishRound() {
        mainMenu.finishRound();
    }

    public final void clearFishes() {
        fishRenderer.resetDrag();
    }

    public final void saveGunPreference() {
        int mode = weaponLayer.getSelectedIndex();
        Prefs.putInt(model.getContext(), "PREFFER_GUN", mode);
    }

    public final void pauseFishes() {
        fishRenderer.endPhase();
    }
}
