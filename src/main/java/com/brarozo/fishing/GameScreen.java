/*
 * Runs the fishing scenes as a three-phase state machine. In phase 0 the current scene plays. In
 * phase 2 it has finished and the remaining fish are let go. In phase 1 a reveal transition draws
 * the old and new scenes together. createNextScene alternates background sets and inserts a
 * FishSpawnLayer, with a randomly chosen fish format list, after every run of SwimmingFish scenes.
 * Texture work is split: update and showHelp only queue textures, and releaseTextures, which holds
 * the GL handle, loads the queued sets and then releases the retired ones.
 */
package com.brarozo.fishing;

import android.util.FloatMath;

import java.io.IOException;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

import com.mitevik.adapter.CatchStatistics;
import com.mitevik.adapter.HelpScreen;
import com.mitevik.behavior.BehaviorManager;
import com.brarozo.fishing.effect.BaseEffect;
import com.brarozo.fishing.effect.GlowEffect;
import com.brarozo.fishing.effect.WaveEffect;
import com.mitevik.fishing.fishes.Fish;
import com.mitevik.fishing.fishes.FishConfig;
import com.mitevik.fishing.fishes.FishFlock;
import com.mitevik.fishing.fishes.FishSpawner;
import com.mitevik.fishing.format.Format;
import com.mitevik.fishing.format.FormatCursor;
import com.mitevik.fishing.format.FormatEntry;
import com.mitevik.fishing.format.FormatList;
import com.brarozo.fishing.game.cache.ArrayCache;
import com.app.game.drawable.frame.ClippedTextureQuad;
import com.brarozo.fishing.game.textures.SpriteSheetBase;
import com.brarozo.fishing.game.textures.Texture;
import com.brarozo.fishing.game.utils.RandomUtils;
import com.mitevik.help.HelpSequence;

public final class GameScreen {
	/**
	 * 0 = playing, 2 = draining fish after the scene finished, 1 = transition to nextScene.
	 */
	private int phase;
	private GameSession game;
	private FishSpawner fishes;
	private BehaviorManager behavior;
	private com.mitevik.adapter.GameScreen adapter;

	private BaseFish currentScene;
	private BaseFish nextScene;
	/**
	 * Texture sets of retired scenes, released on the next releaseTextures call.
	 */
	private ArrayCache<SpriteSheetBase> frameTextures;
	/**
	 * Texture sets of incoming scenes, loaded on the next releaseTextures call.
	 */
	private ArrayCache<SpriteSheetBase> pendingTextures;
	/**
	 * Counts SwimmingFish scenes. Once it reaches 3, the next scene is a FishSpawnLayer and the
	 * count resets to 0, so after the first cycle three SwimmingFish scenes come between spawn
	 * layers.
	 */
	private int counter;
	/**
	 * Set only when a transition ends. So the first scene never sends message 17; each later one
	 * sends it once.
	 */
	private boolean justEntered;
	private int variant;

	private BaseEffect[] effects;

	/**
	 * Last random format pattern chosen by createNextScene.
	 */
	private int pattern;

	private StencilRevealTransition revealTransition;
	private Renderable transition;
	private long startTime;
	private boolean texturesDirty;

	/**
	 * counter starts at 1, so the first scene is a SwimmingFish, and one more follows before the
	 * first FishSpawnLayer. setScene queues the first scene's textures for loading.
	 */
	public GameScreen(GameSession session, FishSpawner spawner, BehaviorManager behaviorSystem, com.mitevik.adapter.GameScreen screenAdapter) {
		phase = 0;
		game = session;
		fishes = spawner;
		behavior = behaviorSystem;
		adapter = screenAdapter;
		frameTextures = new ArrayCache<SpriteSheetBase>(new SpriteSheetBase[4]);
		pendingTextures = new ArrayCache<SpriteSheetBase>(new SpriteSheetBase[4]);
		counter = 1;
		justEntered = false;
		effects = new BaseEffect[2];
		effects[0] = new GlowEffect(session);
		effects[1] = new WaveEffect(session);

		BaseFish s = createNextScene();
		setScene(s, false);
		currentScene = s;

		revealTransition = new StencilRevealTransition(session);
		transition = revealTransition;
	}

