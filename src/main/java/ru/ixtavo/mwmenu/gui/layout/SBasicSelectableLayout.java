/*
 * Adds one selected child to the layout. A mouse press on a selectable child makes it the selected
 * item, which deselects the previous item and calls the onSelected callback.
 */
package ru.ixtavo.mwmenu.gui.layout;

import java.util.TreeSet;
import java.util.function.Consumer;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

import ru.ixtavo.mwmenu.gui.api.ISelectable;
import ru.ixtavo.mwmenu.gui.elements.SBasicElement;

@SuperBuilder
@Data
@EqualsAndHashCode(callSuper = true)
public class SBasicSelectableLayout extends SBasicLayout {
  @Getter
  @Setter
  protected ISelectable selectedItem;

  @Override
  public void onMousePressed(int mouseX, int mouseY, int mouseButton) {
    // Unlike the base class, this skips super.onMousePressed and only sends the press to the
    // children. The child is selected before it handles the press. If selectable children overlap,
    // the last one in iteration order stays selected.
    TreeSet<SBasicElement> copySet = new TreeSet<>(content);
    copySet.forEach(component -> {
      if (component.intersects(mouseX, mouseY)) {
        if (component instanceof ISelectable) setSelectedItem((ISelectable) component);
        component.onMousePressed(mouseX, mouseY, mouseButton);
      }
    });
  }

  @Getter @Setter
  @Builder.Default protected Consumer<ISelectable> onSelected = defaultOnSelected();

  /**
   * The item must not be null, because setSelected is called on it. The callback runs after the
   * new item is marked selected.
   */
  public void setSelectedItem(ISelectable item) {
    if (selectedItem != null) selectedItem.setSelected(false);
    selectedItem = item;
    selectedItem.setSelected(true);
    onSelected.accept(selectedItem);
  }

  private static Consumer<ISelectable> defaultOnSelected() {
    // A no-op default lets setSelectedItem call accept without a null check.
    return s -> {};
  }
}
