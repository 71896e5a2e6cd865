/*
 * Tests pin down how layouts place, order, find and remove children and pass mouse presses to
 * them. The button helper records its id in clicks when pressed, and the image helper makes a
 * plain element of a given depth and size. Positions are read back as absolute coordinates after
 * adding children, moving the layout and offsetting it. Tile is a minimal selectable element, also
 * used by the scroll tests. checkSelection runs the same selection sequence on a basic and a table
 * selectable layout.
 */
package ru.ixtavo.mwmenu.gui.layout;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import ru.ixtavo.mwmenu.gui.Alignment;
import ru.ixtavo.mwmenu.gui.api.ISelectable;
import ru.ixtavo.mwmenu.gui.elements.SImage;
import ru.ixtavo.mwmenu.gui.elements.SImageButton;

public class LayoutRulesTest {

    /**
     * Holds ids in the order the click handlers ran, so tests comparing it to lists also check
     * press order.
     */
    private final List<String> clicks = new ArrayList<>();

    private SImageButton button(String id, int x, int y, int w, int h) {
        return SImageButton.builder().id(id).at(x, y).size(w, h).onClick(b -> clicks.add(b.getId())).build();
    }

    private static SImage image(String id, int depth, int w, int h) {
        return SImage.builder().id(id).depth(depth).size(w, h).build();
    }

    /** A selectable tile, as the warp icon and background pickers use. */
    static class Tile extends SImage implements ISelectable {
        /**
         * The only state Tile adds, so a test can read which tile a layout selected.
         */
        boolean selected;

        /**
         * A square tile of side size built through the SImage builder.
         */
        Tile(String id, int size) {
            super(SImage.builder().id(id).size(size, size));
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }
    }

    @Test
    public void childrenAreOrderedByDepthThenIdWhateverTheirPosition() {
        SBasicLayout layout = SBasicLayout.builder().id("root").size(100, 100).build();
        // Depth is compared first, lower first, so both depth-1 images precede "a". Between them
        // "b" comes before "z" by id, although "z" was added first and positions differ.
        layout.addComponent(image("a", 2, 5, 5).pos(0, 0));
        layout.addComponent(image("z", 1, 5, 5).pos(50, 50));
        layout.addComponent(image("b", 1, 5, 5).pos(90, 90));

        List<String> order = new ArrayList<>();
        layout.getContent().forEach(e -> order.add(e.getId()));
        assertEquals(Arrays.asList("b", "z", "a"), order);
    }

    @Test
    public void childPositionsAreRelativeAndFollowTheLayout() {
        SBasicLayout root = SBasicLayout.builder().id("root").at(10, 20).size(200, 200).build();
        SBasicLayout inner = SBasicLayout.builder().id("inner").at(5, 5).size(50, 50).build();
        SImage leaf = image("leaf", 0, 4, 4);
        leaf.pos(1, 2);
        inner.addComponent(leaf);
        root.addComponent(inner);
        SImage direct = image("direct", 0, 4, 4);
        direct.pos(30, 40);
        root.addComponent(direct);

        // Children are placed relative to their parent. inner is at 10+5, 20+5 = 15, 25; direct is
        // at 10+30, 20+40 = 40, 60; leaf is at 15+1, 25+2 = 16, 27.
        assertEquals(15, inner.getX());
        assertEquals(40, direct.getX());
        assertEquals(60, direct.getY());
        assertEquals(16, leaf.getX());
        assertEquals(27, leaf.getY());

        // pos moves root from 10, 20 to 110, 120, a shift of 100, 100; every descendant moves by
        // the same amount.
        root.pos(110, 120);
        assertEquals(140, direct.getX());
        assertEquals(160, direct.getY());
        assertEquals(116, leaf.getX());
        assertEquals(127, leaf.getY());

        // offset shifts by a delta: leaf goes from 116, 127 to 106, 132.
        root.offset(-10, 5);
        assertEquals(106, leaf.getX());
        assertEquals(132, leaf.getY());
    }

