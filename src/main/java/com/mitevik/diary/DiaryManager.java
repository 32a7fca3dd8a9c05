/*
 * Owns a single DiaryView and fills it from a record only when the record type is 0; the same view
 * object is returned either way.
 */
package com.mitevik.diary;

import com.brarozo.fishing.GameSession;


public final class DiaryManager {
	private DiaryView view;

	public DiaryManager(GameSession context) {
		view = new DiaryView(context);
	}

	public final DiaryView updateView(DiaryRecord record) {
		switch (record.type) {
		case 0:
			view.applyRecord(record);
			break;
		default:
			break;
		}

		return view;
	}

	public final void resetLayout(float columnSpacing) {
		view.resetLayout(columnSpacing);
	}
}
