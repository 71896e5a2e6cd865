/*
 * A table layout that keeps one selected child. Pressing a child that implements ISelectable
 * clears the previous selection, marks the new one and passes it to onSelected. The press is then
 * forwarded to that child.
 */
package ru.ixtavo.mwmenu.gui.layout;

import java.util.TreeSet;
import java.util.function.Consumer;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.SuperBuilder;

import ru.ixtavo.mwmenu.gui.api.ISelectable;
import ru.ixtavo.mwmenu.gui.elements.SBasicElement;

@Data
@EqualsAndHashCode(callSuper = true)
@SuperBuilder
public class STableSelectableLayout extends STableLayout {
    protected ISelectable selectedItem;
    @Builder.Default
    protected Consumer<ISelectable> onSelected = s -> {};

    @Override
    public void onMousePressed(int mouseX, int mouseY, int mouseButton) {
        // iterate over a copy of the content
        TreeSet<SBasicElement> copySet = new TreeSet<>(content);
        // Iterating the copy lets a child's press handler change content without disturbing this
        // loop.
        copySet.forEach(
                component -> {
                    // Every child under the pointer receives the press. When selectable children
                    // overlap, the selection ends on the last one in iteration order.
                    if (component.intersects(mouseX, mouseY)) {
                        if (component instanceof ISelectable) {
                            setSelectedItem((ISelectable) component);
                        }
                        component.onMousePressed(mouseX, mouseY, mouseButton);
                    }
                });
    }

    /**
     * The callback fires even when the same item is selected again.
     */
    public void setSelectedItem(ISelectable newSelectedItem) {
        if (selectedItem != null) {
            selectedItem.setSelected(false);
        }
        selectedItem = newSelectedItem;
        selectedItem.setSelected(true);
        onSelected.accept(selectedItem);
    }


}
