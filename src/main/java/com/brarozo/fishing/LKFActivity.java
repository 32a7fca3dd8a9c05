/*
 * Hosts the fishing game. onCreate builds the sprite atlas, GameSession and GameStateManager, then
 * puts them in a GLSurfaceView whose renderer and touch listener are this activity, and wires up
 * ads and billing. Each frame asks the state manager for its current screen, paces itself to about
 * 25 ms, then advances, updates and draws that screen. onStart takes a wake lock and refills
 * wallet coins for the time spent away; onStop releases the lock. Ad rewards and verified
 * purchases go into the session's wallet and are saved at once.
 */
package com.brarozo.fishing;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ads.videofree.AdsHelper;
import com.ads.videofree.RewardListener;
import com.mitevik.app.R;
import com.mitevik.adapter.GameStateManager;
import com.mitevik.fishing.game.AbstractLuckyFishingActivity;
import com.mitevik.fishing.game.ConfigChooser;
import com.mitevik.fishing.game.CrashReporter;
import com.mitevik.fishing.game.GameScreen;
import com.mitevik.fishing.game.Prefs;
import com.mitevik.fishing.game.SaveVersions;
import com.app.fishing.game.view.ViewOffsets;
import com.brarozo.vyjqhrbc.game2d.geometry.Vec2Pool;
import com.game.fishing.paymeninapp.BillingManager;
import com.game.fishing.paymeninapp.PurchaseCallback;
import com.example.fishing.store.Wallet;
import com.sizgames.superads.SuperAds;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.Key;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class LKFActivity extends AbstractLuckyFishingActivity implements
        GLSurfaceView.Renderer, View.OnTouchListener,
        RewardListener ,PurchaseCallback {

	private LinearLayout glWrap;
	private PowerManager.WakeLock wakeLock;
	protected GLSurfaceView glView = null;
	public ViewOffsets glState = null;
	protected GameSession game = null;
    private GameStateManager adapter;

	/**
	 * A null from readDecryptedAsset makes the stream constructor throw, and the catch turns that
	 * into a null result.
	 */
	public static InputStream openAsset(AssetManager paramAssetManager,
                                         String paramString) {
        ByteArrayInputStream st = null;
        
        try {
        	st = new ByteArrayInputStream(readDecryptedAsset(paramAssetManager, paramString));
        } catch (Exception ex) {
            
        }
        return st;
    }

	/**
	 * Prefers the telephony device id. When it is null or the lookup throws, the result is
	 * "android_id-" followed by a fresh random UUID, so each fallback call gives a new id.
	 */
	private static String generateDeviceId(Context context) {
        try {
            TelephonyManager telephony = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String str = telephony.getDeviceId();
            if (str != null)
                return str;
        } catch (Throwable ignored) {

        }
        String str = null;
        if (str == null) {
            if ("android_id".length() == 0) {
                str = "SampleStudio";
                str += "-" + UUID.randomUUID().toString();
            } else {
                str = "android_id" + "-" + UUID.randomUUID().toString();
            }
        }
        return str;
    }

	/**
	 * 4.32e7 ms is twelve hours; an absence at least this long refills the whole shortfall.
	 */
	private double maxIdleMillis = 4.32E07;

    private void addCoins(int paramInt) {
        game.getCoinWallet().addCoins(paramInt);
		game.saveCoins();
    }

	private void addShells(int paramInt) {
        game.getCoinWallet().addShells(paramInt);
		game.saveCoins();
    }

	// Reads a DES-encrypted asset and returns its decrypted bytes, or null on failure.
	private static byte[] readDecryptedAsset(AssetManager paramAssetManager,
                                             String paramString) {
        byte[] arrayOfByte = null;
        try {
        	InputStream localInputStream = paramAssetManager.open(paramString);
        	Key localKey = new SecretKeySpec("YOUR_KEY".getBytes(), "DES");
        	ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        	Cipher localCipher = Cipher.getInstance("DES" + "/"
                + "ECB" + "/" + "PKCS5Padding");
        	localCipher.init(Cipher.DECRYPT_MODE, localKey);
        	CipherInputStream localCipherInputStream = new CipherInputStream(
                    localInputStream, localCipher);
        	byte[] arrayOfbyte2 = new byte[1024];
        	// Reads through the cipher stream in 1 KB chunks until -1. The cipher strips the PKCS5
        	// padding at the end of the stream, so the collected bytes are the plain data.
        	while (true) {
        		int i = localCipherInputStream.read(arrayOfbyte2);
        		if (i == -1) {
        			localCipherInputStream.close();
        			localByteArrayOutputStream.flush();
        			localByteArrayOutputStream.close();
        			arrayOfByte = localByteArrayOutputStream.toByteArray();
        			return arrayOfByte;
        		}
        		localByteArrayOutputStream.write(arrayOfbyte2, 0, i);
        	}
        } catch (Exception ex) {
            
        }
        // Reached only when an exception such as a missing asset or a padding error was caught, so
        // the value is null.
        return arrayOfByte;
    }

	/**
	 * Billing gets the first look at each result; only results it does not claim reach the
	 * superclass.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (!BillingManager.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
    Handler handler = new Handler();
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Vec2Pool.init();
        CrashReporter.install(this, "Fish Bug Report");
		
		setContentView(R.layout.game);
		
		glWrap = (LinearLayout) findViewById(R.id.glview_wrap);
		
		DisplayMetrics metrics = SaveVersions.metrics;
        metrics.setToDefaults();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
	
        // Forces landscape metrics: the longer side becomes the width, so a 1080x1920 report is
        // stored as 1920x1080.
        int longSide = Math.max(metrics.widthPixels,
                metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels,
                metrics.heightPixels);
        metrics.widthPixels = longSide;
        metrics.heightPixels = shortSide;
        SaveVersions.setScreenSize(longSide, shortSide);

		SpriteAtlas polyAtlas;

        // A GameSurface.metrics height of at least 480 pixels selects the full SpriteAtlas; a
        // smaller one selects LoadingResources, a SpriteAtlas subtype.
        if (GameSurface.metrics.heightPixels >= 480) {
            polyAtlas = new SpriteAtlas(this.getResources());
        } else {
            polyAtlas = new LoadingResources(
                    this.getResources());
        }

		polyAtlas.defineSprites();
		glState = new ViewOffsets();
		game = new GameSession(this, messageHandler, polyAtlas, glState);
		game.loadAll();
        // adapter must exist before the GL view is created, since onSurfaceCreated and onDrawFrame
        // call it.
        adapter = new GameStateManager(game);
        adapter.loadPreferredGun();
        adapter.enterMenu();

		
		glView = new GLSurfaceView(this);
		
		ConfigChooser configChooser = new ConfigChooser();
		configChooser.addConfig(5, 6, 5, 1);
		configChooser.addConfig(4, 4, 4, 1);
		configChooser.addConfig(4, 4, 4, 0);
		glView.setEGLConfigChooser(configChooser);
		
		glView.setRenderer(this);
		glView.setOnTouchListener(this);
		// Continuous mode calls onDrawFrame every frame; message 11 in handleMessage switches to
		// on-demand rendering.
		glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		
		LinearLayout adSlot = (LinearLayout) findViewById(R.id.ad_slot);
		adSlot.addView(glView);
		
		int levelIdx = Prefs.getInt(LKFActivity.this,
                "UPGRADE_LEVEL", 1);
        int gunIdx = Prefs.getInt(LKFActivity.this,
                "UPGRADE_GUN", 0);
        game.setLevelAndGun(levelIdx, gunIdx);
        // onCreate runs on the UI thread, so attach's runnable runs at once and ads are
        // initialized before the reward listener is set.
        AdsHelper.attach(this);
        AdsHelper.setListener(this);

        SuperAds.init(this);
        SuperAds.setAppId("YOUR_SUPERADS_APP_ID");

		BillingManager.setup(this);
		BillingManager.setCallback(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		BillingManager.dispose();
		if (game != null) {
			GameSession.forgetSound();
		}
		AudioManager.releaseAll();
	}
	public void onDrawFrame(GL10 gl) {
		// The screen is fetched before pausePlay and drawFlagSegments run, so this frame draws the
		// screen that was current on entry.
		GameScreen<GameSession> screen = adapter.getCurrentState();
		long currentTime = System.currentTimeMillis();
		game.addCoins(currentTime);
        adapter.pausePlay();
		game.flushTextures(gl);
		
		long millis = 0;
		// When drawFlagSegments returns true, the frame's start is timed so that markFrameEnd can
		// measure an unpaused draw.
		boolean def = adapter.drawFlagSegments(gl, game.getTextures());
		if (def) {
			millis = System.currentTimeMillis();
			game.markFrameStart();
		}
		
		if (screen != null) {
            long time = System.currentTimeMillis();
            frameTime = time - lastFrameTime;
            // Paces frames to about 25 ms with at least 2 ms of sleep: a 10 ms frame sleeps 15 ms,
            // a 30 ms frame sleeps 2. lastFrameTime is taken after the sleep, so the next
            // frameTime counts only work.
            long sleepTime = Math.max(2, 25 - frameTime);
            try {
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            lastFrameTime = System.currentTimeMillis();

			gl.glClearDepthf(1.0f);
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();
			// A paused screen is still drawn but not advanced or updated, and its frame is not
			// timed.
			if (screen.isPaused()) {
				screen.draw(gl);
			} else {
				screen.advance(game.computeDelta(currentTime));
				screen.update(game);
				screen.draw(gl);
				if (def) {
					game.markFrameEnd(millis);
				}
			}
		}
	}
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// The search and menu keys are consumed so they never reach default handling.
		if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		// The back key reaches default handling only when handleBack returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK && adapter.handleBack()) {
			return true;
		}
		return super.onKeyDown(keyCode, keyEvent);
	}
	protected void onPause() {
		super.onPause();
		
	}
	protected void onResume() {
		super.onResume();
		
	}
	protected void onStart() {
		super.onStart();
		
		// Each start creates and acquires a new lock that keeps the screen on, possibly dimmed;
		// onStop releases it.
		wakeLock = ((PowerManager) this.getSystemService(Context.POWER_SERVICE)).newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                "FishDiary");
		wakeLock.acquire();
		
		// The game clock restarts from now, so the time away is not one frame's step.
		game.resume();
		GameSession.resumeAll();
		
		long now = System.currentTimeMillis();
        Wallet wallet = game.getCoinWallet();
		// On first launch nothing is refilled; only the tick time is recorded and the flag
		// cleared.
		if (Prefs.getBoolean(LKFActivity.this, "FIRST_INSTALLED", true)) {
            wallet.setLastTickTime(now);
            Prefs.putBoolean(LKFActivity.this, "FIRST_INSTALLED", false);
        } else {
            // Refill for the time spent away, capped at the maximum.
            int coinLimit = wallet.getCoinLimit();
            // Pending coins count toward the cap, so a refill never pushes past coinLimit.
            int coins = wallet.getCoins() + wallet.getPendingCoins();
            if (coins < coinLimit) {
                int dif = coinLimit - coins;
                long lastTick = wallet.getLastTickTime();
                // A negative last tick skips the refill. A clock set backwards gives timeDif of 0
                // or less and adds nothing.
                if (lastTick > -1) {
                    long timeDif = now - lastTick;
                    if (timeDif > 0) {
                        if (timeDif > this.maxIdleMillis) {
                            wallet.addPendingCoins(dif);
                        } else {
                            // Refill is proportional to time away. With coinLimit 100, three hours
                            // adds floor(10.8e6 / 43.2e6 * 100) = 25, capped at the missing
                            // amount.
                            int add = (int) Math.floor(((double) timeDif) / this.maxIdleMillis * (double) coinLimit);
                            // add is clamped to the shortfall. With coinLimit 100, any absence
                            // under 432,000 ms floors to 0 and adds nothing.
                            if (add > dif) {
                                wallet.addPendingCoins(dif);
                            } else if(add > 0) {
                                wallet.addPendingCoins(add);
                            }
                        }
                    }
                }
            }
            // Reset on every later start, even with a full wallet, so time spent full is never
            // credited afterwards.
            wallet.setLastTickTime(now);
        }
		// The id is generated only once; later starts keep the stored value.
		try {
            String str = Prefs.getString(this, "IMEI");
            if (str == null || str.length() == 0) {
                Prefs.putString(this, "IMEI", generateDeviceId(this));
            }
        } catch (Exception ex) {
            
        }
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			glView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			glView.setSystemUiVisibility(0x00001706);
		}
		
	}
	protected void onStop() {
		super.onStop();
		
		GameSession.pauseAll();
		if (wakeLock != null)
			wakeLock.release();
		
	}
	/**
	 * Runs on the GL thread and keeps the larger side as width, as onCreate does. The view size is
	 * read after computeScale. The projection is orthographic and centred on the origin: viewWidth
	 * 800 and viewHeight 480 give x from -400 to 400 and y from -240 to 240, with depth -10 to 10.
	 */
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		glState.gl = gl;
		int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        SaveVersions.metrics.widthPixels = longSide;
        SaveVersions.metrics.heightPixels = shortSide;
        SaveVersions.setScreenSize(longSide, shortSide);
        adapter.onResize();
        game.computeScale();
        glState.gl = gl;
        glState.gl.glViewport(0, 0, longSide, shortSide);
 
        float halfWidth = GameSurface.viewWidth / 2.0F;
        float halfHeight = GameSurface.viewHeight / 2.0F;
        glState.gl.glMatrixMode(GL10.GL_PROJECTION);
        glState.gl.glLoadIdentity();
        glState.gl.glOrthof(-halfWidth, halfWidth, -halfHeight, halfHeight, -10.0F, 10.0F);
	
	}
	/**
	 * Sets GL state for each new context. Blending is premultiplied alpha, so the result is the
	 * source plus the destination times (1 - source alpha). Depth testing is off.
	 * Texture-coordinate and vertex arrays stay enabled for later draws.
	 */
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glState.gl = gl;
		glState.gl.glClearDepthf(1.0f);
		glState.gl.glDisable(GL10.GL_DEPTH_TEST);
		glState.gl.glEnable(GL10.GL_BLEND);
		glState.gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		glState.gl.glDepthFunc(GL10.GL_LEQUAL);
		glState.gl.glShadeModel(GL10.GL_SMOOTH);
		glState.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		glState.gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		glState.gl.glEnable(3155);
		glState.gl.glHint(GL10.GL_POLYGON_SMOOTH_HINT, GL10.GL_NICEST);
		glState.gl.glEnable(GL10.GL_TEXTURE_2D);
		glState.gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		glState.gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		adapter.draw(gl);
	}
	/**
	 * Maps touch pixels to the centred GL space: x grows right from the middle and y is flipped to
	 * grow upward. With touchScale 1 and viewWidth 800, pixel x 600 becomes 200. Returning true
	 * keeps the rest of each gesture coming here.
	 */
	public boolean onTouch(View view, MotionEvent event) {
		float x = event.getX() * SaveVersions.touchScale
                - (GameSurface.viewWidth * 0.5f);
        float y = (GameSurface.viewHeight * 0.5f) - event.getY() * SaveVersions.touchScale;
        adapter.onTouch(x, y, event);
		return true;
	}
	public void onWindowFocusChanged(boolean hasFocus) {
		game.setTrackingEnabled(hasFocus);
        adapter.setActive(hasFocus);
		
	}

	/**
	 * Dispatches on what: 16 and 18 re-dock the GL wrapper, 11 switches to on-demand rendering, 12
	 * starts the rewarded-ad flow, and 13 shows an offerwall toast. Other codes are ignored, and
	 * the result is false in every case.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 16:
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)glWrap.getLayoutParams();
			// A value of TRUE sets a rule and 0 clears it, so 16 docks glWrap to the bottom and 18
			// docks it to the top.
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
			glWrap.setGravity(Gravity.RIGHT);
			glWrap.requestLayout();
			break;
		case 18:
			RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)glWrap.getLayoutParams();
			layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
			glWrap.setGravity(Gravity.CENTER);
			glWrap.requestLayout();
			break;
		case 11:
			glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
			break;
		case 12:
			AdsHelper.showRewardedAd();
			break;
		case 13:
			// arg1 is the coin count: 1 reads "1 coin", 5 reads "5 coins".
			Toast
					.makeText(
                            this.getApplicationContext(),
                            "Congratulations! You earned "
                                    + msg.arg1
                                    + " coin"
                                    + (msg.arg1 > 1 ? "s"
                                    : "")
                                    + " from offerwall.",
                            Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		
		return false;
	}
	/**
	 * Credits the product recorded by the last selectProduct call. Codes 1 to 3 give 2000, 8000 or
	 * 20000 coins; codes 4 to 6 give 100, 400 or 2500 shells; any other code gives nothing.
	 * requestCode is static, so it must still hold the code of the purchase being verified.
	 */
	@Override
	public void onPurchaseVerified() {
		
		if (BillingManager.requestCode == 1) {
			addCoins(2000);
		}
		if (BillingManager.requestCode == 2) {
			addCoins(8000);
		}
		if (BillingManager.requestCode == 3) {
			addCoins(20000);
		}
		if (BillingManager.requestCode == 4) {
			addShells(100);
		}
		if (BillingManager.requestCode == 5) {
			addShells(400);
		}
		if (BillingManager.requestCode == 6) {
			addShells(2500);
		}
	}
	/**
	 * The 100 coins must match the amount the ad dialogs promise.
	 */
	@Override
	public void grantAdReward() {
		game.getCoinWallet().addCoins(100);
		game.saveCoins();
	}
	/**
	 * Maps a store item id to a billing product and records its code for onPurchaseVerified. An
	 * unknown id starts no purchase and leaves the previous code in place, and id must not be
	 * null.
	 */
	public static void selectProduct(String id) {
		
		if (id.equals("fishing_7")) {
			BillingManager.purchase("coins_1");
			BillingManager.requestCode = 1;
		}
		if (id.equals("fishing_8")) {
			BillingManager.purchase("coins_2");
			BillingManager.requestCode = 2;
		}
		if (id.equals("fishing_9")) {
			BillingManager.purchase("coins_3");
			BillingManager.requestCode = 3;
		}
		if (id.equals("fishing_10")) {
			BillingManager.purchase("shells_1");
			BillingManager.requestCode = 4;
		}
		if (id.equals("fishing_11")) {
			BillingManager.purchase("shells_2");
			BillingManager.requestCode = 5;
		}
		if (id.equals("fishing_12")) {
			BillingManager.purchase("shells_3");
			BillingManager.requestCode = 6;
		}
	}

}
