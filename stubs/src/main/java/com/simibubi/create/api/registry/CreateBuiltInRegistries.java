// Stand-in for Create 6's CreateBuiltInRegistries.
package com.simibubi.create.api.registry;

import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPointType;

import net.minecraft.core.Registry;

public class CreateBuiltInRegistries {
  public static final Registry<ArmInteractionPointType> ARM_INTERACTION_POINT_TYPE = new Registry<>();
}
