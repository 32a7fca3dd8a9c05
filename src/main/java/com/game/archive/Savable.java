package com.game.archive;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An object whose state is saved to and loaded from an archive file.
 */
public interface Savable {
	/** Writes the state into the stream. */
	void writeTo(OutputStream out) throws IOException;

	/** Reads state from a stream whose version header is a supported non-zero version. */
	void readVersioned(InputStream in) throws IOException;

	/** Reads state from a stream whose version header is 0. */
	void readLegacy(InputStream in) throws IOException;

	/** Called after a load attempt, whether or not it succeeded. */
	void reset();
}
