/*
 * Gives a layout a background image that covers its full area. addComponent shifts the image from
 * (0,0) to the layout's position. Width and height must be set before the parent adds this layout,
 * because that is when createComponents runs.
 */
package ru.ixtavo.mwmenu.gui.layout;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.SuperBuilder;

import ru.ixtavo.mwmenu.gui.elements.SImage;

@SuperBuilder
@Data
@EqualsAndHashCode(callSuper = true)
public class SDefaultLayout extends SBasicLayout {

  private String backgroundPath;

  @Override
  public void createComponents() {
    SImage backgroundImage = SImage.builder()
        .id("background")
        .texture(backgroundPath)
        .depth(0)
        .at(0, 0)
        .size(getWidth(), getHeight())
        .build();
    addComponent(backgroundImage);
  }
}
