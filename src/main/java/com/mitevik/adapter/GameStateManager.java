/*
 * Owns one instance of each screen, tracks which one is current, and routes drawing, touches, back
 * presses and button events to it. Every transition assigns currentState and then calls
 * updateScreenMode. That call sets the dirty flag and sends the session an input, sound and
 * message setting for the new screen type. drawFlagSegments later consumes the flag and loads or
 * releases ranges of a sprite sheet from the ButtonFlagTable slots of that type. The manager is
 * also the session's state listener. When a type-3 screen reports, it enters the screen the
 * loading screen held, or else play. Most overlay screens save the play screen before they start.
 */
package com.mitevik.adapter;

import android.view.MotionEvent;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.GameSurface;
import com.mitevik.fishing.game.GameScreen;
import com.mitevik.fishing.game.Prefs;
import com.brarozo.fishing.game.textures.SpriteSheetBase;
import com.sizgames.superads.SuperAds;

import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

public final class GameStateManager implements GameState.StateListener<GameSession> {
    
    private GameSession game;
    protected HelpScreen introState;
    protected MenuScreenAdapter menuState;
    protected com.mitevik.adapter.GameScreen playState;
    private LoadingScrollScene loadingState;
    private MenuScreen pauseState;
    private ItemSelectState wheelState;
    private GunSelectState shuffleState;
    private ShopScreen shopState;
    private DiaryShareAdapter diaryState;
    private TaskScene taskState;
    /**
     * One slot per button flag, 44 in all, refilled on each redraw of the flag segments.
     */
    private int[] stateFlags;
    /**
     * Volatile, so a change made on one thread is seen by the draw, touch and event methods on
     * another. Methods copy it into a local before use.
     */
    protected volatile GameScreen<GameSession> currentState = null;
    private volatile boolean active = false;
    /**
     * Set by updateScreenMode and cleared by drawFlagSegments, so segments are redrawn only once
     * after each screen change.
     */
    private volatile boolean dirty = false;
    
    public GameStateManager(GameSession session) {
        game = session;
        game.setStateListener(this);
        stateFlags = new int[44];
        menuState = new MenuScreenAdapter(game);
        playState = new com.mitevik.adapter.GameScreen(game);
        introState = new HelpScreen(session, playState);
        loadingState = new LoadingScrollScene(game, this);
        pauseState = new MenuScreen(game, this);
        // The pause, wheel, shuffle and task screens each draw the play screen beneath themselves.
        pauseState.setState(playState);
        wheelState = new ItemSelectState(game, this);
        wheelState.setState(playState);
        shuffleState = new GunSelectState(game, this);
        shuffleState.setState(playState);
        shopState = new ShopScreen(game, this, playState);
        diaryState = new DiaryShareAdapter(game);
        taskState = new TaskScene(game, this);
        taskState.setState(playState);
        // The play screen reports to the task screen, which is also installed as the session's UI
        // adapter.
        playState.setListener(taskState);
        game.setUiAdapter(taskState);
    }
    
    /**
     * Saves the play screen, then starts and resumes the next screen before making it current. The
     * diary and task screens are opened through this.
     */
    private void switchTo(GameScreen<GameSession> next) {
        playState.onSave();
        next.onStart();
        next.onResume();
        currentState = next;
        updateScreenMode();
    }

    /**
     * With help already seen, this prepares the menu and goes straight to play. Otherwise it shows
     * the intro.
     */
    private void enterStartState() {
        if ( game.isHelpShowed() ) {
            menuState.prepare();
            playState.onStart();
            playState.enter();
            currentState = playState;
        }
        else {
            introState.onStart();
            introState.enter();
            currentState = introState;
        }
        updateScreenMode();
    }

    private void updateScreenMode() {
        // The flag is set even when no screen is current. drawFlagSegments then clears it without
        // drawing.
        dirty = true;
        GameScreen<GameSession> state = currentState;
        if ( state == null ) {
            return;
        }
        // Types 0, 8, 9, 12 and 13 release input, start sound if it is enabled, and send 17. Types
        // 1 to 3 hide the tip and send 16. Types 6 and 11 release input, start sound and send 16.
        // Any other type sends 17. For example, the type-9 shuffle screen sends 17.
        switch ( state.type ) {
            case 0:
            case 8:
            case 9:
            case 12:
            case 13: {
                game.releaseInput();
                if ( game.isSoundEnabled() ) {
                    game.startSound();
                }
                game.sendMessage(17);
            } break;
            case 1:
            case 2:
            case 3: {
                game.hideTip();
                game.sendMessage(16);
            } break;
            case 6:
            case 11: {
                game.releaseInput();
                if ( game.isSoundEnabled() ) {
                    game.startSound();
                }
                game.sendMessage(16);
            } break;
            default: {
                game.sendMessage(17);
            } break;
        }
    }

