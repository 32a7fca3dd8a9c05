package com.brarozo.fishing.game.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Utility functions for IO using binary files / streams.
 */
public final class BinaryIo {
	/**
	 * Reads four bytes, most significant first, which is the order writeInt uses. Example: 00 00
	 * 01 02 gives 258. At end of stream read returns -1, which the mask turns into 0xFF, so the
	 * end is not reported.
	 */
	public static int readInt(final InputStream in) throws IOException {
		return ((in.read() & 0xff) << 24) + ((in.read() & 0xff) << 16) + ((in.read() & 0xff) << 8) + (in.read() & 0xff);
	}

	/**
	 * Allocates a direct ByteBuffer of the requested size using the native ByteOrder.
	 * 
	 * @param size
	 *            Size of the native buffer in bytes.
	 * @return A new direct ByteBuffer, using the native byte order and of the requested size.
	 */
	public static ByteBuffer allocateNativeBuffer(final int size) {
		final ByteBuffer buffer = ByteBuffer.allocateDirect(size);
		buffer.order(ByteOrder.nativeOrder());
		return buffer;
	}

	/**
	 * Writes in the platform's native order, matching buffers from allocateNativeBuffer. buffer
	 * needs four bytes from offset.
	 */
	public static void writeFloat(final float value, final byte[] buffer, final int offset) {
		if (ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN) {
			writeIntBigEndian(Float.floatToIntBits(value), buffer, offset);
		} else {
			writeIntLittleEndian(Float.floatToIntBits(value), buffer, offset);
		}
	}

	public static void writeInt(final int value, final OutputStream out) throws IOException {
		// OutputStream.write keeps only the low 8 bits, so each call emits one byte, most
		// significant first.
		out.write((byte) (value >> 24));
		out.write((byte) (value >> 16));
		out.write((byte) (value >> 8));
		out.write((byte) value);
	}

	public static void writeIntBigEndian(final int value, final byte[] buffer, final int offset) {
		buffer[offset] = (byte) (value >> 24);
		buffer[offset + 1] = (byte) (value >> 16);
		buffer[offset + 2] = (byte) (value >> 8);
		buffer[offset + 3] = (byte) value;
	}

	public static void writeLong(final long value, final OutputStream out) throws IOException {
		writeInt((int) (value >>> 32), out);
		writeInt((int) value, out);
	}

	public static long readLong(final InputStream in) throws IOException {
		// The low word is masked so its sign does not spread into the high word. Example: a low
		// word read as -1 adds 0xFFFFFFFF, not -1.
		return ((long) readInt(in) << 32) + (readInt(in) & 0xFFFFFFFFL);
	}

	/**
	 * Puts the least significant byte at offset.
	 */
	public static void writeIntLittleEndian(final int value, final byte[] buffer, final int offset) {
		buffer[offset + 3] = (byte) (value >> 24);
		buffer[offset + 2] = (byte) (value >> 16);
		buffer[offset + 1] = (byte) (value >> 8);
		buffer[offset] = (byte) value;
	}
}
