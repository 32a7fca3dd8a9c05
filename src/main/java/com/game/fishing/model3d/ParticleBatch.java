/*
 * Keeps up to 196 textured square particles that drift in a straight line, swell and then shrink,
 * and draws them as one batch of triangles. spawn fills the next free slot. update advances every
 * live particle by the session's time scale, rebuilds the shared vertex buffer from those still
 * alive and packs the array over expired ones. draw then renders that buffer. Texture coordinates
 * are built once in the constructor, so draw relies on update having run to set the vertex count
 * and the buffer contents.
 */
package com.game.fishing.model3d;

import android.util.FloatMath;

import com.brarozo.fishing.GameSession;
import com.brarozo.fishing.game.drawable.TexturedDrawable;
import com.app.fishing.game.model.ModelHost;
import com.brarozo.fishing.game.textures.Texture;
import com.brarozo.fishing.game.textures.utils.VertexBuilder;
import com.brarozo.fishing.game.textures.utils.VertexHelper;
import com.brarozo.fishing.game.utils.BinaryIo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.opengles.GL10;

public final class ParticleBatch extends TexturedDrawable implements ModelHost<GameSession> {
	
	/**
	 * Shared scratch bytes: the constructor uses the first 48 for one quad's texture coordinates,
	 * and update fills all 72 with one quad's 18 vertex floats.
	 */
	private static final byte[] vertexBytes;
	private static final float[] quadVertices;
	/**
	 * This is 26 times half the square root of two; since a quad's corners sit one scaled radius
	 * from its centre, its side comes out as 26 times the unscaled radius.
	 */
	private static final float sizeScale;
	
	private int vertexCount;
	/**
	 * Live particles occupy slots 0 to particleCount-1, and update keeps them packed at the front.
	 */
	private int particleCount;
	private Particle[] particles;
	
	private final class Particle {
		public float age;
		public float originX;
		public float originY;
		public float speedX;
		public float speedY;
		public float angle;
		public float angularSpeed;
		public float startRadius;
		public float radiusStep;
	}
	
	public ParticleBatch(Texture texture) {
		this.vertexCount = 0;
		this.particleCount = 0;
		this.particles = new Particle[196];
		
		for (int i = 0; i < 196; ++i) {
			this.particles[i] = new Particle();
		}
		
		this.texture = texture;
		// 196 quads times 6 vertices times 2 floats times 4 bytes gives 9408; the vertex buffer
		// uses 3 floats per vertex, giving 14112.
		this.texCoords = BinaryIo.allocateNativeBuffer(9408);
		this.vertices = BinaryIo.allocateNativeBuffer(14112);
		float u0 = texture.getU(0.0F);
		float v0 = texture.getV(0.0F);
		float u1 = texture.getU(texture.width);
		float v1 = texture.getV(texture.height);
		VertexBuilder builder = VertexHelper.vertexBuilder;
		builder.reset();
		builder.setBounds(u0, v0, u1, v1);
		builder.writeTo(vertexBytes, 0);
		
		// Every particle quad uses the same texture coordinates.
		for (int i = 0; i < 196; ++i) {
			// Each copy is 48 bytes, or 12 floats, which is two coordinates for each of the quad's
			// six vertices.
			this.texCoords.put(vertexBytes, 0, 48);
		}
		
		((Buffer) this.texCoords).position(0);
	}
	
	public final void spawn(float x, float y, float dirX, float dirY, float speed, float size) {
		// When all 196 slots are live the call is dropped silently; isFull lets callers check
		// first.
		if (this.particleCount < 196) {
			Particle particle = this.particles[this.particleCount];
			// A new object is allocated when the slot is empty or its age is below 22; otherwise
			// the expired object that update moved into this slot is reused.
			if (particle == null || particle.age < 22.0F) {
				this.particles[this.particleCount] = new Particle();
				particle = this.particles[this.particleCount];
			}
			
			particle.age = 0.0F;
			particle.originX = x;
			particle.originY = y;
			// Speed is spread over the 22-unit lifetime, so with a unit-length direction the
			// particle covers speed units in total; for example, speed 44 gives 2 per unit of age.
			float velocity = speed / 22.0F;
			particle.speedX = dirX * velocity;
			particle.speedY = velocity * dirY;
			// A start angle of about a quarter of pi with no spin puts the corners at equal x and
			// y offsets, so the quad comes out axis-aligned and never rotates.
			particle.angle = 0.785F;
			particle.angularSpeed = 0.0F;
			particle.startRadius = size;
			// 13.596 is 22 minus 8.404, the length of the shrink phase, so the radius returns to
			// about 0.1 at expiry; for example, size 2.1 gives a step of about 0.147.
			particle.radiusStep = (particle.startRadius - 0.1F) / 13.596F;
			++this.particleCount;
		}
	}
	
