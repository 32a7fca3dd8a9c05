package com.brarozo.fishing;

import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;

import com.app.fishing.game.font.FontRenderer;
import com.app.fishing.game.font.FontStyle;
import com.app.fishing.game.font.FontText;
import com.app.fishing.game.font.frame.ScaledTextFrame;
import com.app.fishing.game.model.BaseModel;
import com.app.fishing.game.view.ViewOffsets;
import com.app.game.drawable.frame.TextureQuad;
import com.brarozo.fishing.game.textures.SpriteSheetBase;
import com.brarozo.fishing.shop.ui.ShopText;
import com.brarozo.vyjqhrbc.game2d.collision.narrowphase.GjkDetector;
import com.example.fishing.store.ShopState;
import com.example.fishing.store.Wallet;
import com.game.archive.ArchiveIo;
import com.mitevik.adapter.GameStateManager;
import com.mitevik.adapter.ProgressTimer;
import com.mitevik.adapter.TaskScene;
import com.mitevik.app.HelpOverlay;
import com.mitevik.diary.DiaryDatabase;
import com.mitevik.diary.DiaryRecord;
import com.mitevik.fishing.game.AudioPlayer;
import com.mitevik.fishing.game.Prefs;

import java.util.ArrayList;

/**
 * The game model: owns the wallet, shop, progress and diary state and saves them, hands out
 * quads, textures and labels from the atlas, and passes game events on to the task screen, the
 * diary, the sound and the state manager.
 */
public class GameSession extends BaseModel {
	/** Private files of the three archives. */
	private static final String WALLET_FILE = "wallet.dat";
	private static final String PROGRESS_FILE = "progress.dat";
	private static final String STORE_FILE = "store.dat";

	/** Prefs key of the help-shown flag, set when the tutorial ends. */
	private static final String HELP_SHOWED = "HELP_SHOWED";

	/** Atlas index of the whole description.png texture the font renderer draws text into. */
	private static final int FONT_TEXTURE = 150;
	/** Atlas index of the first gun frame: gun i has the two frames 220 + 2i and 221 + 2i. */
	private static final int GUN_FRAMES = 220;

	/** Sound handle of the current session, for the static pauseAll and resumeAll. */
	private static AudioPlayer sound;

	/** Collision detectors of the fishing layer and of the tool board. */
	public final GjkDetector collider = new GjkDetector();
	public final GjkDetector sceneState = new GjkDetector();

	/** The visible area in view units: its size and its bottom-left corner; see computeScale. */
	public float scaleX, scaleY;
	public float offsetX, offsetY;

	private Wallet coinWallet;
	private ShopState storeState;
	private ProgressTimer upgradeState;
	private DiaryDatabase diary;
	/** Today's diary row; its timestamp is the start of the next day. */
	private DiaryRecord today;
	private FontRenderer fonts;
	private TipOverlay tipOverlay;

	private GameStateManager stateManager;
	private TaskScene taskScene;
	/** Quads placed in the middle of the screen by addLayer, placed again by refreshLayout. */
	private ArrayList<TextureQuad> layers = new ArrayList<TextureQuad>();

	/** The gun last upgraded and its power level, saved as UPGRADE_GUN and UPGRADE_LEVEL. */
	private int level;
	private int gunIndex;

	private boolean loaded;
	/** True while the window has the focus. */
	private boolean tracking = true;
	/** Frames that still advance by one steady step; see setFrameRate. */
	private int steadyFrames;
	private boolean reloadFrame;

	public GameSession(Context context, Handler handler, SpriteSheetBase textures, ViewOffsets view) {
		super(context, handler, view, textures);
		coinWallet = new Wallet();
		storeState = new ShopState(this);
		upgradeState = new ProgressTimer();
		diary = new DiaryDatabase(context);
		fonts = ShopText.createFontFrame(getTexture(FONT_TEXTURE), context.getAssets());
		tipOverlay = new TipOverlay(this);
		computeScale();
	}

	/** Loads the archives, the tips, today's diary row and the sound preference. */
	public final void loadAll() {
		ArchiveIo.load(coinWallet, context, WALLET_FILE);
		ArchiveIo.load(upgradeState, context, PROGRESS_FILE);
		ArchiveIo.load(storeState, context, STORE_FILE);
		// The coin regeneration limit follows the bought progression.
		coinWallet.setCoinLimit(storeState.getProgression().currentCost());
		tipOverlay.loadTips(context);
		today = diary.loadTomorrow();
		refreshSound();
		loaded = true;
	}

