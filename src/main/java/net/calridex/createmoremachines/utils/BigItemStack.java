package net.calridex.createmoremachines.utils;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * Saves a stack as vanilla does, but with its count as an int, so counts past 127 survive.
 */
public final class BigItemStack {
    private final ItemStack stack;

    private BigItemStack(ItemStack stack) {
        this.stack = stack;
    }

    public static BigItemStack of(ItemStack stack) {
        return new BigItemStack(stack);
    }

    public CompoundTag save(@Nullable HolderLookup.Provider provider, CompoundTag tag) {
        stack.save(tag);
        tag.m_128405_("Count", stack.m_41613_());
        return tag;
    }

    /** The stack saved by {@link #save}, or empty when its item is unknown. */
    public static Optional<ItemStack> parse(@Nullable HolderLookup.Provider provider, CompoundTag tag) {
        CompoundTag single = tag.copy();
        single.m_128405_("Count", 1);
        ItemStack stack = ItemStack.of(single);
        if (stack.m_41619_()) return Optional.empty();
        stack.m_41764_(tag.m_128451_("Count"));
        return Optional.of(stack);
    }
}
