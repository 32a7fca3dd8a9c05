/*
 * Diary screen that shows one DiaryRecord at a time under a date label, steps between records with
 * arrow buttons, and saves a screenshot of the page. onPressed only sets pendingAction or
 * screenshotRequested. update turns pendingAction into a database load and displays the result,
 * and draw carries out the capture partway through the frame, where it has the GL handle. restart
 * shows today's record, and layoutItems places every widget at fixed points of the scaled
 * background.
 */
package com.mitevik.adapter;

import android.graphics.Bitmap;
import android.os.Environment;

import com.brarozo.fishing.GameSession;
import com.mitevik.diary.DiaryDatabase;
import com.mitevik.diary.DiaryManager;
import com.mitevik.diary.DiaryRecord;
import com.mitevik.diary.DiaryView;
import com.mitevik.fishing.game.SaveVersions;
import com.brarozo.fishing.game.drawable.DrawableUtils;
import com.app.game.drawable.frame.TextureQuad;
import com.app.fishing.game.font.frame.ScaledTextFrame;
import com.brarozo.fishing.game.ui.ImageButton;
import com.brarozo.fishing.game.ui.Widget;
import com.brarozo.fishing.game.utils.PixelBuffer;
import com.brarozo.fishing.game.utils.ImageSaver;
import com.app.fishing.game.widget.ButtonGroup.Listener;