    /**
     * Runs after the switch to pause: it shows an ad and saves all session data.
     */
    private void enterPause() {
        playState.onSave();
        pauseState.onStart();
        pauseState.onResume();
        currentState = pauseState;
        updateScreenMode();
        SuperAds.showAd();
        game.saveAll();
    }
    
    /**
     * Records that help was seen and saves the intro. Play is entered with enter() alone, without
     * onStart.
     */
    public final void onHelpDone() {
        game.setHelpShowed();
        introState.onSave();
        playState.enter();
        currentState = playState;
        updateScreenMode();
    }
    
    public final void draw(GL10 gl) {
        game.flushTextures(gl);
        playState.drawBack(gl);
        // Under this object's lock it takes the current screen, or the menu if none, and hands it
        // to the loading screen. A type-3 screen is not handed over. It then resets the session
        // and the loading screen, and the loading screen becomes current.
        synchronized (this) {
            GameScreen<GameSession> state = currentState;
            if ( state == null ) {
                state = menuState;
            }
            if ( state.type != 3 ) {
                loadingState.setState(state);
            }
            game.reset();
            loadingState.reset(gl);
            currentState = loadingState;
            updateScreenMode();
        }
    }
    
    /**
     * Activation reapplies the current screen's mode. Deactivation resets tracking in the session.
     */
    public final void setActive(boolean active) {
        this.active = active;
        if ( this.active ) {
            updateScreenMode();
        }
        else {
            game.resetTracking();
        }
    }
    
    public final boolean isShowing(GameScreen<GameSession> state) {
        return currentState == state;
    }
    
    /**
     * Draws the 44 flag slots only after updateScreenMode marked them dirty, and returns whether
     * it drew. Each run of equal flags becomes one segment: zero runs use releaseRange and nonzero
     * runs use loadRange. Example: flags 1,0,0,1 then zeros give loadRange(0,1),
     * releaseRange(1,3), loadRange(3,4) and releaseRange(4,44).
     */
    public final boolean drawFlagSegments(GL10 gl, SpriteSheetBase flags) {
        if ( dirty ) {
            dirty = false;
            GameScreen<GameSession> state = currentState;
            // A missing screen or a type-3 screen consumes the flag and draws nothing.
            if ( state == null || state.type == 3 ) {
                return false;
            }
            Arrays.fill(stateFlags, 0);
            ButtonFlagTable.fillFlags(state.type, stateFlags);
            // current holds the value of the open run and start holds its first slot. A run closes
            // at the first slot whose value differs.
            int current = stateFlags[0], start = 0;
            for ( int i = 1; i < 44; ++i ) {
                if ( stateFlags[i] != current ) {
                    if ( current == 0 ) {
                        flags.releaseRange(gl, start, i);
                    }
                    else {
                        flags.loadRange(gl, start, i);
                    }
                    current = stateFlags[i];
                    start = i;
                }
            }
            // The last run always reaches slot 44, since no later change closes it inside the
            // loop.
            if ( current == 0 ) {
                flags.releaseRange(gl, start, 44);
            }
            else {
                flags.loadRange(gl, start, 44);
            }
            return true;
        }
        return false;
    }
    
    public final void onTouch(float x, float y, MotionEvent event) {
        GameScreen<GameSession> state = currentState;
        if ( state != null ) {
            state.onTouch(x, y, event);
        }
    }
    
    public final void onEvent(int type, int index) {
        // Events of type 6 act only on index 8, which restarts play. All other types dispatch on
        // index, and unlisted indexes do nothing.
        if ( type == 6 ) {
            if ( index == 8 ) {
                restartPlay();
            }
        }
        else {
            switch ( index ) {
                case 0: {
                    enterPause();
                } break;
                case 2: {
                    // Index 2 prepares the play screen and saves session data before going to the
                    // menu.
                    playState.prepare();
                    game.saveAll();
                    enterMenu();
                } break;
                case 3: {
                    restartPlay();
                } break;
                case 4: {
                    enterStartState();
                } break;
                case 5: {
                    // Index 5 rebuilds the intro pages and shows the intro again, even when help
                    // was already seen.
                    introState.rebuildPages();
                    introState.onStart();
                    introState.enter();
                    currentState = introState;
                    updateScreenMode();
                } break;
                case 7: {
                    SuperAds.showMore();
                } break;
                case 10: {
                    // The diary is not restarted when it is already current. The ad is shown either
                    // way.
                    if ( currentState != diaryState ) {
                        switchTo(diaryState);
                    }
                    SuperAds.showAd();
                } break;
                case 11: {
                    // With help already seen, the play screen is started and saved before the
                    // shop takes over.
                    if ( game.isHelpShowed() ) {
                        menuState.prepare();
                        playState.onStart();
                        playState.enter();
                        playState.onSave();
                        shopState.onStart();
                        shopState.onResume();
                        currentState = shopState;
                        updateScreenMode();
                    }
                    else {
                        enterStartState();
                    }
                } break;
                default: {
                } break;
            }
        }
    }

