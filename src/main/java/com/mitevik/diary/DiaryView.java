/*
 * Builds the 13 counter cells of the diary, lays them out in columns and shows a record by writing
 * counts[i] into cell i's number sprite.
 */
package com.mitevik.diary;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.container.DrawableGroup;
import com.app.game.drawable.frame.TextureQuad;

import javax.microedition.khronos.opengles.GL10;

public final class DiaryView extends DrawableGroup {
	private DiaryEntry[] cells;

	private float startY;
	private float offsetX;

	private DiaryStamp cellFrame;
	private DiaryStamp specialFrame;

	public DiaryView(GameSession context) {
		super();

		offsetX = 0;
		startY = 20;

		// One stamp instance is shared by cells 0 to 11 and the other serves only cell 12.
		cellFrame = new DiaryStamp(context.getFrame(171), 4);
		specialFrame = new DiaryStamp(context.getFrame(172), 7.2f);

		cells = new DiaryEntry[13];

		cells[0] = new DiaryEntry(context, 167, 170, cellFrame);
		cells[1] = new DiaryEntry(context, 162, 170, cellFrame);

		TextureQuad doubleTexture = context.getFrame(157);
		// Reduces this frame's growth in x by 20 before the cell aligns it.
		doubleTexture.setGrowthX(doubleTexture.getGrowthX() - 20);
		cells[2] = new DiaryEntry(context, doubleTexture, cellFrame);
		cells[3] = new DiaryEntry(context, 159, 170, cellFrame);

		cells[4] = new DiaryEntry(context, 158, 170, cellFrame);
		cells[5] = new DiaryEntry(context, 163, 170, cellFrame);
		cells[6] = new DiaryEntry(context, 160, 170, cellFrame);
		cells[7] = new DiaryEntry(context, 168, 170, cellFrame);
		cells[8] = new DiaryEntry(context, 166, 170, cellFrame);
		cells[9] = new DiaryEntry(context, 161, 170, cellFrame);
		cells[10] = new DiaryEntry(context, 164, 170, cellFrame);
		cells[11] = new DiaryEntry(context, 165, 170, cellFrame);
		cells[12] = new DiaryEntry(context, 173, 169, specialFrame);

		layoutCells(230);
	}

	// Lays the cells out in up to 3 columns of 5, top to bottom
	private void layoutCells(float columnSpacing) {
		int j = 0, i = 0;

		float x = offsetX;
		float y = 0;

		for (i = 0; i < 3; ++i) {
			y = startY;

			for (j = 0; j < 5; ++j) {
				DiaryEntry cell = cells[j + i * 5];
				y -= 30 + cell.getGrowthY();

				cell.setPosition(x, y);
				if (j + i * 5 + 1 == 13) {
					break;
				}
			}

			// Columns advance by columnSpacing; the constructor passes 230.
			x += columnSpacing;
		}
	}

	public final void resetLayout(float columnSpacing) {
		offsetX = 0;
		startY = 20;

		layoutCells(columnSpacing);
	}

	public final void applyRecord(DiaryRecord record) {
		for (int i = 0; i < 13; ++i) {
			DiaryEntry cell = cells[i];

			int value = record.counts[i];

			cell.animation.setIntValue(value);
		}
	}

	@Override
	protected final void drawChildren(GL10 gl) {
		for (int i = 0; i < 13; ++i) {
			cells[i].draw(gl);
		}
	}
}
