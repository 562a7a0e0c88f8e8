/*
 * Hooks the pipette mod's right-click selection handler so that clicking this mod's basin while
 * holding a pipette cycles its fluid interaction point on the client. It stores the held pipette
 * as the handler's current item, then adds, advances or removes the point at the clicked position.
 * It reports the outcome to the player and cancels both the event and the original method. Pseudo
 * and require = 0 leave this unapplied when that mod is absent.
 */
package net.calridex.createmoremachines.mixin;

import com.adonis.fluid.content.pipette.FluidInteractionPoint;
import com.adonis.fluid.registry.CFBlock;
import com.simibubi.create.foundation.utility.CreateLang;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.calridex.createmoremachines.api.content.basin.CMMBasinBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "com.adonis.fluid.handler.PipetteFluidInteractionPointHandler", remap = false)
public class MixinPipetteFluidInteractionPointHandler {

    /**
     * Shadowed static selection state of the pipette handler, changed in place here.
     */
    @Shadow static List<FluidInteractionPoint> currentSelection;
    @Shadow static ItemStack currentItem;

    @Inject(method = "rightClickingBlocksSelectsThem", at = @At("HEAD"), cancellable = true, require = 0, remap = false)
    private static void cmm$cycleBasinPoint(PlayerInteractEvent.RightClickBlock event, CallbackInfo ci) {
        ItemStack held = event.getItemStack();
        // This hook checks the held stack itself, unlike the arm version, which checks
        // currentItem.
        if (!CFBlock.PIPETTE.isIn(held)) return;

        Level level = event.getLevel();
        if (!level.isClientSide()) return;

        Player player = event.getEntity();
        if (player == null || player.isSpectator()) return;

        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);
        if (!(state.getBlock() instanceof CMMBasinBlock)) return;
        // Stored before any branch, so it stays set even when create returns null below.
        currentItem = held;

        FluidInteractionPoint existing = null;
        for (FluidInteractionPoint point : currentSelection) {
            if (point.getPos().equals(pos)) {
                existing = point;
                break;
            }
        }

        if (existing == null) {
            // For a basin, this call goes through the head injection in MixinFluidInteractionPoint
            // and yields a CMMBasinFluidPoint.
            FluidInteractionPoint created = FluidInteractionPoint.create(level, pos, state);
            if (created == null) return;

            currentSelection.add(created);
            // A new point is cycled once right after being added, just as in the arm handler.
            created.cycleMode();
            cmm$sendMode(player, created, state);
        } else if (existing.getMode() == FluidInteractionPoint.Mode.TAKE) {
            existing.cycleMode();
            cmm$sendMode(player, existing, state);
        } else {
            currentSelection.remove(existing);
            CreateLang.builder()
                    .translate("createmoremachines.point_removed",
                            CreateLang.blockName(state).style(ChatFormatting.WHITE))
                    .style(ChatFormatting.GRAY)
                    .sendStatus(player);
        }

        // Cancelling both the event and ci stops other handlers and the pipette handler's own code
        // from acting on this click.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
        ci.cancel();
    }

    /**
     * Reads the mode from the point after it has been cycled, so the message shows the new mode.
     */
    private static void cmm$sendMode(Player player, FluidInteractionPoint point, BlockState state) {
        FluidInteractionPoint.Mode mode = point.getMode();
        CreateLang.builder()
                .translate(mode.getTranslationKey(), CreateLang.blockName(state).style(ChatFormatting.WHITE))
                .color(mode.getColor())
                .sendStatus(player);
    }
}
