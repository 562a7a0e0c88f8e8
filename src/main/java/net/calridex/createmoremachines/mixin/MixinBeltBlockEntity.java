/*
 * Takes over side insertion onto a belt so an incoming stack merges into the stack already on this
 * segment, up to a configured cap, or is refused whole. The shadowed segment index selects the
 * entry in the controller's belt inventory. Empty incoming stacks, empty segments and belts under
 * a distributing brass tunnel fall through to Create's original insertion.
 */
package net.calridex.createmoremachines.mixin;

import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.transport.BeltInventory;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;
import com.simibubi.create.content.logistics.tunnel.BrassTunnelBlockEntity;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.ItemHandlerHelper;
import net.calridex.createmoremachines.CMMConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BeltBlockEntity.class)
public abstract class MixinBeltBlockEntity {
    /**
     * This belt block's segment index, used as the offset into the controller's inventory.
     */
    @Shadow private int index;

    /**
     * Smart input into belts.
     */
    @Inject(method = "tryInsertingFromSide(Lcom/simibubi/create/content/kinetics/belt/transport/TransportedItemStack;Lnet/minecraft/core/Direction;Z)Lnet/minecraft/world/item/ItemStack;",
            at = @At("HEAD"), cancellable = true)
    private void cmm$mergeOrReject(TransportedItemStack transported, Direction side, boolean simulate, CallbackInfoReturnable<ItemStack> cir) {
        if (transported.stack.isEmpty()) return;

        BlockEntity self = (BlockEntity) (Object) this;
        Level level = self.getLevel();
        BlockEntity above = level.getBlockEntity(self.getBlockPos().above());
        // A distributing brass tunnel above this segment keeps Create's own insertion rules.
        if (above instanceof BrassTunnelBlockEntity brass && brass.hasDistributionBehaviour()) {
            return;
        }

        // The whole belt's items live in the controller's inventory, so the segment is looked up
        // there.
        BeltBlockEntity controller = ((BeltBlockEntity) (Object) this).getControllerBE();
        if (controller == null) return;
        BeltInventory inventory = controller.getInventory();
        if (inventory == null) return;

        TransportedItemStack existing = inventory.getStackAtOffset(this.index);
        // An empty segment is filled by the original method.
        if (existing == null || existing.stack.isEmpty()) {
            return;
        }

        // Better Drops stacks never merge; returning the incoming stack reports that nothing was
        // inserted.
        if (CMMConfig.isBetterDropsStack(transported.stack) || CMMConfig.isBetterDropsStack(existing.stack)) {
            cir.setReturnValue(transported.stack);
            return;
        }

        // The limit comes from the config for the item already on the belt, not from its max stack
        // size.
        int maxCount = CMMConfig.getBeltStackCap(existing.stack);
        boolean canMerge = ItemStack.isSameItemSameTags(existing.stack, transported.stack)
                && existing.stack.getCount() < maxCount;

        if (!canMerge) {
            cir.setReturnValue(transported.stack);
            return;
        }

        // Example: cap 64, existing 50, incoming 20 gives space 14 and transferred 14, so 6 are
        // returned.
        int space = maxCount - existing.stack.getCount();
        int transferred = Math.min(space, transported.stack.getCount());

        // A simulated call changes nothing but reports the same remainder as a real one.
        if (!simulate) {
            existing.stack.grow(transferred);
            controller.notifyUpdate();
        }

        // EMPTY tells the caller that the whole incoming stack was taken.
        if (transferred >= transported.stack.getCount()) {
            cir.setReturnValue(ItemStack.EMPTY);
        } else {
            cir.setReturnValue(ItemHandlerHelper.copyStackWithSize(transported.stack, transported.stack.getCount() - transferred));
        }
    }
}
