/*
 * Stand-in for the device's OpenGL ES 1.0 context (javax.microedition.khronos.opengles.GL10).
 * There is no GPU here: glGenTextures hands out distinct texture names, glReadPixels fills the
 * buffer it is given with opaque grey pixels, and every other call does nothing.
 */
package com.brarozo.fishing;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

final class GlStandIn {

	private static final int GREY = 0xFF808080;

	private static int nextTextureName = 1;

	private GlStandIn() {
	}

	static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "glGenTextures":
						int count = (Integer) args[0];
						if (args[1] instanceof int[]) {
							int[] names = (int[]) args[1];
							for (int i = 0; i < count; i++) {
								names[(Integer) args[2] + i] = nextTextureName++;
							}
						} else {
							IntBuffer names = (IntBuffer) args[1];
							for (int i = 0; i < count; i++) {
								names.put(names.position() + i, nextTextureName++);
							}
						}
						return null;
					case "glReadPixels":
						IntBuffer pixels = args[6] instanceof IntBuffer ? ((IntBuffer) args[6]).duplicate()
								: ((ByteBuffer) args[6]).duplicate().asIntBuffer();
						while (pixels.hasRemaining()) {
							pixels.put(GREY);
						}
						return null;
					case "glGetError":
						return GL10.GL_NO_ERROR;
					case "toString":
						return "GL10 stand-in";
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					default:
						return null;
					}
				});
	}
}