	/** Saves the three archives. */
	public final void saveAll() {
		saveCoins();
		ArchiveIo.save(upgradeState, context, PROGRESS_FILE);
		ArchiveIo.save(storeState, context, STORE_FILE);
	}

	/** Saves the wallet. */
	public final void saveCoins() {
		ArchiveIo.save(coinWallet, context, WALLET_FILE);
	}

	/** Saves the wallet; called when a task pays out and between tutorial pages. */
	public final void flush() {
		saveCoins();
	}

	/** Saves everything after the shop or the tutorial changed it. */
	public final void refresh() {
		saveAll();
	}

	public final boolean isReady() {
		return loaded;
	}

	public final boolean isRunning() {
		return tracking;
	}

	public final boolean isHelpShowed() {
		return Prefs.getBoolean(context, HELP_SHOWED, false);
	}

	/** Called when the tutorial ends, so the next start goes straight to play. */
	public final void setHelpShowed() {
		Prefs.putBoolean(context, HELP_SHOWED, true);
	}

	public final void setLevelAndGun(int level, int gunIndex) {
		this.level = level;
		this.gunIndex = gunIndex;
	}

	public final int getLevel() {
		return level;
	}

	public final int getGunIndex() {
		return gunIndex;
	}

	public final Wallet getCoinWallet() {
		return coinWallet;
	}

	public final ShopState getStoreState() {
		return storeState;
	}

	public final ShopState getStore() {
		return storeState;
	}

	public final ProgressTimer getUpgradeState() {
		return upgradeState;
	}

	public final DiaryDatabase getDiaryManager() {
		return diary;
	}

	public final FontRenderer getFontManager() {
		return fonts;
	}

	public final HelpOverlay getHelpOverlay() {
		return tipOverlay;
	}

	public final void setStateListener(GameStateManager manager) {
		this.stateManager = manager;
	}

	public final GameStateManager getHost() {
		return stateManager;
	}

	public final GameStateManager getBonusAdapter() {
		return stateManager;
	}

	/** The task screen, whose counters the game events advance. */
	public final void setUiAdapter(TaskScene scene) {
		this.taskScene = scene;
	}

	// Frame and time

	/** Regenerates coins through the wallet; a coin added marks the wallet changed. */
	public final void addCoins(long now) {
		int coins = coinWallet.getCoins();
		coinWallet.updateCoinTimer(now);
		if (coinWallet.getCoins() != coins)
			coinWallet.refreshTimestamp();
	}

	/**
	 * The next {@code frames} frames advance the game by one steady 50 ms step each, whatever time
	 * they really took.
	 */
	public final void setFrameRate(int frames) {
		steadyFrames = frames;
	}

	/** Advances the game clock to {@code now} and returns the frame delta in milliseconds. */
	public final long computeDelta(long now) {
		if (steadyFrames > 0) {
			steadyFrames--;
			fixedStep = true;
			try {
				return advance(now);
			} finally {
				fixedStep = false;
			}
		}
		return advance(now);
	}

	/** Called after the texture set of a new screen was loaded in this frame. */
	public final void markFrameStart() {
		reloadFrame = true;
	}

	/** Restarts the game clock at {@code loadEnd}, so loading the textures took no game time. */
	public final void markFrameEnd(long loadEnd) {
		if (reloadFrame) {
			reloadFrame = false;
			setLastTick(loadEnd);
		}
	}

	/** Size and bottom-left corner of the visible area; recomputed when the surface changes. */
	public final void computeScale() {
		offsetX = toPixelX(0);
		offsetY = toPixelY(0);
		scaleX = toPixelX(1) - offsetX;
		scaleY = toPixelY(1) - offsetY;
	}

	// Game events

	/** Coins spent, on shots or in the shop, count for the "use coins" tasks. */
	public final void onCoinsSpent(int coins) {
		if (taskScene != null)
			taskScene.advanceTypeOne(coins);
	}

	/** A caught fish of this kind goes into today's diary row and the "catch" tasks. */
	public final void onFishCaught(int kind) {
		if (today == null || System.currentTimeMillis() >= today.timestamp)
			today = diary.loadTomorrow();
		DiaryDatabase.countEvent(today, kind);
		diary.saveRecord(today);
		if (taskScene != null)
			taskScene.advanceTypeZero(kind);
	}

	/** A tool item was used: it counts for the "use item" tasks. */
	public final void onItem(int index) {
		if (taskScene != null)
			taskScene.advanceTypeTwo(index);
	}

	/** The laser was fired: it counts for the "use laser" tasks. */
	public final void onLaserFired() {
		if (taskScene != null)
			taskScene.triggerTypeFive();
	}

