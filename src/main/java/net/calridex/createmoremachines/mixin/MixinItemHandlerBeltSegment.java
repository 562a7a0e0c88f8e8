/*
 * Changes insertion through one belt segment's item handler so stacks can grow to a configured
 * belt cap. The head injection refuses a stack when the segment holds a different item or is
 * already at its cap. The redirect then replaces Create's max-stack-size limit with that per-item
 * cap and returns the part that doesn't fit.
 */
package net.calridex.createmoremachines.mixin;

import com.simibubi.create.content.kinetics.belt.transport.BeltInventory;
import com.simibubi.create.content.kinetics.belt.transport.ItemHandlerBeltSegment;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;
import com.simibubi.create.foundation.item.ItemHelper;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;
import net.calridex.createmoremachines.CMMConfig;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemHandlerBeltSegment.class)
public abstract class MixinItemHandlerBeltSegment {
    @Shadow @Final private BeltInventory beltInventory;
    /**
     * Belt offset this handler reads and writes.
     */
    @Shadow private int offset;

    /**
     * Rejects insertion when the segment holds a different item or is already at the cap.
     */
    @Inject(method = "insertItem(ILnet/minecraft/world/item/ItemStack;Z)Lnet/minecraft/world/item/ItemStack;", at = @At("HEAD"), cancellable = true)
    private void cmm$rejectIfBlocked(int slot, ItemStack stack, boolean simulate, CallbackInfoReturnable<ItemStack> cir) {
        if (stack.isEmpty()) return;

        // With no stack or an empty stack on the segment, the checks below are skipped.
        TransportedItemStack existing = beltInventory.getStackAtOffset(this.offset);

        if (existing != null && !existing.stack.isEmpty()) {
            boolean canMerge = ItemStack.isSameItemSameTags(existing.stack, stack);
            int maxCount = CMMConfig.getBeltStackCap(existing.stack);
            // Returning the stack unchanged tells the caller that nothing was inserted.
            if (!canMerge || existing.stack.getCount() >= maxCount) {
                cir.setReturnValue(stack);
            }
        }
    }

    /*
    * Limits inserted stacks to the configured belt cap
    * instead of the item's max stack size.
    */
    @Redirect(
            method = "insertItem(ILnet/minecraft/world/item/ItemStack;Z)Lnet/minecraft/world/item/ItemStack;",
            at = @At(value = "INVOKE", target = "Lcom/simibubi/create/foundation/item/ItemHelper;limitCountToMaxStackSize(Lnet/minecraft/world/item/ItemStack;Z)Lnet/minecraft/world/item/ItemStack;")
    )
    private ItemStack cmm$limit(ItemStack stack, boolean simulate) {
        // Better Drops stacks keep the default limit
        if (CMMConfig.isBetterDropsStack(stack)) {
            // Better Drops stacks keep the item's normal max stack size.
            return ItemHelper.limitCountToMaxStackSize(stack, simulate);
        }

        int maxCount = CMMConfig.getBeltStackCap(stack);

        int originalCount = stack.getCount();
        // At or below the cap nothing is left over, so EMPTY is returned as the remainder.
        if (originalCount <= maxCount) {
            return ItemStack.EMPTY;
        }

        // Example: cap 128 and count 200 give a remainder of 72; unless simulating, the stack
        // itself is trimmed to 128 in place.
        ItemStack remainder = ItemHandlerHelper.copyStackWithSize(stack, originalCount - maxCount);
        if (!simulate) {
            stack.setCount(maxCount);
        }
        return remainder;
    }
}
