package net.calridex.createmoremachines.utils;

import net.minecraft.world.item.ItemStack;

public class BigItemHelper {
    public static ItemStack copyWithCount(ItemStack stack, int count) {
        ItemStack copy = stack.m_41777_();
        copy.m_41764_(count);
        return copy;
    }

    /** The number of process() calls a machine of the given processing multiple makes each tick. */
    public static int loopPerTick(int multiple) {
        return multiple;
    }
}
