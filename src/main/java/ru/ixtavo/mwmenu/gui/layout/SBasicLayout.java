/*
 * Holds a group of child elements and acts on them as one element. Each child sits in two stores:
 * a map keyed by id for lookup, and a sorted set that sets the order for drawing and input. A
 * child is added through createComponent, which fills both stores, sets up a nested layout's own
 * children, and sets the child's parent. Moving, offsetting and resizing the layout also moves,
 * offsets or rescales its children. Draw and input calls go down to the children, and pointer
 * events reach only the children under the pointer.
 */
package ru.ixtavo.mwmenu.gui.layout;

import java.util.HashMap;
import java.util.NavigableSet;
import java.util.TreeSet;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

import org.lwjgl.opengl.GL11;

import ru.ixtavo.mwmenu.gui.Alignment;
import ru.ixtavo.mwmenu.gui.elements.SBasicElement;
import ru.ixtavo.mwmenu.gui.utils.RenderContext;

@SuperBuilder
@Data
@EqualsAndHashCode(callSuper = true)
public class SBasicLayout extends SBasicElement {

  /**
   * Lookup by id; a second child with the same id replaces the first one in this map.
   */
  @Getter @Setter
  @Builder.Default protected HashMap<String, SBasicElement> components = defaultComponents();
  /**
   * Sorted set of the children; draw and every dispatch loop walk it in its order.
   */
  @Getter @Setter
  @Builder.Default protected NavigableSet<SBasicElement> content = defaultContent();

  @Override
  public void draw(RenderContext context, boolean isHovered) {
    // Holds the depth of the last component whose depth differed; each component's z shift is the
    // difference from it.
    int depth = 0;
    for (SBasicElement component : content) {
      GL11.glPushMatrix();
      if (component.getDepth() != depth) {
        GL11.glTranslatef(0, 0, component.getDepth() - depth);
        depth = component.getDepth();
      }
      // Resets the colour to opaque white so a tint left by an earlier child does not carry over.
      GL11.glColor4f(1,1,1,1);
      // A child counts as hovered only when the layout is hovered and the mouse is inside that
      // child.
      component.draw(context, isHovered && component.intersects(context.getMouseX(), context.getMouseY()));
      GL11.glPopMatrix();
    }
  }

  protected SBasicLayout createComponent(SBasicElement component) {
    content.add(component);
    components.put(component.getId(), component);

    // A nested layout builds its own children only after it has been added here.
    if (component instanceof SBasicLayout) {
      ((SBasicLayout) component).createComponents();
    }

    component.setParent(this);
    return this; // fluent api
  }

  public boolean hasComponent(String id) {
    return components.containsKey(id);
  }

  public SBasicLayout addComponent(@NonNull SBasicElement component) {
    // Treats the child's coordinates as relative to this layout: a layout at (10,20) puts a child
    // at (5,5) at (15,25).
    component.pos(component.getX() + this.getX(), component.getY() + this.getY());
    return createComponent(component);
  }

  public SBasicLayout addComponent(SBasicElement component, Alignment alignment) {
    // Integer division centres the child. A layout at x 0 with width 100 and a child with width 31
    // gives x = 69 / 2 = 34. Other alignments keep the child's coordinates unchanged, without
    // adding the layout's position.
    if (alignment == Alignment.CENTERED) {
      component.pos(this.getX() + (this.getWidth() - component.getWidth()) / 2,
          this.getY() + (this.getHeight() - component.getHeight()) / 2);
    }
    return createComponent(component);
  }

  public SBasicElement getComponent(String id) {
    return components.get(id);
  }

  public SBasicElement removeComponent(String id) {
    // Returns null for an unknown id and leaves both stores as they are.
    if (!components.containsKey(id)) return null;

    SBasicElement removed = components.remove(id);
    content.remove(removed);
    return removed;
  }

  public SBasicElement removeComponent(SBasicElement element) {
    return removeComponent(element.getId());
  }

  @Override
  public SBasicElement pos(int x, int y) {
    // The change is measured before super.pos updates the position. Moving from (10,10) to (30,5)
    // shifts each child by (20,-5).
    int xDiff = x - this.getX();
    int yDiff = y - this.getY();

    content.forEach(component -> component.pos(component.getX() + xDiff, component.getY() + yDiff));
    return super.pos(x, y);
  }

