package com.game.archive;

import android.content.Context;

import com.mitevik.fishing.game.SaveVersions;
import com.brarozo.fishing.game.utils.BinaryIo;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Loads and saves any Savable object to a private file via Android's file API.
 */
public final class ArchiveIo {
	/**
	 * Loads state from the archive file into {@code savable}. Calls
	 * {@link Savable#reset()} afterward regardless of whether loading succeeded.
	 */
	public static void load(Savable savable, Context ctx, String filename) {
		try (FileInputStream input = ctx.openFileInput(filename)) {
			if (input != null) {
				// Read the version header
				int version = BinaryIo.readInt(input);
				// Any other version reads nothing, and only reset below runs.
				if (version == 0) {
					savable.readLegacy(input);
				} else if (SaveVersions.isSupported(version)) {
					savable.readVersioned(input);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		savable.reset();
	}
	public static void save(Savable savable, Context ctx, String filename) {
		try (FileOutputStream output = ctx.openFileOutput(filename, Context.MODE_PRIVATE)) {
			// Start from empty archive (clear old data)
			// The header written here is always 0, so these files load through readLegacy.
			BinaryIo.writeInt(0, output);
			savable.writeTo(output);
			output.flush();
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
}
