package com.mitevik.game;

/**
 * Runs the callback's prepareBitmap on a worker thread, once per request, so bitmaps are decoded
 * off the GL thread. reset starts a worker and asks for the first bitmap, requestNext asks for the
 * next one, cancel lets the worker end once its current call returns.
 */
public class AsyncLoader {

	public interface Callback {
		void prepareBitmap();
	}

	private final Callback callback;
	/** The worker that serves requests; null when cancelled. */
	private Thread worker;
	private boolean requested;

	public AsyncLoader(Callback callback) {
		this.callback = callback;
	}

	public final synchronized void reset() {
		requested = true;
		if (worker == null) {
			worker = new Worker();
			worker.start();
		}
		notifyAll();
	}

	public final synchronized void requestNext() {
		requested = true;
		notifyAll();
	}

	public final synchronized void cancel() {
		worker = null;
		requested = false;
		notifyAll();
	}

	private final class Worker extends Thread {
		Worker() {
			super("AsyncLoader");
			setDaemon(true);
		}

		@Override
		public void run() {
			while (true) {
				synchronized (AsyncLoader.this) {
					while (worker == this && !requested) {
						try {
							AsyncLoader.this.wait();
						} catch (InterruptedException e) {
							return;
						}
					}
					if (worker != this) {
						return;
					}
					requested = false;
				}
				callback.prepareBitmap();
			}
		}
	}
}
