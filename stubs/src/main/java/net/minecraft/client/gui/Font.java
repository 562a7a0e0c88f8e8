// Stand-in for Minecraft 1.20.1's Font.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
  /**
   * Every character counts as 6 pixels here; the game sums real glyph widths.
   */
  public int m_92895_(String text) { return text.length() * 6; }

  public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
    List<FormattedCharSequence> lines = new ArrayList<>();
    String line = "";
    for (String word : text.getString().split(" ")) {
      String joined = line.isEmpty() ? word : line + " " + word;
      if (!line.isEmpty() && m_92895_(joined) > maxWidth) {
        lines.add(new FormattedCharSequence(line));
        joined = word;
      }
      line = joined;
    }
    lines.add(new FormattedCharSequence(line));
    return lines;
  }
}
