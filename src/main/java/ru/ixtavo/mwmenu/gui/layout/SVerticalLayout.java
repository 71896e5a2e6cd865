/*
 * Stacks components top to bottom. contentHeight is the running offset for the next component and
 * grows by each component's height plus padding.
 */
package ru.ixtavo.mwmenu.gui.layout;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NonNull;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

import ru.ixtavo.mwmenu.gui.api.IOversizeLayout;
import ru.ixtavo.mwmenu.gui.elements.SBasicElement;

@Data
@EqualsAndHashCode(callSuper = true)
@Setter
@SuperBuilder
public class SVerticalLayout extends SBasicLayout implements IOversizeLayout {

    @Builder.Default
    protected int contentHeight = 0;
    @Builder.Default
    protected int padding = 0;

    @Override
    public SBasicLayout addComponent(@NonNull SBasicElement component) {
        // The component's own x is kept as an offset from the layout. For example, with the layout
        // at (50,20) and padding 4, a component at x 5 with height 10 lands at (55,20), and the
        // next one starts at y 34.
        component.pos(component.getX() + getX(), getY() + contentHeight);
        contentHeight += component.getHeight() + padding;
        return createComponent(component);
    }


    @Override
    public int getLayoutHeight() {
        return height;
    }


}
