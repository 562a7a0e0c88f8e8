// Stand-in for Minecraft 1.20.1's Component.
package net.minecraft.network.chat;

import java.util.Arrays;

public class Component implements FormattedText {
  private final String text;
  private final Object[] args;

  private Component(String text, Object[] args) {
    this.text = text;
    this.args = args;
  }

  public static Component m_237113_(String text) { return new Component(text, null); }

  public static Component m_237119_() { return m_237113_(""); }

  public static Component translatable(String key, Object... args) { return new Component(key, args); }

  /**
   * Gives the key followed by its arguments, not a translated line as in the game.
   */
  public String getString() {
    return args == null ? text : text + Arrays.toString(Arrays.stream(args)
        .map(a -> a instanceof FormattedText t ? t.getString() : String.valueOf(a)).toArray());
  }
}
