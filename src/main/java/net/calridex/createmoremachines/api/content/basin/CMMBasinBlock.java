/*
 * Basin block that carries its tier and uses the single shared basin block entity type. Its static
 * helper moves matching stacks from a player's inventory into a basin's input slots.
 */
package net.calridex.createmoremachines.api.content.basin;

import com.simibubi.create.content.processing.basin.BasinBlockEntity;
import com.simibubi.create.foundation.block.IBE;

import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.calridex.createmoremachines.CreateMoreMachines;
import net.calridex.createmoremachines.api.registry.CMMTier;

public class CMMBasinBlock extends Block implements IBE<CMMBasinBlockEntity> {
    /**
     * Fixed by the registry factory; the basin block entity reads it through its block state to
     * size its storage.
     */
    private final CMMTier tier;

    public CMMBasinBlock(Properties properties, CMMTier tier) {
        super(properties);
        this.tier = tier;
    }

    public CMMTier getTier() {
        return tier;
    }

    @Override
    public BlockEntityType<? extends CMMBasinBlockEntity> getBlockEntityType() {
        return CreateMoreMachines.BASIN.get();
    }

    /**
     * Walks every player inventory slot. Each stack equal in item and tags to some entry of types
     * is offered to the input slots in order, and the remainder is written back. Nothing happens
     * when the basin exposes no item handler or when types is empty.
     */
    public static void depositMatchingTypes(BasinBlockEntity basin, Player player, List<ItemStack> types) {
        IItemHandler handler = basin.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null);
        if (handler == null || types.isEmpty()) return;
        Inventory inv = player.getInventory();
        // The capability lists the output slots first.
        int firstInput = basin.getOutputInventory().getSlots();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack stack = inv.getItem(i);
            if (stack.m_41619_() || types.stream().noneMatch(type -> ItemStack.isSameItemSameTags(type, stack))) continue;
            ItemStack rest = stack;
            // Stops early once the stack is used up. Each insertItem call commits, because
            // simulate is false.
            for (int slot = firstInput; slot < handler.getSlots() && !rest.m_41619_(); slot++) {
                rest = handler.insertItem(slot, rest, false);
            }
            inv.setItem(i, rest);
        }
        // Runs once after the whole loop, even when nothing moved.
        basin.notifyUpdate();
    }
}
