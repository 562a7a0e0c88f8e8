// Stand-in for Create 6's BeltProcessingBehaviour.
package com.simibubi.create.content.kinetics.belt.behaviour;

import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.*;

public class BeltProcessingBehaviour extends BlockEntityBehaviour {
  public static final BehaviourType<BeltProcessingBehaviour> TYPE = new BehaviourType<>();

  public enum ProcessingResult {
    PASS, HOLD
  }

  public interface ProcessingCallback {
    ProcessingResult apply(TransportedItemStack stack, BlockEntityBehaviour inventory);
  }

  private ProcessingCallback onItemEnter = (s, i) -> ProcessingResult.PASS;

  public BeltProcessingBehaviour(SmartBlockEntity be) { super(be); }

  public BehaviourType<?> getType() { return TYPE; }

  public BeltProcessingBehaviour whenItemEnters(ProcessingCallback callback) {
    onItemEnter = callback;
    return this;
  }

  /**
   * The callback is ignored in this stub; Create stores it and calls it while an item stays held.
   */
  public BeltProcessingBehaviour whileItemHeld(ProcessingCallback callback) { return this; }

  public ProcessingResult handleReceivedItem(TransportedItemStack stack, BlockEntityBehaviour inventory) {
    return onItemEnter.apply(stack, inventory);
  }
}