	/** Coins were won; plays the coins sound. */
	public final void onCoins(int amount) {
		onTrackStart(4);
	}

	/** The power of gun {@code index} was upgraded: it becomes the gun with the catch bonus. */
	public final void upgrade(int index) {
		setLevelAndGun(storeState.getGunSlots()[index].powerLevel, index);
		Prefs.putInt(context, "UPGRADE_LEVEL", level);
		Prefs.putInt(context, "UPGRADE_GUN", gunIndex);
	}

	/** A speed upgrade needs nothing more: the cannon reads the speed level on every shot. */
	public final void onUiShow() {
	}

	/** The tutorial shows its next hint; plays the tip sound. */
	public final void advanceTutorial() {
		onTrackStart(9);
	}

	public final void vibrate(int millis) {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null)
			vibrator.vibrate(millis);
	}

	/*
	 * Shop, level and save notifications. The callers do all the work themselves; the code gives
	 * these nothing more to do.
	 */
	public static void onLevelUp() {
	}

	public static void onPurchase() {
	}

	public static void onPowerUpgrade() {
	}

	public static void onSpeedUpgrade() {
	}

	public static void onGunUnlock() {
	}

	public static void grantFirst() {
	}

	public static void grantSecond() {
	}

	public static void grantThird() {
	}

	public static void beginFrame() {
	}

	public static void endFrame() {
	}

	public static void initStatics() {
	}

	public static void loadStatics() {
	}

	// Sound

	@Override
	public AudioPlayer createSoundHandle(boolean enabled) {
		AudioPlayer player = AudioManager.getInstance(context, enabled);
		sound = player;
		return player;
	}

	/** Plays sound {@code index} of AudioManager's list. */
	public final void onTrackStart(int index) {
		AudioPlayer player = soundHandle;
		if (player != null)
			player.play(index);
	}

	public final void onTrackEnd(int index) {
		onTrackStart(index);
	}

	public final void onEffectStart(int index) {
		onTrackStart(index);
	}

	public final void playEffect(int index) {
		onTrackStart(index);
	}

	public final void fireEvent(int index) {
		onTrackStart(index);
	}

	/** Pauses the music and the effects. */
	public final void resetTracking() {
		AudioPlayer player = soundHandle;
		if (player != null)
			player.stop();
	}

	/** Music and effects play only while the window has the focus. */
	public final void setTrackingEnabled(boolean enabled) {
		tracking = enabled;
		if (enabled)
			startSound();
		else
			resetTracking();
	}

	public static void pauseAll() {
		AudioPlayer player = sound;
		if (player != null)
			player.stop();
	}

	public static void resumeAll() {
		AudioPlayer player = sound;
		if (player != null)
			player.play();
	}

	/** Forgets the sound handle, which AudioManager.releaseAll frees next. */
	public static void forgetSound() {
		sound = null;
	}

	// Screens and input

	/** Puts the tip box away. */
	public final void hideTip() {
		tipOverlay.hide();
	}

	/** Drops a tool drag still in progress on the play screen. */
	public final void releaseInput() {
		if (stateManager != null)
			stateManager.getPlayScreen().clearFishes();
	}

	// Graphics over the atlas

	/** Frame {@code index} of the gun frames: gun i has the frames 2i and 2i + 1. */
	public final TextureQuad getGunFrame(int index) {
		return getFrame(GUN_FRAMES + index);
	}

	public final ScaledTextFrame createEmptyLabel(int style) {
		return new ScaledTextFrame(fonts, getTexture(FONT_TEXTURE), ShopText.getFont(style),
				new FontText());
	}

	public final ScaledTextFrame createLabel(int style, String text) {
		ScaledTextFrame label = createEmptyLabel(style);
		label.setText(text);
		return label;
	}

	public final ScaledTextFrame createTextLabel(int style, String text) {
		return createLabel(style, text);
	}

	/** A label in the tutorial hints' style (2), drawn with {@code paint}. */
	public final ScaledTextFrame createLabel(String text, FontStyle paint) {
		ScaledTextFrame label = new ScaledTextFrame(fonts, getTexture(FONT_TEXTURE),
				ShopText.getFont(2), new FontText(), paint);
		label.setText(text);
		return label;
	}

	/** Places the quad in the middle of the screen, again on each refreshLayout. */
	public final void addLayer(TextureQuad quad) {
		layers.add(quad);
		placeMiddle(quad);
	}

	public final void refreshLayout() {
		for (int i = 0; i < layers.size(); i++)
			placeMiddle(layers.get(i));
	}
}