  public SBasicLayout offsetComponent(int x, int y) {
    // Shifts only the children; the layout's own position stays the same.
    content.forEach(component -> component.pos(component.getX() + x, component.getY() + y));
    return this;
  }

  @Override
  public SBasicElement offset(int x, int y) {
    content.forEach(component -> component.offset(x, y));
    return super.offset(x, y);
  }

  @Override
  public SBasicElement size(int width, int height) {
    // With a zero width or height no ratio can be formed, so only the layout is resized.
    if (this.getWidth() == 0 || this.getHeight() == 0) {
      super.size(width, height);
      return this;
    }
    // The ratio keeps its fraction: 100 to 250 gives 2.5, and 100 to 50 gives 0.5.
    double scaledWidth = (double) width / this.getWidth();
    double scaledHeight = (double) height / this.getHeight();

    // Each child's size is cut to an int, so 33 wide at a ratio of 0.5 becomes 16. Child positions
    // are not scaled.
    content.forEach(component -> component.size((int) (component.getWidth() * scaledWidth), (int) (component.getHeight() * scaledHeight)));
    return super.size(width,height);
  }

  /**
   * Counts the entries in the id map, not in the sorted set.
   */
  public int size() {
    return components.size();
  }

  public void clear() {
    components.clear();
    content.clear();
  }

  @Override
  public void onMousePressed(int mouseX, int mouseY, int mouseButton) {
    super.onMousePressed(mouseX, mouseY, mouseButton);

    TreeSet<SBasicElement> copySet = new TreeSet<>(content);
    copySet.forEach(component -> {
      if (component.intersects(mouseX, mouseY)) component.onMousePressed(mouseX, mouseY, mouseButton);
    });
  }

  @Override
  public void onMouseReleased(int mouseX, int mouseY, int mouseButton) {
    super.onMouseReleased(mouseX, mouseY, mouseButton);
    // Iterates a copy, as presses do, so handlers can add or remove children.
    new TreeSet<>(content).forEach(component -> {
      if (component.intersects(mouseX, mouseY)) component.onMouseReleased(mouseX, mouseY, mouseButton);
    });
  }

  @Override
  public void onKeyPressed(char typedChar, int keyCode) {
    super.onKeyPressed(typedChar, keyCode);
    // Key events reach every child, wherever the mouse is. This loop and the other loops below
    // walk content directly, so their handlers must not add or remove children.
    content.forEach(component -> component.onKeyPressed(typedChar, keyCode));
  }

  @Override
  public void onMouseInput(int mouseX, int mouseY, int mouseButton) {
    super.onMouseInput(mouseX, mouseY, mouseButton);
    content.forEach(component -> {
      if (component.intersects(mouseX, mouseY)) component.onMouseInput(mouseX, mouseY, mouseButton);
    });
  }

  @Override
  public void onMouseDragged(double mouseX, double mouseY, int mouseButton, double xAmount, double yAmount) {
    super.onMouseDragged(mouseX, mouseY, mouseButton, xAmount, yAmount);
    content.forEach(component -> {
      // The coordinates are cut to int only for the hit test; the child gets the double values.
      if (component.intersects((int)mouseX, (int)mouseY)) component.onMouseDragged(mouseX, mouseY, mouseButton, xAmount, yAmount);
    });
  }

  @Override
  public void onMouseMoved(int mouseX, int mouseY) {
    super.onMouseMoved(mouseX, mouseY);
    content.forEach(component -> {
      if (component.intersects(mouseX, mouseY)) component.onMouseMoved(mouseX, mouseY);
    });
  }

  @Override
  public void onMouseScrolled(int mouseX, int mouseY, double amountScrolled) {
    super.onMouseScrolled(mouseX, mouseY, amountScrolled);
    content.forEach(component -> {
      if (component.intersects(mouseX, mouseY)) component.onMouseScrolled(mouseX, mouseY, amountScrolled);
    });
  }

  public void createComponents() {
  }

  @Override
  public void init() {
    super.init();
    content.forEach(SBasicElement::init);
  }

  @Override
  public void onResize(int w, int h) {
    // Drops every child; the new width and height are not used here.
    clear();
  }

  /**
   * The builder defaults make each instance get its own new collections.
   */
  private static HashMap<String, SBasicElement> defaultComponents() {
    return new HashMap<>();
  }

  private static NavigableSet<SBasicElement> defaultContent() {
    return new TreeSet<>();
  }
}