    public final GameScreen<GameSession> getCurrentState() {
        return currentState;
    }
    
    @Override
    public final void onStateChanged(GameScreen<GameSession> event) {
        // Only a report from a type-3 screen changes screens.
        switch ( event.type ) {
            case 3: {
                // This is the screen that draw() stored in the loading screen. When there is none,
                // play is used, entered without onStart.
                GameScreen next = loadingState.getCurrentState();
                if ( next == null ) {
                    next = playState;
                }
                next.enter();
                currentState = next;
                updateScreenMode();
            } break;
            default: {
            } break;
        }
    }
    
    public final com.mitevik.adapter.GameScreen getPlayScreen() {
        return playState;
    }
    
    /**
     * Returns true when the back press was handled. Types 2, 8, 9 and 12 take it without acting.
     * An unlisted type or no screen returns false.
     */
    public final boolean handleBack() {
        GameScreen<GameSession> state = currentState;
        if ( state != null ) {
            switch ( state.type ) {
                case 0: {
                    enterPause();
                } break;
                case 1: {
                    SuperAds.onBackPressed();
                } break;
                case 2:
                case 8:
                case 9:
                case 12: {
                } break;
                case 6: {
                    // In coin mode, back returns to the items instead of leaving the shop.
                    if ( shopState.isCoinMode() ) {
                        shopState.showItems();
                    }
                    else {
                        shopState.onSave();
                        restartPlay();
                    }
                } break;
                case 10: {
                    enterMenu();
                } break;
                case 11: {
                    restartPlay();
                } break;
                case 13: {
                    restartPlay();
                } break;
                default: {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    
    /**
     * Passes the current surface size to the menu, play, diary and intro screens.
     */
    public final void onResize() {
        menuState.updateLayout(GameSurface.width);
        playState.resize(GameSurface.width, GameSurface.height);
        diaryState.layoutItems();
        introState.resize(GameSurface.width, GameSurface.height);
    }

    public final void pausePlay() {
        playState.resetBonus();
    }

    public final void loadPreferredGun() {
        // The stored gun level defaults to 0 when the key has never been written.
        int tier = Prefs.getInt(game.getContext(), "PREFFER_GUN", 0);
        playState.setGunLevel(tier);
    }
    
    /**
     * Resumes the play screen without calling onStart and makes it current.
     */
    public final void restartPlay() {
        playState.onResume();
        currentState = playState;
        updateScreenMode();
    }
    
    public final void openShuffle() {
        // requestRestart comes before onResume, so the screen sets up a new round. Calling this
        // while the shuffle screen is current does nothing.
        if ( currentState != shuffleState ) {
            playState.onSave();
            shuffleState.requestRestart();
            shuffleState.onStart();
            shuffleState.onResume();
            currentState = shuffleState;
            updateScreenMode();
        }
    }

    public final void openWheel() {
        // Same order as openShuffle: a new wheel round is requested before the resume that starts
        // it.
        if ( currentState != wheelState ) {
            playState.onSave();
            wheelState.requestRestart();
            wheelState.onStart();
            wheelState.onResume();
            currentState = wheelState;
            updateScreenMode();
        }
    }

    public final void enterMenu() {
        if ( currentState != menuState ) {
            menuState.onStart();
            menuState.enter();
            currentState = menuState;
            updateScreenMode();
        }
    }

    public final void openStore() {
        // Unlike the other open methods there is no guard, so opening while the shop is current
        // starts it again.
        playState.onSave();
        shopState.onStart();
        shopState.onResume();
        currentState = shopState;
        updateScreenMode();
    }

    public final void openRank() {
        // Does nothing while the task screen is already current.
        if ( currentState != taskState ) {
            switchTo(taskState);
        }
    }

    public final void showShareAdapter() {
        // Does nothing while the diary screen is already current.
        if ( currentState != diaryState ) {
            switchTo(diaryState);
        }
    }
}
