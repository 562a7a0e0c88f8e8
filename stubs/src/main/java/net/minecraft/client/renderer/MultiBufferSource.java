// Stand-in for Minecraft 1.20.1's MultiBufferSource.
package net.minecraft.client.renderer;

import java.util.*;

public class MultiBufferSource {
  public final List<float[]> fluidBoxes = new ArrayList<>();
  public final List<float[]> itemScales = new ArrayList<>();
}
