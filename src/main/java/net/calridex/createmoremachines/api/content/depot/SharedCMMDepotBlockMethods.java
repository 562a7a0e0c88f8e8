package net.calridex.createmoremachines.api.content.depot;

import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class SharedCMMDepotBlockMethods {
    /**
     * Puts onto the depot every stack of the player's inventory that stacks with what the depot
     * holds (with an empty depot, with the main-hand item), as far as the depot takes them.
     */
    public static void depositAll(CMMDepotBehaviour behaviour, Player player) {
        ItemStack held = behaviour.getHeldItemStack();
        ItemStack type = (held.m_41619_() ? player.getMainHandItem() : held).m_41777_();
        if (type.m_41619_()) return;
        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack stack = inv.getItem(i);
            if (!ItemHandlerHelper.canItemStacksStack(stack, type)) continue;
            inv.setItem(i, behaviour.insert(new TransportedItemStack(stack), false));
        }
    }
}
