package ru.ixtavo.mwmenu.gui.elements;

import java.util.Comparator;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import ru.ixtavo.mwmenu.gui.utils.RenderContext;

/**
 * Base of every GUI element: a box in the layout's virtual coordinates plus a depth.
 * Layouts keep their children in a TreeSet, so the natural order is by depth, then by id. It never
 * uses position or size, which change while an element sits in the set.
 */
@Data
@SuperBuilder
public abstract class SBasicElement implements Comparable<SBasicElement> {

	private static final Comparator<String> ID_ORDER = Comparator.nullsFirst(Comparator.naturalOrder());

	protected String id;

	protected int x;

	protected int y;

	protected int width;

	protected int height;

	protected int depth;

	/**
	 * The layout this element was added to; set by the layout, null for a root.
	 */
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	protected SBasicElement parent;

	public abstract void draw(RenderContext context, boolean isHovered);

	public SBasicElement pos(int x, int y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public SBasicElement offset(int x, int y) {
		this.x += x;
		this.y += y;
		return this;
	}

	public SBasicElement size(int width, int height) {
		this.width = width;
		this.height = height;
		return this;
	}

	/**
	 * True when the point lies inside the box: the left and top edges count, the right and bottom
	 * ones do not.
	 */
	public boolean intersects(int mouseX, int mouseY) {
		return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
	}

	@Override
	public int compareTo(SBasicElement other) {
		int byDepth = Integer.compare(depth, other.depth);
		return byDepth != 0 ? byDepth : ID_ORDER.compare(id, other.id);
	}

	// Input and lifecycle hooks; an element overrides only those it reacts to.

	public void init() {
	}

	public void onResize(int width, int height) {
	}

	public void onMousePressed(int mouseX, int mouseY, int mouseButton) {
	}

	public void onMouseReleased(int mouseX, int mouseY, int mouseButton) {
	}

	public void onKeyPressed(char typedChar, int keyCode) {
	}

	public void onMouseInput(int mouseX, int mouseY, int mouseButton) {
	}

	public void onMouseDragged(double mouseX, double mouseY, int mouseButton, double xAmount, double yAmount) {
	}

	public void onMouseMoved(int mouseX, int mouseY) {
	}

	public void onMouseScrolled(int mouseX, int mouseY, double amountScrolled) {
	}

	public static abstract class SBasicElementBuilder<C extends SBasicElement, B extends SBasicElementBuilder<C, B>> {

		// Position relative to the layout the element is added to
		public B at(int x, int y) {
			this.x = x;
			this.y = y;
			return self();
		}

		public B size(int width, int height) {
			this.width = width;
			this.height = height;
			return self();
		}

	}

}
