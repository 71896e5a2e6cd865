/*
 * Places children in a row from left to right. contentWidth holds the running x where the next
 * child goes, and padding is the gap between children.
 */
package ru.ixtavo.mwmenu.gui.layout;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

import ru.ixtavo.mwmenu.gui.elements.SBasicElement;

@SuperBuilder
@Data
@EqualsAndHashCode(callSuper = true)
public class SHorizontalLayout extends SBasicLayout {

  @Getter
  @Setter
  @Builder.Default
  private int contentWidth = defaultContentWidth();
  @Getter
  @Setter
  @Builder.Default
  private int padding = defaultPadding();

  @Override
  public SBasicLayout addComponent(@NonNull SBasicElement component) {
    // x comes from the running width and y stays relative to the layout. With padding 4 and
    // children of width 50 and 30, the first child goes at x+0 and the second at x+54, which
    // leaves contentWidth at 88.
    component.pos(this.getX() + contentWidth, component.getY() + this.getY());
    contentWidth += component.getWidth() + padding;
    return createComponent(component);
  }

  private static int defaultContentWidth() {
    return 0;
  }

  private static int defaultPadding() {
    return 0;
  }

}
