/*
 * A row of page dots, one 40x40 cell per page, with a circle drawn over the current page's cell
 * and that page's dot hidden. The group is anchored by a stored point and alignment. setPageMax
 * rebuilds the dots and re-anchors the group so that it keeps the same alignment as its width
 * changes.
 */
package sk.garnorio.games.mazer.stages.common;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class PaginatorDotted extends Group {

    /**
     * The side of one cell; the group's width is the page count times this value.
     */
    private static final float SIZE_ONE = 40;

    private int count;
    private Vector2 position;
    private int align;

    private Image circle;

    private Image[] dots;

    public PaginatorDotted(int count, float x, float y, int align) {
        this.count = count;
        // The size is set before positioning so that the alignment uses the final width; for
        // example, a count of 3 gives 120x40.
        setSize(count * SIZE_ONE, SIZE_ONE);
        this.position = new Vector2(x, y);
        this.align = align;
        setPosition(x, y, align);
        // background
        Image bg = ImageUtils.get(RegionHome.PIXEL_BLACK);
        bg.getColor().a = 0.1f;
        bg.setSize(getWidth(), getHeight());
        // circle
        circle = ImageUtils.get(RegionHome.PAGINATOR_CIRCLE);
        // The circle starts on page 1, but no dot is hidden until setPage is called.
        setCirclePosition(1);
        addActor(circle);
        // dots
        dots = new Image[count];
        for (int i = 0; i < count; i++) {
            dots[i] = ImageUtils.get(RegionHome.PAGINATOR_DOT);
            dots[i].setPosition(getPositionCenter(i).x, getPositionCenter(i).y, Align.center);
            addActor(dots[i]);
        }
    }

    private Vector2 getPositionCenter(int positionFromZero) {
        // Maps a zero-based index to its cell centre; for example, index 2 gives (100, 20).
        return new Vector2(positionFromZero * SIZE_ONE + SIZE_ONE / 2, SIZE_ONE / 2);
    }

    private void setCirclePosition(int pageFromOne) {
        // Takes a one-based page number and converts it to a zero-based cell index.
        circle.setPosition(getPositionCenter(pageFromOne - 1).x, getPositionCenter(pageFromOne - 1).y, Align.center);
    }

    public void setPage(int page) {
        // Page numbers above the current count are ignored, leaving the circle and dots unchanged.
        if (page <= count) {
            setCirclePosition(page);
            for (int i = 0; i < dots.length; i++) {
                // Only the dot under the circle is hidden; every other dot is shown again.
                if (i + 1 == page) dots[i].setVisible(false);
                else dots[i].setVisible(true);
            }
        }
    }

    // change dots count
    public void setPageMax(int totalPages) {
        // An unchanged count returns early, keeping the current dots and their visibility.
        if (totalPages == count) return;
        // remove old
        for (int i = 0; i < count; i++) {
            removeActor(dots[i]);
        }
        this.count = totalPages;

        // add new
        dots = new Image[count];
        // The new dots all start visible and the circle keeps its cell, so setPage is needed to
        // hide the current dot again.
        for (int i = 0; i < count; i++) {
            dots[i] = ImageUtils.get(RegionHome.PAGINATOR_DOT);
            dots[i].setPosition(getPositionCenter(i).x, getPositionCenter(i).y, Align.center);
            addActor(dots[i]);
        }
        setSize(count * SIZE_ONE, SIZE_ONE);
        // Re-anchoring uses the stored point; with Align.center, for example, shrinking from 4
        // pages to 2 keeps the same centre while the width drops from 160 to 80.
        setPosition(position.x, position.y, align);
    }

}