    @Test
    public void removedChildIsGoneFromLookupOrderAndPresses() {
        SBasicLayout layout = SBasicLayout.builder().id("root").size(100, 100).build();
        SImageButton b = button("b", 0, 0, 10, 10);
        layout.addComponent(b);

        // Removal by id returns the removed element, and a second removal returns null. A press
        // where the button was no longer reaches its handler.
        assertSame(b, layout.removeComponent("b"));
        assertFalse(layout.hasComponent("b"));
        assertTrue(layout.getContent().isEmpty());
        assertNull(layout.removeComponent("b"));
        layout.onMousePressed(5, 5, 0);
        assertTrue(clicks.isEmpty());
    }

    @Test
    public void centeredChildIsPlacedInTheMiddleRoundingDown() {
        SBasicLayout layout = SBasicLayout.builder().id("root").at(10, 20).size(101, 50).build();
        SImage child = image("c", 0, 40, 10);
        child.pos(500, 500);
        layout.addComponent(child, Alignment.CENTERED);
        // x = 10 + (101 - 40) / 2 = 10 + 30, since 30.5 is rounded down; y = 20 + (50 - 10) / 2 =
        // 40. The earlier pos(500, 500) is overridden.
        assertEquals(40, child.getX());
        assertEquals(40, child.getY());
    }

    @Test
    public void horizontalLayoutPlacesLeftToRightWithPadding() {
        SHorizontalLayout layout = SHorizontalLayout.builder().id("h").at(100, 10).size(500, 50).padding(4).build();
        SImage first = image("1", 0, 20, 10);
        SImage second = image("2", 0, 30, 10);
        second.pos(999, 3);
        layout.addComponent(first);
        layout.addComponent(second);

        // first starts at the layout's x; second follows at 100 + 20 + 4 = 124. Its own x of 999
        // is replaced, while its y of 3 is kept as an offset from the layout's 10.
        assertEquals(100, first.getX());
        assertEquals(124, second.getX());
        assertEquals(13, second.getY());
        // 58 = 20 + 4 + 30 + 4, with one padding counted after each child.
        assertEquals(58, layout.getContentWidth());
    }

    @Test
    public void verticalLayoutStacksTopToBottomWithPadding() {
        SVerticalLayout layout = SVerticalLayout.builder().id("v").at(10, 100).size(50, 500).padding(2).build();
        SImage first = image("1", 0, 10, 10);
        SImage second = image("2", 0, 10, 10);
        second.pos(3, 999);
        layout.addComponent(first);
        layout.addComponent(second);

        // Same rule downward: 100 + 10 + 2 = 112 for the second child, whose x of 3 is kept as an
        // offset. The content height is 10 + 2 + 10 + 2 = 24.
        assertEquals(100, first.getY());
        assertEquals(112, second.getY());
        assertEquals(13, second.getX());
        assertEquals(24, layout.getContentHeight());
    }

    @Test
    public void tableLayoutWrapsARowThatWouldOverflow() {
        STableLayout table = STableLayout.builder().id("t").at(10, 10).size(100, 300).xPadding(5).yPadding(5).build();
        SImage a = image("a", 0, 40, 20);
        SImage b = image("b", 0, 40, 20);
        SImage c = image("c", 0, 40, 20);
        table.addComponent(a);
        table.addComponent(b);
        table.addComponent(c);

        // The row starts at 10, and b fits at 10 + 40 + 5 = 55. c would start at 100 and end at
        // 140, past the layout's right edge at 110, so it wraps to x 10, y 10 + 20 + 5 = 35. The
        // content height is 20 + 5 + 20 + 5 = 50.
        assertEquals(10, a.getX());
        assertEquals(55, b.getX());
        assertEquals(10, b.getY());
        assertEquals(10, c.getX());
        assertEquals(35, c.getY());
        assertEquals(50, table.getContentHeight());
    }

