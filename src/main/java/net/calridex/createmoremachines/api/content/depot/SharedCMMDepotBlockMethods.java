/*
 * Player interactions with a tiered depot: one swaps the hand's stack with the depot's stack, the
 * other pours every matching inventory stack into the depot.
 */
package net.calridex.createmoremachines.api.content.depot;

import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemHandlerHelper;

public class SharedCMMDepotBlockMethods {
    public static InteractionResult onUse(Level level, BlockPos pos, Player player, InteractionHand hand) {
        // The client reports success without changing anything; only the server performs the swap.
        if (level.isClientSide()) return InteractionResult.SUCCESS;
        CMMDepotBehaviour behaviour = BlockEntityBehaviour.get(level, pos, CMMDepotBehaviour.TYPE);
        if (behaviour == null) return InteractionResult.PASS;
        ItemStack held = behaviour.getHeldItemStack();
        // The depot is emptied before the insert, so the whole hand stack, up to the tier cap, can
        // go in. held was captured first and is given back below.
        behaviour.removeHeldItem();
        // The hand keeps whatever the depot refused.
        player.setItemInHand(hand, behaviour.insert(new TransportedItemStack(player.getItemInHand(hand)), false));
        // Whatever the inventory cannot take is dropped at the player.
        if (!player.getInventory().add(held)) player.drop(held, false);
        behaviour.blockEntity.notifyUpdate();
        return InteractionResult.SUCCESS;
    }

    public static void depositAll(CMMDepotBehaviour behaviour, Player player) {
        ItemStack held = behaviour.getHeldItemStack();
        // The match type is the depot's stack, or the main-hand item when the depot is empty. A
        // copy is used because the slots it came from are rewritten in the loop.
        ItemStack type = (held.m_41619_() ? player.getMainHandItem() : held).m_41777_();
        if (type.m_41619_()) return;
        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack stack = inv.getItem(i);
            // ItemHandlerHelper.canItemStacksStack rejects empty stacks, so empty slots and
            // non-stackable stacks are skipped.
            if (!ItemHandlerHelper.canItemStacksStack(stack, type)) continue;
            inv.setItem(i, behaviour.insert(new TransportedItemStack(stack), false));
        }
    }
}
