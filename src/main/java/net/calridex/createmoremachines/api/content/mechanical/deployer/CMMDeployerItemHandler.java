/*
 * Item handler for a deployer whose held slot can grow past one stack. getMax scales 64 by the
 * block entity's tier multiple, and both getSlotLimit and insertItem use it, so the cap follows
 * the tier. insertItem reads the parent deployer's private overflowItems list by reflection and
 * turns away any slot index below its size. Otherwise it merges the incoming stack into getHeld
 * and writes the result back through set.
 */
package net.calridex.createmoremachines.api.content.mechanical.deployer;

import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;
import com.simibubi.create.content.kinetics.deployer.DeployerItemHandler;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;
import net.calridex.createmoremachines.api.registry.CMMTier;
import net.calridex.createmoremachines.utils.ReflectionUtil;

public class CMMDeployerItemHandler extends DeployerItemHandler {

    private final CMMDeployerBlockEntity be;

    public CMMDeployerItemHandler(CMMDeployerBlockEntity be) {
        super(be);
        this.be = be;
    }

    public int getMax(){
        CMMTier tier = be.getTier();
        // A null tier or a multiple below 1 falls back to 1, so the limit is never under 64; a
        // multiple of 4 gives 256.
        int multiple = tier == null ? 1 : Math.max(1, tier.getDeployerProcessingMultiple());
        return multiple * 64;
    }

    @Override
    public int getSlotLimit(int slot) {
        return getMax();
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        // overflowItems is private in DeployerBlockEntity, so it is read by reflection; a null
        // result skips this check entirely.
        List<ItemStack> overflow = ReflectionUtil.getPrivateField("overflowItems", List.class, be, DeployerBlockEntity.class);
        if (overflow != null && slot < overflow.size())
            return stack;
        if (!isItemValid(slot, stack))
            return stack;
        ItemStack held = getHeld();
        int max = getMax();

        // When held passes m_41619_, a copy of the incoming stack becomes the held item, trimmed
        // to max, and the excess goes back as the remainder.
        if (held.m_41619_()) {
            ItemStack toSet = stack.m_41777_();
            ItemStack remainder = ItemStack.f_41583_;
            if (toSet.m_41613_() > max) {
                remainder = stack.m_41777_();
                remainder.m_41764_(stack.m_41613_() - max);
                toSet.m_41764_(max);
            }
            if (!simulate)
                set(toSet);
            return remainder;
        }

        if (!ItemHandlerHelper.canItemStacksStack(held, stack))
            return stack;

        // This is the room left under max. For example, with max 128 and 100 held it is 28, so
        // inserting 40 adds 28 and returns 12.
        int count = max - held.m_41613_();
        if (count <= 0)
            return stack;
        int toInsert = Math.min(count, stack.m_41613_());
        ItemStack remainder = stack.m_41777_();
        remainder.m_41774_(toInsert);
        if (!simulate) {
            // held itself is left untouched; a grown copy is handed to set instead.
            ItemStack grown = held.m_41777_();
            grown.m_41769_(toInsert);
            set(grown);
        }
        return remainder;
    }
}
