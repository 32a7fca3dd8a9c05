/*
 * Empty abstract base for narrow-phase collision tests; GjkDetector extends it.
 */
package com.brarozo.vyjqhrbc.game2d.collision.narrowphase;

public abstract class CollisionAlgorithm
{
}
