/*
 * Spouting behaviour that hands block filling to another mod's CastingWithSpout singleton through
 * reflection. The constructor looks up the class, its INSTANCE field and its fillBlock method
 * once, and fillBlock invokes that method or returns 0 when the lookup failed.
 */
package net.calridex.createmoremachines.api.content.spout;

import com.simibubi.create.content.fluids.spout.SpoutBlockEntity;

import java.lang.reflect.Method;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;

public enum CMMMetallurgySpoutingBehaviour implements CMMBlockSpoutingBehaviour {

    INSTANCE;

    private static final String CASTING_WITH_SPOUT = "fr.lucreeper74.createmetallurgy.content.blocks.casting.CastingWithSpout";

    private final Object castingWithSpout;
    private final Method fillBlock;

    CMMMetallurgySpoutingBehaviour() {
        Object instance = null;
        Method method = null;
        try {
            Class<?> clazz = Class.forName(CASTING_WITH_SPOUT);
            instance = clazz.getField("INSTANCE").get(null);
            method = clazz.getMethod("fillBlock", Level.class, BlockPos.class, SpoutBlockEntity.class, FluidStack.class, boolean.class);
        } catch (ReflectiveOperationException ignored) {
        }
        this.castingWithSpout = instance;
        this.fillBlock = method;
    }

    @Override
    public int fillBlock(Level level, BlockPos pos, CMMSpoutBlockEntity spout, FluidStack availableFluid, boolean simulate) {
        if (castingWithSpout == null || fillBlock == null) return 0;
        try {
            // null is passed for the SpoutBlockEntity parameter. Any reflective failure, including
            // an exception thrown by the target, yields 0.
            return (int) fillBlock.invoke(castingWithSpout, level, pos, null, availableFluid, simulate);
        } catch (ReflectiveOperationException ignored) {
            return 0;
        }
    }
}
