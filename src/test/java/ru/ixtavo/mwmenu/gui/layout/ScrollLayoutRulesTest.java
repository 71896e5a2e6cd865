/*
 * Tests send wheel, press, drag and release events to vertical, horizontal and table scrolled
 * layouts through one root layout, then read where a child ended up. verticalList adds a 100 x 100
 * list of 90 x 40 images at the root's origin and returns the first child, whose y is minus the
 * scroll offset. The checks cover clamping of the offset between zero and the overflow, the scroll
 * bar as a press and drag target, and a drag that lasts only from a press on the bar to a release.
 */
package ru.ixtavo.mwmenu.gui.layout;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import ru.ixtavo.mwmenu.gui.api.ISelectable;
import ru.ixtavo.mwmenu.gui.elements.SBasicElement;
import ru.ixtavo.mwmenu.gui.elements.SImage;

/**
 * Scrolled layouts with 10 children of 40 px in a 100 px view (300 px to scroll, 25 px thumb),
 * driven through a root layout as the screen does.
 */
public class ScrollLayoutRulesTest {

    /**
     * At the origin, so event coordinates equal list coordinates.
     */
    private final SBasicLayout root = SBasicLayout.builder().id("root").size(1000, 1000).build();

    private SBasicElement verticalList(int children) {
        SVerticalScrolledLayout list = SVerticalScrolledLayout.builder().id("list").size(100, 100).build();
        for (int i = 0; i < children; i++) {
            list.addComponent(SImage.builder().id("i" + i).size(90, 40).build());
        }
        root.addComponent(list);
        return list.getComponent("i0");
    }

    @Test
    public void wheelMovesChildrenByTheClampedAmount() {
        SBasicElement first = verticalList(10);
        // A wheel delta of -120 moves the content by 60. The next -1000 would pass the end and
        // clamps at 400 - 100 = 300.
        root.onMouseScrolled(50, 50, -120);
        assertEquals(-60, first.getY());
        root.onMouseScrolled(50, 50, -1000);
        assertEquals(-300, first.getY());
        // (500, 500) is outside the list, so the wheel does nothing.
        root.onMouseScrolled(500, 500, 120);
        assertEquals(-300, first.getY());
        root.onMouseScrolled(50, 50, 10000);
        assertEquals(0, first.getY());
    }

    @Test
    public void contentThatFitsDoesNotScroll() {
        // Two 40 px children fit in 100 px, so wheel, bar press and drag all leave them still.
        SBasicElement first = verticalList(2);
        root.onMouseScrolled(50, 50, -120);
        root.onMousePressed(97, 90, 0);
        root.onMouseDragged(97, 99, 0, 0, 9);
        assertEquals(0, first.getY());
    }

    @Test
    public void pressOnTheBarJumpsAndDraggingFollowsUntilRelease() {
        SBasicElement first = verticalList(10);
        // x 97 is on the bar. Centring the 25 px thumb on y 50 puts it halfway along its 75 px of
        // travel, so the offset is half of 300.
        root.onMousePressed(97, 50, 0);
        assertEquals(-150, first.getY());
        // The drag leaves the bar but stays on the list: it keeps scrolling, clamped at the end.
        root.onMouseDragged(50, 99, 0, -47, 49);
        // y 99 is past the thumb's last centred position, so the offset clamps at 300.
        assertEquals(-300, first.getY());
        root.onMouseReleased(97, 50, 0);
        // After the release, dragging on the bar no longer scrolls.
        root.onMouseDragged(97, 0, 0, 0, -50);
        assertEquals(-300, first.getY());
    }

    @Test
    public void dragScrollsOnlyAfterAPressOnTheBar() {
        SBasicElement first = verticalList(10);
        // Neither a drag with no press nor a drag after a press off the bar moves the list.
        root.onMouseDragged(97, 50, 0, 0, 50);
        assertEquals(0, first.getY());
        root.onMousePressed(50, 50, 0);
        root.onMouseDragged(97, 99, 0, 47, 49);
        assertEquals(0, first.getY());
    }

    @Test
    public void releaseOffTheBarEndsTheDrag() {
        SBasicElement first = verticalList(10);
        root.onMousePressed(97, 50, 0);
        // The release off the bar still ends the drag, so the later press and drag leave the
        // offset at 150.
        root.onMouseDragged(50, 50, 0, -47, 0);
        root.onMouseReleased(50, 50, 0);
        root.onMousePressed(50, 50, 0);
        root.onMouseDragged(50, 99, 0, 0, 49);
        assertEquals(-150, first.getY());
    }

    @Test
    public void horizontalListScrollsByWheelAndBar() {
        // Ten 40 px children in 100 px leave 300 to scroll, and the bar runs along the bottom at y
        // 47.
        SHorizontalScrolledLayout row = SHorizontalScrolledLayout.builder().id("row").size(100, 50).build();
        for (int i = 0; i < 10; i++) {
            row.addComponent(SImage.builder().id("i" + i).size(40, 40).build());
        }
        root.addComponent(row);
        SBasicElement first = row.getComponent("i0");

        root.onMouseDragged(99, 47, 0, 10, 0);
        assertEquals(0, first.getX());
        // The wheel moves x by 60 per -120, as in the vertical list.
        root.onMouseScrolled(50, 20, -120);
        assertEquals(-60, first.getX());
        root.onMousePressed(50, 47, 0);
        // Pressing the bar's middle at x 50 gives half of 300.
        assertEquals(-150, first.getX());
        root.onMouseReleased(50, 47, 0);
        root.onMouseDragged(99, 47, 0, 49, 0);
        assertEquals(-150, first.getX());
    }

    @Test
    public void scrolledTableMovesRowsAndPressesHitTheMovedTile() {
        List<ISelectable> picks = new ArrayList<>();
        SVerticalScrolledTableLayout grid = SVerticalScrolledTableLayout.builder().id("grid").size(100, 100)
                .onSelected(picks::add).build();
        List<LayoutRulesTest.Tile> tiles = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            LayoutRulesTest.Tile tile = new LayoutRulesTest.Tile("t" + i, 40);
            tiles.add(tile);
            grid.addComponent(tile);
        }
        root.addComponent(grid);

        // Two tiles a row, five rows: 200 px of content, 100 px to scroll.
        root.onMouseScrolled(50, 50, -120);
        // The second wheel step would reach 120 and clamps at 100.
        assertEquals(-60, tiles.get(0).getY());
        root.onMouseScrolled(50, 50, -120);
        assertEquals(-100, tiles.get(0).getY());

        // With the offset at 100, y 10 is content y 110, in the third row (80 to 119). Its first
        // tile is index 4, and only that tile is picked.
        root.onMousePressed(10, 10, 0);
        assertEquals(1, picks.size());
        assertTrue(tiles.get(4).isSelected());
    }
}
