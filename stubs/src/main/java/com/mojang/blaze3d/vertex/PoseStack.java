// Stand-in for Minecraft 1.20.1's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.*;

/**
 * Keeps only three scale factors per pose, not Minecraft's pose and normal matrices; last()
 * returns a copy of these factors.
 */
public class PoseStack {
  private final Deque<float[]> poses = new ArrayDeque<>();

  public PoseStack() { poses.push(new float[]{1, 1, 1}); }

  public void m_85836_() { poses.push(poses.peek().clone()); }

  public void m_85849_() { poses.pop(); }

  public void m_85841_(float x, float y, float z) {
    float[] pose = poses.peek();
    pose[0] *= x;
    pose[1] *= y;
    pose[2] *= z;
  }

  public float[] last() { return poses.peek().clone(); }
}
