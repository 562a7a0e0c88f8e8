// Stand-in for Catnip's ForgeCatnipServices.
package net.createmod.catnip.platform;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraftforge.fluids.FluidStack;

public class ForgeCatnipServices {
  public static final FluidRenderer FLUID_RENDERER = new FluidRenderer();

  public static class FluidRenderer {
    public void renderFluidBox(FluidStack fluid, float xMin, float yMin, float zMin, float xMax, float yMax, float zMax,
                 MultiBufferSource buffer, PoseStack ms, int light, boolean renderBottom, boolean invertGasses) {
      // Only records the bounds; Catnip draws the fluid itself.
      buffer.fluidBoxes.add(new float[]{xMin, yMin, zMin, xMax, yMax, zMax});
    }
  }
}
