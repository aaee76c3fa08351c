// Stand-in for MaterialShowcaseView's RectangleShape (not served): keeps the rectangle's size.
package uk.co.deanwild.materialshowcaseview.shape;

public class RectangleShape implements Shape {
    private final int width;
    private final int height;

    public RectangleShape(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