	@Override
	public final void update(GameSession session) {
		int vertexCount = 0;
		((Buffer) this.vertices).position(0);
		// Age advances by the session's time scale on each update, so the 22-unit lifetime is
		// measured in those units rather than in calls.
		float timeStep = session.getTimeScale();
		
		for (int index = 0; index < this.particleCount; ++index) {
			Particle particle = this.particles[index];
			if (particle != null) {
				ByteBuffer bb = this.vertices;
				particle.age += timeStep;
				boolean expired;
				if (particle.age >= 22.0F) {
					expired = true;
				} else {
					float originX = particle.originX;
					float centerX = particle.speedX * particle.age + originX;
					float originY = particle.originY;
					float centerY = particle.speedY * particle.age + originY;
					float baseAngle = particle.angle;
					float angle = particle.angularSpeed * particle.age + baseAngle;
					
					// The radius grows until age 8.404, then shrinks.
					float radius;
					// Growth runs 1.618 times faster than shrinking, so with size 2.1 the radius
					// goes from about 0.1 at age 0 to 2.1 at age 8.404, and back to about 0.1 at
					// age 22.
					if (particle.age < 8.404F) {
						radius = (8.404F - particle.age) * particle.radiusStep;
						radius = particle.startRadius - 1.618F * radius;
					} else {
						radius = particle.startRadius;
						radius -= (particle.age - 8.404F) * particle.radiusStep;
					}
					
					radius *= sizeScale;
					float cosRadius = FloatMath.cos(angle) * radius;
					float sinRadius = radius * FloatMath.sin(angle);
					// The two triangles share corners 1 and 2, and the four corners sit a quarter
					// turn apart at the radius from the centre; the z values at indices 2, 5, 8,
					// 11, 14 and 17 are never written and stay 0.
					quadVertices[0] = centerX + cosRadius;
					quadVertices[1] = centerY + sinRadius;
					quadVertices[3] = centerX - sinRadius;
					quadVertices[4] = centerY + cosRadius;
					quadVertices[6] = centerX + sinRadius;
					quadVertices[7] = centerY - cosRadius;
					quadVertices[9] = quadVertices[3];
					quadVertices[10] = quadVertices[4];
					quadVertices[12] = centerX - cosRadius;
					quadVertices[13] = centerY - sinRadius;
					quadVertices[15] = quadVertices[6];
					quadVertices[16] = quadVertices[7];
					float[] values = quadVertices;
					byte[] bytes = vertexBytes;
					
					int offset = 0;
					
					int valueIndex;
					// Floats are written in the platform's byte order so that GL reads the bytes
					// back as the same native floats.
					if (ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN) {
						for (valueIndex = 0; valueIndex < 18; ++valueIndex) {
							BinaryIo.writeIntBigEndian(Float.floatToIntBits(values[valueIndex]), bytes, offset);
							offset += 4;
						}
					} else {
						for (valueIndex = 0; valueIndex < 18; ++valueIndex) {
							BinaryIo.writeIntLittleEndian(Float.floatToIntBits(values[valueIndex]), bytes, offset);
							offset += 4;
						}
					}
					
					// Only live particles are appended, so the buffer holds exactly vertexCount
					// packed vertices even after expiries.
					bb.put(vertexBytes);
					expired = false;
				}
				
				if (expired) {
					// Move the expired particle to the end so its object can be reused.
					int remaining = 196 - index - 1;
					if (remaining > 0) {
						System.arraycopy(this.particles, index + 1, this.particles, index, remaining);
						this.particles[195] = particle;
					}
					
					--this.particleCount;
					--index;
				} else {
					vertexCount += 6;
				}
			}
		}
		
		// The buffer is rewound so that draw hands GL the data from its start.
		this.vertexCount = vertexCount;
		((Buffer) this.vertices).position(0);
	}
	
	@Override
	public final void draw(GL10 gl) {
		// Nothing is drawn until an update has produced at least one live quad.
		if (this.vertexCount > 0) {
			this.texture.bind(gl);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.texCoords);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.vertices);
			gl.glDrawArrays(GL10.GL_TRIANGLES, 0, this.vertexCount);
		}
	}
	
	public final boolean isFull() {
		return this.particleCount >= 196;
	}
	
	static {
		quadVertices = new float[18];
		vertexBytes = new byte[72];
		sizeScale = 26.0F * (0.5F * FloatMath.sqrt(2.0F));
	}
}
