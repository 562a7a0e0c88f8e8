/*
 * Lets a mechanical press of this mod's press type run the squeeze basin's private process()
 * several times in one tick instead of once. The shadowed inventory and tank are re-read before
 * every call to decide whether to continue. The loop count comes from the operating press's tier.
 */
package net.calridex.createmoremachines.mixin;

import com.simibubi.create.foundation.blockEntity.behaviour.fluid.SmartFluidTankBehaviour;

import net.calridex.createmoremachines.api.content.mechanical.press.CMMMechanicalPressBlockEntity;
import net.calridex.createmoremachines.utils.BigItemHelper;

import org.forsteri.ratatouille.content.squeeze_basin.SqueezeBasinBlockEntity;
import org.forsteri.ratatouille.content.squeeze_basin.SqueezeBasinInventory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * 榨汁池并行加工。
 *
 * <p>将 {@code tick()} 中对 {@code process()} 的单次调用替换为多次调用：当操作者为
 * {@link CMMMechanicalPressBlockEntity} 时按其梯度的处理倍数循环，输入物品与输入液体都为空时提前停止，
 * 且每 tick 最多耗时约 20ms。</p>
 */
@Pseudo
@Mixin(SqueezeBasinBlockEntity.class)
public abstract class MixinSqueezeBasinParallel {

    @Shadow public SqueezeBasinInventory inputInventory;
    @Shadow public SmartFluidTankBehaviour inputTank;
    /**
     * The empty body is only a Mixin shadow stub, so calls made from here run the basin's own
     * process().
     */
    @Shadow private void process() {}

    @Redirect(method = "tick()V", at = @At(
        value = "INVOKE",
        target = "Lorg/forsteri/ratatouille/content/squeeze_basin/SqueezeBasinBlockEntity;process()V"))
    private void cmm$processMultiple(SqueezeBasinBlockEntity self) {
        int multiple = 1;
        // No operator, or any other operator type, leaves multiple at 1, so other presses keep a
        // single call per tick.
        if (self.getOperator().orElse(null) instanceof CMMMechanicalPressBlockEntity press) {
            // Math.max keeps at least one iteration even if loopPerTick yields zero or a negative
            // value.
            multiple = Math.max(1, BigItemHelper.loopPerTick(press.getTier().getProcessingMultiple()));
        }
        final long deadline = System.nanoTime() + 20_000_000L;
        // The condition is tested before every call, including the first, so when it fails up
        // front process() is not called at all this tick.
        for (int i = 0; i < multiple
                && (!inputInventory.getStackInSlot(0).m_41619_() || !inputTank.isEmpty()); i++) {
            this.process();
            // The time check comes after the call, so at least one process() runs even if it alone
            // exceeds the 20ms window.
            if (System.nanoTime() >= deadline) break;
        }
    }
}