import java.io.File;
import java.io.IOException;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class DiaryShareAdapter extends SceneAdapter implements Listener {
	private TextureQuad background;
	private ImageButton prevButton;
	private ImageButton nextButton;
	private ImageButton backButton;
	private ScaledTextFrame label;
	private TextureQuad decoration;
	private ImageButton shareButton;
	private DiaryView diaryView;
	private DiaryManager diaryManager;
	private DiaryDatabase diaryDatabase;
	/**
	 * Navigation request: 2 loads today, -1 the previous record, 1 the next, 0 none. It is cleared
	 * only when a load returns a non-null record, so a null result makes update try the same load
	 * again on every later call.
	 */
	private int pendingAction;

 	/**
 	 * screenshotRequested is raised in onPressed and consumed by the next draw; volatile makes
 	 * each write visible to any thread that reads the flag.
 	 */
 	private volatile boolean capturing,screenshotRequested;

	public DiaryShareAdapter(GameSession session) {
		super(session, 10);

		// The session's object supplies the records, and the locally built DiaryManager turns each
		// record into a DiaryView.
		this.diaryDatabase = session.getDiaryManager();
		this.diaryManager = new DiaryManager(session);

		this.background = session.getFrame(156);
		this.prevButton = new ImageButton(session.getTexture(151), session.getTexture(152), 2);
		this.prevButton.setMargins(15.0F);

		this.nextButton = new ImageButton(session.getTexture(151), session.getTexture(152), 3);
		// Mirrored on x so the same arrow textures used by prevButton point the other way.
		this.nextButton.setScale(-1.0F, 1.0F);
		this.nextButton.setMargins(15.0F);

		this.backButton = new ImageButton(session.getTexture(186), session.getTexture(187), 0);
		this.backButton.centerPivot();
		this.backButton.setMargins(15.0F);
		this.label = this.session.createEmptyLabel(0);
		this.label.setPivot(0.5F, 0.5F);
		this.decoration = session.getFrame(155);
		this.decoration.centerPivot();

		this.shareButton = new ImageButton(session.getTexture(153), session.getTexture(154), 4);
		this.shareButton.centerPivot();
		this.shareButton.setMargins(12.0F);

		// The last ImageButton constructor argument (2, 3, 0, 4) is the index that onPressed
		// switches on.
		initWidgets(new ImageButton[] { this.prevButton, this.nextButton, this.backButton, this.shareButton });
		GameSession.initStatics();
		GameSession.loadStatics();
		layoutItems();
	}

	/**
	 * Reads the whole display from the current GL framebuffer and writes it to fileName under
	 * external storage. Rows are flipped first because glReadPixels fills from the bottom row up
	 * while Bitmap rows run top-down. Returns the absolute path, or null when ImageSaver throws
	 * IOException, which is only printed.
	 */
	private static String saveScreenshot(GL10 gl, String fileName) {
		int width = SaveVersions.displayMetrics.widthPixels;
		int height = SaveVersions.displayMetrics.heightPixels;

		PixelBuffer bitmap = new PixelBuffer(width, height);

		gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, IntBuffer.wrap(bitmap.pixels));

		String path = null;

		try {
			File file = new File(Environment.getExternalStorageDirectory(), fileName);
			bitmap.flipVertically();
			Bitmap image = android.graphics.Bitmap.createBitmap(bitmap.pixels, bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888);
			ImageSaver.save(image, file);
			path = file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return path;
	}

	private void showRecord(DiaryRecord record) {
		// Month and day are appended as plain numbers, with no zero padding.
		String text = new StringBuilder(String.valueOf(record.year)).append("/")
				.append(record.month).append("/").append(record.day).toString();

		this.label.setText(text);
		this.diaryView = this.diaryManager.updateView(record);
		// Anchors the new view at point (147.5, 357) of the background, so each record lands in
		// the same place.
		DrawableUtils.alignDrawableBox(this.diaryView, 0.0F, 1.0F, this.background, 147.5F, 357.0F);
	}

	@Override
	public final void onPressed(Widget button) {
		// The click track plays for every press before the index is dispatched.
		this.session.onTrackStart(1);
		switch (button.getIndex()) {
		case 0:
			this.session.getBonusAdapter().enterMenu();
			break;
		case 1:
			this.pendingAction = 2;
			break;
		case 2:
			this.pendingAction = -1;
			break;
		case 3:
			this.pendingAction = 1;
			break;
		case 4:
			// Only flags the capture; draw performs it on the next frame.
			this.screenshotRequested = true;
			com.sizgames.superads.a.c();
			break;
		}
	}

	@Override
	public final void update(GameSession session) {
		DiaryRecord record = null;

		switch (this.pendingAction) {
		case 2:
			record = this.diaryDatabase.loadToday();
			break;
		case -1:
			record = this.diaryDatabase.loadPrevious();
			break;
		case 1:
			record = this.diaryDatabase.loadNext();
			break;
		}

		if (record != null) {
			this.pendingAction = 0;
			showRecord(record);
		}
	}

	public final void layoutItems() {
		GameSession.fitToScreen(this.background);
		this.session.placeMiddle(this.background);

		float scaleX = this.background.getScaleX();
		// The diary layout is rebuilt only when the background had to shrink: with scaleX 0.8 the
		// value passed is 230 × 0.8 = 184. At scale 1 or above, the existing layout stays.
		if (scaleX < 1.0F) {
			this.diaryManager.resetLayout(230.0F * scaleX);
		}

		DrawableUtils.alignDrawableBox(this.prevButton, 0.0F, 0.0F, this.background, 20.5F, 410.0F);

		// The label sits 60 right of this point on prevButton, and nextButton is aligned 120 right
		// of it.
		float absoluteX = this.prevButton.getAbsoluteX(1.0F);
		float absoluteY = this.prevButton.getAbsoluteY(0.5F);
		this.label.setPosition(absoluteX + 60.0F, absoluteY);

		DrawableUtils.alignPoint(this.nextButton, 1.0F, 0.5F, absoluteX + 120.0F, absoluteY);
		DrawableUtils.alignDrawableBox(this.backButton, 0.5F, 0.5F, this.background, 765.0F, 451.0F);
		DrawableUtils.alignDrawableBox(this.shareButton, 0.5F, 0.5F, this.background, 400.0F, 59.5F);
		DrawableUtils.alignDrawableBox(this.decoration, 0.5F, 0.5F, this.background, 704.0F, 202.0F);
	}

	@Override
	public final void draw(GL10 gl) {
		this.background.draw(gl);
		this.prevButton.draw(gl);
		this.label.draw(gl);
		this.nextButton.draw(gl);
		this.backButton.draw(gl);

		if (this.diaryView != null) {
			this.diaryView.draw(gl);
		}

		this.decoration.draw(gl);

		// The capture runs after the page is drawn but before shareButton, so shareButton is left
		// out of the saved image.
		if (this.screenshotRequested) {
			// Everything above is already in the framebuffer at this point, so the saved image
			// holds the full page.
			this.capturing = true;
			saveScreenshot(gl, "/examplestudio/share_diary.png");
			this.capturing = false;
			this.screenshotRequested = false;
		}

		this.shareButton.draw(gl);
	}

	@Override
	public final void restart() {
		// Resets the session and then shows today's record directly, without waiting for update.
		this.session.reset();
		DiaryRecord record = this.diaryDatabase.loadToday();
		showRecord(record);
	}

	@Override
	public final void onPause() {
	}

}