    @Test
    public void intersectsCountsTheLeftAndTopEdgesOnly() {
        SImage box = image("box", 0, 20, 20);
        box.pos(10, 10);
        // A 20 px box at 10 covers 10 through 29 on each axis; 30 is just outside and 9 is before
        // it.
        assertTrue(box.intersects(10, 10));
        assertTrue(box.intersects(29, 29));
        assertFalse(box.intersects(30, 15));
        assertFalse(box.intersects(15, 30));
        assertFalse(box.intersects(9, 15));
        assertFalse(box.intersects(15, 9));
    }

    @Test
    public void pressReachesOnlyIntersectingChildrenAndMayRemoveThem() {
        SBasicLayout root = SBasicLayout.builder().id("root").size(300, 300).build();
        SBasicLayout inner = SBasicLayout.builder().id("inner").at(100, 100).size(50, 50).build();
        inner.addComponent(button("deep", 0, 0, 10, 10));
        root.addComponent(inner);
        root.addComponent(button("left", 0, 0, 20, 20));
        // Overlaps "left", comes before it and removes itself when pressed, as close buttons do.
        root.addComponent(SImageButton.builder().id("closer").at(10, 10).size(20, 20)
                .onClick(b -> {
                    clicks.add(b.getId());
                    root.removeComponent(b);
                }).build());

        // (5, 5) lies only inside "left".
        root.onMousePressed(5, 5, 0);
        assertEquals(Arrays.asList("left"), clicks);

        clicks.clear();
        // (15, 15) lies in both buttons. closer removes itself from inside its handler, and "left"
        // still receives the same press afterwards.
        root.onMousePressed(15, 15, 0);
        assertEquals(Arrays.asList("closer", "left"), clicks);
        assertFalse(root.hasComponent("closer"));

        clicks.clear();
        // (60, 60) hits no child. (105, 105) falls inside inner at 100, 100 and reaches "deep" at
        // inner's origin.
        root.onMousePressed(60, 60, 0);
        root.onMousePressed(105, 105, 0);
        assertEquals(Arrays.asList("deep"), clicks);
    }

    @Test
    public void pressSelectsOneItemAtATime() {
        List<ISelectable> basicPicks = new ArrayList<>();
        // Each layout gets its own list, filled by the onSelected callback.
        checkSelection(SBasicSelectableLayout.builder().id("s").size(100, 100).onSelected(basicPicks::add).build(), basicPicks);
        List<ISelectable> tablePicks = new ArrayList<>();
        checkSelection(STableSelectableLayout.builder().id("t").size(100, 100).onSelected(tablePicks::add).build(), tablePicks);
    }

    private void checkSelection(SBasicLayout layout, List<ISelectable> picks) {
        Tile a = new Tile("a", 10);
        Tile b = new Tile("b", 10);
        // Added through createComponent so the table layout keeps the positions given here.
        layout.createComponent(a);
        layout.createComponent(b.pos(50, 0));
        layout.createComponent(button("plain", 0, 50, 10, 10));

        // a lies at 0..9 on both axes, b at 50..59 along the top, and plain at 0..9 along x and
        // 50..59 along y.
        layout.onMousePressed(5, 5, 0);
        assertTrue(a.isSelected());
        layout.onMousePressed(55, 5, 0);
        assertFalse(a.isSelected());
        assertTrue(b.isSelected());
        // Pressing the plain button fires its click but keeps b selected. picks holds only a and
        // b, so the button press reports no selection.
        layout.onMousePressed(5, 55, 0);
        assertTrue(b.isSelected());
        assertEquals(Arrays.asList("plain"), clicks);
        assertEquals(Arrays.<ISelectable>asList(a, b), picks);
        // clicks is shared by both calls, so it is cleared for the second layout's check.
        clicks.clear();
    }
}
