/*
 * Registers three arm interaction point types so Create's mechanical arm can target this mod's
 * depot, deployer and saw blocks. Each type checks the block class, plus orientation and rotation
 * for the saw, then reuses Create's DepotPoint or DeployerPoint, so the arm treats these blocks
 * like Create's own. Registration runs in the static initializer; init is empty, and calling it
 * only forces the class to load.
 */
package net.calridex.createmoremachines.api.registry;

import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.mechanicalArm.AllArmInteractionPointTypes;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPoint;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPointType;
import com.simibubi.create.content.kinetics.saw.SawBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.calridex.createmoremachines.CreateMoreMachines;
import net.calridex.createmoremachines.api.content.depot.CMMDepotBlock;
import net.calridex.createmoremachines.api.content.mechanical.deployer.CMMDeployerBlock;
import net.calridex.createmoremachines.api.content.saw.CMMSawBlock;

public class CMMArmInteractionPointTypes {
    /**
     * Calling this loads the class, which runs the static block at the bottom.
     */
    public static void init() {}

    private static void register(String id, ArmInteractionPointType type) {
        // Ids are namespaced through CreateMoreMachines.makeId, so "saw" becomes this mod's saw id
        // in Create's arm point registry.
        Registry.m_122965_(CreateBuiltInRegistries.ARM_INTERACTION_POINT_TYPE, CreateMoreMachines.makeId(id), type);
    }

    public static class DepotType extends ArmInteractionPointType {
        public boolean canCreatePoint(Level level, BlockPos pos, BlockState state) {
            return state.m_60734_() instanceof CMMDepotBlock;
        }

        public ArmInteractionPoint createPoint(Level level, BlockPos pos, BlockState state) {
            return new AllArmInteractionPointTypes.DepotPoint(this, level, pos, state);
        }
    }

    public static class DeployerType extends ArmInteractionPointType {
        public boolean canCreatePoint(Level level, BlockPos pos, BlockState state) {
            return state.m_60734_() instanceof CMMDeployerBlock;
        }

        public ArmInteractionPoint createPoint(Level level, BlockPos pos, BlockState state) {
            return new AllArmInteractionPointTypes.DeployerPoint(this, level, pos, state);
        }
    }

    public static class SawType extends ArmInteractionPointType {
        public boolean canCreatePoint(Level level, BlockPos pos, BlockState state) {
            // A saw qualifies only when it faces up and its block entity is kinetic with nonzero
            // speed, so a stopped or sideways saw offers no point.
            return state.m_60734_() instanceof CMMSawBlock && state.m_61143_(SawBlock.FACING) == Direction.UP && level.m_7702_(pos) instanceof KineticBlockEntity kinetic && kinetic.getSpeed() != 0.0F;
        }

        public ArmInteractionPoint createPoint(Level level, BlockPos pos, BlockState state) {
            // An upward saw is handled as a depot, so the arm interacts with it through Create's
            // DepotPoint.
            return new AllArmInteractionPointTypes.DepotPoint(this, level, pos, state);
        }
    }

    static {
        register("depot", new DepotType());
        register("deployer", new DeployerType());
        register("saw", new SawType());
    }
}
