// Stand-in for Create 6's CreateLang and its builder.
package com.simibubi.create.foundation.utility;

import java.util.Arrays;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public class CreateLang {
  private Component component = Component.m_237119_();

  public static CreateLang builder() { return new CreateLang(); }

  public static CreateLang blockName(BlockState state) { return builder().translate(state.getBlock().getDescriptionId()); }

  public CreateLang translate(String key, Object... args) {
    // Replaces rather than appends, and adds no namespace prefix as Create's builder does.
    component = Component.translatable(key, Arrays.stream(args).map(a -> a instanceof CreateLang l ? l.component : a).toArray());
    return this;
  }

  /**
   * Arguments are ignored here; Create applies the formatting.
   */
  public CreateLang style(ChatFormatting style) { return this; }

  public CreateLang color(int color) { return this; }

  public void sendStatus(Player player) { player.displayClientMessage(component, true); }
}
