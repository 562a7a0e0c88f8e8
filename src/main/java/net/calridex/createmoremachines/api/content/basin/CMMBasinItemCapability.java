/*
 * Presents the basin's output and input inventories as one item handler, with output slots indexed
 * first. Insertion into output slots is refused. Insertion into input slots strips a
 * BetterDrops_RealCount tag and reports accepted items to the basin. Output extraction is never
 * limited, while taking more than one input item depends on the basin's canExtractInput.
 */
package net.calridex.createmoremachines.api.content.basin;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;

import org.jetbrains.annotations.NotNull;

public class CMMBasinItemCapability extends CombinedInvWrapper {
    private final IItemHandlerModifiable output;
    private final CMMBasinBlockEntity basin;

    public CMMBasinItemCapability(IItemHandlerModifiable[] handlers, CMMBasinBlockEntity basin) {
        super(handlers); // [0]=outputInv, [1]=inputInv
        this.output = handlers[0];
        this.basin = basin;
    }

    @NotNull
    @Override
    public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
        if (slot < output.getSlots()) {
            // output slots can't be inserted
            return stack;
        }
        // The tag is removed on a copy, so the caller's stack keeps it; if nothing else is left in
        // the tag, the tag itself is cleared.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("BetterDrops_RealCount")) {
            stack = stack.m_41777_();
            stack.m_41783_().m_128473_("BetterDrops_RealCount");
			if (stack.m_41783_().m_128456_()) {
                stack.m_41751_(null);
            }
        }
        ItemStack result = super.insertItem(slot, stack, simulate);
        // Compared against the cleaned copy, so recordInput fires whenever at least one item was
        // actually accepted.
        if (!simulate && result.m_41613_() < stack.m_41613_()) {
            basin.recordInput();
        }
        return result;
    }

    @NotNull
    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (slot < output.getSlots()) {
            // Output should be always extractable
            return super.extractItem(slot, amount, simulate);
        }
        // Requests for a single item pass even when canExtractInput is false; only amounts above
        // one are blocked.
        if ((amount > 1) && !basin.canExtractInput()) {
            return ItemStack.f_41583_;
        }
        return super.extractItem(slot, amount, simulate);
    }
}