	private Format buildBonusFormat(int formatpattern) {
		Format format = new Format(7);

		format.addLine(formatpattern, fishes, 2, 300.0f);
		// The first float of these two rows is 300 × 0.66 and 300 × 0.33. The second is 0.8 × 150
		// × sqrt(1 − s²), since cos(asin(s)) = sqrt(1 − s²). That gives about 90.2 for s = 0.66
		// and 113.3 for s = 0.33.
		format.addGroup(formatpattern, fishes, 2, 198.00002f, 0.8f * (FloatMath.cos((float) Math.asin(0.66f)) * 150.0f));
		format.addGroup(formatpattern, fishes, 2, 99.00001f, 0.8f * (FloatMath.cos((float) Math.asin(0.33f)) * 150.0f));
		format.addGroup(formatpattern, fishes, 1, 0, 30.0f);
		format.mode = 0;

		return format;
	}

	/**
	 * Queues the incoming scene's textures for loading; releaseTextures loads them later. The
	 * outgoing currentScene's textures are queued for release once nothing draws that scene:
	 * at once by showHelp, at the end of the transition by update.
	 */
	private void setScene(BaseFish fishingScene, boolean dropCurrentTextures) {
		// When true, the session is reset before the new textures are queued. The constructor
		// passes false because no scene exists yet.
		if (dropCurrentTextures) {
			game.reset();
		}

		pendingTextures.add(fishingScene.getTextures());
	}

	// Alternates between the two background texture sets on each call
	private CrossfadeBackground createFrames() {
		SpriteSheetBase texture;
		int i;
		CrossfadeBackground background;

		// variant starts at 0, so the first background ever built is the valley set.
		switch (variant) {
		case 0: {
			texture = new ValleyTextures(game.getResources());
			Texture[] sprites = texture.getSprites();
			ClippedTextureQuad[] quad = new ClippedTextureQuad[sprites.length];
			for (i = 0; i < quad.length; i++) {
				quad[i] = new ClippedTextureQuad(sprites[i]);
			}
			background = new CrossfadeBackground(game, texture, quad);
			variant = 1;
			break;
		}
		default: {
			texture = new SeaBeachTextures(game.getResources());
			Texture[] sprites = texture.getSprites();
			ClippedTextureQuad[] quad = new ClippedTextureQuad[sprites.length];
			for (i = 0; i < quad.length; i++) {
				quad[i] = new ClippedTextureQuad(sprites[i]);
			}
			background = new CrossfadeBackground(game, texture, quad);
			variant = 0;
			break;
		}
		}

		return background;
	}

	private FormatList createDefaultFormat() {
		final FormatEntry[] formats = new FormatEntry[1];
		{
			Format format = new Format(15);

			format.addFish(3, fishes);
			format.addLine(3, fishes, 1, 70.0f);

			format.addMixedGroup(2, 4, fishes, 5, 56.0f, 100.0f);
			format.addMixedGroup(4, 2, fishes, 5, 56.0f, 70.0f);

			format.addMixedGroup(2, 4, fishes, 5, 56.0f, 70.0f);
			format.addMixedGroup(4, 2, fishes, 5, 56.0f, 70.0f);

			format.addMixedGroup(0, 2, fishes, 5, 56.0f, 70.0f);
			format.addMixedGroup(2, 0, fishes, 5, 56.0f, 70.0f);

			format.addMixedGroup(0, 2, fishes, 5, 56.0f, 70.0f);
			format.addMixedGroup(2, 8, fishes, 5, 56.0f, 70.0f);

			format.addMixedGroup(8, 2, fishes, 5, 56.0f, 70.0f);
			format.addMixedGroup(2, 8, fishes, 5, 56.0f, 70.0f);

			format.addGroup(6, fishes, 1, 56.0f, 100.0f);
			format.addGroup(6, fishes, 1, 56.0f, 70.0f);
			format.addGroup(6, fishes, 2, 200.0f, 35.0f);
			format.addGroup(6, fishes, 1, 50.0f, 35.0f);
			format.addGroup(6, fishes, 1, 56.0f, 70.0f);
			format.addGroup(5, fishes, 2, 200.0f, 25.0f);

			format.mode = 0;
			formats[0] = format;
		}


		return new FormatList(formats);
	}

