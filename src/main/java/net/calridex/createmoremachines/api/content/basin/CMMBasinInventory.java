/*
 * Item inventory for the basin. Its per-slot cap is read from a supplier on every call, so a
 * change to the setting applies at once. insertItem limits each item type to Integer.MAX_VALUE in
 * total over all slots, then tops up the target slot, then spreads the rest over empty slots. When
 * the whole stack fits, it tells the owning CMMBasinBlockEntity. Saving and loading write and read
 * each occupied slot through BigItemStack, keyed by its slot index.
 */
package net.calridex.createmoremachines.api.content.basin;

import com.simibubi.create.content.processing.basin.BasinBlockEntity;
import com.simibubi.create.content.processing.basin.BasinInventory;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;
import net.calridex.createmoremachines.utils.BigItemHelper;
import net.calridex.createmoremachines.utils.BigItemStack;

import org.jetbrains.annotations.NotNull;

public class CMMBasinInventory extends BasinInventory {
    private final Supplier<Integer> perSlotCap;
    private final CMMBasinBlockEntity basin;

    public CMMBasinInventory(int slots, BasinBlockEntity be, Supplier<Integer> perSlotCap) {
        super(slots, be);
        this.perSlotCap = perSlotCap;
        // For any other block entity type `basin` stays null, and insertions are then not
        // recorded.
        this.basin = (be instanceof CMMBasinBlockEntity b) ? b : null;
    }

    @Override
    public int getSlotLimit(int slot) {
        return perSlotCap.get();
    }

    @NotNull
    @Override
    public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) return ItemStack.f_41583_;

        final int cap = perSlotCap.get();
        // A cap of zero or less means nothing fits, so the stack comes back unchanged.
        if (cap <= 0) return stack;

        long typeUsed = 0;
        for (int i = 0; i < getSlots(); i++) {
            ItemStack s = getStackInSlot(i);
            if (!s.m_41619_() && ItemHandlerHelper.canItemStacksStack(s, stack)) {
                typeUsed += s.m_41613_();
            }
        }
        // Keeps the total of matching stacks across all slots within int range. If matching slots
        // already hold Integer.MAX_VALUE - 10, an incoming 64 is cut to 10 before placing.
        long typeRoom = Integer.MAX_VALUE - typeUsed;
        if (typeRoom <= 0) return stack;
        if (stack.m_41613_() > typeRoom) {
            stack = BigItemHelper.copyWithCount(stack, (int) typeRoom);
        }

        int remaining = stack.m_41613_();

        // 1) Try target slot first
        ItemStack target = getStackInSlot(slot);
        if (!target.m_41619_() && ItemHandlerHelper.canItemStacksStack(target, stack)) {
            // With cap 100, a target holding 80 and 50 remaining, space is 20 and remaining drops
            // to 30. If the target already exceeds the cap, space is negative and the target is
            // skipped.
            int space = Math.min(cap - target.m_41613_(), remaining);
            if (space > 0) {
                if (!simulate) {
                    target.m_41769_(space);
                    setStackInSlot(slot, target); // 更新目标槽
                }
                remaining -= space;
            }
        }

        // 2) Fill other slots (including oversize fill)
        for (int i = 0; i < getSlots() && remaining > 0; i++) {
            // Only empty slots are used here, so matching slots other than the target are not
            // topped up. With cap 100 and 250 remaining, three empty slots take 100, 100 and 50.
            if (!getStackInSlot(i).m_41619_()) continue;

            int take = Math.min(cap, remaining);
            if (!simulate) {
                setStackInSlot(i, BigItemHelper.copyWithCount(stack, take)); // 真正写入
            }
            remaining -= take;
        }

        // recordInsertion runs only when the whole stack was placed, never on a simulation.
        // Otherwise a copy carrying the leftover count is returned.
        if (remaining <= 0) {
            if (basin != null && !simulate) {
                basin.recordInsertion(stack);
            }
            return ItemStack.f_41583_;
        }
        return BigItemHelper.copyWithCount(stack, remaining);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        ListTag items = new ListTag();
        for (int i = 0; i < getSlots(); i++) {
            ItemStack stack = getStackInSlot(i);
            if (!stack.m_41619_()) {
                CompoundTag tag = new CompoundTag();
                tag.m_128405_("Slot", i);
                items.add(BigItemStack.of(stack).save(null, tag));
            }
        }
        nbt.m_128365_("Items", items);
        nbt.m_128405_("Size", getSlots());
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // All slots are cleared first, so slots missing from the saved list load as empty.
        for (int i = 0; i < getSlots(); i++) {
            this.setStackInSlot(i, ItemStack.f_41583_);
        }

        // Reads the list as compound entries (tag type 10); an entry whose Slot index is outside
        // the current slot count is dropped.
        ListTag items = nbt.m_128437_("Items", 10);
        for (int i = 0; i < items.size(); i++) {
            CompoundTag tag = items.m_128728_(i);
            int slot = tag.m_128451_("Slot");
            if (slot >= 0 && slot < this.getSlots()) {
                BigItemStack.parse(null, tag).ifPresent((stack) -> {
                    this.setStackInSlot(slot, stack);
                });
            }
        }
    }
}
