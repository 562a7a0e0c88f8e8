/*
 * Draws the basin's contents: fluids from the input and output tanks sit side by side in one pool,
 * and items are drawn smaller. renderFluids first sums the units of every segment. It then sets
 * one shared surface height from the block entity's total against a fixed 2000-unit capacity with
 * a quadratic ease-out. Segments are laid along X in widths proportional to their share. It
 * returns that surface height, or 0 when under one unit is stored.
 */
package net.calridex.createmoremachines.api.content.basin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.content.processing.basin.BasinBlockEntity;
import com.simibubi.create.content.processing.basin.BasinRenderer;
import com.simibubi.create.foundation.blockEntity.behaviour.fluid.SmartFluidTankBehaviour;

import net.createmod.catnip.platform.ForgeCatnipServices;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class CMMBasinRenderer extends BasinRenderer {

    public CMMBasinRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected float renderFluids(BasinBlockEntity blockEntity, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        SmartFluidTankBehaviour inputTank  = blockEntity.getBehaviour(SmartFluidTankBehaviour.INPUT);
        SmartFluidTankBehaviour outputTank = blockEntity.getBehaviour(SmartFluidTankBehaviour.OUTPUT);
        SmartFluidTankBehaviour[] tanks = new SmartFluidTankBehaviour[] {inputTank, outputTank};

        float totalStored = 0f;
        for (SmartFluidTankBehaviour tank : tanks) {
            if (tank == null) continue;
            for (SmartFluidTankBehaviour.TankSegment segment : tank.getTanks()) {
                totalStored += segment.getTotalUnits(partialTicks);
            }
        }
        // Stopping below one unit also keeps the later share division away from a near-zero total.
        if (totalStored < 1f) return 0f;

        final float baseOffset = 0.125f;
        final float width      = 0.75f;

        final float maxX = baseOffset + width; // 0.875
        final float maxZ = baseOffset + width; // 0.875
        final float minZ = baseOffset;         // 0.125
        float minX = baseOffset;               // 0.125
        final float minY = baseOffset;         // 0.125

        // Compute current fill height with ease-out
        float capacity = 2000f;
        float fill = Mth.m_14036_(blockEntity.getTotalFluidUnits(partialTicks) / capacity, 0f, 1f);
        // Example: 500 units gives 0.25, then 1 - 0.75² = 0.4375, so maxY = 0.125 + 0.75 × 0.4375
        // = 0.453125.
        fill = 1 - (1 - fill) * (1 - fill); // 二次 ease-out
        final float maxY = minY + width * fill; // 0.125..0.875

        // Draw each fluid, stacking along X
        for (SmartFluidTankBehaviour tank : tanks) {
            if (tank == null) continue;
            for (SmartFluidTankBehaviour.TankSegment segment : tank.getTanks()) {
                FluidStack fluidStack = segment.getRenderedFluid();
                if (fluidStack.isEmpty()) continue;

                float segUnits = segment.getTotalUnits(partialTicks);
                // A skipped segment still counts in totalStored, so the drawn row can stop short
                // of maxX.
                if (segUnits < 1f) continue;

                // segment width
                float widthFactor = Mth.m_14036_(segUnits / totalStored, 0f, 1f);
                float maxXSeg = Math.min(minX + widthFactor * width, maxX);

                ForgeCatnipServices.FLUID_RENDERER.renderFluidBox(fluidStack, minX, minY, minZ, maxXSeg, maxY, maxZ, buffer, ms, light, false, true);

                minX = maxXSeg;
            }
        }

        return maxY;
    }

    @Override
    protected void renderItem(PoseStack ms, MultiBufferSource buffer, int light, int overlay, ItemStack stack) {
        ms.m_85836_();
        // Items are drawn at three quarters of the base renderer's size.
        ms.m_85841_(0.75f, 0.75f, 0.75f);
        super.renderItem(ms, buffer, light, overlay, stack);
        ms.m_85849_();
    }
}