	private BaseFish createNextScene() {
		final BaseFish fish;
		// With counter at 3 or more, a FishSpawnLayer is built. Every other call builds a
		// SwimmingFish and counts it.
		if (counter >= 3) {
			counter = 0;

			CrossfadeBackground frames = createFrames();
			int formatpattern = RandomUtils.randomInt(3);
			pattern = formatpattern;

			FormatList formatList;
			// Patterns 0, 3 and 4 share the default list. Pattern 1 has four formats, the last two
			// with mode 2, and the second and fourth offset by 300. Pattern 2 has six formats: a
			// line and mixed group, a stepped cursor path, a line at offset 520, and three bonus
			// formats at 600, 695 and 790.
			switch (formatpattern) {
			default:
				formatList = null;
				break;
			// baseformat
			case 4:
				formatList = createDefaultFormat();
				break;
			case 2: {
				final FormatEntry[] formats = new FormatEntry[6];
				{
					Format format = new Format(15);

					format.addFish(12, fishes);
					format.addLine(12, fishes, 2, 200.0f);
					format.addMixedGroup(11, 10, fishes, 2, 200.0f, 250.0f);
					format.mode = 0;
					formats[0] = format;
				}

				{
					FormatCursor monster = new FormatCursor();

					FishConfig monsterDef = fishes.getFishType(0);
					// The cursor starts at its own start point, sized by fish type 0's base size.
					monster.begin(monster.startX, monster.startY, 0, monsterDef.getBaseSize());

					monster.addStep(1, fishes, 90.0f);
					monster.addStep(0, fishes, 90.0f);
					monster.addStep(2, fishes, 90.0f);
					monster.addStep(2, fishes, 90.0f);
					monster.addStep(9, fishes, 150.0f);

					monster.mode = 0;
					formats[1] = monster;
				}

				{
					Format format = new Format(15);

					format.addLine(8, fishes, 2, 160.0f);
					format.setOffset(520.0f);
					formats[2] = format;
				}
				{
					Format format = buildBonusFormat(0);
					format.setOffset(600.0f);
					formats[3] = format;
				}
				{
					Format format = buildBonusFormat(0);
					format.setOffset(695.0f);
					formats[4] = format;
				}
				{
					Format format = buildBonusFormat(1);
					format.setOffset(790.0f);
					formats[5] = format;
				}

				formatList = new FormatList(formats);
				break;
			}
			case 1: {
				final FormatEntry[] formats = new FormatEntry[4];
				{
					Format format = new Format(15);

					format.addFish(4, fishes);
					format.addLine(4, fishes, 1, 50.0f);
					format.addGroup(4, fishes, 2, 50.0f, 50.0f);
					format.addGroup(4, fishes, 3, 50.0f, 50.0f);
					format.addGroup(0, fishes, 4, 50.0f, 50.0f);
					format.addGroup(0, fishes, 5, 50.0f, 50.0f);

					format.mode = 0;
					formats[0] = format;
				}
				{
					Format format = new Format(25);

					format.addFish(8, fishes);
					format.addLine(8, fishes, 1, 50.0f);
					format.addGroup(8, fishes, 2, 50.0f, 50.0f);
					format.addGroup(8, fishes, 3, 50.0f, 50.0f);

					format.addGroup(8, fishes, 4, 50.0f, 50.0f);
					format.addGroup(4, fishes, 5, 50.0f, 50.0f);
					format.addGroup(4, fishes, 4, 50.0f, 50.0f);
					format.addGroup(0, fishes, 3, 50.0f, 50.0f);
					format.addGroup(0, fishes, 2, 50.0f, 50.0f);
					format.addGroup(0, fishes, 1, 50.0f, 50.0f);

					format.mode = 0;
					format.setOffset(300.0f);
					formats[1] = format;
				}
				{
					Format format = new Format(15);

					format.addFish(1, fishes);
					format.addLine(1, fishes, 1, 50.0f);
					format.addGroup(1, fishes, 2, 50.0f, 50.0f);
					format.addGroup(1, fishes, 3, 50.0f, 50.0f);

					format.addGroup(2, fishes, 4, 50.0f, 50.0f);
					format.addGroup(2, fishes, 5, 50.0f, 50.0f);

					format.mode = 2;
					formats[2] = format;
				}
				{
					Format format = new Format(15);

					format.addFish(1, fishes);
					format.addLine(1, fishes, 1, 50.0f);
					format.addGroup(1, fishes, 2, 50.0f, 50.0f);
					format.addGroup(1, fishes, 3, 50.0f, 50.0f);

					format.addGroup(2, fishes, 4, 50.0f, 50.0f);
					format.addGroup(2, fishes, 5, 50.0f, 50.0f);

					format.addGroup(8, fishes, 4, 50.0f, 50.0f);
					format.addGroup(8, fishes, 3, 50.0f, 50.0f);
					format.addGroup(8, fishes, 2, 50.0f, 50.0f);
					format.addGroup(8, fishes, 1, 50.0f, 50.0f);

					format.mode = 2;
					format.setOffset(300.0f);
					formats[3] = format;
				}

				formatList = new FormatList(formats);
				break;
			}
			// default
			case 0:
				formatList = createDefaultFormat();
				break;
			// default
			case 3:
				formatList = createDefaultFormat();
				break;
			}

			// The spawn layer and the swimming scene both draw the new background's texture and
			// also get the background object.
			fish = new FishSpawnLayer(game, frames.getTexture(), fishes, frames, formatList);
			fish.bind(adapter);
		} else {
			CrossfadeBackground frames = createFrames();
			fish = new SwimmingFish(game, adapter, frames.getTexture(), fishes, frames);
			fish.bind(adapter);
			counter++;
		}

		return fish;
	}

	public void refresh() {
		currentScene.bind(adapter);
	}

	/**
	 * Scrolling moves both scenes while a transition runs, resets the reveal transition and
	 * updates every effect from the session.
	 */
	public void onScroll(float dx, float dy) {
		currentScene.onScroll(dx, dy);
		final BaseFish nextScene = this.nextScene;
		if (nextScene != null) {
			nextScene.onScroll(dx, dy);
		}
		revealTransition.reset();
		int numEffects = effects.length;
		for (int index = 0; index < numEffects; index++) {
			BaseEffect effect = effects[index];
			effect.update(game);
		}
	}

	/**
	 * Replaces the current scene at once, with no transition or phase change, so the old scene's
	 * textures are queued for release at once.
	 */
	public void showHelp(HelpScreen screen) {
		CrossfadeBackground frames = createFrames();
		HelpSequence sceneA = new HelpSequence(game, frames.getTexture(), fishes, frames, screen);
		sceneA.bind(adapter);
		setScene(sceneA, true);
		// The outgoing scene's textures are queued for release before currentScene is replaced, or
		// nothing would ever release them.
		frameTextures.add(currentScene.getTextures());
		currentScene = sceneA;
	}

	public void update(GameSession session, CatchStatistics stats, ArrayCache<Fish> activeFishes, ArrayCache<FishFlock> activeFlocks) {
		int numEffects = effects.length;
		for (int index = 0; index < numEffects; index++) {
			BaseEffect effect = effects[index];
			// Effects refresh every frame, whatever the phase.
			effect.refresh(session);
		}

		switch (phase) {
		case 0:
			// Message 17 fires once per scene entry, after more than 3000 units of getTotalTime
			// have passed since the transition ended.
			if (justEntered && game.getTotalTime() - startTime > 3000L) {
				justEntered = false;
				game.sendMessage(17);
			}

			currentScene.update(session, fishes, behavior, stats, activeFishes, activeFlocks, phase);
			// A finished scene marks every live fish finished, then waits in phase 2 for them to
			// leave instead of cutting them off.
			if (currentScene.isFinished()) {
				final Iterator<Fish> iter = activeFishes.iterator();
				while (iter.hasNext()) {
					final Fish fish = iter.next();
					fish.markFinished();
				}
				phase = 2;
			}
			break;
		case 2:
			currentScene.update(session, fishes, behavior, stats, activeFishes, activeFlocks, phase);
			// The transition starts only once no fish remain. The next scene is created here, so
			// its textures are queued while the old scene is still drawn.
			if (activeFishes.size() == 0) {
				phase = 1;
				game.sendMessage(18);
				// One transition instance serves every scene change, so start() rewinds it before
				// each use.
				revealTransition.start();
				transition = revealTransition;
				nextScene = createNextScene();
				setScene(nextScene, true);
			}
			break;
		case 1:
			currentScene.update(session, fishes, behavior, stats, activeFishes, activeFlocks, phase);
			// Both scenes keep updating while the transition runs. When it reports done, nextScene
			// becomes current, the old scene's textures are queued for release, and the event-17
			// timer restarts.
			nextScene.update(session, fishes, behavior, stats, activeFishes, activeFlocks, phase);
			if (transition.isFinished(session)) {
				frameTextures.add(currentScene.getTextures());
				currentScene = nextScene;
				nextScene = null;
				justEntered = true;
				startTime = game.getTotalTime();
				phase = 0;
			}
			break;
		}
	}

	public void drawEffects(GL10 gl) {
		// Effects are not drawn while the adapter reports a pause.
		if (adapter.isPaused()) {
			return;
		}

		int numEffects = effects.length;
		for (int i = 0; i < numEffects; i++) {
			BaseEffect effect = effects[i];
			effect.draw(gl);
		}
	}

	public void drawScene(GL10 gl) {
		switch (phase) {
		case 0:
		case 2:
			currentScene.draw(gl);
			break;
		case 1:
			// During phase 1 the transition draws both scenes, so nextScene is non-null there.
			transition.render(gl, currentScene, nextScene);
			break;
		}
	}

	public void releaseTextures(GL10 gl) {
		// When texturesDirty is set, the textures of both live scenes are queued for loading
		// again.
		if (texturesDirty) {
			if (currentScene != null) {
				pendingTextures.add(currentScene.getTextures());
			}
			if (nextScene != null) {
				pendingTextures.add(nextScene.getTextures());
			}

			texturesDirty = false;
		}

		// Loads run before releases. A failed load is printed and skipped, and the queue is
		// cleared anyway, so it is not retried.
		if (pendingTextures.size() > 0) {
			for (int i = 0, e = pendingTextures.size(); i < e; i++) {
				SpriteSheetBase frames = pendingTextures.get(i);
				if (frames == null) {
					continue;
				}

				try {
					frames.load(gl);
					game.getContext();
					frames.upload(gl);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			pendingTextures.clear();
		}
		if (frameTextures.size() > 0) {
			for (int i = 0, e = frameTextures.size(); i < e; i++) {
				SpriteSheetBase frames = frameTextures.get(i);
				if (frames == null) {
					continue;
				}
				frames.release(gl);
			}
			frameTextures.clear();
		}
	}
}
